/*
 * Same shape as the non-life list, over life policies: getTheLifePolicy loads them into a fresh
 * ListEditLifeAda held in the adapter field, the search box filters that adapter, a tap passes the
 * chosen policy's fields to Update_life_policy, and the contextual action mode deletes checked
 * rows through deleteLifePolicy. Every callback reads the adapter field at call time, so after the
 * reload that follows a delete it works on the new adapter.
 */
package com.mellebex.policy;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.mellebex.db.Export_life_policy;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

/**
 * Lists the life policies with a search box on the customer name. A tap opens the policy in
 * Update_life_policy; a long press selects rows for deleting.
 */
public class Edit_life_policy extends SherlockListActivity implements
		SearchView.OnQueryTextListener {
	ListEditLifeAda adapter;
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		lv = (ListView) findViewById(android.R.id.list);
		// Sets adapter before the multi-choice listener is attached; the listener dereferences it
		// on the first long press.
		getTheLifePolicy();

		lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		lv.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

			@Override
			public void onItemCheckedStateChanged(
					android.view.ActionMode mode, int pos, long id,
					boolean checked) {
				// The ListView tracks checked rows for the title; toggleSelection keeps the
				// adapter's own set, which the delete loop reads, matching it.
				mode.setTitle(lv.getCheckedItemCount() + " Selected");
				adapter.toggleSelection(pos);
			}

			@Override
			public boolean onActionItemClicked(android.view.ActionMode mode,
					android.view.MenuItem item) {
				if (item.getItemId() == R.id.delete) {
					SaibaDatabaseHandler db = new SaibaDatabaseHandler(
							getApplicationContext());
					SparseBooleanArray selected = adapter.getSelectedIds();
					// Each selected key is an adapter position; only entries still true are
					// deleted, from the highest key to the lowest. Reloading waits until all
					// deletes are done, so positions keep pointing at the list the user picked
					// from.
					for (int i = (selected.size() - 1); i >= 0; i--) {
						if (selected.valueAt(i)) {
							db.deleteLifePolicy(adapter.getItem(selected.keyAt(i)));
						}
					}
					// Rebuilding the adapter shows the list without the deleted policies;
					// finishing the mode then clears the selection of that new adapter.
					getTheLifePolicy();
					mode.finish();
				}
				return true;
			}

			@Override
			public boolean onCreateActionMode(android.view.ActionMode mode,
					Menu menu) {
				mode.getMenuInflater().inflate(R.menu.delete, menu);
				return true;
			}

			@Override
			public void onDestroyActionMode(android.view.ActionMode mode) {
				// Runs when the mode ends by any route, so a cancelled selection leaves nothing
				// behind for the next one.
				adapter.removeSelection();
			}

			@Override
			public boolean onPrepareActionMode(android.view.ActionMode mode,
					Menu menu) {
				return false;
			}
		});
	}

	/**
	 * Builds a new adapter from the database, which drops any search filter and selection.
	 */
	public void getTheLifePolicy() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		adapter = new ListEditLifeAda(getApplicationContext(),
				R.layout.custom_list_saiba, db.getExport_Life_Policy());
		lv.setAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Export_life_policy e = adapter.getItem(position);
		Intent intent = new Intent(Edit_life_policy.this,
				Update_life_policy.class);
		// The customer name goes under the key "name", and the payment id under "pay_mode" beside
		// "payment_mode"; Update_life_policy can only read each value by the key used here.
		intent.putExtra("name", e.getCust_name());
		intent.putExtra("phone", e.getPhone());
		intent.putExtra("control_num", e.getControl_num());
		intent.putExtra("insurar_name", e.getInsurar_name());
		intent.putExtra("policy_type", e.getPolicy_type());
		intent.putExtra("policy_num", e.getPolicyNum());
		intent.putExtra("plan_num", e.getPlan_num());
		intent.putExtra("plan_name", e.getPlan_name());
		intent.putExtra("premium_amt", e.getPremium_amount());
		intent.putExtra("sum_assured", e.getSum_assured());
		intent.putExtra("commence_date", e.getCommenceDate());
		intent.putExtra("terms", e.getTerms());
		intent.putExtra("ppt", e.getPpt());
		intent.putExtra("maturity_date", e.getMaturityDate());
		intent.putExtra("payment_mode", e.getPayment_mode());
		intent.putExtra("policy_type_id", e.getPolicy_type_id());
		intent.putExtra("cust_code", e.getCust_code());
		intent.putExtra("pay_mode", e.getPayment_id());
		startActivity(intent);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Runs on every keystroke; true marks the change as handled.
		adapter.filter(newText);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// Uses the action bar's themed context so the view matches the bar.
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
		return super.onCreateOptionsMenu(menu);
	}
}
