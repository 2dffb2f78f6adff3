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
	String[] rank;
	String[] country;
	String[] population;
	int[] flag;
	LayoutInflater inflater;

	public ListViewAdapter(Context context, String[] rank, String[] country,
			String[] population, int[] flag) {
		this.context = context;
		this.rank = rank;
		this.country = country;
		this.population = population;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return rank.length;
	}

	@Override
	public Object getItem(int position) {
		return rank[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.option_row, parent, false);

		((TextView) itemView.findViewById(R.id.tv_option_title)).setText(rank[position]);
		((TextView) itemView.findViewById(R.id.tv_option_info)).setText(country[position]);
		((TextView) itemView.findViewById(R.id.tv_option_wheels)).setText(population[position]);
		((ImageView) itemView.findViewById(R.id.iv_option_icon)).setImageResource(flag[position]);
		return itemView;
	}
}
