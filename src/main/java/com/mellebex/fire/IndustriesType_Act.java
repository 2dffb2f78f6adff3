/*
 * Lists the fire-tariff descriptions for the class type given in the fragment arguments, and
 * filters the list as the user types in the search box. The list is loaded from the tariff
 * database in onCreate, which must run before onCreateView builds the adapter from it. Tapping an
 * entry looks up that description's rates, risk code, rate code and section code. The tap also
 * sets add-on and terrorism rates on the shared application object. It then opens FireCalculation
 * with the collected values in a bundle. Each helper lookup opens its own database handler and
 * closes it in a finally block.
 */
package com.mellebex.fire;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.mellebex.database.DataModel;
import com.mellebex.database.TariffDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;

@SuppressWarnings({ "deprecation", "unchecked" })
public class IndustriesType_Act extends SherlockFragment {
	TariffDatabaseHandler tdh;
	IndexListAdaptor adapter;
	// These fields live as long as the fragment, so a value set by one click is still present in
	// the next click's bundle unless that click overwrites it; stfi and rsmd are taken anew from
	// the arguments on each click.
	String classType="",stfi="",rsmd="",stfiAdd = null,rsmdAdd  = null, terrorismCover  = null, _riskCode = null, _rateCode= null, section = null;
	ListView lv;
	// The building and content rates are set only by getRate, which runs only for class type
	// "Section3". For any other class type they stay at 0.0 in the bundle.
	double _basicRate ,_buildingRate, _contentRate;
	DataModel appState;
	EditText search;
	// The list is replaced in onCreate by getAllDep's result, which is null if the database lookup
	// threw.
	public ArrayList<String> _productlist = new ArrayList<String>();
	int textlength = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = this.getArguments();
		this.tdh = new TariffDatabaseHandler(this.getActivity());
		this.appState  = (DataModel)getActivity().getApplicationContext();
		// The arguments must carry "classType". Otherwise trim throws a NullPointerException and
		// the fragment fails to create.
		this.classType = arguments.getString("classType").trim();
		this.stfi = arguments.getString("stfi");
		this.rsmd = arguments.getString("rsmd");
		System.out.println(this.classType);
		_productlist = getAllDep(this.classType);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.industries_type, container, false);
		 lv=(ListView)v.findViewById(R.id.lv_list_view_industries);
		 search = (EditText)v.findViewById(R.id.et_inputSearchIndustries);
		 this.adapter = new IndexListAdaptor(this.getActivity(), _productlist);
		 lv.setAdapter(adapter);
		 lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			 public void onItemClick(AdapterView<?> parent, View view, int pos,
						long id) {
				 // These values are re-read from the arguments on every click. That way a section
				 // override made by sectionType on an earlier click does not leak into this one.
				 stfi = getArguments().getString("stfi");
				 rsmd = getArguments().getString("rsmd");
				 if(tdh !=null){
					 try {
						// Risk code 1 with rate code 1 gets lower add-on and terrorism rates than
						// every other entry, as on the code search. The rates are set after the
						// database lookup that reads the codes.
						if(classType.equalsIgnoreCase("Section3")){
							getRate(classType,parent.getItemAtPosition(pos).toString());
							// Comparing with the literal first avoids a NullPointerException when
							// a code lookup failed and left the code null.
							if("1".equals(_riskCode) && "1".equals(_rateCode))
							{
								appState.setStfiAddRate(0.05);
								rsmdAdd = "0.10";
								appState.setTerrorismRate(0.08);
							}
							else
							{
								appState.setStfiAddRate(0.075);
								rsmdAdd = "0.10";
								appState.setTerrorismRate(0.15);
							}
						}
						else if (classType.equalsIgnoreCase("Section4")||classType.equalsIgnoreCase("Section5")) {
							        // Sections 4 and 5 use fixed add-on and terrorism rates
							        // whatever the risk and rate codes are.
							        appState.setStfiAddRate(0.125);
				     			    rsmdAdd = "0.10";
				     			    appState.setTerrorismRate(0.25);
				     			    String tempString= tdh.getFireBasicRate(classType,parent.getItemAtPosition(pos).toString());
				     			    _rateCode = tdh.getFireRateCode(parent.getItemAtPosition(pos).toString());
									_riskCode = tdh.getFireRiskCode(parent.getItemAtPosition(pos).toString());
									sectionType(parent.getItemAtPosition(pos).toString());
				     			   // Here the basic rate is parsed after the code lookups and
				     			   // sectionType. A null or non-numeric rate throws after those
				     			   // have run, and the catch below leaves _basicRate at its
				     			   // earlier value (0.0 on a first click).
				     			   _basicRate = Double.parseDouble(tempString) ;
				     			  Log.d("_basicRate", String.format("%10.3f", _basicRate));
							}
							else{
							 String tempString= tdh.getFireBasicRate(classType,parent.getItemAtPosition(pos).toString());
	 			    	      // In this branch the parse comes before the code lookups. A failed
	 			    	      // parse therefore also skips the codes and sectionType, which keep
	 			    	      // their earlier values.
	 			    	      _basicRate = Double.parseDouble(tempString) ;
							 _rateCode = tdh.getFireRateCode(parent.getItemAtPosition(pos).toString());
							 _riskCode = tdh.getFireRiskCode(parent.getItemAtPosition(pos).toString());
	 				          // May replace the stfi and rsmd values received in the arguments,
	 				          // depending on the section code.
	 				          sectionType(parent.getItemAtPosition(pos).toString());
	 				          Log.d("_basicRate", String.format("%10.3f", _basicRate));
							}
						
					} catch (Exception e) {
						e.printStackTrace();
					} finally{
						tdh.close();
					}
				 // Navigation happens even if a lookup above threw. FireCalculation then receives
				 // whatever the fields currently hold.
				 FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
             	 FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
             	 FireCalculation itype = new FireCalculation();
             	 Bundle bun = new Bundle();
  			     bun.putString("classType", classType);
  			     bun.putDouble("basicRate", _basicRate);
  			     bun.putDouble("buildingRate", _buildingRate);
  			    bun.putDouble("contentRate",_contentRate);
  			    bun.putString("stfi", stfi);
 		    	bun.putString("rsmd", rsmd);
 		    	 bun.putString("riskCode", _riskCode);
  			     bun.putString("rateCode", _rateCode);
  			    bun.putString("stfiadd", stfiAdd);
 		    	// The add-on and terrorism rates chosen above travel on the application object.
 		    	// Only the RSMD add-on string goes into the bundle.
 		    	bun.putString("rsmdadd", rsmdAdd);
 		    	bun.putString("terrorismCover",terrorismCover);
             	 itype.setArguments(bun);
             	 fragmentTransaction.replace(R.id.content_frame, itype);
             	 fragmentTransaction.addToBackStack(null);
             	 fragmentTransaction.commit();
				 }				 
			}
		 });
		lv.setFastScrollEnabled(true);
		lv.setTextFilterEnabled(true);
        /**
         * Enabling Search Filter
         * */
        search.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each change passes the whole current text to the adapter's filter. Filter.filter
				// runs asynchronously and publishes its result to the adapter when done.
				adapter.getFilter().filter(s);
			}
			
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			
			}
		});
		
		return v;
	}
	// Returns null if the description lookup throws. The caller then hands that null list to the
	// adapter.
	private ArrayList<String> getAllDep(String _class){
		 TariffDatabaseHandler  tdh = new TariffDatabaseHandler(this.getActivity());
		 ArrayList<String> _productList = null;
		 try {
			 _productList=tdh.getAllDescription(_class);
		
		
	} catch (Exception e) {
        e.printStackTrace();
	}
	
	finally{
	     tdh.close();
	}
		 return _productList;
	}
	
	// Both rates must parse as numbers. Any exception, including one from the later code lookups,
	// resets both rates to 0, while the risk and rate codes keep whatever values they already had.
	private void getRate(String _classtype, String _disCription){
		TariffDatabaseHandler  tdh = new TariffDatabaseHandler(this.getActivity());		
		try {
		   	_buildingRate = Double.parseDouble(tdh.getFireBuildingRate(_classtype, _disCription));
		   	_contentRate = Double.parseDouble(tdh.getFireContentRate(_classtype, _disCription));
		   	_rateCode = tdh.getFireRateCode(_disCription);
			_riskCode = tdh.getFireRiskCode(_disCription);
	   
	} catch (Exception e) {
		_buildingRate = 0;
		_contentRate= 0;
      e.printStackTrace();
	}finally{
	        tdh.close();
	}
	}
	
	// A "godown" section code sets stfi to 0.25 and rsmd to 0.10. An "open" code sets stfi to 1.50
	// and rsmd to 0.10. Any other code, or a null one (whose NullPointerException is caught),
	// leaves the values taken from the arguments.
	private void sectionType(String _disc) {
		TariffDatabaseHandler tdh = new TariffDatabaseHandler(this.getActivity());
		try {
			String section = tdh.getSectionCode(_disc);
			if(section.equalsIgnoreCase("godown")){
				stfi = "0.25";
				rsmd = "0.10";
			}
			else if(section.equalsIgnoreCase("open")){
				stfi = "1.50";
				rsmd = "0.10";
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			tdh.close();
		}
	}
}
