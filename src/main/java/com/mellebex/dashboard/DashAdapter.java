/*
 * Binds each expiry record to a list row that shows the customer name, the policy type with the
 * expiry date reformatted to day-month-year, a fixed icon and a checkbox. Row views are recycled
 * through a ViewHolder kept in each view's tag. The checkbox writes its state straight into the
 * record it is tagged with, and that is how DashBoard later finds the customers picked for an SMS
 * reminder.
 */
package com.mellebex.dashboard;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellebex.db.Expiry_list;
import com.mellebex.motorpremiumcalculator.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DashAdapter extends ArrayAdapter<Expiry_list>{
	List<Expiry_list> list;
	Context context;
	
	
	/**
	 * customList goes only to the superclass; getView builds its rows from custom_expiry_list
	 * instead.
	 */
	public DashAdapter(Context context,int customList,List<Expiry_list> list)
	{
		super(context,customList,list);
		this.context=context;
		this.list=list;
		// expiryList is a second list holding the same Expiry_list objects, so a selection set
		// through one is seen through the other, which DashBoard reads as list.
		this.expiryList=new ArrayList<Expiry_list>();
		this.expiryList.addAll(list);
	}
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		Log.v("ConvertView", String.valueOf(position));
		ViewHolder holder=null;
		if(convertView==null)
		{
			LayoutInflater inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView=inflater.inflate(R.layout.custom_expiry_list,null);
			
			holder=new ViewHolder();
			holder.tv_title=(TextView)convertView.findViewById(R.id.tv_title_expiry);
			holder.tv_information=(TextView)convertView.findViewById(R.id.tv_information_expiry);
			holder.img_cust=(ImageView)convertView.findViewById(R.id.custom_list_image_expiry);
			holder.chk_send_message=(CheckBox)convertView.findViewById(R.id.chk_send_msg);			
			convertView.setTag(holder);
			
			// The listener is attached once per inflated view, not on every bind. It reads the
			// record from the checkbox's tag at click time, so it follows whichever row the
			// recycled view now shows.
			holder.chk_send_message.setOnClickListener( new View.OnClickListener() {  
				 public void onClick(View v) 
				 {  
					CheckBox cb = (CheckBox) v ;  
					Expiry_list _state = (Expiry_list) cb.getTag();  
					_state.setSelected(cb.isChecked()); 
				 }  
				});
		}
		
		else
			holder=(ViewHolder)convertView.getTag();
		
		// Rows are read from expiryList, the copy made in the constructor, so positions match the
		// list that was handed in at construction.
		Expiry_list expiry=expiryList.get(position);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date1 = null;
		try {
			date1 = format.parse(expiry.getExpiry_date());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
		String newFormat_exp = (String)dateFormat1.format(date1).toString();
		System.out.println(".....Date..."+newFormat_exp);
		 
		holder.tv_title.setText(expiry.getName());
		System.out.println("id is: "+expiry.getID());
		System.out.println("name "+expiry.getName());
		holder.tv_information.setText(expiry.getPolicy_type()+"   "+newFormat_exp);
		holder.img_cust.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_custview));
		System.out.println("the sum insured is: "+expiry.getSum_insured());
		// Checked state is restored from the record on every bind, because a recycled view still
		// holds the previous row's box state. setChecked does not fire the click listener, and the
		// tag is then moved to this row's record.
		holder.chk_send_message.setChecked(expiry.isSelected());
		holder.chk_send_message.setTag(expiry);
		
		return convertView;
	}

	private class ViewHolder
	{
		CheckBox chk_send_message;
		ImageView img_cust;
		TextView tv_information;
		TextView tv_title;
	}
	public ArrayList<Expiry_list> expiryList;
	
	
}
