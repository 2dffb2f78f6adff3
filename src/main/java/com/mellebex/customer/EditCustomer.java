/*
 * Loads every stored customer into a searchable list and opens the tapped one for editing.
 * onCreate wraps each Customer in a row object, so the adapter holds both the text shown and the
 * record behind it. The search view built in onCreateOptionsMenu reports each text change back to
 * this activity, which passes it to that same adapter's filter. A click looks the row up through
 * that adapter and copies every field of its Customer into the intent for UpdateCustomer.
 */
package com.mellebex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.mellebex.db.CustomAdapterPOJO;
import com.mellebex.db.Customer;
import com.mellebex.helper.ListCustomDynamicAda;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every customer with a search box on the name. A tap opens the customer in UpdateCustomer.
 */
public class EditCustomer extends SherlockListActivity implements
		SearchView.OnQueryTextListener {
	/**
	 * Kept as a field because onCreate, onQueryTextChange and onListItemClick must all use this
	 * one instance.
	 */
	ListCustomDynamicAda adapter;
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());

		// Each row shows the name as title and the phone as info with one shared icon. It carries
		// the Customer itself, so a click needs no second database query.
		List<CustomAdapterPOJO> rows = new ArrayList<CustomAdapterPOJO>();
		// With no stored customers the loop adds nothing and the list starts empty.
		for (Customer c : db.getAllContacts()) {
			rows.add(new CustomAdapterPOJO(c.getName(), c.getPhone(),
					getResources().getDrawable(R.drawable.ic_custview), c));
		}
		adapter = new ListCustomDynamicAda(this, rows);
		lv = (ListView) findViewById(android.R.id.list);
		lv.setAdapter(adapter);
	}

	/**
	 * The row carries its own customer, so the right one opens while the list is filtered.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Customer c = ((CustomAdapterPOJO) adapter.getItem(position))
				.getCustomer();
		Intent intent = new Intent(EditCustomer.this, UpdateCustomer.class);
		// The receiving activity reads these extras by key, so each key string here, spelling
		// included, must match what it reads.
		intent.putExtra("id", c.get_id());
		intent.putExtra("name", c.getName());
		intent.putExtra("adress", c.getAddress());
		intent.putExtra("city", c.getCity());
		intent.putExtra("type", c.getCustType());
		intent.putExtra("Dob", c.getDob());
		intent.putExtra("Email", c.getEmail());
		intent.putExtra("gender", c.getGender());
		intent.putExtra("marital_date", c.getMaritalDate());
		intent.putExtra("marital_status", c.getMaritalStatus());
		intent.putExtra("PanNum", c.getPanNum());
		intent.putExtra("phone", c.getPhone());
		intent.putExtra("phone_land", c.getPhone_land());
		intent.putExtra("Pincode", c.getPinCode());
		intent.putExtra("ref", c.getRef());
		intent.putExtra("state", c.getState());
		intent.putExtra("contact_person", c.getContact_person());
		startActivity(intent);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit to the SearchView's default handling; filtering already
		// happens as the text changes.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Refilters on every keystroke. Returning true marks the change as handled.
		adapter.filter(newText);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Built on the action bar's themed context so the view matches the bar's styling.
		SearchView searchView = new SearchView(getSupportActionBar()
				.getThemedContext());
		searchView.setQueryHint("Search for Customer");
		searchView.setOnQueryTextListener(this);
		menu.add("Search")
				.setIcon(R.drawable.ic_action_search)
				.setActionView(searchView)
				.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_ALWAYS
								| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		// The search item is added before the call to super, so super sees the finished menu.
		return super.onCreateOptionsMenu(menu);
	}
}
