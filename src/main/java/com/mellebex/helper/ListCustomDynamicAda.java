/*
 * Shows CustomAdapterPOJO rows in a list view and narrows them with a title search that ignores
 * case. The list passed in is kept by reference and changed in place by filter. A private copy
 * keeps every row so that a later search can widen the result again. getView and getCount read
 * only the shown list.
 */
package com.mellebex.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.db.CustomAdapterPOJO;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List adapter over CustomAdapterPOJO rows with a title filter. shownList is what is
 * shown, and arraylist is a full copy taken at construction that every filter pass reads from.
 */
public class ListCustomDynamicAda extends BaseAdapter {
	Context context;

	/**
	 * This is the caller's own list object, so filter clears and refills the caller's list as
	 * well.
	 */
	private List<CustomAdapterPOJO> shownList = null;

	private ArrayList<CustomAdapterPOJO> arraylist;

	LayoutInflater inflater;

	public ListCustomDynamicAda(Context context,
			List<CustomAdapterPOJO> list) {
		this.context = context;
		this.shownList = list;
		inflater = LayoutInflater.from(context);
		this.arraylist = new ArrayList<CustomAdapterPOJO>();
		this.arraylist.addAll(list);
	}

	@Override
	public int getCount() {
		return shownList.size();
	}

	@Override
	public Object getItem(int position) {
		return shownList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is not reused.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.custom_list_view, parent,
				false);

		TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
		TextView tv_info = (TextView) itemView
				.findViewById(R.id.tv_information);
		ImageView iv_img = (ImageView) itemView
				.findViewById(R.id.custom_list_image);

		// Capture position and set results to the TextViews

		tv_title.setText(shownList.get(position).getTitle());
		tv_info.setText(shownList.get(position).getInfo());
		iv_img.setImageDrawable(shownList.get(position).getImg());

		return itemView;
	}

	// Filters the list by title
	public void filter(String charText) {
		// charText must not be null. The query and each title are both lowered with the default
		// locale, so for example "cus" matches "Create New Customer".
		charText = charText.toLowerCase(Locale.getDefault());
		shownList.clear();
		// An empty query refills the shown list with every row from the full copy.
		if (charText.length() == 0) {
			shownList.addAll(arraylist);
		} else {
			for (CustomAdapterPOJO wp : arraylist) {
				if (wp.getTitle().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					shownList.add(wp);
				}
			}
		}
		// Tells the list view to redraw from the refilled shownList.
		notifyDataSetChanged();
	}

}
