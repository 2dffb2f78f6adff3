package com.mellebex.fire;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The industry descriptions of a class, one per row, in the order given. Its filter keeps the rows
 * whose text, or a word of it, starts with what is typed; each item is the description itself.
 */
public class IndexListAdaptor extends ArrayAdapter<String> {

	public IndexListAdaptor(Context context, ArrayList<String> descriptions) {
		super(context, android.R.layout.simple_list_item_1,
				descriptions == null ? new ArrayList<String>() : descriptions);
	}
}
