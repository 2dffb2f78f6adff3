/*
 * Lists customers whose policies expire within a chosen window and sends each chosen customer an
 * SMS reminder. Picking the 7, 15, 30 or 60 day radio button loads the matching records from the
 * database handler into a new DashAdapter and sets flag to 1. Tapping a row opens Customer_info
 * with that record's fields as extras. The send button needs flag set and at least one checked
 * row. It then asks the user to accept data charges, asks for a callback number to put in the
 * message, checks the number's length, and texts every checked customer at their own stored phone.
 */
package com.mellebex.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.gsm.SmsManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.mellebex.db.Expiry_list;
import com.mellebex.db.Gene_Master;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DashBoard extends SherlockListActivity {
	RadioGroup rg_reminder_days;
	int mYear;
	int mMonth,mDay;
	/**
	 * flag is 0 until a reminder window is picked, and the send button refuses to act on 0 because
	 * dash_ada is only assigned in the radio listener. Nothing sets it back to 0.
	 */
	int flag=0;
	RadioButton rb_seven,rb_fifteen,rb_month,rb_sixty;
	String currentDate = null,expDate=null;
	ListView lv;
	SimpleAdapter adapter;
	DashAdapter dash_ada;
	
	Button btn_send_message;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_expiry_list);
		rg_reminder_days=(RadioGroup)findViewById(R.id.rg_check_reminder);
		rb_seven=(RadioButton)findViewById(R.id.rb_seven_days);
		rb_fifteen=(RadioButton)findViewById(R.id.rb_15_days);
		rb_month=(RadioButton)findViewById(R.id.rb_30_days);
		rb_sixty=(RadioButton)findViewById(R.id.rb_60_days);
		btn_send_message=(Button)findViewById(R.id.btn_send_message);
		
		Gene_Master gm = new Gene_Master();
		String exp_gm = gm.getExpDate();
		System.out.println(exp_gm);

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd/MM/yyyy");
		final Calendar c = Calendar.getInstance();

		final Calendar c1 = Calendar.getInstance();

		// Both strings hold today's date in day/month/year form.
		expDate = currentDate = sdf.format(c.getTime());
		System.out.println(currentDate);

		lv=(ListView)findViewById(android.R.id.list);
		
		//Radio button functionality
		rg_reminder_days.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
				List<Expiry_list> cust = null;
				// The cases differ only in the day count passed to getNextExpiryDate; a new
				// handler is built on every change.
				switch(checkedId)
				{
					case R.id.rb_seven_days:
							flag=1;
							int day=7;
							cust=db.getNextExpiryDate(day);
							System.out.println(day+"dfja");
						break;
					
					case R.id.rb_15_days: 
							flag=1;
							int day2=15;
							cust=db.getNextExpiryDate(day2);
						break;
					case R.id.rb_30_days:
							flag=1;
							int day3=30;
							cust=db.getNextExpiryDate(day3);
						break;
					
					case R.id.rb_60_days:
							flag=1;
							int day4=60;
							cust=db.getNextExpiryDate(day4);
						break;
				}
				
				// A new adapter replaces the old one on each window change, and the send button
				// reads whichever adapter was set last.
				dash_ada=new DashAdapter(getApplicationContext(), R.layout.cust_list,cust);
				lv.setAdapter(dash_ada);
			}
		});
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int pos, long arg3) {

				SaibaDatabaseHandler handler=new SaibaDatabaseHandler(getApplicationContext());
				Expiry_list cust=new Expiry_list();
				// The row's own record is taken from the ListView, so the extras match what the
				// row shows; Customer_info reformats exp_date itself.
				Expiry_list cust_data=(Expiry_list)lv.getItemAtPosition(pos);
					
				Intent intent=new Intent(DashBoard.this,Customer_info.class);
				System.out.println("THe cust id is: "+cust_data.getName());
				intent.putExtra("name",cust_data.getName());
				intent.putExtra("policy_name",cust_data.getPolicy_type());
				intent.putExtra("exp_date",cust_data.getExpiry_date());
				intent.putExtra("phone",cust_data.getPhone());
				intent.putExtra("sum_insured",cust_data.getSum_insured());
				startActivity(intent);
			}
		});
		
		btnClickSendMEssage();
	}
	private void btnClickSendMEssage() 
	{
		btn_send_message.setOnClickListener( new View.OnClickListener() {  
			 public void onClick(View v)  
			 {  
				// flag guards the use of dash_ada below, which is still null before any window has
				// been picked.
				if(flag==1)
				{
					// anySelected becomes "1" if at least one row is checked; the loop does not stop
					// at the first one.
					String anySelected="0";
					StringBuffer responseText = new StringBuffer();

				    // These are the same record objects that the row checkboxes write to, so
				    // isSelected reflects the user's ticks.
				    ArrayList<Expiry_list> expiryList = (ArrayList<Expiry_list>) dash_ada.list;

				    for(int i=0;i<expiryList.size();i++)
				    {
				        Expiry_list expiry = expiryList.get(i);
				        if (expiry.isSelected())
				        	anySelected="1";
				    }
				    
				    if(anySelected.equals("1"))
				    {
				    	// This is the first confirmation only: Yes opens the number dialog, and No
				    	// just closes.
				    	new AlertDialog.Builder(DashBoard.this)
						.setTitle("SAIBA CARM")
						 .setMessage("Data charges may apply. want to continue?")
						 .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							   public void onClick(DialogInterface dialog, int which) {
								   AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashBoard.this);
				    				alertDialog.setTitle("Mobile Number");
				    				alertDialog.setMessage("Please enter your mobile number here");

				    				// The callback number typed here goes into the message body;
				    				// the SMS itself is addressed to each customer's stored phone.
				    				final EditText input = new EditText(DashBoard.this); 
				    				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				    			            LinearLayout.LayoutParams.MATCH_PARENT,
				    			            LinearLayout.LayoutParams.MATCH_PARENT);
				    				input.setLayoutParams(lp);
				    				alertDialog.setView(input);
				    				input.setInputType(InputType.TYPE_CLASS_PHONE);
				    				// The filter caps typing at 12 characters, and the checks
				    				// below reject empty entries and entries of 1 to 8 characters,
				    				// so entries of 9 to 12 characters pass; a 10-digit number,
				    				// for example, passes both checks.
				    				input.setFilters( new InputFilter[]{new InputFilter.LengthFilter(12)});

				    				alertDialog.setPositiveButton("YES",
				    				        new DialogInterface.OnClickListener() {
				    				    public void onClick(final DialogInterface dialog,
				    				            int which) 
				    				    {
				    				    	 // Empty input gets the same invalid-number alert as a
				    				    	 // short entry. The number dialog has already closed
				    				    	 // at this point, so after OK the user starts again
				    				    	 // from the send button.
				    				    	 if(input.getText().toString().equals(""))
				    		             	{
				    				    	 new AlertDialog.Builder(DashBoard.this)
											  	 .setTitle("SAIBA CARM")
										         .setMessage("Mobile number is not valid")
										         .setPositiveButton("OK", null)
										         .create()
										         .show();
											 		
				    		             }
				    		             
				    		             else if(input.getText().toString().length()>=1 && input.getText().toString().length()<9)
				    		             {
				    		            	 new AlertDialog.Builder(DashBoard.this)
											  	 .setTitle("SAIBA CARM")
										         .setMessage("Mobile number is not valid")
										         .setPositiveButton("OK", null)
										         .create()
										         .show();
				    		             }
				    		             
				    		             else
				    		             {
				    				        
				    					    if((input.getText().toString().length()>12))
				    					    {
				    					    	new AlertDialog.Builder(DashBoard.this)
												  	 .setTitle("SAIBA CARM")
											         .setMessage("Mobile number is not valid")
											         .setPositiveButton("OK", null)
											         .create()
											         .show();
				    					    	
				    					    }
				    					    else
				    					    {
				    	    					 
			    					    		StringBuffer responseText = new StringBuffer();
			    					    		ArrayList<Expiry_list> expiryList = (ArrayList<Expiry_list>) dash_ada.list;

			    					    		 // The loop walks the whole list again and handles
			    					    		 // each checked record on its own, so one failed send
			    					    		 // does not stop the rest.
			    					    		 for(int i=0;i<expiryList.size();i++)
			    					    		 {   
			    					    			  Expiry_list expiry = expiryList.get(i);
			    					    			  if (expiry.isSelected()) 
			    					    			  {
			    					    			     SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			    							    			Date date1 = null;
			    							    			Date date2 = null;
			    							    			try {
			    							    				date1 = format.parse(expiry.getExpiry_date());
			    							    			} catch (ParseException e) 
			    							    			{
			    							    				e.printStackTrace();
			    							    			}
			    							    			SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy");
			    							    			String newFormat_exp = (String) dateFormat1.format(date1).toString();

			    											   
																													   
			    							    			 // Formatting the current time to year-month-day and
			    							    			 // parsing it back gives today at midnight, so the
			    							    			 // difference below counts whole days from the start
			    							    			 // of today.
			    							    			 String current_time = format.format(Calendar.getInstance().getTime());
			    							    			
			    							    			
			    							    			try 
			    							    			{
			    							    				date2 = format.parse(current_time);
			    							    			}
			    							    			catch (ParseException e) 
			    							    			{
																										  e.printStackTrace();
			    							    			}
				    							    			 
				    							    			// The millisecond gap is divided by 86400000 and
				    							    			// truncated. An expiry three days after today gives
				    							    			// 3*86400000/86400000 = 3, and an expiry today gives
				    							    			// 0.
				    							    			long diff_exp_cur = (date1.getTime() - date2.getTime())/ (1000 * 60 * 60 * 24);
				    							    			System.out.println("The diff is: "+diff_exp_cur);
				    							    			
				    							    			String sms="Dear "+ expiry.getName()+" your policy is going to expire in " + diff_exp_cur + " days please call on "+input.getText().toString()+" number";
				    							    			System.out.println("The phn no. is: "+input.getText().toString());

				    							    			try
				    							    			{
				    							    				   	System.out.println("The name is: "+expiry.getName());
				    							    				   	SmsManager manager=SmsManager.getDefault();
				    							    				   	// Both null intents mean no sent or delivered
				    							    				   	// callback, so success here only means the call
				    							    				   	// returned without throwing.
				    							    				   	manager.sendTextMessage(expiry.getPhone(), null, sms,null,null);
				    							    				   	// The phone is listed in the toast once the send
				    							    				   	// went through.
				    							    				   	responseText.append("Message has been sent on this.\n");
				    							    				   	responseText.append(" \n"+"("+expiry.getPhone()+")"+"\n");
				    															
				    						                			// One such dialog opens for each message sent, so
				    						                			// picking several customers stacks several dialogs.
				    						                			new AlertDialog.Builder(DashBoard.this)
																								   			.setTitle("SAIBA CARM")
																								   			.setMessage("SMS has been sent to the customer")
																								   			.setPositiveButton("OK", null)
																								   			.create()
																									
				    																			.show();
				    																			
				    											}
				    													
				    											catch(Exception e)
				    											{
				    												// Any exception from building or sending the SMS
				    												// lands here and is only reported in the toast.
				    												responseText.append("Message could not be sent on this.\n (" + expiry.getPhone() + ")\n");
				    											}
				    													
			    					    			  }
			    					    		 }
			    					    		 // One toast after the loop lists every phone that
			    					    		 // was tried, sent or not.
			    					    		 Toast.makeText(getApplicationContext(), responseText, Toast.LENGTH_LONG).show();
				    				         }
				    		             }

				    				    }
				    				        

				    				        
				    				});

				    				alertDialog.setNegativeButton("NO",
				    				        new DialogInterface.OnClickListener() {
				    				    public void onClick(DialogInterface dialog, int which) {
				    				    // This cancels only the number dialog; the data-charges
				    				    // dialog already closed when Yes was pressed.
				    				    dialog.cancel();
				    				        }
				    				});

				    				alertDialog.show();
							   }
							  })
							 .setNegativeButton("No", null)
							 .show();  
				    }
				    else
				    {
				    	// Reached when a window is picked but no row is ticked.
				    	new AlertDialog.Builder(DashBoard.this)
					  	.setTitle("SAIBA CARM")
				         .setMessage("Please select the customers")
				         .setPositiveButton("OK", null)
				         .create()
				         .show();
				    }
				}
				else
				{
					// Reached before any window is picked; the message is the same as for no
					// ticked rows.
					new AlertDialog.Builder(DashBoard.this)
				  	.setTitle("SAIBA CARM")
			         .setMessage("Please select the customers")
			         .setPositiveButton("OK", null)
			         .create()
			         .show();
				}
			 }  
			});    
	}
}
