/*
 * Shows a four-row menu built from Constant's policy titles, info lines and icons, and starts the
 * activity that matches the tapped row.
 */
package com.mellebex.policy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.mellebex.helper.Constant;
import com.mellebex.helper.ListViewAdapterss;
import com.mellebex.motorpremiumcalculator.R;

/**
 * Policy menu screen. Rows 0 and 1 create or list non-life policies, rows 2 and 3 life policies.
 */
public class PolicyMain extends SherlockListActivity {
	ListViewAdapterss adaptor;
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);

		lv = (ListView) findViewById(android.R.id.list);
		adaptor = new ListViewAdapterss(getApplicationContext(),
				Constant.policyMainTitle, Constant.policyMainTitleInfo,
				Constant.policyMainIcon);
		lv.setAdapter(adaptor);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent mainIntent;
		// Position 0 creates and 1 lists non-life policies, 2 creates a life policy; default
		// catches 3 and any other position, so extra rows in the Constant arrays would also open
		// Edit_life_policy.
		switch (position) {
		case 0:
			mainIntent = new Intent(PolicyMain.this, Non_Life_Policy.class);
			break;
		case 1:
			mainIntent = new Intent(PolicyMain.this, EditNon_life_policy.class);
			break;
		case 2:
			mainIntent = new Intent(PolicyMain.this, Life_Policy.class);
			break;
		default:
			mainIntent = new Intent(PolicyMain.this, Edit_life_policy.class);
			break;
		}
		startActivity(mainIntent);
	}
}
