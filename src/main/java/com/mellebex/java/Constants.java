/*
 * Label arrays for a main menu and a settings list. titleMain and titleInfoMain are parallel with
 * four entries each, while settingTitleInfo holds one entry against five setting titles.
 */
package com.mellebex.java;

public class Constants {
	//title
	public static final String[] titleMain = { "Customer Master",
			"View Reports", "DashBoard", "Setting" };
		//title Info
		public static final String[] titleInfoMain = {
				"create and view customer", "view details reports",
				"view remainder status", "change preferences and settings" };
	
		//Setting titles
		public static final String[] settingTitle = { "Create Message",
				"Create Template","View Template", "Reminder Setting",
				"Reminder Sending Option" };
			//title Info
			public static final String[] settingTitleInfo = { "" };
}
