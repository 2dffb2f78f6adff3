/*
 * Adapter for Temp_pojo rows that shows each row's getCreate_temp text, highlights selected
 * positions and filters by prefix. The list passed in is the one ArrayAdapter displays, and filter
 * clears and refills it in place. arraylist is a copy taken at construction and is the full source
 * for filtering. Selection is a SparseBooleanArray keyed by position that keeps only true entries.
 */
package com.mellebex.settings;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mellebex.db.Temp_pojo;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewsAdapters extends ArrayAdapter<Temp_pojo> {

	// Declare Variables
	Context context;
	LayoutInflater inflater;
	List<Temp_pojo> list = null;
	private int selectedPos = -1;
	private SparseBooleanArray mSelectedItemsIds = new SparseBooleanArray();

	private ArrayList<Temp_pojo> arraylist;

	public ListViewsAdapters(Context context, int resourceId, List<Temp_pojo> list) {
		super(context, resourceId, list);
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.arraylist = new ArrayList<Temp_pojo>();
		this.arraylist.addAll(list);
	}

	private class ViewHolder {
		TextView tv_temp;
		TextView tv_temp_msg;
	}

	/**
	 * Inflates a new row on every call rather than reusing the recycled view. A row whose position
	 * is marked selected gets a dark blue background.
	 */
	public View getView(int pos, View view, ViewGroup parent) {

		Temp_pojo temp = getItem(pos);
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.simple_list_view, null);
		ViewHolder holder = new ViewHolder();
		holder.tv_temp = (TextView) view.findViewById(R.id.tv_simple_list);

		System.out.println("the masg us: " + temp.getTemp_info());
		// Set the results into TextViews
		holder.tv_temp.setText(String.valueOf(temp.getCreate_temp()));
		holder.tv_temp.setHeight(70);
		holder.tv_temp.setGravity(40);

		if (mSelectedItemsIds.get(pos)) {
			view.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_dark));// selected position color
		}

		return view;
	}

	public List<Temp_pojo> getWorldPopulation() {
		return list;
	}

	public void toggleSelection(int position) {
		selectView(position, !mSelectedItemsIds.get(position));
	}
	
	/**
	 * Deleting on false, instead of storing false, keeps the array's size equal to the number of
	 * selected rows, which getSelectedCount relies on.
	 */
	private void selectView(int position, boolean value) {
		if (value)
			mSelectedItemsIds.put(position, value);
		else
			mSelectedItemsIds.delete(position);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the array rather than clearing it, so a reference obtained earlier from
	 * getSelectedIds keeps its old entries.
	 */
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
	 * Matching is a case-insensitive prefix test in the default locale. For example, "ca" keeps
	 * "Car" and "cargo" but not "Ecar", and an empty query restores every row.
	 */
	public void filter(String newText) {
		newText = newText.toLowerCase(Locale.getDefault());
		list.clear();
		
		if (newText.length() == 0) {
			list.addAll(arraylist);
		}else{
		for(Temp_pojo wp: arraylist) {
			if(wp.getCreate_temp().toLowerCase(Locale.getDefault()).startsWith(newText))
				list.add(wp);
			}
		}
		
		notifyDataSetChanged();
	}
	
}
