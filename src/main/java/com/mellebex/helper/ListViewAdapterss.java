/*
 * Lists rows built from three parallel arrays, one title, one info line and one icon resource id
 * for each position.
 */
package com.mellebex.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.motorpremiumcalculator.R;

public class ListViewAdapterss extends BaseAdapter {

	// Declare Variables
	Context context;
	String[] title;
	String[] info;
	int[] img;
	LayoutInflater inflater;

	public ListViewAdapterss(Context context, String[] title, String[] info,
	  int[] img) {
		this.context = context;
		this.title = title;
		this.info = info;
		this.img = img;
	}

	@Override
	public int getCount() {
		// The count comes from title alone, so info and img must be at least as long as title, or
		// getView fails at the later positions.
		return title.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object is kept, so callers get null and must work from the position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new custom_list_saiba row is inflated on every call, and convertView is not reused.
		inflater = (LayoutInflater) context
		  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.custom_list_saiba, parent, false);

		TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
		TextView tv_info = (TextView) itemView.findViewById(R.id.tv_information);
		ImageView iv_img = (ImageView) itemView
		  .findViewById(R.id.custom_list_image);

		// Capture position and set results to the TextViews
		tv_title.setText(title[position]);
		tv_info.setText(info[position]);


		iv_img.setImageResource(img[position]);

		return itemView;
	}
}
