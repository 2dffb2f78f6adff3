/*
 * Shows the customer menu as a list built from the Constant title, info and icon arrays, and opens
 * a screen based on the tapped row. The first row starts CreateNewCustomer, and every other row
 * starts EditCustomer.
 */
package com.mellebex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.mellebex.helper.Constant;
import com.mellebex.helper.ListViewAdapterss;
import com.mellebex.motorpremiumcalculator.R;

public class CustomerMain extends SherlockListActivity {
	ListViewAdapterss adaptor;
	Button btn_customer_list, btn_customer_group;
	ListView lv;
	LinearLayout ll_customer_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);

		btn_customer_list = (Button) findViewById(R.id.btn_show_customer_list);
		btn_customer_group = (Button) findViewById(R.id.btn_show_group_list);
		ll_customer_list = (LinearLayout) findViewById(R.id.ll_view_customer_list);
		lv = (ListView) findViewById(android.R.id.list);
		// Row order follows Constant.customerMainTitle, so position 0 in onListItemClick must stay
		// the create entry.
		adaptor = new ListViewAdapterss(getApplicationContext(),
				Constant.customerMainTitle, Constant.customerMainTitleInfo,
				Constant.customerMainIcon);
		lv.setAdapter(adaptor);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent mainIntent;
		// Any position other than 0 falls to default, so new rows added to the arrays would also
		// open EditCustomer.
		switch (position) {
		case 0:
			mainIntent = new Intent(CustomerMain.this, CreateNewCustomer.class);
			break;
		default:
			mainIntent = new Intent(CustomerMain.this, EditCustomer.class);
			break;
		}
		startActivity(mainIntent);

	}
}
