/*
 * Edits an existing customer record: the form is filled from extras of the launching Intent, the
 * user changes fields, and the Add button (relabelled Update) validates the input, asks the
 * database handler for a duplicate count and writes the record back. Spinners are preset from the
 * extras by case-insensitive match, and their listeners toggle the individual and corporate panels
 * and the marital-date row. Both date fields open a DatePickerDialog that starts from the shared
 * mYear, mMonth and mDay fields, and each pick overwrites those fields. After a write the form is
 * cleared and a dialog leads to EditCustomer, while the clear button instead offers to finish the
 * activity.
 */
package com.mellebex.customer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Customer;
import com.mellebex.helper.Constant;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UpdateCustomer extends SherlockActivity {

	EditText et_name, et_mob, et_email, et_dob, et_maritalDate, et_address, et_city, et_state
			, et_pincode, et_pan, et_phone_land, et_reference, et_cont_per;
	Button btn_add, btn_clear;
	Spinner spnr_sex, spnr_maritalStatus,spnr_ind_corp;
	AlertDialog.Builder dialog;
	LinearLayout ll_ind,ll_corp;
	/**
	 * Year, zero-based month and day shared by both date pickers. They hold today's date after
	 * onCreate and are overwritten by whichever picker was used last, so each dialog opens at the
	 * last chosen date.
	 */
	public int mYear, mMonth, mDay;
	/**
	 * Row id of the customer being edited, read from the "id" extra. It is passed to the duplicate
	 * check and copied into the record that is written back.
	 */
	int id = 0;
	/**
	 * genderSel and mrgStatus are written by the spinner listeners; UpdatedCustomer reads the
	 * spinners' selected items instead of these strings.
	 */
	String currentDate, genderSel, mrgStatus;
	/**
	 * Today's date as dd/MM/yyyy, shown in the marital-date field until the value from the extras
	 * replaces it.
	 */
	String marital_date = null;
	String IndCorpcustomerSelect=null;

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_customer);

		// The pattern zero-pads day and month, so day 5 of month 3 is formatted as "05/03/…",
		// unlike the unpadded text the date pickers write.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Calendar c_date = Calendar.getInstance();
		mYear = c_date.get(Calendar.YEAR);
		mMonth = c_date.get(Calendar.MONTH);
		mDay = c_date.get(Calendar.DAY_OF_MONTH);
		marital_date = sdf.format(c_date.getTime());
		System.out.println(marital_date);

		et_name = (EditText) findViewById(R.id.et_new_customer_name);
		et_mob = (EditText) findViewById(R.id.et_new_customer_phone);
		et_email = (EditText) findViewById(R.id.et_new_customer_email);
		et_dob = (EditText) findViewById(R.id.et_new_customer_dob);
		et_maritalDate = (EditText) findViewById(R.id.et_new_customer_marital_date);
		et_address = (EditText) findViewById(R.id.et_new_customer_Address);
		et_city = (EditText) findViewById(R.id.et_new_customer_city);
		et_state = (EditText) findViewById(R.id.et_new_customer_state);
		et_pincode = (EditText) findViewById(R.id.et_new_customer_pincode);
		et_pan = (EditText) findViewById(R.id.et_new_customer_pan);
		et_phone_land = (EditText) findViewById(R.id.et_new_customer_landline);
		et_reference = (EditText) findViewById(R.id.et_new_customer_ref);
		et_cont_per = (EditText) findViewById(R.id.et_new_customer_contact_person);

		spnr_sex = (Spinner) findViewById(R.id.spnr_new_customer_sex);
		spnr_maritalStatus = (Spinner) findViewById(R.id.spnr_new_customer_maritalstatus);
		btn_add = (Button) findViewById(R.id.btn_new_customer_Add);
		btn_clear = (Button) findViewById(R.id.btn_new_customer_clear);
		spnr_ind_corp = (Spinner) findViewById(R.id.spnr_new_customer_ind_corp);
		ll_ind = (LinearLayout)findViewById(R.id.ll_new_customer_indv);
		ll_corp = (LinearLayout)findViewById(R.id.ll_new_customer_corp);


		et_maritalDate.setText(marital_date);

		// setting the value of th pojo in the edit box..

		Intent intent = getIntent();
		// Used only to supply the fallback for the "id" extra, which is whatever get_id() returns
		// on a fresh Customer.
		Customer customer = new Customer();
		btn_add.setText("Update");

		String name = intent.getStringExtra("name");
		this.id = intent.getIntExtra("id", customer.get_id());
		String adress = intent.getStringExtra("adress");
		String city = intent.getStringExtra("city");
		String type = intent.getStringExtra("type");
		
		String Dob = intent.getStringExtra("Dob");
		String email = intent.getStringExtra("Email");
		String Gender = intent.getStringExtra("gender");
		// This local variable shadows the marital_date field. Unlike the other extras it is read
		// through getExtras(), which needs the Intent to carry an extras Bundle.
		String marital_date = intent.getExtras().getString("marital_date");
		String marital_status = intent.getStringExtra("marital_status");
		String Pan_num = intent.getStringExtra("PanNum");
		String mob = intent.getStringExtra("phone");
		String phone_land = intent.getStringExtra("phone_land");
		String Pincode = intent.getStringExtra("Pincode");
		String Ref = intent.getStringExtra("ref");
		String State = intent.getStringExtra("state");	
		String contact_person=intent.getStringExtra("contact_person");

		System.out.println("Spinner value " + Gender);
		System.out.println("Spinner value " + marital_status);

		et_name.setText(name);
		et_address.setText(adress);
		et_city.setText(city);
		et_email.setText(email);
		et_dob.setText(Dob);
		et_pan.setText(Pan_num);
		et_mob.setText(mob);
		et_phone_land.setText(phone_land);
		et_pincode.setText(Pincode);
		et_reference.setText(Ref);
		et_state.setText(State);
		// Replaces the today's-date text set earlier with the marital date passed in the extras.
		et_maritalDate.setText(marital_date);
		et_cont_per.setText(contact_person);

		ArrayAdapter<String> genderAda = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
				Constant.gender);
		genderAda.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_sex.setAdapter(genderAda);
		// preset runs before the listener is attached, so the listener sees the preset position as
		// the spinner's current selection.
		preset(spnr_sex, Constant.gender, Gender);
		spnr_sex.setOnItemSelectedListener(new GenderSelected());
		
		ArrayAdapter<String> maritalAdaptor = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.simple_spinnr, Constant.maritalStatus);
		maritalAdaptor.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_maritalStatus.setAdapter(maritalAdaptor);
		preset(spnr_maritalStatus, Constant.maritalStatus, marital_status);
		spnr_maritalStatus.setOnItemSelectedListener(new MaritalStatusSelected());
		
		
		ArrayAdapter<String> spnr_ind_corpada = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.simple_spinnr, Constant.customerInd_corp);
		spnr_ind_corpada.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_ind_corp.setAdapter(spnr_ind_corpada);
		// The "type" extra picks the customer-type entry, and CustomerIndCorpSelected then shows
		// the matching individual or corporate panel.
		preset(spnr_ind_corp, Constant.customerInd_corp, type);
		spnr_ind_corp.setOnItemSelectedListener(new CustomerIndCorpSelected());

		btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String tempName, tempMob, tempEmail, tempAddress, tempPan, tempCity, tempDOB, tempState, tempPinCode,
						tempLandNum, tempMarried, tempRef, tempContPer;

				// Only the name is trimmed. The other values are checked exactly as typed, so a
				// leading space in the email fails the pattern below.
				tempName = et_name.getText().toString().trim();
				tempMob = et_mob.getText().toString();
				tempEmail = et_email.getText().toString();
				tempDOB = et_dob.getText().toString();
				tempLandNum = et_phone_land.getText().toString();
				tempMarried = et_maritalDate.getText().toString();
				tempAddress = et_address.getText().toString();
				tempCity = et_city.getText().toString();
				tempState = et_state.getText().toString();
				tempPinCode = et_pincode.getText().toString();
				tempPan = et_pan.getText().toString();
				tempRef = et_reference.getText().toString();
				tempContPer = et_cont_per.getText().toString();

				// The checks run in order and only the first failing one shows a dialog. Nothing
				// is saved unless every check passes.
				if (tempName.length() == 0 || tempMob.length() == 0 || tempEmail.length() == 0) {

					AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCustomer.this);
					builder.setTitle("SAIBA CRM").setMessage("Name,Mobile and Email is required.")
							.setPositiveButton("OK", null).create().show();
				}

				else if (!tempEmail.matches(
						"[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCustomer.this);
					builder.setTitle("SAIBA CRM").setMessage("Please enter a valid email ID")
							.setIcon(R.drawable.ic_action_warning).setPositiveButton("OK", null).create().show();

				}

				else if ((tempMob.length() >= 1 && tempMob.length() <= 9) == true) {

					// An empty mobile field was already caught above, so only lengths of 1 to 9
					// are refused here. For example, "98765" (length 5) is rejected, while any
					// 10-character entry goes on. Length counts every character, not only digits.
					AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCustomer.this);
					builder.setIcon(R.drawable.ic_action_warning).setTitle("SAIBA CRM")
							.setMessage("Please enter the valid mobile number").setPositiveButton("OK", null).create()
							.show();

				} else {

					SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
					System.out.println("Abc :" + tempName + "/" + tempAddress + "/" + tempPan);
					// The count comes from the handler for the name, mobile, email and this
					// record's id. Zero saves at once; any other value asks the user first.
					int countt = db.getDuplicateUpdation(tempName, tempMob, tempEmail,id);
					System.out.println(countt);
					if (countt == 0) {

						UpdatedCustomer();

					} else {

						AlertDialog.Builder alertDialog = new AlertDialog.Builder(UpdateCustomer.this);
						alertDialog.setTitle("Alert");
						alertDialog.setMessage("Customer already exist.\nDo you want to register duplicate entry?");
						alertDialog.setIcon(R.drawable.ic_action_warning);
						alertDialog.setPositiveButton("YES", new AlertDialog.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// YES saves through the same path as a zero count.
								UpdatedCustomer();
							}
						});
						alertDialog.setNegativeButton("NO", new AlertDialog.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// NO saves nothing and puts focus back on the email field for
								// editing.
								et_email.requestFocus();
								dialog.cancel();
							}
						});
						AlertDialog alert = alertDialog.create();
						alert.show();
					}

				}

			}
		});

		et_dob.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens at the shared date fields, so after a marital date has been picked this
				// dialog also starts on that date.
				new DatePickerDialog(UpdateCustomer.this, mDobsetListner, mYear, mMonth, mDay).show();
			}
		});

		et_maritalDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				new DatePickerDialog(UpdateCustomer.this, mDateSetListener, mYear, mMonth, mDay).show();
			}

		});

		// This button offers to leave the screen. YES finishes the activity without saving, and
		// because the dialog is not cancelable the user must choose YES or NO.
		btn_clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(UpdateCustomer.this);

				// set title
				alertDialogBuilder.setTitle("Alert");

				// set dialog message
				alertDialogBuilder.setMessage("Do you want to Exit?").setCancelable(false)
						.setPositiveButton("YES", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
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
	 * Builds a Customer from the widgets' current contents and writes it with Update_Customer.
	 * Every field is read before clear_list runs, because clearing first would store blank text
	 * and the position-0 spinner items.
	 */
	public void UpdatedCustomer() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());

		Customer pojo = new Customer();
		// Carries the id from the extras, so the written record refers to the customer that was
		// opened.
		pojo._id = this.id;
		pojo.city = et_city.getText().toString();
		pojo.name = et_name.getText().toString().trim();
		pojo.address = et_address.getText().toString();
		pojo.dob = et_dob.getText().toString();
		pojo.email = et_email.getText().toString();
		pojo.maritalDate = et_maritalDate.getText().toString();
		pojo.panNum = et_pan.getText().toString();
		pojo.phone = et_mob.getText().toString();
		pojo.pinCode = et_pincode.getText().toString();
		pojo.ref = et_reference.getText().toString();
		pojo.state = et_state.getText().toString();
		pojo.maritalDate = et_maritalDate.getText().toString();
		// Spinner text is stored exactly as listed, which is what preset matches against, ignoring
		// case, when this screen is opened again.
		pojo.maritalStatus = spnr_maritalStatus.getSelectedItem().toString();
		pojo.gender = spnr_sex.getSelectedItem().toString();
		pojo.phone_land = et_phone_land.getText().toString();
		pojo.contact_person=et_cont_per.getText().toString();
		pojo.custType = spnr_ind_corp.getSelectedItem().toString();

		// The setters receive the same values as the direct field assignments above.
		pojo.setCustType(spnr_ind_corp.getSelectedItem().toString());
		pojo.setCity(et_city.getText().toString());
		pojo.setName(et_name.getText().toString().trim());
		pojo.setAddress(et_address.getText().toString());
		pojo.setDob(et_dob.getText().toString());
		pojo.setEmail(et_email.getText().toString());
		pojo.setMaritalDate(et_maritalDate.getText().toString());
		pojo.setPanNum(et_pan.getText().toString());
		pojo.setPhone(et_mob.getText().toString());
		pojo.setPinCode(et_pincode.getText().toString());
		pojo.setRef(et_reference.getText().toString());
		pojo.setState(et_state.getText().toString());
		pojo.setGender(spnr_sex.getSelectedItem().toString());
		pojo.setMaritalStatus(spnr_maritalStatus.getSelectedItem().toString());
		pojo.setPhone_land(et_phone_land.getText().toString());
		pojo.setContact_person(et_cont_per.getText().toString());

		System.out.println(et_city.getText());
		System.out.println("The spinner updated value of gender is: " + spnr_sex.getSelectedItem().toString());
		System.out.println(
				"The Spinner updated value of marital_status is: " + spnr_maritalStatus.getSelectedItem().toString());
		db.Update_Customer(pojo);		

		// The form is cleared before the dialog appears, so it is empty behind it. The
		// marital-date field is not among the fields cleared.
		clear_list();
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(UpdateCustomer.this);
		alertDialog.setTitle("SAIBA CRM");
		// Not cancelable, so the only way out is OK, which starts EditCustomer. This activity is
		// not finished at that point.
		alertDialog.setCancelable(false);

		alertDialog.setMessage("Customer information has been updated successfully");
		// On pressing OK, go back to the customer list
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {

				Intent intent = new Intent(UpdateCustomer.this, EditCustomer.class);
				startActivity(intent);

			}
		});

		alertDialog.create();
		alertDialog.show();

	}

	/**
	 * Selects the entry that matches the stored value, ignoring case; no match leaves position 0.
	 */
	private void preset(Spinner spinner, String[] items, String value) {
		// Every match calls setSelection, so if entries differ only in case the last matching one
		// wins. A null value never matches, because equalsIgnoreCase returns false for null.
		for (int i = 0; i < items.length; i++) {
			if (items[i].equalsIgnoreCase(value)) {
				spinner.setSelection(i);
			}
		}
	}

	private void clear_list() {
		et_name.setText("");

		// Returns all three spinners to their first entry, the same position a non-matching preset
		// leaves.
		spnr_ind_corp.setSelection(0);
		spnr_sex.setSelection(0);
		spnr_maritalStatus.setSelection(0);

		et_dob.setText("");
		et_cont_per.setText("");
		et_pan.setText("");
		et_reference.setText("");
		et_mob.setText("");
		et_phone_land.setText("");
		et_email.setText("");
		et_address.setText("");
		et_city.setText("");
		et_state.setText("");
		et_pincode.setText("");

	}
	
	/**
	 * Swaps the two customer-type panels, where 8 and 0 are the values of View.GONE and
	 * View.VISIBLE. Position 0 shows ll_ind and hides ll_corp, position 1 does the reverse, and
	 * any other position changes nothing. Each check changes a panel only when its visibility
	 * differs.
	 */
	private class CustomerIndCorpSelected implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
			switch (position) {
			case 0:
				if(ll_ind.getVisibility()==8){
					ll_ind.setVisibility(0);	
				}
				if(ll_corp.getVisibility()==0){
					ll_corp.setVisibility(8);
				}
				IndCorpcustomerSelect="Indvidual";
				break;
			case 1:
				if(ll_corp.getVisibility()==8){
					ll_corp.setVisibility(0);
				}
				if(ll_ind.getVisibility()==0){
					ll_ind.setVisibility(8);	
				}
				IndCorpcustomerSelect="Corporate";
				break;
			default:
				break;
			}
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
			
		}
		
	}
	
	/**
	 * Maps the position to a label in genderSel. Position 0 gives an empty string, positions 1 and
	 * 2 give fixed labels, and any other position leaves the previous value.
	 */
	private class GenderSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {

			switch (position) {

			case 0:
				genderSel = "";
				break;

			case 1:
				genderSel = "Male";
				break;
			case 2:
				genderSel = "Female";
				break;
			default:
				break;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	private class MaritalStatusSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
			// The row is looked up on each selection. Only position 2 shows the marital-date row;
			// positions 0 and 1 hide it.
			LinearLayout ll_mar = (LinearLayout) findViewById(R.id.ll_new_customer_marital_date);

			switch (position) {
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
			default:
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Writes day/month/year without zero padding and adds 1 to the zero-based month. For example,
	 * day 5, monthOfYear 2 and year Y give "5/3/Y", while the onCreate default for the same day is
	 * "05/03/Y".
	 */
	final DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_maritalDate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/")
					.append(mYear));
		}

	};

	/**
	 * Works like the marital-date listener but fills the date of birth. Both listeners write the
	 * shared fields, so each picker opens on the date the other one last set.
	 */
	final DatePickerDialog.OnDateSetListener mDobsetListner = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_dob.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));
		}

	};

}
