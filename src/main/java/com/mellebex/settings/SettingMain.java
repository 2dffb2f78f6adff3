/*
 * Shows the settings menu as a list whose titles, descriptions and icons come from Constant
 * through ListViewAdapterss, and opens a screen for the tapped row.
 */
package com.mellebex.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.mellebex.helper.Constant;
import com.mellebex.helper.ListViewAdapterss;

public class SettingMain extends SherlockListActivity {
	ListView lv;
	ListViewAdapterss adaptor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.mellebex.motorpremiumcalculator.R.layout.list_layout);
		// android.R.id.list is the id a list activity binds to, and using it is what makes taps
		// reach onListItemClick.
		lv = (ListView) findViewById(android.R.id.list);
		adaptor = new ListViewAdapterss(getApplicationContext(),
				Constant.settingTitle, Constant.settingTitleInfo,
				Constant.settingIcon);
		lv.setAdapter(adaptor);
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent mainIntent;
		// Rows 0 to 4 open Message_Create, TemplateMain, Group_Activity, Export_contact and
		// About_us in turn, and any other row opens Help, so the row order in Constant must follow
		// this switch.
		switch (position) {
		case 0:
			mainIntent = new Intent(SettingMain.this, Message_Create.class);
			break;

		case 1:
			mainIntent = new Intent(SettingMain.this, TemplateMain.class);
			break;

		case 2:
			mainIntent = new Intent(SettingMain.this, Group_Activity.class);
			break;

		case 3:
			mainIntent = new Intent(SettingMain.this, Export_contact.class);
			break;

		case 4:
			mainIntent = new Intent(SettingMain.this, About_us.class);
			break;

		default:
			mainIntent = new Intent(SettingMain.this, Help.class);
			break;
		}

		startActivity(mainIntent);
	}

}
