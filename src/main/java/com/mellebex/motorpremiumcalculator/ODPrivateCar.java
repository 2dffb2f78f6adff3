/*
 * Computes a private car motor insurance premium from a form and keeps the total on screen as the
 * inputs change. Each text watcher, radio group and spinner listener updates instance fields and
 * then calls calculateNetPremium. That posts a short-delayed task running calculateTotalPremium:
 * the own-damage chain (basic rate from tpRate and the IDV, OD discount, NCB, gross OD with
 * add-ons, minus totalDiscountOD), plus the third-party gross and add-ons, then 12.36% tax. The
 * registration date sets the depreciation and age band in IDVCalculateMethod, and capacity, age
 * band and zone pick the rate getTP reads from TariffDatabaseHandler. Intermediate values live in
 * shared fields, are written to the application-wide DataModel and are passed to SummaryDialog.
 */
package com.mellebex.motorpremiumcalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
 * The SimpleDateFormat lint warning is suppressed because sdf is built with a pattern and no
 * locale. All form state lives in the instance fields below and is shared between the listeners
 * and the calculation methods.
 */
@SuppressLint("SimpleDateFormat")

public class ODPrivateCar extends SherlockFragment {
	static final int DATE_DIALOG_ID = 0;
	EditText et_registrationDate, et_odDiscount, et_currentIDV,
			et_previous_idv, elctronic_access, non_electronic, et_vehiclePrice,
			et_previous_policy_end, et_percent_of_idv,
			cng_kit, et_loading, header_et_customer_name,
			header_et_vehicle_number;
	EditText premiumValue;
	Spinner cng_kit_type;
	Spinner cubicCapacity, spnr_cubicCapacity, voluntary_deductable,
			tppdCover, num_of_passenger, sum_insured, legal_lib_to_emp,
			spnr_Zone, spnr_Ncb, spnr_zd_company_name, spnr_zd_plan_type,
			spnr_zd_vehicle_type;
	RadioGroup legal_lib_to_paid_driver, rg_antiTheft, rg_autoassocMenmber,
			rg_zero_dep,
			rg_xtra_charges_tata_Aig, rg_xtra_charges_bajaj;
	RadioButton legal_lib_to_paid_driver_yes, legal_lib_to_paid_driver_no;
	CheckBox compulsaryPA;
	ImageView summary, reset;
	ArrayAdapter<CharSequence> cng_kit_type_adaptor, ncb_adapter, zone_adapter,
			cubicCap_adapter, Voluntary_adapter;
	/**
	 * Gross OD read back from appState by totalDiscountOD; the anti-theft, auto-association and
	 * voluntary deductible discounts are all percentages of it.
	 */
	double _godPremium;
	TableRow prev_Policy_end, prevIDV, cngRow, tr_vehiclePrice,
			tr_cubicCapacity, tr_cng, tr_zd_company_name, tr_zd_plan_type,
			tr_zd_vehicle_type, tr_xtra_charges_tata_aig, tr_zd_percent_of_idv,
			tr_xtra_charges_bajaj;
	RadioButton rb_antiTheft_yes, rb_antiTheft_no, rb_autoassoc_yes,
			rb_autoassoc_no, rb_xtra_chrgs_high_tata_aig,
			rb_xtra_chrgs_low_tata_aig, rb_xtra_chrgs_high_bajaj,
			rb_xtra_chrgs_low_bajaj;
	int fixedYear = 2013;
	/**
	 * odDiscountSelected is a percentage typed into et_odDiscount, so 10 means 10% of the basic OD
	 * rate.
	 */
	double odDiscountSelected = 0, idvDiscountSelected = 0;
	/**
	 * cubicCapacityselected holds the upper bound of the chosen band (1000, 1500 or 2500) and is
	 * compared with 1500 in calcZDUnited. no_claimBonus is a percentage. _numberofEmp is a count
	 * charged at 50 each. _premiumDriver is 50 or 0. _sumInsured and _passengerSel_PA feed
	 * passengerPA.
	 */
	int cubicCapacityselected = 0, no_claimBonus = 0, _numberofEmp = 0,
			_premiumDriver = 0, _vehicleAge = 0, _sumInsured = 200000,
			_passengerSel_PA = 0, volunntaryDeductSelected = 0;
	/**
	 * Seeded with today in onCreate and overwritten by either date callback, so each picker opens
	 * on the last date chosen in either dialog.
	 */
	private int mYear, mMonth, mDay;
	/**
	 * Read in onCreate from the "firstTime" preferences under "trail", defaulting to true when
	 * never written. Zd_CompanySelected only assigns a company when it is true.
	 */
	boolean isTrailVersion = false;
	Button btn_help;

	/**
	 * toCC/fromCC and toYear/fromYear are the range bounds passed to getTP; the defaults match the
	 * first cubic capacity band and the 0 to 5 year age band. Most of the other strings hold
	 * "%10.2f" renderings set by the calculation methods.
	 */
	String currentDate = null, toCC = "0", fromCC = "1000", toYear = "0",
			fromYear = "5", basic_od_premium = null, od_discount_percentage = null,
			elect_Accessories = null, non_elec_access = null, ncb = null,
			gross_premium_od_one = null, voluntary_Deductable = null,
			anti_Theft = null, auto_assoc = null, total_dis_od_one = null,
			basic_tp_premium = null, compulsary_pa = null, tppd_cover = null,
			loading = null, gross_premium_tp_one = null, gross_premium_od_two = null,
			gross_premium_tp_two = null, total_dis_od_two = null, add_on_pre_tp = null,
			total_pre = null, service_tax = null, netPremium = null,
			_antiTheft = "yes", _autoAssoc = "no";
	/**
	 * zoneSelected is "A" or "B" as set by ZoneSelected. _company_nameSelected is matched by
	 * calcZDUnited against fixed names and is set to null whenever the zero depreciation choice is
	 * cleared.
	 */
	String zoneSelected = "A",_company_nameSelected="select company",
			_zdplanSelected="select plan",_vehicle_nameSelected="mini";
	
	/**
	 * Running values of the calculation. _compulsaryPA starts at 100, the same value reSet
	 * restores, because the compulsory PA checkbox is put back to checked.
	 */
	double _ncb = 0, _basicTpPre = 0, bikePrice = 0, idvValue = 0, previousIDv = 0,
			_basicRate = 0, _basicOD = 0, _basicafterOD = 0, _basicNCB = 0,
			_grossPremium = 0, _electronicAss = 0, _cngPrice = 0, _cngAddon = 0,
			electronicItemPrice = 0, _compulsaryPA = 100, _tppDCover = 0,
			_loading = 0, tpRate = 0, _zdRate = 0, _additional_pa = 0, _zdPremium = 0,
			_antiTheftPre = 0, _voluntaryDeduct = 0,_autoAssocMem=0,_totalDiscountOD=0,_odDiscount=0,
			_zero_dep_pass_select_pre=0,_extra_charges=0;
	Boolean flag = true;
	String header_customername = null, header_vehiclenumber = null;
	/**
	 * The single format for writing and parsing every date field. A date field must keep the
	 * day/month/year order or parsing fails.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Captured once when the fragment is built, so "today" (currentDate) stays fixed for the
	 * fragment's life and every age in days is measured against it.
	 */
	Calendar c = Calendar.getInstance();
	/**
	 * onCreate replaces this instance with the application object cast to DataModel, so values
	 * written after that are shared beyond this fragment.
	 */
	DataModel appState = new DataModel();

	// the callback received when the user "sets" the date in the dialog
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The date is written without zero padding, such as 5/3/2013. sdf still parses it,
			// because numeric fields in a parse pattern accept fewer digits.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_registrationDate.setText(mDay + "/" + (mMonth + 1) + "/" + mYear);
			// "Rs." is stripped so that a price shown with that prefix still parses. An empty
			// price becomes 0, which makes most depreciation bands produce an IDV of 0.
			String text = et_vehiclePrice.getText().toString()
					.replaceAll("Rs.", "").trim();
			// Re-shows the price row before IDVCalculateMethod runs, because the
			// 10-years-and-older branch hides it. Picking a younger date therefore brings the row
			// back, while an old date hides it again.
			showBikePriceView();
			if (!text.trim().equals("")) {
				bikePrice = Double.parseDouble(text);
				IDVCalculateMethod(bikePrice);
				calculateNetPremium();
			} else {
				bikePrice = 0;
				IDVCalculateMethod(bikePrice);
				calculateNetPremium();
			}
		}
	};

	// the callback received when the user "sets" the previous policy end date in the dialog
	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// Written in the same unpadded day/month/year form, so VehiclePriceCalculated can
			// parse it with sdf.
			et_previous_policy_end.setText(mDay + "/" + (mMonth + 1) + "/"
					+ mYear);
			// addView seeds the previous IDV field with "Rs.", which is three characters, so a
			// length above 3 means at least one character has been typed after the prefix.
			if (et_previous_idv.length() > 3) {
				VehiclePriceCalculated();
			}

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before onCreateView, so no views exist yet; only the action bar, the dates, the
		// tariff rate and shared state are prepared here.
		super.onCreate(savedInstanceState);
				// Set the action bar title and icon
				ActionBar ab = getSherlockActivity().getSupportActionBar();
				ab.setTitle("Private Car");
				ab.setIcon(R.drawable.ic_car);				
				// Get the current Year,Month,Day
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				//get current date
				currentDate=sdf.format(c.getTime());
				
				//getting TP from Database
					
				tpRate = Double.parseDouble(getTP());
				// tpRate above comes from the default lookup ranges: cubic capacity 0 to 1000, age
				// 0 to 5 years and zone A. The spinner listeners and IDVCalculateMethod refetch it
				// when those ranges change.
				System.out.println(getTP());

				// _basicTpPre is still 0 at this point; the cubic capacity spinners write the real
				// basic TP once they report a selection.
				appState = ((DataModel) getActivity()
						.getApplicationContext());
				appState.setBasicTPpemium(_basicTpPre);
		
		// A missing preference counts as true, so a fresh install runs with isTrailVersion set.
		isTrailVersion = getActivity().getApplication()
				.getSharedPreferences("firstTime", Context.MODE_WORLD_READABLE)
				.getBoolean("trail", true);

	}

	@SuppressLint("NewApi")

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Binds every input, wires the listeners that feed calculateNetPremium, and returns the
		// inflated layout.
		View v = inflater.inflate(R.layout.privatecar, container, false);
		// just to convert cc to Cubic capacity in Od Section because of
		// confusion occurs in this text
		TextView tv_cc_to_cubic_capacity_bajaj = (TextView) v
				.findViewById(R.id.tv_basic_od_capacity);
		tv_cc_to_cubic_capacity_bajaj.setText("Cubic Capacity");

		// Initialization of current Registration Date TextView
		et_registrationDate = (EditText) v.findViewById(R.id.et_reg_date);
		tr_vehiclePrice = (TableRow) v.findViewById(R.id.tr_vehicle_price);
		et_odDiscount = (EditText) v.findViewById(R.id.et_od_discount);
		et_currentIDV = (EditText) v.findViewById(R.id.et_current_idv);
		et_vehiclePrice = (EditText) v.findViewById(R.id.et_vehicle_price);
		et_percent_of_idv=(EditText)v.findViewById(R.id.et_per_of_idv);
		tr_cng = (TableRow) v.findViewById(R.id.tr_add_on_on_cng);
		tr_cubicCapacity = (TableRow) v.findViewById(R.id.tr_tp_cubic_cap);
		// The third-party cubic capacity row is hidden. The OD section spinner,
		// spnr_cubicCapacity, sets both the tariff range and _basicTpPre.
		tr_cubicCapacity.setVisibility(View.GONE);

		// InitCurrentIDV for current IDV
		InitCurrentIDV();
		//-------------------------- Help Button ----------------------
		btn_help=(Button)v.findViewById(R.id.btn_help_zone);
		// Shows a fixed explanation of the zones and changes no state.
		btn_help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getActivity())
				.setTitle("Geographical Zones")
				.setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\n" +
						"Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\n" +
						"Zone B: Rest of India\n" +
						"\n\n(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:" +
						"\nZone A: Chennai, Delhi, Kolkata, Mumbai.\n" +
						"Zone B: All other State Capitals\n" +
						"Zone C: Rest of India.")
				.setPositiveButton("OK", null)
				.create()
				.show();
			}
		});
		// OD Discount Section
		et_odDiscount.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Touching the field turns focus-in-touch mode back on, since the watcher below
				// drops focusability when it rejects a value. Returning false lets the normal
				// touch handling go on.
				et_odDiscount.setFocusableInTouchMode(true);
				return false;
			}
		});

		et_odDiscount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String tempDiscount = et_odDiscount.getText().toString();
				// A lone decimal point is no number yet and counts as no discount.
				if(tempDiscount.length()>=1 && !tempDiscount.equals("."))
				{
					odDiscountSelected = Double.parseDouble(tempDiscount);
				// A value of 99.99 or more, or more than five characters, is rejected: "100" and
				// "12.345" both reset the field to "0". The setText call runs this watcher again
				// with "0", which leaves odDiscountSelected at 0.
				if (odDiscountSelected >= 99.99|| tempDiscount.length()>5) {
					odDiscountSelected = 0;
							et_odDiscount.setText("0");
							et_odDiscount.setFocusable(false);
					System.out.println(odDiscountSelected);
				}
				}else
				{
					odDiscountSelected=0;
				}
			
				// The premium is recalculated on every keystroke, including after a rejected value
				// is reset.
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

		// CNG Section

		TableRow cngRow = (TableRow) v
				.findViewById(R.id.tr_add_on_on_cng_spinner);
		// The CNG kit selector row is shown; the row for a manually entered kit value is shown or
		// hidden by CNGtypeSel.
		cngRow.setVisibility(View.VISIBLE);

		cng_kit_type = (Spinner) v
				.findViewById(R.id.spinner_add_on_cng_gas_kit);

		cng_kit_type_adaptor = ArrayAdapter.createFromResource(getActivity(),
				R.array.cng_kit_type, android.R.layout.simple_spinner_item);
		cng_kit_type_adaptor
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cng_kit_type.setAdapter(cng_kit_type_adaptor);
		cng_kit_type.setOnItemSelectedListener(new CNGtypeSel());
		cng_kit = (EditText) v.findViewById(R.id.et_add_on_cng_gas_kit);
		cng_kit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				cng_kit.setFocusableInTouchMode(true);
				return false;
			}
		});
		cng_kit.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				// A manually entered kit value adds 4% to the gross OD and a fixed 60 to the TP
				// side: 25000 gives 1000. Clearing the field removes both.
				String text = cng_kit.getText().toString().replaceAll("Rs.", "")
						.trim();
				if (!text.trim().equals("")) {
					double ItemPrice = Double.parseDouble(text);
					_cngPrice = ((4 * ItemPrice) / 100);
					_cngAddon = 60;
				} else {
					_cngPrice = 0;
					_cngAddon = 0;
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

		summary.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The header texts are read at click time, so the summary carries whatever was
				// typed when the icon was pressed.
				header_customername = header_et_customer_name.getText()
						.toString();
				header_vehiclenumber = header_et_vehicle_number.getText()
						.toString();
				// Show DialogFragment
				showEditDialog();
			}
		});
		reset = (ImageView) v.findViewById(R.id.iv_summary_reset);
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reSet();
			}
		});

		et_previous_idv = (EditText) v.findViewById(R.id.et_previous_idv);
		premiumValue = (EditText) v.findViewById(R.id.et_premiumvalue);
		if (savedInstanceState != null) {
			String customer_name = savedInstanceState.getString("me");
			et_currentIDV.setText(customer_name);
		}
		// calculateNetPremium keeps showing just "Rs." while the vehicle price field holds only
		// that prefix.
		premiumValue.setText("Rs.");
		// The registration date defaults to today, which gives an age of 0 days and the 5%
		// depreciation band.
		et_registrationDate.setText(sdf.format(c.getTime()));
		et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_vehiclePrice.setFocusableInTouchMode(true);
				return false;
			}
		});

		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_currentIDV.setFocusableInTouchMode(true);
				return false;
			}
		});

		spnr_cubicCapacity = (Spinner) v.findViewById(R.id.spnr_cubic_capacity);
		spnr_Zone = (Spinner) v.findViewById(R.id.spnr_zone);
		spnr_Ncb = (Spinner) v.findViewById(R.id.spnr_ncb);

		et_registrationDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The picker opens on mYear, mMonth and mDay, which either date callback may have
				// updated.
				new DatePickerDialog(getActivity(), mDateSetListener, mYear,
						mMonth, mDay).show();
			}
		});

		cubicCap_adapter = ArrayAdapter.createFromResource(getActivity(),
				R.array.car_cubic_capacity,
				android.R.layout.simple_spinner_item);
		cubicCap_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_cubicCapacity.setAdapter(cubicCap_adapter);
		// A Spinner reports its initial selection once laid out, so this listener runs with
		// position 0 on start and sets the first capacity band before any input is made.
		spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

		zone_adapter = ArrayAdapter.createFromResource(getActivity(),
				R.array.bike_zone, android.R.layout.simple_spinner_item);
		zone_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Zone.setAdapter(zone_adapter);
		spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

		ncb_adapter = ArrayAdapter.createFromResource(getActivity(),
				R.array.bike_ncb, android.R.layout.simple_spinner_item);
		ncb_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Ncb.setAdapter(ncb_adapter);
		spnr_Ncb.setOnItemSelectedListener(new NcbSelected());

		// Bike Price on Text Change Listener
		et_vehiclePrice.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				// A non-empty price is depreciated by IDVCalculateMethod and the premium
				// recalculated. An empty price writes "0" to the IDV field, whose own watcher then
				// sets idvValue to 0 and recalculates.
				String text = et_vehiclePrice.getText().toString()
						.replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")) {
					bikePrice = Double.parseDouble(text);
					IDVCalculateMethod(bikePrice);
					calculateNetPremium();
				} else {
					et_currentIDV.setText("0");
				}

			}
		});

		elctronic_access = (EditText) v
				.findViewById(R.id.et_add_on_electronic_access);
		elctronic_access.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				elctronic_access.setFocusableInTouchMode(true);
				return false;
			}
		});

		elctronic_access.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {
				String text = elctronic_access.getText().toString()
						.replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")) {
					double ItemPrice = Double.parseDouble(text);
					// Adds 4% of the declared accessory value; 10000 gives 400. Clearing the field
					// removes it.
					_electronicAss = ((4 * ItemPrice) / 100);
					calculateNetPremium();
				} else {
					_electronicAss = 0;
					calculateNetPremium();
				}
			}
		});

		// The deductible choice is not stored here; totalDiscountOD reads the spinner position on
		// each calculation.
		voluntary_deductable = (Spinner) v
				.findViewById(R.id.et_add_on_od_voluntarydis);
		Voluntary_adapter = ArrayAdapter.createFromResource(getActivity(),
				R.array.voluntary_deduct_private_car,
				android.R.layout.simple_spinner_item);
		Voluntary_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voluntary_deductable.setAdapter(Voluntary_adapter);
		voluntary_deductable
				.setOnItemSelectedListener(new VoluntaryDeductAbleSel());

		rg_antiTheft = (RadioGroup) v.findViewById(R.id.rg_anti_theft);
		rg_autoassocMenmber = (RadioGroup) v
				.findViewById(R.id.rg_auto_assoc_member);
		rb_antiTheft_yes = (RadioButton) v.findViewById(R.id.rb_antitheft_yes);
		rb_antiTheft_no = (RadioButton) v.findViewById(R.id.rb_antitheft_no);
		rb_autoassoc_yes = (RadioButton) v.findViewById(R.id.rb_auto_assoc_mem_yes);
		rb_autoassoc_no = (RadioButton) v.findViewById(R.id.rb_auto_assoc_mem_no);

		rg_antiTheft
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// totalDiscountOD takes the discount from the gross OD of each calculation.
						calculateNetPremium();
					}// end of onCheckedChange
				});

		rg_autoassocMenmber
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// totalDiscountOD takes the discount from the gross OD of each calculation.
						calculateNetPremium();
					}// end of onCheckedChange
				});

		// --------------------------------------TP Section
		// Start-----------------------------------------------------------------------------

		// just to convert cc to Cubic capacity in TP Section because of
		// confusion occurs in this text
		TextView tv_cc_to_cubic_capacity = (TextView) v
				.findViewById(R.id.tv_basic_tp_capacity);
		tv_cc_to_cubic_capacity.setText("Cubic Capacity");

		et_loading = (EditText) v.findViewById(R.id.et_basic_tp_loading);

		cubicCapacity = (Spinner) v.findViewById(R.id.spnr_basic_tp_cubic_cap);
		tppdCover = (Spinner) v.findViewById(R.id.spnr_basic_tp_tppd_cover);
		compulsaryPA = (CheckBox) v
				.findViewById(R.id.cb_basic_tp_compulsary_pa);
		// Uses a click listener, so only user taps change _compulsaryPA; reSet calling setChecked
		// does not run it.
		compulsaryPA.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A checked box adds 100 to the third-party gross premium, and an unchecked box
				// adds nothing.
				if (((CheckBox) v).isChecked()) {
					_compulsaryPA = 100;
				} else {
					_compulsaryPA = 0;
				}
				calculateNetPremium();
			}
		});

		// ArrayAdapter which holds Cubic Capacity
		ArrayAdapter<CharSequence> TP_cubicCap_adapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.car_cubic_capacity,
						android.R.layout.simple_spinner_item);
		TP_cubicCap_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Sets the same basic TP amounts as the OD spinner. Whichever spinner reports last decides
		// _basicTpPre, and this one does not refresh tpRate.
		cubicCapacity.setAdapter(TP_cubicCap_adapter);
		cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

		// ArrayAdapter which holds Tppd_cover
		ArrayAdapter<CharSequence> tppd_adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.tppd_amount_passnger_carrier,
						android.R.layout.simple_spinner_item);
		tppd_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tppdCover.setAdapter(tppd_adapter);
		// Position 1 takes 100 off the third-party gross in calculateGrossPremium(); position 0
		// takes nothing off.
		tppdCover.setOnItemSelectedListener(new tppDSelected());

		// additional premium Details

		num_of_passenger = (Spinner) v
				.findViewById(R.id.spnr_add_on_tp_num_pass);
		sum_insured = (Spinner) v.findViewById(R.id.spnr_add_tp_sum_insured);

		ArrayAdapter<CharSequence> numofPass_adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.number_of_passenger_car,
						android.R.layout.simple_spinner_item);
		numofPass_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		num_of_passenger.setAdapter(numofPass_adapter);
		// The selected passenger count feeds passengerPA, whose result becomes part of the TP
		// add-on premium.
		num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

		// Sum Insured ArrayAdapter
		ArrayAdapter<CharSequence> sumInsured_Adaptor = ArrayAdapter
				.createFromResource(getActivity(), R.array.sum_insured_car,
						android.R.layout.simple_spinner_item);
		sumInsured_Adaptor
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sum_insured.setAdapter(sumInsured_Adaptor);
		// Each item's text must parse as an integer, since SumInsuredSelected reads it directly as
		// the per-passenger sum insured.
		sum_insured.setOnItemSelectedListener(new SumInsuredSelected());

		// Legal Liability

		LinearLayout llLegal_liability = (LinearLayout) v
				.findViewById(R.id.ll_legal_liability_add_on_tp);
		llLegal_liability.setVisibility(View.VISIBLE);

		legal_lib_to_emp = (Spinner) v.findViewById(R.id.spnr_add_on_tp_num_employe);
		legal_lib_to_paid_driver = (RadioGroup) v
				.findViewById(R.id.rg_legal_lib_to_paid_d);
		legal_lib_to_paid_driver_yes = (RadioButton) v
				.findViewById(R.id.rb_legal_lib_to_paid_d_yes);
		legal_lib_to_paid_driver_no = (RadioButton) v
				.findViewById(R.id.rb_legal_lib_to_paid_d_no);
		// Number of Employee Array Adaptor

		ArrayAdapter<CharSequence> numofEmp_adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.number_of_passenger_car,
						android.R.layout.simple_spinner_item);
		numofEmp_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Uses the same list as the passenger spinner. NumOfEmpSelected turns the position into a
		// count, and each employee adds 50 in calculateAddonPremiumTP.
		legal_lib_to_emp.setAdapter(numofEmp_adapter);
		legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());

		legal_lib_to_paid_driver
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						switch (checkedId) {
						case R.id.rb_legal_lib_to_paid_d_yes:
							// A paid driver adds a flat 50 to the TP add-ons; 0 otherwise.
							_premiumDriver = 50;
							break;
						case R.id.rb_legal_lib_to_paid_d_no:

							_premiumDriver = 0;
							break;
						default:
							break;
						}
						calculateNetPremium();

					}// end of onCheckedChange
				});

		// --------------------------------------TP
		// Section-----------------------------------------------------------------------------

		// --------------------------------------Zero Depreciation
		// Section-----------------------------------------------------------------------------
		
		rg_zero_dep = (RadioGroup) v.findViewById(R.id.rg_zero_depreciation);
		rg_xtra_charges_tata_Aig = (RadioGroup) v
				.findViewById(R.id.rg_extra_charges);
		tr_xtra_charges_tata_aig = (TableRow) v
				.findViewById(R.id.tr_extra_charges);
		tr_zd_company_name = (TableRow) v.findViewById(R.id.tr_zd_company_name);
		tr_zd_plan_type = (TableRow) v.findViewById(R.id.tr_zd_dep_plan);
		tr_zd_vehicle_type = (TableRow) v.findViewById(R.id.tr_zd_vehicle_type);
		tr_zd_percent_of_idv = (TableRow) v.findViewById(R.id.tr_zd_per_of_idv);
		tr_xtra_charges_bajaj = (TableRow) v
				.findViewById(R.id.tr_extra_charges_bajaj);

		spnr_zd_company_name = (Spinner) v.findViewById(R.id.spnr_zd_compny_name);
		spnr_zd_plan_type = (Spinner) v.findViewById(R.id.spnr_zd_plan);
		spnr_zd_vehicle_type = (Spinner) v.findViewById(R.id.spnr_zd_vehicle_type);

		// on Radiobutton Listener of Zero Depreciation

		rg_zero_dep
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						switch (checkedId) {
						case R.id.rb_zero_depreciation_yes:
							// "Yes" only reveals the company row; the premium itself starts once
							// Zd_CompanySelected records a company.
							tr_zd_company_name.setVisibility(View.VISIBLE);
							break;
						case R.id.rb_zero_depreciation_no:
							_zdPremium = 0;
							// With the name set to null, calcZDUnited hits a NullPointerException
							// in its own try block and returns the _zdPremium just set to 0.
							_company_nameSelected = null;
							_extra_charges = 0;
							tr_zd_company_name.setVisibility(View.GONE);
							if (tr_zd_plan_type.getVisibility() == View.VISIBLE) {
								tr_zd_plan_type.setVisibility(View.GONE);
							}

							if (tr_zd_vehicle_type.getVisibility() == View.VISIBLE) {
								tr_zd_vehicle_type.setVisibility(View.GONE);
							}
							tr_zd_percent_of_idv.setVisibility(View.GONE);
							if (tr_zd_percent_of_idv.getVisibility() == View.VISIBLE) {
								tr_zd_percent_of_idv.setVisibility(View.GONE);
							}

							tr_xtra_charges_tata_aig.setVisibility(View.GONE);
							if (tr_xtra_charges_tata_aig.getVisibility() == View.VISIBLE) {
								tr_xtra_charges_tata_aig.setVisibility(View.GONE);
							}
							if (tr_xtra_charges_bajaj.getVisibility() == View.VISIBLE) {
								tr_xtra_charges_bajaj.setVisibility(View.GONE);
							}
							break;

						default:
							break;
						}// end of switch
						calculateNetPremium();
					}// end of onCheckedChange
				});

		// extra Charges only for tata aig
		rg_xtra_charges_tata_Aig
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Cleared first so that each change replaces the charge: high gives 1100
						// and low gives 485, and any other id leaves 0.
						_extra_charges = 0;
						switch (checkedId) {

						case R.id.rb_extra_charges_high_tata_aig:
							_extra_charges += 1100;
							System.out.println(_extra_charges);
							break;
						case R.id.rb_extra_charges_low_tata_aig:
							_extra_charges = 485;
							break;
						}// end of switch case
						calculateNetPremium();
					}
				});

		// Percentage of IDV field

		et_percent_of_idv.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				et_percent_of_idv.setFocusableInTouchMode(true);
				return false;
			}
		});

		et_percent_of_idv.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Only the length of the text is checked here: more than five characters resets
				// the field to "0". The percentage itself is read fresh from the field by
				// calcZDUnited on each calculation.
				String tempPer_idv = et_percent_of_idv.getText().toString();
				if (tempPer_idv.length() >= 1) {

					if (idvDiscountSelected >= 99.99 || tempPer_idv.length() > 5) {
						idvDiscountSelected = 0;
								et_percent_of_idv.setText("0");
								et_percent_of_idv.setFocusable(true);

						System.out.println(idvDiscountSelected);
					}
				} else {
					idvDiscountSelected = 0;
				}
				calculateNetPremium();
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});

		ArrayAdapter<CharSequence> Zd_Company_Adaptor = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.zd_company_name,
						android.R.layout.simple_spinner_item);
		Zd_Company_Adaptor
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_zd_company_name.setAdapter(Zd_Company_Adaptor);
		// Zd_CompanySelected resets all zero depreciation state on each choice and shows the rows
		// that the chosen company needs.
		spnr_zd_company_name.setOnItemSelectedListener(new Zd_CompanySelected());

		// Zero Depreciation Section End Here
		// ---------------------------------------------------------------------------------------

		return v;
	}

	// to calculate premium Passenger Personal Accidents

	public double passengerPA() {
		// The sum insured times 0.01%, times five per passenger: 200000 with 2 passengers gives 20
		// × 10 = 200. The result is also stored in _additional_pa for calculateAddonPremiumTP.
		_additional_pa = (double) (((_sumInsured * 0.01)) / 100)
				* (_passengerSel_PA * 5);
		return _additional_pa;
	}
	
	//to get TP from database
	public String getTP()
	{
		// Opens the tariff handler on each call and looks up the rate for the current capacity
		// range, age range and zone, with "Private_Car" as the vehicle type. Callers parse the
		// returned text with Double.parseDouble into tpRate.
		TariffDatabaseHandler db=new TariffDatabaseHandler(getActivity());
		String tpValue=db.getTPvalue(toCC,fromCC,toYear,fromYear,"Private_Car",zoneSelected);
		System.out.println(toCC+fromCC+toYear+fromYear+"Private_Car"+zoneSelected);
		return tpValue;
	}

	// to Calculate Basic rate of OD Section
	public double calculateBasicRate(double idv) {

		double idvValue = idv;
		// tpRate is a percentage of the IDV: an IDV of 400000 at a rate of 3 gives a basic OD of
		// 12000.
		_basicRate = (double) ((tpRate * idvValue) / 100);
		System.out.println("Basic Rate" + _basicRate);
		basic_od_premium = String.format("%10.2f", _basicRate);

		return _basicRate;
	}

	// to calculate OD Discount Premium
	public double calculateODdiscount(double basicPremium) {

		od_discount_percentage = String.format("%10.2f",
				(odDiscountSelected * basicPremium / 100));
		// The discount is a percentage of the basic premium passed in; a 10% discount on 12000 is
		// 1200.
		double odDis = (odDiscountSelected * basicPremium) / 100;
		_odDiscount=odDis;
		return odDis;

	}

	// to calculate NCB Premium
	public double calculateNCB(double basicRate, double odDiscount) {
		System.out.println("NCB"+((basicRate - odDiscount) * no_claimBonus /
				 100));
		ncb = String.format("%10.2f",
				(((basicRate - odDiscount) * no_claimBonus / 100)));
		// NCB applies after the OD discount: with a basic of 12000, a discount of 1200 and an NCB
		// of 25%, the NCB is 2700.
		_ncb = (((basicRate - odDiscount) * no_claimBonus / 100));
		return _ncb;
	}

	// TO Calculate Gross Premium OD
	public double calculateGrossPremium(double basicPremiumafterDiscount,
			double ncbDiscount) {
		
		// A built-in CNG kit is 5% of this calculation's gross OD before add-ons.
		if (cng_kit_type.getSelectedItemPosition() == 1) {
			_cngPrice = ((5 * calculateGrossPremiumOD()) / 100);
		}
		// Any exception while computing zero depreciation is logged and 0 is added instead, so a
		// bad zero depreciation input still leaves a premium.
		double zeroDep = 0;
		try {
			zeroDep = calcZDUnited();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Gross OD is the discounted basic premium, less NCB, plus accessory loadings, CNG, zero
		// depreciation and the company extra charge. It is stored in appState, where
		// totalDiscountOD reads it.
		double gp = (basicPremiumafterDiscount - ncbDiscount + _electronicAss
				+ _cngPrice + zeroDep+_extra_charges);

		gross_premium_od_one = String.format("%10.2f", gp);
		System.out.println("net Gross Premium :- " + gp);
		appState.setGrossPremiumOD(gp);
		return gp;
	}

	// add on

	// auto-Assoc Membership
	public double autoAssocMem(double odPremium) {
		// 5% of the gross OD, capped at 200: a gross OD of 6000 gives 300, which becomes 200.
		double autoassoc=((odPremium * 5) / 100);
		if(autoassoc>200)
			autoassoc=200;
		return autoassoc;
	}		 

	// to show the previous policy rows when the registration date is in the past
	public void addView() {

		// declaration of date and current date checking
		Date currentD = null, selD = null;
		try {
			currentD = sdf.parse(currentDate);
			selD = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Both dates must parse; a failed parse is only logged, leaving a null Date that makes
		// this subtraction throw.
		long diff = currentD.getTime() - selD.getTime(); // result in
															// millisecond
		int diffDays = (int) (diff / (86400000)); // 24*3600*1000 to get Days
													// after conversion
		System.out.println(diffDays);
		// Any registration date at least one full day in the past shows the previous policy rows;
		// today or a future date hides them.
		if (diffDays >= 1) {
			prev_Policy_end.setVisibility(View.VISIBLE);// show first text view

			// second text view of IDV for previous year
			prevIDV.setVisibility(View.VISIBLE);

			// Seeds the "Rs." prefix that the length test in pDateSetListener and the "Rs."
			// stripping in VehiclePriceCalculated rely on.
			et_previous_idv.setText("Rs.");
			et_previous_idv.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					et_previous_idv.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_previous_idv.setOnKeyListener(new View.OnKeyListener() {
				
				@Override
				public boolean onKey(View view, int keyCode, KeyEvent event) {
					boolean consumed=false;
					// Recalculates on each key release, after the typed character is in the field.
					// Only the up event is consumed, so key-down events still reach the field and
					// typing works.
					if(event.getAction() == KeyEvent.ACTION_UP){
					  VehiclePriceCalculated();
					  
					  consumed=true;
					}
					return consumed;
			
				}
			});

			
			// The previous policy end defaults to today until a date is picked in its own dialog.
			et_previous_policy_end.setText(currentDate);
			et_previous_policy_end.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new DatePickerDialog(getActivity(), pDateSetListener, mYear,
							mMonth, mDay).show();
				}
			});

		}

		else {
			prev_Policy_end.setVisibility(View.GONE);
			prevIDV.setVisibility(View.GONE);
		}

	}

	// Calculating Vehicle Price from previous IDV

	public void VehiclePriceCalculated() {
		// Back-calculates the vehicle price from the previous IDV. The previous IDV is divided by
		// the share of the price kept at the age on the previous policy end: 95% under one year,
		// then 80, 70, 60 and 50% for each further year up to five. The result is then depreciated
		// again for today's age.
		Date currentD = null, selD = null, privousPolicyEnd = null;
		try {
			currentD = sdf.parse(currentDate);
			privousPolicyEnd = sdf.parse(et_previous_policy_end.getText()
					.toString());
			selD = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// The age at the previous policy end decides the divisor. diffDays (age today) is only
		// printed; IDVCalculateMethod measures today's age itself.
		long diff = privousPolicyEnd.getTime() - selD.getTime(); // result in
																	// millisecond
		int diffDaysPreviousTOcurrent = (int) (diff / (86400000)); // 24*3600*1000
																	// to get
																	// Days

		long diff1 = currentD.getTime() - selD.getTime(); // result in
															// millisecond
		int diffDays = (int) (diff1 / (86400000)); // 24*3600*1000 to get Days

		System.out.println(diffDays);
		// An end date on the registration day itself (0 days), or five or more years after it,
		// matches no branch and leaves every field as it was.
		if (diffDaysPreviousTOcurrent > 0 && (diffDaysPreviousTOcurrent < 365)) {
			

			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0.00");
			} else {
				// A previous IDV of 76000 gives 80000 in this band, and IDVCalculateMethod then
				// depreciates that by today's age.
				bikePrice = (100 * Double.parseDouble(previousIdv)) / 95;
				idvValue = IDVCalculateMethod(bikePrice);
			}
			// Writing the price field runs its watcher, which strips "Rs.", parses the number,
			// runs IDVCalculateMethod again and recalculates the premium.
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			// Writing the IDV field runs the IDV watcher, so idvValue becomes this two-decimal
			// value and the premium is recalculated.
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
		} else if (diffDaysPreviousTOcurrent >= 365
				&& (diffDaysPreviousTOcurrent < 730)) {
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0.00");
			} else {
				bikePrice = (100 * Double.parseDouble(previousIdv)) / 80;
				idvValue = IDVCalculateMethod(bikePrice);
			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
		}

		else if (diffDaysPreviousTOcurrent >= 730
				&& (diffDaysPreviousTOcurrent < 1095)) {
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0.00");
			} else {
				bikePrice = (100 * Double.parseDouble(previousIdv)) / 70;
				idvValue = IDVCalculateMethod(bikePrice);
			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
		}

		else if (diffDaysPreviousTOcurrent >= 1095
				&& (diffDaysPreviousTOcurrent < 1460)) {
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0.00");
			} else {
				bikePrice = (100 * Double.parseDouble(previousIdv)) / 60;
				idvValue = IDVCalculateMethod(bikePrice);
			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
		}

		else if (diffDaysPreviousTOcurrent >= 1460
				&& (diffDaysPreviousTOcurrent < 1825)) {
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0.00");
			} else {
				bikePrice = (100 * Double.parseDouble(previousIdv)) / 50;
				idvValue = IDVCalculateMethod(bikePrice);
			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue).trim());
		} else if (diffDaysPreviousTOcurrent < 0) {
			
			// An end date before the registration date applies no depreciation: the previous IDV
			// becomes both the price and the IDV.
			String previousIdv = et_previous_idv.getText().toString()
					.replaceAll("Rs.", "");
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0.00");
			} else {
				bikePrice = Double.parseDouble(previousIdv);
				idvValue = bikePrice;
			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue).trim());
		}
	}

	// IDV Calculated

	public Double IDVCalculateMethod(Double _bikePrice) {
		// The age in days from registration to today picks a depreciation band and a tariff age
		// range, and each band refreshes tpRate from getTP. Returns the idvValue field, which the
		// 10-years-and-older branch does not set, so there it keeps the last value.
		Double getPrice = _bikePrice;
		Date currentD = null, selD = null;
		try {
			currentD = sdf.parse(currentDate);
			selD = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Whole days, truncated: an age of 23 hours counts as 0 days.
		long diff = currentD.getTime() - selD.getTime(); // result in
															// millisecond
		int diffDays = (int) (diff / (86400000)); // 24*3600*1000 to get Days

		System.out.println(diffDays);

		// 5% depreciation up to 6 months; a date after today has its own branch below.

		if (diffDays >= 0 && diffDays <= 180) {
			bikePrice=getPrice;
			idvValue = bikePrice - (bikePrice * 5 / 100);
			System.out.println(idvValue);
			// Writing the IDV field runs its watcher, so idvValue is re-read from this text
			// rounded to two decimals and the premium is recalculated.
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			_vehicleAge = 0;
			toYear="0";
			fromYear="5";
			// tpRate is refetched because the age range may have changed, and calculateBasicRate
			// reads tpRate directly.
			tpRate = Double.parseDouble(getTP());
			
		}
		// 15% depreciation between 6 months and 1 year
		else if (diffDays > 180 && diffDays < 365) {
			
			bikePrice=getPrice;
			// A price of 500000 at 200 days gives 500000 - 75000 = 425000.
			idvValue = bikePrice - (bikePrice * 15 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			_vehicleAge = 0;
			toYear="0";
			fromYear="5";
			tpRate = Double.parseDouble(getTP());
		}
		// For 20% Depreciation Private Car
		else if (diffDays >= 365 && diffDays < 730) {
		
			bikePrice=getPrice;
			idvValue = bikePrice - (bikePrice * 20 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			_vehicleAge = 1;
			toYear="0";
			fromYear="5";
			tpRate = Double.parseDouble(getTP());
		}
		// For 30% Depreciation Private Car
		else if (diffDays >= 730 && diffDays < 1095) {
			
			bikePrice=getPrice;
			idvValue = bikePrice - (bikePrice * 30 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			_vehicleAge = 2;
			toYear="0";
			fromYear="5";
			tpRate = Double.parseDouble(getTP());
		}
		// For 40% Depreciation Private Car
		else if (diffDays >= 1095 && diffDays < 1460) {
			
			bikePrice=getPrice;
			idvValue = bikePrice - (bikePrice * 40 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			_vehicleAge = 3;
			toYear="0";
			fromYear="5";
			tpRate = Double.parseDouble(getTP());
		}
		// For 50% Depreciation Private Car
		else if (diffDays >= 1460 && diffDays < 1825) {
			
			bikePrice = getPrice;
			idvValue = bikePrice - (bikePrice * 50 / 100);
			_vehicleAge = 4;
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			toYear="0";
			fromYear="5";
			tpRate = Double.parseDouble(getTP());
		}
		// for above 5 years
		else if (diffDays >= 1825 && diffDays < 2190) {
			// From five years on, the tariff age range switches to 6 to 10, so getTP below reads a
			// different rate row.
			toYear="6";
			fromYear="10";
			bikePrice=getPrice;
			// 55% off at five to six years: a price of 400000 gives an IDV of 180000.
			idvValue = bikePrice - (bikePrice * 55 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 5;
		} else if (diffDays >= 2190 && diffDays < 2555) {
			toYear="6";
			fromYear="10";
			bikePrice=getPrice;
			idvValue = bikePrice - (bikePrice * 60 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 6;
		} else if (diffDays >= 2555 && diffDays < 2920) {
			toYear="6";
			fromYear="10";
			bikePrice=getPrice;
			idvValue = bikePrice - (bikePrice * 65 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 7;
		} else if (diffDays >= 2920 && diffDays < 3285) {
			toYear="6";
			fromYear="10";
			bikePrice=getPrice;
			idvValue = bikePrice - (bikePrice * 70 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 8;
		} else if (diffDays >= 3285 && diffDays < 3650) {
			toYear="6";
			fromYear="10";
			bikePrice=getPrice;
			idvValue = bikePrice - (bikePrice * 75 / 100);
			System.out.println(idvValue);
			et_currentIDV
					.setText(String.format("%10.2f", idvValue)
							.trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 9;
		} else if (diffDays >= 3650 && diffDays < 365000) {
			// 10 years or older: vehicle price is hidden and IDV is entered directly
			toYear="11";
			// No depreciation is applied from ten years on. The price row is hidden and the IDV
			// watcher carries whatever IDV is typed directly.
			fromYear="1000";
			tpRate = Double.parseDouble(getTP());
			tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();
			_vehicleAge = 10;
		}
		else if (diffDays < 0) {
			
				// A future registration date applies no depreciation and keeps the current tariff
				// ranges.
				bikePrice = getPrice;
				idvValue = bikePrice;
				System.out.println(idvValue);
				et_currentIDV
						.setText(String.format("%10.2f",
								idvValue).trim());
			
		}
		return idvValue;
	}

	// Hide Previous view when Reg.date exceeds
	public void hidePrevView() {

		// Hides both previous policy rows if either one is showing.
		if (prev_Policy_end.getVisibility() == View.VISIBLE
				|| prevIDV.getVisibility() == View.VISIBLE) {
			prev_Policy_end.setVisibility(View.GONE);
			prevIDV.setVisibility(View.GONE);
		}
	}

	public void showBikePriceView() {
		// Shows the vehicle price row again if the ten-year branch hid it.
		if (tr_vehiclePrice.getVisibility() == View.GONE) {
			tr_vehiclePrice.setVisibility(View.VISIBLE);
		}
	}

	public void InitCurrentIDV() {

		// Touching the IDV field makes the price field unfocusable, so the user edits one or the
		// other. The price field's own touch listener makes it focusable again.
		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_currentIDV.setFocusableInTouchMode(true);
				et_vehiclePrice.setFocusable(false);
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

			// Non-empty text becomes idvValue and triggers a recalculation. Empty text leaves
			// idvValue unchanged, which is why reSet clears it explicitly.
			public void afterTextChanged(Editable s) {
				String text = et_currentIDV.getText().toString()
						.replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")) {
					idvValue = Double.parseDouble(text);
					calculateNetPremium();
				}
			}
		});
	}

	public void removeFoucs() {

		// Replaces the IDV touch listener with one that turns focus-in-touch mode off, so touches
		// no longer start editing it.
		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_currentIDV.setFocusableInTouchMode(false);
				return false;
			}
		});
	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("on Start");
	}

	// Stops the Fragment
	public void onStop() {
		super.onStop();
		System.out.println("on Stop");
		Bundle bun = new Bundle();
		bun.putString("me", "alex");
	}

	/**
	 * Returns the zero depreciation premium for the company name stored in _company_nameSelected.
	 * Each branch updates _zdPremium, which is also returned, so a path that sets nothing returns
	 * the previous value.
	 */
	public double calcZDUnited() {

		// declaration of date and current date checking
		Date currentD = null, selD = null;
		try {
			currentD = sdf.parse(currentDate);
			selD = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		try {
			long diff = currentD.getTime() - selD.getTime(); // result in
																// millisecond
			int diffDays = (int) (diff / (86400000));
			System.out.println("Days Difference:-" + diffDays);

			// This company's premium is a share of the gross OD before add-ons: 10% under one
			// year, 20% in the second year and 30% in the third, then 0. A gross OD of 6480 at 500
			// days gives 1296.
			if (_company_nameSelected.equals("united")) {

				if (diffDays < 365) {
					_zdPremium = ((calculateGrossPremiumOD() * 10) / 100);
				} else if (diffDays >= 365 && diffDays < 730) {
					_zdPremium = ((calculateGrossPremiumOD() * 20) / 100);
				} else if (diffDays >= 730 && diffDays < 1095) {
					_zdPremium = ((calculateGrossPremiumOD() * 30) / 100);
				} else {
					_zdPremium = 0;
				}
				System.out.println(_zdPremium);
			} else if (_company_nameSelected.equals("new india")) {

				// Applies only to an IDV above 300000 and up to 2100000; outside that range
				// _zdPremium keeps its previous value. The rate steps up with age and is higher
				// above 1500 cc: an IDV of 500000 at 400 days and 1500 cc gives 0.5%, or 2500.
				if (idvValue > 300000) {
					if (idvValue <= 2100000) {

						if (diffDays < 365) {
							if (cubicCapacityselected <= 1500) {
								_zdPremium = ((idvValue * 0.4) / 100);
							} else if (cubicCapacityselected > 1500) {
								_zdPremium = ((idvValue * 0.45) / 100);
							}
						} else if (diffDays >= 365 && diffDays < 730) {
							if (cubicCapacityselected <= 1500) {
								_zdPremium = ((idvValue * 0.5) / 100);
							} else if (cubicCapacityselected > 1500) {
								_zdPremium = ((idvValue * 0.55) / 100);
							}
						} else if (diffDays >= 730) {
							if (cubicCapacityselected <= 1500) {
								_zdPremium = ((idvValue * 0.65) / 100);
							} else if (cubicCapacityselected > 1500) {
								_zdPremium = ((idvValue * 0.7) / 100);
							}
						} else {
							_zdPremium = 0;
						}
					}
				}
			}
			else if(_company_nameSelected.equals("Other"))
			{
				 // The typed percentage of the IDV plus _zero_dep_pass_select_pre: 2.5% of 400000
				 // gives 10000. An empty or non-numeric field throws NumberFormatException, which
				 // escapes this method and is caught in calculateGrossPremium(double, double).
				 String temp=et_percent_of_idv.getText().toString();
				_zdPremium=(idvValue * Double.parseDouble(temp) / 100)+_zero_dep_pass_select_pre;
				
				 System.out.println("zero Depreciation "+_zdPremium);
			}
			else if(_company_nameSelected.equals("Tata Aig"))
			{
				// Same formula as the branch above, using the typed percentage of the IDV.
				String temp=et_percent_of_idv.getText().toString();
				_zdPremium=(idvValue * Double.parseDouble(temp) / 100)+_zero_dep_pass_select_pre;
				
				 System.out.println("zero Depreciation "+_zdPremium);
			}
			else if(_company_nameSelected.equals("Bajaj Allianz"))
			{
				// Same formula again; this company's fixed 500 is added separately through
				// _extra_charges.
				String temp=et_percent_of_idv.getText().toString();
				_zdPremium=(idvValue * Double.parseDouble(temp) / 100)+_zero_dep_pass_select_pre;
				
				 System.out.println("zero Depreciation "+_zdPremium);
			}
		} catch (NullPointerException e) {
			// Reached when no company is set (the name is null) or a date failed to parse;
			// _zdPremium is returned as it stands.
			e.printStackTrace();

		}

		return _zdPremium;
	}

	// Returned Gross premium of OD section
	public double calculateGrossPremiumOD() {
		double newGrossPreOD = 0;

		// Reads the fields left by the last calculateBasicRate, calculateODdiscount and calculateNCB
		// calls, not freshly computed values.
		newGrossPreOD = _basicRate - _odDiscount - _ncb;
		return newGrossPreOD;
	}

	// Returned Total Discount of OD section
	public double totalDiscountOD() {

		double newTotalDiscount = 0;
		// calculateTotalPremium subtracts these discounts after the gross OD. Each is taken from
		// the gross OD that this calculation has just stored in appState, for the choices made.
		_godPremium = appState.getGrossPremiumOD();
		// Anti-theft: a gross OD of 30000 gives 750, which is capped to 500.
		switch (rg_antiTheft.getCheckedRadioButtonId()) {
		case R.id.rb_antitheft_yes:
			_antiTheftPre = ((_godPremium * 2.5) / 100);
			if(_antiTheftPre>500)
			{
				_antiTheftPre=500;
			}
			break;
		case R.id.rb_antitheft_no:
			_antiTheftPre = 0;
			break;
		// With neither button checked, _antiTheftPre keeps its previous value; the same holds for
		// the auto-association group below.
		default:
			break;
		}
		// autoAssocMem takes 5% of the gross OD, capped at 200; a gross OD of 3000 gives 150.
		switch (rg_autoassocMenmber.getCheckedRadioButtonId()) {
		case R.id.rb_auto_assoc_mem_yes:
			_autoAssocMem = autoAssocMem(_godPremium);
			break;
		case R.id.rb_auto_assoc_mem_no:
			_autoAssocMem = 0;
			break;
		default:
			break;
		}
		// Each voluntary deductible takes a percentage of the gross OD, with its own cap: 20% up
		// to 750, 25% up to 1500, 30% up to 2000, 35% up to 2500. Example: a gross OD of 5000 at
		// position 2 gives 1250. volunntaryDeductSelected only records the band amount.
		switch (voluntary_deductable.getSelectedItemPosition()) {
		case 0:
			volunntaryDeductSelected = 0;
			_voluntaryDeduct = 0;
			break;
		
		case 1:
			volunntaryDeductSelected = 2500;
			_voluntaryDeduct=(_godPremium*20/100);
			if(_voluntaryDeduct>750)
			{
				_voluntaryDeduct=750;
			}
			break;

		case 2:
			volunntaryDeductSelected = 5000;
			_voluntaryDeduct=(_godPremium*25/100);
			if(_voluntaryDeduct>1500)
			{
				_voluntaryDeduct=1500;
			}
			break;
		case 3:
			volunntaryDeductSelected = 7500;
			_voluntaryDeduct=(_godPremium*30/100);
			if(_voluntaryDeduct>2000)
			{
				_voluntaryDeduct=2000;
			}
			break;
		case 4:
			volunntaryDeductSelected = 15000;
			_voluntaryDeduct=(_godPremium*35/100);
			if(_voluntaryDeduct>2500)
			{
				_voluntaryDeduct=2500;
			}
			break;

		}// end of switch
		// Stored in _totalDiscountOD so the summary dialog shows the same total that was
		// subtracted.
		newTotalDiscount = _voluntaryDeduct + _antiTheftPre + _autoAssocMem;
		_totalDiscountOD=newTotalDiscount;
		return newTotalDiscount;
	}

	// Returned total Gross premium of TP section
	public double calculateGrossPremium() {
		// Third-party gross: basic TP, plus compulsory PA, minus the TPPD reduction, plus loading
		// and the CNG add-on. For example 1332 + 100 - 100 + 0 + 60 = 1392. The no-argument
		// overload is the TP side; the two-argument one is the OD side.
		double newGrossTP = 0;
		
		newGrossTP = _basicTpPre + _compulsaryPA - _tppDCover + _loading+_cngAddon;
		appState.setGrossPremiumTP(newGrossTP);
		return newGrossTP;
	}

	// add on premium of TP section
	public double calculateAddonPremiumTP() {

		// Passenger PA, plus 50 per employee, plus the driver charge: 200 + 3 × 50 + 50 = 400.
		double newAddonTP = 0;
		newAddonTP = (_additional_pa + (_numberofEmp * 50) + _premiumDriver);
		appState.setAddOnPremiumTP(newAddonTP);
		return newAddonTP;
	}

	// TO Calculates total premium before Service Tax
	public double calculateTotalPremium() {

		double newTotalPremium = 0;
		// Java evaluates these arguments left to right, and the order carries state.
		// calculateBasicRate sets _basicRate before calculateODdiscount(_basicRate) reads it.
		// calculateNCB sets _ncb before calculateGrossPremium(double, double) runs calcZDUnited,
		// which reads _basicRate, _odDiscount and _ncb through calculateGrossPremiumOD. Example:
		// IDV 300000 at a rate of 3 gives a basic of 9000. A 10% OD discount takes off 900, and a
		// 20% NCB on 8100 takes off 1620, so the OD part before add-ons is 6480.
		newTotalPremium = calculateGrossPremium(calculateBasicRate(idvValue)
				- calculateODdiscount(_basicRate),
				calculateNCB(calculateBasicRate(idvValue),
						calculateODdiscount(_basicRate)))
				- totalDiscountOD()
				+ calculateGrossPremium()
				+ calculateAddonPremiumTP();

		return newTotalPremium;
	}

	// Calculates Net premium or Total Premium of the scheme
	public double calculateNetPremium() {

		// The outer local never changes, so this method returns 0; the real result reaches
		// appState and premiumValue when the posted task runs.
		double newNetPremium = 0;
		// The handler is created on the calling thread. Each call posts its own task 10 ms later,
		// so a burst of edits queues several recalculations, each reading the fields as they are
		// when it runs.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				double newNetPremium = 0;
				newNetPremium = calculateTotalPremium();
				// adding service Tax
				newNetPremium = newNetPremium + (12.36 * newNetPremium) / 100;
				// 12.36% tax is added on top: a total of 10000 becomes 11236.
				appState.setNetPremium(newNetPremium);
				// While the price field holds only the "Rs." prefix, the premium shows just "Rs."
				// instead of a number.
				if (et_vehiclePrice.getText().toString().equalsIgnoreCase("Rs.")) {
					premiumValue.setText("Rs.");
				} else {
					premiumValue.setText("Rs."+(String.format("%10.2f",
							newNetPremium).trim()));
				}

			}
		}, 10);
		return newNetPremium;
	}

	// TO Create instance of DialogFragment
	private void showEditDialog() {
		// Packs a snapshot of the current component values into the dialog's arguments. Each value
		// is read from the fields as they stand when the icon is pressed.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		SummaryDialog editNameDialog = new SummaryDialog();
		// To pass necessary data to Dialog Box
		Bundle bun = new Bundle();
		bun.putString("flag", "privatecar");
		// The employee charge is passed as an int: the count times 50.
		bun.putInt("empPre", (_numberofEmp * 50));
		bun.putInt("driverPre", _premiumDriver);
		bun.putDouble("ncb", _ncb);
		bun.putDouble("electronicAss", _electronicAss);
		bun.putDouble("compulsaryPA", _compulsaryPA);
		bun.putDouble("odDiscount", _odDiscount);
		bun.putDouble("additional_pa", _additional_pa);
		bun.putDouble("basicRate", _basicRate);
		bun.putInt("_numberOfPassenger", _passengerSel_PA);
		bun.putDouble("basicTpPre",_basicTpPre);
		bun.putDouble("zdPremium", _zdPremium);
		bun.putDouble("extra_charges", _extra_charges);
		bun.putDouble("cngPrice",_cngPrice);
		bun.putDouble("cngAddon",_cngAddon);
		bun.putDouble("autoAssocMem", _autoAssocMem);
		bun.putDouble("antiTheftPre", _antiTheftPre);
		bun.putDouble("tppDCover",_tppDCover);
		bun.putDouble("voluntaryDeduct", _voluntaryDeduct);
		bun.putDouble("totalDiscountOD",_totalDiscountOD);
		bun.putString("hr_Customer_Name", header_customername);
		bun.putString("hr_vehicle_number", header_vehiclenumber);
		editNameDialog.setArguments(bun);
		// Show Dialog Fragment
		editNameDialog.show(fm, "fragment_edit_name");
	}

	/**
	 * Clears inputs, selections and the running values. The text, selection and radio changes can
	 * fire the listeners wired in onCreateView, so recalculations are scheduled along the way.
	 */
	public void reSet() {
		try {
			et_registrationDate.setText(currentDate);
			et_vehiclePrice.setText("");
			et_currentIDV.setText("");

			et_previous_idv.setText("");
			premiumValue.setText("");
			elctronic_access.setText("");
			cng_kit.setText("");
			et_loading.setText("");
			// setChecked does not fire the checkbox's click listener, which is why _compulsaryPA
			// is also set back to 100 further down.
			compulsaryPA.setChecked(true);
			spnr_cubicCapacity.setSelection(0, true);
			spnr_Zone.setSelection(0);
			spnr_Ncb.setSelection(0, true);
			legal_lib_to_emp.setSelection(0, true);
			voluntary_deductable.setSelection(0, true);
			num_of_passenger.setSelection(0, true);
			sum_insured.setSelection(0, true);
			cubicCapacity.setSelection(0, true);
			tppdCover.setSelection(0, true);

			spnr_zd_company_name.setSelection(0, true);
			spnr_zd_plan_type.setSelection(0, true);
			spnr_zd_vehicle_type.setSelection(0, true);
			
			// Checking these radio buttons fires the group listeners, which recalculate with
			// anti-theft, auto-association and the paid driver off.
			rb_antiTheft_yes.setChecked(false);
			rb_antiTheft_no.setChecked(true);
			rb_autoassoc_yes.setChecked(false);
			rb_autoassoc_no.setChecked(true);
			legal_lib_to_paid_driver_yes.setChecked(false);
			legal_lib_to_paid_driver_no.setChecked(true);

			// Running values are zeroed directly, since the cleared text fields do not reset all
			// of them through their watchers.
			_basicTpPre = 0;
			bikePrice = 0;
			idvValue = 0;
			previousIDv = 0;
			_basicRate = 0;
			_basicOD = 0;
			_basicafterOD = 0;
			_basicNCB = 0;
			_grossPremium = 0;
			_electronicAss = 0;
			_cngPrice = 0;
			_cngAddon = 0;
			electronicItemPrice = 0;
			_godPremium = 0;
			_compulsaryPA = 100;
			_tppDCover = 0;
			_loading = 0;
			_zdRate = 0;
			_additional_pa = 0;
			_zdPremium = 0;
			_extra_charges=0;
			_antiTheftPre=0;
			_voluntaryDeduct=0;
			header_et_customer_name.setText("");
			header_et_vehicle_number.setText("");
		} catch (Exception e) {
			// Any exception is logged and the rest of the reset is skipped.
			e.printStackTrace();
		}
	}

	// -------------------------------------------------------------------------------------------------------------
	// Spinner Listener OverRide
	// -------------------------------------------------------------------------------------------------------------

	private class CNGtypeSel implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Position 0 removes CNG. Position 1 adds 5% of the gross OD and 60 on the TP side.
			// Position 2 shows a row for the kit's declared value, which its watcher charges at
			// 4%.
			switch (pos) {

			case 0:
				_cngPrice = 0;
				_cngAddon = 0;
				tr_cng.setVisibility(View.GONE);
				break;

			case 1:
				if (tr_cng.getVisibility() == View.VISIBLE) {
					tr_cng.setVisibility(View.GONE);
				}
				// Position 1 takes 5% of the gross OD built from the last computed basic rate,
				// discount and NCB, plus the fixed 60 on the TP side. Position 0 clears both.
				_cngPrice = ((5 * calculateGrossPremiumOD()) / 100);
				_cngAddon = 60;
				break;

			case 2:

				tr_cng.setVisibility(View.VISIBLE);
				// Writing "0" runs the kit watcher, which sets _cngPrice to 4% of 0 and _cngAddon
				// to 60.
				cng_kit.setText("0");
				break;
			}
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// totalDiscountOD takes the deduction from the gross OD of each calculation.
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Each position sets the capacity used by calcZDUnited, the tariff capacity range and
			// the basic TP. Position 1, for example, gives 1001 to 1500 cc, a basic TP of 1332 and
			// cubicCapacityselected 1500.
			switch (pos) {
			case 0:
				cubicCapacityselected = 1000;
				 toCC="0";
				 fromCC="1000";
				_basicTpPre = 1129;
				break;

			case 1:
				cubicCapacityselected = 1500;
				toCC="1001";
				fromCC="1500";
				_basicTpPre = 1332;
				
				break;

			case 2:
				cubicCapacityselected = 2500;
				toCC="1501";
				fromCC="80000";
				_basicTpPre = 4109;
				break;
			}// end of switch
			appState.setBasicTPpemium(_basicTpPre);
			// Refetches the OD rate because the capacity range is part of the tariff lookup.
			tpRate=Double.parseDouble(getTP());
			calculateNetPremium();
			System.out.println(cubicCapacityselected);
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Sets the same basic TP amounts as the OD section's capacity spinner; positions
			// outside 0 to 2 keep the current value.
			try {
				switch (pos) {
				case 0:
					_basicTpPre = 1129;
					break;
				case 1:
					_basicTpPre = 1332;
					break;
				case 2:
					_basicTpPre = 4109;
					break;
				}// end of switch
			} catch (Exception e) {
				e.printStackTrace();
			}
			appState.setBasicTPpemium(_basicTpPre);
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class ZoneSelected implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Position 0 is zone A and position 1 is zone B; tpRate is then refetched for the new
			// zone.
			switch (pos) {
			case 0:
				zoneSelected = "A";
				break;

			case 1:
				zoneSelected = "B";
				break;
			}
			tpRate=Double.parseDouble(getTP());
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class NcbSelected implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Positions map to NCB percentages of 0, 20, 25, 35, 45 and 50.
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
			}// end of switch
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Position 0 means no passengers; any other item's text is parsed as the passenger
			// count, so those items must be whole numbers.
			switch (pos) {
			case 0:
				_passengerSel_PA = 0;
				break;

			default:
				_passengerSel_PA = Integer.parseInt(parent.getItemAtPosition(pos)
						.toString());
			}// end of switch
			// passengerPA runs first so that _additional_pa holds the new value when the TP
			// add-ons are recomputed.
			passengerPA();
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class SumInsuredSelected implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Every position, including 0, is parsed as an integer sum insured.
			_sumInsured = Integer.parseInt(parent.getItemAtPosition(pos)
					.toString());
			passengerPA();
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class tppDSelected implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// Position 1 takes 100 off the TP gross; position 0 takes nothing off.
			switch (pos) {
			case 0:
				_tppDCover = 0;
				break;

			case 1:
				_tppDCover = 100;
				break;
			}// end of switch
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// The position is the employee count for 0 to 10; any other position keeps the
			// previous count.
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
			case 7:
				_numberofEmp = 7;
				break;
			case 8:
				_numberofEmp = 8;
				break;
			case 9:
				_numberofEmp = 9;
				break;
			case 10:
				_numberofEmp = 10;
				break;

			}// end of switch
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	
	private class Zd_CompanySelected implements
	AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> av, View v, int pos,
				long arg3) {
			// Every selection clears the zero depreciation state first, so switching companies
			// never carries over a previous premium or extra charge.
			_zero_dep_pass_select_pre=0;
			_zdPremium= 0;
			_company_nameSelected=null;
			_zdplanSelected=null;
			_vehicle_nameSelected=null;
			_extra_charges=0;
			// A company is only recorded when isTrailVersion is true; otherwise the name stays
			// null and calcZDUnited adds nothing.
			if (isTrailVersion) {

				if (tr_zd_plan_type.getVisibility() == View.VISIBLE) {
					tr_zd_plan_type.setVisibility(View.GONE);

				}

				if (tr_zd_vehicle_type.getVisibility() == View.VISIBLE) {
					tr_zd_vehicle_type.setVisibility(View.GONE);

				}
				if (tr_xtra_charges_tata_aig.getVisibility() == View.VISIBLE) {
					tr_xtra_charges_tata_aig.setVisibility(View.GONE);

				}
				
				if (tr_xtra_charges_bajaj.getVisibility() == View.VISIBLE) {
					tr_xtra_charges_bajaj.setVisibility(View.GONE);

				}
				if (tr_zd_percent_of_idv.getVisibility() == View.VISIBLE) {
					tr_zd_percent_of_idv.setVisibility(View.GONE);
					
				}
				
				switch (pos) {
				case 0:if (tr_zd_plan_type.getVisibility() == View.VISIBLE) {
					tr_zd_plan_type.setVisibility(View.GONE);
					
				}
				break;
					case 1:
						// This company is priced from the gross OD and age alone, so the
						// percentage row stays hidden.
						_company_nameSelected = "united";
						tr_zd_percent_of_idv.setVisibility(View.GONE);
						break;

					case 2:
						_company_nameSelected = "Tata Aig";
						
						// Shows the percentage row that calcZDUnited reads, and the extra-charges
						// radio group whose listener sets _extra_charges.
						tr_zd_percent_of_idv.setVisibility(View.VISIBLE);
						
						if (tr_xtra_charges_tata_aig.getVisibility() == View.GONE) {
							tr_xtra_charges_tata_aig
									.setVisibility(View.VISIBLE);

						}
						
						if (tr_xtra_charges_bajaj.getVisibility() == View.VISIBLE) {
							tr_xtra_charges_bajaj.setVisibility(View.GONE);

						}
						break;
					case 3:
						_company_nameSelected = "Bajaj Allianz";
						tr_zd_percent_of_idv.setVisibility(View.VISIBLE);
						// Showing this row adds a fixed 500 to _extra_charges, which was reset to
						// 0 at the top of this call.
						if (tr_xtra_charges_bajaj.getVisibility() == View.GONE) {
							tr_xtra_charges_bajaj.setVisibility(View.VISIBLE);
							_extra_charges+=500;
						}

						if (tr_xtra_charges_tata_aig.getVisibility() == View.VISIBLE) {
							tr_xtra_charges_tata_aig.setVisibility(View.GONE);

						}
						
						
						calculateNetPremium();
						break;
					case 4:
						_company_nameSelected = "Other";
						// Only the percentage row is shown; this choice carries no extra charge.
						tr_zd_percent_of_idv.setVisibility(View.VISIBLE);
						
						if (tr_xtra_charges_tata_aig.getVisibility() == View.VISIBLE) {
							tr_xtra_charges_tata_aig.setVisibility(View.GONE);

						}
						
						
						if (tr_xtra_charges_bajaj.getVisibility() == View.VISIBLE) {
							tr_xtra_charges_bajaj.setVisibility(View.GONE);

						}
						break;
					

				}
			}
			// Recalculates so the cleared or newly chosen zero depreciation takes effect.
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}
}
