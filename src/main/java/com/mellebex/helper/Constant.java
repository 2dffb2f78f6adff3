/*
 * Fixed label arrays and drawable ids that feed spinners and menu lists. Each menu has its title,
 * info and icon in separate arrays that are parallel: entry i of each array describes one row. An
 * adapter such as ListViewAdapterss takes such a set of three arrays and reads them with one
 * shared position, so the three must keep the same length and order.
 */
package com.mellebex.helper;

import com.mellebex.motorpremiumcalculator.R;

public class Constant {
	/**
	 * Index 0 holds "Select", so gender and maritalStatus both have two real choices, at indexes 1
	 * and 2.
	 */
	public static final String gender[] = { "Select", "Male", "Female" };
	public static final String maritalStatus[] = { "Select", "Unmarried",
			"Married" };
	public static final String policy_type[] = { "Motor", "Mediclaim", "Fire",
			"Engg.", "Marine", "Misc." };
	public static final String vehicle_type[] = { "Two Wheeler",
			"Private Car", "Commercial Vehicle" };
	/**
	 * There are five entries, matching menuTitleInfo and menuIcon index for index.
	 */
	public static final String menuTitle[] = { "Customers", "Policies",
			"Reports", "DashBoard", "Settings" };
	public static final String menuTitleInfo[] = { "Create or edit customers",
			"Enter policy record", "View customers reports",
			"Activity reports", "Preference and other settings " };
	public static final String mediclaim_info[] = { "Indvidual", "Floater" };
	public static final String setting_message_type[] = { "individual", "Group" };
	public static final String mediclaim_sex[] = { "Male", "Female" };
	/**
	 * These are five drawable ids in menuTitle order. The trailing comma after the last id is
	 * legal Java and adds no sixth element.
	 */
	public static final int menuIcon[] = { R.drawable.ic_menu_customer,

	R.drawable.ic_menu_policyentry,
			R.drawable.ic_menu_reports,
			R.drawable.ic_menu_dashboard,
			R.drawable.ic_menu_setting, };

	public static final String[] customerMainTitle = { "Create New Customer",
			"Edit or View Customer" };
	public static final String[] customerInd_corp = { "Individual", "Corporate" };
	public static final String[] customerMainTitleInfo = {
			"Create new customer record", "Edit or view existing customer records" };
	public static final int[] customerMainIcon = { R.drawable.ic_add_customer,
			R.drawable.ic_edit_customer };

	/**
	 * There are six titles, and settingTitleInfo and settingIcon must also keep six entries in the
	 * same order.
	 */
	public static final String[] settingTitle = { "Create New Message", "Template",
			"Groups", "Export Customer information", "About us",
			"Help" };
	public static final String[] settingTitleInfo = { "Create and send messages",
			"Create new or view templates", "Create or view groups",
			"Exports contacts to external media", "Information about SAIBA",
			"Need a help" };
	public static final int[] settingIcon = { R.drawable.ic_setting_message,
			R.drawable.ic_setting_template, R.drawable.ic_setting_group,
			R.drawable.ic_setting_export, R.drawable.ic_setting_info,
			R.drawable.ic_setting_help };
	public static final String mediclal_relation[] = { "Self", "Spouse", "Father",
			"Mother", "Son", "Daughter" };

	public static final String[] policyMainTitle = { "Non-Life Policy",
			"Edit or view existing Non-life Policy", "Life Policy",
			"Edit or view existing Life Policy" };
	public static final String[] policyMainTitleInfo = {
			"Create non-life policy", "Edit or view non-life policy",
			"Create life policy", "Edit or view life policy" };
	/**
	 * The same two icons repeat, so each create row shares one icon and each edit row shares the
	 * other, for both non-life and life policies.
	 */
	public static final int[] policyMainIcon = { R.drawable.ic_add_customer,
			R.drawable.ic_edit_customer, R.drawable.ic_add_customer,
			R.drawable.ic_edit_customer };
	/**
	 * The six percentages are stored as display text, not as numbers.
	 */
	public static final String[] motor_ncb = { "0%", "20%", "25%", "35%", "45%",
			"50%" };
	/**
	 * There are 26 choices: "1" to "25" as text, then one entry that is not a number. Code that
	 * turns a chosen term into a number must treat the last index on its own.
	 */
	public static final String[] terms = { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
			"20", "21", "22", "23", "24", "25", "Whole Life Policy"
	};

	/**
	 * This holds the same 26 entries as terms, kept in a separate array.
	 */
	public static final String[] ppt = { "1", "2", "3", "4", "5", "6", "7", "8",
			"9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
			"20", "21", "22", "23", "24", "25", "Whole Life Policy" };
}
