/*
 * Entry menu that prepares the database when first created and lists menu entries taken from the
 * Constant arrays. Tapping a row picks the screen to open by the row's position.
 */
package com.mellebex.saiba_carm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.mellebex.customer.CustomerMain;
import com.mellebex.dashboard.DashBoard;
import com.mellebex.helper.Constant;
import com.mellebex.helper.ListViewAdapterss;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;
import com.mellebex.policy.PolicyMain;
import com.mellebex.reports.ViewReports;
import com.mellebex.settings.SettingMain;

import java.io.IOException;

public class Saiba_main extends SherlockListActivity {

	ListViewAdapterss adaptor;

	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		try {
			// The database is prepared here, before any screen that reads it can be opened from
			// this menu; an IOException is only printed and the menu still appears.
			SaibaDatabaseHandler myDbHelper = SaibaDatabaseHandler.getInstance(this);
			myDbHelper.createDataBase();

		} catch (IOException e) {
			e.printStackTrace();
		}
		lv=(ListView)findViewById(android.R.id.list);
		adaptor=new ListViewAdapterss( getApplicationContext(), Constant.menuTitle, Constant.menuTitleInfo,Constant.menuIcon);
		lv.setAdapter(adaptor);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent mainIntent = null;

		// Positions map in order to customers, policies, reports, dashboard and settings, so the
		// order of the Constant menu arrays has to match these cases.
		switch (position) {
		case 0:
			mainIntent = new Intent(this,CustomerMain.class);
			break;
		case 1:
			mainIntent = new Intent(this,PolicyMain.class);
			break;
		case 2:
			mainIntent = new Intent(this,ViewReports.class);
			break;
		case 3:
			mainIntent = new Intent(this,DashBoard.class);
			break;
		case 4:
			mainIntent = new Intent(this,SettingMain.class);
			break;
		default:
			break;
		}
		startActivity(mainIntent);
	}
}
