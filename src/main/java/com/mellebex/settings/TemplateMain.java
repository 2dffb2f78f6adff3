/*
 * Lists the stored templates, filters them by the search text, opens a tapped template in
 * Template_message, starts Create_template from the add action and deletes rows checked in the
 * contextual action mode. The adapter is built in onResume rather than onCreate, so it exists
 * before any row can be touched and is rebuilt whenever the screen comes back. All listeners read
 * template_adapter at call time, so they follow each rebuild.
 */
package com.mellebex.settings;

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
import com.mellebex.db.Temp_pojo;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

/**
 * Lists the templates with a search box and an action to add one. A tap opens the template in
 * Template_message; a long press selects rows for deleting.
 */
public class TemplateMain extends SherlockListActivity implements
		SearchView.OnQueryTextListener {
	/**
	 * Replaced on every reload; it is null until the first onResume.
	 */
	ListViewsAdapters template_adapter;
	ListView lv;

	/**
	 * Opens Create_template.
	 */
	MenuItem.OnMenuItemClickListener AddButtonClickListener = new MenuItem.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			Intent intent = new Intent(TemplateMain.this, Create_template.class);
			startActivity(intent);
			// false leaves the click unconsumed after the activity has been started.
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		lv = (ListView) findViewById(android.R.id.list);

		lv.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		lv.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

			@Override
			public void onItemCheckedStateChanged(
					android.view.ActionMode mode, int pos, long id,
					boolean checked) {
				mode.setTitle(lv.getCheckedItemCount() + " Selected");
				// Mirrors the ListView's checked state into the adapter's set, which the delete
				// below reads.
				template_adapter.toggleSelection(pos);
			}

			@Override
			public boolean onActionItemClicked(android.view.ActionMode mode,
					android.view.MenuItem item) {
				if (item.getItemId() == R.id.delete) {
					SaibaDatabaseHandler db = new SaibaDatabaseHandler(
							getApplicationContext());
					SparseBooleanArray selected = template_adapter
							.getSelectedIds();
					// Keys of the selected entries are adapter positions; going from the last key
					// to the first, each one still marked true has its template deleted. Reload
					// and finish come only after the loop.
					for (int i = (selected.size() - 1); i >= 0; i--) {
						if (selected.valueAt(i)) {
							db.deleteTemplate(template_adapter.getItem(selected
									.keyAt(i)));
						}
					}
					getTheTemplate();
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
				// Clears the adapter's selection however the mode ends.
				template_adapter.removeSelection();
			}

			@Override
			public boolean onPrepareActionMode(android.view.ActionMode mode,
					Menu menu) {
				return false;
			}
		});
	}

	/**
	 * Reloads on every return, so templates added or edited elsewhere show.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Also the first load, since onResume follows onCreate.
		getTheTemplate();
	}

	public void getTheTemplate() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		template_adapter = new ListViewsAdapters(getApplicationContext(),
				android.R.layout.simple_list_item_1, db.getTemplate());
		// A new adapter resets any search filter and selection.
		lv.setAdapter(template_adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Temp_pojo tp = template_adapter.getItem(position);
		Intent intent = new Intent(TemplateMain.this, Template_message.class);
		// Template_message gets the id, name and message of the tapped template under these keys.
		intent.putExtra("id", tp.get_Id());
		intent.putExtra("template", tp.getCreate_temp());
		intent.putExtra("temp_msg", tp.getTemp_info());
		startActivity(intent);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Every keystroke narrows the list; true marks it handled.
		template_adapter.filter(newText);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		SearchView searchView = new SearchView(getSupportActionBar()
				.getThemedContext());
		searchView.setQueryHint("Search for Template");
		searchView.setOnQueryTextListener(this);
		menu.add("Search")
				.setIcon(R.drawable.ic_action_search)
				.setActionView(searchView)
				.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_ALWAYS
								| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		// Second action item, always shown; its listener opens Create_template, and onResume
		// reloads the list when the user comes back.
		menu.add("Add New Template")
				.setOnMenuItemClickListener(AddButtonClickListener)
				.setIcon(R.drawable.ic_action_new)
				.setShowAsAction(
						MenuItem.SHOW_AS_ACTION_ALWAYS
								| MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		return super.onCreateOptionsMenu(menu);
	}
}
