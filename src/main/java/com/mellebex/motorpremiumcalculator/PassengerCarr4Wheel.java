/*
 * Computes a motor insurance premium for a four-wheel passenger carrier from the inputs on one
 * fragment, and shows the net figure live as those inputs change. Each widget listener updates one
 * or more shared fields (rate keys, percentages, add-on amounts) and then calls
 * calculateNetPremium. That call reruns the whole chain: basic own-damage rate from IDV and a
 * tariff rate fetched by getTP, OD discount, NCB, gross own damage, own-damage discounts,
 * third-party gross, add-ons and tax. The tariff key fields are set by the capacity spinner, the
 * zone spinner and IDVCalculateMethod, and each of them must be set before getTP is called. The
 * summary icon hands the figures from the last calculation to SummaryDialog, and several totals
 * are also stored in the application-wide DataModel.
 */
package com.mellebex.motorpremiumcalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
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

public class PassengerCarr4Wheel extends SherlockFragment{

	/**
	 * View references, bound in onCreateView; calculateNetPremium reads the radio groups, the
	 * deductible spinner and premiumValue, so no calculation can run before the layout is
	 * inflated.
	 */
	TableRow prev_Policy_end,cngRow,extra_weight,prevIDV,tr_extraweight_tp,tr_vehiclePrice;
	CheckBox compulsaryPA;
	ImageView summary;
	EditText et_registrationDate,et_extraWeight,et_extraweight_tp,et_odDiscount,et_currentIDV,elctronic_access,cng_kit,et_previous_idv,et_previous_policy_end,non_electronic,premiumValue,et_vehiclePrice,et_loading;
	EditText header_et_customer_name,header_et_vehicle_number;
	
	Spinner spnr_cubicCapacity,spnr_Ncb,spnr_ODdiscount,spnr_Zone,cubicCapacity,passenger_cap,voluntary_deductable,tp_cubicCapacity,tppdCover,num_of_passenger,sum_insured,legal_lib_to_emp;
	RadioGroup rg_imt23,rg_autoassocMenmber,rg_antiTheft,legal_lib_to_paid_driver;
	RadioButton rb_autoassoc_yes,rb_autoassoc_no;
	
	int fixedYear=2013;
	/**
	 * _odDiscountSelected is the percentage typed by the user; _ncb is the NCB amount from the
	 * last calculation, not a percentage.
	 */
	double _odDiscountSelected=0,_ncb=0;
	/**
	 * NCB percentage picked in the NCB spinner, one of 0, 20, 25, 35, 45 or 50.
	 */
	int _no_claimBonus=0;
	/**
	 * Fixed base of the third-party gross; onCreate also stores it in DataModel.
	 */
	double _basicTpPre=7843;
	/**
	 * _sumInsured starts at 200000 and is used by passengerPA until the sum-insured spinner
	 * reports a choice; premiumAddon is set by the passenger-capacity band.
	 */
	int _passengerCapacityselected=0,_sumInsured=200000,_passengerSel_PA=0,extraWeightCharge=0,volunntaryDeductSelected=0,_premiumDriver=0,premiumAddon=0;
	/**
	 * _compulsaryPA starts at 100, the same amount the checkbox listener sets when the box is
	 * checked; _cngAddon is a flat third-party charge that applies only while a CNG kit price is
	 * entered.
	 */
	double _cngPrice=0,_cngAddon=0,electronicAccPremium=0,_godPremium=0,tpRate=0,_autoAssocMem=0,_compulsaryPA=100,_tppDCover=0,_loading=0,_vehiclePrice=0,_idvValue=0,_previousIDv=0;
	/**
	 * Intermediate own-damage figures, overwritten on every calculation and later read by
	 * showEditDialog.
	 */
	double _basicRate=0,_basicOD=0,_basicafterOD=0,_basicNCB=0,_grossPremium=0,_additional_pa=0,_imtPremium=0;
	
	/**
	 * Discount amounts written by totalDiscountOD and calculateODdiscount.
	 */
	double voluntaryDeduct=0,_antiTheftPre=0,_totalDiscountOD=0,_odDiscount=0;
	
	/**
	 * _numberofEmp counts as 50 per employee in addONTPpremium and in the summary.
	 */
	int liability_per_passenger=0,_numberofEmp=0;
	
	/**
	 * Date shown when the picker opens; it starts at today and follows each date the user picks.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	
	RadioButton rb_antiTheft_yes,rb_antiTheft_no;
	RadioButton legal_lib_to_paid_driver_yes,legal_lib_to_paid_driver_no;
	
	/**
	 * _currentDate is today's date as text. The zone and the four band strings are the lookup keys
	 * passed to getTP. Their defaults match zone spinner position 0, the lowest capacity band and
	 * the 0–5 year age band.
	 */
	String _currentDate=null,_zoneSelected="C",_toPCapacity="0",_fromPCapacity="18",_toYear="0",_fromYear="5";
	//summary Calculation Part
	String basic_od_premium=null,od_discount_percentage=null,elect_Accessories=null,non_elec_access=null,ncb=null,gross_premium_od_one=null,voluntary_Deductable=null,anti_Theft=null,auto_assoc=null,total_dis_od_one=null;
	/**
	 * Formatted text copies of some intermediate figures; calculateBasicRate, calculateODdiscount,
	 * calculateNCB and calculateGrossPremium fill some of them.
	 */
	String basic_tp_premium=null,compulsary_pa=null,tppd_cover=null,loading=null,gross_premium_tp_one=null,gross_premium_od_two=null,gross_premium_tp_two=null,total_dis_od_two=null,add_on_pre_tp=null,total_pre=null,service_tax,netPremium=null;
	
	String _antiTheft="yes",_autoAssoc="no";
	
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Captured when the fragment object is created, so it holds today's date and time for the
	 * whole life of the fragment.
	 */
	Calendar c=Calendar.getInstance();
	
	/**
	 * Replaced in onCreate by the application object.
	 */
	DataModel appState=new DataModel();
	
	String header_customername=null,header_vehiclenumber=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar ab = getSherlockActivity().getSupportActionBar();
		// getApplicationContext returns the Application, so the cast only succeeds if DataModel is
		// the app's application class; otherwise it throws ClassCastException.
		appState = ((DataModel) getActivity().getApplicationContext());
		ab.setTitle("Passenger Carrier");
		ab.setIcon(R.drawable.ic_travel_bus);
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// Today's date is stored as text and parsed back in IDVCalculateMethod, so the age
		// calculation works on midnight-based dates.
		_currentDate=sdf.format(c.getTime());
		// The first rate uses the default keys: capacity 0–18, age 0–5, zone C. Double.parseDouble
		// throws if getTP returns null or text that is not a number.
		tpRate=Double.parseDouble(getTP());
		System.out.println(getTP());
		appState = ((DataModel) getActivity().getApplicationContext());
		appState.setBasicTPpemium(_basicTpPre);
		
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is shared with other calculators, so the code below hides, shows and relabels
		// rows to fit this vehicle.
		View v=inflater.inflate(R.layout.passenger4wheel, container,false);
		
		et_registrationDate=(EditText)v.findViewById(R.id.et_reg_date);
		et_currentIDV=(EditText)v.findViewById(R.id.et_current_idv);
		et_vehiclePrice=(EditText)v.findViewById(R.id.et_vehicle_price);
		tr_vehiclePrice=(TableRow)v.findViewById(R.id.tr_vehicle_price);
		TableRow tr_cubicCapacity=(TableRow)v.findViewById(R.id.tr_tp_cubic_cap);
		// The separate third-party capacity row is hidden; the own-damage capacity spinner alone
		// sets the passenger count used on both sides.
		tr_cubicCapacity.setVisibility(View.GONE);
		
		// Must run after et_currentIDV is bound, since it attaches listeners to that field.
		InitCurrentIDV();
		
		//Help Button
		Button btn_help=(Button)v.findViewById(R.id.btn_help_zone);
		btn_help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new android.app.AlertDialog.Builder(getActivity())
			    .setTitle("Geographical Zones")
			    .setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\nZone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\nZone B: Rest of India\n\n\n(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\nZone A: Chennai, Delhi, Kolkata, Mumbai.\nZone B: All other State Capitals\nZone C: Rest of India.")
			    .setPositiveButton("OK", null)
			    .create().show();
			}
		});
		
		TextView caap=(TextView)v.findViewById(R.id.tv_basic_od_capacity);
		// The own-damage capacity spinner lists passenger counts, so its label is switched to
		// passenger capacity.
		caap.setText(R.string.pass_capacity);
		
		spnr_cubicCapacity=(Spinner)v.findViewById(R.id.spnr_cubic_capacity);
		spnr_Zone=(Spinner)v.findViewById(R.id.spnr_zone);
		spnr_Ncb=(Spinner)v.findViewById(R.id.spnr_ncb);
		// The registration date defaults to today, giving an age of 0 days, which falls in the 5%
		// depreciation band.
		et_registrationDate.setText(sdf.format(c.getTime()));
		
		// The touch listener makes the field focusable again and returns false, so normal touch
		// handling still places the cursor. The same pattern undoes setFocusable(false) in the OD
		// discount watcher.
		et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_vehiclePrice.setFocusableInTouchMode(true);
				return false;
			}
		});
		et_registrationDate.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				// The picker opens on the last chosen date, not on today.
				new DatePickerDialog(getActivity(), mDateSetListener,mYear, mMonth, mDay).show();
				
				
				
			}
		});
		
		////////////////OD Discount////////////////////////////////////////////////
		et_odDiscount=(EditText)v.findViewById(R.id.et_od_discount);
		et_odDiscount.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_odDiscount.setFocusableInTouchMode(true);
				return false;
			}
		});
		et_odDiscount.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String tempDiscount=et_odDiscount.getText().toString();
				// A lone decimal point is no number yet and counts as no discount.
				if(tempDiscount.length()>=1 && !tempDiscount.equals("."))
				{
					_odDiscountSelected=Double.parseDouble(tempDiscount);
					// A value of 99.99 or more, or text longer than five characters such as
					// "12.345", resets the field to "0". setText runs this watcher again with "0",
					// which recalculates with no discount. Focus is then taken away until the
					// field is touched again.
					if (_odDiscountSelected>=99.99 || tempDiscount.length()>5) {
						_odDiscountSelected=0;
						et_odDiscount.setText("0");
						et_odDiscount.setFocusable(false);
						System.out.println(_odDiscountSelected);
					}
				} 
				else {
					_odDiscountSelected=0.00;
				}
				// The calculation runs on every keystroke, and also when the field is cleared, in
				// which case the discount counts as 0.
				calculateNetPremium();
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		
		// Item texts in this array are parsed by CubicCapaCitySel after every "X" is removed.
		ArrayAdapter<CharSequence> cubicCap_adapter= ArrayAdapter.createFromResource(this.getActivity(), R.array.vehicle_passengar_capacity, android.R.layout.simple_spinner_item);
		cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_cubicCapacity.setAdapter(cubicCap_adapter);
		spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());
		
		ArrayAdapter<CharSequence> zone_adapter= ArrayAdapter.createFromResource(this.getActivity(), R.array.public_carrier_zone, android.R.layout.simple_spinner_item);
		zone_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Zone.setAdapter(zone_adapter);
		spnr_Zone.setOnItemSelectedListener(new ZoneSelected());
		
		ArrayAdapter<CharSequence> ncb_adapter= ArrayAdapter.createFromResource(this.getActivity(), R.array.bike_ncb, android.R.layout.simple_spinner_item);
		ncb_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Ncb.setAdapter(ncb_adapter);
		// Spinner positions map to NCB percentages in NcbSelected, not to the item texts.
		spnr_Ncb.setOnItemSelectedListener(new NcbSelected());
		////////IDV Part/////////////////////
		
		et_vehiclePrice.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// replaceAll takes a regular expression, so "Rs." removes "Rs" followed by any one
				// character.
				String text = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")){
				_vehiclePrice=Double.parseDouble(text);
				
				// IDVCalculateMethod writes et_currentIDV, which fires that field's watcher. That
				// watcher also recalculates, so the total is worked out more than once per
				// keystroke.
				IDVCalculateMethod(_vehiclePrice);
				calculateNetPremium();
				}else{
					
					// Writing "0" fires the IDV watcher, which sets _idvValue to 0, and
					// calculateBasicRate then yields no basic rate.
					et_currentIDV.setText("0");
				}
			}
		});
		///////////Electronic Accesories//////////////
		elctronic_access=(EditText)v.findViewById(R.id.et_add_on_electronic_access);
		elctronic_access.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				elctronic_access.setFocusableInTouchMode(true);
				return false;
			}
		});
		
		elctronic_access.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String text = elctronic_access.getText().toString().replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")){
					double ItemPrice=Double.parseDouble(text);
					System.out.println(ItemPrice);
					// Accessory premium is 4% of the entered price; for example, 20000 gives 800.
					electronicAccPremium=(4*ItemPrice)/100;
					}else {
						electronicAccPremium=0;
					}
				calculateNetPremium();
			}
		});
		
		voluntary_deductable=(Spinner)v.findViewById(R.id.et_add_on_od_voluntarydis);
		TableRow tr_cng=(TableRow)v.findViewById(R.id.tr_add_on_on_cng);
		// The CNG row is shown for this vehicle type.
		tr_cng.setVisibility(View.VISIBLE);
		cng_kit=(EditText)v.findViewById(R.id.et_add_on_cng_gas_kit);
		cng_kit.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				cng_kit.setFocusableInTouchMode(true);
				
				return false;
			}
		});
		//Cng
		cng_kit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String text = cng_kit.getText().toString().replaceAll("Rs.", "").trim();
				if (!text.trim().equals("")){
					double ItemPrice=Double.parseDouble(text);
					// 4% of the kit price goes to the own-damage gross, e.g. 25000 gives 1000, and
					// a flat 60 goes to the third-party gross. Clearing the field removes both
					// amounts.
					_cngPrice=(4*ItemPrice)/100;
					_cngAddon=60;
					}else {
						_cngPrice=0;
						_cngAddon=0;
					}
				
				calculateNetPremium();
			}
		});
		
		ArrayAdapter<CharSequence> voluntaryDeduct_adapter= ArrayAdapter.createFromResource(this.getActivity(), R.array.voluntary_deduct, android.R.layout.simple_spinner_item);
		voluntaryDeduct_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voluntary_deductable.setAdapter(voluntaryDeduct_adapter);
		// Positions 0–5 of this spinner are mapped to tiers inside totalDiscountOD.
		voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());
		
		
		rg_antiTheft=(RadioGroup)v.findViewById(R.id.rg_anti_theft);
		rg_autoassocMenmber=(RadioGroup)v.findViewById(R.id.rg_auto_assoc_member);
		
		rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// totalDiscountOD works the discount out in each calculation.
				calculateNetPremium();
			}
		});
		rg_imt23=(RadioGroup)v.findViewById(R.id.rg_imt23);
		rg_imt23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_imt_yes:
					// IMT 23 needs an IDV above 1. Otherwise a warning is shown and "No" is
					// checked again, which fires this listener with rb_imt_no and sets _imtPremium
					// to 0.
					if (et_currentIDV.getText().toString().equals("")||Double.parseDouble(et_currentIDV.getText().toString()) <=1) {
						new android.app.AlertDialog.Builder(getActivity()).setTitle("").setIcon(R.drawable.ic_action_warning)
					    .setMessage("Please Enter Vehicle Price Or Current IDV")
					    .setPositiveButton("OK", null).create().show();
					
						RadioButton rb_antiTheft_no=(RadioButton)v.findViewById(R.id.rb_imt_no);
						rb_antiTheft_no.setChecked(true);
					}else {
						// This takes 15% of the own-damage figure from the fields left by the last
						// calculation; for example, 4000 gives 600. calculateGrossPremium
						// recomputes the amount on each run while Yes stays checked.
						_imtPremium=((calculateGrossPremiumOD()*15)/100);
					}
					
					break;
				case R.id.rb_imt_no:
					_imtPremium=0;
				default:
					break;
				}
				
				calculateNetPremium();
			}
		});
		
			/////////////TP SUMMARY////////////////////////////////////
		
		et_loading=(EditText)v.findViewById(R.id.et_basic_tp_loading);
		tp_cubicCapacity=(Spinner)v.findViewById(R.id.spnr_basic_tp_cubic_cap);
		tppdCover=(Spinner)v.findViewById(R.id.spnr_basic_tp_tppd_cover);
		tr_extraweight_tp=(TableRow)v.findViewById(R.id.tr_tp_extraweight_capacity);
		et_extraweight_tp=(EditText)v.findViewById(R.id.et_basic_tp_extra_weight_cap);
		
		compulsaryPA=(CheckBox)v.findViewById(R.id.cb_basic_tp_compulsary_pa);
		compulsaryPA.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checked adds 100 to the third-party gross, unchecked adds nothing.
				if (((CheckBox) v).isChecked()) {
					_compulsaryPA=100;
				}else {
					_compulsaryPA=0;
				}
				calculateNetPremium();
			}
		});
		
		// This spinner's row is hidden, and its listener only recalculates; the passenger count
		// comes from the own-damage capacity spinner.
		ArrayAdapter<CharSequence> tp_cubicCap_adapter= ArrayAdapter.createFromResource(this.getActivity(), R.array.vehicle_passengar_capacity, android.R.layout.simple_spinner_item);
		tp_cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tp_cubicCapacity.setAdapter(tp_cubicCap_adapter);
		tp_cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());
		
		// TppDSelected maps position 1 to a 100 reduction of the third-party gross.
		ArrayAdapter<CharSequence> tppd_adapter= ArrayAdapter.createFromResource(this.getActivity(), R.array.tppd_amount_passnger_carrier, android.R.layout.simple_spinner_item);
		tppd_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tppdCover.setAdapter(tppd_adapter);
		tppdCover.setOnItemSelectedListener(new TppDSelected());
		
		num_of_passenger=(Spinner)v.findViewById(R.id.spnr_add_on_tp_num_pass);
		sum_insured=(Spinner)v.findViewById(R.id.spnr_add_tp_sum_insured);
		
		// The same passenger-count array feeds both this spinner and the employee spinner below.
		ArrayAdapter<CharSequence> numofPass_adapter= ArrayAdapter.createFromResource(this.getActivity(), R.array.number_passengar_pv, android.R.layout.simple_spinner_item);
		numofPass_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		num_of_passenger.setAdapter(numofPass_adapter);
		num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());
		
		
		ArrayAdapter<CharSequence> sumInsured_Adaptor= ArrayAdapter.createFromResource(this.getActivity(), R.array.sum_insured_car, android.R.layout.simple_spinner_item);
		sumInsured_Adaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sum_insured.setAdapter(sumInsured_Adaptor);
		sum_insured.setOnItemSelectedListener(new SumInsuredSelected());
		
		premiumValue=(EditText)v.findViewById(R.id.et_premiumvalue);
		
		
		summary =(ImageView)v.findViewById(R.id.iv_summary);
		header_et_customer_name=(EditText)v.findViewById(R.id.header_privatecar_et_customer_name);
		header_et_vehicle_number=(EditText)v.findViewById(R.id.header_privatecar_et_vehicle_no);
		summary.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The header fields are read at click time, so the summary gets whatever is typed
				// there at that moment.
				header_customername=header_et_customer_name.getText().toString();
				header_vehiclenumber=header_et_vehicle_number.getText().toString();
				showEditDialog();
				
			}
		});
		
		LinearLayout legal_lib=(LinearLayout)v.findViewById(R.id.ll_legal_liability_add_on_tp);
		// The legal-liability block is shown for this vehicle type.
		legal_lib.setVisibility(View.VISIBLE);;
		
		legal_lib_to_emp=(Spinner)v.findViewById(R.id.spnr_add_on_tp_num_employe);
		legal_lib_to_paid_driver=(RadioGroup)v.findViewById(R.id.rg_legal_lib_to_paid_d);
		legal_lib_to_paid_driver_yes=(RadioButton)v.findViewById(R.id.rb_legal_lib_to_paid_d_yes);
		legal_lib_to_paid_driver_no=(RadioButton)v.findViewById(R.id.rb_legal_lib_to_paid_d_no);
		
		ArrayAdapter<CharSequence> numofEmp_adapter= ArrayAdapter.createFromResource(this.getActivity(), R.array.number_passengar_pv, android.R.layout.simple_spinner_item);
		numofEmp_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		legal_lib_to_emp.setAdapter(numofEmp_adapter);
		legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());
		
		legal_lib_to_paid_driver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_legal_lib_to_paid_d_yes:
					// A paid-driver liability of 50 is added to the third-party add-ons.
					_premiumDriver=50;
					break;
				case R.id.rb_legal_lib_to_paid_d_no:
					_premiumDriver=0;
				default:
					break;
				}
				calculateNetPremium();
			}
		});
	
		
		return v;
		
		
	}
	
	
	// Depreciates the vehicle price according to the age of the registration date
	public Double IDVCalculateMethod(Double _bikePrice)
	{
		Double getPrice=_bikePrice;
		Date currentD = null;
		Date selD=null;
		try {
			currentD = sdf.parse(_currentDate);
			selD=sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (tr_vehiclePrice.getVisibility()==View.GONE) {
			tr_vehiclePrice.setVisibility(View.VISIBLE);
		}
		// Millisecond difference divided by one day, cut toward zero. A day shortened by a clock
		// change can count as one day less, e.g. 364 instead of 365, which moves the result into
		// the lower band.
		int diffDays= (int) ((currentD.getTime() - selD.getTime()) / (1000 * 60 * 60 * 24));
		System.out.println(diffDays);
		// Age selects the depreciation band: up to 180 days 5%, then 15% below a year, then 20%,
		// 30%, 40%, 50%, 55%, 60%, 65%, 70% and 75% for each further year. For example, price
		// 500000 at 200 days gives 500000 - 75000 = 425000.
		// Under five years of age the tariff rate is that of the first age band.
		if(diffDays < 1825){
			_toYear="0";
			_fromYear="5";
			tpRate=Double.parseDouble(getTP());
		}
		if(diffDays >= 0 && diffDays <=180){
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*5/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
			
		}else if (diffDays>180 && diffDays <365) {
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*15/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
		}else if (diffDays>=365 && diffDays<730) {
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*20/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
		}else if (diffDays>=730 && diffDays<1095) {
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*30/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
		}else if (diffDays>=1095 && diffDays<1460) {
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*40/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
		}else if (diffDays>=1460 && diffDays<1825) {
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*50/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
			_toYear="0";
			_fromYear="5";
		}else if (diffDays>=1825 && diffDays<2190) {
			_toYear="5";
			_fromYear="7";
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*55/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
			tpRate=Double.parseDouble(getTP());
		}else if (diffDays>=2190 && diffDays<2555) {
			_toYear="5";
			_fromYear="7";
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*60/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
			tpRate=Double.parseDouble(getTP());
		}else if (diffDays>=2555 && diffDays<2920) {
			_toYear="5";
			_fromYear="7";
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*65/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
			tpRate=Double.parseDouble(getTP());
		}else if (diffDays>=2920 && diffDays<3285) {
			_toYear="5";
			_fromYear="7";
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*70/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
			tpRate=Double.parseDouble(getTP());
		}else if (diffDays>=3285 && diffDays<3650) {
			_toYear="5";
			_fromYear="7";
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice-(_vehiclePrice*75/100);
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
			tpRate=Double.parseDouble(getTP());
		}else if (diffDays>=3650 && diffDays<365000) {
			_toYear="7";
			_fromYear="1000";
			tpRate=Double.parseDouble(getTP());
			
			tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();
		} else if (diffDays<0) {
			_vehiclePrice=getPrice;
			_idvValue=_vehiclePrice;
			System.out.println(_idvValue);
			et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
		}
		// In the ten-year branch _idvValue is not changed, so the value from earlier is returned.
		return _idvValue;
	}
	
	
	public double  passengerPA()
	{
		// The integer division cuts toward zero: 200000/10000 = 20, and with 3 passengers 20 × 18
		// = 360; a sum of 15000 counts as 1.
		_additional_pa=(_sumInsured/10000)*(_passengerSel_PA*6);
		return _additional_pa;
	}
	
	public String getTP(){
		// A new handler is built on each lookup, and no close of it appears here.
		TariffDatabaseHandler db = new TariffDatabaseHandler(getActivity());
		
		// The keys are passed as text: the lower and upper capacity bounds, the lower and upper
		// age bounds, the vehicle type and the zone letter.
		String tpValue = db.getTPvalue(_toPCapacity, _fromPCapacity, _toYear, _fromYear, "Passenger_four_wheel",_zoneSelected);
		System.out.println(_toPCapacity+_fromPCapacity+_toYear+_fromYear+"Passenger_four_wheel"+_zoneSelected);
		return tpValue;
	}
	
	public double calculateBasicRate(double idv){
		double idvValue=idv;
			// An IDV of 0 gives no basic rate at all, not even the capacity add-on.
			if (idvValue==0) {
			_basicRate=0;
			}else {
				
				// tpRate is a percentage of the IDV, plus the capacity-band add-on. For example,
				// rate 1.5 on an IDV of 400000 gives 6000, plus 350, which is 6350.
				_basicRate=(tpRate*idvValue/100)+premiumAddon;
			}
			
		System.out.println("Basic Rate"+_basicRate);
		basic_od_premium=String.format("%10.2f",_basicRate);
		return _basicRate;
	}
	
	public double calculateODdiscount(double basicPremium){
		od_discount_percentage=String.format("%10.2f",(basicPremium*_odDiscountSelected)/100);
		// The discount is a percentage of the basic rate; for example, 6350 at 10% gives 635.
		double odDis=(basicPremium*_odDiscountSelected)/100;
		_odDiscount=odDis;
		return odDis;
	}
	
	public double calculateNCB(double basicRate,double odDiscount){
		System.out.println("NCB"+ (((basicRate - odDiscount)* _no_claimBonus)/100));
		ncb=String.format("%10.2f",(((basicRate - odDiscount)* _no_claimBonus)/100));
		// NCB is taken on the basic rate after the OD discount, e.g. (6350 − 635) × 20% = 1143.
		_ncb=((basicRate - odDiscount)* _no_claimBonus)/100;
		
		return _ncb;
	}
	
	public double calculateGrossPremium(double basicPremiumafterDiscount,double ncbDiscount){
		// Gross own-damage premium is the discounted basic minus NCB, plus electrical accessories,
		// CNG kit and IMT 23. It is kept in _godPremium, where totalDiscountOD takes the
		// anti-theft and voluntary deductible amounts from it. IMT 23 is taken from this
		// calculation's own-damage figure without CNG and IMT.
		if (rg_imt23.getCheckedRadioButtonId() == R.id.rb_imt_yes) {
			_imtPremium=((calculateGrossPremiumOD()*15)/100);
		}
		double gp=(basicPremiumafterDiscount-ncbDiscount+electronicAccPremium+_cngPrice+_imtPremium);
		gross_premium_od_one=String.format("%10.2f",gp);
		_godPremium=gp;
		appState.setGrossPremiumOD(gp);
		return gp;
	}
	
	/**
	 * Reads _basicRate, _odDiscount and _ncb as the last calculation left them; CNG and IMT are
	 * left out.
	 */
	public double calculateGrossPremiumOD(){
		double newGrossPreOD;
		newGrossPreOD=(_basicRate-_odDiscount-_ncb+electronicAccPremium);
		return newGrossPreOD;
	}
	
	public double totalDiscountOD(){
		// Both discounts are taken from the _godPremium that this calculation has just set.
		switch (rg_antiTheft.getCheckedRadioButtonId()) {
		case R.id.rb_antitheft_yes:{
			double	antitheft=_godPremium*2.5/100;
				// The anti-theft discount is 2.5% of the gross with a cap of 500; gross 30000
				// gives 750, which is capped to 500.
				if(antitheft>500){
					_antiTheftPre=500;
				}else {
					_antiTheftPre=antitheft;
				}
		}
					
				break;
		case R.id.rb_antitheft_no:
			_antiTheftPre=0;
		default:
			break;
		}
		switch (voluntary_deductable.getSelectedItemPosition()) {
		case 0:
			volunntaryDeductSelected=0;
			voluntaryDeduct=0;
			break;
		case 1:
			volunntaryDeductSelected=500;
			// Each deductible tier takes a percentage of the gross own-damage premium, with a
			// cap. For example, gross 6000 at tier 1 gives 300, capped to 50. The discount is
			// computed from _godPremium as this calculation leaves it.
			voluntaryDeduct=(_godPremium*5)/100;
			if (voluntaryDeduct>50) {
				voluntaryDeduct=50;
			}
			break;
		case 2:
			volunntaryDeductSelected=750;
			voluntaryDeduct=(_godPremium*10)/100;
			if (voluntaryDeduct>75) {
				voluntaryDeduct=75;
			}
			break;
		case 3:
			volunntaryDeductSelected=1000;
			voluntaryDeduct=(_godPremium*15)/100;
			if (voluntaryDeduct>125) {
				voluntaryDeduct=125;
			}
			break;
		case 4:
			volunntaryDeductSelected=1500;
			voluntaryDeduct=(_godPremium*20)/100;
			if (voluntaryDeduct>200) {
				voluntaryDeduct=200;
			}
			break;
				
		case 5:
			volunntaryDeductSelected=3000;
			voluntaryDeduct=(_godPremium*25)/100;
			if (voluntaryDeduct>250) {
				voluntaryDeduct=250;
			}
				
			break;
		default:
			break;
		}
		// The three discounts are added together; calculateTotalPremium subtracts this total from
		// the own-damage gross.
		_totalDiscountOD=voluntaryDeduct+_antiTheftPre+_autoAssocMem;
		return _totalDiscountOD;
	}
	
	//Third party gross premium
			public double calculateGrossPremium(){
				double newGrossTP;
				// Base, plus compulsory PA, minus the TPPD reduction, plus loading, plus 479 per
				// seat, plus the CNG flat amount. For example, 10 seats add 4790.
				newGrossTP=_basicTpPre+_compulsaryPA-_tppDCover+_loading+(_passengerCapacityselected*479)+_cngAddon;
				appState.setGrossPremiumTP(newGrossTP);
				return newGrossTP;
			}
			
			public double addONTPpremium(){
				// _additional_pa is only refreshed by the passenger spinners through passengerPA,
				// not on each calculation.
				return _additional_pa+(_numberofEmp*50)+_premiumDriver;
			}
			
			public double calculateTotalPremium(){
				double newTotalPremium;
				// Java evaluates operands and arguments left to right, so calculateBasicRate runs
				// before calculateODdiscount reads _basicRate. The two-argument calculateGrossPremium,
				// which sets _godPremium, runs before totalDiscountOD. The two-argument overload
				// is the own-damage gross; the no-argument one is the third-party gross.
				newTotalPremium=calculateGrossPremium(calculateBasicRate(_idvValue)-calculateODdiscount(_basicRate), calculateNCB(calculateBasicRate(_idvValue), calculateODdiscount(_basicRate)))-totalDiscountOD()+calculateGrossPremium()+addONTPpremium();
				return newTotalPremium;
			}
			public double calculateNetPremium(){
				double newNetPremium=0;
				// Service tax of 12.36% is added to the total, e.g. 20000 becomes 20000 + 2472 =
				// 22472. Both calculateTotalPremium calls see the same inputs, so they return the
				// same total.
				newNetPremium=calculateTotalPremium()+((calculateTotalPremium()*12.36)/100);
				// Stored in DataModel, then shown with a "Rs." prefix; %10.2f pads to width 10,
				// and trim removes the leading spaces.
				appState.setNetPremium(newNetPremium);
				premiumValue.setText("Rs."+String.format("%10.2f",newNetPremium).trim());
				
				return newNetPremium;
			}
			
			/**
			 * Both listeners go on et_currentIDV; a typed IDV overrides the one derived from the
			 * vehicle price.
			 */
			public void InitCurrentIDV(){
				
				et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
					
					@Override
					public boolean onTouch(View arg0, MotionEvent arg1) {
						et_currentIDV.setFocusableInTouchMode(true);
						return false;
					}
				});
				
				et_currentIDV.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						String text = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
						// Clearing the field leaves _idvValue at its last value and skips the
						// recalculation.
						if (!text.trim().equals("")) {
							// parseDouble accepts the plain two-decimal text that
							// IDVCalculateMethod writes.
							_idvValue=Double.parseDouble(text);
							
						calculateNetPremium();
						}
					}
				});
				
				
			}
			
			/**
			 * The dialog receives the figures from the last calculation; nothing is recomputed
			 * here, so changes made since then count only after the next recalculation.
			 */
			private void showEditDialog() {
			    // Create an instance of the dialog fragment and show it
				FragmentManager fm = getActivity().getSupportFragmentManager();
				SummaryDialog editNameDialog = new SummaryDialog();
				Bundle bun=new Bundle();
				// A flag string with the value "passengercarrier" travels with the figures.
				bun.putString("flag", "passengercarrier");
		        bun.putDouble("ncb",_ncb );
		        bun.putDouble("basicRate", _basicRate);
		        // Computed the same way as in addONTPpremium: 50 per employee.
		        bun.putInt("empPre",_numberofEmp*50);
		        bun.putDouble("compulsaryPA",_compulsaryPA);
		        bun.putDouble("additional_pa", _additional_pa);
		        bun.putInt("driverPre", _premiumDriver);
		        bun.putDouble("voluntaryDeduct", voluntaryDeduct);
		        bun.putDouble("antiTheftPre", _antiTheftPre);
		        bun.putDouble("imtPremium", _imtPremium);
		        bun.putInt("_numberOfPassenger", _passengerSel_PA);
		        bun.putInt("_numberOfPassengerTP", _passengerCapacityselected);
		        // The same 479-per-seat amount used in the third-party gross.
		        bun.putDouble("passengerLiab", (_passengerCapacityselected*479));
		        bun.putDouble("cngPrice", _cngPrice);
		        bun.putDouble("cngAddon", _cngAddon);
		        bun.putDouble("basicTpPre", _basicTpPre);
		        bun.putDouble("tppDCover", _tppDCover);
		        bun.putDouble("electronicAss", electronicAccPremium);
		        bun.putDouble("autoAssocMem", _autoAssocMem);
		        bun.putDouble("totalDiscountOD", _totalDiscountOD);
		        bun.putDouble("odDiscount", _odDiscount);
		        //Customer Info
		        bun.putString("hr_Customer_Name", header_customername);
		        bun.putString("hr_vehicle_number", header_vehiclenumber);
		  
		        editNameDialog.setArguments(bun);
				editNameDialog.show(fm, "fragment_edit_name");
			}
	
	
	private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			// Position 0 means no passengers. Other items are parsed as integers after every "X"
			// is removed, and the result feeds passengerPA.
			switch (pos) {
			case 0:
				_passengerSel_PA=0;
				break;
			default:{
				String temps=parent.getItemAtPosition(pos).toString();
				_passengerSel_PA=Integer.parseInt(temps.replaceAll("X", "").trim());
			}
				break;
			}
			passengerPA();
			calculateNetPremium();
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	}
	
	private class SumInsuredSelected implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			String sumSel=parent.getItemAtPosition(pos).toString();
			// The item text must be a plain integer, since Integer.parseInt is applied to it
			// directly.
			_sumInsured=Integer.parseInt(sumSel);
			passengerPA();
			calculateNetPremium();
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	}
	
	private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener{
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
	
	
	
	
	private class TppDSelected implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			// Positions other than 0 and 1 keep the previous reduction.
			switch (pos) {
			case 0:
				_tppDCover=0;
				break;
			case 1:
				_tppDCover=100;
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
	
	private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			switch(pos){
			case 0:
				_numberofEmp=0;
				break;
			default:{
				String tempEMP=parent.getItemAtPosition(pos).toString();
				// Parsed the same way as the passenger count, by removing every "X".
				_numberofEmp=Integer.parseInt(tempEMP.replaceAll("X", "").trim());
			}	
				break;
			}
			calculateNetPremium();
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	}
	
	private class NcbSelected implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			// Positions 0–5 map to 0, 20, 25, 35, 45 and 50 percent; any other position keeps the
			// last value.
			switch (pos) {
			case 0:
				_no_claimBonus=0;
				
				break;
			case 1:
				_no_claimBonus=20;
				break;
			case 2:
				_no_claimBonus=25;
				break;
			case 3:
				_no_claimBonus=35;
				break;
			case 4:
				_no_claimBonus=45;
				break;
			case 5:
				_no_claimBonus=50;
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
	
	
	
	private class PassCapacitySelected implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			String cc=arg0.getItemAtPosition(arg2).toString().replaceAll("X", "").trim();
			
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	}

	private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			
			
			String passCap=parent.getItemAtPosition(pos).toString().replaceAll("X", "").trim();
			_passengerCapacityselected=Integer.parseInt(passCap);
			// Bands: 0–17 seats use keys 0–18 and add-on 350; 18–35 use 18–36 and 450; 36–59 use
			// 36–60 and 550; 60 and above use 60–1000 and 680. For example, 20 seats give keys
			// "18" and "36" with add-on 450.
			if(_passengerCapacityselected >=0 && _passengerCapacityselected <18)
			{
				_toPCapacity="0";
				_fromPCapacity="18";
				premiumAddon=350;
				
			}else if (_passengerCapacityselected >=18 && _passengerCapacityselected <36) 
			{
				_toPCapacity="18";
				_fromPCapacity="36";
				premiumAddon=450;
				
			}else if (_passengerCapacityselected >=36 && _passengerCapacityselected <60) 
			{
				_toPCapacity="36";
				_fromPCapacity="60";
				premiumAddon=550;
			}else {
				_toPCapacity="60";
				_fromPCapacity="1000";
				premiumAddon=680;
				
			}
			
			// If the lookup text is not a number, the exception is caught, tpRate keeps its
			// previous value and no recalculation happens.
			try {	
				tpRate=Double.parseDouble(getTP());
				calculateNetPremium();
				System.out.println(_passengerCapacityselected);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	}
	
	private class ZoneSelected implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			// Positions 0, 1 and 2 map to zones C, B and A; the rate is then fetched again with
			// the new zone key.
			switch (pos) {
			case 0:
				_zoneSelected="C";
				break;
			case 1:
				_zoneSelected="B";
				break;
			case 2:
				_zoneSelected="A";
				break;
			default:
				break;
			}
			tpRate=Double.parseDouble(getTP());
			calculateNetPremium();
		}
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	}
	
	private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			// No position has its own case, so any selection only recalculates.
			switch (pos) {
			default:
				break;
			}
			
			calculateNetPremium();
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	}
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() {
	            @Override
	            public void onDateSet(DatePicker view, int year, 
	                                  int monthOfYear, int dayOfMonth) {
	                mYear = year;
	                mMonth = monthOfYear;
	                mDay = dayOfMonth;
	                // DatePicker months start at 0, hence the +1; the day and month are written
	                // without zero padding.
	                et_registrationDate.setText(new StringBuilder().append(mDay)
	                        .append("/").append(mMonth+1).append("/").append(mYear));
	                
	                String text = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
					// With no price entered, the date change does not update the IDV or the age
					// band, and no recalculation runs.
					if (!text.trim().equals("")){
					_vehiclePrice=Double.parseDouble(text);
					
					IDVCalculateMethod(_vehiclePrice);
					calculateNetPremium();
					}
	                
	            }
	        };

}
