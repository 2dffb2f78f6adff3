/*
 * Computes a taxi's motor insurance premium live while the user edits a form. Listeners on the
 * spinners, text fields, radio groups and checkbox store each choice in instance fields, and most
 * of them end by calling calculateNetPremium, which posts a full recomputation that reads only
 * those fields. The vehicle price is depreciated into an IDV according to the days since the
 * registration date. The OD premium starts from a tariff rate looked up through
 * TariffDatabaseHandler, and discounts, third-party charges, add-ons and service tax are then
 * combined. Intermediate totals are shared through the DataModel application object, and the
 * summary icon hands the last computed parts to SummaryDialog.
 */
package com.mellebex.motorpremiumcalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.mellebex.database.DataModel;
import com.mellebex.database.TariffDatabaseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * All inputs and intermediate amounts live in instance fields, so the calculation methods take few
 * arguments and depend on the order in which they run; calculateTotalPremium sets that order for
 * one full pass.
 */
public class PublicCar_Taxi extends SherlockFragment {

	int fixedYear = 2013;
	static final int DATE_DIALOG_ID = 0;
	TableRow tr_cng, tr_vehiclePrice, prev_Policy_end, tr_zd_company_name,
			tr_zd_plan_type, tr_zd_vehicle_type, prevIDV,cngRow;
	EditText et_registrationDate, et_currentIDV, et_previous_policy_end, et_previous_idv;
	EditText et_odDiscount, et_vehiclePrice, et_loading, cng_kit;
	/**
	 * OD discount percent typed by the user. Its watcher keeps it below 99.99 and uses 0 for an
	 * empty field or a lone decimal point.
	 */
	double _odDiscountSelected = 0;
	/**
	 * Upper bound of the chosen cubic-capacity band (1000, 1500 or 2500); calcZDUnited compares it
	 * with 1500 to pick between two rates.
	 */
	int cubicCapacityselected = 0;
	/**
	 * No-claim bonus percent set by NcbSelected, applied to the basic OD after the OD discount has
	 * been taken off.
	 */
	int no_claimBonus = 0;
	/**
	 * Employees covered for legal liability, 0 to 6; calculateAddonPremiumTP and showEditDialog
	 * charge 50 for each.
	 */
	int _numberofEmp = 0;
	/**
	 * 50 when the paid-driver liability radio is yes and 0 when it is no; added unchanged to the
	 * TP add-ons.
	 */
	int _premiumDriver = 0;
	/**
	 * Whole years since registration, 0 to 10, set by IDVCalculateMethod and passed as a key to
	 * the ZD table lookup in getZdRate.
	 */
	int _vehicleAge = 0;
	/**
	 * Per-passenger sum insured for passenger PA; holds 200000 until SumInsuredSelected reads the
	 * spinner.
	 */
	int _sumInsured = 200000;
	/**
	 * Passengers covered by passenger PA, 0 to 6, multiplied into the amount passengerPA computes.
	 */
	int _personSelected = 0;
	int volunntaryDeductSelected = 0;
	double _zdRate;
	String currentDate = null;
	/**
	 * toCC and fromCC hold the smaller and larger bounds of the cubic-capacity band passed to
	 * getTP, and toYear and fromYear do the same for the age band. The defaults match the first
	 * capacity band and the youngest age band.
	 */
	String toCC = "0";
	String fromCC = "1000";
	String toYear = "0";
	String fromYear = "5";
	CheckBox compulsaryPA;
	/**
	 * Two-decimal, space-padded text forms of some amounts, written by calculateBasicRate,
	 * calculateODdiscount, calculateNCB and the two-argument calculateGrossPremium.
	 */
	String basic_od_premium = null, od_discount_percentage = null,
			elect_Accessories = null, non_elec_access = null, ncb = null,
			gross_premium_od_one = null, voluntary_Deductable = null,
			anti_Theft = null, auto_assoc = null, total_dis_od_one = null,
			basic_tp_premium = null, compulsary_pa = null, tppd_cover = null,
			loading = null, gross_premium_tp_one = null,
			gross_premium_od_two = null, gross_premium_tp_two = null,
			total_dis_od_two = null, add_on_pre_tp = null, total_pre = null,
			service_tax = null,netPremium=null;

	EditText elctronic_access;
	Spinner spnr_cubicCapacity, spnr_Zone, spnr_Ncb, spnr_ODdiscount,
			voluntary_deductable;
	Spinner spnr_zd_company_name, spnr_zd_plan_type, spnr_zd_vehicle_type, cng_kit_type;
	ImageView summary;
	EditText header_et_customer_name, header_et_vehicle_number;

	RadioGroup rg_antiTheft, rg_autoassocMenmber, legal_lib_to_paid_driver,
			rg_imt23, rg_zero_dep;
	RadioButton rb_antiTheft_yes, rb_antiTheft_no, rb_autoassoc_yes,
			rb_autoassoc_no, legal_lib_to_paid_driver_yes,
			legal_lib_to_paid_driver_no;

	String _antiTheft = "yes";
	String _autoAssoc = "no";
	/**
	 * Zone key passed to getTP; it starts as B so the rate lookup in onCreate has a zone before
	 * ZoneSelected runs.
	 */
	String zoneSelected = "B";
	/**
	 * Company, plan and vehicle keys for the ZD lookup in getZdRate; calcZDUnited also compares
	 * the company key with two fixed strings before it falls back to that lookup.
	 */
	String _company_nameSelected = "select company";
	String _zdplanSelected = "select plan";
	String _vehicle_nameSelected = "mini";
	/**
	 * NCB amount in money from the last calculation, not a percent.
	 */
	double _ncb = 0.00;
	/**
	 * Basic TP premium for the capacity band; it stays 0 until CubicCapaCitySel sets 4100, 6406 or
	 * 7429.
	 */
	double _basicTpPre = 0.0;
	/**
	 * Undepreciated vehicle price; IDVCalculateMethod reduces it by the age band's percent to get
	 * idvValue.
	 */
	double bikePrice = 0.0;
	/**
	 * Current IDV on which the OD rate is charged. The IDV field's watcher overwrites it whenever
	 * that field holds text, so the latest computed or typed IDV decides it.
	 */
	double idvValue = 0.0;
	double previousIDv = 0.0;
	/**
	 * Basic OD premium: tpRate percent of idvValue, set by calculateBasicRate.
	 */
	double _basicRate = 0.00;
	double _basicOD = 0.0;
	double _basicafterOD = 0.0;
	double _basicNCB = 0.0;
	double _grossPremium = 0.0;
	double _electronicAss = 0.0;
	/**
	 * _cngPrice is the CNG charge added to the OD side; _cngAddon is the flat 60 added to TP
	 * whenever a CNG kit charge applies.
	 */
	double _cngPrice = 0.0,_cngAddon=0.0;

	double electronicItemPrice = 0.0;
	/**
	 * Compulsory PA amount added to TP; starts at 100, the same value the checkbox listener sets
	 * when the box is ticked.
	 */
	double _compulsaryPA = 100;
	/**
	 * TPPD cover reduction, 0 or 100, subtracted from the TP gross.
	 */
	double _tppDCover = 0.0;
	double _loading = 0.0;
	/**
	 * Rate from the tariff table that calculateBasicRate applies as a percent of the IDV; each
	 * change to zone, capacity band or age band reloads it through getTP.
	 */
	double tpRate = 0;
	double _additional_pa = 0.0;
	/**
	 * ZD amount from the last calcZDUnited call, added into the OD gross and passed to the
	 * summary.
	 */
	double _zdPremium = 0.0;
	double _antiTheftPre = 0;
	double _voluntaryDeduct = 0.0;

	// premium Details;
	double _imtPremium = 0.0;
	double _autoAssocMem = 0.0;
	/**
	 * Sum of the anti-theft, automobile association and voluntary deductible discounts from the
	 * last calculation.
	 */
	double _totalDiscountOD = 0;
	/**
	 * Gross OD read back from appState, on which every discount rule in totalDiscountOD is based.
	 */
	double _godPremium;
	double _odDiscount = 0;
	/**
	 * Seat count for passenger liability in TP, charged at 788 each; starts at 1 until
	 * TP_CubicCapaCitySel parses the spinner item.
	 */
	int _passengerSelected = 1;
	int _passengerCapacityselected=0;
	Boolean flag = true;
	/**
	 * Date the pickers open on. Both date listeners overwrite it, so the next picker opens at the
	 * last date chosen in either of them.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int pYear;
	private int pMonth;
	private int pDay;
	/**
	 * Header texts captured when the summary icon is tapped and passed to SummaryDialog.
	 */
	String header_customername = null;
	String header_vehiclenumber = null;
	/**
	 * Formats and parses dd/MM/yyyy dates; parsing also accepts the unpadded day and month the
	 * date listeners write, such as 5/3 for 05/03.
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Calendar taken when the fragment is built. currentDate comes from it, so every day count is
	 * measured from that moment, not from the time of the calculation.
	 */
	Calendar c = Calendar.getInstance();
	Spinner legal_lib_to_emp, cubicCapacity, tppdCover, num_of_passenger,
			sum_insured;
	EditText premiumValue, non_electronic;
	
	/**
	 * Replaced in onCreate by the application object, which must be a DataModel for that cast to
	 * work; the calculation methods write their totals into it.
	 */
	DataModel appState=new DataModel();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar ab = getSherlockActivity().getSupportActionBar();
		ab.setTitle("PUBLIC CAR(TAXI)");
		ab.setIcon(R.drawable.ic_taxi);

		// Seed the date pickers with today's date.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// Fixed reference date for every day difference on this screen.
		currentDate = sdf.format(c.getTime());

		// Initial OD rate for zone B, the first capacity band and the youngest age band, taken
		// from the field defaults.
		tpRate = Double.parseDouble(getTP());

		System.out.println(getTP());
		
		// _basicTpPre is still 0 at this point; CubicCapaCitySel stores the band's value when its
		// spinner reports the first selection.
		appState=( (DataModel) getActivity().getApplicationContext());
		appState.setBasicTPpemium(_basicTpPre);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.publiccar, container, false);
		
		TextView tv_cubic_cap=(TextView)v.findViewById(R.id.tv_basic_od_capacity);
		tv_cubic_cap.setText("Cubic Capacity");
		
		et_registrationDate = (EditText) v.findViewById(R.id.et_reg_date);

		tr_vehiclePrice = (TableRow) v.findViewById(R.id.tr_vehicle_price);

		et_currentIDV = (EditText) v.findViewById(R.id.et_current_idv);

		et_vehiclePrice = (EditText) v.findViewById(R.id.et_vehicle_price);

		tr_cng = (TableRow) v.findViewById(R.id.tr_add_on_on_cng);

		// Must run after et_currentIDV is found above; it attaches the watcher that copies the
		// computed or typed IDV into idvValue.
		InitCurrentIDV();

		Button btn_help = (Button) v.findViewById(R.id.btn_help_zone);
		btn_help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getActivity())
						.setTitle("Geographical Zones")
						.setMessage(
								"(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\n"
										+ "Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\n"
										+ "Zone B: Rest of India\n\n\n"
										+ "(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\n"
										+ "Zone A: Chennai, Delhi, Kolkata, Mumbai.\n"
										+ "Zone B: All other State Capitals\n"
										+ "Zone C: Rest of India.")
						.setPositiveButton("OK", null).create().show();
			}
		});

		/** CNG Price Code starts **/
		TableRow tr_cng_spinr = (TableRow) v.findViewById(R.id.tr_add_on_on_cng_spinner);
		tr_cng_spinr.setVisibility(View.VISIBLE);
		cng_kit_type = (Spinner) v
				.findViewById(R.id.spinner_add_on_cng_gas_kit);
		ArrayAdapter<CharSequence> cng_kit_type_adaptor = ArrayAdapter
				.createFromResource(getActivity(), R.array.cng_kit_type,
						android.R.layout.simple_spinner_item);
		cng_kit_type_adaptor
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cng_kit_type.setAdapter(cng_kit_type_adaptor);

		// Spinners report their initial selection once they are laid out, so this listener and the
		// others below also run once at start with position 0.
		cng_kit_type.setOnItemSelectedListener(new CNGtypeSel());

		cng_kit = (EditText) v.findViewById(R.id.et_add_on_cng_gas_kit);

		// The touch listeners on these fields only make the field focusable again, for example
		// after a watcher turned focus off; returning false lets the touch go on to normal
		// handling.
		cng_kit.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				cng_kit.setFocusableInTouchMode(true);
				return false;
			}
		});

		cng_kit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// The kit charge is 4% of the typed kit price plus the flat 60 on TP; for example,
				// 20000 gives 800 on the OD side. CNGtypeSel writes 0 here when the separate kit
				// is picked, which charges no kit price but still the 60. An empty field removes
				// both charges.
				double ItemPrice = 0.0;
				String text = cng_kit.getText().toString()
						.replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")) {
					ItemPrice = Double.parseDouble(text);

					_cngPrice = ((4 * ItemPrice) / 100);
					_cngAddon=60;
				}else{
					_cngPrice=0.0;
					_cngAddon=0.0;
				}

				calculateNetPremium();
			}
		});

		prevIDV = (TableRow) v.findViewById(R.id.tr_previous_idv);

		summary = (ImageView) v.findViewById(R.id.iv_summary);
		header_et_customer_name = (EditText) v
				.findViewById(R.id.header_privatecar_et_customer_name);
		header_et_vehicle_number = (EditText) v
				.findViewById(R.id.header_privatecar_et_vehicle_no);

		// The header fields are read at tap time, so the dialog gets what is on screen at that
		// moment.
		summary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				header_customername = header_et_customer_name.getText()
						.toString();
				header_vehiclenumber = header_et_vehicle_number.getText()
						.toString();
				showEditDialog();

			}
		});

		// Previous Policy Related Fields Initialization

		et_previous_idv = (EditText) v.findViewById(R.id.et_previous_idv);

		premiumValue = (EditText) v.findViewById(R.id.et_premiumvalue);

		// Restores the current IDV text saved under the key me.
		if (savedInstanceState != null) {
			et_currentIDV.setText(savedInstanceState.getString("me"));
		}

		// The premium field shows only the prefix until the first calculation writes an amount.
		premiumValue.setText("Rs.");
		
		// Registration defaults to today, so a price entered before any date is picked falls in
		// the 0 to 180 day band with 5% off.
		et_registrationDate.setText(sdf.format(c.getTime()));
		
		et_vehiclePrice.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_vehiclePrice.setFocusableInTouchMode(true);
				return false;
			}
		});

		et_odDiscount = (EditText) v.findViewById(R.id.et_od_discount);

		et_odDiscount.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_odDiscount.setFocusableInTouchMode(true);
				return false;
			}
		});

		et_odDiscount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String tempDiscount = et_odDiscount.getText().toString();

				// Any entry of at least 99.99, or longer than five characters, is reset to 0. The
				// setText call fires this watcher again with "0", and dropping focusability ends
				// the edit. The touch listener above makes the field focusable again on the next
				// touch. A lone decimal point is no number yet and counts as no discount.
				if (tempDiscount.length() >= 1 && !tempDiscount.equals(".")) {
					// For example, 12.5 gives a 12.5% discount on the basic OD.
					_odDiscountSelected = Double.parseDouble(tempDiscount);

					if (_odDiscountSelected >= 99.99
							|| tempDiscount.length() > 5) {
						_odDiscountSelected = 0.0;
						et_odDiscount.setText("0");
						et_odDiscount.setFocusable(false);
						System.out.println(_odDiscountSelected);
					}
				} else {
					_odDiscountSelected = 0.0;
				}
				calculateNetPremium();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		spnr_cubicCapacity = (Spinner) v
				.findViewById(R.id.spnr_cubic_capacity);
		spnr_Zone = (Spinner) v.findViewById(R.id.spnr_zone);
		spnr_Ncb = (Spinner) v.findViewById(R.id.spnr_ncb);

		et_registrationDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The picker opens on mYear, mMonth and mDay; mDateSetListener then recomputes the
				// IDV and premium for the chosen date.
				new DatePickerDialog(getActivity(), mDateSetListener, mYear,
						mMonth, mDay).show();
			}
		});

		// Cubic Capacity Spinner
		ArrayAdapter<CharSequence> cubicCap_adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.car_cubic_capacity,
						android.R.layout.simple_spinner_item);
		cubicCap_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_cubicCapacity.setAdapter(cubicCap_adapter);
		spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

		// ZONE SPINNER
		ArrayAdapter<CharSequence> zone_adapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.bike_zone,
						android.R.layout.simple_spinner_item);
		zone_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Zone.setAdapter(zone_adapter);
		spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

		// NcbSelected maps the positions of this list to bonus percents.
		ArrayAdapter<CharSequence> ncb_adapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.bike_ncb,
						android.R.layout.simple_spinner_item);
		ncb_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Ncb.setAdapter(ncb_adapter);
		spnr_Ncb.setOnItemSelectedListener(new NcbSelected());

		et_vehiclePrice.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The prefix is removed by a regular expression, so Rs.500000 becomes 500000
				// before parsing.
				String text = et_vehiclePrice.getText().toString()
						.replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")) {

					// IDVCalculateMethod writes the new IDV into et_currentIDV, whose watcher also
					// updates idvValue and recalculates.
					bikePrice = Double.parseDouble(text);
					IDVCalculateMethod(bikePrice);
					calculateNetPremium();
				} else {
					// Writing Rs. 0 runs the IDV watcher, which strips the prefix to 0, sets
					// idvValue to 0 and recalculates, so an emptied price gives a zero IDV.
					et_currentIDV.setText("Rs. 0");
				}

			}
		});

		/** Electronic Accessories Starts Here */

		elctronic_access = (EditText) v
				.findViewById(R.id.et_add_on_electronic_access);

		elctronic_access.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				elctronic_access.setFocusableInTouchMode(true);
				return false;
			}
		});

		elctronic_access.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				double ItemPrice = 0.0;
				String text = elctronic_access.getText().toString()
						.replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")) {
					ItemPrice = Double.parseDouble(text);

					// Electronic accessories are charged at 4% of their price. For example, 25000
					// gives 1000. An empty field removes the charge.
					_electronicAss = ((4 * ItemPrice) / 100);

					calculateNetPremium();
				} else {
					_electronicAss = 0;
					calculateNetPremium();
				}
			}
		});

		voluntary_deductable = (Spinner) v
				.findViewById(R.id.et_add_on_od_voluntarydis);
		ArrayAdapter<CharSequence> Voluntary_adapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.voluntary_deduct,
						android.R.layout.simple_spinner_item);
		Voluntary_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voluntary_deductable.setAdapter(Voluntary_adapter);
		voluntary_deductable
				.setOnItemSelectedListener(new VoluntaryDeductAbleSel());

		rg_antiTheft = (RadioGroup) v.findViewById(R.id.rg_anti_theft);

		rg_autoassocMenmber = (RadioGroup) v
				.findViewById(R.id.rg_auto_assoc_member);

		rg_antiTheft.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// totalDiscountOD works the discount out in each calculation.
				calculateNetPremium();
			}
		});

		rg_autoassocMenmber
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// totalDiscountOD works the discount out in each calculation.
						calculateNetPremium();
					}
				});

		/** BASIC TP Content Starts Here */

		/** Loading Field */
		et_loading = (EditText) v.findViewById(R.id.et_basic_tp_loading);

		cubicCapacity = (Spinner) v.findViewById(R.id.spnr_basic_tp_cubic_cap);

		tppdCover = (Spinner) v.findViewById(R.id.spnr_basic_tp_tppd_cover);

		compulsaryPA = (CheckBox) v.findViewById(R.id.cb_basic_tp_compulsary_pa);

		compulsaryPA.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Ticked adds 100 to TP and unticked adds nothing; calculateGrossPremium reads the
				// amount on the next pass.
				if (((CheckBox) v).isChecked()) {
					_compulsaryPA = 100;

				} else {
					_compulsaryPA = 0;
				}
				calculateNetPremium();
			}
		});

		// Cubic Capacity Spinner
		ArrayAdapter<CharSequence> TP_cubicCap_adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.number_of_passenger_taxi,
						android.R.layout.simple_spinner_item);
		TP_cubicCap_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// This TP spinner uses the taxi passenger-count list; TP_CubicCapaCitySel parses the
		// picked item into the seat count for passenger liability.
		cubicCapacity.setAdapter(TP_cubicCap_adapter);
		cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

		// TPPD Cover Spinner
		ArrayAdapter<CharSequence> tppd_adapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.tppd_amount,
						android.R.layout.simple_spinner_item);
		tppd_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tppdCover.setAdapter(tppd_adapter);
		tppdCover.setOnItemSelectedListener(new tppDSelected());

		/** PASSENGER P.A To OWN VEHICLE */

		num_of_passenger = (Spinner) v.findViewById(R.id.spnr_add_on_tp_num_pass);
		// The passenger count and the sum insured both feed passengerPA, which their listeners
		// call before recalculating.
		sum_insured = (Spinner) v.findViewById(R.id.spnr_add_tp_sum_insured);

		ArrayAdapter<CharSequence> numofPass_adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.number_of_passenger_taxi,
						android.R.layout.simple_spinner_item);
		numofPass_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		num_of_passenger.setAdapter(numofPass_adapter);
		num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

		ArrayAdapter<CharSequence> sumInsured_Adaptor = ArrayAdapter
				.createFromResource(getActivity(), R.array.sum_insured_car,
						android.R.layout.simple_spinner_item);
		sumInsured_Adaptor
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sum_insured.setAdapter(sumInsured_Adaptor);
		sum_insured.setOnItemSelectedListener(new SumInsuredSelected());

		/** Legal Liablity to Employees Starts Here */

		LinearLayout legal_lib = (LinearLayout) v
				.findViewById(R.id.ll_legal_liability_add_on_tp);

		// Shows the legal liability block that holds the employee count spinner and the
		// paid-driver radios.
		legal_lib.setVisibility(View.VISIBLE);

		legal_lib_to_emp = (Spinner) v.findViewById(R.id.spnr_add_on_tp_num_employe);
		legal_lib_to_paid_driver = (RadioGroup) v.findViewById(R.id.rg_legal_lib_to_paid_d);
		legal_lib_to_paid_driver_yes = (RadioButton) v
				.findViewById(R.id.rb_legal_lib_to_paid_d_yes);
		legal_lib_to_paid_driver_no = (RadioButton) v
				.findViewById(R.id.rb_legal_lib_to_paid_d_no);

		ArrayAdapter<CharSequence> numofEmp_adapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.number_of_passenger_taxi,
						android.R.layout.simple_spinner_item);
		numofEmp_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		legal_lib_to_emp.setAdapter(numofEmp_adapter);
		legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());

		legal_lib_to_paid_driver
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Any id other than the two radios leaves _premiumDriver as it was, and
						// the premium is recalculated either way.
						switch (checkedId) {

						case R.id.rb_legal_lib_to_paid_d_yes:
							_premiumDriver = 50;
							break;
						case R.id.rb_legal_lib_to_paid_d_no:

							_premiumDriver = 0;
							break;
						default:
							break;
						}

						calculateNetPremium();
					}
				});

		return v;
	}

	// Function to get ZD Value

	private String getZdRate() {
		// Looks up the ZD rate text for the current company, plan, age and vehicle keys. If the
		// lookup throws, the exception is printed and the empty string set below is returned.
		TariffDatabaseHandler db = new TariffDatabaseHandler(getActivity());
		String zdRate = "";

		try {
			System.out.println(_company_nameSelected + _zdplanSelected
					+ String.valueOf(_vehicleAge) + _vehicle_nameSelected);
			zdRate = db.getZdvalue(_company_nameSelected, _zdplanSelected,
					String.valueOf(_vehicleAge), _vehicle_nameSelected);
			System.out.println(zdRate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return zdRate;
	}

	public double passengerPA() {
		// The premium is 0.01% of the sum insured, times five for each passenger. For example,
		// 200000 gives 20, and 2 passengers give 20 * 10 = 200. The result is kept in
		// _additional_pa for calculateAddonPremiumTP.
		_additional_pa = ((_sumInsured * 0.01) / 100)
				* (_personSelected * 5);
		return _additional_pa;
	}

	// Function to get TP Rate
	public String getTP() {
		// The table key is public_car; the zone and band bounds are whatever the listeners and
		// IDVCalculateMethod last set, and callers parse the returned text with
		// Double.parseDouble.
		TariffDatabaseHandler db = new TariffDatabaseHandler(getActivity());
		String tpValue = db.getTPvalue(toCC, fromCC, toYear, fromYear,
				"public_car", zoneSelected);
		System.out.println(toCC + fromCC + toYear + fromYear + "Private_Car"
				+ zoneSelected);

		return tpValue;
	}

	// Function to calculate Basic Rate
	public double calculateBasicRate(double _idvValue) {
		double idvValue = _idvValue;

		// For example, if the looked-up rate were 3, an IDV of 425000 would give 12750. The result
		// also stays in _basicRate for the later steps of the same pass.
		_basicRate = ((tpRate * idvValue) / 100);
		System.out.println("Basic Rate" + _basicRate);
		basic_od_premium = String.format("%10.2f", _basicRate);

		return _basicRate;
	}

	// Function to calculate OD Discount
	public double calculateODdiscount(double basicPremium) {
		// Uses the percent from the OD discount field; for example, 10% of 12750 gives 1275, which
		// is kept in _odDiscount.
		od_discount_percentage = String.format("%10.2f",
				(_odDiscountSelected * basicPremium) / 100);
		_odDiscount = (_odDiscountSelected * basicPremium) / 100;
		return _odDiscount;
	}

	// Function to calculate NCB
	public double calculateNCB(double basicRate, double odDiscount) {
		// NCB is taken after the OD discount. With a basic of 12750 and a discount of 1275, a 25%
		// bonus gives (12750 - 1275) * 25 / 100 = 2868.75.
		System.out.println("NCB" + ((basicRate - odDiscount) * no_claimBonus)
				/ 100);
		ncb = String.format("%10.2f",
				((basicRate - odDiscount) * no_claimBonus) / 100);
		_ncb = ((basicRate - odDiscount) * no_claimBonus) / 100;
		return _ncb;
	}

	// Function to calculate netGross Premium
	public double calculateGrossPremium(double basicPremiumafterDiscount,
			double ncbDiscount) {
		// A built-in CNG kit is 5% of this calculation's OD gross without ZD and without the kit.
		if (cng_kit_type.getSelectedItemPosition() == 1) {
			_cngPrice = ((calculateGrossPremiumOD() - _cngPrice) * 5) / 100;
		}
		// Adds electronic accessories, CNG, ZD and the IMT premium to the discounted basic less
		// NCB. calcZDUnited runs here, after the basic, discount and NCB fields are set, and works
		// from calculateGrossPremiumOD, which leaves ZD out, so ZD is not charged on itself.
		double gp = basicPremiumafterDiscount - ncbDiscount + _electronicAss
				+ _cngPrice + calcZDUnited() + _imtPremium;
		gross_premium_od_one = String.format("%10.2f", gp);

		System.out.println("net Gross Premium :- " + gp);
		// Saved here so that totalDiscountOD, which runs next in calculateTotalPremium, reads this
		// pass's gross OD.
		appState.setGrossPremiumOD(gp);
		return gp;
	}

	// AUTO ASSOC MEM

	public double autoAssocMem(double odPremium) {
		// 5% of the OD premium, capped at 50: 800 gives 40, while 2000 gives 100, which is cut to
		// 50.
		double autoassoc = (5 * odPremium) / 100;

		if (autoassoc > 50) {
			autoassoc = 50;
		}
		return autoassoc;

	}

	public void addView() {
		Date currentD = null, selD = null;
		try {
			currentD = sdf.parse(currentDate);
			selD = sdf.parse(et_registrationDate.getText().toString());

		} catch (ParseException e) {

			e.printStackTrace();
		}

		// in milliseconds
		int diffDays = (int) ((currentD.getTime() - selD.getTime()) / (1000 * 60 * 60 * 24));
		System.out.println(diffDays);

		if (diffDays >= 1) {
			prev_Policy_end.setVisibility(View.VISIBLE);

			prevIDV.setVisibility(View.VISIBLE);
			et_previous_idv.setText("Rs.");
			et_previous_idv.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					et_previous_idv.setFocusableInTouchMode(true);

					return false;
				}
			});
			et_previous_idv.setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean flag;
					if (event.getAction() == KeyEvent.ACTION_UP) {
						VehiclePriceCalculated();
						flag = true;
					} else {
						flag = false;
					}
					return flag;
				}
			});
			et_previous_policy_end.setText(currentDate);

			et_previous_policy_end.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							new DatePickerDialog(getActivity(), pDateSetListener,
									mYear, mMonth, mDay).show();
						}
					});

		} else {
			prev_Policy_end.setVisibility(View.GONE);
			prevIDV.setVisibility(View.GONE);
		}

	}

	/**
	 * Rebuilds the vehicle price from the previous IDV by undoing the depreciation for the time
	 * between registration and the previous policy end. IDVCalculateMethod then depreciates it
	 * again for the time from registration to currentDate.
	 */
	public void VehiclePriceCalculated() {
		Date currentD = null, privousPolicyEnd = null, selD = null;
		int diffDaysPreviousTOcurrent, diffDays;

		try {
			currentD = sdf.parse(currentDate);
			privousPolicyEnd = sdf.parse(et_previous_policy_end.getText().toString());
			selD = sdf.parse(et_registrationDate.getText().toString());

		} catch (ParseException e) {

			e.printStackTrace();
		}

		// in milliseconds
		diffDaysPreviousTOcurrent = (int) ((privousPolicyEnd.getTime() - selD
				.getTime()) / (1000 * 60 * 60 * 24));
		diffDays = (int) ((currentD.getTime() - selD.getTime()) / (1000 * 60 * 60 * 24));
		System.out.println(diffDays);

		// Each band divides the previous IDV by (100 - rate) / 100. For example, a previous IDV of
		// 380000 with the previous policy ending 400 days after registration falls in the 20% band
		// and gives 380000 * 100 / 80 = 475000. A count of exactly 0, or of five years or more,
		// matches no branch and changes nothing.
		if (diffDaysPreviousTOcurrent > 0 && diffDaysPreviousTOcurrent < 365) {

			// 1-12 months
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {
				double _price1 = (Double.parseDouble(previousIdv) * 100) / (100 - 5);
				bikePrice = _price1;
				idvValue = IDVCalculateMethod(bikePrice);

			}
			// Writing the price runs the vehicle price watcher, which strips the prefix, parses
			// the number and recomputes the IDV and premium.
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if (diffDaysPreviousTOcurrent >= 365
				&& diffDaysPreviousTOcurrent < (365 * 2)) {
			// 13-24 months

			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {

				double _price1 = (Double.parseDouble(previousIdv) * 100) / (100 - 20);
				bikePrice = _price1;
				idvValue = IDVCalculateMethod(bikePrice);

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if (diffDaysPreviousTOcurrent >= (365 * 2)
				&& diffDaysPreviousTOcurrent < (365 * 3)) {
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {

				double _price1 = (Double.parseDouble(previousIdv) * 100) / (100 - 30);
				bikePrice = _price1;
				idvValue = IDVCalculateMethod(bikePrice);

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if (diffDaysPreviousTOcurrent >= (365 * 3)
				&& diffDaysPreviousTOcurrent < (365 * 4)) {
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {

				double _price1 = (Double.parseDouble(previousIdv) * 100) / (100 - 40);
				bikePrice = _price1;
				idvValue = IDVCalculateMethod(bikePrice);

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if (diffDaysPreviousTOcurrent >= (365 * 4)
				&& diffDaysPreviousTOcurrent < (365 * 5)) {
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {

				double _price1 = (Double.parseDouble(previousIdv) * 100) / (100 - 50);
				bikePrice = _price1;
				idvValue = IDVCalculateMethod(bikePrice);

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if (diffDaysPreviousTOcurrent < 0) {

			// A previous policy end before the registration date takes the previous IDV as both
			// price and IDV, with no depreciation undone.
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");

			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {
				bikePrice = Double.parseDouble(previousIdv);
				idvValue = bikePrice;

			}

			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		}
	}

	// DateDifference Calculation
	public Double IDVCalculateMethod(Double _bikePrice) {
		// Picks a depreciation band from the days between registration and currentDate, writes the
		// IDV to et_currentIDV, and sets the age keys used by getTP and getZdRate. Bands use
		// 365-day years, so a leap day moves each boundary by a day.
		Double getPrice = _bikePrice;
		Date currentD = null, selD = null;
		try {
			currentD = sdf.parse(currentDate);
			selD = sdf.parse(et_registrationDate.getText().toString());

		} catch (ParseException e) {

			e.printStackTrace();
		}

		// in milliseconds
		int diffDays = (int) ((currentD.getTime() - selD.getTime()) / (1000 * 60 * 60 * 24));
		System.out.println(diffDays);

		// Example: a price of 500000 registered 200 days before currentDate falls in the 181 to
		// 364 day band and gives 500000 - 75000 = 425000.
		if (diffDays >= 0 && diffDays <= 180) {
			// 1-6month
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 5) / 100;
			System.out.println(idvValue);
			// Writing the field runs the IDV watcher, which sets idvValue again from the text and
			// recalculates.
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

			_vehicleAge = 0;
			toYear = "0";
			fromYear = "5";
			// The age band for the tariff changes only at five and ten years, but each
			// non-negative band reloads tpRate so the rate matches the keys it has just set.
			tpRate = Double.parseDouble(getTP());
		} else if (diffDays > 180 && diffDays < 365) {
			// 7-11 months
			bikePrice = getPrice;

			idvValue = bikePrice - (bikePrice * 15) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 0;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diffDays >= 365 && diffDays < (365 * 2)) {
			// 1-2years
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 20) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 1;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diffDays >= (365 * 2) && diffDays < (365 * 3)) {
			// 2-3years
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 30) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 2;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diffDays >= (365 * 3) && diffDays < (365 * 4)) {
			// 3-4years
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 40) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 3;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diffDays >= (365 * 4) && diffDays < (365 * 5)) {
			// 4-5years
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 50) / 100;
			_vehicleAge = 4;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diffDays >= (365 * 5) && diffDays < (365 * 6)) {
			// 5-6years
			toYear = "5";
			// From five years on, the tariff lookup uses the 5 to 10 year age band.
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 55) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 5;

		} else if (diffDays >= (365 * 6) && diffDays < (365 * 7)) {
			// 6-7 Years
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 60) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 6;

		} else if (diffDays >= (365 * 7) && diffDays < (365 * 8)) {
			// 7-8 years
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 65) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 7;

		} else if (diffDays >= (365 * 8) && diffDays < (365 * 9)) {
			// 8-9years
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 70) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 8;

		} else if (diffDays >= (365 * 9) && diffDays < (365 * 10)) {
			// 9-10years
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 75) / 100;

			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 9;

		} else if (diffDays >= (365 * 10) && diffDays < (365 * 1000)) {
			// All Years greater than 10 years
			toYear = "10";
			// Ten years or more: the price row is hidden, the rate uses the 10 to 1000 year band,
			// and no IDV is computed, so idvValue keeps its earlier value unless the user types
			// one into the IDV field.
			fromYear = "1000";
			tpRate = Double.parseDouble(getTP());
			tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();
			_vehicleAge = 10;

		} else if (diffDays < 0) {
			// A registration date after currentDate charges no depreciation, so the IDV equals the
			// price; _vehicleAge and the band keys keep their earlier values.
			bikePrice = getPrice;
			idvValue = bikePrice;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
		}

		return idvValue;
	}

	public void hidePrevView() {
		if (prev_Policy_end.getVisibility() == View.VISIBLE
				|| prevIDV.getVisibility() == View.VISIBLE) {
			prev_Policy_end.setVisibility(View.GONE);
			prevIDV.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the vehicle price row again after the ten-year branch of IDVCalculateMethod hid it;
	 * mDateSetListener calls this before recomputing for a new date.
	 */
	public void showBikePriceView() {
		if (tr_vehiclePrice.getVisibility() == View.GONE) {
			tr_vehiclePrice.setVisibility(View.VISIBLE);
		}
	}

	// Text Change Method
	public void InitCurrentIDV() {
		// Attaches the touch and text listeners that keep idvValue equal to the IDV field. The
		// watcher ignores an empty field, so clearing it leaves idvValue at its last value.
		et_currentIDV.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_currentIDV.setFocusableInTouchMode(true);
				return false;
			}
		});
		et_currentIDV.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				String text = et_currentIDV.getText().toString()
						.replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")) {
					// Text such as 425000.00 written by IDVCalculateMethod parses straight back; a
					// typed value replaces the computed IDV until the price or date changes again.
					idvValue = Double.parseDouble(text);
					calculateNetPremium();
				}
			}
		});
	}

	/**
	 * setOnTouchListener replaces any earlier touch listener, so this leaves the IDV field with
	 * one listener that only restores focusability.
	 */
	public void removeFoucs() {
		et_currentIDV.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_currentIDV.setFocusableInTouchMode(true);
				return false;
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("on Start");
	}

	@Override
	public void onStop() {
		super.onStop();
		System.out.println("on Stop");
		Bundle myBundle = new Bundle();
		myBundle.putString("me", "sample_user");
	}

	/**
	 * Picks the ZD premium by company key. The first fixed key charges a share of the OD gross by
	 * age, a second fixed key charges a share of the IDV by age and capacity, and every other key
	 * uses the table rate from getZdRate.
	 */
	public double calcZDUnited() {

		Date currentD = null, selD = null;
		try {
			currentD = sdf.parse(currentDate);
			selD = sdf.parse(et_registrationDate.getText().toString());

		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			int diffDays = (int) ((currentD.getTime() - selD.getTime()) / (1000 * 60 * 60 * 24));
			System.out.println("Days Difference:-" + diffDays);
			if (_company_nameSelected.equals("united")) {
				// First fixed key: 10%, 20% or 30% of the OD gross in the first, second and third
				// year, and 0 after that; an OD gross of 9000 at 200 days gives 900.
				if (diffDays < 365) {
					_zdPremium = (calculateGrossPremiumOD() * 10) / 100;
				} else if (diffDays >= 365 && diffDays < (365 * 2)) {
					_zdPremium = (calculateGrossPremiumOD() * 20) / 100;
				} else if (diffDays >= (365 * 2) && diffDays < (365 * 3)) {
					_zdPremium = (calculateGrossPremiumOD() * 30) / 100;
				} else {
					_zdPremium = 0;
				}
				System.out.println(_zdPremium);

			} else if (_company_nameSelected.equals("new india")&&idvValue>300000 && idvValue<=2100000) {

				// Applies only to IDVs above 300000 up to 2100000; outside that range the combined
				// condition fails and the table lookup below is used. For example, an IDV of
				// 500000, 400 days old, up to 1500 cc gives 500000 * 0.5 / 100 = 2500.
				if (diffDays < 365 && cubicCapacityselected<=1500) {
					_zdPremium= (idvValue * 0.4) / 100;
				} else if (diffDays < 365 && cubicCapacityselected>1500) {
					_zdPremium= (idvValue * 0.45) / 100;
				} else if (diffDays >= 365 && diffDays < (365 * 2) && cubicCapacityselected<=1500) {
					_zdPremium= (idvValue * .5) / 100;
				} else if (diffDays >= 365 && diffDays < (365 * 2) && cubicCapacityselected>1500) {
					_zdPremium= (idvValue * .55) / 100;
				} else if (diffDays >= (365 * 2)&& cubicCapacityselected<=1500) {
					_zdPremium= (idvValue * 0.65) / 100;
				} else if (diffDays >= (365 * 2) && cubicCapacityselected>1500) {
					_zdPremium= (idvValue * 0.7) / 100;
				} else {
					_zdPremium = 0;
				}
				
			}else {
				// Any other company key, including the initial select company, takes the rate
				// percent of the IDV returned by getZdRate.
				String temp = getZdRate();
				_zdPremium = (idvValue * Double.parseDouble(temp)) / 100;
				System.out.println("zero Depreciation " + _zdPremium);
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// Only a NullPointerException is caught above; it is printed and _zdPremium keeps its
		// earlier value.
		return _zdPremium;
	}

	// total OD Discount
	public double totalDiscountOD() {
		// Each discount is taken from the gross OD that this calculation has just saved in
		// appState.
		_godPremium = appState.getGrossPremiumOD();
		// Anti-theft is 2.5% of the gross OD capped at 500: 8000 gives 200, while 24000 gives 600,
		// which is cut to 500. With neither radio checked no case matches and the earlier amount
		// stays, and the same holds for the automobile association group below.
		switch (rg_antiTheft.getCheckedRadioButtonId()) {

		case R.id.rb_antitheft_yes:
			_antiTheftPre = (_godPremium * 2.5) / 100;
			if (_antiTheftPre > 500) {
				_antiTheftPre = 500;
			}

			break;
		case R.id.rb_antitheft_no:
			_antiTheftPre = 0;
			break;
		}
		switch (rg_autoassocMenmber.getCheckedRadioButtonId()) {

		case R.id.rb_auto_assoc_mem_yes:
			_autoAssocMem = autoAssocMem(_godPremium);
			break;

		case R.id.rb_auto_assoc_mem_no:
			_autoAssocMem = 0;
			break;
		}
		// Each deductible position takes a percent of the gross OD with its own cap: 5% up to 50,
		// 10% up to 75, 15% up to 125, 20% up to 200 and 25% up to 250. For example, position 2
		// with 8000 gives 800, cut to 75.
		switch (voluntary_deductable.getSelectedItemPosition()) {
		case 0:
			volunntaryDeductSelected = 0;
			_voluntaryDeduct = 0.0;

			break;
		case 1:

			volunntaryDeductSelected = 500;
			_voluntaryDeduct = (_godPremium * 5) / 100;
			if (_voluntaryDeduct > 50) {
				_voluntaryDeduct = 50;
			}
			break;
		case 2:
			volunntaryDeductSelected = 750;
			_voluntaryDeduct = (_godPremium * 10) / 100;

			if (_voluntaryDeduct > 75) {
				_voluntaryDeduct = 75;
			}

			break;

		case 3:
			volunntaryDeductSelected = 1000;
			_voluntaryDeduct = (_godPremium * 15) / 100;
			if (_voluntaryDeduct > 125) {
				_voluntaryDeduct = 125;
			}
			break;

		case 4:
			volunntaryDeductSelected = 1500;
			_voluntaryDeduct = (_godPremium * 20) / 100;
			if (_voluntaryDeduct > 200) {
				_voluntaryDeduct = 200;
			}
			break;
		case 5:
			volunntaryDeductSelected = 3000;
			_voluntaryDeduct = (_godPremium * 25) / 100;
			if (_voluntaryDeduct > 250) {
				_voluntaryDeduct = 250;
			}
			break;

		}
		// Example: 200 + 40 + 75 = 315, which calculateTotalPremium subtracts from the OD side.
		_totalDiscountOD = _voluntaryDeduct + _antiTheftPre + _autoAssocMem;
		return _totalDiscountOD;
	}

	// Calculate Private Car OD Premium
	public double calculateGrossPremiumOD() {
		// OD gross without ZD and IMT, built from the fields the current or last pass left.
		// calcZDUnited and the built-in CNG rule use it, so neither charges on ZD.
		double newGrossPreOD = _basicRate - _odDiscount - _ncb
				+ _electronicAss+_cngPrice;

		return newGrossPreOD;
	}

	// Calculate Gross Premium TP
	public double calculateGrossPremium() {
		// TP gross is the basic TP plus compulsory PA plus 788 per seat, less the TPPD reduction,
		// plus loading and the CNG add-on. For example, 4100 + 100 + 4 * 788 - 0 + 0 + 60 = 7412.
		double newGrossTP = _basicTpPre + _compulsaryPA
				+ ((_passengerSelected) * 788) - _tppDCover + _loading+_cngAddon;
		appState.setGrossPremiumTP(newGrossTP);
		return newGrossTP;
	}

	// Calculate Add on Premium
	public double calculateAddonPremiumTP() {
		// TP add-ons are passenger PA plus 50 per employee plus the driver charge; for example,
		// 200 + 2 * 50 + 50 = 350. _additional_pa is not recomputed here, so passengerPA must have
		// run after the last passenger or sum insured change.
		double newAddonTP = _additional_pa + _numberofEmp * 50
				+ _premiumDriver;
		appState.setAddOnPremiumTP(newAddonTP);
		return newAddonTP;
	}

	// Calculate Total Premium TP+OD-Discount
	public double calculateTotalPremium() {

		// Java evaluates the arguments left to right, so calculateBasicRate(idvValue) sets
		// _basicRate before calculateODdiscount(_basicRate) reads it. Both are then computed again for
		// the NCB argument. All three fields are set before calculateGrossPremium runs, and
		// calcZDUnited inside it reads them through calculateGrossPremiumOD.
		double newTotalPremium = (calculateGrossPremium(
				calculateBasicRate(idvValue) - calculateODdiscount(_basicRate),
				calculateNCB(calculateBasicRate(idvValue),
						calculateODdiscount(_basicRate)))
				- totalDiscountOD() + calculateGrossPremium() + calculateAddonPremiumTP());

		// The result is the OD gross less the OD discounts plus the TP gross plus the TP add-ons;
		// with an OD gross of 10000, discounts of 315, TP of 7412 and add-ons of 350 it is 17447.
		return newTotalPremium;
	}

	/**
	 * Schedules the real calculation 10 ms later on a new Handler bound to the calling thread's
	 * looper and returns 0 at once, so the result reaches others only through appState and
	 * premiumValue. Each call posts its own task, so a burst of edits runs the full calculation
	 * once per edit, each reading the fields as they stand when it runs.
	 */
	public double calculateNetPremium() {
		double newNetPremium = 0;
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				double newNetPremium = calculateTotalPremium();

				// add 12.36% service tax
				newNetPremium = newNetPremium + (newNetPremium * 12.36) / 100;
				appState.setNetPremium(newNetPremium);
				// Shows only the prefix while the vehicle price field holds exactly Rs., ignoring
				// case; any other text in that field shows the amount.
				if(et_vehiclePrice.getText().toString().equalsIgnoreCase("Rs.")){
					premiumValue.setText("Rs." );
				}
				else{
					premiumValue.setText("Rs."
							+ (String.format("%10.2f", newNetPremium).trim()));
				}
				
			}
		}, 10);

		return newNetPremium;

	}

	// Showing Summary Dialog
	private void showEditDialog() {

		// Packs the amounts left by the last completed calculation into the dialog's arguments,
		// tagged with the flag publiccar, and shows the dialog under the tag fragment_edit_name.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		SummaryDialog editNameDialog = new SummaryDialog();

		Bundle bun = new Bundle();
		bun.putString("flag", "publiccar");
		bun.putDouble("ncb", _ncb);
		// The employee and passenger liability amounts are derived here with the same 50 and 788
		// rates the TP methods use.
		bun.putInt("empPre", _numberofEmp * 50);
		bun.putInt("driverPre", _premiumDriver);

		bun.putDouble("electronicAss", _electronicAss);
		bun.putDouble("compulsaryPA", _compulsaryPA);
		bun.putDouble("basicRate", _basicRate);
		bun.putDouble("additional_pa", _additional_pa);
		bun.putDouble("imtPremium", _imtPremium);
		bun.putInt("_numberOfPassengerTP", _passengerSelected);
		bun.putInt("_numberOfPassenger", _personSelected);
		bun.putDouble("passengerLiab", _passengerSelected * 788);
		bun.putDouble("basicTpPre", _basicTpPre);
		bun.putDouble("zdPremium", _zdPremium);

		// CNG Price
		bun.putDouble("cngPrice", _cngPrice);
		bun.putDouble("cngAddon", _cngAddon);
		bun.putDouble("autoAssocMem", _autoAssocMem);
		bun.putDouble("antiTheftPre", _antiTheftPre);
		bun.putDouble("tppDCover", _tppDCover);
		bun.putDouble("voluntaryDeduct", _voluntaryDeduct);
		bun.putDouble("totalDiscountOD", _totalDiscountOD);
		bun.putDouble("odDiscount", _odDiscount);

		// Passing Header Content to summary Dialog
		bun.putString("hr_Customer_Name", header_customername);
		bun.putString("hr_vehicle_number", header_vehiclenumber);
		editNameDialog.setArguments(bun);
		editNameDialog.show(fm, "fragment_edit_name");
	}

	// Listener for DatePicker Dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			// monthOfYear is zero-based, so 1 is added; day and month are written without padding,
			// which sdf still parses.
			et_registrationDate.setText(new StringBuilder().append(mDay)
					.append("/").append(mMonth + 1).append("/").append(mYear));

			String text = et_vehiclePrice.getText().toString()
					.replaceAll("Rs.", "").trim();

			// Resets the IDV touch listener and restores the price row that the ten-year band may
			// have hidden, before the IDV is recomputed for the new date.
			removeFoucs();
			showBikePriceView();
			if (!text.trim().equals("")) {

				bikePrice = Double.parseDouble(text);
				IDVCalculateMethod(bikePrice);
				calculateNetPremium();
			} else {
				// With no price, the IDV is computed from 0, which still sets the age keys and
				// tpRate for the new date.
				bikePrice = 0;
				IDVCalculateMethod(bikePrice);
				calculateNetPremium();

			}

		}
	};

	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Shares mYear, mMonth and mDay with the registration picker, so that picker next
			// opens on this date.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			et_previous_policy_end.setText(new StringBuilder().append(mDay)
					.append("/").append(mMonth + 1).append("/").append(mYear));

			// More than three characters means something beyond the Rs. prefix, so only then is
			// the price rebuilt from the previous IDV.
			if (et_previous_idv.length() > 3) {
				VehiclePriceCalculated();
			}

		}
	};

	// CubicCapacity Selection Class
	private class CubicCapaCitySel implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			parent.getItemAtPosition(pos).toString();

			// Each band sets the capacity value used for ZD, the tariff band bounds and the basic
			// TP: up to 1000 cc gives 4100, up to 1500 gives 6406, and the top band gives 7429
			// with 15000 as its upper bound.
			switch (pos) {
			case 0:
				cubicCapacityselected = 1000;
				toCC = "0";
				fromCC = "1000";
				_basicTpPre = 4100;

				break;
			case 1:

				cubicCapacityselected = 1500;
				toCC = "1000";
				fromCC = "1500";
				_basicTpPre = 6406;

				break;
			case 2:
				cubicCapacityselected = 2500;
				toCC = "1500";
				fromCC = "15000";
				_basicTpPre = 7429;

				break;
			}
			appState.setBasicTPpemium(_basicTpPre);
			// The capacity band is a lookup key, so the rate is reloaded before recalculating.
			tpRate = Double.parseDouble(getTP());
			calculateNetPremium();

			System.out.println(cubicCapacityselected);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// Zone Selection Class
	private class ZoneSelected implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Only positions 0 and 1 are mapped, to A and B; any other position leaves the zone
			// unchanged, and the rate is reloaded either way.
			switch (pos) {
			case 0:
				zoneSelected = "A";

				break;
			case 1:

				zoneSelected = "B";
				break;
			}

			tpRate = Double.parseDouble(getTP());
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// Ncb Selected Class
	private class NcbSelected implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Positions 0 to 5 give 0, 20, 25, 35, 45 and 50 percent; any other position keeps the
			// earlier percent.
			switch (pos) {
			case 0:
				no_claimBonus = 0;

				break;
			case 1:

				no_claimBonus = 20;
				break;
			case 2:
				no_claimBonus = 25;
				break;

			case 3:
				no_claimBonus = 35;
				break;

			case 4:
				no_claimBonus = 45;
				break;
			case 5:
				no_claimBonus = 50;
				break;

			}
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// Voluntary Deductable Class
	private class VoluntaryDeductAbleSel implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// totalDiscountOD works the deduction out in each calculation.
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// Zd Company Selected

	private class Zd_CompanySelected implements OnItemSelectedListener {

		/**
		 * Hides the plan and vehicle rows, then sets the company key by position; positions 2 to 5
		 * also load that company's plan list into the plan spinner and attach Zd_planSelected.
		 * Position 0 leaves the earlier company key in place.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long arg3) {

			if (tr_zd_plan_type.getVisibility() == View.VISIBLE) {
				tr_zd_plan_type.setVisibility(View.GONE);

			}
			if (tr_zd_vehicle_type.getVisibility() == View.VISIBLE) {
				tr_zd_vehicle_type.setVisibility(View.GONE);

			}

			switch (pos) {
			case 0:
				if (tr_zd_plan_type.getVisibility() == View.VISIBLE) {
					tr_zd_plan_type.setVisibility(View.GONE);

				}

				break;

			case 1:

				_company_nameSelected = "united";

				break;
			case 2:
				int plantype = R.array.zd_plan_type_tata;

				tr_zd_plan_type.setVisibility(View.VISIBLE);
				_company_nameSelected = "tata_aig";
				ArrayAdapter<CharSequence> Zd_plan_Adaptor = ArrayAdapter
						.createFromResource(getActivity(), plantype,
								android.R.layout.simple_spinner_item);
				Zd_plan_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_plan_type.setAdapter(Zd_plan_Adaptor);
				spnr_zd_plan_type.setOnItemSelectedListener(new Zd_planSelected());

				break;

			// FUTURE/GENERALI
			case 3:
				plantype = R.array.zd_plan_type_future_generali;

				tr_zd_plan_type.setVisibility(View.VISIBLE);
				_company_nameSelected = "future_generali";
				Zd_plan_Adaptor = ArrayAdapter.createFromResource(
						getActivity(), plantype,
						android.R.layout.simple_spinner_item);
				Zd_plan_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_plan_type.setAdapter(Zd_plan_Adaptor);
				spnr_zd_plan_type
						.setOnItemSelectedListener(new Zd_planSelected());

				break;

			case 4:
				plantype = R.array.zd_plan_type_l_t;

				tr_zd_plan_type.setVisibility(View.VISIBLE);
				_company_nameSelected = "LT";
				Zd_plan_Adaptor = ArrayAdapter.createFromResource(
						getActivity(), plantype,
						android.R.layout.simple_spinner_item);
				Zd_plan_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_plan_type.setAdapter(Zd_plan_Adaptor);
				spnr_zd_plan_type
						.setOnItemSelectedListener(new Zd_planSelected());

				break;

			case 5:
				plantype = R.array.zd_plan_type_hdfc;

				tr_zd_plan_type.setVisibility(View.VISIBLE);
				_company_nameSelected = "HDFC";
				Zd_plan_Adaptor = ArrayAdapter.createFromResource(
						getActivity(), plantype,
						android.R.layout.simple_spinner_item);
				Zd_plan_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_plan_type.setAdapter(Zd_plan_Adaptor);
				spnr_zd_plan_type
						.setOnItemSelectedListener(new Zd_planSelected());

				break;
			case 6:

				_company_nameSelected = "new india";
				break;

			}
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// Zd planSelected

	private class Zd_planSelected implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Maps the plan label to the plan key used in the ZD lookup and loads a vehicle list
			// for it; Silver Plan gets the same key for two companies but a different vehicle list
			// for each. Select plan only hides the vehicle row and keeps the earlier plan key.
			String _zdplan = parent.getItemAtPosition(pos).toString();
			if (_zdplan.equalsIgnoreCase("select plan")) {
				if (tr_zd_vehicle_type.getVisibility() == View.VISIBLE) {
					tr_zd_vehicle_type.setVisibility(View.GONE);

				}

			} else if (_zdplan.equalsIgnoreCase("Pearl Plan")) {

				_zdplanSelected = "pearl_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);

				ArrayAdapter<CharSequence> Zd_vehicleType_Adaptor = ArrayAdapter
						.createFromResource(getActivity(),
								R.array.zd_vehicle_type_tata_aig,
								android.R.layout.simple_spinner_item);
				Zd_vehicleType_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(Zd_vehicleType_Adaptor);

			} else if (_zdplan.equalsIgnoreCase("Basic Plan")) {

				_zdplanSelected = "basic_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);

				ArrayAdapter<CharSequence> Zd_vehicleType_Adaptor = ArrayAdapter
						.createFromResource(getActivity(),
								R.array.zd_vehicle_type_future_generali,
								android.R.layout.simple_spinner_item);
				Zd_vehicleType_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(Zd_vehicleType_Adaptor);
				spnr_zd_vehicle_type
						.setOnItemSelectedListener(new Zd_VehicleSelected());

			} else if (_zdplan.equalsIgnoreCase("Silver Plan")
					&& _company_nameSelected.equals("future_generali")) {

				_zdplanSelected = "silver_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);

				ArrayAdapter<CharSequence> Zd_vehicleType_Adaptor = ArrayAdapter
						.createFromResource(getActivity(),
								R.array.zd_vehicle_type_future_generali,
								android.R.layout.simple_spinner_item);
				Zd_vehicleType_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(Zd_vehicleType_Adaptor);
				spnr_zd_vehicle_type
						.setOnItemSelectedListener(new Zd_VehicleSelected());

			} else if (_zdplan.equalsIgnoreCase("Gold Plan")) {

				_zdplanSelected = "gold_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);

				ArrayAdapter<CharSequence> Zd_vehicleType_Adaptor = ArrayAdapter
						.createFromResource(getActivity(),
								R.array.zd_vehicle_type_future_generali,
								android.R.layout.simple_spinner_item);
				Zd_vehicleType_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(Zd_vehicleType_Adaptor);
				spnr_zd_vehicle_type
						.setOnItemSelectedListener(new Zd_VehicleSelected());

			} else if (_zdplan.equalsIgnoreCase("Silver Plan")
					&& _company_nameSelected.equals("HDFC")) {

				_zdplanSelected = "silver_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);

				ArrayAdapter<CharSequence> Zd_vehicleType_Adaptor = ArrayAdapter
						.createFromResource(getActivity(),
								R.array.zd_vehicle_type_hdfc,
								android.R.layout.simple_spinner_item);
				Zd_vehicleType_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(Zd_vehicleType_Adaptor);
				spnr_zd_vehicle_type
						.setOnItemSelectedListener(new Zd_VehicleSelected());

			}

			else if (_zdplan.equalsIgnoreCase("Waiver Plan")) {

				_zdplanSelected = "depriciation_weiver";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);

				ArrayAdapter<CharSequence> Zd_vehicleType_Adaptor = ArrayAdapter
						.createFromResource(getActivity(),
								R.array.zd_vehicle_type_l_t,
								android.R.layout.simple_spinner_item);
				Zd_vehicleType_Adaptor
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(Zd_vehicleType_Adaptor);
				spnr_zd_vehicle_type
						.setOnItemSelectedListener(new Zd_VehicleSelected());

			}
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// Vehicle Selected
	private class Zd_VehicleSelected implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Listed labels become lower-case lookup keys, and a label not listed is passed on
			// unchanged as the key.
			_vehicle_nameSelected = parent.getItemAtPosition(pos).toString();

			if (_vehicle_nameSelected.equalsIgnoreCase("Mini")) {

				_vehicle_nameSelected = "mini";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("Mid-size")) {

				_vehicle_nameSelected = "mid_size";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("Compact")) {

				_vehicle_nameSelected = "compact";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("High-end")) {

				_vehicle_nameSelected = "high_end";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("Hatch")) {

				_vehicle_nameSelected = "hatch";

			} else if (_vehicle_nameSelected
					.equalsIgnoreCase("A/A+/B(P,D)/B+(P,D)")) {

				_vehicle_nameSelected = "a_Ap_b(p_d)_bp(p_d)";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("MUV&amp;SUV")) {

				_vehicle_nameSelected = "muv_suv";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("HYUNDAI")) {

				_vehicle_nameSelected = "hyundai";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("C(P,D)")) {

				_vehicle_nameSelected = "c(p_d)";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("C+(P,D)")) {

				_vehicle_nameSelected = "cp(p_d)";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("D")) {

				_vehicle_nameSelected = "d";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("E1")) {

				_vehicle_nameSelected = "e1";

			} else if (_vehicle_nameSelected.equalsIgnoreCase("E2")) {

				_vehicle_nameSelected = "e2";

			}
			calculateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private class CNGtypeSel implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			switch (pos) {

			// Position 0 clears any CNG charge from an earlier choice and hides the kit row.
			case 0:
				_cngPrice = 0.0;
				_cngAddon = 0.0;
				tr_cng.setVisibility(View.GONE);
				break;
			case 1:

				if (tr_cng.getVisibility() == View.VISIBLE) {
					tr_cng.setVisibility(View.GONE);
				}

				// A built-in CNG kit is charged at 5% of the current OD gross without ZD and without
				// the kit. It also adds the flat 60 to TP, and the kit price row is hidden.
				_cngPrice = ((calculateGrossPremiumOD() - _cngPrice) * 5) / 100;
				_cngAddon=60;

				break;

			case 2:

				// The separate kit shows the price row and writes 0 into it, so the kit watcher
				// charges the flat 60 and no kit price until a price is typed.
				tr_cng.setVisibility(View.VISIBLE);
				cng_kit.setText("0");
				break;

			}

			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private class tppDSelected implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Position 1 takes 100 off the TP gross and position 0 takes nothing; any other
			// position keeps the earlier value.
			switch (pos) {

			case 0:
				_tppDCover = 0.0;
				break;
			case 1:

				_tppDCover = 100.0;
				break;
			}
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private class TP_CubicCapaCitySel implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// The item label is the seat count itself; if it is not a whole number, the exception
			// is printed and the earlier count stays.
			try {
				_passengerSelected = Integer.parseInt(parent
						.getItemAtPosition(pos).toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			calculateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private class NumOfPassengerSelected implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// The position equals the number of passengers, 0 to 6; any other position keeps the
			// earlier count.
			switch (pos) {

			case 0:
				_personSelected = 0;
				break;
			case 1:

				_personSelected = 1;
				break;

			case 2:

				_personSelected = 2;
				break;
			case 3:

				_personSelected = 3;
				break;
			case 4:

				_personSelected = 4;
				break;
			case 5:

				_personSelected = 5;
				break;

			case 6:

				_personSelected = 6;
				break;

			}
			// _additional_pa must be refreshed before calculateNetPremium reads it through
			// calculateAddonPremiumTP.
			passengerPA();
			calculateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private class SumInsuredSelected implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// The label is the sum insured itself, for example 200000, and passengerPA is rerun
			// before recalculating so the PA amount uses it.
			_sumInsured = Integer.parseInt(parent.getItemAtPosition(pos)
					.toString());
			passengerPA();
			calculateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private class NumOfEmpSelected implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// The position equals the employee count, 0 to 6, and each employee adds 50 to the TP
			// add-ons; any other position keeps the earlier count.
			switch (pos) {

			case 0:
				_numberofEmp = 0;
				break;
			case 1:

				_numberofEmp = 1;
				break;

			case 2:

				_numberofEmp = 2;
				break;
			case 3:

				_numberofEmp = 3;
				break;
			case 4:

				_numberofEmp = 4;
				break;
			case 5:

				_numberofEmp = 5;
				break;

			case 6:

				_numberofEmp = 6;
				break;

			}
			calculateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}
}
