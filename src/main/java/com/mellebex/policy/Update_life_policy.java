/*
 * Edits one existing life insurance policy. onCreate fills the form from intent extras and spinner
 * lists, the Update button writes the form back through the database handler, and a second button
 * offers to leave the screen. Insurer and payment-mode choices are loaded from the database, while
 * customer and policy type each hold only the single value passed in the intent. Each spinner
 * listener copies the id at the selected position from a parallel id list into a field that the
 * Update handler reads. The two date fields open pickers whose listeners write the chosen day back
 * as text, and the maturity picker rejects days before today.
 */
package com.mellebex.policy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Export_life_policy;
import com.mellebex.db.Insurar;
import com.mellebex.db.Life_Gene_Master;
import com.mellebex.db.Life_payment_mode;
import com.mellebex.helper.Constant;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity built on the ActionBarSherlock base activity; its state lives in fields shared by
 * onCreate, the anonymous listeners, the inner listener classes and the helper methods.
 */
public class Update_life_policy extends SherlockActivity 
{
	Spinner sp_type_of_policy,sp_customer_name,sp_insurance_name, sp_payment_mode,sp_terms,sp_ppt;
	String newFormat_exp = null;
	String newFormat_mtr;
	String back_date =null;
	Date date = null;
	Date date2 = null;
	/**
	 * Each name list is paired with the id list below it by index, so a spinner position picks
	 * both the shown name and the id at that same position.
	 */
	ArrayList<String> custName = null;
	ArrayList<Integer> custID=null;
	ArrayList<String> insurarName = null;
	ArrayList<Integer> insuar_id = null;
	ArrayList<String> policyType = null;
	ArrayList<Integer> policy_type_id=null;
	ArrayList<String> payment_mode = null;
	ArrayList<Integer> payment_mode_id = null;
	
	
	EditText et_planName,et_CommenceDate,et_maturityDate, et_planNum, et_premiumAmnt,et_policyNum,et_sum_assured,et_cust_code;
	Button add_lifepolicy,clear_lifedata;
	Date dates=null;
	/**
	 * Ids chosen through the spinners and read by the Update handler; they keep these starting
	 * values until the matching spinner listener first runs.
	 */
	int custCodeSelected=0;
	int insurarCodeSelected=2;
	int policyTypeIDSelected=0;
	int paymentmodeSelected=0;
	/**
	 * Filled by the terms and ppt listeners, while the Update handler reads the spinners' current
	 * items directly.
	 */
	String terms_Selected= null;
	String ppt_Selected=null;
	/**
	 * Payment id that the Update handler saves, set by the payment spinner listener;
	 * paymentmodeSelected is not assigned anywhere in this class.
	 */
	int paymentmodeSelecteds=0;

	//date variable
		@SuppressLint("SimpleDateFormat")
		public int mYear, myear1,myear2; //currently selected year, month and day
		
		/**
		 * The plain set holds the commence picker's day, the 1 set the maturity picker's day and
		 * the 2 set today; months use Calendar's zero-based numbering, so they are shifted by one
		 * when written as text.
		 */
		@SuppressLint("SimpleDateFormat")
		public int mMonth, mMonth1, mMonth2;
		
		public int mDay, mDay1, mDay2;
		
		String commence_Date = null;
		String mtr_Date =null;
		/**
		 * Both formats read and write day-month-year with dashes, the same order the picker
		 * listeners use, so sdf1 can parse the text they produce; one-digit days and months such
		 * as "5-3-" still parse.
		 */
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat sdf1=new SimpleDateFormat("dd-MM-yyyy");
		
		
		 /**
		  * All three calendars start at the current moment; c_mtr is later moved ten years ahead
		  * to build the default maturity text, and c_back stays on today.
		  */
		 Calendar c_cmnc = Calendar.getInstance();//calendar for date picker, sets calendar to current date
		 Calendar c_mtr = Calendar.getInstance();
		 Calendar c_back = Calendar.getInstance();

		 

		 	
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//call Layout view
		setContentView(R.layout.life_policy);
		
		//initiate the array list
		custName = new ArrayList<String>();
		custID = new ArrayList<Integer>();
		insurarName = new ArrayList<String>();
		insuar_id = new ArrayList<Integer>();
		policyType =new ArrayList<String>();
		policy_type_id=new ArrayList<Integer>();
		payment_mode = new ArrayList<String>();
		payment_mode_id = new ArrayList<Integer>();
		
		//initialize the edit text field
		et_premiumAmnt = (EditText) findViewById(R.id.et_life_premium_amount);
		et_policyNum = (EditText) findViewById(R.id.et_life_policy_no);
		et_planNum = (EditText) findViewById(R.id.et_life_plan_no);
		et_planName = (EditText) findViewById(R.id.et_life_plan_name);
		et_maturityDate = (EditText) findViewById(R.id.et_life_maturity_date);
		et_CommenceDate = (EditText) findViewById(R.id.et_life_commense_date);
		et_cust_code = (EditText) findViewById(R.id.et_life_policy_cust_code);
		add_lifepolicy =(Button)findViewById(R.id.btn_new_life_Add);
		clear_lifedata = (Button)findViewById(R.id.btn_new_life_clear);
		et_sum_assured = (EditText)findViewById(R.id.et_life_sun_assured);
		
		//initialize the spinner 
		sp_type_of_policy =(Spinner)findViewById(R.id.spnr_life_type_of_policy);
		sp_customer_name =(Spinner)findViewById(R.id.spnr_life_cust_name);
		sp_insurance_name =(Spinner)findViewById(R.id.spnr_life_insurance_name);
		sp_payment_mode = (Spinner)findViewById(R.id.spnr_payment);
		sp_terms = (Spinner)findViewById(R.id.spnr_life_term);
		sp_ppt = (Spinner)findViewById(R.id.spnr_ppt);
		
		//call method
		getInsurarInfo();
		// Must run after the lists above are created and before the adapters below wrap them,
		// since each adapter shows whatever its list holds at that point.
		getPaymentMode();
		
		//create the export helper
		new Export_life_policy();
		
		//call intent
		Intent intent = getIntent();
		//get the extra content 
		String customer_name = intent.getStringExtra("name");
		intent.getStringExtra("phone");
		// Key of the record being edited; it is copied unchanged into the update object, and 0 is
		// used when the extra is absent.
		final int control_num = intent.getIntExtra("control_num", 0);
		
		String insurar_name = intent.getStringExtra("insurar_name");
		String policy_type= intent.getStringExtra("policy_type");
		String policy_no= intent.getStringExtra("policy_num");
		String plan_no= intent.getStringExtra("plan_num");
		String plan_name= intent.getStringExtra("plan_name");
		// Read as an int extra with default 0, so the premium field shows "0" when the extra is
		// missing.
		int premium_amt= intent.getIntExtra("premium_amt", 0);
		String sum_assured= intent.getStringExtra("sum_assured");
		String commence_Dates= intent.getStringExtra("commence_date");
		String terms = intent.getStringExtra("terms");
		String ppt = intent.getStringExtra("ppt");
		String maturity_date = intent.getStringExtra("maturity_date");
		intent.getStringExtra("payment_mode");
		
		//set policy ID number from Edit_life_policy
		
		int policy_type_id=intent.getIntExtra("policy_type_id", 0);
		int cust_code = intent.getIntExtra("cust_code",0);
		int payment_mode=intent.getIntExtra("pay_mode", 0);
		//check the maturity date
		System.out.println("the maturity is: "+maturity_date);
		
		//check commence date
		System.out.println("the commence is: "+commence_Dates);
		
		
		//set the details to array list
		custName.add(customer_name);
		// Customer name, policy type and their ids come only from the intent, so each of these
		// lists has exactly one entry and its spinner offers just that choice.
		policyType.add(policy_type);
		this.policy_type_id.add(policy_type_id);
		custID.add(cust_code);
		// payment_mode_id already holds the database ids from getPaymentMode, so the passed id is
		// appended after them.
		payment_mode_id.add(payment_mode);
		
		
		//now setText to edittext
		et_policyNum.setText(policy_no);
		et_planNum.setText(plan_no);
		et_planName.setText(plan_name);
		et_premiumAmnt.setText(String.valueOf(premium_amt));
		et_sum_assured.setText(sum_assured);
		et_CommenceDate.setText(commence_Dates);
		et_maturityDate.setText(maturity_date);
		et_cust_code.setText(String.valueOf(cust_code));
		
		//now initiate the calendar view
		mYear = c_cmnc.get(c_cmnc.YEAR);
		mMonth = c_cmnc.get(c_cmnc.MONTH);
		mDay = c_cmnc.get(c_cmnc.DAY_OF_MONTH);
		
		// Read before the ten-year shift below, so the maturity picker first opens on today rather
		// than on the default maturity date.
		myear1 = c_mtr.get(c_mtr.YEAR);
		mMonth1 = c_mtr.get(c_mtr.MONTH);
		mDay1= c_mtr.get(c_mtr.DAY_OF_MONTH);
		
		myear2 = c_back.get(c_back.YEAR);
		mMonth2 = c_back.get(c_back.MONTH);
		mDay2= c_back.get(c_back.DAY_OF_MONTH);
		//change the button text
		add_lifepolicy.setText("Update");
		
		//maturity date add
		c_mtr.add(Calendar.YEAR, 10);
		
		//set the current date
		commence_Date=sdf.format(c_cmnc.getTime());
		// back_date is today's date without a time part; it is parsed into date2 below for the
		// maturity check.
		back_date = sdf1.format(c_back.getTime());
		mtr_Date=sdf1.format(c_mtr.getTime());

		System.out.println(mtr_Date);
		System.out.println("the today date is: "+commence_Date);
		
		
		//select the commence date
		et_CommenceDate.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				new DatePickerDialog(Update_life_policy.this, commenceDateSetListener,mYear, mMonth,mDay).show();
				
			}
		});
		
		//select the maturity date
		et_maturityDate.setOnClickListener(new View.OnClickListener() 
		{
			
			@Override
			public void onClick(View arg0) 
			{
				new DatePickerDialog(Update_life_policy.this, maturityDateSetListener,myear1, mMonth1,mDay1).show();
			}
		});
		
		
		//date object
		try {
			// The string was produced by sdf1's own pattern, so parsing it gives midnight of
			// today; dropping the time is what lets a maturity date of today pass the before
			// check.
			date2 = sdf1.parse(back_date);
		} catch (ParseException e1) 
		{
			e1.printStackTrace();
		}
		
		//adapter for spinner
		ArrayAdapter<String> custNameAda=new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, custName);
		custNameAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_customer_name.setAdapter(custNameAda);
		sp_customer_name.setOnItemSelectedListener(new customerSelected());
		
		//adapter for spinner
		ArrayAdapter<String> insurarAda=new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, insurarName);
		insurarAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_insurance_name.setAdapter(insurarAda);
		// Looks up the passed insurer name among the database names; when it is not found indexOf
		// gives -1 and Math.max turns that into 0, selecting the first insurer.
		sp_insurance_name.setSelection(Math.max(0, insurarName.indexOf(insurar_name)));
		sp_insurance_name.setOnItemSelectedListener(new insurarSelected());
		
		//adapter for spinner
		ArrayAdapter<String> policyTypeAda=new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, policyType);
		policyTypeAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_type_of_policy.setAdapter(policyTypeAda);
		sp_type_of_policy.setOnItemSelectedListener(new policyTpeSelected());
		
		//adapter for payment mode
		ArrayAdapter<String> paymentModeAda=new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, this.payment_mode);
		paymentModeAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_payment_mode.setAdapter(paymentModeAda);
		// Here payment_mode is the local int id from the intent, looked up in the id list whose
		// leading positions match the names list; an id that is not found falls back to position
		// 0.
		sp_payment_mode.setSelection(Math.max(0, payment_mode_id.indexOf(payment_mode)));
		sp_payment_mode.setOnItemSelectedListener(new paymentmodeSelected());
		
		//adapter for terms
		ArrayAdapter<String> termsAda=new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,Constant.terms);
		termsAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_terms.setAdapter(termsAda);
		// Terms and ppt are chosen by matching the passed strings in the constant arrays, again
		// falling back to the first entry when there is no match.
		sp_terms.setSelection(Math.max(0, Arrays.asList(Constant.terms).indexOf(terms)));
		sp_terms.setOnItemSelectedListener(new TermsSelected());
		
		//adapter for ppt
		ArrayAdapter<String> pptAda=new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,Constant.ppt);
		pptAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_ppt.setAdapter(pptAda);
		sp_ppt.setSelection(Math.max(0, Arrays.asList(Constant.ppt).indexOf(ppt)));
		sp_ppt.setOnItemSelectedListener(new PptSelected());
		
		//update in database
		add_lifepolicy.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				//get the edittext values
				String tempPolicyNum = et_policyNum.getText().toString();
				String tempPlan_no = et_planNum.getText().toString();
				String tempPlan_name = et_planName.getText().toString();
				String tempPreAmount = et_premiumAmnt.getText().toString();
				String tempSum_assured = et_sum_assured.getText().toString();
				String tempCommenceDate = et_CommenceDate.getText().toString();
				String tempMaturityDate = et_maturityDate.getText().toString();
				
				//check validation
				if(tempPolicyNum.length()<1 || tempPlan_no.length()<1 || tempPlan_name.length()<1 || tempPreAmount.length()<1 || 
						tempSum_assured.length()<1) 
				{
					AlertDialog.Builder alert = new AlertDialog.Builder(Update_life_policy.this);
					alert.setTitle("SAIBA CARM");
					alert.setMessage("All fields are required").setPositiveButton("OK", null).show();
				} else 
				{
					//create object for handler
					SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
					//enter the details into new policy updates
					Life_Gene_Master enlp = new Life_Gene_Master();
					
					//set policy ID
					enlp.control_num=control_num;
					
					enlp.policy_num = tempPolicyNum;
					enlp.plan_num = tempPlan_no;
					enlp.Plan_name = tempPlan_name;
					// The premium text must be a whole number for parseInt to succeed.
					enlp.premium_amount=Integer.parseInt(tempPreAmount);
					enlp.sum_assured = tempSum_assured;
					enlp.commence_date = tempCommenceDate;
					// Terms and ppt are taken from the spinners' current items, not from
					// terms_Selected or ppt_Selected.
					enlp.terms=sp_terms.getSelectedItem().toString();
					enlp.ppt=sp_ppt.getSelectedItem().toString();
					enlp.maturity_date=tempMaturityDate;
					
					System.out.println("the cust_code is: "+custCodeSelected);

					//set values in the object
					enlp.setPolicyNum(tempPolicyNum);
					// custCodeSelected comes from the customer listener, which reads the single id
					// passed in the intent once the spinner reports its first selection.
					enlp.setCust_Code(custCodeSelected);
					enlp.setInsurar_id(insurarCodeSelected);
					enlp.setPolicyTypeID(policyTypeIDSelected);
					enlp.setPlan_num(tempPlan_no);
					enlp.setPlan_name(tempPlan_name);
					enlp.setPremium_amount(Integer.parseInt(tempPreAmount));
					enlp.setSum_assured(tempSum_assured);
					enlp.setCommenceDate(tempCommenceDate);
					enlp.setTerms(sp_terms.getSelectedItem().toString());
					enlp.setPpt(sp_ppt.getSelectedItem().toString());
					enlp.setMaturityDate(tempMaturityDate);
					// The saved payment id is paymentmodeSelecteds, the id at the payment
					// spinner's current position.
					enlp.setPayment_id(paymentmodeSelecteds);
					//call the update method
			         db.Update_Life_policy(enlp);
			         
			         //clear the list
			         clear_list();
			        
			     	// The form is already reset when this dialog appears; OK opens the
			     	// Edit_life_policy screen, and since this activity is not finished it stays
			     	// below it on the back stack.
			     	AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_life_policy.this);							
				 	// Setting Dialog Title
					alertDialog.setTitle("SAIBA CARM");
					alertDialog.setMessage("Customer policy information has been updated successfully");
					alertDialog.setPositiveButton("Ok",new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog,
								int id) 
						{
							
							Intent intent = new Intent(Update_life_policy.this,Edit_life_policy.class);
							startActivity(intent);

						}
					});
					
					// create() builds a dialog that is not kept; show() on the builder creates and
					// shows a second one, which is the one the user sees.
					alertDialog.create();
					alertDialog.show();
				}// end else
			}//end onClick
		});//end just Button listener
		
		//clear_life_policy: ask whether to leave the screen
		clear_lifedata.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// This button leaves the form untouched; it asks whether to leave, calls finish on
				// YES, and cannot be dismissed by tapping outside because it is not cancelable.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Update_life_policy.this);
				
				// set title
				alertDialogBuilder.setTitle("Alert");

				// set dialog message
				alertDialogBuilder
					.setMessage("Do you want to Exit?")
					.setCancelable(false)
					.setPositiveButton("YES",new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog,int id) 
						{
							// close this activity
							finish();
						}
					  })
					.setNegativeButton("NO",new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog,int id) 
						{
							// if this button is clicked, just close
							// the dialog box and do nothing
							dialog.cancel();
						}
					});

							// create alert dialog
							AlertDialog alertDialog = alertDialogBuilder.create();
				
							// show it
							alertDialog.show();
			}
		});
	}//end ONCREATE METHOD
	
	/***********************************************************************************/
	//method definitions
	//get Insurer information
	public void getInsurarInfo() 
	{
		//get the data from Db
		SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
		// Appends each insurer's name and id in the same order so list positions stay aligned,
		// then closes the handler.
		List<Insurar>cust = db.getLife_Insurar();
		
		for(Insurar in: cust)
		{
			insurarName.add(in.getInsurarName());
			insuar_id.add(in.get_id());
		}
		db.close();
	}
	
	// get payment mode info
	public void getPaymentMode() 
	{
				//get the data from Db
				SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
				// Same pattern as getInsurarInfo: names and ids are appended together so a spinner
				// position maps to the matching id.
				List<Life_payment_mode>pt = db.getLifePayment_mode();
				
				for(Life_payment_mode in: pt)
				{
					payment_mode.add(in.getPayment_mode());
					payment_mode_id.add(in.getId());
				}
				db.close();
	}
	
	
	
	
	//class to set and get the customer name
	private class customerSelected implements AdapterView.OnItemSelectedListener
	{
	
		@Override
		public void onItemSelected(AdapterView<?> av, View arg1, int pos,
				long arg3) 
				{
					Log.d("customer_Code", av.getItemAtPosition(pos).toString());
					// The customer list holds one entry, so pos is 0 and the selected code is the
					// id passed in the intent.
					custCodeSelected=custID.get(pos);
					System.out.println(String.valueOf("cust code: "+custCodeSelected));
				}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) 
		{
				
		}
	}// end customer class
	
	//class to set and get the insurer name
		private class insurarSelected implements AdapterView.OnItemSelectedListener
		{
		
			@Override
			public void onItemSelected(AdapterView<?> av, View arg1, int pos,
					long arg3) 
					{
						Log.d("inusrarNAme", av.getItemAtPosition(pos).toString());
						// Replaces the starting value with the id at the same position as the
						// chosen insurer name.
						insurarCodeSelected =insuar_id.get(pos);
					}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{
					
			}
		}// end insurer class
		
		//class to set and get the policy type
		private class policyTpeSelected implements AdapterView.OnItemSelectedListener
		{
		
			@Override
			public void onItemSelected(AdapterView<?> av, View arg1, int pos,
					long arg3) 
					{
						Log.d("paymentMode", av.getItemAtPosition(pos).toString());
						// policy_type_id here is the field list, since the local of that name
						// exists only inside onCreate.
						policyTypeIDSelected =policy_type_id.get(pos);
						System.out.println("the policytypeidseleced is: "+policyTypeIDSelected);
						
					}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{
					
			}
		}// end policy type class
				
	//class to set and get the payment mode name
		private class paymentmodeSelected implements AdapterView.OnItemSelectedListener
		{
		
			@Override
			public void onItemSelected(AdapterView<?> av, View arg1, int pos,
					long arg3) 
					{
						Log.d("paymentMode", av.getItemAtPosition(pos).toString());
						// The adapter shows only the names list, so pos stays within the ids
						// loaded from the database and never reaches the appended intent id.
						paymentmodeSelecteds =payment_mode_id.get(pos);
						System.out.println("the payment mode is :"+sp_payment_mode.getItemIdAtPosition(pos));
					}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{
					
			}
		}// end payment mode class
		
		
	//class to  set and get the terms selected
		private class TermsSelected implements AdapterView.OnItemSelectedListener
		{
		
			@Override
			public void onItemSelected(AdapterView<?> av, View arg1, int pos,
					long arg3) 
					{
						Log.d("paymentMode", av.getItemAtPosition(pos).toString());
						// Stores the chosen term text; the Update handler reads the spinner itself
						// instead.
						terms_Selected=sp_terms.getItemAtPosition(pos).toString();
						System.out.println("the payment mode is :"+sp_payment_mode.getItemIdAtPosition(pos));

					}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{
					
			}
		}// end Terms class
		
		//class to  set and get the ppt selected
		private class PptSelected implements AdapterView.OnItemSelectedListener
		{
		
			@Override
			public void onItemSelected(AdapterView<?> av, View arg1, int pos,
					long arg3) 
					{
						Log.d("paymentMode", av.getItemAtPosition(pos).toString());
						// Stores the chosen ppt text for the field; the saved value is read from
						// the spinner at update time.
						ppt_Selected=sp_ppt.getItemAtPosition(pos).toString();
					}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) 
			{
					
			}
		}// end ppt class
		
		//method to clear the list
		public void clear_list()
		{
			// Moving a spinner to a new position makes it report a selection again, so its
			// listener may overwrite the selected-id field with the id at position 0.
			sp_customer_name.setSelection(0);
			sp_insurance_name.setSelection(0);
			sp_type_of_policy.setSelection(0);
			et_policyNum.setText("");
			et_planNum.setText("");
			et_planName.setText("");
			et_premiumAmnt.setText("");
			et_sum_assured.setText("");
			et_CommenceDate.setText("");
			sp_terms.setSelection(0);
			sp_ppt.setSelection(0);
			et_maturityDate.setText("");
			sp_payment_mode.setSelection(0);
			et_planNum.setText("");	
			
		}
		
	//select the commence date class
		DatePickerDialog.OnDateSetListener commenceDateSetListener = new DatePickerDialog.OnDateSetListener() 
		{
	 
			public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
			{
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
				// monthOfYear is zero-based, so one is added: picking the fifth day of the third
				// month writes "5-3-" followed by the year, with no leading zeros.
				et_CommenceDate.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
			}//onDateSet
				
				
		};
		
		//select the maturity date onDateSetListener
		DatePickerDialog.OnDateSetListener maturityDateSetListener = new DatePickerDialog.OnDateSetListener() 
		{
	 
			public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
			{
				// Keeping the chosen values makes the maturity picker reopen on the last chosen
				// day.
				myear1 = year;
				mMonth1 = monthOfYear;
				mDay1 = dayOfMonth;
				et_maturityDate.setText(new StringBuilder().append(mDay1).append("-").append(mMonth1 + 1).append("-").append(myear1));
				
				try {
					// Parses the text just written, which follows sdf1's pattern, into a midnight
					// Date for comparison with date2.
					date =sdf1.parse(et_maturityDate.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				// a maturity date before today is rejected and reset to the default
				if(date.before(date2))
				{
					AlertDialog.Builder alert = new AlertDialog.Builder(Update_life_policy.this);
					alert.setTitle("SAIBA CARM");
					alert.setMessage("Please set the upcoming date").setPositiveButton("OK", null).show();
					et_maturityDate.setText(mtr_Date);
				}//end if
			}//end onDateSet 
		};//end  date picker option
		
}//end class
