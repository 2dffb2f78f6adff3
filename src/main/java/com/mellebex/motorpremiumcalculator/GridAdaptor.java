/*
 * Binds each Item of the home grid to the given row layout. Each row's picture goes into
 * iv_grid_item and its title into tv_grid_item, so any layout id passed in must contain both
 * views.
 */
package com.mellebex.motorpremiumcalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each tile of the home grid with its picture and title in the given row layout.
 */
public class GridAdaptor extends ArrayAdapter<Item> {
	Context context;
	/**
	 * Kept because getView inflates the same layout the superclass was given.
	 */
	int layoutResourceId;

	public GridAdaptor(Context context, int layoutResourceId, ArrayList<Item> data) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled view is offered. A recycled view still shows an earlier
		// item, so both fields are set again below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutResourceId,
					parent, false);
		}
		Item item = getItem(position);
		((ImageView) convertView.findViewById(R.id.iv_grid_item)).setImageBitmap(item.getImage());
		((TextView) convertView.findViewById(R.id.tv_grid_item)).setText(item.getTitle());
		return convertView;
	}
}
