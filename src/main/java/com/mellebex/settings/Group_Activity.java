/*
 * Lists all saved groups and lets the user open, delete, rename, search and add them. getTheGroup
 * loads every group from the database into a fresh adapter on lv, so it must run after lv is
 * looked up in onCreate, and it runs again after deletes to refresh the rows. A tap sends the
 * group id to Group_coustomer as "ids". A long-press starts a multi-select contextual bar whose
 * selection lives in the adapter, and its Delete or Edit action reads that selection back. Typing
 * in the action bar search view filters the adapter on each change.
 */
package com.mellebex.settings;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;
import com.mellebex.db.Group_pojo;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Group_Activity extends SherlockListActivity implements
		SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Replaced by a new adapter on every getTheGroup call, so the handlers below always reach the
	 * one currently set on lv.
	 */
	ArrayGroupAdapter group_adapter;
	/**
	 * Receives each group list that getTheGroup loads.
	 */
	ArrayList<Group_pojo> ca = new ArrayList<Group_pojo>();
	List<Group_Activity> template;
	ListView lv;
	@SuppressLint("NewApi")
	CheckBox box;
	ActionMode mMode;
	protected Object mActionMode;

	/**
	 * Opens Create_group. Returning false leaves the click unconsumed, so normal menu handling can
	 * still run.
	 */
	MenuItem.OnMenuItemClickListener LikeButtonClickListener = new MenuItem.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			Intent intent = new Intent(Group_Activity.this, Create_group.class);
			startActivity(intent);
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());

		lv = (ListView) findViewById(android.R.id.list);
		getTheGroup();

		// Maps the tapped row back to its Group_pojo and passes its group_id under "ids", the key
		// Group_coustomer reads as the group to show.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> l, View v, int pos, long id) {
				new Group_pojo();
				Group_pojo pojo = (Group_pojo) lv.getItemAtPosition(pos);
				System.out.println(pojo.group_id);
				Intent intent = new Intent(Group_Activity.this,
						Group_coustomer.class);
				intent.putExtra("ids", pojo.group_id);

				startActivity(intent);

			}

		});

		// Modal multiple choice makes a long-press start the contextual action bar, and each later
		// check change calls onItemCheckedStateChanged below.
		lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		lv.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

			@Override
			public void onItemCheckedStateChanged(
					android.view.ActionMode mode, int pos, long id,
					boolean checked) {
				// Capture total checked items
				final int checkedCount = lv.getCheckedItemCount();
				// Set the CAB title according to total checked items
				mode.setTitle(checkedCount + " Selected");
				// Toggle the selection in the adapter
				group_adapter.toggleSelection(pos);
			}

			@Override
			public boolean onActionItemClicked(android.view.ActionMode mode,
					android.view.MenuItem item) {
				switch (item.getItemId()) {
				case R.id.Delete_group_name:
					SaibaDatabaseHandler db = new SaibaDatabaseHandler(
							getApplicationContext());
					SparseBooleanArray selected = group_adapter
							.getSelectedIds();
					System.out.println(selected.size());
					// Captures all selected ids with a loop
					for (int i = (selected.size() - 1); i >= 0; i--) {
						System.out.println(selected.valueAt(i));
						if (selected.valueAt(i)) {
							Group_pojo selecteditem = group_adapter.getItem(selected.keyAt(i));
							// Remove selected items following the ids
							db.deleteGroup(selecteditem);
							Toast.makeText(Group_Activity.this,
									"Deleted successfully", Toast.LENGTH_SHORT)
									.show();
						}
					}
					// Reload the list and close CAB
					getTheGroup();
					mode.finish();
					break;
				case R.id.Edit_group_name:
					String nString = null;
					String ids = null;
					SparseBooleanArray selected1 = group_adapter
							.getSelectedIds();
					System.out.println(selected1.size());
					// Captures all selected ids with a loop
					for (int i = (selected1.size() - 1); i >= 0; i--) {
						System.out.println(selected1.valueAt(i));
						if (selected1.valueAt(i)) {
							Group_pojo selecteditem = group_adapter.getItem(selected1.keyAt(i));
							System.out.println(selecteditem.getGroup_name());
							nString = selecteditem.getGroup_name();
							ids = selecteditem.getGroup_id();
						}
					}
					Intent intent2 = new Intent(Group_Activity.this,
							Updation_group.class);
					intent2.putExtra("name", nString);
					intent2.putExtra("ids", ids);
					startActivity(intent2);
					break;
				}
				return true;
			}

			@Override
			public boolean onCreateActionMode(android.view.ActionMode mode,
					Menu menu) {
				// Inflate the menu for the CAB
				mode.getMenuInflater().inflate(R.menu.groups, menu);
				return true;
			}

			@Override
			public void onDestroyActionMode(android.view.ActionMode mode) {
				// Clears the adapter selection whenever the bar closes, whether through finish or
				// by the user, so no row stays marked.
				group_adapter.removeSelection();
			}

			@Override
			public boolean onPrepareActionMode(android.view.ActionMode mode,
					Menu menu) {
				// Returning false reports that the menu was not changed here.
				return false;
			}

		});

	}

	public void getTheGroup() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		List<Group_pojo> list = db.getAllGroup();
		group_adapter = new ArrayGroupAdapter(getApplicationContext(),
				android.R.layout.simple_list_item_1, list);
		lv.setAdapter(group_adapter);
		ca.addAll(list);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false lets the search view run its default submit action.
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Runs on every keystroke, so the list narrows as the query grows and widens as it
		// shrinks.
		group_adapter.filter(newText);

		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(
			com.actionbarsherlock.view.Menu menu) {
		// The themed context makes the search view match the action bar styling. Registering this
		// activity as listener routes text changes to onQueryTextChange.
		SearchView searchView = new SearchView(
				getSupportActionBar().getThemedContext());
		searchView.setQueryHint("Search for Group");
		searchView.setOnQueryTextListener(this);
		menu.add("Search")
				.setIcon(R.drawable.ic_action_search)
				.setActionView(searchView)
				.setShowAsAction(
						com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS
								| com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.add("Add New Group")
				.setOnMenuItemClickListener(LikeButtonClickListener)
				.setIcon(R.drawable.ic_action_new)
				.setShowAsAction(
						com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_ALWAYS
								| com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(
			com.actionbarsherlock.view.MenuItem item) {
		// Only the item with the search id is handled here. Anything else returns false and is not
		// consumed.
		switch (item.getItemId()) {
		case R.id.search:
			onSearchRequested();
			return true;
		default:
			return false;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void onBackPressed() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Alert");
		dialog.setMessage("Do you want to exit?");
		// The dialog cannot be cancelled, so the user must answer YES or NO.
		dialog.setCancelable(false);
		dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) {
				Intent intent = new Intent(Group_Activity.this,
						SettingMain.class);
				// CLEAR_TOP removes the activities above SettingMain when it is already in the
				// task, instead of stacking a new copy on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {

			// NO only dismisses the dialog and leaves this screen in place.
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		dialog.create();
		dialog.show();
	}
}
