/*
 * Shows life policy rows in a list, with a filter on the start of the customer name and
 * multi-selection by position. The constructor keeps the caller's list as the adapter's live data
 * and copies it into arraylist as the full set. filter rebuilds the live list from that copy and
 * refreshes the view. Selected positions are kept in a SparseBooleanArray that getView reads to
 * highlight rows.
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

import com.mellebex.db.Export_life_policy;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListEditLifeAda extends ArrayAdapter<Export_life_policy> {
	Context context;
	List<Export_life_policy> list;
	LayoutInflater inflater;

	private SparseBooleanArray mSelectedItemsIds;
	private ArrayList<Export_life_policy> arraylist;

	public ListEditLifeAda(Context context, int resourceId,
			List<Export_life_policy> list) {
		super(context, resourceId, list);
		mSelectedItemsIds = new SparseBooleanArray();
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		this.arraylist = new ArrayList<Export_life_policy>();
		this.arraylist.addAll(list);
	}

	private class ViewHolder {
		TextView tv_title, tv_info;
		ImageView img;
	}

	/**
	 * Inflates a new row on every call and does not reuse convertView; the title shows the
	 * customer name, and the info line joins policy type and phone with a space.
	 */
	public View getView(int pos, View convertView, ViewGroup parent) {
		// getting the available pos of the table and set it a variable

		final Export_life_policy temp = getItem(pos);

		// get a layout inflater
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.custom_list_saiba, null);
		// create a holder
		final ViewHolder holder = new ViewHolder();
		// get view
		holder.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
		holder.tv_info = (TextView) itemView
				.findViewById(R.id.tv_information);
		holder.img = (ImageView) itemView.findViewById(R.id.custom_list_image);
		// set data to the views
		holder.tv_title.setText(temp.getCust_name());
		holder.tv_info.setText(temp.getPolicy_type() + " " + temp.getPhone());

		holder.img.setImageDrawable(context.getResources().getDrawable(
				R.drawable.ic_custview));

		// Unselected rows keep the layout's own background because every row is freshly inflated.
		if (mSelectedItemsIds.get(pos)) {
			itemView.setBackgroundColor(context.getResources().getColor(
					android.R.color.holo_blue_dark));
			// selected position color

		}
		return itemView;
	}

	public List<Export_life_policy> getWorldPopulation() {
		return list;
	}

	/**
	 * Matches the start of the customer name, ignoring case; for example, "ab" keeps "Abc" and
	 * "ABD" but not "Cab", and an empty string restores every row from arraylist. Because list is
	 * the adapter's backing list, the caller's list changes too.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		list.clear();

		if (charText.length() == 0) {
			list.addAll(arraylist);
		} else {
			for (Export_life_policy wp : arraylist) {
				if (wp.getCust_name().toLowerCase(Locale.getDefault())
						.startsWith(charText)) {
					list.add(wp);
					
				}
			}
		}
		notifyDataSetChanged();
	}

	/********* methods used for multi-selection in list ***********/

	public void toggleSelection(int position) {
		// A missing key reads as false, so the first toggle stores true and the second deletes the
		// key, which keeps getSelectedCount equal to the number of selected rows.
		selectView(position, !mSelectedItemsIds.get(position));
	}

	private void selectView(int position, boolean value) {
		if (value)
			mSelectedItemsIds.put(position, value);
		else
			mSelectedItemsIds.delete(position);
		notifyDataSetChanged();
	}

	public SparseBooleanArray getSelectedIds() {
		return mSelectedItemsIds;
	}

	/**
	 * Replaces the array instead of clearing it, so an array already returned by getSelectedIds
	 * keeps the old selection.
	 */
	public void removeSelection() {
		mSelectedItemsIds = new SparseBooleanArray();
		notifyDataSetChanged();
	}

	public int getSelectedCount() {
		return mSelectedItemsIds.size();
	}

}
