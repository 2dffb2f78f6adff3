/*
 * List adapter for groups that shows each group name and highlights rows whose positions are
 * marked as selected. Selection is kept by position in a SparseBooleanArray, and each change calls
 * notifyDataSetChanged so the rows redraw. filter rebuilds the list from a copy taken at
 * construction, keeping only names that start with the typed text, ignoring case.
 */
package com.mellebex.settings;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellebex.db.Group_pojo;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArrayGroupAdapter extends ArrayAdapter<Group_pojo> {
	Context context;
	LayoutInflater inflater;
	List<Group_pojo> list=null;
	/**
	 * Snapshot of the groups taken at construction; filter restores from it, so groups added to
	 * the list later are not part of it.
	 */
	private ArrayList<Group_pojo> arraylist;
	private SparseBooleanArray mSelectedItemsIds;

	public ArrayGroupAdapter(Context context, int resUId, List<Group_pojo> list1) {
		super(context, resUId, list1);
		mSelectedItemsIds = new SparseBooleanArray();
		this.context = context;
		this.list = list1;
		inflater = LayoutInflater.from(context);
		this.arraylist = new ArrayList<Group_pojo>();
		this.arraylist.addAll(list1);
	}

	private class ViewHolder {
		TextView tv_temp;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent) {

		Group_pojo temp = getItem(pos);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.simple_list_view, null);
		ViewHolder holder = new ViewHolder();

		holder.tv_temp=(TextView) itemView.findViewById(R.id.tv_simple_list);
		holder.tv_temp.setText(temp.getGroup_name());
		
		// Only selected rows are coloured; each row is inflated fresh, so unselected rows keep the
		// default background.
		if (mSelectedItemsIds.get(pos)) {
			itemView.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));
		}
		holder.tv_temp.setHeight(70);
		holder.tv_temp.setGravity(40);

		return itemView;
	}

	public List<Group_pojo> getWorldPopulation() {
		return list;
	}
	public void toggleSelection(int position) {
		// Flips one position: an unselected position is stored as true and a selected one is
		// deleted, so size() counts only selected rows.
		selectView(position, !mSelectedItemsIds.get(position));
	}

	private void selectView(int position, boolean value) {
		if (value)
			mSelectedItemsIds.put(position, value);
		else
			mSelectedItemsIds.delete(position);
		notifyDataSetChanged();
	}

	public void removeSelection() {
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public int getSelectedCount() {
		return mSelectedItemsIds.size();
	}

	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}

	/**
	 * Example: with groups "Alpha" and "beta", filter("B") lowercases to "b" and keeps only
	 * "beta", while empty text restores every group; it clears the list passed to the constructor,
	 * so the caller's list changes too.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		list.clear();
		if (charText.length() == 0) {
			list.addAll(arraylist);
		} else {
			for (Group_pojo wp : arraylist) {
				if (wp.getGroup_name().toLowerCase(Locale.getDefault())
						.startsWith(charText)) {
					list.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}	

}
