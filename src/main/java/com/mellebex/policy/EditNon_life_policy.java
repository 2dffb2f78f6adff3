/*
 * Shows the non-life policies read through SaibaDatabaseHandler, narrows them as the search text
 * changes, opens a tapped policy for editing and deletes the rows checked in the contextual action
 * mode. The adapter field is the shared state: getThePolicy replaces it at start and after each
 * delete, and every listener reaches it through the field, so they act on the current list.
 * Selection lives in two places, the ListView's checked items for the title count and the
 * adapter's own set for deleting, and the callbacks keep them in step.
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
import com.mellebex.db.EditNonLifePolicy;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

/**
 * Lists the non-life policies with a search box on the customer name. A tap opens the policy in
 * Update_Non_Life_policy; a long press selects rows for deleting.
 */
public class EditNon_life_policy extends SherlockListActivity implements
		SearchView.OnQueryTextListener {
	ListUpdateAda adapter;
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		lv = (ListView) findViewById(android.R.id.list);
		// Must run before the choice listener can fire, since every callback dereferences adapter.
		getThePolicy();

		lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		lv.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

			@Override
			public void onItemCheckedStateChanged(
					android.view.ActionMode mode, int pos, long id,
					boolean checked) {
				// The count comes from the ListView, while toggleSelection flips the same position
				// in the adapter's set that the delete reads; checking row 3 and then row 5 gives
				// the title "2 Selected".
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
					// Walks the selected entries from the last key down; each entry whose value is
					// true names an adapter position, and the policy at that position is deleted
					// in the database. The list is rebuilt only after the loop, so every position
					// still refers to the adapter that was shown when the rows were picked.
					for (int i = (selected.size() - 1); i >= 0; i--) {
						if (selected.valueAt(i)) {
							db.deletePolicy(adapter.getItem(selected.keyAt(i)));
						}
					}
					// Reloads from the database so deleted policies vanish; finish then closes the
					// mode, and onDestroyActionMode clears the selection of the new adapter.
					getThePolicy();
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
				// Runs however the mode ends, by delete or by Back, so the next mode starts with
				// an empty selection.
				adapter.removeSelection();
			}

			@Override
			public boolean onPrepareActionMode(android.view.ActionMode mode,
					Menu menu) {
				// false: the menu inflated in onCreateActionMode needs no update.
				return false;
			}
		});
	}

	/**
	 * Builds a new adapter from the database, which drops any search filter and selection.
	 */
	public void getThePolicy() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		adapter = new ListUpdateAda(getApplicationContext(),
				R.layout.custom_list_saiba, db.getShowPolicy());
		lv.setAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		EditNonLifePolicy p = adapter.getItem(position);
		Intent intent = new Intent(EditNon_life_policy.this,
				Update_Non_Life_policy.class);
		// Each field of the tapped policy travels as a string-keyed extra; Update_Non_Life_policy
		// can only get a value under the same key used here.
		intent.putExtra("control_num", p.getControl_num());
		intent.putExtra("cust_code", p.getCust_code());
		intent.putExtra("cust_name", p.getCust_name());
		intent.putExtra("phone", p.getPhone());
		intent.putExtra("exp_date", p.getExpiry_date());
		intent.putExtra("policy_num", p.getPolicy_no());
		intent.putExtra("policy_name", p.getPolicy_name());
		intent.putExtra("policy_type", p.getTypeOfPolicy());
		intent.putExtra("rto", p.getRTO());
		intent.putExtra("ncb", p.getNCB());
		intent.putExtra("sum_insured", p.getSumInsured());
		intent.putExtra("chassis_no", p.getChassisNumber());
		intent.putExtra("engine_no", p.getEngineNumber());
		intent.putExtra("manu_year", p.getManfactureYear());
		intent.putExtra("make", p.getMake());
		intent.putExtra("model", p.getModel());
		intent.putExtra("vehicle_type", p.getVehicleType());
		intent.putExtra("reg_no", p.getRegNumber());
		intent.putExtra("industry_type", p.getIndustType());
		intent.putExtra("riskrate", p.getRiskRateCode());
		intent.putExtra("add_on_cover", p.getAddOnCover());
		intent.putExtra("name", p.getName());
		intent.putExtra("age", p.getAge());
		intent.putExtra("gender", p.getGenders());
		intent.putExtra("relation", p.getRelation());
		intent.putExtra("policy_type_engg", p.getType_of_policy());
		intent.putExtra("policy_type_misc", p.getType_policy());
		startActivity(intent);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// false leaves submit to the SearchView's default handling, since filtering already
		// happens on each change below.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Filters on every change, including the empty string when the box is cleared.
		adapter.filter(newText);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// Built with the action bar's themed context so it takes the action bar's styling; this
		// activity receives its query changes.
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
