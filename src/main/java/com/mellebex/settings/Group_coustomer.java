/*
 * Shows the members of one group, whose id arrives as the "ids" extra. Before showing them, it
 * adds any customers passed in as parallel comma-separated "id" and "name" extras. For each passed
 * customer, getDuplicateCustAdd with the customer id and group id decides the outcome. A nonzero
 * count skips the insert and collects the name for one toast, while zero inserts a Member_pojo.
 * The members are then reloaded and shown through a SimpleAdapter, and the Add item opens
 * Customer_list for the same group.
 */
package com.mellebex.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.mellebex.db.Member_pojo;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Group_coustomer extends SherlockListActivity {
	ArrayGroupAdapter group_adapter;
	ListView lv;
	AlertDialog.Builder dialog;

	/**
	 * Holds the group's members. It is loaded once before the additions and again after them, so
	 * new members are listed.
	 */
	List<Member_pojo> list;
	private SimpleAdapter adapter;
	/**
	 * Comma-joined names of passed customers that were already members, shown together in one
	 * toast.
	 */
	String nam = "";
	/**
	 * Holds the result for the current customer only: 1 when already a member, 0 otherwise. It is
	 * reset for each customer.
	 */
	int flag = 0;
	String idd;

	MenuItem.OnMenuItemClickListener LikeButtonClickListener = new MenuItem.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(
				com.actionbarsherlock.view.MenuItem item) {
			Intent intent = new Intent(Group_coustomer.this,
					Customer_list.class);

			// Extras are read again from the launching intent. Only the group id is forwarded to
			// Customer_list, under "ids".
			Intent intent1 = getIntent();
			String message = intent1.getStringExtra("name");
			String id = intent1.getStringExtra("id");
			idd = intent1.getStringExtra("ids");
			if (message != null && message != "") {
				System.out.println(message + "\n" + id + "\n" + idd);
			}
			intent.putExtra("ids", idd);

			startActivity(intent);
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);

		Intent intent1 = getIntent();
		int flag1 = 0;
		String message = intent1.getStringExtra("name");
		String id = intent1.getStringExtra("id");
		idd = intent1.getStringExtra("ids");

		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());

		System.out.println("here id is: " + id);
		System.out.println("here name is: " + message);
		System.out.println("here ids is: " + idd);
		list = db.getMembers(idd);
		if (id != null && !id.equals("")) {
			// Names and ids are paired by index, so "name" must hold at least as many entries as
			// "id". For example, "3,7" with "Ann,Bob" pairs customer 3 with Ann and customer 7
			// with Bob.
			String[] cust_name = message.split(",");
			String[] Gid = id.split(",");

			for (int a = 0; a < Gid.length; a++) {
				String aa = Gid[a];
				System.out.println("the Cust Id is: " + aa);
				String bb_cust = cust_name[a];
				System.out.println("the Cust Name is: " + bb_cust);

				if (message != null && !message.equals("")) {
					SaibaDatabaseHandler db1 = new SaibaDatabaseHandler(
							getApplicationContext());
					// A nonzero count means this customer id is already linked to this group, so
					// the insert is skipped.
					int count = db1.getDuplicateCustAdd(aa, idd);
					System.out.println("the count is: " + count);

					if (count != 0) {
						flag = 1;

						if (nam.equals("")) {
							nam = bb_cust;
						} else {
							nam = nam + "," + bb_cust;
						}

					} else {
						flag = 0;

					}
					System.out.println("FLAG is:" + flag);

					if (flag == 0) {

						Member_pojo member_pojo = new Member_pojo();
						// Both ids are parsed as decimal integers, and a non-numeric value throws
						// NumberFormatException.
						member_pojo._custID = Integer.parseInt(aa);

						member_pojo.auto_id = Integer.parseInt(idd);

						member_pojo.member_name = bb_cust;

						db.addMember(member_pojo);

					} else {
						// Remember that at least one customer was already in the group
						flag1 = 1;
					}

				}
			}

			if (flag1 != 0) {

				// Shown once after the loop, for example "Ann,Bob is allready exist" when both
				// were already present.
				Toast.makeText(this, nam + " is allready exist",
						Toast.LENGTH_SHORT).show();

			}

		}

		// The list is built only for a positive group id. "ids" must be present and numeric here,
		// or parseInt throws.
		if (Integer.parseInt(idd) > 0) {
			lv = (ListView) findViewById(android.R.id.list);
			ArrayList<HashMap<String, String>> Items = new ArrayList<HashMap<String, String>>();
			list = db.getMembers(idd);

			for (Member_pojo val : list) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("name", val.getMember_name());
				System.out.println(val.getMember_name());
				Items.add(map);

				// The adapter is rebuilt over the growing Items on each pass, so after the last
				// pass it covers every member. With no members, no adapter is set.
				adapter = new SimpleAdapter(this, Items,
						R.layout.simple_list_view, new String[] { "name" },
						new int[] { R.id.tv_simple_list });
				setListAdapter(adapter);

			}

		}

	}

	@Override
	public boolean onCreateOptionsMenu(
			com.actionbarsherlock.view.Menu menu) {

		menu.add("Add")
				.setOnMenuItemClickListener(LikeButtonClickListener)
				.setIcon(R.drawable.ic_action_new)
				.setShowAsAction(
						com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS
								| com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {

		dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Alert");
		dialog.setMessage("Do you want to exit?");
		dialog.setCancelable(false);
		dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {

				Intent myIntent = new Intent(Group_coustomer.this,
						Group_Activity.class);
				// Returns to Group_Activity and clears the activities above it when it is already
				// in the task.
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(myIntent);
			}
		});

		dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		dialog.create();
		dialog.show();

	}

}
