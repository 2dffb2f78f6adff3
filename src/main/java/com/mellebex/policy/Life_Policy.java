/*
 * Collects a new life insurance policy for a customer and saves it through SaibaDatabaseHandler.
 * onCreate loads customers, insurers, policy types and payment modes from the database into paired
 * name and id lists. It binds the names to spinners and fills the commencement date with today and
 * the maturity date with today plus ten years. The spinner listeners copy the id at the chosen
 * position, or the chosen text for term and ppt, into fields that the add button reads when it
 * builds a Life_Gene_Master. A save needs non-empty text fields and no stored policy with the same
 * customer and policy type. The second button asks for confirmation and then closes the screen.
 */
package com.mellebex.policy;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Customer;
import com.mellebex.db.Insurar;
import com.mellebex.db.LifePolicyType;
import com.mellebex.db.Life_Gene_Master;
import com.mellebex.db.Life_payment_mode;
import com.mellebex.helper.Constant;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Life_Policy extends SherlockActivity {
	EditText et_premiumAmnt, et_policyNum, et_planNum, et_planName,
			et_maturityDate, et_CommenceDate, et_cust_code, et_sum_assured;
	Button add_lifepolicy, clear_lifedata;
	Spinner sp_customer_name, sp_insurance_name, sp_type_of_policy,
			sp_payment_mode, sp_terms, sp_ppt;

	String newFormat_exp = null;
	/**
	 * Today's date as dd-MM-yyyy text; onCreate parses it into date2, the earliest maturity date
	 * the picker accepts.
	 */
	String back_date = null;
	/**
	 * date holds the most recently picked maturity date after parsing, and date2 holds today at
	 * 00:00.
	 */
	Date date = null, date2 = null;
	/**
	 * Year, 0-based month (as Calendar and DatePicker use it) and day for the commencement picker
	 * (mYear group), the maturity picker (myear1 group) and today's calendar (myear2 group); the
	 * date dialogs open on these values.
	 */
	public int mYear, mMonth, mDay, myear1, mMonth1, mDay1, myear2, mMonth2, mDay2;
	/**
	 * Each lookup uses a pair of lists: the name list feeds a spinner, and the id list holds that
	 * row's database id at the same index, so a spinner position maps straight to an id.
	 */
	ArrayList<String> custName = null;
	ArrayList<Integer> custID = null;
	ArrayList<String> insurarName = null;
	ArrayList<Integer> insuar_id = null;
	ArrayList<String> policyType = null;
	ArrayList<Integer> policy_type_id = null;
	ArrayList<String> payment_mode = null;
	ArrayList<Integer> payment_mode_id = null;
	Date dates = null;
	/**
	 * Ids sent to the database on save, each overwritten when its spinner reports a selection; the
	 * literal 00 is octal zero, and insurarCodeSelected keeps 2 until the insurer spinner reports
	 * one.
	 */
	int custCodeSelected = 00, insurarCodeSelected = 2, policyTypeIDSelected = 00,
			paymentmodeSelected = 00;
	/**
	 * Spinner text for term and ppt, saved as strings; both stay null until their spinners report
	 * a selection.
	 */
	String terms_Selected = null, ppt_Selected = null;
	/**
	 * The payment mode id that is passed to Life_Gene_Master on save.
	 */
	int paymentmodeSelecteds = 00;

	String commence_Date = null, mtr_Date = null;

	/**
	 * Parsing with these formats is lenient by default, so picker text without leading zeros, such
	 * as 5-3-2025, still parses.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Each Calendar holds the time at which the activity object was created; c_mtr is later moved
	 * ten years ahead to give the default maturity date.
	 */
	Calendar c_cmnc = Calendar.getInstance();
	Calendar c_mtr = Calendar.getInstance();
	Calendar c_back = Calendar.getInstance();
	String newFormat_mtr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_policy);

		custName = new ArrayList<String>();
		custID = new ArrayList<Integer>();
		insurarName = new ArrayList<String>();
		insuar_id = new ArrayList<Integer>();
		policyType = new ArrayList<String>();
		policy_type_id = new ArrayList<Integer>();
		payment_mode = new ArrayList<String>();
		payment_mode_id = new ArrayList<Integer>();

		// The lists must exist before these loaders append to them, and must be filled before the
		// adapters below wrap them.
		getCustInfo();
		getInsurarInfo();
		getPolicyType();
		getPaymentMode();
		et_premiumAmnt = (EditText) findViewById(R.id.et_life_premium_amount);
		et_policyNum = (EditText) findViewById(R.id.et_life_policy_no);
		et_planNum = (EditText) findViewById(R.id.et_life_plan_no);
		et_planName = (EditText) findViewById(R.id.et_life_plan_name);
		et_maturityDate = (EditText) findViewById(R.id.et_life_maturity_date);
		et_CommenceDate = (EditText) findViewById(R.id.et_life_commense_date);
		et_cust_code = (EditText) findViewById(R.id.et_life_policy_cust_code);
		add_lifepolicy = (Button) findViewById(R.id.btn_new_life_Add);
		clear_lifedata = (Button) findViewById(R.id.btn_new_life_clear);
		et_sum_assured = (EditText) findViewById(R.id.et_life_sun_assured);

		sp_type_of_policy = (Spinner) findViewById(R.id.spnr_life_type_of_policy);
		sp_customer_name = (Spinner) findViewById(R.id.spnr_life_cust_name);
		sp_insurance_name = (Spinner) findViewById(R.id.spnr_life_insurance_name);
		sp_payment_mode = (Spinner) findViewById(R.id.spnr_payment);
		sp_terms = (Spinner) findViewById(R.id.spnr_life_term);
		sp_ppt = (Spinner) findViewById(R.id.spnr_ppt);

		// The picker start values are read before c_mtr is moved forward, so the maturity dialog
		// first opens on today's date even though its field shows the ten-year default.
		mYear = c_cmnc.get(Calendar.YEAR);
		mMonth = c_cmnc.get(Calendar.MONTH);
		mDay = c_cmnc.get(Calendar.DAY_OF_MONTH);
		myear1 = c_mtr.get(Calendar.YEAR);
		mMonth1 = c_mtr.get(Calendar.MONTH);
		mDay1 = c_mtr.get(Calendar.DAY_OF_MONTH);

		myear2 = c_back.get(Calendar.YEAR);
		mMonth2 = c_back.get(Calendar.MONTH);
		mDay2 = c_back.get(Calendar.DAY_OF_MONTH);

		// Example: an activity created on 10-06-2024 shows commencement 10-06-2024 and maturity
		// 10-06-2034.
		c_mtr.add(Calendar.YEAR, +10);
		commence_Date = sdf.format(c_cmnc.getTime());
		back_date = sdf1.format(c_back.getTime());
		mtr_Date = sdf1.format(c_mtr.getTime());
		System.out.println(mtr_Date);
		System.out.println("the today date is: " + commence_Date);

		et_CommenceDate.setText(commence_Date);
		et_maturityDate.setText(mtr_Date);

		et_CommenceDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(Life_Policy.this,
						commenceDateSetListener, mYear, mMonth, mDay).show();
			}
		});
		et_maturityDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(Life_Policy.this,
						maturityDateSetListener, myear1, mMonth1, mDay1).show();
			}
		});

		// The formatted text drops the time of day, so date2 becomes today at midnight and any
		// maturity date from today onward passes the check in maturityDateSetListener.
		try {
			date2 = sdf1.parse(back_date);
		} catch (ParseException e1) {

			e1.printStackTrace();
		}
		// Spinner position equals the index in custName, and custNameSelected relies on this to
		// read the matching custID.
		ArrayAdapter<String> custNameAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, custName);
		custNameAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_customer_name.setAdapter(custNameAda);
		sp_customer_name.setOnItemSelectedListener(new custNameSelected());

		ArrayAdapter<String> insurarAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, insurarName);
		insurarAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_insurance_name.setAdapter(insurarAda);
		sp_insurance_name.setOnItemSelectedListener(new insurarSelected());

		ArrayAdapter<String> policyTypeAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, policyType);
		policyTypeAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_type_of_policy.setAdapter(policyTypeAda);
		sp_type_of_policy.setOnItemSelectedListener(new PolicyTypeSelected());

		ArrayAdapter<String> paymentModeAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, payment_mode);
		paymentModeAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_payment_mode.setAdapter(paymentModeAda);
		sp_payment_mode.setOnItemSelectedListener(new paymentmodeSelected());

		// Term and ppt spinners use the fixed Constant arrays, and their listeners keep the chosen
		// text rather than an id.
		ArrayAdapter<String> termsAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.terms);
		termsAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_terms.setAdapter(termsAda);
		sp_terms.setOnItemSelectedListener(new TermsSelected());

		ArrayAdapter<String> pptAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.ppt);
		pptAda.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_ppt.setAdapter(pptAda);
		sp_ppt.setOnItemSelectedListener(new PptSelected());

		// btn clicklisteners
		add_lifepolicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String tempPolicyNum = et_policyNum.getText().toString();
				String tempPlan_no = et_planNum.getText().toString();
				String tempPlan_name = et_planName.getText().toString();
				String tempPreAmount = et_premiumAmnt.getText().toString();
				String tempSum_assured = et_sum_assured.getText().toString();

				// All five text fields and both dates must be non-empty, and only their length is
				// checked. The premium text is later passed to Integer.parseInt, so it must be
				// whole digits within int range.
				if (tempPolicyNum.length() >= 1 && tempPlan_no.length() >= 1
						&& tempPlan_name.length() >= 1
						&& tempPreAmount.length() >= 1
						&& tempSum_assured.length() >= 1
						&& et_CommenceDate.length() >= 1 && et_maturityDate.length() >= 1) {

					// A handler is opened on each valid click and closed after either outcome of
					// the duplicate check; the branch for empty fields never opens one.
					SaibaDatabaseHandler db = new SaibaDatabaseHandler(
							getApplicationContext());
					// A result of 0 means no stored life policy matches this customer and policy
					// type; any other value blocks the save, so a customer gets one policy per
					// type.
					int foundCustCode = db.getDuplicateLifePolicy(
							custCodeSelected, policyTypeIDSelected);
					if (foundCustCode == 0) {
						// The new control number is the current maximum plus one; for example, a
						// maximum of 7 gives 8.
						int max_controlNum = db.getMaxLifeElement();
						System.out.println(max_controlNum);
						// save the new life policy
						if (db.addLifeGene_Master(new Life_Gene_Master(
								(max_controlNum + 1), custCodeSelected,
								insurarCodeSelected, policyTypeIDSelected,
								et_policyNum.getText().toString(), et_planNum
										.getText().toString(), et_planName
										.getText().toString(), Integer
										.parseInt(tempPreAmount),
								et_sum_assured.getText().toString(),
								et_CommenceDate.getText().toString(),
								terms_Selected, ppt_Selected, et_maturityDate
										.getText().toString(),
								paymentmodeSelecteds))) {
							// The form is reset only when addLifeGene_Master reports success;
							// otherwise the inputs stay and no message is shown.
							clear_list();

							new AlertDialog.Builder(Life_Policy.this)
									.setTitle("SAIBA CARM")
									.setMessage(
											"Policy information has been saved")
									.setPositiveButton("OK", null).show();
						}
					} else
						new AlertDialog.Builder(Life_Policy.this)
								.setTitle("SAIBA CARM")
								.setMessage(
										"You have already taken this policy")
								.setPositiveButton("OK", null).show();
					db.close();
				} else
					new AlertDialog.Builder(Life_Policy.this)
							.setTitle("SAIBA CARM")
							.setMessage("All fields are required")
							.setPositiveButton("OK", null).show();

			}
		});

		// This button clears no fields: it asks a yes/no question, and YES finishes the activity.
		clear_lifedata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						Life_Policy.this);

				// set title
				alertDialogBuilder.setTitle("Alert");

				// set dialog message
				alertDialogBuilder
						.setMessage("Do you want to Exit?")
						.setCancelable(false)
						.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										// if this button is clicked, close
										// current activity

										Life_Policy.this.finish();
									}
								})
						.setNegativeButton("NO",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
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

	}

	/**
	 * Stores the picked date so the next dialog reopens on it, and writes day-month-year text with
	 * the 0-based month raised by one, so year 2025, month 2, day 5 gives 5-3-2025. Commencement
	 * gets no range check.
	 */
	DatePickerDialog.OnDateSetListener commenceDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			et_CommenceDate.setText(new StringBuilder().append(mDay)
					.append("-").append(mMonth + 1).append("-").append(mYear));
		}
	};
	/**
	 * Writes the pick in the same day-month-year form, then parses it back so it can be compared
	 * with today's date in date2.
	 */
	DatePickerDialog.OnDateSetListener maturityDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			myear1 = year;
			mMonth1 = monthOfYear;
			mDay1 = dayOfMonth;

			et_maturityDate.setText(new StringBuilder().append(mDay1)
					.append("-").append(mMonth1 + 1).append("-")
					.append(myear1));
			try {
				date = sdf1.parse(et_maturityDate.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The comparison is strict, so today itself is accepted. For example, with date2 at
			// 10-06-2024, picking 9-6-2024 shows the alert and restores the ten-year default text.
			// The picker fields keep the rejected date, so the next dialog opens there.
			if (date.before(date2)) {
				new AlertDialog.Builder(Life_Policy.this)
						.setTitle("SAIBA CARM")
						.setMessage("Please set the upcoming date")
						.setPositiveButton("OK", null).show();
				et_maturityDate.setText(mtr_Date);
			}
		}
	};

	/**
	 * Appends each customer's name and id in the order the handler returns them, keeping both
	 * lists aligned by index; each call appends again, so onCreate calls it once.
	 */
	public void getCustInfo() {

		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		List<Customer> cust = db.getAllContacts();
		for (Customer customer : cust) {
			custName.add(customer.getName().toString());
			custID.add(customer.get_id());

		}
		db.close();
	}

	/**
	 * Same pattern for the insurers from getLife_Insurar, filling insurarName and insuar_id in
	 * matching order.
	 */
	public void getInsurarInfo() {

		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		List<Insurar> cust = db.getLife_Insurar();
		for (Insurar in : cust) {
			insurarName.add(in.getInsurarName());
			insuar_id.add(in.get_id());

		}
		db.close();
	}

	/**
	 * Same pattern for payment modes, filling payment_mode and payment_mode_id in matching order.
	 */
	public void getPaymentMode() {

		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		List<Life_payment_mode> pt = db.getLifePayment_mode();
		for (Life_payment_mode in : pt) {
			payment_mode.add(in.getPayment_mode());
			payment_mode_id.add(in.getId());

		}
		db.close();
	}

	/**
	 * Same pattern for policy types, filling policyType and policy_type_id in matching order.
	 */
	public void getPolicyType() {

		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		List<LifePolicyType> pt = db.getLifePolicyType();
		for (LifePolicyType in : pt) {
			policyType.add(in.getLifePolicyType());
			policy_type_id.add(in.getId());

		}
		db.close();
	}

	// clear the whole input in the list
	public void clear_list() {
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

	// customer name listener
	private class custNameSelected implements OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {
			// pos indexes custID because the adapter shows custName in the same order; the id is
			// also shown in et_cust_code.
			custCodeSelected = custID.get(pos);
			et_cust_code.setText(String.valueOf(custCodeSelected));
			Log.d("custName", av.getItemAtPosition(pos).toString());
			System.out.println("the spinner us :"
					+ sp_customer_name.getItemIdAtPosition(pos));
			System.out.println("The id is: " + custCodeSelected);
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// insurar names listener
	private class insurarSelected implements OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {

			Log.d("inusrarNAme", av.getItemAtPosition(pos).toString());

			// The insurer id at the same index as the shown name is what the save sends.
			insurarCodeSelected = insuar_id.get(pos);

		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// payment mode listener
	private class paymentmodeSelected implements OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {

			Log.d("paymentMode", av.getItemAtPosition(pos).toString());

			// This field, not paymentmodeSelected, is the one the save reads.
			paymentmodeSelecteds = payment_mode_id.get(pos);
			System.out.println("the payment mode is :"
					+ sp_payment_mode.getItemIdAtPosition(pos));

		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// policy type listener
	private class PolicyTypeSelected implements OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {

			Log.d("policy_type", av.getItemAtPosition(pos).toString());

			// This id, together with custCodeSelected, is the key for the duplicate check.
			policyTypeIDSelected = policy_type_id.get(pos);
			System.out.println("the payment mode is :"
					+ sp_payment_mode.getItemIdAtPosition(pos));

		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// Terms listener
	private class TermsSelected implements OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {

			Log.d("paymentMode", av.getItemAtPosition(pos).toString());

			// Stores the item text itself, so the saved term is whatever string Constant.terms
			// holds at that position.
			terms_Selected = sp_terms.getItemAtPosition(pos).toString();
			System.out.println("the payment mode is :"
					+ sp_payment_mode.getItemIdAtPosition(pos));

		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// PPT listener
	private class PptSelected implements OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> av, View v, int pos, long id) {

			Log.d("paymentMode", av.getItemAtPosition(pos).toString());

			// Like the term, the saved ppt is the raw string from Constant.ppt.
			ppt_Selected = sp_ppt.getItemAtPosition(pos).toString();

		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

}
