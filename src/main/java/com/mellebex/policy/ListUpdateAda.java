/*
 * Displays non-life policy records as list rows and supports prefix search and multi-row
 * selection. The list passed in is the adapter's backing list, and a private copy keeps every
 * original entry, so filter can rebuild the visible rows from that copy. Selection is kept by row
 * position in a sparse map that getView reads to highlight rows, and each change triggers a
 * redraw.
 */
package com.mellebex.policy;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.db.EditNonLifePolicy;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListUpdateAda extends ArrayAdapter<EditNonLifePolicy> {

	Context context;
	List<EditNonLifePolicy> list;
	LayoutInflater inflater;
	private ArrayList<EditNonLifePolicy> arraylist;
	private SparseBooleanArray mSelectedItemsIds;

	public ListUpdateAda(Context context, int resource,
			List<EditNonLifePolicy> objects) {
		super(context, resource, objects);
		this.context = context;
		this.list = objects;
		this.mSelectedItemsIds = new SparseBooleanArray();
		inflater = LayoutInflater.from(context);
		this.arraylist = new ArrayList<EditNonLifePolicy>();
		// Snapshot of all entries; filter clears the backing list, so without this copy any entry
		// filtered out could never come back.
		this.arraylist.addAll(objects);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		EditNonLifePolicy temp = getItem(position);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View myRowView = inflater.inflate(R.layout.custom_list_saiba, null);
		ViewHolder vh = new ViewHolder();
		vh.tv_title = (TextView) myRowView.findViewById(R.id.tv_title);
		vh.tv_info = (TextView) myRowView.findViewById(R.id.tv_information);
		vh.img = (ImageView) myRowView.findViewById(R.id.custom_list_image);

		vh.tv_title.setText(temp.getCust_name());

		vh.tv_info.setText(temp.getTypeOfPolicy() + " " + temp.getPhone());
		System.out.println("why policy is: " + temp.getTypeOfPolicy());
		vh.img.setImageDrawable(context.getResources().getDrawable(
				R.drawable.ic_custview));
		// Positions never stored read as false, so only rows toggled on get the dark blue
		// background.
		if (mSelectedItemsIds.get(position)) {
			myRowView.setBackgroundColor(context.getResources().getColor(
					android.R.color.holo_blue_dark));
		}
		return myRowView;

	}

	private class ViewHolder {
		TextView tv_title, tv_info;
		ImageView img;
	}

	public List<EditNonLifePolicy> getWorldPopulation() {
		return list;
	}

	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		// This clears the same list the adapter displays, so the rows shown change directly before
		// notifyDataSetChanged redraws them.
		list.clear();
		if (charText.length() == 0) {
			// Empty search text restores every original entry.
			list.addAll(arraylist);
		} else {
			for (EditNonLifePolicy wp : arraylist) {
				System.out.println("the name is: " + wp.getCust_name());
				// Case-insensitive prefix match on customer name: "Ra" becomes "ra", which keeps
				// "Ravi" but not "Sam".
				if (wp.getCust_name().toLowerCase(Locale.getDefault())
						.startsWith(charText)) {
					list.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

	public void toggleSelection(int position) {
		selectView(position, !mSelectedItemsIds.get(position));
	}

	public void removeSelection() {
		// A new map replaces the old one, so a map obtained earlier from getSelectedIds keeps the
		// old selections.
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	/**
	 * Only true values are stored and false ones are deleted, so the map's size equals the number
	 * of selected rows.
	 */
	private void selectView(int position, boolean value) {
		if (value) {
			mSelectedItemsIds.put(position, value);
		} else {
			mSelectedItemsIds.delete(position);

		}
		notifyDataSetChanged();
	}

	// Get total selected count
	public int getSelectedCount() {
		return mSelectedItemsIds.size();
	}

	// Return all selected positions
	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}

}
