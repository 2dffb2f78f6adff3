/*
 * Computes an insurance premium for a private goods-carrying vehicle inside an Android fragment
 * and shows it live as the user edits the form. onCreateView wires every input to a listener that
 * updates one or more fields and then calls calculateNetPremium, which runs the whole own-damage
 * (OD) and third-party (TP) chain and writes the result to premiumValue and to the shared
 * DataModel. The IDV is derived from the vehicle price and the registration age, and the tariff
 * rate comes from a database lookup keyed by weight band, age band and zone. The calculation
 * methods pass results through shared fields, so their call order matters. The summary button
 * hands the latest component amounts to a SummaryDialog.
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

/**
 * Form state lives in fields that the listeners and calculation methods read and overwrite. Each
 * result is also kept in a field, so the summary dialog and later steps always see the values left
 * by the most recent calculation.
 */
public class PrivateCarrier extends SherlockFragment {
	Spinner cubicCapacity, tppdCover,voluntary_deductable, sum_insured, num_of_passenger,spnr_Zone,tp_cubicCapacity,spnr_ODdiscount;
	EditText et_extraWeight,et_extraweight_tp,et_registrationDate,et_currentIDV,et_vehiclePrice,elctronic_access,non_electronic,premiumValue,et_loading,et_odDiscount,et_previous_idv,et_previous_policy_end;
	CheckBox compulsaryPA;
	RadioGroup rg_antiTheft,rg_autoassocMenmber,rg_imt23,legal_lib_to_paid_driver;
	RadioButton rb_antiTheft_no,rb_antiTheft_yes,rb_autoassoc_yes,rb_autoassoc_no,legal_lib_to_paid_driver_yes,legal_lib_to_paid_driver_no;
	Spinner spnr_cubicCapacity;
	Spinner spnr_Ncb;
	TableRow extra_weight,prev_Policy_end,prevIDV,tr_extraweight_tp,tr_vehiclePrice;
	EditText header_et_customer_name,header_et_vehicle_number;
	ImageView summary;
	private int mYear;
	private int mMonth;
	private int mDay;
	int fixedYear = 2013;
	Spinner legal_lib_to_emp ;
	
	String _currentDate = null;
	
	/**
	 * Weight band bounds passed to getTP. As CubicCapaCitySel sets them, _toWeight holds the lower
	 * bound and _fromWeight the upper.
	 */
	String _toWeight = "0";
	String _fromWeight = "7500";
	/**
	 * Age band in years, lower bound then upper, passed to getTP. IDVCalculateMethod sets it from
	 * the registration age.
	 */
	String _toYear = "0";
	String _fromYear = "5";
	double _odDiscountSelected = 0;
	/**
	 * Zone letter sent to getTP. It starts at C, the same zone that position 0 of the zone spinner
	 * selects.
	 */
	String _zoneSelected ="C";
	int _no_claimBonus = 0;
	/**
	 * Basic TP amount. It is set by the weight spinners or by calculateExtraWeightP and stays 0.0
	 * until one of them runs.
	 */
	double _basicTpPre = 0.0;
	
	int _weightCapacityselected = 0;
	double _vehiclePrice = 0,_idvValue=0,_previousIDv = 0,_totalDiscountOD=0,_basicRate=0,_basicafterOD=0,_basicNCB=0,_grossPremium=0,_electronicAss=0;
	double _additional_pa = 0,extraWeightTP=0;
	double _antitheft = 0,_imtPremium=0,_ncb=0,voluntaryDeduct=0,_antiTheftPre=0,_odDiscount = 0;
	int _numberofEmp =0;
	String basic_od_premium =null, od_discount_percentage =null, elect_Accessories =null, non_elec_access = null, ncb = null,
			gross_premium_od_one = null, voluntary_Deductable =null, anti_Theft = null,auto_assoc = null,
			total_dis_od_one = null, basic_tp_premium = null, compulsary_pa = null;
    String tppd_cover = null, loading = null, gross_premium_tp_one = null, additional_pa = null,
            gross_premium_od_two = null, gross_premium_tp_two = null,total_dis_od_two = null,
            add_on_pre_tp = null, total_pre = null, service_tax = null, netPremium = null;
	
	
	String _antiTheft = "yes";
	String _autoAssoc ="no";
	
	double _voluntaryDeduct=0;
	/**
	 * Starts at 200000, but SumInsuredSelected replaces it with a value from 10000 to 100000 once
	 * a position is chosen.
	 */
	int _sumInsured=200000;
	int _personSelected=0;
	
	
	/**
	 * _godPremium holds the last OD gross from calculateGrossPremium(double, double), and
	 * totalDiscountOD reads it. tpRate is the rate from getTP, applied as a percentage of IDV.
	 * _compulsaryPA starts at 100, the amount the checkbox sets when checked.
	 */
	double extraWeightCharge= 0,electronicItemPrice =0,_godPremium = 0,tpRate=0,_autoAssocMem=0,_compulsaryPA=100,
			_tppDCover=0,_loading = 0;
	int volunntaryDeductSelected = 0,_premiumDriver=0;
	
	/**
	 * Used both to format dates for display and to parse them back in IDVCalculateMethod, so the
	 * registration field must hold day/month/year text.
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");	
	Calendar c = Calendar.getInstance();
	/**
	 * Replaced in onCreate by the application context cast to DataModel, which receives the
	 * computed totals through its setters.
	 */
	DataModel appState = new DataModel();
	String header_customername = null, header_vehiclenumber = null;
     
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	         super.onCreate(savedInstanceState);	         
	         
	          ActionBar ab = getSherlockActivity().getSupportActionBar();
              appState = ((DataModel) getActivity().getApplicationContext());
              ab.setTitle("Private Goods Carrier");
              ab.setIcon(R.drawable.ic_truck);	
              
          	// Today's date seeds the date picker. As _currentDate, it is also the point
          	// IDVCalculateMethod measures the registration age from.
          	mYear = c.get(Calendar.YEAR);
        	mMonth = c.get(Calendar.MONTH);
        	mDay = c.get(Calendar.DAY_OF_MONTH);
        	_currentDate = sdf.format(c.getTime());
        	
          // for getting tp from database
          tpRate = Double.parseDouble(getTP());
       
          System.out.println(getTP());
          
          appState = ((DataModel) getActivity().getApplicationContext());
          // _basicTpPre is still 0.0 here. The TP weight spinner's handler stores the real amount
          // later.
          appState.setBasicTPpemium(_basicTpPre);
	    }
	 
	 @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        // Every input below ends in a call to calculateNetPremium, so each edit refreshes
	        // premiumValue and the DataModel totals.
	        View v = inflater.inflate(R.layout.public_carrier, container, false);                
                         
            et_registrationDate = (EditText) v.findViewById(R.id.et_reg_date);
            et_currentIDV = (EditText) v.findViewById(R.id.et_current_idv);
            et_vehiclePrice = (EditText) v.findViewById(R.id.et_vehicle_price);
            tr_vehiclePrice = (TableRow) v.findViewById(R.id.tr_vehicle_price);
            TableRow tr_cubicCapacity = (TableRow) v.findViewById(R.id.tr_tp_cubic_cap);
            tr_cubicCapacity.setVisibility(View.GONE);
            
            // Must come after et_currentIDV is looked up, because it attaches the touch and text
            // listeners to that field.
            InitCurrentIDV();
            
            Button btn_help = (Button) v.findViewById(R.id.btn_help_zone);
            btn_help.setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  					 new AlertDialog.Builder(getActivity())  
  		                .setTitle("Geographical Zones")  
  		                .setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4" +
  		                		"\n"+"Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune." +
  		                		"\n"+"Zone B: Rest of India"+"\n\n\n" +
  		                		"(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:"+"\n"+
  		                		"Zone A: Chennai, Delhi, Kolkata, Mumbai."+"\n"+"Zone B: All other State Capitals"+"\n"+"Zone C: Rest of India.")  
  		                .setPositiveButton("OK", null)  
  		                .create().show();  
  				}
              });
                        
            
            spnr_cubicCapacity = (Spinner)v.findViewById(R.id.spnr_cubic_capacity); 
            spnr_Zone = (Spinner)v.findViewById(R.id.spnr_zone);
    		spnr_Ncb = (Spinner)v.findViewById(R.id.spnr_ncb);
    		extra_weight = (TableRow) v.findViewById(R.id.tr_extra_weight);
    		et_extraWeight = (EditText)v.findViewById(R.id.et_weight_capacity_greater);
    		
    		// Each touch listener re-enables focus in touch mode and returns false so the touch
    		// still reaches the field. The OD discount watcher turns focusability off when it
    		// rejects a value, and a touch turns it back on.
    		et_extraWeight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
             et_extraWeight.setFocusableInTouchMode (true);
                return false;
                }
            });
    		
    		et_extraWeight.addTextChangedListener(new TextWatcher() {

    		    @Override
    		    public void onTextChanged(CharSequence s, int start, int before, int count) {   
    		    }

    		    @Override
    		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    		    }

    		    @Override
    		    public void afterTextChanged(Editable s) {
    		        String text = et_extraWeight.getText().toString();
    	        	if (!text.trim().equals ("")) 
    	        	{
    	        		// calculateExtraWeightP returns the surcharge and also sets _basicTpPre
    	        		// from the entered weight. A weight of 12550 gives a charge of 135 and a
    	        		// basic TP of 8972 before the premium is refreshed.
    	        		extraWeightCharge=  calculateExtraWeightP(Integer.parseInt(text));
    	        		calculateNetPremium();
    	        	}
    	        	else
    	        	{
    	        		// An empty field removes the surcharge but leaves _basicTpPre where the
    	        		// last entered weight put it.
    	        		extraWeightCharge=0;
    	        		calculateNetPremium();
    	        	}
    		    }
    		});
            
    		// Defaults to today, so an untouched date gives an age of 0 days, which falls in the
    		// first IDV band.
    		et_registrationDate.setText(sdf.format(c.getTime()));
            et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
            	et_vehiclePrice.setFocusableInTouchMode (true);
                return false;
                }
            });
            
            et_registrationDate.setOnClickListener(new View.OnClickListener() {
  			@Override
  			public void onClick(View v) {
  				// Reopens on the last picked date. mDateSetListener handles the result.
  				new DatePickerDialog(getActivity(), mDateSetListener, mYear, mMonth, mDay).show();
  				}
              });
			
            
    		et_odDiscount = (EditText) v.findViewById(R.id.et_od_discount);
    		
    		et_odDiscount.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                et_odDiscount.setFocusableInTouchMode (true);
                    return false;
                    }
                });
    		
    		et_odDiscount.addTextChangedListener(new TextWatcher() {
			    @Override
			    public void onTextChanged(CharSequence s, int start, int before, int count) {
			    	
			    	 String tempDiscount = et_odDiscount.getText().toString();
	 	        	 
	  			    	// A lone decimal point is no number yet and counts as no discount.
	  			    	if(tempDiscount.length() >= 1 && !tempDiscount.equals(".")){
	  						// Accepts any text Double.parseDouble reads as a number, such as 12.5.
	  						_odDiscountSelected = Double.parseDouble(tempDiscount);
	  			    	
	  						// Values of 99.99 or more, or longer than five characters, are reset:
	  						// 12.5 is kept, while 100 or 12.345 become 0. The setText call
	  						// re-enters this watcher with "0", which sets the discount to 0 again.
	  						if(_odDiscountSelected >= 99.99 || tempDiscount.length() > 5)
	  						{
	  							_odDiscountSelected=0;
	  							et_odDiscount.setText("0");
	  							et_odDiscount.setFocusable(false);
	  							
	  							System.out.println(_odDiscountSelected);
	  							
	  						}
	  			    	}else{
	  			    		_odDiscountSelected =0;
	  			    	}
	  					// Runs for accepted, reset and empty input alike, so the premium always
	  					// reflects the current discount.
	  					calculateNetPremium();
			    }

			    @Override
			    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			    }

			    @Override
			    public void afterTextChanged(Editable s) {
			    }
			});
            
            // for cubic capacity in spinner
            ArrayAdapter<CharSequence> cubicCap_adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.goods_carring_vehicle_weight, android.R.layout.simple_spinner_item);
            cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Positions 0, 1 and 2 of this weight array map to the three bands handled in
            // CubicCapaCitySel.
            spnr_cubicCapacity.setAdapter(cubicCap_adapter);
            spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());
            
            ArrayAdapter<CharSequence> zone_adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.public_carrier_zone, android.R.layout.simple_spinner_item);
            zone_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnr_Zone.setAdapter(zone_adapter);
            spnr_Zone.setOnItemSelectedListener(new ZoneSelected());
            
            ArrayAdapter<CharSequence> ncb_adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.bike_ncb, android.R.layout.simple_spinner_item);
            ncb_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnr_Ncb.setAdapter(ncb_adapter);
            // NcbSelected turns the position into a percentage that calculateNCB applies.
            spnr_Ncb.setOnItemSelectedListener(new NcbSelected());
            
            et_vehiclePrice.addTextChangedListener(new TextWatcher() {

			    @Override
			    public void onTextChanged(CharSequence s, int start, int before, int count) {			    	
			    }

			    @Override
			    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			    }

			    @Override
			    public void afterTextChanged(Editable s) {
			        // replaceAll treats "Rs." as a regular expression, so the dot matches any
			        // character. The call strips a leading currency label before parsing.
			        String text = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
		        	if (!text.trim().equals ("")) 
		        	{
		        		_vehiclePrice = Double.parseDouble(text);
		        		// IDVCalculateMethod writes the IDV into et_currentIDV. That field's
		        		// watcher parses it back into _idvValue and recalculates, so the premium
		        		// is refreshed there and again on the next line.
		        		IDVCalculateMethod(_vehiclePrice);	        		
		        		calculateNetPremium();
		        	}
		        	else
		        	{
		        		// Clearing the price writes 0.00 to the IDV field. Its watcher sets
		        		// _idvValue to 0, the basic OD premium becomes 0, and calculateNetPremium
		        		// shows only Rs. because the price is empty.
		        		et_currentIDV.setText(" 0.00");
		        	}		    	
			    }
			});
            
            
            elctronic_access = (EditText) v.findViewById(R.id.et_add_on_electronic_access);
            elctronic_access.setOnTouchListener(new View.OnTouchListener() {

			    @Override
			    public boolean onTouch(View v, MotionEvent event) {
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
			    	if (!text.trim().equals ("")) 
		        	{
			    		double ItemPrice = Double.parseDouble(text);
		        		// Electronic accessories add 4 percent of their price to the OD gross:
		        		// 25000 gives 1000.
		        		_electronicAss = (ItemPrice * 4)/100;
		        	}
		        	else
		        	{
		        		_electronicAss = 0;
		        	}
			    	calculateNetPremium();
			    }
			});
             
             rg_imt23 = (RadioGroup) v.findViewById(R.id.rg_imt23);
    		 rg_imt23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

    			 public void onCheckedChanged(RadioGroup group, int checkedId) {

    				 switch(checkedId)
    				 {
    				 case R.id.rb_imt_yes:
    					 // IMT needs an IDV above 1. Otherwise a warning is shown and the No
    					 // button is checked, which fires this listener again with rb_imt_no and
    					 // zeroes _imtPremium.
    					 if( et_currentIDV.getText().toString().equals("") || Double.parseDouble(et_currentIDV.getText().toString()) <=1)
    	    			 {
							new AlertDialog.Builder(getActivity())  
			                .setTitle("")  
			                .setIcon(R.drawable.ic_action_warning)
			                .setMessage("Please Enter Vehicle Price Or Current IDV")  
			                .setPositiveButton("OK", null)  
			                .create().show();  
							RadioButton button =(RadioButton)v.findViewById(R.id.rb_imt_yes);
	    					 RadioButton button2 =(RadioButton)v.findViewById(R.id.rb_imt_no);
	    					 button2.setChecked(true);
	    					 
    	    			 }else{
    	    				 // IMT is 15 percent of the OD gross without IMT or extra weight: a
    	    				 // gross of 4320 gives 648. calculateGrossPremium(double, double)
    	    				 // recomputes it on each run while Yes is checked.
    	    				 _imtPremium = (calculateGrossPremiumOD()*15)/100;	    					
    	    			}
    				 
    					 break;
    				 case R.id.rb_imt_no:
    					 _imtPremium = 0;
    				 }
    				 calculateNetPremium();
    			 } 
			});    		
    		 
    		 voluntary_deductable = (Spinner)v.findViewById(R.id.et_add_on_od_voluntarydis);
    		 ArrayAdapter<CharSequence> voluntaryDeduct_adapter = ArrayAdapter.createFromResource(getActivity(),
    	                R.array.voluntary_deduct, android.R.layout.simple_spinner_item);
    		 voluntaryDeduct_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);    		
    		 voluntary_deductable.setAdapter(voluntaryDeduct_adapter);
    		 // totalDiscountOD reads this spinner's position directly, so the handler only needs
    		 // to recalculate.
    		 voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());
    		 
    		 rg_antiTheft= (RadioGroup) v.findViewById(R.id.rg_anti_theft);
    		 rg_autoassocMenmber= (RadioGroup) v.findViewById(R.id.rg_auto_assoc_member);
    		 
    		 rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

    			 public void onCheckedChanged(RadioGroup group, int checkedId) {

    				 // totalDiscountOD works the discount out in each calculation.
    				 calculateNetPremium();
    			 } 
			});
    		 //	initialize basic tp premium
    		TextView tv_weight = (TextView) v.findViewById(R.id.tv_basic_tp_capacity);
    		// The shared TP row is relabelled because this vehicle is rated by weight.
    		tv_weight.setText("Weight Capacity");
    		et_loading = (EditText) v.findViewById(R.id.et_basic_tp_loading);    		 
    		tp_cubicCapacity = (Spinner) v.findViewById(R.id.spnr_basic_tp_cubic_cap);
    		tppdCover = (Spinner) v.findViewById(R.id.spnr_basic_tp_tppd_cover);
    		tr_extraweight_tp = (TableRow) v.findViewById(R.id.tr_tp_extraweight_capacity);
            et_extraweight_tp = (EditText)v.findViewById(R.id.et_basic_tp_extra_weight_cap);
            
            et_extraweight_tp.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                	 String text = et_extraweight_tp.getText().toString();
    		        	
    	        	if (!text.trim().equals ("")) 
    	        	{
    	        		// Uses the same rule as the OD extra-weight field: the surcharge goes to
    	        		// extraWeightTP, and calculateExtraWeightP also sets _basicTpPre.
    	        		extraWeightTP=  calculateExtraWeightP(Integer.parseInt(text));
    	        		calculateNetPremium();
    	        	}
    	        	else
    	        	{
    	        		extraWeightTP=0;
    	        		calculateNetPremium();
    	        	}
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });     
    		compulsaryPA = (CheckBox)v.findViewById(R.id.cb_basic_tp_compulsary_pa);
    		
    		compulsaryPA.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				// Perform action on click   
    				CheckBox cb = (CheckBox)v;
    				// Checked adds 100 to the TP gross in calculateGrossPremium(). Unchecked adds
    				// nothing.
    				if(cb.isChecked())
    					{
    						_compulsaryPA = 100;
    					}
    	        	else
    	        		{
    	        			_compulsaryPA = 0;
    	        		}    			
    				
    				calculateNetPremium();
    			}
    		}); 
    		
    		ArrayAdapter<CharSequence> tp_cubicCap_adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.goods_carring_vehicle_weight, android.R.layout.simple_spinner_item);
    		tp_cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		tp_cubicCapacity.setAdapter(tp_cubicCap_adapter);
    		// Uses the same weight array as the OD weight spinner but only sets _basicTpPre. The
    		// tariff bands stay where the OD weight spinner left them.
    		tp_cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());
    		
    		ArrayAdapter<CharSequence> tppd_adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.tppd_amount, android.R.layout.simple_spinner_item);    		
    		tppd_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		tppdCover.setAdapter(tppd_adapter);
    		tppdCover.setOnItemSelectedListener(new TppDSelected());
    		
    		num_of_passenger = (Spinner)v.findViewById(R.id.spnr_add_on_tp_num_pass);
    		sum_insured =  (Spinner)v.findViewById(R.id.spnr_add_tp_sum_insured);
    		ArrayAdapter<CharSequence> numofPass_adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.number_of_passenger, android.R.layout.simple_spinner_item);
    		numofPass_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    		num_of_passenger.setAdapter(numofPass_adapter);
    		// The passenger count and sum insured both feed passengerPA, whose result becomes part
    		// of the add-on TP.
    		num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());
    		
    		ArrayAdapter<CharSequence> sumInsured_Adaptor = ArrayAdapter.createFromResource(getActivity(),
                    R.array.sum_insured, android.R.layout.simple_spinner_item);
    		sumInsured_Adaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);  		
    		sum_insured.setAdapter(sumInsured_Adaptor);
    		sum_insured.setOnItemSelectedListener(new SumInsuredSelected());
    		premiumValue = (EditText) v.findViewById(R.id.et_premiumvalue);

    		
            summary = (ImageView) v.findViewById(R.id.iv_summary);
            
            header_et_customer_name = (EditText) v.findViewById(R.id.header_privatecar_et_customer_name);
            header_et_vehicle_number = (EditText) v.findViewById(R.id.header_privatecar_et_vehicle_no);
     
            summary.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
            	 
          			// The header texts are read at click time so the dialog shows what is
          			// currently typed.
          			header_customername = header_et_customer_name.getText().toString();
        			header_vehiclenumber = header_et_vehicle_number.getText().toString();
        			
        			showEditDialog();
          	   }
          	  });
            
            LinearLayout legal_lib = (LinearLayout) v.findViewById(R.id.ll_legal_liability_add_on_tp);
            // Shows the legal liability section, which this screen uses for the employee and
            // paid-driver amounts.
            legal_lib.setVisibility(View.VISIBLE);
            legal_lib_to_emp = (Spinner) v.findViewById(R.id.spnr_add_on_tp_num_employe);
            legal_lib_to_paid_driver = (RadioGroup)v.findViewById(R.id.rg_legal_lib_to_paid_d);
            legal_lib_to_paid_driver_yes =(RadioButton) v.findViewById(R.id.rb_legal_lib_to_paid_d_yes);
            legal_lib_to_paid_driver_no =(RadioButton) v.findViewById(R.id.rb_legal_lib_to_paid_d_no);
            
            ArrayAdapter<CharSequence> numofEmp_adapter = ArrayAdapter.createFromResource(getActivity(),
                    R.array.number_of_passenger_car, android.R.layout.simple_spinner_item);
            numofEmp_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            legal_lib_to_emp.setAdapter(numofEmp_adapter);
            // NumOfEmpSelected maps the position to a count. Each employee adds 50 in
            // calculateAddonPremiumTP.
            legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());
            
            legal_lib_to_paid_driver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
    				public void onCheckedChanged(RadioGroup group, int checkedId) {

    					switch(checkedId)
    						{
    							case R.id.rb_legal_lib_to_paid_d_yes:
    									// A paid driver adds a flat 50 to the add-on TP. No sets
    									// it back to 0.
    									_premiumDriver = 50;
    								break;
    								
    							case R.id.rb_legal_lib_to_paid_d_no:
    									_premiumDriver =0;
    								break;
    						}
    			calculateNetPremium();
    				} 
    		});
	        return v;
	    }
	 
	
	
	/*
	 *  Calculates the IDV from the vehicle price and the age of the registration date
	 */
	  public Double IDVCalculateMethod(Double _bikePrice){
	    	
	    	// Works out the registration age in days from _currentDate and picks a depreciation
	    	// percentage by age band. It writes the IDV to et_currentIDV and returns it, and it
	    	// also moves the age band strings and refetches tpRate when the band needs it.
	    	Date currentD,selD;
	    	currentD=selD=null;
	    	Double getPrice = _bikePrice;
			
	    	try {
				currentD=sdf.parse(_currentDate);
				selD=sdf.parse(et_registrationDate.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
	    	
	    	// Shows the price row again, since the band for ten years and over hides it.
	    	if(tr_vehiclePrice.getVisibility() == View.GONE){
	    		tr_vehiclePrice.setVisibility(View.VISIBLE);
	    	}
	    	
			
	    	// 86400000 is the number of milliseconds in a day. Integer division drops any partial
	    	// day.
	    	int diffDays = (int) ((currentD.getTime() - selD.getTime()) /86400000);
	    	System.out.println(diffDays);
	    	
	    	// Under five years of age the tariff rate is that of the first age band.
	    	if(diffDays < 1825){
	    		_toYear="0";
	    		_fromYear="5";
	    		tpRate=Double.parseDouble(getTP());
	    	}
	    	if(diffDays >= 0 && diffDays <= 180)
			{
				_vehiclePrice = getPrice;
				// Up to 180 days takes 5 percent off, so 500000 gives 475000. Later bands take 15,
				// 20, 30, 40 and 50 percent, then 55 to 75 in yearly steps. For example, 400 days
				// falls in the 20 percent band, so 500000 gives 400000.
				_idvValue = _vehiclePrice -  (_vehiclePrice * 5)/100;
				System.out.println(_idvValue);
				// %10.2f pads to ten characters, and trim removes the leading spaces before the
				// text reaches the IDV field's watcher.
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());    				
			}
			else if(diffDays > 180 && diffDays < 365)
			{
				_vehiclePrice = getPrice;
				_idvValue =_vehiclePrice - (_vehiclePrice * 15)/100;
				System.out.println(_idvValue);    				
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());    				
			}
			else if(diffDays >= 365 && diffDays < 730)
			{
				_vehiclePrice = getPrice;    				
				_idvValue =_vehiclePrice- (_vehiclePrice * (20))/100;
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());    				
			}
			else if(diffDays >= 730 && diffDays < 1095)
			{
				_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice - (_vehiclePrice * (30))/100;
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());    				
			}
			else if(diffDays >= 1095 && diffDays < 1460)
			{
				_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice - (_vehiclePrice * (40))/100;
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());    				
			}
			else if(diffDays >= 1460 && diffDays < 1825)
			{
				_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice - (_vehiclePrice * (50))/100;   				
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());    				
				_toYear = "0";
				_fromYear = "5";
			}
			else if(diffDays >= 1825 && diffDays < 2190){
				// From 1825 days the age band becomes 5 to 7, and the rate is fetched again for
				// it.
				_toYear = "5";
				_fromYear = "7";
				
				_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice - (_vehiclePrice * (55))/100;   				
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
				tpRate = Double.parseDouble(getTP());
    		}
			
			else if(diffDays >= 2190 && diffDays < 2555){
				_toYear = "5";
				_fromYear = "7";
				
				_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice - (_vehiclePrice * (60))/100;   				
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
				tpRate = Double.parseDouble(getTP());
				
    		}
			else if(diffDays >= 2555 && diffDays < 2920){
				_toYear = "5";
				_fromYear = "7";
				
				_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice - (_vehiclePrice * (65))/100;   				
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
				tpRate = Double.parseDouble(getTP());
    		}
			else if(diffDays >= 2920 && diffDays < 3285){
				_toYear = "5";
				_fromYear = "7";
				
				_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice - (_vehiclePrice * (70))/100;   				
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
				tpRate = Double.parseDouble(getTP());
    		}
			else if(diffDays >= 3285 && diffDays < 3650){
				_toYear = "5";
				_fromYear = "7";
				
				_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice - (_vehiclePrice * (75))/100;   				
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
				tpRate = Double.parseDouble(getTP());
    		}
			else if(diffDays >= 3650 && diffDays < 365000){
				// At ten years or more the band is 7 to 1000 and the price row is hidden. No IDV
				// is derived here, so whatever is in et_currentIDV stays as entered.
				_toYear = "7";
				_fromYear = "1000";
				tpRate = Double.parseDouble(getTP());
				
				tr_vehiclePrice.setVisibility(View.GONE);
				
				InitCurrentIDV();			
    		}
			else if(diffDays < 0){
	    		// A registration date after today gets no depreciation: the IDV equals the price.
	    		_vehiclePrice = getPrice;
				_idvValue = _vehiclePrice ;  				
				System.out.println(_idvValue);
				et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			}    		
			// In the ten-years-and-over band this returns the IDV already held in _idvValue.
			return _idvValue;
	    }
	
	/*
	 *  weight capacity above 12000
	 */	
	
	public int calculateExtraWeightP(int weight){
		
		
		// Charges 27 for each full 100 kg over 12000: 12550 gives 5 × 27 = 135, while 12050 gives
		// 0 because the excess is under 100.
		int sum= 0;
		
		if((weight - 12000) >= 100)
		{
			sum = ((weight-12000)/100)*27;
			System.out.println(sum);
			
		}
		// Also sets the basic TP amount by weight. Weights above 12000 up to 20000 and above 20000
		// up to 40000 each get their own amount, and any other weight, including 12000 or less and
		// over 40000, falls to the last amount.
		if(weight > 12000 && weight <=20000 )
		{
			_basicTpPre = 8972;
		}
		else if(weight > 20000 && weight <= 40000)
		{
			_basicTpPre = 10323;
		}
		else
		{
			_basicTpPre = 11566;
		}
		
		return sum;
	}
	
	//		PA for passenger
	public double passengerPA(){
		// Sum insured × 0.01 percent, times five per person: 100000 with 2 persons gives 10 × 10 =
		// 100. The result goes to _additional_pa, which calculateAddonPremiumTP reads, so the
		// spinner handlers call this before recalculating.
		double psngrpa = ((_sumInsured * 0.01 )/100) * (_personSelected*5);
		
		_additional_pa = psngrpa;
		return psngrpa;		
	}
	
	// Method to get TP from database
	public String getTP(){
		// Opens a tariff handler on each call and queries it with the current weight band, age
		// band, the fixed Private_Carrier category and the zone. Callers parse the returned String
		// with Double.parseDouble, so the query must yield a numeric string.
		TariffDatabaseHandler db = new TariffDatabaseHandler(getActivity());
		
		String tpValue=db.getTPvalue(_toWeight, _fromWeight,_toYear,_fromYear,"Private_Carrier",_zoneSelected);		
		return tpValue;
	} 	
	
	
	public double calculateBasicRate(double idv){

		double idvValue = idv;
		
		if(idvValue ==0)
		{
			_basicRate =0;
		}else
		{
			// The basic OD premium is tpRate percent of the IDV: a rate of 1.5 on 400000 gives
			// 6000. The number goes to _basicRate and a formatted copy to basic_od_premium.
			_basicRate =( tpRate * idvValue)/100;
		}
		
		System.out.println("Basic Rate"+ _basicRate);
		basic_od_premium = String.format("%10.2f", _basicRate);
		
		return _basicRate;				
	}
	
	
	public double calculateODdiscount(double basicPremium)
	{
		od_discount_percentage = String.format("%10.2f", (_odDiscountSelected * basicPremium) /100 );
		// The OD discount is the entered percentage of the basic premium: 10 percent of 6000 is
		// 600.
		_odDiscount = (_odDiscountSelected * basicPremium) /100  ;
		return _odDiscount;			
	}
	
	
	public double calculateNCB(double basicRate,double odDiscount)
	{
		System.out.println("NCB" + ((basicRate - odDiscount )* _no_claimBonus) / 100 );
		ncb = String.format("%10.2f", ((basicRate - odDiscount )
				* _no_claimBonus) / 100 );
		// NCB applies to the basic premium after the OD discount: (6000 − 600) × 20 / 100 = 1080.
		_ncb =  ((basicRate - odDiscount )* _no_claimBonus) / 100 ;
		
		return _ncb;
	}
	
	
	public double calculateGrossPremium(double basicPremiumafterDiscount, double ncbDiscount)
	{
		// This OD gross includes the IMT loading and the extra weight charge. totalDiscountOD
		// takes anti-theft and voluntary deductible from the _godPremium stored here. IMT is taken
		// from this calculation's OD gross without it.
		if (rg_imt23.getCheckedRadioButtonId() == R.id.rb_imt_yes) {
			_imtPremium = (calculateGrossPremiumOD()*15)/100;
		}
		// With the figures above and no add-ons: 5400 − 1080 = 4320.
		double gp = (basicPremiumafterDiscount - ncbDiscount )+_electronicAss+_imtPremium+extraWeightCharge;
		
		gross_premium_od_one = String.format("%10.2f", gp);
		
		// _godPremium must be set here before totalDiscountOD runs, because that method takes its
		// percentages from it.
		_godPremium = gp;
		
		appState.setGrossPremiumOD(_godPremium);
		
		return gp;
	}
	
	public double calculateAddonPremiumTP(){
		// Add-on TP is passenger PA plus 50 per employee plus the paid-driver amount. A PA of 100,
		// 2 employees and driver Yes give 100 + 100 + 50 = 250.
		double newAddonTP = _additional_pa+(_numberofEmp*50)+_premiumDriver;
		
		appState.setAddOnPremiumTP(newAddonTP);
		
		return newAddonTP;
	}
	
	public double calculateGrossPremiumOD(){
		// Builds the OD gross without IMT or extra weight from the fields the latest calculation
		// stored. It is the base the 15 percent IMT is taken from.
		double newGrossPreOD = (_basicRate- _odDiscount) - _ncb + _electronicAss ;
		
		return newGrossPreOD;
	}
	
	public double totalDiscountOD()
	{
		 // Reads the anti-theft radio group and the deductible spinner directly, so it reflects
		 // the form at the moment of each calculation.
		 switch(rg_antiTheft.getCheckedRadioButtonId())
		 {
			 case R.id.rb_antitheft_yes:
				 	// Anti-theft is 2.5 percent of the OD gross, capped at 500. A
				 	// gross of 8000 gives 200, and 30000 gives 750, which is capped to
				 	// 500. It is taken from each calculation's OD gross.
				 	_antitheft = (_godPremium*2.5)/100;
				 	if(_antitheft > 500)
    				{
				 		_antitheft=500;
    				}
				 break;
				 
			 case R.id.rb_antitheft_no:
				_antitheft=0.0;
				break;
		 }
		// Position 0 means no deductible. Positions 1 to 5 take 5, 10, 15, 20 or 25 percent of the
		// OD gross, capped at 50, 75, 125, 200 and 250. volunntaryDeductSelected records the
		// chosen deductible amount.
		switch(voluntary_deductable.getSelectedItemPosition()){
		case 0:
			volunntaryDeductSelected = 0;					
			_voluntaryDeduct = 0;
			break;
					
		case 1:
			volunntaryDeductSelected = 500;
			// Each deductible level takes a percentage of the OD gross of this
			// calculation, with a fixed cap. A gross of 800 at level 1 gives 40, and 2000
			// would give 100, which is capped to 50.
			_voluntaryDeduct = (_godPremium*5)/100;
			if(_voluntaryDeduct > 50)
			{
				_voluntaryDeduct = 50;
			}
			break;
				
		case 2:
			volunntaryDeductSelected = 750;
			_voluntaryDeduct = (_godPremium*10)/100;
			if(_voluntaryDeduct > 75)
			{
				_voluntaryDeduct = 75;
			}
			break;
				
		case 3:
			volunntaryDeductSelected = 1000;
			_voluntaryDeduct = (_godPremium*15)/100;
			if(_voluntaryDeduct > 125)
			{
				_voluntaryDeduct = 125;
			}
			break;
					
		case 4:
			volunntaryDeductSelected = 1500;
			_voluntaryDeduct = (_godPremium*20)/100;
			if(_voluntaryDeduct > 200)
			{
				_voluntaryDeduct = 200;
			}
			break;
		case 5:
			volunntaryDeductSelected = 3000;
			_voluntaryDeduct = (_godPremium*25)/100;
			if(_voluntaryDeduct > 250)
			{
				_voluntaryDeduct = 250;
			}
			break;				
		}
		// calculateTotalPremium subtracts this sum: anti-theft of 200 plus a capped level-1
		// deduction of 50 gives 250.
		_totalDiscountOD = _voluntaryDeduct+_antitheft+_autoAssocMem;
		return _totalDiscountOD;
	}
	
	public double calculateGrossPremium(){
		// TP gross is basic TP plus compulsory PA, minus the TPPD reduction, plus loading: 8721 +
		// 100 − 100 + 0 = 8721.
		double newGrossTP = _basicTpPre+_compulsaryPA-_tppDCover+_loading;
		
		appState.setGrossPremiumTP(newGrossTP);
		return newGrossTP;
	}
	
	public double calculateTotalPremium(){
		// Java evaluates arguments left to right, so each calculateODdiscount(_basicRate) here reads
		// the _basicRate just set by the calculateBasicRate call before it. Reordering these calls
		// would make the discount use a stale basic rate.
		double newTotalPremium = calculateGrossPremium((calculateBasicRate(_idvValue)-calculateODdiscount(_basicRate)),calculateNCB(calculateBasicRate(_idvValue),calculateODdiscount(_basicRate)))
				-totalDiscountOD()+calculateGrossPremium()+calculateAddonPremiumTP();
		// Continuing the example: 4320 OD gross − 250 discounts + 8721 TP gross + 250 add-ons =
		// 13041.
		return newTotalPremium;
	}
	
	
	public double calculateNetPremium(){
		// calculateTotalPremium runs twice and rewrites the same fields each time with the same
		// result. A total of 10000 gives a net of 10000 + 1236 = 11236.
		double newNetPremium = calculateTotalPremium()+(calculateTotalPremium()*12.36)/100;
		
		// The net figure is stored in the DataModel even when the price field is empty and the
		// screen shows only Rs.
		appState.setNetPremium(newNetPremium);
		
		if(et_vehiclePrice.getText().toString().equalsIgnoreCase("")){
			premiumValue.setText("Rs.");
		}else{
			premiumValue.setText("Rs."+ String.format("%10.2f",newNetPremium).trim());
		}		
		return newNetPremium;
	}
	
	public void InitCurrentIDV()
	{
		 // Lets a typed IDV replace the derived one. The watcher strips a currency label, stores
		 // the number in _idvValue and recalculates. An empty field leaves _idvValue unchanged.
		 et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
		   	     @Override
		   	     public boolean onTouch(View v, MotionEvent event) {
		   	         et_currentIDV.setFocusableInTouchMode (true);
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
		 		        	
		 		        	if (!text.trim().equals ("")) 
		 		        	{
		 		        		_idvValue = Double.parseDouble(text);    	        		
		 		        		calculateNetPremium();
		 		        	}		    	
				 }
		  	});	
	}
	 private void showEditDialog() {
         // Packs the latest component amounts into a Bundle for SummaryDialog. The values are
         // whatever the last calculateNetPremium left in the fields.
         FragmentManager fm = getActivity().getSupportFragmentManager();
         SummaryDialog editNameDialog = new SummaryDialog();
         Bundle bun = new Bundle();
         
         bun.putString("flag","publicgoodcarrier");
         bun.putDouble("ncb",_ncb);
         bun.putDouble("basicRate",_basicRate);
         bun.putDouble("imtPremium",_imtPremium); 
         // The employee premium is sent already multiplied out at 50 per employee, the same rate
         // calculateAddonPremiumTP uses.
         bun.putInt("empPre",(_numberofEmp*50));
         bun.putDouble("compulsaryPA",_compulsaryPA);	
         bun.putDouble("additional_pa",_additional_pa);
         bun.putInt("driverPre",_premiumDriver);
         bun.putDouble("voluntaryDeduct",_voluntaryDeduct);
         bun.putDouble("antiTheftPre",_antiTheftPre);
         bun.putInt("_numberOfPassenger",_personSelected);
         bun.putDouble("basicTpPre",_basicTpPre);
         bun.putDouble("electronicAss",_electronicAss);
         // This uses the same key as the earlier antiTheftPre entry, so the Bundle ends up holding
         // _antitheft under that key.
         bun.putDouble("antiTheftPre",_antitheft);
         bun.putDouble("tppDCover",_tppDCover);
         bun.putDouble("autoAssocMem",_autoAssocMem);
         bun.putDouble("totalDiscountOD",_totalDiscountOD);  
         bun.putDouble("odDiscount",_odDiscount);  
         bun.putDouble("extraWeight",extraWeightCharge);
         
         // These are the header texts captured when the summary button was clicked.
         bun.putString("hr_Customer_Name", header_customername);
         bun.putString("hr_vehicle_number", header_vehiclenumber);
         
         editNameDialog.setArguments(bun);
       editNameDialog.setArguments(bun);
         editNameDialog.show(fm, "fragment_edit_name");
     }
   
   
	/*
	 * Interface For Calender
	 * 
	 */

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) 
			{
				// Keeps the picked date so the picker reopens on it.
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;				
				// monthOfYear is zero-based, hence the + 1. The text has no zero padding, which
				// sdf still parses.
				et_registrationDate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));
		    	
		    	// check to IDV calculate from the Vehicle Price
		    	
		    	String text = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
            	// The IDV is recomputed only when a price is present. With an empty price the new
            	// date takes effect on the next price edit.
            	if (!text.trim().equals ("")) 
            	{
            		_vehiclePrice = Double.parseDouble(text);    	        		
            		IDVCalculateMethod(_vehiclePrice);
            		calculateNetPremium();
            	}
			}
		};
		
		private class ZoneSelected implements AdapterView.OnItemSelectedListener {

			public void onItemSelected(AdapterView<?> parent, 
		            View view, int pos, long id) {
				// Positions 0, 1 and 2 map to zones C, B and A. The rate is then fetched again,
				// because getTP keys on the zone.
				switch(pos){
				case 0:
					_zoneSelected = "C";					
					break;
					
				case 1:
					_zoneSelected = "B";
					break;
				
				case 2:
					_zoneSelected = "A";
					break;
				
				}
				
				tpRate = Double.parseDouble(getTP());
				calculateNetPremium();
			}

			public void onNothingSelected(AdapterView<?> parent) {				
			}
		}
		private class NcbSelected implements AdapterView.OnItemSelectedListener {

			public void onItemSelected(AdapterView<?> parent, 
		            View view, int pos, long id) {				
				// Maps positions 0 to 5 to an NCB of 0, 20, 25, 35, 45 or 50 percent.
				switch(pos){
				case 0:
					_no_claimBonus = 0;					
					break;
					
				case 1:
					_no_claimBonus = 20;
					break;
				
				case 2:
					_no_claimBonus = 25;
					break;
				
				case 3:
					_no_claimBonus = 35;
					break;
					
				case 4:
					_no_claimBonus = 45;
					break;
				case 5:
					_no_claimBonus = 50;
					break;				
				}
				

				calculateNetPremium();
			}
			public void onNothingSelected(AdapterView<?> parent) {				
			}
		}
		
		private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener {

			public void onItemSelected(AdapterView<?> parent, 
		            View view, int pos, long id) {				
				// totalDiscountOD works the deduction out in each calculation.
				calculateNetPremium();
			}
			public void onNothingSelected(AdapterView<?> parent) {				
			}
		}
		
		
		// Spinner Selection for Cubic Capacity
		private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

			public void onItemSelected(AdapterView<?> parent, 
		            View view, int pos, long id) {				
				// Each band sets the logged capacity and the weight bounds for getTP. The two
				// lower bands also set a fixed basic TP amount, and only the top band shows the
				// extra-weight row.
				switch(pos){
				case 0:
					if(extra_weight.getVisibility() == View.VISIBLE)
					{
						extra_weight.setVisibility(View.GONE);
					}
					_weightCapacityselected = 7500;					
					_toWeight = "0";					
					_fromWeight = "7500";
					_basicTpPre = 8721.0;
					
					break;
					
				case 1:
										
					if(extra_weight.getVisibility() == View.VISIBLE)
					{
						extra_weight.setVisibility(View.GONE);
					}
					_weightCapacityselected = 12000;
					_toWeight = "7500";					
					_fromWeight = "12000";
					_basicTpPre = 10077.0;
					break;
				// The top band leaves _basicTpPre alone. It is set by calculateExtraWeightP once a
				// weight is entered in the row shown here.
				case 2:
					extra_weight.setVisibility(View.VISIBLE);
					_weightCapacityselected = 25000; 					
					_toWeight = "12000";					
					_fromWeight = "90000";
					break;
				}
				
				// Refetched after every band change, because getTP keys on the weight bounds set
				// above.
				tpRate = Double.parseDouble(getTP());
				calculateNetPremium();
				System.out.println(_weightCapacityselected);
			}

			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		}
		
		
		// Spinner Selection for Cubic Capacity
				private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

					public void onItemSelected(AdapterView<?> parent, 
				            View view, int pos, long id) {				
						// Sets _basicTpPre for the TP weight spinner. The top band only shows the
						// extra-weight row, and its amount comes from the TP extra-weight watcher
						// through calculateExtraWeightP.
						switch(pos){
						case 0:
							try{
							if(tr_extraweight_tp.getVisibility() == View.VISIBLE)
							{
								tr_extraweight_tp.setVisibility(View.GONE);
							}
							_basicTpPre = 8721.0;
							}catch (Exception e) {
								e.printStackTrace();
							}
							break;
							
						case 1:
							try{
							if(tr_extraweight_tp.getVisibility() == View.VISIBLE)
							{
								tr_extraweight_tp.setVisibility(View.GONE);
							}
							_basicTpPre = 10077;
							}catch (Exception e) {
								e.printStackTrace();
							}
							break;
						case 2:
							try{
							tr_extraweight_tp.setVisibility(View.VISIBLE);
							}catch (Exception e) {
								e.printStackTrace();
							}
							break;
						}
						
						// Stores whatever _basicTpPre now holds, so at the top band the DataModel
						// keeps the previous amount until a weight is typed.
						appState.setBasicTPpemium(_basicTpPre);
						
						calculateNetPremium();
					}

					public void onNothingSelected(AdapterView<?> parent) {				
					}
				}		
				
//		Num of Passenger Selected		
		private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener {

			public void onItemSelected(AdapterView<?> parent, 
		            View view, int pos, long id) {				
				// The position equals the number of persons, 0 to 2. passengerPA runs before the
				// recalculation so _additional_pa is current.
				switch(pos){
				case 0:				
					_personSelected = 0;					
					break;
					
				case 1:
					
					_personSelected = 1;
					break;
				
				case 2:
					
					_personSelected = 2;
					break;			
				
				}
				passengerPA();
				calculateNetPremium();
			}
			public void onNothingSelected(AdapterView<?> parent) {				
			}
		}
		
		
		private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener {

			public void onItemSelected(AdapterView<?> parent, 
		            View view, int pos, long id) {				
				// The position equals the number of employees, 0 to 10.
				switch(pos){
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
				
				}
				
				calculateNetPremium();
			}
			public void onNothingSelected(AdapterView<?> parent) {				
			}
		}
		
//		Sum Insured Selected
				
		private class SumInsuredSelected implements AdapterView.OnItemSelectedListener {

			public void onItemSelected(AdapterView<?> parent, 
		            View view, int pos, long id) {				
				// Positions 0 to 9 run from 100000 down to 10000 in steps of 10000. passengerPA
				// then reprices the passenger cover.
				switch(pos){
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
				}
				
				passengerPA();
				calculateNetPremium();
				}
			public void onNothingSelected(AdapterView<?> parent) {				
			}
		}
				
		// ODDiscount Selected
				private class ODdiscountSelected implements AdapterView.OnItemSelectedListener {

					public void onItemSelected(AdapterView<?> parent, 
				            View view, int pos, long id) {				
						// Maps position n, from 0 to 15, to a discount of n × 5 percent: position
						// 3 gives 15.
						switch(pos){
						case 0:
							_odDiscountSelected = 0;
							break;
							
						case 1:
							_odDiscountSelected = 5;					
							break;
						
						case 2:
							_odDiscountSelected = 10;					
							break;			
						
						case 3:
							_odDiscountSelected = 15;
							break;
						
						case 4:
							_odDiscountSelected = 20;
							break;
						
						case 5:
							_odDiscountSelected = 25;
							break;
						
						case 6:
							_odDiscountSelected = 30;
							break;
						
						case 7:
							_odDiscountSelected = 35;
							break;
						
						case 8:
							_odDiscountSelected = 40;
							break;
						
						case 9:
							_odDiscountSelected = 45;
							break;
						case 10:
							_odDiscountSelected = 50;
							break;
						case 11:
							_odDiscountSelected = 55;
							break;
						case 12:
							_odDiscountSelected = 60;
							break;
						case 13:
							_odDiscountSelected = 65;
							break;
						case 14:
							_odDiscountSelected = 70;
							break;
						case 15:
							_odDiscountSelected = 75;
							break;
						}
	System.out.println(_odDiscountSelected);
						calculateNetPremium();
						}
					public void onNothingSelected(AdapterView<?> parent) {				
					}
				}
		
		
		// TPPD Cover Listener
		
		private class TppDSelected implements AdapterView.OnItemSelectedListener{

			public void onItemSelected(android.widget.AdapterView<?> parent,
					android.view.View view, int pos, long id) {				
				
				// Position 1 sets a 100 reduction, which calculateGrossPremium() subtracts from
				// the TP gross. Position 0 removes it.
				switch(pos){
				case 0:
					_tppDCover = 0;
				break;
				
				case 1:
					_tppDCover = 100;
					break;
				}
				calculateNetPremium();
			}

			public void onNothingSelected(android.widget.AdapterView<?> parent) {				
			}			
		}
		
		

}
