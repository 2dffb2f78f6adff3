/*
 * Records a new non-life insurance policy for a customer, then writes it to the local database
 * through SaibaDatabaseHandler. At start-up, parallel name and id lists are loaded for customers,
 * insurers, policy names and policy types, and the customer, insurer and policy-type spinners are
 * backed by their name lists. Spinner listeners copy the chosen id or display text into fields
 * that the add button later reads. The add handler rejects a customer and policy-type pair that
 * already exists and checks the fields of the chosen type. It then calls expiry_date_format, which
 * sets newFormat_exp, before addingPolicy, which writes a master row and a type-specific detail
 * row under one shared control number.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Customer;
import com.mellebex.db.Engg;
import com.mellebex.db.Fire;
import com.mellebex.db.Gene_Master;
import com.mellebex.db.Insurar;
import com.mellebex.db.Mediclaim;
import com.mellebex.db.Motor;
import com.mellebex.db.PolicyName;
import com.mellebex.db.PolicyType;
import com.mellebex.helper.Constant;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * All state lives in activity fields that the listeners and the add handler share, so the values
 * in use are whatever the spinner and date callbacks last wrote.
 */
@SuppressLint("SimpleDateFormat")
public class Non_Life_Policy extends SherlockActivity {

	/**
	 * These ids are copied from the parallel id lists when a spinner reports a selection, and they
	 * stay 0 until that first callback. The add handler treats policyTypeIDSelected as 1, 2, 3, 5
	 * or 6; any other value saves nothing.
	 */
	int custCodeSelected = 0, insurarCodeSelected = 0, policyTypeIDSelected = 0,
			vehicleTypeIdSelected = 0;
	Spinner spnr_custName, spnr_insurarName, spnr_policyType, spnr_premiumPType,
			spnr_MvehicleType, spnr_motor_ncb, spnr_mediclaim, spnr_mediclaim_type,
			spnr_mediclaim_gender, spnr_med_relation;
	LinearLayout ll_motor, ll_fire, ll_engg, ll_misc, ll_mediclaim,
			ll_cust_code, ll_med_relation, ll_med_status;
	TableRow tr_mediclaim_status;
	EditText et_policyNum, et_Mregnumber, et_Mmodel, et_Mmake, et_MyearofManf,
			et_MengineNum, et_MchassisNum, et_MPremiumAmt, et_FaddOnCover,
			et_MRTO, et_FindustType, et_rateriskCode, et_FsumInsured, et_esum_insured,
			et_epolicy_type, et_misc_policy_type, et_misc_sum_insured, et_med_name,
			et_med_age, et_policyName, et_expiryDate, et_cust_code, et_med_sum_insured;
	Button add_policy, clear_data;

	/**
	 * Each name list is filled in step with its id list, so index i of custName belongs to index i
	 * of custID. The spinner position picks from both lists, and that pairing only holds while
	 * both lists are filled together.
	 */
	ArrayList<String> custName = null, insurarName = null, policyName = null,
			policyType = null;
	ArrayList<Integer> custID = null, insurarCode = null, policyrCode = null,
			policyTypeID = null;
	/**
	 * These start at today's date and are then overwritten by the expiry picker callback; the
	 * picker itself is always reopened from myear1, mMonth1 and mDay1, not from these.
	 */
	@SuppressLint("SimpleDateFormat")
	public int mYear, mMonth, mDay;;
	/**
	 * date holds the most recently parsed expiry date, and date2 holds the start of the current
	 * day, which is the lower bound for a picked expiry.
	 */
	Date date = null, date2 = null, dates = null;
	/**
	 * sdf builds the dd/MM/yyyy creation date stored on the master row. sdf1 is the dd-MM-yyyy
	 * form shown in the expiry field and parsed back from it.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

	/**
	 * expDate is the default expiry text, one year ahead. newFormat_exp is only set by
	 * expiry_date_format and is null until that first runs.
	 */
	String currentDate = null, bck_date, expDate, newFormat_exp, medTypeSelected;
	String medGenderSelected = null, medRelationSelected = null, motorNcbSelected;
	String db_exp_date = null;
	/**
	 * All three calendars are created when the activity object is built, so they hold the same
	 * moment. Only c_exp is later moved forward.
	 */
	Calendar c = Calendar.getInstance();
	Calendar c_exp = Calendar.getInstance();
	Calendar c_back = Calendar.getInstance();
	String vehicles_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.non_lifepolicy_entry);

		custName = new ArrayList<String>();
		custID = new ArrayList<Integer>();
		insurarName = new ArrayList<String>();
		insurarCode = new ArrayList<Integer>();

		policyName = new ArrayList<String>();
		policyrCode = new ArrayList<Integer>();
		policyType = new ArrayList<String>();
		policyTypeID = new ArrayList<Integer>();

		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// The picker seed is read before c_exp is pushed a year ahead, so the dialog opens on
		// today even though the field shows next year's date.
		myear1 = c_exp.get(Calendar.YEAR);
		mMonth1 = c_exp.get(Calendar.MONTH);
		mDay1 = c_exp.get(Calendar.DAY_OF_MONTH);

		myear2 = c_back.get(Calendar.YEAR);
		mMonth2 = c_back.get(Calendar.MONTH);
		mDay2 = c_back.get(Calendar.DAY_OF_MONTH);
		// Add one year to current date
		c_exp.add(Calendar.YEAR, 1);

		// currentDate uses slashes while the expiry text uses dashes, so the two dates reach the
		// database in different shapes.
		currentDate = sdf.format(c.getTime());
		// Formatting to day precision and parsing back at the try block below gives midnight of
		// today. A picked date, which also parses to midnight, then counts as not before it when
		// it is today.
		bck_date = sdf1.format(c_back.getTime());
		expDate = sdf1.format(c_exp.getTime());
		System.out.println(expDate);
		System.out.println("the back date is: " + bck_date);

		/** Getting data for spinner */
		getCustInfo();
		// The loaders append to lists that must already exist from the lines above, and they must
		// finish before the adapters at the end of onCreate wrap those lists.
		getInsurarInfo();
		getPolicyName();
		getPolicyType();

		/** Registering the EditText ID */
		et_policyNum = (EditText) findViewById(R.id.et_nonlife_policy_no);
		et_policyName = (EditText) findViewById(R.id.et_nonlife_policy_name);
		et_expiryDate = (EditText) findViewById(R.id.et_nonlife_expiry_date);
		// The default expiry is in the dd-MM-yyyy form that expiry_date_format expects to parse.
		et_expiryDate.setText(expDate);

		et_Mregnumber = (EditText) findViewById(R.id.et_motor_registration_no);
		et_Mmodel = (EditText) findViewById(R.id.et_motor_model);
		et_Mmake = (EditText) findViewById(R.id.et_motor_make);
		et_MyearofManf = (EditText) findViewById(R.id.et_motor_year_of_manufacturing);
		et_MengineNum = (EditText) findViewById(R.id.et_motor_engine_no);
		et_MchassisNum = (EditText) findViewById(R.id.et_motor_chassis_no);
		et_MRTO = (EditText) findViewById(R.id.et_motor_rto);
		et_MPremiumAmt = (EditText) findViewById(R.id.et_motor_premium_amount);

		et_FindustType = (EditText) findViewById(R.id.et_fire_type_of_industyr);
		et_rateriskCode = (EditText) findViewById(R.id.et_fire_risk_rate_code);
		et_FsumInsured = (EditText) findViewById(R.id.et_fire_sum_insured);
		et_FaddOnCover = (EditText) findViewById(R.id.et_fire_add_on_cover);

		et_epolicy_type = (EditText) findViewById(R.id.et_engineering_type_of_policy);
		et_esum_insured = (EditText) findViewById(R.id.et_engineering_sum_insured);

		et_misc_policy_type = (EditText) findViewById(R.id.et_miscellaneous_type_of_policy);
		et_misc_sum_insured = (EditText) findViewById(R.id.et_miscellaneous_sum_insured);

		et_med_name = (EditText) findViewById(R.id.et_mediclaim_name);
		et_med_age = (EditText) findViewById(R.id.et_mediclaim_age);
		et_med_sum_insured = (EditText) findViewById(R.id.et_mediclaim_sum_insured);
		et_cust_code = (EditText) findViewById(R.id.et_nonlife_cust_code);

		/** Button Entry */
		add_policy = (Button) findViewById(R.id.btn_new_non_life_Add);
		clear_data = (Button) findViewById(R.id.btn_new_non_life_clear);

		/** Spinner Entry */
		spnr_motor_ncb = (Spinner) findViewById(R.id.spnr_motor_ncb);
		spnr_custName = (Spinner) findViewById(R.id.spnr_nonlife_cust_name);
		spnr_insurarName = (Spinner) findViewById(R.id.spnr_nonlife_insurer_name);
		spnr_policyType = (Spinner) findViewById(R.id.spnr_nonlife_type_of_policy);
		spnr_MvehicleType = (Spinner) findViewById(R.id.spnr_motor_type_of_vehicle);
		spnr_mediclaim_gender = (Spinner) findViewById(R.id.spnr_mediclaim_gender);
		spnr_mediclaim_type = (Spinner) findViewById(R.id.spnr_mediclaim_type);
		spnr_med_relation = (Spinner) findViewById(R.id.spnr_mediclaim_relation);

		/** LinearLayout Entry */
		ll_motor = (LinearLayout) findViewById(R.id.ll_nonlife_moterlayout);
		ll_fire = (LinearLayout) findViewById(R.id.ll_nonlife_firelayout);
		ll_engg = (LinearLayout) findViewById(R.id.ll_nonlife_engglayout);
		ll_misc = (LinearLayout) findViewById(R.id.ll_nonlife_misclayout);
		ll_mediclaim = (LinearLayout) findViewById(R.id.ll_nonlife_mediclaimlayout);
		ll_cust_code = (LinearLayout) findViewById(R.id.ll_nonlife_cust_code);
		ll_med_relation = (LinearLayout) findViewById(R.id.ll_med_relation);

		// Tapping the expiry field opens a DatePickerDialog whose result goes through
		// expiryDateSetListener, where past dates are rejected.
		et_expiryDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DatePickerDialog(Non_Life_Policy.this,
						expiryDateSetListener, myear1, mMonth1, mDay1).show();

			}
		});

		// The parse result in date2 is compared against every picked expiry date.
		try {
			date2 = sdf1.parse(bck_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		/** Add Button Function */
		add_policy.setOnClickListener(new View.OnClickListener() {
			// All fields are read on every click whatever the policy type, but only the fields of
			// the selected type are checked below.
			public void onClick(View v) {
				/****************************************************************************************************
				 * Motor Value
				 ****************************************************************************************************/
				String tempPolicyNum = et_policyNum.getText().toString();
				String tempPolicyName = et_policyName.getText().toString();
				String tempExpiryDate = et_expiryDate.getText().toString();
				String tempRegDate = et_Mregnumber.getText().toString();
				String tempModel = et_Mmodel.getText().toString();
				String tempMake = et_Mmake.getText().toString();
				String tempYearMan = et_MyearofManf.getText().toString();
				String tempEnginenum = et_MengineNum.getText().toString();
				String tempChassisnum = et_MchassisNum.getText().toString();
				String tempPreAmount = et_MPremiumAmt.getText().toString();
				String tempRTO = et_MRTO.getText().toString();

				/****************************************************************************************************
				 * Fire Value
				 ****************************************************************************************************/
				String tempFireTypeIndustry = et_FindustType.getText().toString();
				String tempFireRiskRateCode = et_rateriskCode.getText().toString();
				String tempFireSumInsured = et_FsumInsured.getText().toString();
				String tempFireAddOnCover = et_FaddOnCover.getText().toString();

				/**
				 * Engg value
				 */
				String tempEngTypePolicy = et_epolicy_type.getText().toString();
				String tempEngSumInsure = et_esum_insured.getText().toString();

				/****************************************************************************************************
				 * Miscellaneous value
				 ****************************************************************************************************/
				String tempMiscTypePolicy = et_misc_policy_type.getText()
						.toString();
				String tempMiscSumInsured = et_misc_sum_insured.getText().toString();

				/****************************************************************************************************
				 * Mediclaim Value
				 ****************************************************************************************************/
				String tempMediclaimName = et_med_name.getText().toString();
				String tempMediclaimAge = et_med_age.getText().toString();
				String tempMediclaimSumInsured = et_med_sum_insured.getText().toString();

				// A fresh handler is opened on each click, only to run the duplicate check.
				SaibaDatabaseHandler db = new SaibaDatabaseHandler(
						getApplicationContext());
				// A nonzero count for this customer and policy-type pair blocks the add for every
				// type and shows the 'already taken' message instead.
				int count_policy = db.getDuplicatePolicy(custCodeSelected,
						policyTypeIDSelected);
				if (count_policy == 0) {
					// Type ids 1, 2, 3, 5 and 6 lead to the motor, fire, mediclaim, engineering
					// and miscellaneous checks. Any other id, such as 4, ends the click with no
					// save and no message.
					if (policyTypeIDSelected == 1) {
						/****************************************************************************************************
						 * Motor Value
						 ****************************************************************************************************/

						if (tempChassisnum.length() >= 1
								&& tempPolicyNum.length() >= 1
								&& tempPolicyName.length() >= 1
								&& tempExpiryDate.length() >= 1
								&& tempRegDate.length() >= 1
								&& tempModel.length() >= 1
								&& tempMake.length() >= 1
								&& tempYearMan.length() >= 1
								&& tempEnginenum.length() >= 1
								&& tempPreAmount.length() >= 1
								&& tempRTO.length() >= 1) {
							// expiry_date_format must come first because addingPolicy reads the
							// newFormat_exp value it sets; clear_motor runs last so addingPolicy
							// can still read the field texts.
							expiry_date_format();
							addingPolicy();
							clear_motor();
						} else {
							new AlertDialog.Builder(Non_Life_Policy.this)
									.setTitle("SAIBA CARM")
									.setMessage("All fields are required")
									.setPositiveButton("OK", null).show();
						}

					} else if (policyTypeIDSelected == 2) {
						if (tempPolicyNum.length() >= 1
								&& tempPolicyName.length() >= 1
								&& tempExpiryDate.length() >= 1
								&& tempFireTypeIndustry.length() >= 1
								&& tempFireRiskRateCode.length() >= 1
								&& tempFireSumInsured.length() >= 1
								&& tempFireAddOnCover.length() >= 1) {

							expiry_date_format();
							addingPolicy();
							clear_fire();
						} else {
							new AlertDialog.Builder(Non_Life_Policy.this)
									.setTitle("SAIBA CARM")
									.setMessage("All fields are required")
									.setPositiveButton("OK", null).show();
						}

					} else if (policyTypeIDSelected == 3) {
						System.out.println("policy_type is: "
								+ policyTypeIDSelected);
						if (tempPolicyNum.length() >= 1
								&& tempPolicyName.length() >= 1
								&& tempExpiryDate.length() >= 1
								&& tempMediclaimAge.length() >= 1
								&& tempMediclaimName.length() >= 1
								&& tempMediclaimSumInsured.length() >= 1) {

							// The individual branch also clears the policy number and name, while
							// the floater branch clears only the member fields and leaves the
							// number and name on screen.
							if (medTypeSelected == "Indvidual") {
								expiry_date_format();
								addingPolicy();
								clear_mediclaim_ind();
							} else if (medTypeSelected == "Floater") {
								expiry_date_format();
								addingPolicy();
								clear_mediclaim_float();
							}

						} else {
							new AlertDialog.Builder(Non_Life_Policy.this)
									.setTitle("SAIBA CARM")
									.setMessage("All fields are required")
									.setPositiveButton("OK", null).show();
						}
					} else if (policyTypeIDSelected == 5) {
						if (tempPolicyNum.length() >= 1
								&& tempPolicyName.length() >= 1
								&& tempExpiryDate.length() >= 1
								&& tempEngTypePolicy.length() >= 1
								&& tempEngSumInsure.length() >= 1) {
							expiry_date_format();
							addingPolicy();
							clear_engineering();
						} else {
							new AlertDialog.Builder(Non_Life_Policy.this)
									.setTitle("SAIBA CARM")
									.setMessage("All fields are required")
									.setPositiveButton("OK", null).show();
						}
					} else if (policyTypeIDSelected == 6) {
						System.out.println("alex morgan "
								+ policyTypeIDSelected);
						if (tempPolicyNum.length() >= 1
								&& tempPolicyName.length() >= 1
								&& tempExpiryDate.length() >= 1
								&& tempMiscTypePolicy.length() >= 1
								&& tempMiscSumInsured.length() >= 1) {
							expiry_date_format();
							addingPolicy();
							clear_misc();
						} else {
							new AlertDialog.Builder(Non_Life_Policy.this)
									.setTitle("SAIBA CARM")
									.setMessage("All fields are required")
									.setPositiveButton("OK", null).show();
						}
					}
				} else {
					// Reached whenever getDuplicatePolicy returned anything other than 0.
					new AlertDialog.Builder(Non_Life_Policy.this)
							.setTitle("SAIBA CARM")
							.setMessage("you have already taken ths policy")
							.setPositiveButton("OK", null).show();
				}
			}

		});
		/** Clearing data */
		clear_data.setOnClickListener(new View.OnClickListener() {
			// Despite the button's name, no field is cleared: YES finishes the activity and NO
			// only closes the dialog.
			public void onClick(View v) {

				/**
				 * Alert Dialog for clear
				 */

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						Non_Life_Policy.this);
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
										Non_Life_Policy.this.finish();
									}
								})

						.setNegativeButton("NO",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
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
		// The adapter wraps the custName list itself, so spinner position n maps to custID.get(n)
		// in custNameSelected.
		ArrayAdapter<String> custNameAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, custName);
		custNameAda.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_custName.setAdapter(custNameAda);
		// A Spinner reports its first selection after the adapter is attached, which is how
		// custCodeSelected gets its first value without any user tap.
		spnr_custName.setOnItemSelectedListener(new custNameSelected());

		ArrayAdapter<String> motor_ncbAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.motor_ncb);
		motor_ncbAda.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_motor_ncb.setAdapter(motor_ncbAda);
		// motorNcbSelected is filled from this spinner's callback as display text, not as an id.
		spnr_motor_ncb.setOnItemSelectedListener(new MotorNcbSelected());

		ArrayAdapter<String> insurarAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, insurarName);
		insurarAda.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_insurarName.setAdapter(insurarAda);
		spnr_insurarName.setOnItemSelectedListener(new insurarSelected());

		ArrayAdapter<String> policyTypeAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, policyType);
		policyTypeAda.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_policyType.setAdapter(policyTypeAda);
		// This listener both sets policyTypeIDSelected and switches which detail layout is
		// visible.
		spnr_policyType.setOnItemSelectedListener(new policyTypeSelected());

		ArrayAdapter<String> vehicleTypeAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.vehicle_type);
		vehicleTypeAda.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_MvehicleType.setAdapter(vehicleTypeAda);
		spnr_MvehicleType.setOnItemSelectedListener(new VehicleTypeSelected());
		
		ArrayAdapter<String> mediclaim_type = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.mediclaim_info);
		mediclaim_type.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_mediclaim_type.setAdapter(mediclaim_type);
		spnr_mediclaim_type.setOnItemSelectedListener(new MediclaimTypeSelected());

		ArrayAdapter<String> mediclaim_gender = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.mediclaim_sex);
		mediclaim_gender.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_mediclaim_gender.setAdapter(mediclaim_gender);
		spnr_mediclaim_gender
				.setOnItemSelectedListener(new MediclaimGenderSelected());

		ArrayAdapter<String> medRelationAda = new ArrayAdapter<String>(
				getApplicationContext(), R.layout.simple_spinnr, Constant.mediclal_relation);
		medRelationAda.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_med_relation.setAdapter(medRelationAda);
		spnr_med_relation.setOnItemSelectedListener(new RelationSelected());

	}

	/**
	 * getting the details of customers
	 */
	public void getCustInfo() {
		// Each loader opens its own handler, appends every row to the paired lists and closes the
		// handler. Calling a loader twice would append duplicate entries.
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
		List<Customer> cust = db.getAllContacts();
		for (Customer customer : cust) {
			custName.add(customer.getName().toString());
			custID.add(customer.get_id());
		}
		db.close();
	}

	/**
	 * Insurer names and ids are appended in matching order for the insurer spinner.
	 */
	public void getInsurarInfo() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
		List<Insurar> cust = db.getInsurar();
		for (Insurar in : cust) {
			insurarName.add(in.getInsurarName());
			insurarCode.add(in.get_id());
		}
		db.close();
	}

	/**
	 * The order of the returned policy types decides the spinner positions that policyTypeSelected
	 * maps to layouts.
	 */
	public void getPolicyType() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
		List<PolicyType> pt = db.getPolicyType();
		for (PolicyType in : pt) {
			policyType.add(in.getPolicyType());
			policyTypeID.add(in.getId());
		}
		db.close();
	}

	/**
	 * Fills policyName and policyrCode the same way as the other loaders.
	 */
	public void getPolicyName() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
		List<PolicyName> pn = db.getPolicyName();
		for (PolicyName in : pn) {
			policyName.add(in.getPolicyName());
			policyrCode.add(in.getId());
		}
		db.close();
	}

	/**
	 * adding the gene_master record and the policy type details
	 */
	private void addingPolicy() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
		// The new control number is the current maximum plus one, so a maximum of 41 gives 42 to
		// both the master row and the detail row that follows.
		int max_controlNum = db.getMaxElement();
		System.out.println(max_controlNum);

		// The master row takes the three selected ids, the policy number and name, the literal
		// "test", the dd/MM/yyyy creation date and the yyyy-MM-dd expiry made by
		// expiry_date_format.
		boolean masterAdded = db.addGeneMaster(new Gene_Master(max_controlNum + 1,
				custCodeSelected, insurarCodeSelected, policyTypeIDSelected,
				et_policyNum.getText().toString(), et_policyName.getText()
						.toString(), "test", currentDate, newFormat_exp));

		boolean detailAdded = false;
		// The switch uses the same ids as the add handler, so for any other id detailAdded stays
		// false and no success dialog appears.
		switch (policyTypeIDSelected) {
		case 1:
			// The motor row gets the control number as a String, while the other detail rows take
			// it as an int. It also gets the raw dd-MM-yyyy expiry text, the NCB and vehicle texts
			// from the spinners, and the trailing "A".
			detailAdded = db.addMotor(new Motor(String.valueOf(max_controlNum + 1),
					et_expiryDate.getText().toString(), et_Mregnumber.getText()
							.toString(), et_Mmodel.getText().toString(),
					et_Mmake.getText().toString(), et_MyearofManf.getText()
							.toString(), et_MengineNum.getText().toString(),
					et_MchassisNum.getText().toString(), motorNcbSelected, vehicles_type,
					et_MPremiumAmt.getText().toString(), et_MRTO.getText()
							.toString(), "A"));
			break;
		case 2:
			// The fire row passes an empty string in the fourth position, between the risk rate
			// code and the sum insured.
			detailAdded = db.addFire(new Fire(max_controlNum + 1, et_expiryDate
					.getText().toString(),
					et_FindustType.getText().toString(), et_rateriskCode
							.getText().toString(), "", et_FsumInsured.getText()
							.toString(), et_FaddOnCover.getText().toString()));
			break;
		case 3:
			// The mediclaim row takes the type, gender and relation as spinner display text;
			// medRelationSelected holds the relation spinner's last value even when that row is
			// hidden.
			detailAdded = db.addMediclaim(new Mediclaim(max_controlNum + 1,
					et_expiryDate.getText().toString(),
					medTypeSelected, et_med_name.getText().toString(),
					et_med_age.getText().toString(), medGenderSelected,
					medRelationSelected, et_med_sum_insured.getText()
							.toString()));
			System.out.println(max_controlNum);
			break;
		case 5:
			detailAdded = db.addEngg(new Engg(max_controlNum + 1, et_expiryDate
					.getText().toString(), et_epolicy_type.getText().toString(),
					et_esum_insured.getText().toString()));
			break;
		case 6:
			// Miscellaneous data is carried in an Engg object and written through addmisc, with
			// the misc type and sum insured in the Engg fields.
			detailAdded = db.addmisc(new Engg(max_controlNum + 1, et_expiryDate
					.getText().toString(), et_misc_policy_type.getText()
					.toString(), et_misc_sum_insured.getText().toString()));
			break;
		}
		// The success dialog needs both the master insert and the detail insert to return
		// true. When either fails, nothing is shown, and the master record may already be written.
		if (masterAdded && detailAdded) {
			AlertDialog alertDialog = new AlertDialog.Builder(Non_Life_Policy.this)
					.setTitle("SAIBA CARM")
					.setMessage("Policy information has been saved successfully")
					.setCancelable(false).setPositiveButton("Ok", null).create();
			alertDialog.show();
		}

		db.close();
	}

	private void expiry_date_format() {
		// converting the dd-mm-yyyy date to yyyy-mm-dd
	
		try {
			// The field holds dd-MM-yyyy text, either the default expDate or a picked date such as
			// day 9 of month 4, which becomes yyyy-04-09 in newFormat_exp below.
			date = sdf1.parse(et_expiryDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The database expiry uses year-first order, unlike the dashed day-first text in the
		// field.
		SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		newFormat_exp = dateFormat1.format(date);
		System.out.println(".....Date..." + newFormat_exp);
	}

	private void clear_motor() {
		// clearing data
		et_policyNum.setText("");
		et_policyName.setText("");
		et_Mregnumber.setText("");
		et_Mmodel.setText("");
		et_Mmake.setText("");
		et_MyearofManf.setText("");
		et_MengineNum.setText("");
		et_MchassisNum.setText("");
		// Resetting the NCB spinner to position 0 makes MotorNcbSelected run again, so
		// motorNcbSelected follows the first entry.
		spnr_motor_ncb.setSelection(0);
		et_MPremiumAmt.setText("");
		et_MRTO.setText("");
	}

	private void clear_fire() {
		// clearing data
		et_policyNum.setText("");
		et_policyName.setText("");
		et_FindustType.setText("");
		et_rateriskCode.setText("");
		et_FsumInsured.setText("");
		et_FaddOnCover.setText("");

	}

	private void clear_mediclaim_ind() {
		// clearing data
		et_policyNum.setText("");
		et_policyName.setText("");

		et_med_name.setText("");
		et_med_age.setText("");
		et_med_sum_insured.setText("");
	}
	
	private void clear_engineering(){
		// clearing data
		et_policyNum.setText("");
		et_policyName.setText("");
		et_epolicy_type.setText("");
		et_esum_insured.setText("");
	}
	private void clear_misc(){
		// clearing data
		et_policyNum.setText("");
		et_policyName.setText("");
		et_misc_policy_type.setText("");
		et_misc_sum_insured.setText("");
	}
	private void clear_mediclaim_float() {
		// clearing data
		et_med_name.setText("");
		et_med_age.setText("");
		et_med_sum_insured.setText("");
	}

	/**************************************************************************
	 * Start of date picker
	 **************************************************************************/

	public int myear1, mMonth1, mDay1;
	/**
	 * myear1, mMonth1 and mDay1 seed every opening of the expiry picker; the second set is read
	 * from c_back in onCreate.
	 */
	public int myear2, mMonth2, mDay2;

	/**************************************************************************
	 * End of date picker
	 **************************************************************************/

	/** expiry period date picker coding */
	@SuppressLint("SimpleDateFormat")
	DatePickerDialog.OnDateSetListener expiryDateSetListener = new DatePickerDialog.OnDateSetListener() {

		// monthOfYear counts from zero, hence the +1. The text is not zero-padded, for example day
		// 5 with month index 2 becomes 5-3-yyyy, which sdf1 still parses because numeric fields
		// accept fewer digits.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_expiryDate.setText(new StringBuilder()
					.append(mDay).append("-")
					.append((mMonth + 1)).append("-")
					.append(mYear));

			try {
				date = sdf1.parse(et_expiryDate.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A date before midnight today triggers the alert and puts back the one-year default
			// expiry. Today itself is allowed because it equals date2 rather than preceding it.
			if (date.before(date2)) {
				AlertDialog alertDialog = new AlertDialog.Builder(
						Non_Life_Policy.this).setTitle("SAIBA CARM")
						.setMessage("Please set the upcoming date")
						.setPositiveButton("OK", null).show();
				et_expiryDate.setText(expDate);
			}

		}
	};

	/**************************************** spinner coding area **************************/

	private class custNameSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> av, View v, int position,
				long id) {
			// The position indexes the parallel custID list. The id is also shown in the customer
			// code field, whose row is made visible on the first selection.
			custCodeSelected = custID.get(position);
			Log.d("custNAme", av.getItemAtPosition(position).toString());
			System.out.println("the spinner us :" + spnr_custName.getItemIdAtPosition(position));
			System.out.println("The id is: " + custCodeSelected);
			ll_cust_code.setVisibility(View.VISIBLE);
			et_cust_code
					.setText(String.valueOf(custCodeSelected));

		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class insurarSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> av, View v, int position,
				long id) {
			Log.d("inusrarNAme", av.getItemAtPosition(position).toString());
			// The position indexes insurerCode in step with the insurerName list the spinner
			// shows.
			insurarCodeSelected = insurarCode.get(position);
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class policyTypeSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {

			// The id comes from policyTypeID, but the layout switch below works on the spinner
			// position. Positions 0 to 4 show motor, fire, mediclaim, engineering and
			// miscellaneous, matching ids 1, 2, 3, 5 and 6 only while the database returns the
			// types in that order.
			policyTypeIDSelected = policyTypeID.get(position);
			switch (position) {
			case 0:
				System.out.println("aaaaaaaaaaaaaaaaaaa "
						+ policyTypeIDSelected);
				if (ll_motor.getVisibility() == View.GONE) {
					ll_motor.setVisibility(View.VISIBLE);
				}
				if (ll_engg.getVisibility() == View.VISIBLE) {
					ll_engg.setVisibility(View.GONE);
				}
				if (ll_fire.getVisibility() == View.VISIBLE) {
					ll_fire.setVisibility(View.GONE);
				} else if (ll_mediclaim.getVisibility() == View.VISIBLE) {
					ll_mediclaim.setVisibility(View.GONE);
				}
				if (ll_misc.getVisibility() == View.VISIBLE) {
					ll_misc.setVisibility(View.GONE);
				}
				break;
			case 1:
				if (ll_motor.getVisibility() == View.VISIBLE) {
					ll_motor.setVisibility(View.GONE);
				}
				if (ll_engg.getVisibility() == View.VISIBLE) {
					ll_engg.setVisibility(View.GONE);
				}
				if (ll_fire.getVisibility() == View.GONE) {
					ll_fire.setVisibility(View.VISIBLE);
				}
				if (ll_mediclaim.getVisibility() == View.VISIBLE) {
					ll_mediclaim.setVisibility(View.GONE);
				}
				if (ll_misc.getVisibility() == View.VISIBLE) {
					ll_misc.setVisibility(View.GONE);
				}
				break;
			case 2:
				// Each case hides every other detail layout and shows its own; a position above 4
				// leaves visibility unchanged.
				if (ll_motor.getVisibility() == View.VISIBLE) {
					ll_motor.setVisibility(View.GONE);
				}
				if (ll_engg.getVisibility() == View.VISIBLE) {
					ll_engg.setVisibility(View.GONE);
				}
				if (ll_fire.getVisibility() == View.VISIBLE) {
					ll_fire.setVisibility(View.GONE);
				}
				if (ll_mediclaim.getVisibility() == View.GONE) {
					ll_mediclaim.setVisibility(View.VISIBLE);
				}
				if (ll_misc.getVisibility() == View.VISIBLE) {
					ll_misc.setVisibility(View.GONE);
				}
				break;
			case 3:
				if (ll_motor.getVisibility() == View.VISIBLE) {
					ll_motor.setVisibility(View.GONE);
				}
				if (ll_engg.getVisibility() == View.GONE) {
					ll_engg.setVisibility(View.VISIBLE);
				}
				if (ll_fire.getVisibility() == View.VISIBLE) {
					ll_fire.setVisibility(View.GONE);
				}
				if (ll_mediclaim.getVisibility() == View.VISIBLE) {
					ll_mediclaim.setVisibility(View.GONE);
				}
				if (ll_misc.getVisibility() == View.VISIBLE) {
					ll_misc.setVisibility(View.GONE);
				}
				break;
			case 4:
				if (ll_motor.getVisibility() == View.VISIBLE) {
					ll_motor.setVisibility(View.GONE);
				}
				if (ll_engg.getVisibility() == View.VISIBLE) {
					ll_engg.setVisibility(View.GONE);
				}
				if (ll_fire.getVisibility() == View.VISIBLE) {
					ll_fire.setVisibility(View.GONE);
				}
				if (ll_mediclaim.getVisibility() == View.VISIBLE) {
					ll_mediclaim.setVisibility(View.GONE);
				}
				if (ll_misc.getVisibility() == View.GONE) {
					ll_misc.setVisibility(View.VISIBLE);
				}
				break;
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	private class VehicleTypeSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> vt, View view, int position,
				long id) {
			// vehicles_type and motorNcbSelected hold the displayed text, not an id, and are null
			// until the spinner's first callback.
			vehicles_type = vt.getItemAtPosition(position).toString();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class MotorNcbSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> parent,
				View view, int position, long id) {
			// Stores the NCB display text, which addingPolicy passes straight into the Motor row.
			motorNcbSelected = parent.getItemAtPosition(position).toString();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
	
	private class MediclaimTypeSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> ms, View view, int position,
				long id) {
			try{
			// medTypeSelected holds the chosen text, which the mediclaim save path compares
			// against the literals "Indvidual" and "Floater".
			medTypeSelected = ms.getItemAtPosition(position).toString();
			}catch(Exception e){
				e.printStackTrace();
			}
			// Position 0 hides the relation row and position 1 shows it; any other position leaves
			// the row as it is.
			switch(position){
			case 0:
				if(ll_med_relation.getVisibility()==View.VISIBLE){
					ll_med_relation.setVisibility(View.GONE);
				}
				break;
			case 1:
				if(ll_med_relation.getVisibility()==View.GONE){
					ll_med_relation.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
	private class RelationSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> rs, View view, int position,
				long id) {
			// Stores the relation display text, which is saved with a mediclaim row whether or not
			// the relation row is visible.
			medRelationSelected = rs.getItemAtPosition(position).toString();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class MediclaimGenderSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> ms, View view, int position,
				long id) {
			// Stores the gender display text for the mediclaim row.
			medGenderSelected = ms.getItemAtPosition(position).toString();
		}

		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
	/****************************** End of spinner coding area ****************************/
}
