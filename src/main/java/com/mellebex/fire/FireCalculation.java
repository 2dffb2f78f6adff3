/*
 * Prices a fire insurance policy on screen as the user types, using the rates passed in the
 * fragment arguments. onCreate stores the class type and rates. onCreateView shows the rows that
 * class type needs and hooks every input, radio group and spinner so that each change writes one
 * field and then calls calNetPremium. That method posts a short-delay task that rebuilds every
 * premium from the shared fields: calnetSumInsured fixes the net rates, the total sum insured and
 * the per-item premiums, addonCover reuses them, and service tax is then added and the net total
 * shown. The summary button hands the last computed figures to a dialog.
 */
package com.mellebex.fire;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.mellebex.database.DataModel;
import com.mellebex.database.TariffDatabaseHandler;
import com.mellebex.java.NetPremium;
import com.mellebex.motorpremiumcalculator.R;

public class FireCalculation extends SherlockFragment implements NetPremium {

	/**
	 * Service tax as a percentage of the gross premium, so 1000 of gross premium adds 123.6 of
	 * tax.
	 */
	private final double SERVICETAX = 12.36;

	DataModel appState; // Getting Application instance
	
	TariffDatabaseHandler tdh;
	
	// declaration
	EditText et_tariff_discount;
	EditText et_buildingRate;
	EditText et_contentRate;
	EditText et_riskRate_code;

	EditText et_building;
	EditText et_plantandmac;
	EditText et_furniture;
	EditText et_ofcEquip;
	EditText et_stock;
	EditText et_other;

	EditText et_netbuidingRate;
	EditText et_netcontentRate;

	EditText et_architect;
	EditText et_removalDebris;
	EditText et_forestFire;
	EditText et_spontaneousCombustion;
	EditText et_spoilageMaterial_stock;
	EditText et_spoilageMaterial_ma;
	EditText et_leakageCover_Own;
	EditText et_leakageCover_Outside;
	EditText et_leakageANDContCover_Own;
	EditText et_leakageANDContCover_Outside;
	EditText et_omission_percentage;
	EditText et_omission_Suminsured;
	EditText et_lossOfRent;
	EditText et_additionalExp;
	EditText et_startupExp;
	EditText et_totalSumInsured;
	EditText et_premium;
	
	TextView tv_sum_insured_other;
	
	// headers
	EditText header_Fire_et_Customer_Name;
	EditText header_Fire_et_Company_Name;

	
	RadioGroup rg_stfi;
	RadioGroup rg_rsmd;
	RadioGroup rg_earthquake;
	RadioGroup rg_terrorism;
	// Spinners
	Spinner spnr_deteriorationStock;
	Spinner spnr_spontaneousCombustion;
	Spinner spnr_earthQuake;
	Spinner spnr_earthQuake_another;
	// Radio Buttons
	RadioGroup rg_impactDamage;
	RadioGroup rg_temp_Removal_Stock;
	
	// Buttons
	ImageView btn_summary;

	// Premiums

		// module 2
	// factor into gross premium
	double _tariffDiscount = 0.0;
	// building rates
	double _basicRate = 0.0;
	/**
	 * Net rate for every class other than Section3. It is set only in the else branch of
	 * calnetSumInsured and is the base rate for most add-on covers in addonCover.
	 */
	double _netbasicRate = 0.0;
	double _architect = 0.0;
	double _removalDebris = 0.0;
	double _deteriorationStock = 0.0;
	double _forestFire = 0.0;
	/**
	 * Sum insured for impact damage. The radio group copies totalSumInsured into it at the moment
	 * the yes option is checked, so later edits to the sums leave it unchanged until the option is
	 * checked again.
	 */
	double _impactDamage = 0.0;
	double _spontaneousCombustion = 0.0;
	double _ommissiontoInsurepercentage = 0.0;//  Ommission to insure Persentage
	/**
	 * Sum insured derived from the omission percentage, which the watcher also writes to
	 * et_omission_Suminsured for display.
	 */
	double _ommissiontoInsure = 0.0;
	double _earthQuake = 0.0;
	double _spoilageMaterialMA = 0.0;
	double _spoilageMaterialStock = 0.0;
	double _leakageCover = 0.0;
	/**
	 * Copy of the stock sum taken when the temporary removal option is set to yes, priced in
	 * addonCover at 10% of the net basic rate.
	 */
	double _tempRemovalStock = 0.0;
	double _lossOfRent = 0.0;
	double _additionalExp = 0.0;
	double _startupExp = 0.0;
	// Module 1
	double _building = 0.0;
	double _plantandmac = 0.0;
	double _furniture = 0.0;
	double _ofcEquip = 0.0;
	double _stock = 0.0;
	double _other = 0.0;
	double _netBuildingPre = 0.0;
	double _netPlantandmacPre = 0.0;
	double _netFurniturePre = 0.0;
	double _netOfcEquipPre = 0.0;
	double _netStockPre = 0.0;
	double _netOtherPre = 0.0;

	// factor into net basic rate

	double _lessstfiRate = 0.0;
	/**
	 * Loading added back onto the net rate when STFI is declined. It starts from the application
	 * value, and the STFI radio group switches it between that value and 0.
	 */
	double _addstfiRate = 0.0;
	/**
	 * RSMD deduction actually applied to the rates. It stays 0 until the RSMD yes option copies
	 * _rsmdRateLess into it.
	 */
	double _rsmdRate = 0.0;
	/**
	 * RSMD deduction read from the arguments and held so the radio group can switch _rsmdRate back
	 * to it.
	 */
	double _rsmdRateLess = 0.0;
	/**
	 * Per-mille rate for deterioration of stock. It is chosen by spinner position and derived from
	 * _netbasicRate as it stands when the item is selected.
	 */
	double _dete_of_stock_rate = 0.0;
	/**
	 * Sum of the six module 1 sums insured, recomputed on each recalculation. It caps removal of
	 * debris, feeds impact damage, and is the base for the earthquake add-on premium.
	 */
	double totalSumInsured = 0.0;
	/**
	 * Starts at 0.25 to match position 0 of the spontaneous combustion spinner.
	 */
	double _spont_comb_rate = 0.25;

	// Building and Content Rates

	double _buildingRate = 0.0;
	double _contentRate = 0.0;

	/**
	 * Results of the delayed recalculation, read later by showEditDialog.
	 */
	double _netPremium = 0.0;
	double _grossPremium = 0.0;
	double _serviceTax = 0.0;
	/**
	 * Total of all add-on premiums from addonCover, sent to the summary dialog.
	 */
	double _addOnCoverPre = 0.0;
	/**
	 * Sum of the six per-item premiums from calnetSumInsured, before add-ons and tax.
	 */
	double _sumInsuredCover = 0.0;

	double _netbuildingRate = 0.0;
	double _netcontentRate = 0.0;
	/**
	 * Earthquake loading written from two places. For Section3, onCreateView sets it to 0.05 for
	 * the building net rate, and either earthquake spinner overwrites it with its chosen per-mille
	 * rate.
	 */
	double _earthQuakeRate = 0.00;
	/**
	 * Earthquake loading added to the Section3 content rate only; the earthquake radio group sets
	 * it to 0.05 or 0.
	 */
	double _EarthQuakeRate_three = 0.0;
	/**
	 * Terrorism loading added into every net rate. It stays 0 until the terrorism yes option
	 * copies the application rate in.
	 */
	double _terrorismRate = 0.0;
	boolean stfi = false;
	boolean rsmd = false;

	// PREMIUMS

	double _buildingPre = 0.0;
	double _earthQuakePre = 0.0;
	double _plantandmacPre = 0.0;
	double _furniturePre = 0.0;
	double _officeEquipPre = 0.0;
	double _otherPre = 0.0;
	double _stockPre = 0.0;
	// AddOn Covers
	double _architectPre = 0.0;
	double _removalDebrisPre = 0.0;
	double _deteriorationStockPre = 0.0;
	double _forestFirePre = 0.0;
	double _impactDamagePre = 0.0;
	double _spontCombPre = 0.0;
	double _omissonInsurePre = 0.0;
	double _spoilageCoverStockPre = 0.0;
	double _spoilageCoverMAPre = 0.0;
	double _lekageCoverPre = 0.0;
	double _tempRemovalPre = 0.0;
	double _lossRentPre = 0.0;
	double _addExpPre= 0.0;
	double _startupExpPre= 0.0;
	// Leakage cover sums insured
	double _leakageOnlyOwn = 0.0;
	double _leakageOnlyOutside = 0.0;
	double _leakageAndContOwn = 0.0;
	double _leakageAndContOther = 0.0;
	
	// Premiums
	
	double _leakageOnlyOwnPre = 0.0;
	double _leakageOnlyOutsidePre = 0.0;
	double _leakageAndContOwnPre = 0.0;
	double _leakageAndContOtherPre =0.0;

	
	//Header Classification Code
	String _classType = "";

	// Rates
	String _rateCode = null;
	/**
	 * Shown with the rate code as "risk/rate" in et_riskRate_code.
	 */
	String _riskCode = null;

	/**
	 * Header text copied from the two header fields when the summary button is clicked, then
	 * passed on to the dialog.
	 */
	String header_fire_customername = null;
	String header_fire_company_name = null;
	/**
	 * Reads the arguments and starts a first recalculation. The STFI and RSMD deductions arrive as
	 * strings and are parsed here. If one does not parse, the exception skips every assignment
	 * after it, so those fields keep their defaults.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle extras = getArguments();
		// The application object is cast to DataModel; it supplies the STFI add-back and terrorism
		// rates used below and in the listeners.
		appState = ((DataModel) getActivity().getApplicationContext());
		//Collecting intent values to the current class
		try {
			 _classType =extras.getString("classType");
			 _buildingRate = extras.getDouble("buildingRate");
			 _contentRate = extras.getDouble("contentRate");
			 _basicRate = extras.getDouble("basicRate");
			 _lessstfiRate =Double.parseDouble(extras.getString("stfi"));
			_rsmdRateLess=Double.parseDouble(extras.getString("rsmd"));
		 	 _riskCode = extras.getString("riskCode");
			 _rateCode = extras.getString("rateCode");
			 // This starting value matches the STFI "no" choice, because the yes option sets the
			 // add-back to 0.
			 _addstfiRate = appState.getStfiAddRate();
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		// Only posts a delayed run. The run writes to views assigned in onCreateView, so those
		// must be set by the time it executes.
		calNetPremium();

		Log.d("Description class type", _classType);
		Log.d("Building rate", String.format("%10.3f", _basicRate));
		Log.d("Building rate", String.format("%10.3f", _buildingRate));
		Log.d("Content rate", String.format("%10.3f", _contentRate));

	}
	
		/**
		 * Inflates the layout, fits the visible rows to the class type, then wires every input.
		 * Each watcher or listener follows one pattern: store the parsed value in a field, then
		 * call calNetPremium so the premium text reflects the new input.
		 */
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Reference to the relative layout
			View v = inflater.inflate(R.layout.fire_suminsured, container, false);
	
			et_buildingRate = (EditText) v.findViewById(R.id.et_basic_building_rate);
			et_contentRate = (EditText) v.findViewById(R.id.et_basic_content_rate);
			
			et_riskRate_code = (EditText) v.findViewById(R.id.et_sum_insured_risk_ratecode);
			tv_sum_insured_other = (TextView)v.findViewById(R.id.tv_sum_insured_othres);
			
			et_riskRate_code.setText(_riskCode + "/" + _rateCode);
			
			
			
			TableRow tr_earthQuake  = (TableRow)v.findViewById(R.id.tr_earthQuake_cover_addon);
			LinearLayout ll_add_Cover = (LinearLayout)v.findViewById(R.id.ll_include_add_on_cover_fire);
					
			TextView tv_erstwhile_building = (TextView)v.findViewById(R.id.tv_erstwhile_building_rate);
			LinearLayout ll_conetentRate = (LinearLayout)v.findViewById(R.id.ll_erstwhile_content_rate);
			
			
			// Displaying Fields according to the class type
			
			TableRow tr_plantMac = (TableRow)v.findViewById(R.id.tr_plant_and_machinary);
			TableRow tr_office_eq = (TableRow)v.findViewById(R.id.tr_office_equipment);
			TableRow tr_building = (TableRow)v.findViewById(R.id.tr_si_building);
			TableRow tr_furniture = (TableRow)v.findViewById(R.id.tr_furniture_fix_fit);
			TableRow tr_stock = (TableRow)v.findViewById(R.id.tr_stock);
		
			// Section 3
			if(_classType.equalsIgnoreCase("Section3")){
				//Building Rate will be Visible
				_earthQuakeRate=0.05;
				// Section3 keeps the separate building and content rates visible; the 0.05 set
				// just above is the earthquake loading for the building net rate. %10.3f pads the
				// value, so 1.5 shows as "     1.500".
				et_buildingRate.setText(String.format("%10.3f",_buildingRate));
				et_contentRate.setText(String.format("%10.3f",_contentRate));
			}
			// Section4
			else if(_classType.equalsIgnoreCase("Section4")){
				// Section4 prices on one basic rate, so the content rate and earthquake rows are
				// hidden and the plant, office equipment and add-on cover rows are shown.
				et_buildingRate.setText(String.format("%10.3f",_basicRate));
				tr_earthQuake.setVisibility(View.GONE);
				tr_plantMac.setVisibility(View.VISIBLE);
				ll_add_Cover.setVisibility(View.VISIBLE);
				ll_conetentRate.setVisibility(View.GONE);
				tr_office_eq.setVisibility(View.VISIBLE);
				tv_erstwhile_building.setText("Erstwhile Basic Rate");
			// Section 5 and 6
			}else if(_classType.equalsIgnoreCase("Section5")||_classType.equalsIgnoreCase("Section6")){
				// Sections 5 and 6 also price on one basic rate. The building, stock and furniture
				// rows are hidden, the other row is relabelled as the sum insured, and the second
				// earthquake row is shown.
				et_buildingRate.setText(String.format("%10.3f",_basicRate));
				tv_sum_insured_other.setText("Sum Insured");
				tr_earthQuake.setVisibility(View.GONE);
				ll_conetentRate.setVisibility(View.GONE);
				tr_building.setVisibility(View.GONE);
				tr_stock.setVisibility(View.GONE);
				TableRow tableRowEarthquake_another =(TableRow)v.findViewById(R.id.tableRowEarthquake_another);
				tableRowEarthquake_another.setVisibility(View.VISIBLE);
				tr_furniture.setVisibility(View.GONE);
				tv_erstwhile_building.setText("Erstwhile Basic Rate");
			}
			
			et_totalSumInsured = (EditText) v
					.findViewById(R.id.et_sum_insured_total);

			et_netbuidingRate = (EditText) v
					.findViewById(R.id.et_net_building_rate);
			et_netcontentRate = (EditText) v
					.findViewById(R.id.et_net_content_rate);
			et_premium = (EditText) v.findViewById(R.id.et_premiumvalue);
			
			header_Fire_et_Customer_Name =(EditText) v.findViewById(R.id.header_fire_et_customer_name);
			header_Fire_et_Company_Name = (EditText) v.findViewById(R.id.header_fire_et_company_name);
			
			// summary
			btn_summary = (ImageView) v.findViewById(R.id.iv_summary);
			// Reads the header names at click time, so the dialog gets what is typed then and not
			// what was there when the view was created.
			btn_summary.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					header_fire_customername = header_Fire_et_Customer_Name.getText().toString();
					header_fire_company_name = header_Fire_et_Company_Name.getText().toString();
					showEditDialog();
				}
			});
			
			// Touch and listeners
			et_tariff_discount = (EditText) v
					.findViewById(R.id.et_sum_insured_tariff_discount);

			// Some watchers make a field non-focusable after resetting it. Touching the field
			// makes it focusable again, and returning false lets the touch carry on to the normal
			// EditText handling.
			et_tariff_discount.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_tariff_discount.setFocusableInTouchMode(true);
					return false;
				}
			});

			// Parses the discount on every keystroke. An entry longer than five characters or
			// above 99.99 resets the discount to 0: "100" parses to 100, is over 99.99, and the
			// text becomes "0". An empty field means no discount.
			et_tariff_discount.addTextChangedListener(new TextWatcher() {
				@SuppressLint("NewApi")
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
					try {
						String tempDiscount = et_tariff_discount.getText()
								.toString();
						if (tempDiscount.length() >= 1) {
							_tariffDiscount = Double.parseDouble(tempDiscount);
							if (tempDiscount.length() > 5 || _tariffDiscount > 99.99) {
								et_tariff_discount.setFocusable(false);
								_tariffDiscount = 0;
								// Setting "0" fires this watcher again; "0" parses to 0 and passes
								// both checks, so the reset ends there.
								et_tariff_discount.setText("0");
								et_tariff_discount.setNextFocusDownId(R.id.et_sum_insured_building);

							}
						} else {
							_tariffDiscount = 0;
						}
					} catch (Exception ex) {
						// A parse failure leaves _tariffDiscount at its last value, and the
						// recalculation below still runs.
						ex.printStackTrace();
					} 
					calNetPremium();

				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				public void afterTextChanged(Editable s) {

				}
			});

		//	Validations 
			//	RS and STFI
			rg_stfi = (RadioGroup) v.findViewById(R.id.rg_stfi);
			rg_rsmd = (RadioGroup) v.findViewById(R.id.rg_rsmd);
			rg_earthquake = (RadioGroup) v.findViewById(R.id.rg_EarthQuake);
			rg_terrorism = (RadioGroup) v.findViewById(R.id.rg_terrorism);

			// Choosing STFI removes its add-back loading; declining restores the rate from the
			// application state.
			rg_stfi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.rb_stfi_yes:
						_addstfiRate = 0;
						break;
					case R.id.rb_stfi_no:
						_addstfiRate =appState.getStfiAddRate();
						break;
					}
					calNetPremium();
				}
			});

			// RSMD yes applies the deduction passed in the arguments, and no removes it. Either
			// way every net rate is rebuilt.
			rg_rsmd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.rb_rsmd_yes:
						_rsmdRate =_rsmdRateLess;
						break;
					case R.id.rb_rsmd_no:
						_rsmdRate = 0;
						break;
					}
					calNetPremium();
				}
			});

			// Only the Section3 content rate reads this loading; other classes price earthquake
			// through the spinners instead.
			rg_earthquake.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.rb_EarthQuake_yes:
						_EarthQuakeRate_three = 0.05;
						break;
					case R.id.rb_EarthQuake_no:
						_EarthQuakeRate_three = 0;
						break;
					}
					calNetPremium();
				}
			});
			
			rg_terrorism.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					switch (checkedId) {
					case R.id.rb_terrorism_yes:
						// Read from the application state each time yes is chosen.
						_terrorismRate = appState.getTerrorismRate();
						System.out.println("_terrorismRate"+_terrorismRate);
						break;
					case R.id.rb_terrorism_no:
						_terrorismRate = 0;
						break;
					}
					calNetPremium();
					
				}
			});
			

			// Module 1

			et_building = (EditText) v.findViewById(R.id.et_sum_insured_building);
			et_plantandmac = (EditText) v
					.findViewById(R.id.et_sum_insured_plant_mach);
			et_furniture = (EditText) v.findViewById(R.id.et_sum_insured_furniture);
			et_ofcEquip = (EditText) v
					.findViewById(R.id.et_sum_insured_office_equip);
			et_stock = (EditText) v.findViewById(R.id.et_sum_insured_stock);
			et_other = (EditText) v.findViewById(R.id.et_sum_insured_othres);

			et_building.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_building.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_plantandmac.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_plantandmac.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_ofcEquip.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_ofcEquip.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_furniture.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_furniture.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_stock.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_stock.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_other.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_other.setFocusableInTouchMode(true);
					return false;
				}
			});

			// Module 1 watchers work in afterTextChanged. Empty text means 0; otherwise the text
			// is parsed into the matching sum-insured field and the whole premium is recomputed.
			et_building.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_building.getText().toString();
					if (tempData.length() >= 1) {
						_building = Double.parseDouble(tempData);
					} else {
						_building = 0;
					}
					calNetPremium();
				}
			});
			et_plantandmac.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_plantandmac.getText().toString();
					if (tempData.length() >= 1) {
						_plantandmac = Double.parseDouble(tempData);
					} else {
						_plantandmac = 0;
					}
					calNetPremium();
				}
			});
			et_furniture.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_furniture.getText().toString();
					if (tempData.length() >= 1) {
						_furniture = Double.parseDouble(tempData);
					} else {
						_furniture = 0;
					}
					calNetPremium();
				}
			});
			et_ofcEquip.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_ofcEquip.getText().toString();
					if (tempData.length() >= 1) {
						_ofcEquip = Double.parseDouble(tempData);
					} else {
						_ofcEquip = 0;
					}
					calNetPremium();
				}
			});

			et_stock.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_stock.getText().toString();
					if (tempData.length() >= 1) {
						_stock = Double.parseDouble(tempData);
					} else {
						_stock = 0;
					}
					calNetPremium();
				}
			});
			
			et_other.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_other.getText().toString();
					if (tempData.length() >= 1) {
						_other = Double.parseDouble(tempData);
					} else {
						_other = 0;
					}
					calNetPremium();
				}
			});

			// Module - 2
			et_architect = (EditText) v.findViewById(R.id.et_architects);
			et_removalDebris = (EditText) v
					.findViewById(R.id.et_removal_of_debris);
			et_forestFire = (EditText) v.findViewById(R.id.et_forest_fire);
			rg_impactDamage = (RadioGroup) v.findViewById(R.id.rg_impactDamage);
			et_spontaneousCombustion = (EditText) v
					.findViewById(R.id.et_spontaneous_combustion);
			et_spoilageMaterial_stock = (EditText) v
					.findViewById(R.id.et_spoilage_material_damage_cover);
			et_spoilageMaterial_ma = (EditText) v
					.findViewById(R.id.et_spoilage_material_damage_cover_ma);
			et_leakageCover_Own = (EditText) v
					.findViewById(R.id.et_leakage_only_own_pre);
			et_leakageCover_Outside = (EditText) v
					.findViewById(R.id.et_leakage_only_elsewhere);
			et_leakageANDContCover_Own = (EditText) v
					.findViewById(R.id.et_leakge_and_conta_own_premises);
			et_leakageANDContCover_Outside = (EditText) v
					.findViewById(R.id.et_leakge_and_conta_elsewhere);
			et_omission_percentage = (EditText) v
					.findViewById(R.id.et_omission_to_insure_persentage);
			et_omission_Suminsured = (EditText) v
					.findViewById(R.id.et_omission_to_insure_additions);
			rg_temp_Removal_Stock = (RadioGroup) v
					.findViewById(R.id.rg_temporary_removal_of_stock);
			et_lossOfRent = (EditText) v
					.findViewById(R.id.et_loss_of_rent_clause);
			et_additionalExp = (EditText) v
					.findViewById(R.id.et_insurance_of_additional_expenses_of_rent);
			et_startupExp = (EditText) v.findViewById(R.id.et_start_up_expenses);

			// Impact damage and temporary removal are yes/no options whose sum insured is copied
			// from other fields rather than typed.
			rg_impactDamage
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {
							switch (checkedId) {
							case R.id.rb_impactDamage_yes:
								_impactDamage = totalSumInsured;
								break;
							case R.id.rb_impactDamage_no:
								_impactDamage = 0;
								break;
							}
							calNetPremium();
						}
					});

			rg_temp_Removal_Stock
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {
							switch (checkedId) {
							case R.id.rb_temporary_removal_of_stock_yes:
								// Uses the stock sum as it is at selection time.
								_tempRemovalStock = _stock;
								break;
							case R.id.rb_temporary_removal_of_stock_no:
								_tempRemovalStock = 0;
								break;
							}
							calNetPremium();
						}
					});

			et_architect.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_architect.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_removalDebris.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_removalDebris.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_forestFire.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_forestFire.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_spontaneousCombustion
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							et_spontaneousCombustion.setFocusableInTouchMode(true);
							return false;
						}
					});
			et_omission_percentage
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							et_omission_percentage.setFocusableInTouchMode(true);
							return false;
						}
					});
			et_spoilageMaterial_stock
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							et_spoilageMaterial_stock.setFocusableInTouchMode(true);
							return false;
						}
					});
			et_spoilageMaterial_ma
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							et_spoilageMaterial_ma.setFocusableInTouchMode(true);
							return false;
						}
					});
			et_leakageCover_Own
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							et_leakageCover_Own.setFocusableInTouchMode(true);
							return false;
						}
					});
			et_leakageCover_Outside
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							et_leakageCover_Outside.setFocusableInTouchMode(true);
							return false;
						}
					});
			et_leakageANDContCover_Own
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							et_leakageANDContCover_Own.setFocusableInTouchMode(true);
							return false;
						}
					});
			et_leakageANDContCover_Outside
					.setOnTouchListener(new View.OnTouchListener() {
						public boolean onTouch(View view, MotionEvent event) {
							et_leakageANDContCover_Outside
									.setFocusableInTouchMode(true);
							return false;
						}
					});
			et_lossOfRent.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_lossOfRent.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_additionalExp.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_additionalExp.setFocusableInTouchMode(true);
					return false;
				}
			});
			et_startupExp.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					et_startupExp.setFocusableInTouchMode(true);
					return false;
				}
			});

			// Add-on sums insured follow the same parse-or-zero pattern as module 1. Removal of
			// debris and the omission percentage also have caps.
			et_architect.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_architect.getText().toString();
					if (tempData.length() >= 1) {
						_architect = Double.parseDouble(tempData);
					} else {
						_architect = 0;
					}
					calNetPremium();
				}
			});

			// Caps debris removal at 10% of totalSumInsured. With a total of 200000 the cap is
			// 20000, so typing 25000 replaces the text with "20000.00". That setText fires this
			// watcher again, the capped value now passes the check, and it settles.
			et_removalDebris
					.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
						}

						@Override
						public void beforeTextChanged(CharSequence s,
								int start, int count, int after) {
						}

						@Override
						public void afterTextChanged(Editable s) {
							String tempData = et_removalDebris.getText()
									.toString();
							if (tempData.length() >= 1) {
								double tempRemov = 0;
								// A failed parse leaves tempRemov at 0, which is stored as 0
								// whenever the cap is not negative.
								try {
									tempRemov = Double
											.parseDouble(tempData);
								} catch (NumberFormatException nfe) {
									nfe.printStackTrace();
								}
								// Removal of debris is capped at 10% of the total sum insured
								if (tempRemov <= (totalSumInsured * 10) / 100) {
									_removalDebris = tempRemov;
								} else {
									_removalDebris = (totalSumInsured * 10) / 100;
									// %10.2f pads with leading spaces, and trim removes them
									// before the text is shown.
									et_removalDebris.setText(String
											.format("%10.2f", _removalDebris)
											.trim());
								}

							} else {
								_removalDebris = 0;
							}
							calNetPremium();

						}
					});

			et_forestFire.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}

				@Override
				public void afterTextChanged(Editable s)
				{
					String tempData = et_forestFire.getText().toString();
					if (tempData.length() >= 1)
					{
						_forestFire = Double.parseDouble(tempData);
					} else {
						_forestFire = 0;
					}
					calNetPremium();
				}
			});

			et_spontaneousCombustion.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_spontaneousCombustion.getText().toString();
					if (tempData.length() >= 1) {
						_spontaneousCombustion = Double.parseDouble(tempData);
					} else {
						_spontaneousCombustion = 0;
					}
					calNetPremium();
				}
			});

			et_omission_percentage.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_omission_percentage.getText().toString();
					// A lone decimal point is no number yet and counts as no percentage.
					if (tempData.length() >= 1 && !tempData.equals(".")) {
						_ommissiontoInsurepercentage = Double.parseDouble(tempData);
						// Percentages up to 5 take that share of building, plant, other, furniture
						// and office equipment, leaving out stock: building 100000 and plant 50000
						// at 2% give 3000.
						if (_ommissiontoInsurepercentage <= 5){
							_ommissiontoInsure = ((_building + _plantandmac+
									_other + _furniture + _ofcEquip) * _ommissiontoInsurepercentage) / 100;
						}else{
							// Above 5, the field is reset to "0" and made non-focusable until
							// touched, and with the percentage at 0 this branch yields 0. The
							// reset text re-enters the watcher and takes the first branch at 0%.
							et_omission_percentage.setFocusable(false);
							et_omission_percentage.setText("0");
							_ommissiontoInsurepercentage = 0;
							_ommissiontoInsure = ((_building + _plantandmac+
									_other + _furniture) * _ommissiontoInsurepercentage) / 100;
						}
					} else {
						_ommissiontoInsure = 0;
					}
					// Shown padded to ten characters with two decimals.
					et_omission_Suminsured.setText(String.format("%10.2f", _ommissiontoInsure));
					calNetPremium();

				}
			});

			et_spoilageMaterial_stock.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_spoilageMaterial_stock.getText()
							.toString();
					if (tempData.length() >= 1) {
						_spoilageMaterialStock = Double.parseDouble(tempData);
					} else {
						_spoilageMaterialStock = 0;
					}
					calNetPremium();

				}
			});

			et_spoilageMaterial_ma.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_spoilageMaterial_ma.getText()
							.toString();
					if (tempData.length() >= 1) {
						_spoilageMaterialMA = Double.parseDouble(tempData);
					} else {
						_spoilageMaterialMA = 0;
					}
					calNetPremium();
				}
			});

			// Leakage sums are priced in addonCover at fixed per-mille rates.
			et_leakageCover_Own.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_leakageCover_Own.getText()
							.toString();
					if (tempData.length() >= 1) {
						_leakageOnlyOwn = Double.parseDouble(tempData);
					} else {
						_leakageOnlyOwn = 0;
					}
					calNetPremium();
				}
			});
			
			
			et_leakageCover_Outside.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_leakageCover_Outside.getText().toString();
					if (tempData.length() >= 1) {
						_leakageOnlyOutside = Double.parseDouble(tempData);
					} else {
						_leakageOnlyOutside = 0;
					}
					calNetPremium();
				}
			});
			
			et_leakageANDContCover_Own.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_leakageANDContCover_Own.getText().toString();
					if (tempData.length() >= 1) {
						_leakageAndContOwn = Double.parseDouble(tempData);
					} else {
						_leakageAndContOwn = 0;
					}
					calNetPremium();
				}
			});
			
			et_leakageANDContCover_Outside.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_leakageANDContCover_Outside.getText().toString();
					if (tempData.length() >= 1) {
						_leakageAndContOther = Double.parseDouble(tempData);
					} else {
						_leakageAndContOther = 0;
					}
					calNetPremium();
				}
			});
			
			    
			
			et_lossOfRent.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_lossOfRent.getText().toString();
					if (tempData.length() >= 1) {
						_lossOfRent = Double.parseDouble(tempData);
					} else {
						_lossOfRent = 0;
					}
					calNetPremium();
				}
			});

			et_additionalExp.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_additionalExp.getText().toString();
					if (tempData.length() >= 1) {
						_additionalExp = Double.parseDouble(tempData);
					} else {
						_additionalExp = 0;
					}
					calNetPremium();
				}
			});
			
			et_startupExp.addTextChangedListener(new TextWatcher() {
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
					String tempData = et_startupExp.getText().toString();
					if (tempData.length() >= 1) {
						_startupExp = Double.parseDouble(tempData);
					} else {
						_startupExp = 0;
					}
					calNetPremium();
				}
			});
			
			
			// spinners

			spnr_deteriorationStock = (Spinner) v
					.findViewById(R.id.spinner_deterioration_of_stock);
			// Both earthquake spinners share one list and one listener class, so whichever was
			// changed last sets _earthQuakeRate.
			spnr_earthQuake = (Spinner) v.findViewById(R.id.spinner_earthquake);
			spnr_earthQuake_another = (Spinner) v.findViewById(R.id.spinner_earthquake_another);
			spnr_spontaneousCombustion = (Spinner) v
					.findViewById(R.id.spinner_spontaneous_combustion);

			// Spinner lists come from array resources; the listener classes below map their
			// positions to rates.
			ArrayAdapter<CharSequence> deterioration_adapter = ArrayAdapter
					.createFromResource(getActivity(),
							R.array.deterioration_of_stock,
							android.R.layout.simple_spinner_item);
			deterioration_adapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnr_deteriorationStock.setAdapter(deterioration_adapter);
			spnr_deteriorationStock.setOnItemSelectedListener(new DeteriorationStockSel());

			ArrayAdapter<CharSequence> spont_combustion = ArrayAdapter
					.createFromResource(getActivity(),
							R.array.spontaneous_combustion,
							android.R.layout.simple_spinner_item);
			spont_combustion
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnr_spontaneousCombustion.setAdapter(spont_combustion);
			spnr_spontaneousCombustion
					.setOnItemSelectedListener(new SpontaneousCombSel());

			ArrayAdapter<CharSequence> earthquake_ad = ArrayAdapter
					.createFromResource(getActivity(), R.array.earth_quake,
							android.R.layout.simple_spinner_item);
			earthquake_ad
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnr_earthQuake.setAdapter(earthquake_ad);

			spnr_earthQuake.setOnItemSelectedListener(new EarthQuakeSel());
			ArrayAdapter<CharSequence> earthquake_ad_another = ArrayAdapter
					.createFromResource(getActivity(), R.array.earth_quake,
							android.R.layout.simple_spinner_item);
			earthquake_ad_another
			.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnr_earthQuake_another.setAdapter(earthquake_ad_another);

			spnr_earthQuake_another.setOnItemSelectedListener(new EarthQuakeSel());

			return v;
		}
	
	// End of onCreateview

	public double calnetTariffDiscount()
	{
		// Discount amount on the policy rate, in per-mille rate units. Basic 1.5, STFI 0.2, RSMD
		// 0.1 and a 10% discount give (1.5 − 0.3) × 10 / 100 = 0.12.
		return (_basicRate - (_lessstfiRate + _rsmdRate)) * _tariffDiscount / 100;
	}

	@Override
	public double calNetBasicRate()
	{
        // Continuing that example: 1.5 − 0.3 − 0.12, plus an STFI add-back of 0.2, gives 1.28.
        Double netBasic = _basicRate - (_lessstfiRate + _rsmdRate)
                - calnetTariffDiscount()+_addstfiRate;
		return netBasic;
	}

	@Override
	public double calPolicyRate(double _basicRate, double _stfi, double rsmd)
	{
		Log.d("_basicRate", String.format("%10.3f", _basicRate));
		Log.d("_stfi", String.format("%10.3f", _stfi));
		Log.d("rsmd", String.format("%10.3f", rsmd));

		// Basic rate less the STFI and RSMD deductions: 1.0 − 0.2 − 0.1 = 0.7.
		return _basicRate - _stfi - rsmd;
	}

	@Override
	public double calNetRate(double _policyRate, double _tariffDiscount,
			double stfi, double earthQuake, double terrorism)
	{
		Log.d("_policyRate", String.format("%10.3f", _policyRate));
		Log.d("_tariffDiscount", String.format("%10.3f", _tariffDiscount));
		Log.d("stfi", String.format("%10.3f", stfi));
		Log.d("earthQuake", String.format("%10.3f", earthQuake));
		// Net rate is the policy rate minus its discount, plus the loadings. For 0.7 with a 10%
		// discount, no STFI add-back and 0.05 earthquake: 0.7 − 0.07 + 0 + 0.05 + 0 = 0.68.
		return _policyRate - _tariffDiscount + stfi + earthQuake+terrorism;
	}

	
	@Override
	public double CalculatePremium(double insuredValue, double basicRate) {
		// Rates are per thousand of sum insured: 500000 at 0.68 gives 340.
		return (insuredValue * basicRate) / 1000;
	}

	/**
	 * Queues the real work 10 milliseconds later on a Handler bound to the calling thread's
	 * looper, which the UI callbacks that call it have. Each call posts a new run, and each run
	 * recomputes everything from the current fields. The return value is always 0; the result
	 * lands in et_premium and the premium fields.
	 */
	@Override
	public double calNetPremium() {

		// Recalculates shortly after the current edit; the result is shown in et_premium
		final Handler handler = new Handler();
		handler.postDelayed(new Runnable()
		{
				
				@Override
				public void run()
				{
					// Gross premium is the per-item premiums plus the add-on premiums.
					_grossPremium =calGrossPremium();
					// 1000 of gross premium gives 123.6 of tax and 1123.6 net, shown as
					// "Rs.1123.60".
					_serviceTax = (_grossPremium * SERVICETAX) / 100;
		
					Log.d("calnetSumInsured",
							String.format("%10.3f", _grossPremium));
		
					_netPremium = _grossPremium + _serviceTax;
		
					// trim drops the leading spaces that %10.2f pads with.
					et_premium.setText("Rs."
							+ String.format("%10.2f", _netPremium).trim());
		
					
				}
			}, 10);
		
		return 0;
	}
	
	
	@Override
	public double calNetTariffDiscount(double _traiffRate,double _tariffDiscount)
	{
		// Discount amount as a percentage of the given rate: 0.7 at 10% gives 0.07.
		return (_traiffRate * _tariffDiscount) / 100;
	}

	public double calNetBuildingRate()
	{

		return 0;
	}

	/**
	 * Every add-on helper uses the same per-mille formula as CalculatePremium; only the rate
	 * passed in differs.
	 */
	private double calArchitectPre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calRemovalDebrisPre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calDeteriorationStockPre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calForestPre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calImapctDamagePre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calSpontaneousCombPre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calInsureAddPre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calEarthQuakePre(double totalSumInsured, double basicRate) {
		return (totalSumInsured * basicRate) / 1000;
	}

	private double calSpoilDamagePre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calTempRemovalPre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calLossRent(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calAddExp(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calStartExpPre(double sumInsured, double basicRate) {
		return (sumInsured * basicRate) / 1000;
	}

	private double calGrossPremium()
	{
		Log.d("calnetSumInsured",String.format("%10.3f", calnetSumInsured()));
		Log.d("addonCover",String.format("%10.3f", addonCover()));
		// calnetSumInsured runs before addonCover here and in the log line above. That order
		// matters because addonCover reads the _netbasicRate and totalSumInsured that
		// calnetSumInsured has just set.
		return calnetSumInsured() + addonCover();
	}

	private double calnetSumInsured()
	{
		Log.d("_building", String.format("%10.3f", _building));
		Log.d("_plantandmac", String.format("%10.3f", _plantandmac));
		Log.d("_furniture", String.format("%10.3f", _furniture));
		Log.d("_forestFire", String.format("%10.3f", _forestFire));
		Log.d("_stock", String.format("%10.3f", _stock));
		Log.d("_other", String.format("%10.3f", _other));
	
		//Calculating Net Rates
		// Section 3
		if(_classType.equalsIgnoreCase("Section3")){
		
			// Section3 builds separate building and content net rates from their own basic rates.
			// The building rate carries _earthQuakeRate and the content rate carries
			// _EarthQuakeRate_three.
			_netbuildingRate = calNetRate(calPolicyRate(_buildingRate,_lessstfiRate,_rsmdRate)
					,calNetTariffDiscount(calPolicyRate(_buildingRate,_lessstfiRate,_rsmdRate), _tariffDiscount)
					, _addstfiRate,_earthQuakeRate,_terrorismRate);
			_netcontentRate = calNetRate(calPolicyRate(_contentRate,_lessstfiRate,_rsmdRate)
					,calNetTariffDiscount(calPolicyRate(_contentRate,_lessstfiRate,_rsmdRate), _tariffDiscount)
					, _addstfiRate,_EarthQuakeRate_three,_terrorismRate);
		
		}else
			// Section 4, 5, 6
		{
			// Other classes have one net rate with no earthquake loading in it; earthquake is
			// priced as a separate add-on instead. Both the building and the content rate take
			// this value.
			_netbasicRate = calNetRate(calPolicyRate(_basicRate,_lessstfiRate,_rsmdRate)
					,calNetTariffDiscount(calPolicyRate(_basicRate,_lessstfiRate,_rsmdRate), _tariffDiscount)
					, _addstfiRate,0.0,_terrorismRate);
			
			_netbuildingRate = _netbasicRate;
			_netcontentRate = _netbasicRate;
		}
		
		Log.d("Building rate", String.format("%10.2f", _netbuildingRate));
		Log.d("Content rate", String.format("%10.2f", _netcontentRate));
		Log.d("_basicRate", String.format("%10.3f",  _basicRate));
		Log.d("_lessstfiRate", String.format("%10.3f",  _lessstfiRate));
		Log.d("_rsmdRate", String.format("%10.3f", _rsmdRate));
		Log.d("_addstfiRate", String.format("%10.3f", _addstfiRate));
		Log.d("_Terrorism", String.format("%10.3f", _terrorismRate));
		// These log lines use the building rate whatever the class.
		Log.d("_Tariff Discount", String.format("%10.3f",( calNetTariffDiscount(calPolicyRate(_buildingRate,_lessstfiRate,_rsmdRate), _tariffDiscount))));
		Log.d("_Policy Rate", String.format("%10.3f",( calPolicyRate(_buildingRate,_lessstfiRate,_rsmdRate))));
		Log.d(" Net Basic rate", String.format("%10.2f",_netbasicRate));
		// Calculating premiums
		_buildingPre = CalculatePremium(_building, _netbuildingRate);
		_plantandmacPre = CalculatePremium(_plantandmac, _netcontentRate);
		_furniturePre = CalculatePremium(_furniture, _netcontentRate);
		_officeEquipPre = CalculatePremium(_ofcEquip, _netcontentRate);
		_stockPre = CalculatePremium(_stock, _netcontentRate);
		_otherPre = CalculatePremium(_other, _netcontentRate);

		// Premiums Total...

		totalSumInsured = _building + _plantandmac + _furniture + _ofcEquip
				+ _stock + _other;

		// Set hint for Removal Debris
		et_removalDebris.setHint("Max:"
				+ String.format("%10.3f", (totalSumInsured * 10) / 100));

		// This total is also what the method returns to calGrossPremium.
		_sumInsuredCover = _buildingPre + _plantandmacPre + _furniturePre
				+ _officeEquipPre + _stockPre + _otherPre;


		// totalSumInsured is computed just above, after the per-item premiums, and shown here
		// alongside the debris cap hint.
		et_totalSumInsured.setText(String.format("%10.3f", totalSumInsured));

		// return net sum insured
		return _sumInsuredCover;
	}

	private double addonCover()
	{
		// Total Addon Cover
		_architectPre = calArchitectPre(_architect, _netbasicRate);
		// Debris removal, omission, loss of rent, additional and start-up expenses are priced at
		// the plain net basic rate. For Section3, where calnetSumInsured does not set it, that is
		// its initial 0.
		_removalDebrisPre = calRemovalDebrisPre(_removalDebris, _netbasicRate);
		// Deterioration of stock uses the whole stock sum at the rate picked on its spinner.
		_deteriorationStockPre = calDeteriorationStockPre(_stock,
				_dete_of_stock_rate);
		// Forest fire uses a fixed 5 per mille: 100000 gives 500.
		_forestFirePre = calForestPre(_forestFire, 5);
		// The impact damage rate is 5% of net basic: a net rate of 1.0 gives 0.05, so 1000000
		// costs 50.
		_impactDamagePre = calImapctDamagePre(_impactDamage, (_netbasicRate * 5)/100);
		// Spontaneous combustion uses the per-mille rate picked on its spinner.
		_spontCombPre = calSpontaneousCombPre(_spontaneousCombustion,_spont_comb_rate);
		_omissonInsurePre = calInsureAddPre(_ommissiontoInsure, _netbasicRate);
		// Earthquake cover applies to the whole total sum insured at _earthQuakeRate, which is the
		// value last set by either earthquake spinner. Section 3 carries its earthquake loading in
		// the building and content rates instead.
		_earthQuakePre = _classType.equalsIgnoreCase("Section3") ? 0
				: calEarthQuakePre(totalSumInsured, _earthQuakeRate);
		// Spoilage rates are multiples of the net basic rate, 5 times for stock and 2.5 times for
		// the other sum. At a net rate of 1.0, a stock sum of 100000 costs 500.
		_spoilageCoverStockPre = calSpoilDamagePre(_spoilageMaterialStock, (_netbasicRate * 5));
		_spoilageCoverMAPre = calSpoilDamagePre(_spoilageMaterialMA, (_netbasicRate * 2.5));
		// Temporary removal is priced at 10% of the net basic rate.
		_tempRemovalPre = calTempRemovalPre(_tempRemovalStock, (_netbasicRate * 10) / 100);
		_lossRentPre = calLossRent(_lossOfRent, _netbasicRate);
		_addExpPre = calAddExp(_additionalExp, _netbasicRate);
		_startupExpPre = calStartExpPre(_startupExp, _netbasicRate);

		//leakage calculation
		_leakageOnlyOwnPre = CalculatePremium(_leakageOnlyOwn, 5);
		_leakageOnlyOutsidePre = CalculatePremium(_leakageOnlyOutside, 6);
		_leakageAndContOwnPre = CalculatePremium(_leakageAndContOwn, 10);
		_leakageAndContOtherPre = CalculatePremium(_leakageAndContOther, 12);
		
		
		
		
		//	Addon cover
		
		_addOnCoverPre = _architectPre + _removalDebrisPre
				+ _deteriorationStockPre + _forestFirePre + _impactDamagePre
				+ _spontCombPre + _omissonInsurePre + _earthQuakePre
				+ _spoilageCoverStockPre + _spoilageCoverMAPre + _tempRemovalPre
				+ _lossRentPre + _addExpPre+_startupExpPre+_leakageOnlyOwnPre
				+_leakageOnlyOutsidePre+_leakageAndContOwnPre+_leakageAndContOtherPre;

		// Also stored in _addOnCoverPre for the summary dialog.
		return _addOnCoverPre;
	}

	/**
	 * Maps deterioration of stock positions to rates: 0 is none, 1 is a quarter of the net basic
	 * rate, 2 is the full net basic rate. The rate is fixed at selection time; with net 0.8,
	 * position 1 gives 0.2, and it does not follow later changes to the net rate until reselected.
	 */
	private class DeteriorationStockSel implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id)
		{
			switch (pos)
			{
			case 0:
				_dete_of_stock_rate = 0;
				break;
			case 1:
				_dete_of_stock_rate = (_netbasicRate * 25) / 100;
				break;
			case 2:
				_dete_of_stock_rate = _netbasicRate;
				break;
			}
			// Recalculates at once; setNextFocusDownId only changes keyboard focus order.
			calNetPremium();
			spnr_deteriorationStock.setNextFocusDownId(R.id.et_forest_fire);

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	/**
	 * The spontaneous combustion rate is per thousand. A new choice reprices at once.
	 */
	private class SpontaneousCombSel implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id)
		{
			// Positions 0 to 3 map to 0.25, 0.5, 0.75 and 1 per mille, so 200000 at position 1
			// costs 100.
			switch (pos)
			{
			case 0:
				_spont_comb_rate = 0.25;
				break;
			case 1:
				_spont_comb_rate = 0.5;
				break;
			case 2:
				_spont_comb_rate = 0.75;
				break;
			case 3:
				_spont_comb_rate = 1;
				break;
			}
			spnr_spontaneousCombustion
					.setNextFocusDownId(R.id.et_spontaneous_combustion);
			calNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	/**
	 * Maps spinner positions 0 to 4 to per-mille earthquake rates of 0, 0.5, 0.25, 0.1 and 0.05;
	 * one class serves both earthquake spinners.
	 */
	private class EarthQuakeSel implements AdapterView.OnItemSelectedListener {
		@SuppressLint("NewApi")
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id)
		{
			// For a class other than Section3 with a total sum insured of 1000000, position 2
			// gives 1000000 × 0.25 / 1000 = 250 in addonCover.
			switch (pos)
			{
			case 0:
				_earthQuakeRate = 0.0;
				break;
			case 1:
				_earthQuakeRate = 0.5;
				break;
			case 2:
				_earthQuakeRate = 0.25;
				break;
			case 3:
				_earthQuakeRate = 0.1;
				break;
			case 4:
				_earthQuakeRate = 0.05;
				break;
			}
			// The focus link is set on the first spinner whichever of the two fired.
			spnr_earthQuake
					.setNextFocusDownId(R.id.et_spoilage_material_damage_cover);
			calNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Opens the summary dialog with the figures from the last completed recalculation; nothing is
	 * recomputed here. A recalculation still queued at click time shows its figures only on the
	 * next click.
	 */
	private void showEditDialog()
	{
		FragmentManager fm = getActivity().getSupportFragmentManager();
		SummaryDialogFire fireDialog = new SummaryDialogFire();
		Bundle bun = new Bundle();
		bun.putString("classType", _classType);
		
		// Net rates are sent as rates; every other value is a premium amount.
		bun.putDouble("netBuilding", _netbuildingRate);
		bun.putDouble("netContent", _netcontentRate);
		// Addon covers
		bun.putDouble("_architect", _architectPre);
		bun.putDouble("_removalDebaris", _removalDebrisPre);
		bun.putDouble("_detrriorationStock", _deteriorationStockPre);
		bun.putDouble("_forestFire", _forestFirePre);
		bun.putDouble("_imapctDamage", _impactDamagePre);
		bun.putDouble("_spontaeousCombustion", _spontCombPre);
		bun.putDouble("_ommissiontoInsure", _omissonInsurePre);
		bun.putDouble("_earthQuake", _earthQuakePre);
		// Spoilage reaches the dialog as one total of the stock and other spoilage premiums, and
		// leakage as one total of the four leakage premiums.
		bun.putDouble("_spoilageMaterial",
				_spoilageCoverStockPre + _spoilageCoverMAPre);
		bun.putDouble("_leakageCover", _leakageAndContOtherPre+_leakageAndContOwnPre+_leakageOnlyOutsidePre+_leakageOnlyOwnPre);
		bun.putDouble("_tempRemovalStock", _tempRemovalPre);
		bun.putDouble("_lossOfRent", _lossRentPre);
		bun.putDouble("_additionalExp", _addExpPre);
		bun.putDouble("_startupExp", _startupExpPre);
		
		// Building
		bun.putDouble("_building", _buildingPre);
		bun.putDouble("_plantandmac", _plantandmacPre);
		bun.putDouble("_furniture", _furniturePre);
		bun.putDouble("_ofcEquip", _officeEquipPre);
		bun.putDouble("_stock", _stockPre);
		bun.putDouble("_other", _otherPre);


		// These three totals and the tax follow the chain gross = sum-insured premiums + add-ons,
		// net = gross + tax.
		bun.putDouble("_sumInsured", _sumInsuredCover); // net and cover total
		bun.putDouble("_addonCover", _addOnCoverPre);// net add on cover total
		bun.putDouble("grossPremium", _grossPremium);
		bun.putDouble("serviceTax", _serviceTax);
		bun.putDouble("netPremium", _netPremium);
		// Headers
		bun.putString("hr_Fire_Customer_Name", header_fire_customername);
		bun.putString("hr_Fire_Company_Name", header_fire_company_name);

		// show adds the dialog through the activity's support fragment manager under the tag
		// "fragment_fire_dialog".
		fireDialog.setArguments(bun);
		fireDialog.show(fm, "fragment_fire_dialog");

	}

}
