/*
 * Shows one customer's record in read-only fields, filled from the name, policy, expiry date,
 * phone and sum insured string extras that DashBoard puts on the Intent when a list row is tapped.
 * The expiry date arrives in year-month-day form and is rewritten as day-month-year before
 * display. The cancel button opens a yes/no confirmation dialog.
 */
package com.mellebex.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Expiry_list;
import com.mellebex.motorpremiumcalculator.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Customer_info extends SherlockActivity {
	EditText et_name,et_policy_name,et_exp_date,et_phone,et_sum_insured;
	Button btn_dash_cancel;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cust_info);
		et_name=(EditText)findViewById(R.id.et_view_customer_name);
		et_policy_name=(EditText)findViewById(R.id.et_view_customer_policy_name);
		et_exp_date=(EditText)findViewById(R.id.et_view_customer_exp_date);
		et_phone=(EditText)findViewById(R.id.et_view_customer_phone);
		et_sum_insured=(EditText)findViewById(R.id.et_view_customer_psum_insured);
		btn_dash_cancel=(Button)findViewById(R.id.btn_dashboard_cancel);
		
		Intent intent=getIntent();
		Expiry_list cust=new Expiry_list();
		
		String name=intent.getStringExtra("name");
		String policy_name=intent.getStringExtra("policy_name");
		String exp_date=intent.getStringExtra("exp_date");
		String phone=intent.getStringExtra("phone");
		String sum_insured=intent.getStringExtra("sum_insured");
		
		// sdf1 reads the stored year-month-day text, and the value shown on screen uses
		// day-month-year with dashes, so only the field order and separators change.
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf2=new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {
			// String.valueOf turns a missing extra into the text "null", which fails to parse, so
			// in that case date stays null after the catch.
			date = (Date)sdf1.parse(String.valueOf(exp_date));
			 System.out.println("The datess is: " +sdf2.format(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String newFormat_exp = null;
		 DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
			try{
				// If date is still null here, format throws, and the catch below leaves
				// newFormat_exp null, so the expiry field then shows the text "null".
				newFormat_exp = dateFormat.format(date);
			}
			catch(Exception e){
			System.out.println("The date is: "+newFormat_exp);
			}
		
		et_name.setText(name);
		et_policy_name.setText(policy_name);
		et_exp_date.setText(String.valueOf(newFormat_exp));
		et_phone.setText(phone);
		et_sum_insured.setText(sum_insured);
		
		btn_dash_cancel.setOnClickListener(new View.OnClickListener() {
			
			
			public void onClick(View v) 
			{
				AlertDialog.Builder dialog = new AlertDialog.Builder(Customer_info.this);
				dialog.setTitle("Alert");
				dialog.setMessage("Do u want to exit?");
				// The dialog is not cancelable, so the user has to pick YES or NO; NO has an empty
				// listener, so the dialog simply closes.
				dialog.setCancelable(false);
				dialog.setPositiveButton("YES",
						new AlertDialog.OnClickListener() 
				{	
					
					public void onClick(DialogInterface dialog, int id) 
					{
						System.exit(1);//Terminates the whole app process.
					}
				});
				dialog.setNegativeButton("NO",new AlertDialog.OnClickListener() 
				{	
					
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
				dialog.create();
				dialog.show();
			}
		});
		
	}
}
