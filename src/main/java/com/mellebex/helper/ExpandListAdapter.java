/*
 * Feeds an expandable list from a list of headers and a map from each header to its children. A
 * group position indexes the header list, and a child lookup goes from position to header, then to
 * the map, then to the child list. Both collections are kept by reference, not copied, so later
 * changes made by the caller are what the adapter reads. Group and child views share one helper
 * that inflates or reuses a row and sets its two lines.
 */
package com.mellebex.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mellebex.db.ExpandChild;
import com.mellebex.db.ExpandParent;

import java.util.HashMap;
import java.util.List;

/**
 * Shows one group per customer (name and detail) and, under it, one child per policy (number and
 * detail). The children of a group are looked up by the group's own ExpandParent.
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {
	Context context;
	List<ExpandParent> listDataHeader;
	HashMap<ExpandParent, List<ExpandChild>> listDataChild;

	public ExpandListAdapter(Context context, List<ExpandParent> listDataHeader,
			HashMap<ExpandParent, List<ExpandChild>> listDataChild) {
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listDataChild;
	}

	@Override
	public int getGroupCount() {
		return listDataHeader.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every header needs an entry in the map; a missing one gives null and the size() call
		// throws. Because ExpandParent keeps identity equality, the lookup works only with the
		// same instance used as the key.
		return listDataChild.get(listDataHeader.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listDataHeader.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are bare positions and hasStableIds returns false, so the list cannot follow a row
		// by id after the data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ExpandParent ep = (ExpandParent) getGroup(groupPosition);
		return twoLines(android.R.layout.simple_expandable_list_item_2,
				convertView, parent, ep.getCustName(), ep.getCustDetail());
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ExpandChild ec = (ExpandChild) getChild(groupPosition, childPosition);
		return twoLines(android.R.layout.simple_list_item_2, convertView,
				parent, ec.getPolicyNum(), ec.getPolicyDetail());
	}

	/**
	 * Both layouts passed in are the platform two-line rows, which provide text1 and text2. A
	 * recycled view is refilled each time, so both lines are always overwritten.
	 */
	private View twoLines(int layout, View convertView, ViewGroup parent,
			String title, String detail) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent,
					false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(detail);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
