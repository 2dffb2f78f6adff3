/*
 * Builds a premium calculator screen for a three-wheeled passenger carrier and recomputes the net
 * premium whenever most inputs change. Each input listener stores its value in a field and then
 * calls calculateNetPremium, which runs the whole chain: calculateBasicRate (tariff rate times
 * IDV), calculateODdiscount, calculateNCB and the two-argument calculateGrossPremium for the OD
 * side, totalDiscountOD, the no-argument calculateGrossPremium for the TP side, addONTPpremium,
 * and finally 12.36 percent on top. getTP reads the tariff rate from TariffDatabaseHandler, keyed
 * by capacity band, age band and zone held in string fields, so those fields must be set before
 * tpRate is reread. Results stay in fields, are pushed to the application's DataModel and are
 * handed to SummaryDialog in a Bundle.
 */
package com.mellebex.motorpremiumcalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ThreeWheeler extends SherlockFragment {

	Spinner cubicCapacity,legal_lib_to_emp,sum_insured ;
	Spinner voluntary_deductable,tp_cubicCapacity,tppdCover,num_of_passenger;
	Spinner spnr_Ncb, spnr_ODdiscount, spnr_Zone,spnr_cubicCapacity;
	RadioButton rb_autoassoc_no,rb_autoassoc_yes;
	RadioGroup legal_lib_to_paid_driver;
	RadioButton legal_lib_to_paid_driver_yes,legal_lib_to_paid_driver_no;
	Spinner passenger_cap,cng_kit_type;
	CheckBox compulsaryPA;

	TableRow cngRow;
	TableRow tr_vehiclePrice,tr_cng,tr_extraweight_tp;
	TableRow extra_weight,prevIDV,prev_Policy_end	;
	private int mYear,mMonth,mDay;
	int fixedYear=2013;
	/**
	 * A percentage typed into et_odDiscount; its watcher resets it to 0 at 99.99 or above.
	 */
	double _odDiscountSelected = 0;
	/**
	 * An NCB percentage chosen by spinner position: 0, 20, 25, 35, 45 or 50.
	 */
	int _no_claimBonus = 0;
	/**
	 * _basicTpPre starts at the 1 to 6 passenger amount 1212 and becomes 2905 for larger
	 * capacities. _tppDCover is 0 or 100 and is subtracted from the TP gross.
	 */
	double _basicTpPre = 1212,_tppDCover;
	/**
	 * The capacity from the first capacity spinner. It picks the tariff band and adds 580 per
	 * passenger to the TP gross.
	 */
	int _passengerCapacityselected= 0;
	/**
	 * _sumInsured and _personSelected feed passengerPA. The default 100000 holds until the sum
	 * insured spinner reports a selection.
	 */
	int _sumInsured=100000;
	int _personSelected = 0;
	int volunntaryDeductSelected=0;
	EditText et_registrationDate,et_currentIDV ,et_vehiclePrice;
	EditText non_electronic,elctronic_access,et_odDiscount,et_loading,premiumValue;
	EditText header_et_customer_name,header_et_vehicle_number;
	EditText cng_kit,et_extraWeight,et_extraweight_tp;
	/**
	 * 50 when liability to a paid driver is chosen, otherwise 0.
	 */
	int _premiumDriver = 0;
	int premiumAddon=0;
	/**
	 * _cngPrice is the OD add-on for a CNG kit. _cngAddon is the fixed 60 added on the TP side
	 * whenever a kit is priced or built in.
	 */
	double _cngPrice =0,_cngAddon=0;
	double electronicAccPremium =0;
	double _godPremium=0;
	/**
	 * tpRate is the tariff percentage that getTP returns, and calculateBasicRate applies it to the
	 * IDV. _ncb holds the last NCB amount.
	 */
	double tpRate = 0,_ncb = 0;
	/**
	 * The default of 100 matches a ticked compulsory PA box.
	 */
	double _compulsaryPA  = 100;
	double _loading = 0;
	double _autoAssocMem = 0;
	/**
	 * _idvValue is the IDV that all OD figures derive from. Both IDVCalculateMethod and the IDV
	 * field's watcher write it.
	 */
	double _vehiclePrice=0,_idvValue =0,_previousIDv=0;
	double _basicRate=0,_basicOD=0,_basicafterOD=0;
	double _basicNCB=0,_grossPremium=0,_additional_pa=0;
	double _imtPremium=0;
	EditText et_previous_idv,et_previous_policy_end;

	ImageView summary;

	RadioGroup rg_antiTheft,rg_autoassocMenmber;
	RadioGroup rg_imt23;
	RadioButton rb_antiTheft_yes, rb_antiTheft_no;
	double _voluntaryDeduct= 0;
	double _antiTheftPre = 0;
	double _totalDiscountOD=0;
	double _odDiscount=0;
	int liability_per_passenger = 0;
	int _numberofEmp = 0;

	/**
	 * Today's date as dd/MM/yyyy text, fixed in onCreate. IDVCalculateMethod measures the
	 * vehicle's age against it.
	 */
	String _currentDate = null;
	/**
	 * These are the lookup keys for getTP: zone letter, capacity band and age band, all as text.
	 * The defaults give zone C, capacity 0 to 6 and age 0 to 5 years, which is the set onCreate
	 * reads before any spinner has reported.
	 */
	String _zoneSelected = "C";
	String _toPCapacity = "0";
	String _fromPCapacity = "6";
	String _toYear = "0";
	String _fromYear = "5";

	/**
	 * The calculation methods refresh text copies of their own amounts here: basic_od_premium,
	 * od_discount_percentage, ncb and gross_premium_od_one.
	 */
	String basic_od_premium = null;
	String od_discount_percentage=null;
	String elect_Accessories=null;
	String non_elec_access = null;
	String ncb = null;
	String gross_premium_od_one= null;
	String voluntary_Deductable = null;
	String anti_Theft = null;
	String auto_assoc = null;
	String total_dis_od_one = null;
	String basic_tp_premium = null;
	String compulsary_pa = null;
	String tppd_cover = null;
	String loading  = null;
	String gross_premium_tp_one = null;
	String gross_premium_od_two = null;
	String gross_premium_tp_two = null;
	String total_dis_od_two = null;
	String add_on_pre_tp = null;
	String total_pre = null;
	String service_tax = null;
	String netPremium = null;

	String _antiTheft= "yes";
	String _autoAssoc = "no";
	

	/**
	 * Parses and formats dates as dd/MM/yyyy for the registration field and _currentDate.
	 * IDVCalculateMethod subtracts the two parsed dates.
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	Calendar c = Calendar.getInstance();
	/**
	 * onCreate replaces this with the application context cast to DataModel, so calculated totals
	 * go to the application-wide object.
	 */
	DataModel appState = new DataModel();
	String header_customername = null;
	String header_vehiclenumber = null;

	/**
	 * Reads the first tariff rate before any view exists, using the default key fields, and
	 * records the default basic TP amount in DataModel. Today's date is taken from the Calendar
	 * made when the fragment was constructed, so the age computed later is measured against that
	 * moment.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		ActionBar ab = getSherlockActivity().getSupportActionBar();
		appState = ((DataModel)getActivity().getApplicationContext());


		ab.setTitle("Passenger Carrier(3W)");
		ab.setIcon(R.drawable.auto);
		// These seed the date picker with today. onDateSet replaces them with the last chosen
		// date.
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		_currentDate = sdf.format(c.getTime());
		tpRate = Double.parseDouble(getTP());
		System.out.println(getTP());
                
                
		appState = ((DataModel)getActivity().getApplicationContext());
		appState.setBasicTPpemium(_basicTpPre);

	}

	/**
	 * Inflates the form, wires each input to a listener and returns the view. Spinners report
	 * their first selection after layout, so their listeners set the starting capacity, zone, NCB
	 * and other values and run the first calculations.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.threewheel, container,false);


		et_registrationDate = (EditText) v.findViewById(R.id.et_reg_date);
		et_currentIDV = (EditText)v.findViewById(R.id.et_current_idv);

		et_vehiclePrice = (EditText)v.findViewById(R.id.et_vehicle_price);
		tr_vehiclePrice = (TableRow)v.findViewById(R.id.tr_vehicle_price);
		TableRow tr_cubicCapacity = (TableRow)v.findViewById(R.id.tr_tp_cubic_cap);
		tr_cubicCapacity.setVisibility(View.GONE);

		// Attaches the watcher that reads a typed IDV into _idvValue. IDVCalculateMethod also
		// writes this field, so both routes end in calculateNetPremium.
		InitCurrentIDV();
		

		Button btn_help = (Button) v.findViewById(R.id.btn_help_zone);
		btn_help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getActivity())
				.setTitle("Geographical Zones")
				.setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4"+
						"\n" + "Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune." +"\n"+ "Zone B: Rest of India" +"\n\n"+
						"\n(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:"+
						"\n"+"Zone A: Chennai, Delhi, Kolkata, Mumbai."
						+"\n"+"Zone B: All other State Capitals"
						+"\n"+ "Zone C: Rest of India.")
						.setPositiveButton("OK", null).create().show();

			}
		});

		// The shared layout's capacity label is set to the passenger-capacity text, matching the
		// capacity list loaded into the spinner below.
		TextView caap = (TextView) v.findViewById(R.id.tv_basic_od_capacity);
		caap.setText(R.string.pass_capacity);

		spnr_cubicCapacity = (Spinner) v.findViewById(R.id.spnr_cubic_capacity);
		spnr_Zone = (Spinner) v.findViewById(R.id.spnr_zone);
		spnr_Ncb = (Spinner) v.findViewById(R.id.spnr_ncb);

		// Starting from today puts the first IDV computed in the 0 to 180 day band, 5 percent
		// below the price.
		et_registrationDate.setText(sdf.format(c.getTime()));

		// Each touch makes the field focusable in touch mode again. Returning false passes the
		// touch on to normal handling, so editing still starts.
		et_vehiclePrice.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_vehiclePrice.setFocusableInTouchMode(true);
				return false;
			}

		});
		
		et_registrationDate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the picker at the last chosen date, or at today before any choice.
				// mDateSetListener handles the result.
				new DatePickerDialog(getActivity(), mDateSetListener,mYear,mMonth,mDay).show();
			}
		});

		ArrayAdapter<CharSequence> cubicCap_adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.vehicle_passengar_capacity_threew,
				android.R.layout.simple_spinner_item);

		cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnr_cubicCapacity.setAdapter(cubicCap_adapter);
		spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

		ArrayAdapter<CharSequence> zone_adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.public_carrier_zone,
				android.R.layout.simple_spinner_item);

		zone_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnr_Zone.setAdapter(zone_adapter);
		spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

		ArrayAdapter<CharSequence> ncb_adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.bike_ncb,
				android.R.layout.simple_spinner_item);

		ncb_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spnr_Ncb.setAdapter(ncb_adapter);
		spnr_Ncb.setOnItemSelectedListener(new NcbSelected());


		et_vehiclePrice.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				// Strips the Rs. prefix and derives the IDV from the price and the registration
				// date. An empty field writes 0 to the IDV field, whose own watcher then sets
				// _idvValue to 0 and recalculates.
				String text = et_vehiclePrice.getText().toString().replaceAll("Rs.","").trim();
				if(!text.trim().equals("")){
					_vehiclePrice = Double.parseDouble(text);
					IDVCalculateMethod(_vehiclePrice);
					calculateNetPremium();
				}else{
					et_currentIDV.setText("0");
				}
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
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the whole field on every change. An empty field counts as no discount.
				String tempDiscount = et_odDiscount.getText().toString();

				// A lone decimal point is no number yet and counts as no discount.
				if(tempDiscount.length() >= 1 && !tempDiscount.equals(".")){
					_odDiscountSelected = Double.parseDouble(tempDiscount);
					// A value of 99.99 or more, or text longer than five characters, resets the
					// discount to zero. Example: 100 or 12.345 gives 0, while 12.5 is kept.
					// setText runs this watcher again with "0". The field then stays unfocusable
					// until the touch listener above re-enables it.
					if(_odDiscountSelected >= 99.99 || tempDiscount.length() > 5){
						_odDiscountSelected = 0;
						et_odDiscount.setText("0");
						et_odDiscount.setFocusable(false);
						System.out.println(_odDiscountSelected);
					}
				}else{
					_odDiscountSelected = 0;
				}
				calculateNetPremium();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		});


		elctronic_access = (EditText)v.findViewById(R.id.et_add_on_electronic_access);
		elctronic_access.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				elctronic_access.setFocusableInTouchMode(true);
				return false;
			}

		});
		elctronic_access.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				// The accessory premium is 4 percent of the price entered, so 10000 gives 400.
				// calculateGrossPremium adds it on the OD side.
				String text = elctronic_access.getText().toString().replaceAll("Rs.","").trim();
				if(!text.trim().equals("")){
					double ItemPrice = Double.parseDouble(text);
					System.out.println(ItemPrice);
					electronicAccPremium = ((4*ItemPrice)/100);
				}else{
					electronicAccPremium = 0;
				}
				calculateNetPremium();
			}
		});

		voluntary_deductable = (Spinner)v.findViewById(R.id.et_add_on_od_voluntarydis);

		TableRow cng_row = (TableRow)v.findViewById(R.id.tr_add_on_on_cng_spinner);
		// Shows the CNG type row. CNGtypeSel shows or hides the kit price row tr_cng.
		cng_row.setVisibility(View.VISIBLE);

		tr_cng = (TableRow)v.findViewById(R.id.tr_add_on_on_cng);

		cng_kit_type = (Spinner)v.findViewById(R.id.spinner_add_on_cng_gas_kit);
		ArrayAdapter<CharSequence> cng_kit_type_adaptor = ArrayAdapter.createFromResource(
				getActivity(), R.array.cng_kit_type,
				android.R.layout.simple_spinner_item);

		cng_kit_type_adaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cng_kit_type.setAdapter(cng_kit_type_adaptor);

		cng_kit_type.setOnItemSelectedListener(new CNGtypeSel());


		cng_kit = (EditText)v.findViewById(R.id.et_add_on_cng_gas_kit);
		cng_kit.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				cng_kit.setFocusableInTouchMode(true);
				return false;
			}

		});
		cng_kit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				// A kit price adds 4 percent of itself to the OD side and a fixed 60 to the TP
				// side. Example: 25000 gives 1000 OD and 60 TP. Clearing the field removes both.
				String text = cng_kit.getText().toString().replaceAll("Rs.","").trim();
				if(!text.trim().equals("")){
					double ItemPrice = Double.parseDouble(text);
					_cngPrice = ((4*ItemPrice)/100);
					_cngAddon = 60;
				}
				else
				{
					_cngPrice = 0;
					_cngAddon = 0;
				}
				calculateNetPremium();
			}
		});

		ArrayAdapter<CharSequence> _voluntaryDeduct_adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.voluntary_deduct,
				android.R.layout.simple_spinner_item);

		_voluntaryDeduct_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voluntary_deductable.setAdapter(_voluntaryDeduct_adapter);
		voluntary_deductable.setOnItemSelectedListener(new _voluntaryDeductAbleSel());


		rg_antiTheft = (RadioGroup) v.findViewById(R.id.rg_anti_theft);
		rg_autoassocMenmber = (RadioGroup) v.findViewById(R.id.rg_auto_assoc_member);

		rg_antiTheft.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// totalDiscountOD works the discount out in each calculation.
				calculateNetPremium();
			}
		});

		rg_imt23 = (RadioGroup) v.findViewById(R.id.rg_imt23);
		rg_imt23.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_imt_yes:
					// IMT 23 needs an IDV above 1. Otherwise a warning appears and the no button
					// is checked, which runs this listener again and sets _imtPremium to 0.
					if(et_currentIDV.getText().toString().equals("") || Double.parseDouble(et_currentIDV.getText().toString())<=1){
						new AlertDialog.Builder(getActivity())
						.setTitle("")
						.setIcon(R.drawable.ic_action_warning)
						.setMessage("Please Enter Vehicle Price Or Current IDV")
						.setPositiveButton("OK", null).create().show();
						RadioButton button = (RadioButton)v.findViewById(R.id.rb_imt_yes);
						RadioButton button1 = (RadioButton)v.findViewById(R.id.rb_imt_no);
						button1.setChecked(true);
						
					}else{
						// This is 15 percent of the gross OD without CNG or IMT.
						// calculateGrossPremium recomputes the same share on every calculation
						// while yes stays checked.
						_imtPremium=(calculateGrossPremiumOD() * 15)/100;
					}
					break;

				case R.id.rb_imt_no:
					_imtPremium = 0;
					break;

				}
				calculateNetPremium();
			}
		});

		et_loading = (EditText)v.findViewById(R.id.et_basic_tp_loading);

		tp_cubicCapacity =(Spinner)v.findViewById(R.id.spnr_basic_tp_cubic_cap);
		tppdCover =(Spinner)v.findViewById(R.id.spnr_basic_tp_tppd_cover);

		compulsaryPA = (CheckBox)v.findViewById(R.id.cb_basic_tp_compulsary_pa);
		compulsaryPA.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checked adds 100 to the TP side and unchecked removes it.
				if(((CheckBox) v).isChecked()){
					_compulsaryPA = 100;
				}else{
					_compulsaryPA = 0;
				}
				calculateNetPremium();
			}
		});

		ArrayAdapter<CharSequence> tp_cubicCap_adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.vehicle_passengar_capacity_threew,
				android.R.layout.simple_spinner_item);

		tp_cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		tp_cubicCapacity.setAdapter(tp_cubicCap_adapter);
		tp_cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

		ArrayAdapter<CharSequence> tppd_adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.tppd_amount_passnger_carrier,
				android.R.layout.simple_spinner_item);

		tppd_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		tppdCover.setAdapter(tppd_adapter);
		tppdCover.setOnItemSelectedListener(new TppDSelected());

		num_of_passenger =(Spinner)v.findViewById(R.id.spnr_add_on_tp_num_pass);

		sum_insured =(Spinner)v.findViewById(R.id.spnr_add_tp_sum_insured);
		// The passenger count for PA uses the same capacity list as the other capacity spinners.
		ArrayAdapter<CharSequence> numofPass_adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.vehicle_passengar_capacity_threew,
				android.R.layout.simple_spinner_item);

		numofPass_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		num_of_passenger.setAdapter(numofPass_adapter);
		num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

		ArrayAdapter<CharSequence> sumInsured_Adaptor = ArrayAdapter.createFromResource(
				getActivity(), R.array.sum_insured_car,
				android.R.layout.simple_spinner_item);

		sumInsured_Adaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sum_insured.setAdapter(sumInsured_Adaptor);

		sum_insured.setOnItemSelectedListener(new SumInsuredSelected());
		premiumValue = (EditText)v.findViewById(R.id.et_premiumvalue);

		summary = (ImageView)v.findViewById(R.id.iv_summary);
		header_et_customer_name = (EditText)v.findViewById(R.id.header_privatecar_et_customer_name);
		header_et_vehicle_number =	(EditText)v.findViewById(R.id.header_privatecar_et_vehicle_no);

		summary.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The header fields are read only when the summary opens, so the dialog gets
				// whatever name and vehicle number are typed at that moment.
				header_customername = header_et_customer_name.getText().toString();
				header_vehiclenumber = header_et_vehicle_number.getText().toString(); 

				showEditDialog();
			}
		});

		LinearLayout legal_lib = (LinearLayout)v.findViewById(R.id.ll_legal_liability_add_on_tp);
		legal_lib.setVisibility(View.VISIBLE);
		legal_lib_to_emp =(Spinner)v.findViewById(R.id.spnr_add_on_tp_num_employe);

		legal_lib_to_paid_driver = (RadioGroup)v.findViewById(R.id.rg_legal_lib_to_paid_d);
		legal_lib_to_paid_driver_yes = (RadioButton)v.findViewById(R.id.rb_legal_lib_to_paid_d_yes);
		legal_lib_to_paid_driver_no = (RadioButton)v.findViewById(R.id.rb_legal_lib_to_paid_d_no);


		ArrayAdapter<CharSequence> numofEmp_adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.vehicle_passengar_capacity_threew,
				android.R.layout.simple_spinner_item);

		numofEmp_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		legal_lib_to_emp.setAdapter(numofEmp_adapter);
		legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());

		legal_lib_to_paid_driver.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_legal_lib_to_paid_d_yes:
					// Liability to a paid driver adds 50 to the TP add-ons through addONTPpremium.
					_premiumDriver = 50;

					break;

				case R.id.rb_legal_lib_to_paid_d_no:
					_premiumDriver = 0;

					break;
				}
				calculateNetPremium();
			}
		});

		return v;
	}

	/**
	 * Sets the IDV from the price according to the vehicle's age in whole days between
	 * _currentDate and the registration field. At five and at ten years it moves the age band keys
	 * and rereads tpRate. Each band subtracts a fixed percentage and writes the IDV field, whose
	 * watcher stores _idvValue and recalculates. Example: price 200000 at 400 days falls in the
	 * 365 to 729 band, 20 percent off, so the field shows 160000.00 and 160000 is returned.
	 */
	public Double IDVCalculateMethod(Double _bikePrice){

		Double getPrice =_bikePrice; 

		Date currentD = null;
		Date selD = null;
		try {
			currentD = sdf.parse(_currentDate);
			selD = sdf.parse(et_registrationDate.getText().toString());

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Shows the price row again, since the band for ten years and over hides it.
		if(tr_vehiclePrice.getVisibility()== View.GONE){
			tr_vehiclePrice.setVisibility(View.VISIBLE);
		}

		final long difference = currentD.getTime()-selD.getTime();
		// Integer division by the milliseconds in a day drops any part day, so an age of 179.9
		// days counts as 179.
		int diffDays = (int) (difference /(1000 * 60 * 60 * 24));
		System.out.println(diffDays);

		// Under five years of age the tariff rate is that of the first age band.
		if(diffDays < 1825){
			_toYear="0";
			_fromYear="5";
			tpRate=Double.parseDouble(getTP());
		}
		// The bands by days are: up to 180 less 5 percent, up to 364 less 15, up to 729 less 20,
		// up to 1094 less 30, up to 1459 less 40, up to 1824 less 50. After that, each further 365
		// days takes 55, 60, 65, 70 and 75 percent off, up to 3649.
		if(diffDays>=0 && diffDays<=180){
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*5)/100);
			System.out.println(_idvValue);
			// %10.2f pads to ten characters. trim removes the leading spaces before the IDV
			// watcher parses the text.
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		}else if(diffDays>180 && diffDays<365){
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*15)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		}else if(diffDays>=365 && diffDays<730){
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*20)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		}else if(diffDays>=730 && diffDays<1095){
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*30)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		}else if(diffDays>=1095 && diffDays<1460){
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*40)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		}else if(diffDays>=1460 && diffDays<1825){
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*50)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			_toYear = "0";
			_fromYear = "5";
		}else if(diffDays>=1825 && diffDays<2190){
			// From five years on, the 5 to 10 age band applies. setText below runs the watcher's
			// calculation with the old rate, and tpRate is reread only afterwards. Both callers
			// then run calculateNetPremium again with the new rate.
			_toYear = "5";
			_fromYear = "10";
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*55)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			tpRate = Double.parseDouble(getTP());
		}else if(diffDays>=2190 && diffDays<2555){
			_toYear = "5";
			_fromYear = "10";
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*60)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			tpRate = Double.parseDouble(getTP());
		}else if(diffDays>=2555 && diffDays<2920){
			_toYear = "5";
			_fromYear = "10";
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*65)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			tpRate = Double.parseDouble(getTP());
		}else if(diffDays>=2920 && diffDays<3285){
			_toYear = "5";
			_fromYear = "10";
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*70)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			tpRate = Double.parseDouble(getTP());
		}else if(diffDays>=3285 && diffDays<3650){
			_toYear = "5";
			_fromYear = "10";
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice - ((_vehiclePrice*75)/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			tpRate = Double.parseDouble(getTP());
		}else if(diffDays>=3650 && diffDays<365000){
			_toYear = "10";
			_fromYear = "1000";
			tpRate = Double.parseDouble(getTP());
			tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();
		}else if(diffDays<0){
			// A registration date after today gives a negative age and an IDV equal to the price.
			_vehiclePrice = getPrice;
			_idvValue = _vehiclePrice;
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());

		}
		return _idvValue;
	}



	//####################################PA################
	public double passengerPA(){
		// Uses integer arithmetic: _sumInsured/10000 drops any remainder before multiplying by 6
		// per person. Example: 100000 with 3 persons gives 10 * 18 = 180. The result stays in
		// _additional_pa for addONTPpremium, so it changes only when one of the two PA listeners
		// calls this method.
		_additional_pa = (_sumInsured/10000) * (6*_personSelected);
		return _additional_pa;
	}

	//##############################TP rate#####################

	public String getTP() {

		// Makes a new handler on each call and returns the rate text for the current capacity
		// band, age band and zone under the three_wheeler key. Callers turn it into a number with
		// Double.parseDouble.
		TariffDatabaseHandler db = new TariffDatabaseHandler(getActivity());
	
		String tpValue = db.getTPvalue(_toPCapacity, _fromPCapacity, _toYear, _fromYear, "three_wheeler",_zoneSelected);
		System.out.println(_toPCapacity + _fromPCapacity + _toYear + _fromYear + "three_wheeler" +_zoneSelected);
		return tpValue;
	}

	//#################BasicODPremium################
	public double calculateBasicRate(double idv){

		double idvValue= idv;
		// Basic OD is tpRate percent of the IDV plus premiumAddon. Example: tpRate 1.5 and IDV
		// 160000 give 2400. The value is also kept in _basicRate for the methods that follow.
		_basicRate = (tpRate * idvValue/100) + (premiumAddon);
		System.out.println("Basic Rate"+_basicRate);
		this.basic_od_premium = String.format("%10.2f", _basicRate);
		return _basicRate;
	}

	//##########OD Discount##################
	public double calculateODdiscount(double basicPremium){
		this.od_discount_percentage = String.format("%10.2f",(_odDiscountSelected*basicPremium)/100);
		// The OD discount is the typed percentage of the basic OD, so 10 percent of 2400 is 240.
		_odDiscount = ((_odDiscountSelected*basicPremium)/100);
		return _odDiscount;
	}

	//#########Calculate NCB#########
	public double calculateNCB(double basicRate, double odDiscount){
		System.out.println("NCB"+ (((basicRate) - (odDiscount)) * _no_claimBonus)/100);
		this.ncb = String.format("%10.2f",(((basicRate) - (odDiscount)) * _no_claimBonus)/100);
		// NCB applies to the basic OD after the OD discount. Example: with 2400, 240 and 20
		// percent, (2400 - 240) * 20 / 100 = 432.
		_ncb =  (((basicRate) - (odDiscount)) * _no_claimBonus)/100;
		return _ncb;
	}
	

	//#########Gross Premium#########
	public double calculateGrossPremium(double basicPremiumafterDiscount, double ncbDiscount){
		// This stores _godPremium as a side effect. totalDiscountOD reads it for the anti-theft
		// and voluntary deductible amounts of the same calculation. A built-in CNG kit and IMT 23
		// are taken from this calculation's gross OD without them.
		if (cng_kit_type.getSelectedItemPosition() == 1) {
			_cngPrice = (calculateGrossPremiumOD() *5)/100;
		}
		if (rg_imt23.getCheckedRadioButtonId() == R.id.rb_imt_yes) {
			_imtPremium = (calculateGrossPremiumOD() * 15)/100;
		}
		// Example: after-discount 2160, NCB 432, accessories 400 and no CNG or IMT give 2128.
		double gp = (basicPremiumafterDiscount - ncbDiscount + electronicAccPremium + _cngPrice +_imtPremium);
		this.gross_premium_od_one = String.format("%10.2f",gp);
		_godPremium = gp;
		appState.setGrossPremiumOD(gp);
		return gp;
	}

	/**
	 * Computes the gross OD before the CNG and IMT add-ons, from fields the current calculation
	 * has just set. The built-in CNG share and IMT 23 are both percentages of this. Example: 2400
	 * - 240 - 432 + 400 = 2128.
	 */
	public double calculateGrossPremiumOD(){
		double newGrossPreOD = _basicRate - _odDiscount- _ncb +electronicAccPremium;
		return newGrossPreOD;
	}
	
	public double totalDiscountOD(){
		// Anti-theft is 2.5 percent of the gross OD stored by calculateGrossPremium, capped at
		// 500. Example: 8000 gives 200, and 30000 gives 750, capped to 500.
		switch (rg_antiTheft.getCheckedRadioButtonId()) {
		case R.id.rb_antitheft_yes:
			double antitheft = _godPremium * 2.5/100;
			if(antitheft>500){
				_antiTheftPre = 500;
			}else{
				_antiTheftPre = antitheft;
			}
			break;

		case R.id.rb_antitheft_no:
			_antiTheftPre = 0;
			break;

		}
		// Each voluntary deductible position takes a growing share of the gross OD with its own
		// cap: 5 percent up to 50, 10 up to 75, 15 up to 125, 20 up to 200, 25 up to 250. Example:
		// gross OD 2000 at position 2 gives 200, capped to 75.
		switch(voluntary_deductable.getSelectedItemPosition()){
		case 0 : 
			volunntaryDeductSelected = 0; 
			_voluntaryDeduct = 0;
			break;

		case 1 : 
			volunntaryDeductSelected = 500;
			// 5 of GrossPremium
			_voluntaryDeduct = (_godPremium * 5)/100;
			if(_voluntaryDeduct>50){
				_voluntaryDeduct = 50;
			}
			break;

		case 2 : 	
			volunntaryDeductSelected = 750; 
			_voluntaryDeduct = (_godPremium * 10)/100;
			if(_voluntaryDeduct>75){
				_voluntaryDeduct = 75;
			}
			break;

		case 3 : 
			volunntaryDeductSelected = 1000;
			_voluntaryDeduct = (_godPremium * 15)/100;
			if(_voluntaryDeduct>125){
				_voluntaryDeduct = 125;
			}
			break;

		case 4 : 
			volunntaryDeductSelected = 1500;
			_voluntaryDeduct = (_godPremium * 20)/100;
			if(_voluntaryDeduct>200){
				_voluntaryDeduct = 200;
			}
			break;

		case 5 : 
			volunntaryDeductSelected = 3000; 
			_voluntaryDeduct = (_godPremium * 25)/100;
			if(_voluntaryDeduct>250){
				_voluntaryDeduct = 250;
			}
			break;
		}
		// calculateTotalPremium subtracts this sum from the gross OD. The sum is also kept in
		// _totalDiscountOD for the summary.
		_totalDiscountOD = _voluntaryDeduct + _antiTheftPre + _autoAssocMem;
		return _totalDiscountOD;
	}

	//##############calculate Gross Premium TP####
	public double calculateGrossPremium(){
		// This overload shares its name with the two-argument OD method but totals the TP side.
		// Example: capacity 3 with compulsory PA ticked and no TPPD, loading or CNG gives 1212 +
		// 100 - 0 + 0 + 1740 + 0 = 3052.
		double  newGrossTP= _basicTpPre+_compulsaryPA-_tppDCover+_loading + (_passengerCapacityselected*580 )+_cngAddon;
		appState.setGrossPremiumTP(newGrossTP);
		return newGrossTP;
	}

	//##########AddOnStuff ToTP######################
	public double addONTPpremium(){
		// Example: PA 180, two employees at 50 each and a paid driver at 50 give 330.
		return _additional_pa+(_numberofEmp*50)+_premiumDriver;
	}

	public double calculateTotalPremium(){
		// Java evaluates arguments left to right, so each calculateBasicRate call refreshes
		// _basicRate before the calculateODdiscount(_basicRate) after it reads that field. The result
		// is gross OD minus the OD discounts, plus gross TP, plus the TP add-ons.
		double newTotalPremium = (calculateGrossPremium(calculateBasicRate(_idvValue)- calculateODdiscount(_basicRate) , 
				calculateNCB(calculateBasicRate(_idvValue) ,calculateODdiscount(_basicRate)))-totalDiscountOD() +calculateGrossPremium())+ addONTPpremium();
		return newTotalPremium;
	}

	/**
	 * calculateTotalPremium runs twice here. Each run repeats the whole chain from the same
	 * fields, so both give the same total. Example: a total of 5000 gives 5000 + 618 = 5618.
	 */
	public double calculateNetPremium(){
		double newNetPremium = calculateTotalPremium() + ((calculateTotalPremium()*12.36)/100);
		appState.setNetPremium(newNetPremium);
		// The amount is computed and stored even when the price field is empty, but the field then
		// shows only the Rs. prefix.
		if(et_vehiclePrice.getText().toString().equalsIgnoreCase("")){
			premiumValue.setText("Rs.");
		}else{
			premiumValue.setText("Rs." + String.format("%10.2f", newNetPremium).trim());
		}
		return newNetPremium;
	}
	
	/**
	 * Wires the IDV field so that a typed value replaces the derived IDV and recalculates.
	 */
	public void InitCurrentIDV(){
		et_currentIDV.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				et_currentIDV.setFocusableInTouchMode(true);
				return false;
			}
		});



		et_currentIDV.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {}

			@Override
			public void afterTextChanged(Editable s) {
				String text = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
				// Empty text leaves _idvValue and the premium unchanged. IDVCalculateMethod
				// writing the field also runs this watcher.
				if(!text.trim().equals("")){
					_idvValue = Double.parseDouble(text);
					calculateNetPremium();
				}
			}
		});
	}

	/**
	 * Sends the figures stored by the last calculation under fixed keys. Nothing is recomputed
	 * here. empPre and passengerLiab are derived on the spot as employees times 50 and capacity
	 * times 580.
	 */
	private void showEditDialog() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		SummaryDialog editNameDialog = new SummaryDialog();
		Bundle bun = new Bundle();
		bun.putString("flag", "passengercarrierThree");
		bun.putDouble("basicRate", _basicRate);
		bun.putDouble("ncb", _ncb);
		bun.putInt("empPre", (_numberofEmp *50));
		bun.putDouble("compulsaryPA", _compulsaryPA);

		bun.putDouble("additional_pa", _additional_pa);
		bun.putInt("driverPre", _premiumDriver);
		bun.putDouble("voluntaryDeduct", _voluntaryDeduct);
		bun.putDouble("antiTheftPre", _antiTheftPre);

		bun.putDouble("imtPremium", _imtPremium);

		bun.putInt("_numberOfPassenger",_personSelected);
		bun.putInt("_numberOfPassengerTP",_passengerCapacityselected);
		bun.putDouble("passengerLiab",(_passengerCapacityselected*580));
		bun.putDouble("cngPrice", _cngPrice);
		bun.putDouble("cngAddon", _cngAddon);
		bun.putDouble("basicTpPre", _basicTpPre);
		bun.putDouble("tppDCover", _tppDCover);
		bun.putDouble("autoAssocMem", _autoAssocMem);
		bun.putDouble("electronicAss", electronicAccPremium);
		bun.putDouble("totalDiscountOD", _totalDiscountOD);
		bun.putDouble("odDiscount", _odDiscount);
		bun.putString("hr_Customer_Name", header_customername);
		bun.putString("hr_vehicle_number",header_vehiclenumber);
		editNameDialog.setArguments(bun);

		editNameDialog.show(fm, "fragment_edit_name");
	}
	
	//==================================Rate Calculation End====================================================


	private OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, 
				int monthOfYear, int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			// monthOfYear counts from zero, hence the +1. Day and month are written without zero
			// padding, which the dd/MM/yyyy parser in IDVCalculateMethod still reads.
			et_registrationDate.setText(new StringBuilder()
					.append(mDay).append("/").append(mMonth+1)
					.append("/").append(mYear));
			
			// The IDV is recomputed for the new date only when a price is entered. Otherwise the
			// IDV field keeps its value.
			String text = et_vehiclePrice.getText().toString().replaceAll("Rs.","").trim();
			if(!text.trim().equals("")){
				_vehiclePrice = Double.parseDouble(text);
				IDVCalculateMethod(_vehiclePrice);
				calculateNetPremium();
			}
		}
	};


	/**
	 * Sets the passenger capacity used for the tariff band, the basic TP amount and the
	 * 580-per-passenger TP charge. Example: 3 gives band 0 to 6 and 1212, and 10 gives band 7 to
	 * 17 and 2905. A capacity of 0 or above 17 leaves the band and basic TP as they were. The item
	 * text must parse as an integer once X is removed.
	 */
	private class CubicCapaCitySel implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
			String passCap = parent.getItemAtPosition(pos).toString().replaceAll("X", "").trim();
			_passengerCapacityselected = Integer.parseInt(passCap);
			
			if(_passengerCapacityselected> 0 && _passengerCapacityselected<=6){
				_toPCapacity = "0";
				_fromPCapacity = "6";
				_basicTpPre =1212;
			}else if(_passengerCapacityselected> 6 && _passengerCapacityselected<=17){
				_toPCapacity = "7";
				_fromPCapacity = "17";
				_basicTpPre =2905;
				
			}
			
			// Rate text that is not a number is printed and skipped, so tpRate and the premium
			// keep their old values.
			try {
				tpRate = Double.parseDouble(getTP()); 
				calculateNetPremium();
				System.out.println(_passengerCapacityselected);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private class ZoneSelected implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
			// Positions 0, 1 and 2 give zones C, B and A. The tariff rate is reread for the new
			// zone before recalculating.
			switch(pos){
			case 0 :
				_zoneSelected = "C";
				
				break;
			case 1 : 
				_zoneSelected = "B";
				
				break;
			case 2 :
				_zoneSelected = "A";
				
				break;
			}
			tpRate = Double.parseDouble(getTP());
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}	
	}

	private class NcbSelected implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {

			// Positions past 5 keep the previous percentage.
			switch(pos){
			case 0 : _no_claimBonus = 0; break;
			case 1 : _no_claimBonus = 20; break;
			case 2 : _no_claimBonus = 25; break;
			case 3 : _no_claimBonus =35; break;
			case 4 : _no_claimBonus = 45; break;
			case 5 : _no_claimBonus = 50; break;
			}

			calculateNetPremium();

		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}
	private class ODdiscountSelected implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			switch(pos){
			case 0 : _odDiscountSelected = 0;break;

			case 1 : _odDiscountSelected = 5;break;

			case 2 : _odDiscountSelected =10 ;break;

			case 3 : _odDiscountSelected = 15;break;

			case 4 : _odDiscountSelected = 20;break;
			case 5 : _odDiscountSelected = 25;break;

			case 6 : _odDiscountSelected = 30;break;

			case 7 : _odDiscountSelected = 35;break;
			case 8 : _odDiscountSelected =40 ;break;

			case 9 : _odDiscountSelected =45 ;break;
			case 10 : _odDiscountSelected = 50;break;

			case 11 : _odDiscountSelected = 55;break;
			case 12 : _odDiscountSelected =60 ;break;
			case 13 : _odDiscountSelected = 65;break;
			case 14 : _odDiscountSelected = 70;break;
			case 15 : _odDiscountSelected = 75;break;
			}
			System.out.println(_odDiscountSelected);
			calculateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class PassCapacitySelected implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			parent.getItemAtPosition(pos).toString().replaceAll("X", "").trim();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class _voluntaryDeductAbleSel implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {

			// totalDiscountOD works the deduction out in each calculation.
			calculateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	private class TppDSelected implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Position 1 sets a TPPD amount of 100, which the TP gross subtracts. Position 0
			// removes it.
			switch(pos){

			case 0 :	_tppDCover = 0;
			break;
			case 1 :_tppDCover = 100;
			break;
			}

			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	/*
	 * Compulsory Pa
	 * Passenger
	 * Legal Liabiity to paid driver
	 * Legal liabiity to emp
	 */
	private class NumOfEmpSelected implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Position 0 means no employees and is not parsed. Other items lose their X and parse
			// as the count, charged at 50 each in addONTPpremium.
			switch(pos){
			case 0 : _numberofEmp = 0;
			break;
			default :String tempEMP = parent.getItemAtPosition(pos).toString();
			_numberofEmp = Integer.parseInt(tempEMP.replaceAll("X", "").trim());
			break;
			}
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	/**
	 * Sets only the basic TP amount: 1212 for 1 to 6 and 2905 for anything else, with the tariff
	 * band unchanged. It writes the same field as CubicCapaCitySel, so whichever of the two fires
	 * last decides the TP base.
	 */
	private class TP_CubicCapaCitySel implements OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
			int personSelected = Integer.parseInt(parent.getItemAtPosition(pos).toString().replaceAll("X", "").trim());
			if(personSelected> 0 && personSelected<=6){
				
				_basicTpPre =1212;
			}else{
				_basicTpPre =2905;
				
			}
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	private class NumOfPassengerSelected implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			
			switch(pos){
			case 0 : 
				_personSelected = 0;break;
			default : 
				String temps = parent.getItemAtPosition(pos).toString();
				_personSelected = Integer.parseInt(temps.replaceAll("X", "").trim());
				break;
			}
			
			// _additional_pa is recomputed before the premium because addONTPpremium reads the
			// stored figure.
			passengerPA();
			calculateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}

	private class CNGtypeSel implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Position 0 clears both CNG amounts and hides the price row. Position 1 (built in)
			// hides the row, sets the TP add-on to 60 and sets the OD add-on to 5 percent of the
			// gross OD without CNG; calculateGrossPremium refreshes that share on every
			// calculation. Position 2 shows the price row, where the kit price watcher sets the
			// amounts.
			switch(pos){

			case 0: _cngPrice = 0; _cngAddon = 0; tr_cng.setVisibility(View.GONE); break;
			case 1: 	if(tr_cng.getVisibility() == View.VISIBLE){
				tr_cng.setVisibility(View.GONE);
			}
			_cngPrice = (calculateGrossPremiumOD() *5)/100;
			_cngAddon = 60;
			break;
			case 2 : tr_cng.setVisibility(View.VISIBLE); break;
			}
			calculateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}	
	}

	private class SumInsuredSelected implements OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// The item text is parsed as the whole sum insured, and PA is recomputed. Example:
			// 200000 with 2 persons gives 20 * 12 = 240.
			String sumSel = parent.getItemAtPosition(pos).toString();
			_sumInsured = Integer.parseInt(sumSel);
			passengerPA();
			calculateNetPremium();


		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

}
