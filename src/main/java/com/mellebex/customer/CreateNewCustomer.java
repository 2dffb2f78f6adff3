/*
 * Runs a form for entering a new customer and storing it through SaibaDatabaseHandler. onCreate
 * binds the views, fills three spinners from Constant arrays and wires the date pickers and
 * buttons. The spinner listeners write the chosen gender, marital status and customer type into
 * fields, and they show or hide the matching layout sections. Pressing Add reads every text field,
 * checks the required fields, then the email and then the mobile, and asks the database whether
 * the customer already exists before calling addCustomer. After a successful save, Clear resets
 * the form.
 */
package com.mellebex.customer;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Customer;
import com.mellebex.helper.Constant;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CreateNewCustomer extends SherlockActivity {
	Spinner spnr_sex, spnr_maritalStatus, spnr_custType,spnr_ind_corp;
	LinearLayout ll_corp, ll_ind;

	EditText et_name, et_mob, et_phone, et_email, et_dob, et_maritalDate,
			et_address, et_city, et_state, et_pincode, et_pan, et_reference,et_contact_person;
	Button btn_add, btn_clear;
	String currentDate = null;
	/**
	 * Both date pickers share this year/month/day state, so each picker opens at the date last
	 * chosen in either one; onCreate seeds it with today's date.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * These hold the strings passed into Customer for gender, marital status and customer type;
	 * each stays null until its spinner's selection callback first runs.
	 */
	String mrgStatus = null;
	String genderSel = null;
	String IndCorpcustomerSelect = null;
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	Calendar c = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_customer);

		// Calendar.MONTH is zero-based, matching what DatePickerDialog expects, so mMonth is
		// stored unshifted and only shifted when displayed.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		currentDate = sdf.format(c.getTime());

		et_name = (EditText) findViewById(R.id.et_new_customer_name);
		et_mob = (EditText) findViewById(R.id.et_new_customer_phone);
		et_phone = (EditText) findViewById(R.id.et_new_customer_landline);
		et_email = (EditText) findViewById(R.id.et_new_customer_email);
		et_dob = (EditText) findViewById(R.id.et_new_customer_dob);
		et_maritalDate = (EditText) findViewById(R.id.et_new_customer_marital_date);
		et_address = (EditText) findViewById(R.id.et_new_customer_Address);
		et_city = (EditText) findViewById(R.id.et_new_customer_city);
		et_state = (EditText) findViewById(R.id.et_new_customer_state);
		et_pincode = (EditText) findViewById(R.id.et_new_customer_pincode);
		et_pan = (EditText) findViewById(R.id.et_new_customer_pan);
		et_reference = (EditText) findViewById(R.id.et_new_customer_ref);
		et_contact_person=(EditText) findViewById(R.id.et_new_customer_contact_person);
		spnr_sex = (Spinner) findViewById(R.id.spnr_new_customer_sex);
		spnr_maritalStatus = (Spinner) findViewById(R.id.spnr_new_customer_maritalstatus);
		spnr_ind_corp = (Spinner) findViewById(R.id.spnr_new_customer_ind_corp);
		btn_add = (Button) findViewById(R.id.btn_new_customer_Add);
		btn_clear = (Button) findViewById(R.id.btn_new_customer_clear);
		ll_ind = (LinearLayout) findViewById(R.id.ll_new_customer_indv);
		ll_corp = (LinearLayout) findViewById(R.id.ll_new_customer_corp);

		// The order of each Constant array sets the spinner positions, and the listener switches
		// below map those positions to stored values.
		ArrayAdapter<String> genderAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.gender);
		genderAda.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_sex.setAdapter(genderAda);
		spnr_sex.setOnItemSelectedListener(new SexSelected());

		ArrayAdapter<String> maritalAdaptor = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr,
				Constant.maritalStatus);
		maritalAdaptor.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_maritalStatus.setAdapter(maritalAdaptor);
		spnr_maritalStatus.setOnItemSelectedListener(new MaritalStatusSelected());

		ArrayAdapter<String> spnr_ind_corpada1 = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.customerInd_corp);
		spnr_ind_corpada1.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_ind_corp.setAdapter(spnr_ind_corpada1);
		spnr_ind_corp.setOnItemSelectedListener(new CustomerIndCorpSelected());

		// The DatePickerDialog is created on each click, so it reads dobDateSetListener at click
		// time, after the field is assigned below.
		et_dob.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(CreateNewCustomer.this, dobDateSetListener,
						mYear, mMonth, mDay).show();
			}
		});
		// Assigning this after registering the click listener still works, because no dialog can
		// be opened until onCreate has returned.
		dobDateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
				// monthOfYear is zero-based, so one is added and no zero padding is applied; for
				// example, day 5 in month 0 of year Y displays as "5/1/Y".
				et_dob.setText(new StringBuilder().append(mDay).append("/")
						.append(mMonth + 1).append("/").append(mYear));
			}
		};
		et_maritalDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// This uses mDateSetListener, which is set at field initialisation, so the picked
				// date goes into et_maritalDate instead of et_dob.
				new DatePickerDialog(CreateNewCustomer.this, mDateSetListener,
						mYear, mMonth, mDay).show();
			}
		});
		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the name is trimmed, so a name made only of spaces fails the required
				// check, while spaces in mobile or email count as content.
				final String tempName = et_name.getText().toString().trim();
				final String tempMob = et_mob.getText().toString();
				final String tempEmail = et_email.getText().toString();
				final String tempdob = et_dob.getText().toString();
				final String tempPhone = et_phone.getText().toString();
				final String tempmaritalDate = et_maritalDate.getText()
						.toString();
				final String tempAddress = et_address.getText().toString();
				final String tempCity = et_city.getText().toString();
				final String tempState = et_state.getText().toString();
				final String tempPincode = et_pincode.getText().toString();
				final String tempPan = et_pan.getText().toString();
				final String tempRef = et_reference.getText().toString();
				final String tempContPer = et_contact_person.getText().toString();
				// The checks run in a fixed order: required fields, then email format, then mobile
				// length, then the duplicate lookup. Only the first failure is reported, each in
				// its own dialog.
				if (tempName.length() != 0 && tempMob.length() != 0
						&& tempEmail.length() != 0) {
					if (tempEmail.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
						// An empty mobile was already rejected above, so this rejects lengths 1 to
						// 9 and lets 10 or more characters through. For example, "98765" (length
						// 5) shows the dialog.
						if (tempMob.length() >= 1
								&& tempMob.length() <= 9) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									CreateNewCustomer.this)
									.setTitle("SAIBA CRM")
									.setMessage(
											"Please enter the valid mobile number")
									.setPositiveButton(
											"OK",
											null);
							builder.create().show();
						} else {
							SaibaDatabaseHandler db = new SaibaDatabaseHandler(
									getApplicationContext());
							System.out.println("Abc :" + tempName + "/"
									+ tempAddress + "/" + tempPan);
							// Any nonzero count from the name, mobile and email lookup sends the
							// flow to the confirmation dialog instead of saving at once.
							int countt = db.getDuplicateCustomer(tempName, tempMob, tempEmail);
							System.out.println(countt);
							if (countt == 0) {
								// Customer takes its arguments in a fixed order; the
								// spinner-derived fields may still be null or empty strings here.
								boolean saved = db.addCustomer(new Customer(tempName,
										genderSel, IndCorpcustomerSelect, tempdob,
										mrgStatus, tempmaritalDate, tempMob,
										tempPhone, tempEmail, tempAddress,
										tempCity, tempState, tempPincode,
										tempPan, tempRef, tempContPer));
								new AlertDialog.Builder(
										CreateNewCustomer.this)
								.setTitle("SAIBA CRM")
								.setMessage(saved ?
										"Customer information has been saved" : "Customer information could not be saved")
								.setPositiveButton("OK", null).create()
								.show();
									System.out.println("Print It");
									// The form is cleared only when addCustomer reports success,
									// so a failed save leaves the input in place to retry.
									if (saved) {

										Clear();
									}
								
							} else {
								// YES saves the duplicate anyway. The negative button, labelled
								// OK, saves nothing and moves focus back to the email field.
								AlertDialog.Builder alertDialog = new AlertDialog.Builder(
										CreateNewCustomer.this);
								alertDialog.setTitle("SAIBA CRM");
								alertDialog
										.setMessage("Customer already exist.\nDo you want to register duplicate entry?");
								alertDialog.setPositiveButton(
										"YES",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												// The handler is created again inside the callback;
												// the captured final temp values keep the data as it
												// was when Add was pressed.
												final SaibaDatabaseHandler db = new SaibaDatabaseHandler(
														getApplicationContext());
												boolean saved = db.addCustomer(new Customer(
														tempName, genderSel,
														IndCorpcustomerSelect, tempdob,
														mrgStatus,
														tempmaritalDate,
														tempMob, tempPhone,
														tempEmail,
														tempAddress,
														tempCity,
														tempState,
														tempPincode,
														tempPan, tempRef, tempContPer));
												new AlertDialog.Builder(
														CreateNewCustomer.this)
														.setTitle("SAIBA CRM")
														.setMessage(saved ?
																"Customer information has been saved" : "Customer information could not be saved")
														.setPositiveButton(
																"OK",
																null)
														.create().show();
													if (saved) {
														Toast.makeText(
																getApplicationContext(),
																"Added Successfully",
																Toast.LENGTH_SHORT)
																.show();
														Clear();
													}
											}
										});
								alertDialog.setNegativeButton(
										"OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												et_email.requestFocus();
												dialog.cancel();
											}
										});
								alertDialog.show();
							}
						}
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								CreateNewCustomer.this)
								.setTitle("SAIBA CRM")
								.setMessage(
										"Please enter a valid email ID")
								.setPositiveButton(
										"OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int id) {
												et_email.requestFocus();
											}
										});
						builder.create();
						builder.show();
					}							
						}
				 else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							CreateNewCustomer.this)
							.setTitle("SAIBA CRM")
							.setMessage(
									"Name,Mobile and Email is required")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int id) {
											et_mob.requestFocus();
										}
									});
					builder.create();
					builder.show();
				}
			}
		});
		// This button does not clear the form. It shows a non-cancelable confirmation, and YES
		// finishes the activity.
		btn_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						CreateNewCustomer.this);
				alertDialogBuilder.setTitle("Alert");
				alertDialogBuilder.setMessage("Do you want to Exit?");
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder
						.setPositiveButton("YES",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										finish();
									}
								})
						.setNegativeButton("NO",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});

	}

	/**
	 * Like the DOB listener, this overwrites the shared mYear/mMonth/mDay, so the next DOB picker
	 * opens on the marital date.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_maritalDate.setText(new StringBuilder().append(mDay).append("/")
					.append(mMonth + 1).append("/").append(mYear));
		}
	};
	private DatePickerDialog.OnDateSetListener dobDateSetListener;

	/** Gender spinner listener **/
	private class SexSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Only positions 0 to 2 are handled; position 0 stores an empty string rather than
			// null.
			switch (arg2) {
			case 0:
				genderSel = "";
				break;
			case 1:
				genderSel = "Male";
				break;
			case 2:
				genderSel = "female";
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	/** Marital spinner listener **/
	private class MaritalStatusSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The marital date row is found on every selection. It shows only for position 2
			// ("married") and is hidden otherwise.
			LinearLayout ll_mar = (LinearLayout) findViewById(R.id.ll_new_customer_marital_date);
			switch (arg2) {
			case 0:
				ll_mar.setVisibility(View.GONE);
				mrgStatus = "";
				break;
			case 1:
				ll_mar.setVisibility(View.GONE);
				mrgStatus = "unmarried";
				break;
			case 2:
				ll_mar.setVisibility(View.VISIBLE);
				mrgStatus = "married";
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}

	}

	/** Customer individual or corporat listener **/
	private class CustomerIndCorpSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Position 0 shows the individual section and hides the corporate one, and position 1
			// does the reverse. Each visibility check changes a view only when it is in the
			// opposite state.
			switch (arg2) {
			case 0: 
				if (ll_ind.getVisibility() == View.GONE) {
					ll_ind.setVisibility(View.VISIBLE);
				}
				if (ll_corp.getVisibility() == View.VISIBLE) {
					ll_corp.setVisibility(View.GONE);
				}
				IndCorpcustomerSelect="Indvidual";
				break;			
			case 1: 
				if (ll_corp.getVisibility() == View.GONE) {
					ll_corp.setVisibility(View.VISIBLE);
				}
				if (ll_ind.getVisibility() == View.VISIBLE) {
					ll_ind.setVisibility(View.GONE);
				}
				IndCorpcustomerSelect="Corporate";
				break;	
			}
		}

		
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
		
	}

	/**
	 * Resets every text field and puts each spinner back to position 0. When that changes a
	 * spinner's position, its listener runs again and restores the default value and section
	 * visibility.
	 */
	public void Clear() {
		et_name.setText("");
		et_mob.setText("");
		et_email.setText("");
		et_phone.setText("");
		et_dob.setText("");
		et_maritalDate.setText("");
		et_address.setText("");
		et_city.setText("");
		et_state.setText("");
		et_pincode.setText("");
		et_pan.setText("");
		et_reference.setText("");
		et_contact_person.setText("");
		spnr_sex.setSelection(0);
		spnr_maritalStatus.setSelection(0);
		spnr_ind_corp.setSelection(0);
	}

}
