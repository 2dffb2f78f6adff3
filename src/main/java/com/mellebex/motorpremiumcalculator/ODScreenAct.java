/*
 * Works out a two-wheeler motor insurance premium on an Android fragment screen. Listeners turn
 * each input into fields: registration date, vehicle price or previous IDV, zone, cc band, NCB,
 * discounts and add-ons. The age of the registration date in whole days picks the IDV depreciation
 * band and the year range. getTP uses that range with the cc band and zone to fetch the rate from
 * the tariff database. calculateNetPremium posts a short delayed task that rebuilds OD, discounts
 * and TP from the fields, adds 12.36%, stores the result in the application-wide DataModel and
 * shows it. The summary image opens a dialog built from the latest computed parts.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.mellebex.database.DataModel;
import com.mellebex.database.TariffDatabaseHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Two-wheeler premium screen. Each input change updates one field and calls calculateNetPremium,
 * which rebuilds the whole total from the fields. The gross OD, gross TP, add-on TP and net
 * premium are also written to the shared DataModel.
 */
public class ODScreenAct extends SherlockFragment {

	static final int DATE_DIALOG_ID = 0;
	int fixedYear = 2013;

	// date picker
	private int mYear;
	/**
	 * With mYear, these hold the date the picker opens on. The month is zero-based, as Calendar
	 * and DatePickerDialog use it. They are set to today in onCreate and to the last picked date
	 * after that.
	 */
	private int mMonth;
	private int mDay;
	/**
	 * Gross OD that totalDiscountOD reads back from appState, used as the base for the anti-theft,
	 * auto-association and voluntary deductible amounts.
	 */
	double _godPremium;
	double _zdRate;
	EditText header_et_customer_name, header_et_vehicle_number,
			et_registrationDate, et_currentIDV, et_previous_idv,
			et_previous_policy_end, et_odDiscount, et_loading, elctronic_access,
			non_electronic, cng_kit, et_vehiclePrice, premiumValue;
	Spinner num_of_passenger, sum_insured, voluntary_deductable, spnr_Zone,
			spnr_Ncb, spnr_cubicCapacity, cubicCapacity, tppdCover,
			legal_lib_to_emp, spnr_zd_vehicle_type, spnr_zd_company_name,
			spnr_zd_plan_type;
	CheckBox compulsaryPA;
	RadioButton rb_antiTheft_yes, rb_antiTheft_no, rb_autoassoc_no,
			rb_autoassoc_yes, legal_lib_to_paid_driver_yes,
			legal_lib_to_paid_driver_no;

	RadioGroup rg_antiTheft, rg_autoassocMenmber, legal_lib_to_paid_driver,
			rg_zero_dep;

	TableRow cngRow, prev_Policy_end, prevIDV, tr_zd_vehicle_type,
			tr_vehiclePrice, tr_zd_plan_type, tr_zd_company_name;

	// odDiscount
	double odDiscountSelected = 0;
	/**
	 * Set by CubicCapaCitySel to a figure for the chosen band; in this file it is only printed.
	 */
	int cubicCapacityselected = 0;

	/**
	 * NCB percentage chosen in spnr_Ncb, from 0 to 50. calculateNCB applies it to the basic
	 * premium less the OD discount.
	 */
	int no_claimBonus = 0;

	int _numberofEmp = 0;
	int _premiumDriver = 0;
	int _vehicleAge = 0;
	/**
	 * Per-passenger sum insured for additional PA. It is 200000 until SumInsuredSelected runs, and
	 * that listener sets values from 10000 to 100000.
	 */
	int _sumInsured = 200000;
	/**
	 * Number of passengers covered by additional PA, 0 to 2, set from num_of_passenger.
	 */
	int _passengerSel_PA = 0;

	int volunntaryDeductSelected = 0;

	// TP calculation parameters
	String currentDate = null;
	/**
	 * Lower and upper cc bounds of the current band, passed to getTP as strings. toCC holds the
	 * lower bound, for example "76", and fromCC the upper, for example "150".
	 */
	String toCC = "0";
	String fromCC = "75";

	/**
	 * Lower and upper vehicle-age bounds in years for getTP. IDVCalculateMethod sets them to
	 * "0"/"5", "5"/"10" or "11"/"1000" by age band.
	 */
	String toYear = "0";
	String fromYear = "5";

	// OD calculation parameters
	String basic_od_premium = null;
	/**
	 * These text copies are formatted with "%10.2f", so they are padded to ten characters with two
	 * decimals.
	 */
	String od_discount_percentage = null;
	String elect_Accessories = null;
	String non_elec_access = null;
	String ncb = null;
	String gross_premium_od_one = null;
	String voluntary_Deductable = null;
	String anti_Theft = null;
	String auto_assoc = null;
	String total_dis_od_one = null;

	// TP calculation parameters
	String basic_tp_premium = null;
	String compulsary_pa = null;
	String tppd_cover = null;
	String loading = null;
	String gross_premium_tp_one = null;

	String gross_premium_od_two = null;
	String gross_premium_tp_two = null;
	String total_dis_od_two = null;
	String add_on_pre_tp = null;
	String total_pre = null;
	String service_tax = null;
	String netPremium = null;

	// initializing value
	String _antiTheft = "yes";
	String _autoAssoc = "no";
	/**
	 * Tariff zone letter sent to getTP; ZoneSelected sets it to "A" or "B".
	 */
	String zoneSelected = "A";
	String _company_nameSelected = "select company";
	String _zdplanSelected = "select plan";
	String _vehicle_nameSelected = "mini";

	// primary parameters
	double _basicTpPre = 0d;
	double _ncb = 0;
	/**
	 * Vehicle price used as the base for IDV. It is either typed by the user or worked back from a
	 * previous IDV in VehiclePriceCalculated.
	 */
	double bikePrice = 0;
	/**
	 * Current IDV and the base of the basic OD premium. It is set by IDVCalculateMethod or
	 * VehiclePriceCalculated, or by the et_currentIDV watcher when the user types it.
	 */
	double idvValue = 0d;
	double previousIDv = 0d;

	/**
	 * Basic OD premium, which calculateBasicRate sets to tpRate percent of idvValue.
	 */
	double _basicRate = 0.0d;
	double _basicOD = 0.0d;
	double _basicafterOD = 0.0d;
	double _basicNCB = 0d;
	double _grossPremium = 0d;
	double _electronicAss = 0d;
	double _cngPrice = 0d;
	double _cngAddon = 0d;
	double electronicItemPrice = 0d;
	/**
	 * 50 while the compulsory PA box is ticked and 0 once it is cleared; it starts at 50.
	 */
	double _compulsaryPA = 50d;
	/**
	 * Deducted from gross TP: 0 or 50, chosen in tppdCover.
	 */
	double _tppDCover = 0d;
	double _loading = 0d;
	/**
	 * Rate from getTP that calculateBasicRate applies as a percentage of IDV. It is fetched again
	 * whenever the zone, cc band or age band changes.
	 */
	double tpRate = 0d;

	/**
	 * Additional passenger PA premium. passengerPA sets it and calculateAddonPremiumTP reads it.
	 */
	double _additional_pa = 0d;

	// discount
	double _antiTheftPre = 0d;
	double _voluntaryDeduct = 0d;
	double _autoAssocMem = 0d;
	double _totalDiscountOD = 0d;
	double _odDiscount = 0d;
	Boolean flag = true;

	ImageView summary;

	String header_customername = null;
	String header_vehiclenumber = null;

	/**
	 * One dd/MM/yyyy format serves both currentDate and the registration date, so every
	 * day-difference calculation parses the two the same way.
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * Calendar read when the fragment is constructed; it supplies today's date for currentDate and
	 * for the default registration date.
	 */
	Calendar c = Calendar.getInstance();

	/**
	 * A placeholder until onCreate replaces it with the application-wide DataModel taken from the
	 * application context. Every setGrossPremium…, setAddOnPremiumTP and setNetPremium call goes
	 * to that shared object.
	 */
	DataModel appState = new DataModel();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		ActionBar ab = getSherlockActivity().getSupportActionBar();
		appState = ((DataModel) getActivity().getApplicationContext());
		ab.setTitle("Two wheeler");
		ab.setIcon(R.drawable.cruise_bike);
		// current date
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// currentDate is fixed when the fragment is created. Every later age calculation compares
		// the registration date with this string, not with the live clock.
		currentDate = sdf.format(c.getTime());

		// Starting rate for the default band: 0–75 cc, 0–5 years, zone A.
		tpRate = Double.parseDouble(getTP());
		System.out.println(getTP());

		appState = ((DataModel) getActivity().getApplicationContext());

		// Stores the starting basic TP, which stays 0 until a cc band is selected.
		appState.setBasicTPpemium(_basicTpPre);

	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.activity_odscreen, container,
				false);

		et_registrationDate = (EditText) v.findViewById(R.id.et_reg_date);
		et_currentIDV = (EditText) v.findViewById(R.id.et_current_idv);

		tr_vehiclePrice = (TableRow) v.findViewById(R.id.tr_vehicle_price);

		et_vehiclePrice = (EditText) v.findViewById(R.id.et_vehicle_price);

		// The TP cubic capacity row is hidden, but its spinner is still bound and wired below.
		View tp_cub = (TableRow) v.findViewById(R.id.tr_tp_cubic_cap);
		tp_cub.setVisibility(View.GONE);
		// The current IDV watcher is registered before any text is set in code, so the later
		// setText calls on et_currentIDV also trigger a recalculation.
		InitCurrentIDV();

		Button btn_help = (Button) v.findViewById(R.id.btn_help_zone);
		btn_help.setOnClickListener(new View.OnClickListener() {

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

		prevIDV = (TableRow) v.findViewById(R.id.tr_previous_idv);

		summary = (ImageView) v.findViewById(R.id.iv_summary);
		header_et_customer_name = (EditText) v
				.findViewById(R.id.header_privatecar_et_customer_name);
		header_et_vehicle_number = (EditText) v
				.findViewById(R.id.header_privatecar_et_vehicle_no);

		// The header fields are read when the image is tapped, so the dialog carries whatever is
		// typed at that moment.
		summary.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				header_customername = header_et_customer_name.getText()
						.toString();

				header_vehiclenumber = header_et_vehicle_number.getText()
						.toString();

				showEditDialog();

			}
		});

		et_previous_idv = (EditText) v.findViewById(R.id.et_previous_idv);
		premiumValue = (EditText) v.findViewById(R.id.et_premiumvalue);

		// Restores a current IDV saved under the key "me", if the bundle has one.
		if (savedInstanceState != null) {
			// Restore current idv
			et_currentIDV.setText(savedInstanceState.getString("me"));

		}

		// The premium shows only "Rs." until calculateNetPremium writes a value.
		premiumValue.setText("Rs.");
		// The registration date defaults to today. That is an age of 0 days, so the first IDV band
		// applies until another date is picked.
		et_registrationDate.setText(sdf.format(c.getTime()));
		// Returning false leaves normal touch handling in place; the listener only turns focus in
		// touch mode back on.
		et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_vehiclePrice.setFocusableInTouchMode(true);
				return false;
			}
		});

		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_currentIDV.setFocusableInTouchMode(true);
				return false;
			}
		});

		et_odDiscount = (EditText) v.findViewById(R.id.et_od_discount);
		et_odDiscount.setOnTouchListener(new View.OnTouchListener() {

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

				// A lone decimal point is no number yet and counts as no discount.
				if (tempDiscount.length() >= 1 && !tempDiscount.equals(".")) {

					odDiscountSelected = Double.parseDouble(tempDiscount);

					// reset discounts that are too high or too long
					if (odDiscountSelected >= 99.99
							|| tempDiscount.length() > 5) {
						odDiscountSelected = 0;
						et_odDiscount.setText("0");
						et_odDiscount.setFocusable(false);
						System.out.println(odDiscountSelected);
					}
				} else {
					odDiscountSelected = 0;
				}
				// The premium is recalculated on every edit, including the reset case and the
				// empty case.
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

		spnr_cubicCapacity = (Spinner) v.findViewById(R.id.spnr_cubic_capacity);
		spnr_Zone = (Spinner) v.findViewById(R.id.spnr_zone);
		spnr_Ncb = (Spinner) v.findViewById(R.id.spnr_ncb);

		et_registrationDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The picker opens on the last picked date, or on today before any pick.
				new DatePickerDialog(getActivity(), mDateSetListener, mYear,
						mMonth, mDay).show();

			}
		});

		// The order of R.array.cubicCapacity_arrays must match the position cases in
		// CubicCapaCitySel.
		ArrayAdapter<CharSequence> cubicCap_adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.cubicCapacity_arrays,
						android.R.layout.simple_spinner_item);
		cubicCap_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_cubicCapacity.setAdapter(cubicCap_adapter);
		spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

		ArrayAdapter<CharSequence> zone_adapter = ArrayAdapter
				.createFromResource(getActivity(), R.array.bike_zone,
						android.R.layout.simple_spinner_item);
		zone_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Zone.setAdapter(zone_adapter);
		spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

		// Positions in R.array.bike_ncb map to the NCB percentages in NcbSelected.
		ArrayAdapter<CharSequence> ncb_adapter = ArrayAdapter.createFromResource(
        getActivity(), R.array.bike_ncb,
        android.R.layout.simple_spinner_item);
		ncb_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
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
				// replaceAll takes a regular expression, so the dot in "Rs." matches any
				// character.
				String text = et_vehiclePrice.getText().toString()
						.replaceAll("Rs.", "").trim();
				// An empty price writes "0" to the IDV field. Through the IDV watcher, that makes
				// idvValue 0 and recalculates.
				if (!text.trim().equals("")) {

					bikePrice = Double.parseDouble(text);

					// IDVCalculateMethod writes et_currentIDV, which fires that field's watcher
					// and its own recalculation; the call below posts one more.
					IDVCalculateMethod(bikePrice);
					calculateNetPremium();
				} else {
					et_currentIDV.setText("0");
				}
			}
		});

		/************* for electronic accessories ********************/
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

				// An empty field counts as no accessories, so _electronicAss drops to 0.
				String text = elctronic_access.getText().toString();

				if (!text.equals("") && !text.equals(null)) {

					double ItemPrice = Double.parseDouble(text);

					// Accessory cover is 4% of the declared value, so 5000 gives 200. Clearing the
					// field removes it.
					_electronicAss = ((4 * ItemPrice) / 100d);

					calculateNetPremium();
				} else {
					_electronicAss = 0d;
					calculateNetPremium();
				}
			}
		});

		// Positions 0–5 of R.array.voluntary_deduct map to the cases in totalDiscountOD.
		voluntary_deductable = (Spinner) v.findViewById(R.id.et_add_on_od_voluntarydis);
		ArrayAdapter<CharSequence> Voluntary_adapter = ArrayAdapter
        .createFromResource(getActivity(),
                R.array.voluntary_deduct, android.R.layout.simple_spinner_item);
		Voluntary_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voluntary_deductable.setAdapter(Voluntary_adapter);

		voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());

		rg_antiTheft = (RadioGroup) v.findViewById(R.id.rg_anti_theft);
		rg_autoassocMenmber = (RadioGroup) v
				.findViewById(R.id.rg_auto_assoc_member);

		rg_antiTheft
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// totalDiscountOD works the discount out in each calculation.
						calculateNetPremium();
					}
				});

		rg_autoassocMenmber
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// totalDiscountOD works the discount out in each calculation.
						calculateNetPremium();
					}
				});

		et_loading = (EditText) v.findViewById(R.id.et_basic_tp_loading);
		cubicCapacity = (Spinner) v
				.findViewById(R.id.spnr_basic_tp_cubic_cap);

		tppdCover = (Spinner) v.findViewById(R.id.spnr_basic_tp_tppd_cover);
		compulsaryPA = (CheckBox) v.findViewById(R.id.cb_basic_tp_compulsary_pa);
		compulsaryPA
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The listener runs after the click has toggled the box, so isChecked
						// gives the new state.
						if (((CheckBox) v).isChecked()) {
							_compulsaryPA = 50d;
						} else {
							_compulsaryPA = 0d;
						}
						calculateNetPremium();
					}
				});

		// TP_CubicCapaCitySel maps positions 0–4, and position 3 leaves _basicTpPre as it was.
		ArrayAdapter<CharSequence> TP_cubicCap_adapter = ArrayAdapter
        .createFromResource(getActivity(),
                R.array.bike_cubic_capacity,
                android.R.layout.simple_spinner_item);
		TP_cubicCap_adapter
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cubicCapacity.setAdapter(TP_cubicCap_adapter);
		cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

		ArrayAdapter<CharSequence> tppd_adapter = ArrayAdapter
        .createFromResource(getActivity(),
                R.array.tppd_amount,
                android.R.layout.simple_spinner_item);
		tppd_adapter
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tppdCover.setAdapter(tppd_adapter);
		tppdCover.setOnItemSelectedListener(new tppDSelected());

		num_of_passenger = (Spinner) v
				.findViewById(R.id.spnr_add_on_tp_num_pass);
		sum_insured = (Spinner) v.findViewById(R.id.spnr_add_tp_sum_insured);

		ArrayAdapter<CharSequence> numofPass_adapter = ArrayAdapter
        .createFromResource(getActivity(),
                R.array.number_of_passenger,
                android.R.layout.simple_spinner_item);
		numofPass_adapter
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		num_of_passenger.setAdapter(numofPass_adapter);
		// Changing the passenger count reruns passengerPA before the recalculation.
		num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

		ArrayAdapter<CharSequence> sumInsured_Adaptor = ArrayAdapter
        .createFromResource(getActivity(),
                R.array.sum_insured,
                android.R.layout.simple_spinner_item);
		sumInsured_Adaptor
        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sum_insured.setAdapter(sumInsured_Adaptor);
		// Changing the sum insured also reruns passengerPA before the recalculation.
		sum_insured.setOnItemSelectedListener(new SumInsuredSelected());

		return v;
	}

	/**
	 * Additional PA is 0.01% of the sum insured, charged 7 times per passenger. For example,
	 * 100000 with 2 passengers gives 100000 × 0.01 / 100 = 10, times 14 = 140. The result is also
	 * stored in _additional_pa for calculateAddonPremiumTP.
	 */
	public double passengerPA() {

		_additional_pa = ((((_sumInsured * 0.01) / 100d) * (_passengerSel_PA * 7)));

		return _additional_pa;
	}

	public String getTP() {
		// A new database handler is created on each lookup. The query uses the two_wheeler class
		// with the current cc range, year range and zone, and callers parse the result as a
		// double.
		TariffDatabaseHandler db = new TariffDatabaseHandler(getActivity());
		String tpValue = db.getTPvalue(toCC, fromCC, toYear, fromYear,
				"two_wheeler", zoneSelected);
		System.out.println(toCC + "" + fromCC + "" + toYear + "" + fromYear
				+ "" + "Private_Car" + "" + zoneSelected);

		return tpValue;
	}

	// calculate basic OD premium
	public double calculateBasicRate(double idv) {

		// Example: an IDV of 40000 at a rate of 1.76 gives 40000 × 1.76 / 100 = 704. The result
		// goes to _basicRate and to its text copy.
		double idvValue = idv;
		_basicRate = ((tpRate * idvValue) / 100d);

		System.out.println("Basic Rate" + _basicRate);
		basic_od_premium = String.format("%10.2f", _basicRate);
		return _basicRate;
	}

	// calAC odDiscount
	public double calculateODdiscount(double basicPremium) {

		// The discount is odDiscountSelected percent of the basic premium passed in; 10% of 704
		// gives 70.40.
		od_discount_percentage = String.format("%10.2f",
				(odDiscountSelected * basicPremium) / 100d);
		_odDiscount = (((odDiscountSelected * basicPremium) / 100d));
		return _odDiscount;

	}

	public double calculateNCB(double basicRate, double odDiscount) {

		// NCB is taken on the basic premium after the OD discount. With the figures above and 25%,
		// that is (704 − 70.40) × 25 / 100 = 158.40.
		System.out.println("NCB" + (((basicRate - odDiscount)) * no_claimBonus)
				/ 100d);
		ncb = String.format("%10.2f",
				(((basicRate - odDiscount)) * no_claimBonus) / 100d);

		_ncb = (((basicRate - odDiscount)) * no_claimBonus) / 100d;

		return _ncb;

	}

	// calculate gross OD premium
	public double calculateGrossPremium(double basicPremiumafterDiscount,
			double ncbDiscount) {

		// Gross OD is the discounted basic, minus NCB, plus accessory cover. It is also stored in
		// appState, where totalDiscountOD reads it for the anti-theft, auto-association and
		// voluntary deductible discounts.
		double gp;

		// Continuing the example with no accessories: 633.60 − 158.40 = 475.20. Accessories of
		// 5000 would add 200, giving 675.20.
		gp = basicPremiumafterDiscount - ncbDiscount + _electronicAss;

		gross_premium_od_one = String.format("%10.2f", gp);

		appState.setGrossPremiumOD(gp);

		return gp;

	}

	public double antiTheft(double odPremium) {

		// This local hides the field of the same name; totalDiscountOD stores the returned value
		// in the field. The discount is 2.5% of gross OD, so 475.20 gives 11.88. The 500 cap
		// applies only above a gross OD of 20000.
		double _antiTheftPre = (2.5 * odPremium) / 100d;

		if (_antiTheftPre > 500) {

			_antiTheftPre = 500;

		}

		return _antiTheftPre;

	}

	public double autoAssocMem(double odPremium) {

		// The discount is 5% of gross OD, capped at 50, so any gross OD above 1000 gives 50 and
		// 475.20 gives 23.76.
		double autoassoc = (5 * odPremium) / 100d;

		if (autoassoc > 50) {

			autoassoc = 50;

		}

		return autoassoc;

	}

	// hide previous policy rows
	public void hidePrevView() {
		// Both previous-policy rows are hidden together when either one is visible.
		if ((prev_Policy_end.getVisibility() == View.VISIBLE)
				|| (prevIDV.getVisibility() == View.VISIBLE)) {
			prev_Policy_end.setVisibility(View.GONE);
			prevIDV.setVisibility(View.GONE);
		}
	}

	public void showBikePriceView() {
		// Brings back the vehicle price row, which IDVCalculateMethod hides for ages of 3650 days
		// or more; every date pick calls this.
		if (tr_vehiclePrice.getVisibility() == View.GONE) {
			tr_vehiclePrice.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the previous IDV row when the registration date is at least one day before
	 * currentDate, and attaches a watcher that works the price and IDV out from it. A same-day or
	 * future date hides the row. Each call adds another watcher to et_previous_idv.
	 */
	public void addView() {

		// get the difference ignoring the time of day else diff days could be 0
		long diff = 0;

		Date currentD = null;
		Date selD = null;
		try {
			currentD = (Date) sdf.parse(currentDate);
			selD = (Date) sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			// A parse failure is only printed, and the Date stays null.
			e.printStackTrace();
		}
		diff = currentD.getTime() - selD.getTime();
		// Whole days, truncated toward zero: 36 hours counts as 1 day.
		int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
		System.out.println(diffDays);

		if (diffDays >= 1) {
			prevIDV.setVisibility(View.VISIBLE);
			et_previous_idv.setHint("Rs.");

			et_previous_idv.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					et_previous_idv.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_previous_idv.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

					// calculate idv with exerta amount by user
					VehiclePriceCalculated();

				}
			});

		} else {
			prevIDV.setVisibility(View.GONE);
		}
	}

	/**
	 * Works back from a previous IDV to a vehicle price by dividing by the share kept in its age
	 * band, then recomputes the IDV from that price. For example, at 200 days a previous IDV of
	 * 47500 gives a price of 47500 × 100 / 95 = 50000. IDVCalculateMethod then takes 15% off for
	 * 180–364 days, giving 42500. Ages of exactly 0 days, or 1825 days and more, match no branch
	 * and change nothing.
	 */
	public void VehiclePriceCalculated() {
		// get the difference ignoring the time of day else diff days could be 0
		long diff = 0;

		Date currentD = null;
		Date selD = null;
		try {
			currentD = (Date) sdf.parse(currentDate);
			selD = (Date) sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		diff = currentD.getTime() - selD.getTime();
		int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
		System.out.println(diffDays);

		if ((diffDays > 0) && (diffDays < 365)) {

			String previousIdv = et_previous_idv.getText().toString().replaceAll("Rs.",
					"");

			// calculate idv with exerta amount by user
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0");
			} else {
				double idvpreviousCalculation = Double.parseDouble(previousIdv);

				bikePrice = (double) ((idvpreviousCalculation * 100d) / 95d);

				idvValue = IDVCalculateMethod(bikePrice);

			}

			// Writing the price text fires the vehicle price watcher. That watcher parses the
			// trimmed text, runs IDVCalculateMethod on it again and recalculates.
			et_vehiclePrice.setText(String.format("%10.2f", bikePrice));
			System.out.println(idvValue);
			// This also fires the current IDV watcher, which parses idvValue back from the text
			// and posts another recalculation.
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if ((diffDays >= 365) && (diffDays < 730)) {

			String previousIdv = et_previous_idv.getText().toString().replaceAll("Rs.",
					"");

			// calculate idv with exerta amount by user
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0");
			} else {
				double idvpreviousCalculation = Double.parseDouble(previousIdv);
				// The second year keeps 80%, so a previous IDV of 40000 gives a price of 50000.
				bikePrice = (double) ((idvpreviousCalculation * 100d) / 80d);
				idvValue = IDVCalculateMethod(bikePrice);

			}

			et_vehiclePrice.setText(String.format("%10.2f", bikePrice));
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if ((diffDays >= 730) && (diffDays < 1095)) {
			String previousIdv = et_previous_idv.getText().toString().replaceAll("Rs.",
					"");

			// calculate idv with exerta amount by user
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0");
			} else {
				double idvpreviousCalculation = Double.parseDouble(previousIdv);
				// The third year keeps 70%, so a previous IDV of 35000 gives a price of 50000.
				bikePrice = (double) ((idvpreviousCalculation * 100d) / 70d);
				idvValue = IDVCalculateMethod(bikePrice);

			}

			et_vehiclePrice.setText(String.format("%10.2f", bikePrice));
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if ((diffDays >= 1095) && (diffDays < 1460)) {
			String previousIdv = et_previous_idv.getText().toString().replaceAll("Rs.",
					"");

			// calculate idv with exerta amount by user
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0");
			} else {
				double idvpreviousCalculation = Double.parseDouble(previousIdv);
				bikePrice = (double) ((idvpreviousCalculation * 100d) / 60d);
				idvValue = IDVCalculateMethod(bikePrice);

			}

			et_vehiclePrice.setText(String.format("%10.2f", bikePrice));
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if ((diffDays >= 1460) && (diffDays < 1825)) {
			String previousIdv = et_previous_idv.getText().toString().replaceAll("Rs.",
					"");

			// calculate idv with exerta amount by user
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0");
			} else {
				double idvpreviousCalculation = Double.parseDouble(previousIdv);
				bikePrice = (double) ((idvpreviousCalculation * 100d) / 50d);
				idvValue = IDVCalculateMethod(bikePrice);

			}

			et_vehiclePrice.setText(String.format("%10.2f", bikePrice));
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if (diffDays < 0) {
			String previousIdv = et_previous_idv.getText().toString().replaceAll("Rs.",
					"");

			// calculate idv with exerta amount by user
			if (previousIdv.trim().equals("")) {
				et_currentIDV.setText("0");
			} else {
				double idvpreviousCalculation = Double.parseDouble(previousIdv);
				bikePrice = idvpreviousCalculation;
				idvValue = idvpreviousCalculation;

			}

			et_vehiclePrice.setText(String.format("%10.2f", bikePrice));
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		}
	}

	// idv calculation method
	public Double IDVCalculateMethod(Double _bikePrice) {
		// get the difference ignoring the time of day else diff days could be 0
		long diff = 0;

		// Finds the age band in whole days and sets idvValue to the price less that band's
		// depreciation. It then writes the IDV to et_currentIDV, which fires its watcher, and
		// records _vehicleAge. It also sets the year range and fetches tpRate again, after the
		// range is set. Depreciation is 5% below 180 days and 15% up to 364 days. After that it is
		// 20%, 30%, 40% and 50% for years one to four, and 55% up to 75% for years five to nine.
		Double getPrice = _bikePrice;

		Date currentD = null;
		Date selD = null;
		try {
			currentD = (Date) sdf.parse(currentDate);
			selD = (Date) sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		diff = currentD.getTime() - selD.getTime();
		int diffDays = (int) (diff / (24 * 60 * 60 * 1000));
		System.out.println(diffDays);

		// The default age of 0 days lands here. For comparison, a price of 60000 at 800 days falls
		// in the 730–1094 band: 30% off gives 42000, with _vehicleAge 2.
		if (diffDays >= 0 && diffDays < 180) {
			_vehicleAge = 0;
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 5d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());
		} else if ((diffDays >= 180) && (diffDays < 365)) {
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 15d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 0;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());
		} else if ((diffDays >= 365) && (diffDays < 730)) {
			_vehicleAge = 1;
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 20d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());
		} else if ((diffDays >= 730) && (diffDays < 1095)) {
			_vehicleAge = 2;
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 30d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());
		} else if ((diffDays >= 1095) && (diffDays < 1460)) {
			_vehicleAge = 3;
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 40d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());
		} else if ((diffDays >= 1460) && (diffDays < 1825)) {
			_vehicleAge = 4;
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 50d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());
		} else if ((diffDays >= 1825) && (diffDays < 2190)) {
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 55d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 5;
		} else if ((diffDays >= 2190) && (diffDays < 2555)) {
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 60d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 6;
		} else if ((diffDays >= 2555) && (diffDays < 2920)) {
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 65d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 7;
		} else if ((diffDays >= 2920) && (diffDays < 3285)) {
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 70d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 8;
		} else if ((diffDays >= 3285) && (diffDays < 3650)) {
			toYear = "5";
			fromYear = "10";
			bikePrice = getPrice;
			idvValue = bikePrice - ((bikePrice) * 75d) / 100d;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 9;
		} else if ((diffDays >= 3650) && (diffDays < 365000)) {

			toYear = "11";
			fromYear = "1000";
			tpRate = Double.parseDouble(getTP());
			tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();
			_vehicleAge = 10;

		} else if (diffDays < 0) {

			bikePrice = getPrice;
			idvValue = bikePrice;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		}

		return idvValue;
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
		Bundle bundle = new Bundle();
		bundle.putString("me", "alex");
	}

	/**
	 * Adds touch and text listeners to et_currentIDV. setOnTouchListener replaces the earlier
	 * touch listener, but addTextChangedListener adds a watcher each time. The watcher strips
	 * "Rs.", parses the rest into idvValue and recalculates. It ignores empty text, so clearing
	 * the field keeps the last IDV.
	 */
	public void InitCurrentIDV() {
		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_currentIDV.setFocusableInTouchMode(true);
				return false;
			}
		});
		et_currentIDV.addTextChangedListener(new TextWatcher() {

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

				String text = et_currentIDV.getText().toString()
						.replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")) {
					idvValue = Double.parseDouble(text);
					calculateNetPremium();

				}
			}
		});
	}

	// remove focus from current IDV

	public void removeFoucs() {

		// This replaces the touch listener, so touching the field turns focus in touch mode off
		// instead of on.
		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_currentIDV.setFocusableInTouchMode(false);
				return false;
			}
		});
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			// monthOfYear is zero-based, hence the +1. The text has no zero padding, and sdf still
			// parses single-digit day and month fields.
			et_registrationDate.setText(new StringBuilder().append(mDay)
					.append("/").append(mMonth + 1).append("/").append(mYear));

			// IDV is recomputed for the new age band from the typed price. An empty price uses 0,
			// so the IDV becomes 0 in every band below 3650 days.
			String text = et_vehiclePrice.getText().toString()
					.replaceAll("Rs.", "").trim();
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

	/**
	 * Gives the same gross OD from the stored parts without recomputing them. It reflects current
	 * inputs only after calculateTotalPremium has refreshed _basicRate, _odDiscount and _ncb.
	 */
	public double calculateGrossPremiumOD() {

		double newGrossPreOD = (_basicRate - _odDiscount - _ncb + _electronicAss);

		appState.setGrossPremiumOD(newGrossPreOD);

		return newGrossPreOD;

	}

	public double totalDiscountOD() {

		// Sums three capped amounts, each worked out here from the gross OD that this
		// calculation has just stored in appState, for the choices that stand.
		_godPremium = appState.getGrossPremiumOD();

		// If neither button is checked, no case matches and the previous _antiTheftPre is kept;
		// the same holds for auto association below.
		switch (rg_antiTheft.getCheckedRadioButtonId()) {

		case R.id.rb_antitheft_yes:
			_antiTheftPre = antiTheft(_godPremium);
			break;
		case R.id.rb_antitheft_no:
			_antiTheftPre = 0d;
			break;

		}

		switch (rg_autoassocMenmber.getCheckedRadioButtonId()) {

		case R.id.rb_auto_assoc_mem_yes:
			_autoAssocMem = autoAssocMem(_godPremium);
			break;
		case R.id.rb_auto_assoc_mem_no:
			_autoAssocMem = 0d;
			break;

		}

		// Each step takes a percentage of the gross OD and caps it. 500 is 5% up to 50, 750 is
		// 10% up to 75, 1000 is 15% up to 125, 1500 is 20% up to 200, and 3000 is 25% up to 250.
		// For example, a gross OD of 600 at position 3 gives 90.
		_voluntaryDeduct = 0;
		switch (voluntary_deductable.getSelectedItemPosition()) {
		case 0:
			volunntaryDeductSelected = 0;
			_voluntaryDeduct = 0d;
			break;
		case 1:
			volunntaryDeductSelected = 500;
			_voluntaryDeduct = (_godPremium * (5d)) / 100d;
			if (_voluntaryDeduct > 50d) {
				_voluntaryDeduct = 50d;
			}
			break;
		case 2:
			volunntaryDeductSelected = 750;
			_voluntaryDeduct = (_godPremium * (10d)) / 100d;
			if (_voluntaryDeduct > 75d) {
				_voluntaryDeduct = 75d;
			}
			break;
		case 3:
			volunntaryDeductSelected = 1000;
			_voluntaryDeduct = (_godPremium * (15d)) / 100d;
			if (_voluntaryDeduct > 125d) {
				_voluntaryDeduct = 125d;
			}
			break;
		case 4:
			volunntaryDeductSelected = 1500;
			_voluntaryDeduct = (_godPremium * (20d)) / 100d;

			if (_voluntaryDeduct > 200d) {
				_voluntaryDeduct = 200d;
			}

			break;
		case 5:
			volunntaryDeductSelected = 3000;
			_voluntaryDeduct = (_godPremium * (25d)) / 100d;

			if (_voluntaryDeduct > 250d) {
				_voluntaryDeduct = 250d;
			}
			break;

		default:
			break;

		}
		// Example: a gross OD of 475.20 with anti-theft yes, auto association yes and position 1
		// gives 11.88 + 23.76 + 23.76 = 59.40.
		_totalDiscountOD = _voluntaryDeduct + _antiTheftPre + _autoAssocMem;

		return _totalDiscountOD;

	}

	/**
	 * This no-argument overload gives gross TP, while the two-argument one gives gross OD. Gross
	 * TP is basic TP plus compulsory PA, less TPPD cover, plus loading; for example, 464 + 50 − 0
	 * + 0 = 514.
	 */
	public double calculateGrossPremium() {

		double newGrossTP = (_basicTpPre + _compulsaryPA - _tppDCover + _loading);

		appState.setGrossPremiumTP(newGrossTP);

		return newGrossTP;

	}

	public double calculateAddonPremiumTP() {

		// Add-on TP is only the passenger PA that passengerPA last computed.
		double newAddonTP = (_additional_pa);

		appState.setAddOnPremiumTP(newAddonTP);

		return newAddonTP;
	}

	/**
	 * Java evaluates arguments left to right, so calculateBasicRate(idvValue) refreshes _basicRate
	 * before calculateODdiscount(_basicRate) reads it. Reordering these calls would use the previous
	 * basic rate. Example: an IDV of 50000 at a rate of 1.5 gives a basic of 750. A 10% OD
	 * discount is 75, and 20% NCB on 675 is 135, so with no accessories the gross OD is 540. The
	 * OD discounts are then subtracted, and the gross TP and add-on TP are added.
	 */
	public double calculateTotalPremium() {

		// get the all total premium of TP and OD

		double newTotalPremium = calculateGrossPremium(
				(calculateBasicRate(idvValue) - calculateODdiscount(_basicRate)),
				(calculateNCB(calculateBasicRate(idvValue),
						calculateODdiscount(_basicRate))))
				- totalDiscountOD() + calculateGrossPremium()
				+ calculateAddonPremiumTP();

		// Continuing the class example figures: 475.20 − 59.40 + 514 + 140 = 1069.80.
		return newTotalPremium;
	}

	public void calculateNetPremium() {

		// A Handler made with no arguments is bound to the calling thread's looper. The work
		// therefore runs on the UI thread about 10 ms after the current listener returns, and each
		// rapid call posts its own run.
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {

				// calculateTotalPremium also refreshes _basicRate, _odDiscount and _ncb and the
				// gross OD and TP stored in appState. Calling it twice gives the same value,
				// because its inputs do not change in between.
				double newNetPremium = calculateTotalPremium()
						+ (calculateTotalPremium() * (12.36) / 100d);

				// Example: 1069.80 plus 12.36% (132.23) gives 1202.03.
				appState.setNetPremium(newNetPremium);

				// Only "Rs." is shown while the vehicle price field reads exactly "Rs.", ignoring
				// case.
				if (et_vehiclePrice.getText().toString()
						.equalsIgnoreCase("Rs.")) {

					premiumValue.setText("Rs.");

				} else {

					// trim removes the padding that "%10.2f" adds in front of short numbers.
					premiumValue.setText("Rs."
							+ String.format("%10.2f", newNetPremium).trim());
				}
			}
		}, 10);

	}

	/**
	 * Sets the cc range for getTP and a basic TP, stores that TP in appState, fetches tpRate again
	 * and recalculates. The spinner fires this once when the adapter is set, so position 0 applies
	 * on first show.
	 */
	private class CubicCapaCitySel implements
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {

			switch (pos) {
			case 0:
				cubicCapacityselected = 75;
				toCC = "0";
				fromCC = "75";
				_basicTpPre = 455d;

				break;
			case 1:
				cubicCapacityselected = 155;
				toCC = "76";
				fromCC = "150";
				_basicTpPre = 464d;

				break;
			case 2:

				cubicCapacityselected = 250;
				toCC = "151";
				fromCC = "350";
				_basicTpPre = 462d;

				break;

			case 3:
				cubicCapacityselected = 352;
				toCC = "351";
				fromCC = "2350";
				_basicTpPre = 884d;
				break;

			default:
				break;

			}
			appState.setBasicTPpemium(_basicTpPre);
			tpRate = Double.parseDouble(getTP());
			calculateNetPremium();
			System.out.println(cubicCapacityselected);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// call for VoluntaryDeductAbleSel
	private class VoluntaryDeductAbleSel implements
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {

			// totalDiscountOD works the deduction out in each calculation.
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// call for ZoneSelected
	private class ZoneSelected implements
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {

			switch (pos) {
			case 0:
				zoneSelected = "A";
				break;
			case 1:
				zoneSelected = "B";
				break;

			default:
				break;

			}
			// A new zone changes the tariff lookup, so tpRate is fetched again before the
			// recalculation.
			tpRate = Double.parseDouble(getTP());
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// //start of ncb method//////////
	private class NcbSelected implements
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {

			// Positions 0–5 map to 0, 20, 25, 35, 45 and 50 percent NCB.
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

			default:
				break;

			}

			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// end ncb method/////////

	// start of number of passenger/////
	private class NumOfPassengerSelected implements
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {

			// passengerPA must run before calculateNetPremium, because add-on TP reads the stored
			// _additional_pa.
			switch (pos) {
			case 0:
				_passengerSel_PA = 0;

				break;
			case 1:
				_passengerSel_PA = 1;
				break;
			case 2:
				_passengerSel_PA = 2;
				break;

			default:
				break;

			}
			passengerPA();
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	// start of SUM INSURED////
	private class SumInsuredSelected implements
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {

			// Position 0 is 100000, and each later position is 10000 less, down to 10000 at
			// position 9.
			switch (pos) {
			case 0:
				_sumInsured = 100000;

				break;
			case 1:
				_sumInsured = 90000;
				break;
			case 2:
				_sumInsured = 80000;
				break;

			case 3:
				_sumInsured = 70000;
				break;
			case 4:
				_sumInsured = 60000;
				break;

			case 5:
				_sumInsured = 50000;
				break;

			case 6:
				_sumInsured = 40000;
				break;

			case 7:
				_sumInsured = 30000;
				break;

			case 8:
				_sumInsured = 20000;
				break;
			case 9:
				_sumInsured = 10000;
				break;

			default:
				break;

			}
			passengerPA();
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Sets only the basic TP; it leaves the cc range and tpRate unchanged.
	 */
	private class TP_CubicCapaCitySel implements
			android.widget.AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			try {

				switch (pos) {
				case 0:
					_basicTpPre = 455d;

					break;
				case 1:
					_basicTpPre = 464d;
					break;
				case 2:

					_basicTpPre = 462d;

					break;

				case 3:
					break;
				case 4:
					_basicTpPre = 884d;
					break;

				default:
					break;

				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			appState.setBasicTPpemium(_basicTpPre);
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	private class tppDSelected implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {

			// Position 1 deducts 50 from gross TP, and position 0 deducts nothing.
			switch (pos) {
			case 0:
				_tppDCover = 0d;
				break;
			case 1:
				_tppDCover = 50d;
				break;

			default:
				break;

			}
			calculateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/**
	 * Passes the parts of the most recent calculation to SummaryDialog with the flag "twowheelar".
	 * A change made less than 10 ms earlier may not be reflected yet. "driverPre" is put twice,
	 * and the later value, _premiumDriver, replaces the first.
	 */
	private void showEditDialog() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		SummaryDialog editNameDialog = new SummaryDialog();

		Bundle bun = new Bundle();
		bun.putString("flag", "twowheelar");
		bun.putDouble("basicRate", _basicRate);
		bun.putInt("empPre", 0);
		bun.putInt("driverPre", 0);
		bun.putDouble("ncb", _ncb);
		bun.putDouble("odDiscount", _odDiscount);
		bun.putDouble("compulsaryPA", _compulsaryPA);
		bun.putDouble("additional_pa", _additional_pa);
		bun.putInt("driverPre", _premiumDriver);
		bun.putInt("_numberOfPassenger", _passengerSel_PA);
		bun.putDouble("electronicAss", _electronicAss);
		bun.putDouble("autoAssocMem", _autoAssocMem);
		bun.putDouble("antiTheftPre", _antiTheftPre);
		bun.putDouble("basicTpPre", _basicTpPre);
		bun.putDouble("tppDCover", _tppDCover);
		bun.putDouble("voluntaryDeduct", _voluntaryDeduct);
		bun.putDouble("totalDiscountOD", _totalDiscountOD);
		bun.putString("hr_Customer_Name", header_customername);
		bun.putString("hr_vehicle_number", header_vehiclenumber);
		editNameDialog.setArguments(bun);
		editNameDialog.show(fm, "fragment_edit_name");

	}

}
