/*
 * List adapter showing each customer's name, phone and a fixed icon, with a checkbox that marks
 * the customer as selected. Row views are reused through a ViewHolder kept as the view's tag; each
 * time a row is bound, its checkbox is set from the customer's selected flag and tagged with that
 * customer, so the one listener set at inflation writes to whichever customer the row shows now.
 * Selection therefore lives on the Customer objects, which the copy and the list returned by
 * getWorldPopulation both refer to.
 */
package com.mellebex.settings;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.db.Customer;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;

public class CustAdapter extends ArrayAdapter<Customer> {

	Context context;
	LayoutInflater inflater;
	List<Customer> list=null;
	public ArrayList<Customer> customerList;

	public CustAdapter(Context context, int resUId, List<Customer> list) {
		super(context, resUId, list);
		this.context = context;
		this.list = list;
		// Rows are read from customerList, a copy of the list as it was at construction.
		this.customerList = new ArrayList<Customer>();
		this.customerList.addAll(list);
		inflater = LayoutInflater.from(context);
	}

	private class ViewHolder {
		TextView tv_title;
		TextView tv_information;
		ImageView img_cust;
		CheckBox chk_add_cust;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Log.v("ConvertView", String.valueOf(position));


		ViewHolder holder;
		// Only new views are inflated and wired; recycled views reuse the holder stored in their
		// tag.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.custom_expiry_list, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title_expiry);
			holder.tv_information = (TextView) convertView.findViewById(R.id.tv_information_expiry);
			holder.img_cust=(ImageView) convertView.findViewById(R.id.custom_list_image_expiry);
			holder.chk_add_cust = (CheckBox)convertView.findViewById(R.id.chk_send_msg);

			convertView.setTag(holder);

			// Set once per inflated view; it reads the customer from the tag at click time instead
			// of capturing a position, so it stays right after the view is recycled.
			holder.chk_add_cust.setOnClickListener( new View.OnClickListener() {  
				@Override
				public void onClick(View v) {  
					// The checkbox's tag holds the customer it is bound to
					CheckBox cb = (CheckBox) v ;  
					Customer _state = (Customer) cb.getTag();  

					_state.setSelected(cb.isChecked());  
				}  
			});  


		}

		else {
			holder = (ViewHolder) convertView.getTag();
		}

		Customer customer = customerList.get(position);
		holder.tv_title.setText(customer.getName());
		System.out.println("name "+customer.getName());
		holder.tv_information.setText(customer.getPhone());
		holder.img_cust.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_custview));
				// Set from the model on every bind, since a recycled view may still show the
				// previous customer's check state.
				holder.chk_add_cust.setChecked(customer.isSelected());  
		holder.chk_add_cust.setTag(customer);  




		return convertView;
	}
	/**
	 * Returns the list given to the constructor, not the customerList copy the rows are drawn
	 * from.
	 */
	public List<Customer> getWorldPopulation() {
		return list;
	}
}
