/*
 * Supplies a ListView with one row per entry in titles, filling each row from the same index of
 * the four arrays the constructor received. getCount and getItem read titles only, while getView
 * indexes every array, so capacities, wheels and icons must be at least as long as titles.
 */
package com.mellebex.motorpremiumcalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the vehicle classes: a title, two lines of detail and an icon. The four arrays line up
 * by position.
 */
public class ListViewAdapter extends BaseAdapter {
	Context context;
	String[] titles;
	String[] capacities;
	String[] wheels;
	int[] icons;
	LayoutInflater inflater;

	public ListViewAdapter(Context context, String[] titles, String[] capacities,
			String[] wheels, int[] icons) {
		this.context = context;
		this.titles = titles;
		this.capacities = capacities;
		this.wheels = wheels;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so it only identifies a row while the arrays stay
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call with attachToRoot false, so the ListView adds it
		// itself; convertView is not reused.
		View itemView = inflater.inflate(R.layout.option_row, parent, false);

		((TextView) itemView.findViewById(R.id.tv_option_title)).setText(titles[position]);
		((TextView) itemView.findViewById(R.id.tv_option_info)).setText(capacities[position]);
		((TextView) itemView.findViewById(R.id.tv_option_wheels)).setText(wheels[position]);
		((ImageView) itemView.findViewById(R.id.iv_option_icon)).setImageResource(icons[position]);
		return itemView;
	}
}
