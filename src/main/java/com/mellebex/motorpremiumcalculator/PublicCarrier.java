/*
 * Works out a motor insurance premium for a public carrier on an Android fragment screen. The
 * shown total is built from own-damage (OD) parts and third-party (TP) parts. onCreate reads
 * today's date and a first tariff rate from TariffDatabaseHandler. onCreateView binds the views,
 * fills the spinners from array resources and attaches listeners. The weight, zone and
 * registration-date inputs choose the tariff bands that getTP passes to the database.
 * IDVCalculateMethod turns price and vehicle age into the IDV. calculateTotalPremium chains the
 * basic rate, OD discount, NCB, gross OD, OD discounts, gross TP and TP add-ons. Totals are pushed
 * into the DataModel application object and handed to SummaryDialog in a Bundle.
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

/**
 * Premium calculator screen for public carriers. Every input listener updates one field and then
 * calls calculateNetPremium, which recomputes the whole total from the fields.
 */
public class PublicCarrier extends SherlockFragment {

	/**
	 * IDVCalculateMethod hides tr_vehiclePrice for vehicles ten years or older. The weight
	 * spinners show extra_weight and tr_extraweight_tp only for their third band.
	 */
	TableRow tr_vehiclePrice,extra_weight,tr_extraweight_tp;
	/**
	 * Each spinner is filled from an array resource in onCreateView. Its listener turns the
	 * selected position into a number or a band string that the calculation reads.
	 */
	Spinner cubicCapacity,spnr_cubicCapacity,spnr_Zone,spnr_Ncb,tp_cubicCapacity,
	voluntary_deductable,tppdCover,num_of_passenger,sum_insured,legal_lib_to_emp;
	TableRow prev_Policy_end, prevIDV;
	/**
	 * Amount fields may carry a "Rs." prefix. The watchers remove text matching it before parsing,
	 * so a bare number and a prefixed one give the same value.
	 */
	EditText et_registrationDate,et_currentIDV,et_odDiscount,et_loading,et_vehiclePrice,elctronic_access,non_electronic,et_extraWeight;
	/**
	 * premiumValue shows the net premium. The two header fields are read only when the summary
	 * image is tapped.
	 */
	EditText et_extraweight_tp,premiumValue,header_et_customer_name,header_et_vehicle_number,et_previous_policy_end,et_previous_idv;
	ImageView summary;
	CheckBox compulsaryPA;
	RadioGroup rg_antiTheft, rg_autoassocMenmber,rg_imt23,legal_lib_to_paid_driver;
	RadioButton rb_autoassoc_yes,rb_autoassoc_no,rb_antiTheft_yes, rb_antiTheft_no,legal_lib_to_paid_driver_yes,
	legal_lib_to_paid_driver_no;

	int fixedYear = 2013;
	/**
	 *initalise String for InPorting Current Date From a DevicE
	 */
	String _currentDate=null;
	/**
	 *  initalise String to value Selected From Spinner
	 */
	String _toWeight="0",_fromWeight="7500",_toYear="0",_fromYear="5";
	 /**
	  * initalise Variable to Store Double Value
	  */
	double _odDiscountSelected=0.00;
	/*
	 * initalise  variable Store Spinner Variable
	 */
	String _zoneSelected="C";
	/*
	 * Variable Selected Through NCB Spinner
	 */
	int _no_claimBonus=0;
	/*
	 * Variable For TP Base Premium Selected 
	 */
	double _basicTpPre=0.00;
	/*
	 * Variable For Weight Capacity 
	 */
	int _weightCapacityselected=0;
    /*
     * Computed NCB amount
     */
	double _ncb=0.00;
	/**
	 * Variable For Calculating vehicle Price
	 * and Idv value
	 * */
	double _vehiclePrice=0.00,
			   _idvValue=0.00,
			   _previousIDv=0.00,
			   _autoAssocMem=0.00;
	
	/**
	 * Intermediate results of the latest calculation. calculateTotalPremium rewrites _basicRate,
	 * _odDiscount, _ncb, _godPremium, _antitheft, _voluntaryDeduct and _totalDiscountOD on each
	 * run. showEditDialog reads these stored values rather than computing new ones.
	 */
	double _basicRate = 0.0,
			   _basicafterOD = 0.0, 
			   _basicNCB = 0.0, 
			   _grossPremium = 0.0,
			   _electronicAss=0.00,
			   _additional_pa=0.00,
			   extraWeightTP=0.00,
			   _antitheft=0.00,
			   _totalDiscountOD=0.00,
			   _odDiscount=0.00,
			   voluntaryDeduct=0.00,
			   _antiTheftPre=0.00,
			   _imtPremium=0.00;
	/**
	 * Employee count from NumOfEmpSelected. It is charged at 50 each, both in
	 * calculateAddonPremiumTP and in the summary bundle.
	 */
	int _numberofEmp=0;
	
	/**
	 * The calculation methods write basic_od_premium, od_discount_percentage, ncb and
	 * gross_premium_od_one as "%10.2f" text, which keeps leading spaces.
	 */
	String basic_od_premium=null,
			       od_discount_percentage=null,
				    elect_Accessories=null,
				    non_elec_access=null,
					 ncb=null,
					 gross_premium_od_one=null,
					 voluntary_Deductable=null,
					 anti_Theft=null,
					 auto_assoc=null,
					 total_dis_od_one=null,
				     basic_tp_premium=null,
				     compulsary_pa=null,
					 tppd_cover=null,
					 loading=null,
					 gross_premium_tp_one=null,
					 additional_pa=null,
					 gross_premium_od_two=null,
					 gross_premium_tp_two=null,
					 total_dis_od_two=null,
					 add_on_pre_tp=null,
					 total_pre=null,
					 service_tax=null,
					 netPremium=null;
					 
					 /*
					  * Selected Antitheft and Auto Association
					  */
		String _antiTheft="yes",_autoAssoc="no";
		///Total Voluntary Deduction Value
		double _voluntaryDeduct=0.00;
		/**
		 * Sum insured per passenger, parsed from the selected spinner item. passengerPA reads it,
		 * so it must be set before that call to take effect.
		 */
		int _sumInsured =200000;
		///Variable Stores No of Passenger Selected by user;
		int _personSelected=0;
		/**
		 * Charge for weight above 12000 typed in the OD extra-weight field. calculateGrossPremium
		 * adds it to the gross OD.
		 */
		int extraWeightCharge=0;
		double electronicItemPrice=0.00;
		/**
		 * Gross OD stored by calculateGrossPremium. totalDiscountOD takes the anti-theft and
		 * deductible percentages from it, so it must be set first in each calculation.
		 */
		double _godPremium=0.00;
		/**
		 * Percentage of IDV used as the basic OD rate. It is reloaded through getTP whenever the
		 * weight band, age band or zone changes.
		 */
		double tpRate=0.00;
		/**
		 * 100 while the compulsory PA box is ticked, 0 otherwise. It is added to the gross TP.
		 */
		double _compulsaryPA=100.00;
		/**
		 * Set by TppDSelected and subtracted from the gross TP.
		 */
		double _tppDCover=0.00;
		/**
		 * Added to the gross TP in the no-argument calculateGrossPremium.
		 */
		double _loading=0.00;
		/**
		 * Deductible amount for the selected spinner position. totalDiscountOD sets it alongside
		 * the discount it allows.
		 */
		int volunntaryDeductSelected=0;
		/**
		 * Set to 100 when liability to a paid driver is chosen and to 0 when it is not. It is
		 * added to the TP add-ons.
		 */
		int _premiumDriver=0;


		
		/**
		 * Pattern for showing and parsing both the registration date and _currentDate. Parsing
		 * with it also accepts unpadded day and month values such as 5/3/2013, which
		 * mDateSetListener writes.
		 */
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
		/**
		 * Created with the fragment. Its time is used as today for _currentDate and for the
		 * default registration date.
		 */
		Calendar c = Calendar.getInstance();
		/**
		 * onCreate replaces this with the application context cast to DataModel. The calculation
		 * methods store their totals in it.
		 */
		DataModel appState=new DataModel();
		
		/**
		 * Copied from the header fields just before the summary dialog opens.
		 */
		String header_customername=null;
		String header_vehiclenumber=null;
		
	
	/**
	 * Sets the action bar title and icon. Records today's date both as the date picker's start
	 * (mYear, mMonth, mDay) and as _currentDate. Loads tpRate for the default bands, which are
	 * weight 0–7500, age 0–5 and zone C. The application class must be DataModel for the cast to
	 * succeed. The tariff table must return a numeric string for these bands, or the parse fails.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    ActionBar ab=getSherlockActivity().getSupportActionBar(); 
	    appState =(DataModel)getActivity().getApplicationContext();
	    ab.setTitle("Public Carrier");
	    ab.setIcon(R.drawable.ic_truck);
	    /***
		 * Get System Current Date 
		 */
		
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		// _currentDate is fixed here. IDVCalculateMethod measures vehicle age against it rather
		// than against the clock at calculation time.
		_currentDate=sdf.format(c.getTime());
		/*
		 * Fetch TP Rate From Database
		 */
		tpRate=Double.parseDouble(getTP());
		System.out.println(getTP());
		appState =(DataModel)getActivity().getApplicationContext();
		// _basicTpPre still holds its initial 0.00 at this point. The weight spinner listeners set
		// the real base TP premium later.
		appState.setBasicTPpemium(_basicTpPre);
		
	}
	/**
	 * Inflates the layout and binds each view. The adapter and listener for every input are
	 * attached here, so a listener never runs before its fields are bound. Spinners normally
	 * report their initial selection once laid out, which applies each spinner's position-0 values
	 * and triggers a calculation.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View v=inflater.inflate(R.layout.public_carrier, container, false);
		
		
		
		et_registrationDate=(EditText)v.findViewById(R.id.et_reg_date);
		et_currentIDV=(EditText)v.findViewById(R.id.et_current_idv);
		et_vehiclePrice=(EditText)v.findViewById(R.id.et_vehicle_price);
		tr_vehiclePrice=(TableRow)v.findViewById(R.id.tr_vehicle_price);
		// The TP cubic-capacity row is hidden. The TP weight spinner still gets its adapter and
		// listener further down.
		TableRow tr_cubicCapacity=(TableRow)v.findViewById(R.id.tr_tp_cubic_cap);
		tr_cubicCapacity.setVisibility(View.GONE);
		// Attaches the touch and text handlers to et_currentIDV. It must follow the findViewById
		// for that field above.
		InitCurrentIDV();
		
		// Shows a dialog describing the zones offered by the zone spinner.
		Button btn_help=(Button)v.findViewById(R.id.btn_help_zone);
		btn_help.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(getActivity())
				.setTitle("Geographical Zones")
				  .setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\nZone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\nZone B: Rest of India\n\n\n(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\nZone A: Chennai, Delhi, Kolkata, Mumbai.\nZone B: All other State Capitals\nZone C: Rest of India.")
				  .setPositiveButton("OK",null)
				  .create()
				  .show();
				
			}
		});
		
		/*
		 * Initalise Spinner And TableRow
		 */
		spnr_cubicCapacity=(Spinner)v.findViewById(R.id.spnr_cubic_capacity);
		spnr_Zone=(Spinner)v.findViewById(R.id.spnr_zone);
		spnr_Ncb=(Spinner)v.findViewById(R.id.spnr_ncb);
		extra_weight=(TableRow)v.findViewById(R.id.tr_extra_weight);
		et_extraWeight=(EditText)v.findViewById(R.id.et_weight_capacity_greater);
		
		// Each field's touch handler makes it focusable in touch mode again. This undoes
		// setFocusable(false), which the OD discount watcher uses. Returning false lets the normal
		// touch handling, such as placing the cursor, still run.
		et_extraWeight.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_extraWeight.setFocusableInTouchMode(true);
				return false;
			}
		});
		/*
		 * Text Change Listener For Edit Text Extra Weight Id
		 */
		et_extraWeight.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			// Parses the weight as a whole number, and Integer.parseInt throws on any other text.
			// calculateExtraWeightP returns the charge and also sets _basicTpPre for the weight
			// band. For example, 12550 gives 550/100 = 5 steps times 27 = 135. Clearing the field
			// drops the charge to 0, but _basicTpPre keeps its last band value.
			@Override
			public void afterTextChanged(Editable s) {
				String text=et_extraWeight.getText().toString();
				if(!text.trim().equals("")){
					extraWeightCharge=calculateExtraWeightP(Integer.parseInt(text));
					
				}else{
					extraWeightCharge=0;
				}
				calculateNetPremium();
			}
		});
		/*
		 * Set Current Date In Reg Date
		 */
		
		et_registrationDate.setText(sdf.format(c.getTime()));
		
		et_vehiclePrice.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				et_vehiclePrice.setFocusableInTouchMode(true);
				return false;
			}
		});
		/*
		 * Dialog Initalisation are made here
		 */
		
		et_registrationDate.setOnClickListener(new View.OnClickListener() {
			// The picker opens on mYear, mMonth and mDay. These start as today and then follow the
			// last date chosen.
			public void onClick(View v) {
				new DatePickerDialog(getActivity(), mDateSetListener, mYear,
						mMonth, mDay).show();
			}
		});
	 
		
		
		/*
		 * Initalise Object For Od discount Edit Text
		 */
		et_odDiscount=(EditText)v.findViewById(R.id.et_od_discount);
		// The touch handler restores the focus that the watcher below removes when it rejects a
		// value.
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
				String tempDiscount=et_odDiscount.getText().toString();
				// A discount of 99.99 or more, or text longer than five characters, resets the
				// value to 0. The field is made unfocusable until the next touch restores focus.
				// setText("0") runs this watcher again with "0". A lone decimal point is no number
				// yet and counts as no discount.
				if(tempDiscount.length()>=1 && !tempDiscount.equals(".")){
					_odDiscountSelected=Double.parseDouble(tempDiscount);
					if(_odDiscountSelected>=99.99 || tempDiscount.length()>5){
						_odDiscountSelected=0;
						et_odDiscount.setText("0");
						et_odDiscount.setFocusable(false);
						System.out.println(_odDiscountSelected);
					}
				}else{
					_odDiscountSelected=0.0;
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
		
		/*
		 * Adapter For spinnerS And their Listener Are Initalise Here
		 */
		
				  ArrayAdapter<CharSequence> cubicCap_adapter= ArrayAdapter.createFromResource(getActivity(),
					     R.array.goods_carring_vehicle_weight, android.R.layout.simple_spinner_item);
					       // Setting the adapter before the listener means the first reported
					       // selection already finds a filled spinner. The listener's positions
					       // follow the order of goods_carring_vehicle_weight.
					       cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					       spnr_cubicCapacity.setAdapter(cubicCap_adapter);
					       spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());
					       
					       
			  // ZoneSelected maps the positions of public_carrier_zone to the zone letters C, B
			  // and A, in that order.
			  ArrayAdapter<CharSequence> zone_adapter= ArrayAdapter.createFromResource(getActivity(),
					     R.array.public_carrier_zone, android.R.layout.simple_spinner_item);
					       zone_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					       spnr_Zone.setAdapter(zone_adapter);
					          spnr_Zone.setOnItemSelectedListener(new ZoneSelected());
					          
		  // The NCB percentages come from the spinner position in NcbSelected, not from the item
		  // text.
		  ArrayAdapter<CharSequence> ncb_adapter= ArrayAdapter.createFromResource(getActivity(),
							     R.array.bike_ncb, android.R.layout.simple_spinner_item);
							       ncb_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							       spnr_Ncb.setAdapter(ncb_adapter);
							          spnr_Ncb.setOnItemSelectedListener(new NcbSelected());
				  
		/*
		 * Listener Are Attached here For Different Field
		 */

							
  		       et_vehiclePrice.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				// Strips the prefix and hands the price to IDVCalculateMethod. That method writes
				// et_currentIDV, whose watcher starts a second calculation after the one here. An
				// empty price sets the IDV text to "0", which its watcher parses to an IDV of 0,
				// so the basic rate becomes 0.
				@Override
				public void afterTextChanged(Editable s) {
					String text=et_vehiclePrice.getText().toString().
							replaceAll("Rs.", "").trim();
					if(!(text.trim().equals(""))){
						_vehiclePrice=Double.parseDouble(text);
						IDVCalculateMethod(_vehiclePrice);
						calculateNetPremium();
					}else{
						et_currentIDV.setText("0");
					}
				}
			});
				
				// Electronic accessories are charged in the gross OD. calculateGrossPremiumOD also
				// includes them, so they enter the IMT base.
				elctronic_access=(EditText)v.findViewById(R.id.et_add_on_electronic_access);
				elctronic_access.setOnTouchListener(new OnTouchListener() {
					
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
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						String text=elctronic_access.getText().toString().
								replaceAll("Rs.", "").trim();
						// An empty field sets _electronicAss to 0. Otherwise it is 4% of the price,
						// e.g. 25000 gives 1000.
						if(!(text.trim().equals(""))){
							double ItemPrice;
							ItemPrice=Double.parseDouble(text);
							_electronicAss=(4*ItemPrice)/100;
						}else{
							_electronicAss=0;
						}
						calculateNetPremium();
					}
				});
				
				/* IMT 23 Selected */
				
				rg_imt23=(RadioGroup)v.findViewById(R.id.rg_imt23);
				// Choosing IMT 23 "yes" needs a current IDV above 1. Without one, a warning is
				// shown and "no" is checked. That check runs this listener again with rb_imt_no,
				// which sets _imtPremium to 0. With a valid IDV the premium is 15% of the stored
				// gross OD, e.g. 10000 gives 1500. calculateGrossPremium recomputes it from fresh
				// values whenever "yes" stays checked.
				rg_imt23.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						
						switch (checkedId) {
						case R.id.rb_imt_yes:
							if(et_currentIDV.getText().toString().equals("") || 
									Double.parseDouble(et_currentIDV.getText().toString())<=1){
								new AlertDialog.Builder(getActivity())
								  .setTitle("")
								  .setIcon(R.drawable.ic_action_warning)
								  .setMessage("Please Enter Vehicle Price Or Current IDV")
								  .setPositiveButton("OK",null)
								  .create()
								  .show();
								RadioButton button=(RadioButton)v.findViewById(R.id.rb_imt_yes);
								RadioButton button_no=(RadioButton)v.findViewById(R.id.rb_imt_no);
								 button_no.setChecked(true);
								 break;
							}else{
								// calculateGrossPremiumOD reads _basicRate, _odDiscount, _ncb and
								// _electronicAss from the previous calculation. The delayed
								// calculation then replaces this value.
								_imtPremium=(calculateGrossPremiumOD()*15)/100;
								break;
							}
							
						case R.id.rb_imt_no:
							_imtPremium=0;
							break;

						default:
							break;
						}
						calculateNetPremium();
						
					}
				});
				
				
				/*
				 * Voluntary Deductable Selected Attach Listener Here
				 */
				
				voluntary_deductable=(Spinner)v.findViewById(R.id.et_add_on_od_voluntarydis);
				// totalDiscountOD reads this spinner's position directly. Its listener only starts
				// a new calculation.
				ArrayAdapter<CharSequence> voluntaryDeduct_adapter= ArrayAdapter.createFromResource(getActivity(),
					     R.array.voluntary_deduct, android.R.layout.simple_spinner_item);
					       voluntaryDeduct_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					       voluntary_deductable.setAdapter(voluntaryDeduct_adapter);
					       voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());
					       
					       
				/*
				 * Anti Theft Device
				 */
				rg_antiTheft=(RadioGroup)v.findViewById(R.id.rg_anti_theft);
							       
				/*
				 * Auto Association Member
				 */
				      rg_autoassocMenmber=(RadioGroup)v.findViewById(R.id.rg_auto_assoc_member);			
					       
				      /*
				       * Listener Are Attach Here
				       */
				      rg_antiTheft.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						
						@Override
						public void onCheckedChanged(RadioGroup group, int checkedId) {
							// totalDiscountOD works the discount out in each calculation.
							calculateNetPremium();
						}
					});
					       /*
					        * End Of General Od section
					        */
				
					       /*
									 * TP Section 
									 */
					       
				TextView tv_weight=(TextView)v.findViewById(R.id.tv_basic_tp_capacity);
				// The same layout row is reused for carriers, so its label is switched to weight.
				tv_weight.setText("Weight Capacity");
				et_loading=(EditText) v.findViewById(R.id.et_basic_tp_loading);
						/*
						 * Initalise TP Weight Capacity Fields
						 */
				tp_cubicCapacity=(Spinner)v.findViewById(R.id.spnr_basic_tp_cubic_cap);
				tppdCover=(Spinner)v.findViewById(R.id.spnr_basic_tp_tppd_cover);			       
				tr_extraweight_tp=(TableRow)v.findViewById(R.id.tr_tp_extraweight_capacity);
				et_extraweight_tp=(EditText)v.findViewById(R.id.et_basic_tp_extra_weight_cap);
				// The TP extra-weight field runs the same calculation as the OD field. Its charge
				// goes to extraWeightTP.
				et_extraweight_tp.addTextChangedListener(new TextWatcher() {
				
				
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count,
							int after) {
						
					}
					
					// Besides returning the charge, calculateExtraWeightP also sets _basicTpPre
					// from this weight. Whichever extra-weight field or weight spinner changed
					// last decides the base TP premium.
					@Override
					public void afterTextChanged(Editable s) {
						String text=et_extraweight_tp.getText().
								toString();
								if(!(text.trim().equals(""))){
									extraWeightTP=calculateExtraWeightP(Integer.parseInt(text));
								}else{
									extraWeightTP=0.00;
								}
								calculateNetPremium();
								
					}
				});
						
				// A click handler, not a checked-change listener, so only user taps update
				// _compulsaryPA. The starting value of 100 does not depend on the box's state.
				compulsaryPA=(CheckBox)v.findViewById(R.id.cb_basic_tp_compulsary_pa);
				compulsaryPA.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						boolean on=((CheckBox)v).isChecked();
						if(on){
							_compulsaryPA=100;
						}else{
							_compulsaryPA=0;
						}
						calculateNetPremium();
					}
				});
						
						/*
						 * Attach Listener To Spinner Each
						 */
			    ArrayAdapter<CharSequence> tp_cubicCap_adapter= ArrayAdapter.createFromResource(getActivity(),
									     R.array.goods_carring_vehicle_weight, android.R.layout.simple_spinner_item);
									       tp_cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
									       tp_cubicCapacity.setAdapter(tp_cubicCap_adapter);
									       // TP_CubicCapaCitySel changes only the base TP premium
									       // and the row visibility. It leaves the weight band
									       // strings and tpRate unchanged.
									       tp_cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());
									       
								ArrayAdapter<CharSequence> tppd_adapter= ArrayAdapter.createFromResource(getActivity(),
											     R.array.tppd_amount, android.R.layout.simple_spinner_item);
											       tppd_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
											       tppdCover.setAdapter(tppd_adapter);
											       // Position 1 of tppd_amount subtracts 100 from the
											       // gross TP, and position 0 subtracts nothing.
											       tppdCover.setOnItemSelectedListener(new TppDSelected());
											       
						/*
						 * Add On Premium For TP              
						 */
				      
				num_of_passenger=(Spinner)v.findViewById(R.id.spnr_add_on_tp_num_pass);
				sum_insured=(Spinner)v.findViewById(R.id.spnr_add_tp_sum_insured);
				ArrayAdapter<CharSequence> numofPass_adapter= ArrayAdapter.createFromResource(getActivity(),
											     R.array.number_of_passenger, android.R.layout.simple_spinner_item);
											       numofPass_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
											       num_of_passenger.setAdapter(numofPass_adapter);
											       num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());
											       
							// SumInsuredSelected parses each item's text as an integer, so
							// sum_insured_car must hold plain digits.
							ArrayAdapter<CharSequence> sumInsured_Adaptor= ArrayAdapter.createFromResource(getActivity(),
																    R.array.sum_insured_car, android.R.layout.simple_spinner_item);
																      sumInsured_Adaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
																      sum_insured.setAdapter(sumInsured_Adaptor);
																      sum_insured.setOnItemSelectedListener(new SumInsuredSelected());
																      
																      
							/*
							 * Premium value initalise 
							 */
							premiumValue=(EditText)v.findViewById(R.id.et_premiumvalue);
							/*
							 * initalise Summary Here
							 */
							summary=(ImageView)v.findViewById(R.id.iv_summary);
							
							
							header_et_customer_name=(EditText)v.findViewById(R.id.header_privatecar_et_customer_name);
							header_et_vehicle_number=(EditText)v.findViewById(R.id.header_privatecar_et_vehicle_no);
							// Copies the header text, then opens the summary with the values
							// stored by the last completed calculation. A calculation still
							// waiting in the handler is not included.
							summary.setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									header_customername=header_et_customer_name.getText().toString();
									header_vehiclenumber=header_et_vehicle_number.getText().toString();
									showEditDialog();
									
								}
							});
							
							/*
							 * List Initalise Number Of Employees Section Here 
							 */
							
							LinearLayout legal_lib=(LinearLayout)v.findViewById(R.id.ll_legal_liability_add_on_tp);
							// The legal liability block is shown for this vehicle type. Its
							// employee and paid-driver inputs feed calculateAddonPremiumTP.
							legal_lib.setVisibility(View.VISIBLE);
							legal_lib_to_emp=(Spinner)v.findViewById(R.id.spnr_add_on_tp_num_employe);
							legal_lib_to_paid_driver=(RadioGroup)v.findViewById(R.id.rg_legal_lib_to_paid_d);
							legal_lib_to_paid_driver_yes=(RadioButton)v.findViewById(R.id.rb_legal_lib_to_paid_d_yes);
							legal_lib_to_paid_driver_no=(RadioButton)v.findViewById(R.id.rb_legal_lib_to_paid_d_no);
							
							// NumOfEmpSelected takes the position as the employee count, so
							// number_of_passenger_car is expected to list 0 to 10 in order.
							ArrayAdapter<CharSequence> numofEmp_adapter= ArrayAdapter.createFromResource(getActivity(),
								     R.array.number_of_passenger_car, android.R.layout.simple_spinner_item);
								       numofEmp_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								       legal_lib_to_emp.setAdapter(numofEmp_adapter);
								       legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());
								       
								     
								       // Only the yes and no buttons change _premiumDriver. Any
								       // other id leaves it as it was but still starts a
								       // calculation.
								       legal_lib_to_paid_driver.setOnCheckedChangeListener(new OnCheckedChangeListener() {
										
										@Override
										public void onCheckedChanged(RadioGroup group, int checkedId) {
											switch (checkedId) {
											case R.id.rb_legal_lib_to_paid_d_yes:
												_premiumDriver=100;
												break;
											case R.id.rb_legal_lib_to_paid_d_no:
												_premiumDriver=0;
												break;

											default:
												break;
											}
											calculateNetPremium();
										}
									});
							
		return v;
		
	}
	
	/**
	 * Date picker state. The month is zero-based as in Calendar, so it is written out plus one.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	
	
	////This Listener gets the registration date selected through DatePickerDialog
	private DatePickerDialog.OnDateSetListener mDateSetListener =
	        new DatePickerDialog.OnDateSetListener() {
	        
	        // Writes the chosen date as day/month/year and stores it for the next time the picker
	        // opens. If a price is entered, the IDV is recomputed for the new age. Without a
	        // price, the IDV text stays as it is.
	        public void onDateSet(DatePicker view, int year, 
	                              int monthOfYear, int dayOfMonth) {
	            mYear = year;
	            mMonth = monthOfYear;
	            mDay = dayOfMonth;
	            
	            
	           et_registrationDate.setText(new StringBuilder()
        	.append(mDay).append("/")
        	.append(mMonth + 1).append("/")
        	.append(mYear));
	           String text=et_vehiclePrice.getText().toString().
						replaceAll("Rs.", "").trim();
	           if(!(text.trim().equals(""))){
				_vehiclePrice=Double.parseDouble(text);
				IDVCalculateMethod(_vehiclePrice);
				calculateNetPremium();}
	        }
	    };
	/*
	 * IDV CalCulatie Method Getting IDV from Seleted Date
	 */    
	    public Double IDVCalculateMethod(Double _bikePrice){
	    	
			// Finds the vehicle age as whole days between _currentDate and the registration field.
			// The band it falls in sets the depreciation, the age band strings for getTP and, in
			// some bands, a fresh tpRate. The IDV is written to et_currentIDV, which fires that
			// field's watcher. The method returns _idvValue, and the ten-year branch leaves it
			// unchanged.
			Double getPrice=_bikePrice;
			Date currentD=null;
			Date selD=null;
			try {
				currentD=sdf.parse(_currentDate );
				selD=sdf.parse(et_registrationDate.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			// Shows the price row again, which the ten-year branch hides when an older date was
			// chosen before.
			if(tr_vehiclePrice.getVisibility()==View.GONE){
				tr_vehiclePrice.setVisibility(View.VISIBLE);
			}
			 // Whole days from the millisecond difference, truncated toward zero. For example, a
			 // registration 181 days before today is past 180 and falls in the 15% band, so a
			 // price of 500000 gives an IDV of 425000.
			 int diffDays = (int) ((currentD.getTime() - selD.getTime()) / (1000 * 60 * 60 * 24));
			/**** 
			 * IDV Calculation 
			 * 
			 **/
				System.out.println(diffDays);
				 // IDV is the price less an age-based depreciation: 5% up to 180 days, 15% below
				 // one year, then 20, 30, 40 and 50% for each further year. It is 55 to 75% from
				 // five years up to ten.
				 // Under five years of age the tariff rate is that of the first age band.
				 if(diffDays < 1825){
				 	_toYear="0";
				 	_fromYear="5";
				 	// The age band is reset to 0–5 and the rate reloaded here. This means moving
				 	// the date back under five years restores the first-band rate.
				 	tpRate=Double.parseDouble(getTP());
				 }
				 if(diffDays>=0 && diffDays<=180){
					 _vehiclePrice=getPrice;
					/// IDv =vehicle price - (5% of vehicle price);
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*5)/100);
					System.out.println(_idvValue);
					// "%10.2f" pads the number to ten characters and trim removes the padding, so
					// 475000 is written as "475000.00" for the IDV watcher to parse.
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
				}
				else if(diffDays>180 && diffDays < 365){
					_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*15)/100);
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
				}
				else if(diffDays>=365 && diffDays <730){
					_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*20)/100);
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
				}
				
			
				else if(diffDays>=730 && diffDays <1095){
					_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*30)/100);
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
					}
				
				
				
				else if(diffDays>=1095 && diffDays <1460){
					_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*40)/100);	
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());						
				}
				
				else if(diffDays>=1460 && diffDays <1825){
					_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*50)/100);
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
					_toYear="0";
					_fromYear="5";
				}
				else if(diffDays>=1460 && diffDays <1825){
					_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*50)/100);
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
					_toYear="0";
					_fromYear="5";
				}
				
				else if(diffDays>=1825 && diffDays <2190){
					// From five years on, the tariff age band becomes 5–7 and tpRate is reloaded
					// for it. For example, 2000 days falls here, so a price of 400000 gives 400000
					// − 55% = 180000.
					_toYear="5";
					_fromYear="7";
					_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*55)/100);
										
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
					tpRate=Double.parseDouble(getTP());
					
				}
				else if(diffDays>=2190 && diffDays <2555){
					_toYear="5";
					_fromYear="7";
					_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*60)/100);
										
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
					tpRate=Double.parseDouble(getTP());
				}
					else if(diffDays>=2555 && diffDays <2920){
					_toYear="5";
					_fromYear="7";
						_vehiclePrice=getPrice;
						_idvValue=(_vehiclePrice)-(((_vehiclePrice)*65)/100);
											
					System.out.println(_idvValue);
						et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
						tpRate=Double.parseDouble(getTP());
					}
					else if(diffDays>=2920 && diffDays <3285){
					_toYear="5";
					_fromYear="7";
						_vehiclePrice=getPrice;
						_idvValue=(_vehiclePrice)-(((_vehiclePrice)*70)/100);
											
					System.out.println(_idvValue);
						et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
						tpRate=Double.parseDouble(getTP());
					}
					
					else if(diffDays>=3285 && diffDays <3650){
					_toYear="5";
					_fromYear="7";
						_vehiclePrice=getPrice;
					_idvValue=(_vehiclePrice)-(((_vehiclePrice)*75)/100);
											
					System.out.println(_idvValue);
					et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
						tpRate=Double.parseDouble(getTP());
					}
					
					else if(diffDays>=3650 && diffDays <365000){
						// At ten years or more there is no price-based IDV. The age band becomes
						// 7–1000, the price row is hidden, and the IDV is typed into et_currentIDV
						// instead.
						_toYear="7";
						_fromYear="1000";
						tpRate=Double.parseDouble(getTP());
						tr_vehiclePrice.setVisibility(View.GONE);
						InitCurrentIDV();
					}
				 else if(diffDays<0){
					 _vehiclePrice=getPrice;
					 _idvValue=_vehiclePrice;
					 System.out.println(_idvValue);
						et_currentIDV.setText(String.format("%10.2f",_idvValue).trim());
				 }
			
			return _idvValue;
			
			
		}
	    
/*
 * Calcualte Extra Weight Premium Here
 */
    
    public int calculateExtraWeightP(int weight){
    	// Charges 27 for each full 100 above 12000, and nothing when the excess is under 100. It
    	// also sets the base TP premium by weight, and the final else covers weights of 12000 or
    	// less as well as those above 40000. For example, 20000 gives 8000/100 × 27 = 2160 with a
    	// base of 16360. The local variable shadows the field of the same name, so callers store
    	// the result themselves.
    	int extraWeightCharge=0;
    	if(weight-12000>=100){
    		extraWeightCharge=(int)((weight-12000)/100)*27;
    		System.out.println(extraWeightCharge);
    	}
    	if(weight>12000 && weight<=20000){
    		_basicTpPre=16360;
    	}else if(weight>20000 && weight<=40000){
    		_basicTpPre=16471;
    	}else{
    		_basicTpPre=16539;
    	}
    	return extraWeightCharge;
    }
	    
	    /**
	     * Works out 1% of the sum insured, divides it by 100, and multiplies by five times the
	     * passenger count. For example, 200000 and 2 passengers give 2000/100 × 10 = 200. The
	     * result is stored in _additional_pa before a calculation is started.
	     */
	    public void passengerPA(){
	    	double psngrpa=_sumInsured*.01;
	    	psngrpa=(psngrpa/100)*(_personSelected*5);
	    	_additional_pa=psngrpa;
	    	calculateNetPremium();
	    }
	
	/**
	 * Fetch the TP rate value from the tariff database
	 */
	    
	    public String getTP(){			
			// Looks up the rate for the current weight band, age band and zone under the class
			// "Public_Carrier". Each call opens a new handler. Callers parse the returned string
			// as a double.
			TariffDatabaseHandler db=new TariffDatabaseHandler(getActivity());
			String tpValue=db.getTPvalue(_toWeight, _fromWeight, _toYear, _fromYear, "Public_Carrier",_zoneSelected);
			return tpValue;
		}

    /*
     * calculate Basic Rate Value Here By Using TP Rate Value
     */
   public double calculateBasicRate(double idv){
	   // The result is stored in _basicRate as well as returned. calculateODdiscount,
	   // calculateGrossPremiumOD and the summary all read that field.
	   double idvValue=idv;
	   // A zero IDV gives a zero basic rate.
	   if(idvValue==0){
		   _basicRate=0;
	   }else{
	   // tpRate is applied as a percent of IDV. Example: a rate of 2.0 on an IDV of 400000 gives
	   // 8000. The extra-weight charge is added to the gross OD.
	   _basicRate=(tpRate*idvValue)/100;
	   }
	   System.out.println("Basic Rate"+_basicRate);
	   basic_od_premium=String.format("%10.2f",_basicRate);
	   return _basicRate;
   }
    
   /*
    * Calculate OD Discount
    * @param basicPremium
    */
   public double calculateODdiscount(double basicPremium){
	   // Applies the discount percentage to the basic premium and stores it in _odDiscount. For
	   // example, 10% of 8000 gives 800.
	   od_discount_percentage=String.format("%10.2f",(_odDiscountSelected*basicPremium)/100);
		  _odDiscount=(_odDiscountSelected*basicPremium)/100;
	   return _odDiscount;
   }
   
   /*
    * Calculating Ncb Bonus
    * 
    */
   public double calculateNCB(double basicRate,double odDiscount){
	   
	   // NCB is a percentage of the basic premium after the OD discount. For example, (8000 − 800)
	   // × 25% = 1800. It is stored in _ncb for calculateGrossPremiumOD and the summary.
	   System.out.println("NCB"+((basicRate-odDiscount)*_no_claimBonus)/100);
	   
	   ncb=String.format("%10.2f",(((basicRate-odDiscount)*_no_claimBonus)/100));
	   _ncb=((basicRate-odDiscount)*_no_claimBonus)/100;
	   
	   return _ncb;
   }

   /*
    * Calcualtion for Gross Premium
    */
   public double calculateGrossPremium(double basicPremiumafterDiscount, 
						   double ncbDiscount){
	     // Example: 8100 - 2025 + 1000 electronic + 0 IMT + 81 extra weight = 7156. The result is
	     // stored in _godPremium, which totalDiscountOD reads for anti-theft and the deductible.
	     // IMT is taken from this calculation's OD gross without IMT and extra weight.
	     if(rg_imt23.getCheckedRadioButtonId()==R.id.rb_imt_yes){
	    	 _imtPremium=(calculateGrossPremiumOD()*15)/100;
	     }
	     double gp=basicPremiumafterDiscount
				 -ncbDiscount
				 +_electronicAss
				 +_imtPremium
				 +extraWeightCharge;
		 gross_premium_od_one=String.format("%10.2f",gp);
		
				 _godPremium=gp;
				 // The gross OD stored in the shared DataModel includes IMT and the extra-weight
				 // charge.
				 appState.setGrossPremiumOD(_godPremium);
	   return gp;
   }
   /**
    * @return Add-on premium for TP
    */
  
   public double calculateAddonPremiumTP(){
	   // Passenger PA plus 50 per employee plus the paid-driver amount. For example, 200 + 3 × 50
	   // + 100 = 450.
	   double newAddonTP=_additional_pa+(_numberofEmp*50)+_premiumDriver;
	   appState.setAddOnPremiumTP(newAddonTP);
	   
	   return newAddonTP;
   }
   
   /**
    * Gross OD from stored fields, without IMT and the extra-weight charge, used as the base for
    * IMT 23. For example, 8000 − 800 − 1800 + 1000 = 6400, which gives an IMT premium of 960.
    */
   public double calculateGrossPremiumOD(){
	   double newGrossPreOD=_basicRate
			                  -_odDiscount
			                  -_ncb
			                  +_electronicAss;
	   return newGrossPreOD;
	   
   }
  /*
   * Calc Total Discount of Od Premium
   * 
   */
   
  public double totalDiscountOD(){
	  // Each part is taken from the _godPremium that this calculation has just stored.
	switch (rg_antiTheft.getCheckedRadioButtonId()) {
	case R.id.rb_antitheft_yes:
		// 2.5% of the gross OD, capped at 500. For example,
		// 12000 gives 300, and 30000 gives 750, which is capped to 500.
		// It is taken from the gross OD of each calculation.
		_antitheft=(_godPremium*2.5)/100;
		if(_antitheft>500)
			_antitheft=500;
		break;
	case R.id.rb_antitheft_no:
		_antitheft=0;
		break;
							
	default:
		break;
	}
	// With no selection the spinner reports position −1. That falls to default and keeps the
	// previous deduction.
	switch (voluntary_deductable.getSelectedItemPosition()) {
	case 0:
		volunntaryDeductSelected=0;
		_voluntaryDeduct=0.00;
		break;
	case 1:
		volunntaryDeductSelected=500;
		// Each deductible takes a percentage of the gross OD with its own
		// cap. For example, position 3 on a gross OD of 2000 gives 300, which is
		// capped to 125.
		_voluntaryDeduct=(_godPremium*5)/100;
		if(_voluntaryDeduct>50){
			_voluntaryDeduct=50;
		}
						
		break;
	case 2:
		volunntaryDeductSelected=750;
		_voluntaryDeduct=(_godPremium*10)/100;
		if(_voluntaryDeduct>75){
			_voluntaryDeduct=75;
		}
	break;
	case 3:
		volunntaryDeductSelected=1000;
		_voluntaryDeduct=(_godPremium*15)/100;
		if(_voluntaryDeduct>125){
			_voluntaryDeduct=125;
		}
		break;
		case 4:
			volunntaryDeductSelected=1500;
			_voluntaryDeduct=(_godPremium*20)/100;
			if(_voluntaryDeduct>200){
				_voluntaryDeduct=200;
			}
			break;
		case 5:
			volunntaryDeductSelected=3000;
			_voluntaryDeduct=(_godPremium*25)/100;
			if(_voluntaryDeduct>250){
				_voluntaryDeduct=250;
			}
			break;	
	default:
		break;
	}
	  // The OD discounts are the deductible, the anti-theft amount and _autoAssocMem.
	  // calculateTotalPremium subtracts their sum.
	  _totalDiscountOD=_voluntaryDeduct+_antitheft+_autoAssocMem;
	  return _totalDiscountOD;
  }
   
   
   
   
  /*
   * Calculate TP Premium logic is Here 
   */
  
  public double calculateGrossPremium(){
	 	 // Base TP premium for the weight band, plus compulsory PA, less TPPD, plus loading. For
	 	 // example, 15365 + 100 − 100 + 0 = 15365. This overload takes no arguments, unlike the
	 	 // gross OD one, and stores its result in DataModel.
	 	 double newGrossTP=_basicTpPre+_compulsaryPA
			 -_tppDCover
			 +_loading;
	 appState.setGrossPremiumTP(newGrossTP);
	 
	 return newGrossTP;
	      
  }
  /*
   * Calculate Total Premium 
   */
  
  public double calculateTotalPremium(){
	  // Java evaluates the arguments left to right, so calculateBasicRate has set _basicRate
	  // before calculateODdiscount reads it. The second argument then recomputes both with the same
	  // values. The total is gross OD minus the OD discounts, plus gross TP and the TP add-ons.
	  double newTotalPremium=calculateGrossPremium(calculateBasicRate(_idvValue)-calculateODdiscount(_basicRate), 
			  calculateNCB(calculateBasicRate(_idvValue), calculateODdiscount(_basicRate)))
			  -totalDiscountOD()+calculateGrossPremium()
			  +calculateAddonPremiumTP();
	  // The order inside the expression sets _godPremium before totalDiscountOD reads it.
	  return newTotalPremium;
  }
 /*
  * Calculate Net Premium including service tax
  * and show it after a short delay
  */
  
  public double calculateNetPremium(){

	  // Service tax rate as a percentage. For example, a total of 20000 gains 2472 and becomes
	  // 22472.
	  final double Service_tax=12.36;
	 double  newNetPremium=0.00;
	  
// The work is posted on the calling thread's looper and runs 10 ms later. Fields set by the
// remainder of the current event are therefore in place before the total is computed. Each call
// posts its own runnable, so quick successive inputs run several calculations, and the last one
// sets the display.
new Handler().postDelayed(new Runnable() {
	  
	  public void run() {
		  double newNetPremium=calculateTotalPremium();
		  double serviceTax=(newNetPremium*Service_tax)/100;
		  newNetPremium+=serviceTax;
		  appState.setNetPremium(newNetPremium);
		  // While the price field holds only "Rs.", in any case, the premium field shows "Rs."
		  // alone. The total is still computed and stored in DataModel.
		  if(!et_vehiclePrice.getText().toString().equalsIgnoreCase("Rs."))
		  {
			  premiumValue.setText("Rs."+String.format("%10.2f",newNetPremium).trim());
		  }
		  else
		  {
			  premiumValue.setText("Rs.");  
		  }
	  }
	}, 10);
	  // Callers get this outer local, which stays 0.00. The real net premium reaches premiumValue
	  // and DataModel only from the posted runnable.
	  return newNetPremium;
  }
   
   
   /*
    * Current IDV Initalise Here
    */
   
   public void InitCurrentIDV(){
	  
   
	// Touch restores focusability, as with the other fields. The watcher parses the typed or
	// computed IDV. An empty field leaves _idvValue at its last value and starts no calculation.
	et_currentIDV.setOnTouchListener(new OnTouchListener() {
		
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
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String text=et_currentIDV.getText().toString().
						replaceAll("Rs.", "").trim();
				if(!(text.trim().equals(""))){
					_idvValue=Double.parseDouble(text);
					calculateNetPremium();
				}
			}
		});
   }
	
	/*
	 * Voluntary Deductible Selected For OD
	 */
			
			private class VoluntaryDeductAbleSel implements OnItemSelectedListener {
				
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
	
	
	 /**
	  * Maps the OD weight spinner to the tariff weight band strings and reloads tpRate for the new
	  * band. The first two positions also fix the base TP premium and hide the extra-weight row.
	  * The third shows the row and leaves the base TP premium to calculateExtraWeightP.
	  */
	 private class CubicCapaCitySel implements OnItemSelectedListener {
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long ld) {
			switch (pos) {
			case 0:
				if(extra_weight.getVisibility()==View.VISIBLE){
					extra_weight.setVisibility(View.GONE);
				}
				_weightCapacityselected=7500;
				_toWeight="0";
				_fromWeight="7500";
			_basicTpPre=14390;
				break;
			case 1:
				if(extra_weight.getVisibility()==View.VISIBLE){
					extra_weight.setVisibility(View.GONE);
				}
				_weightCapacityselected=12000;
				_toWeight="7500";
				_fromWeight="12000";
				_basicTpPre=15365;
				break;
			// The third band covers 12000 to 90000 in the tariff lookup. _basicTpPre keeps its
			// previous value until a weight is typed.
			case 2:
				extra_weight.setVisibility(View.VISIBLE);
				_weightCapacityselected=25000;
				_toWeight="12000";
				_fromWeight="90000";
				
				
				break;
			
			default:
				break;
			}
			tpRate=Double.parseDouble(getTP());
			calculateNetPremium();
			System.out.println(_weightCapacityselected);
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
		
	}
	 
	 
	 
	 
	 /**
		 * Zone Selected
		 */
		private class ZoneSelected implements OnItemSelectedListener {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long ld) {
				// The positions map to zones in reverse letter order, C, B, then A. Any other
				// position keeps the previous zone but still reloads the rate.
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
		
		/**
		 * NCB Select
		 */
		private class NcbSelected implements OnItemSelectedListener {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long ld) {
				// The positions give no-claim bonus percentages of 0, 20, 25, 35, 45 and 50. Other
				// positions keep the previous bonus.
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
		
		/*
		 * OD discount Selected
		 */
		
		private class ODdiscountSelected implements OnItemSelectedListener {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long ld) {
				// Position n sets a discount of n × 5 percent, from 0 at position 0 to 75 at
				// position 15. Other positions keep the previous value.
				switch (pos) {
				case 0:
					_odDiscountSelected=0;
					break;
				case 1:
					_odDiscountSelected=5;
					break;
				case 2:
					_odDiscountSelected=10;
					break;
				case 3:
					_odDiscountSelected=15;
					break;
				case 4:
					_odDiscountSelected=20;
					break;
				case 5:
					_odDiscountSelected=25;
					break;
				case 6:
					_odDiscountSelected=30;
					break;
				case 7:
					_odDiscountSelected=35;
					break;
				case 8:
					_odDiscountSelected=40;
					break;
				case 9:
					_odDiscountSelected=45;
					break;
				case 10:
					_odDiscountSelected=50;
					break;
				case 11:
					_odDiscountSelected=55;
					break;
				case 12:
					_odDiscountSelected=60;
					break;
				case 13:
					_odDiscountSelected=65;
					break;
				case 14:
					_odDiscountSelected=70;
					break;
				case 15:
					_odDiscountSelected=75;
					break;
				default:
					break;
				}
				System.out.println(_odDiscountSelected);
				calculateNetPremium();
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
			
		}
		
		/**
		 * Tp Cubic Capacity Selected method
		 *
		 */
		private class TP_CubicCapaCitySel implements OnItemSelectedListener {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long ld) {
				
					// Each visibility change sits in its own try block. An exception there prints
					// a trace and the calculation still runs.
					switch (pos) {
					case 0:
						try{
							if(tr_extraweight_tp.getVisibility()==View.VISIBLE){
								tr_extraweight_tp.setVisibility(View.GONE);
							}
							_basicTpPre=14390;
						}catch(Exception e){
							e.printStackTrace();
						}
					
						break;
					case 1:
						try{
						if(tr_extraweight_tp.getVisibility()==View.VISIBLE){
							tr_extraweight_tp.setVisibility(View.GONE);
						}
						_basicTpPre=15365;
						}catch(Exception e){
							e.printStackTrace();
						}
						break;
					// The third band only shows the TP extra-weight row. _basicTpPre changes once
					// a weight is typed there.
					case 2:
						try{
						tr_extraweight_tp.setVisibility(View.VISIBLE);
						}catch(Exception e){
							e.printStackTrace();
						}
						
						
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
		
		//// TPPD Selected Method Here

				private class TppDSelected implements OnItemSelectedListener {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int pos,
							long ld) {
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
				
				//// Num Of passanger seleted method
				private class NumOfPassengerSelected implements OnItemSelectedListener {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int pos,
							long ld) {
						// The positions give 0, 1 or 2 passengers. passengerPA starts one
						// calculation and the line after starts another with the same values.
						switch (pos) {
						case 0:
							_personSelected=0;
							
							break;
						case 1:
							_personSelected=1;
							break;
						case 2:
							_personSelected=2;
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
				
				//// Sum Inuared Selected
				private class SumInsuredSelected implements OnItemSelectedListener {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int pos,
							long ld) {
						// The item text is parsed as an integer, so an entry with separators or a
						// prefix would throw NumberFormatException.
						String tempSumInsured=parent.getItemAtPosition(pos).
								toString();
						_sumInsured=Integer.parseInt(tempSumInsured);
						passengerPA();
						
					}

				
					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
						
					}
					
				}
				
				
				/**
				 * Number Of Employes
				 */
				private class NumOfEmpSelected implements OnItemSelectedListener {
					
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int pos,
							long ld) {
						// The position is the employee count for positions 0 to 10. Other
						// positions keep the previous count.
						switch (pos) {
						case 0:
							_numberofEmp=0;
							break;
						case 1:
							_numberofEmp=1;
							break;
						case 2:
							_numberofEmp=2;
							break;
						case 3:
							_numberofEmp=3;
							break;
						case 4:
							_numberofEmp=4;
							break;
						case 5:
							_numberofEmp=5;
							break;
						case 6:
							_numberofEmp=6;
							break;
						case 7:
							_numberofEmp=7;
							break;
						case 8:
							_numberofEmp=8;
							break;
						case 9:
							_numberofEmp=9;
							break;

						case 10:
							_numberofEmp=10;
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
	/*
	 * DialogBox Show Method Definition Here is define
	 */
				private void showEditDialog() {
			        // Packs the stored results and the header text into a Bundle, with the flag
			        // "publicgoodcarrier" for SummaryDialog. The employee premium is recomputed
			        // here as 50 per employee. A second put under the same key replaces the first,
			        // so "antiTheftPre" carries _antitheft.
			        FragmentManager fm =getActivity().getSupportFragmentManager();
			        SummaryDialog editNameDialog = new SummaryDialog();
			        Bundle bun= new Bundle();
			        bun.putString("flag", "publicgoodcarrier");
			        bun.putDouble("basicRate",_basicRate );
			        bun.putDouble("ncb", _ncb);
			        bun.putInt("empPre", _numberofEmp*50);
			        bun.putDouble("compulsaryPA", _compulsaryPA);
			        bun.putDouble("additional_pa", _additional_pa);
			        bun.putInt("driverPre", _premiumDriver);
				     bun.putDouble("voluntaryDeduct", _voluntaryDeduct);
				     bun.putDouble("antiTheftPre", _antiTheftPre);
				     bun.putInt("_numberOfPassenger", _personSelected);
				     bun.putDouble("basicTpPre", _basicTpPre);
				     bun.putDouble("electronicAss", _electronicAss);
				     bun.putDouble("tppDCover", _tppDCover);
				     bun.putDouble("autoAssocMem", _autoAssocMem);
				     bun.putDouble("antiTheftPre", _antitheft);
				     bun.putDouble("totalDiscountOD", _totalDiscountOD);
				     bun.putDouble("odDiscount", _odDiscount);
				     bun.putDouble("imtPremium", _imtPremium);
				     // The int extra-weight charge is widened to a double, so the dialog reads it
				     // with the same type as the other amounts.
				     bun.putDouble("extraWeight", extraWeightCharge);
				     bun.putString("hr_Customer_Name", header_customername);
					 bun.putString("hr_vehicle_number", header_vehiclenumber);
			        editNameDialog.setArguments(bun);
			        editNameDialog.show(fm, "fragment_edit_name");
			    }

}
