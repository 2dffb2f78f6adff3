/*
 * Shows a breakdown of a motor insurance premium in a dialog, built from values passed in the
 * fragment's argument Bundle. onCreate copies the arguments into fields, and onCreateView relies
 * on those fields being filled first. onCreateView shows the rows for the vehicle type named by
 * flag and fills the common rows. It then computes the total premium, 12.36% service tax and net
 * premium, using a gross OD premium read from the application's DataModel, and writes the net
 * premium back there. The totals kept in fields are reused later by the mail, SMS and share
 * buttons: mail and SMS open a MailAndMsg dialog with formatted strings, and share sends a
 * plain-text message through a chooser.
 */
package com.mellebex.motorpremiumcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.mellebex.database.DataModel;

public class SummaryDialog extends SherlockDialogFragment {
	
	
	/**
	 * Selects which vehicle-type rows onCreateView shows; it keeps this empty default only if
	 * reading the arguments fails.
	 */
	String flag = "";
	String source = null;
	int empPre = 0,driverPre = 0;
	double _electronicAss = 0, _compulsaryPA = 0, _cngPrice = 0, _cngAddon = 0,
			_additional_pa = 0;
	int _numberOfPassengerTP = 0,_numberOfPassenger = 0;
	double _zdPremium = 0, _passengerLiab = 0, _imtPremium = 0, antiTheftPre = 0, voluntaryDeduct = 0;
	
	
	
	
	double electronicAccPremium = 0,_basicOD = 0;
	double _totalPremium = 0,_netPremium = 0,_serviceTax = 0, _basicTpPre = 0, _tppdCover = 0,
			_autoAssocMem = 0,_basicRate = 0,_totalDiscountOD = 0,_loading = 0, _odDiscount = 0, _ncb = 0,
			_extraWeight = 0,_extra_charges = 0;
	
	String _header_customername = null,_header_vehiclenumber = null;
	String msg = "";
	String intent_Total_Premium = null;
	String intent_Service_Tax = null;
	String intent_Net_Premium = null;
	String intent_He_Customer_Name = null;
	String intent_Hr_Vehicle_Number = null;
	
	
	public SummaryDialog() {
		// Empty constructor required for DialogFragment
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		// Missing keys fall back to the Bundle defaults (0 for getInt, 0.0 for getDouble, null for
		// getString). A null argument Bundle throws here, is caught, and leaves every field at its
		// initial value, so flag stays empty and no vehicle-type branch matches.
		Bundle b;
		try{
			 b = getArguments();
			 source    =	b.getString("source"); 
	         // The Bundle must contain "flag": if it is absent, flag becomes null and the
	         // equalsIgnoreCase call in onCreateView throws a NullPointerException.
	         flag 	   =	b.getString("flag");
	         empPre	   =	b.getInt("empPre");
	         _basicRate   =  	b.getDouble("basicRate");
	         _basicOD   =  	b.getDouble("compulsaryPA");
	         driverPre	   =	b.getInt("driverPre");
	         _electronicAss=	b.getDouble("electronicAss");
	         _compulsaryPA=  	b.getDouble("compulsaryPA");
	         _additional_pa=	b.getDouble("additional_pa");
	         // Key names are matched exactly and do not always follow the field names (for example
	         // "_numberOfPassenger" and "tppDCover"), so senders must use these spellings.
	         _numberOfPassenger=	b.getInt("_numberOfPassenger");
	         _numberOfPassengerTP=	b.getInt("_numberOfPassengerTP");
	         _cngPrice   	   =	b.getDouble("cngPrice");
	         _cngAddon   	   =	b.getDouble("cngAddon");
	         _zdPremium  	   =	b.getDouble("zdPremium");
	         _passengerLiab    =	b.getDouble("passengerLiab");
	         
	         _imtPremium       =  	b.getDouble("imtPremium");
	         antiTheftPre      =	b.getDouble("antiTheftPre");
	         voluntaryDeduct   =	b.getDouble("voluntaryDeduct");	         
	         _basicTpPre  	   =	b.getDouble("basicTpPre");
	         _tppdCover  	   =	b.getDouble("tppDCover");
	         _autoAssocMem     = 	b.getDouble("autoAssocMem");
	         
	         _totalDiscountOD  =	b.getDouble("totalDiscountOD");
	         _odDiscount  	   =	b.getDouble("odDiscount");
	         _ncb   	   	   =	b.getDouble("ncb");
	         _extraWeight      = 	b.getDouble("extraWeight");
	         _extra_charges    = 	b.getDouble("extra_charges");
	         _header_customername=	b.getString("hr_Customer_Name");
	         _header_vehiclenumber=	b.getString("hr_vehicle_number");
			 
			 
		}
		 catch(Exception e){
			 e.printStackTrace();
		 } 
	}
	
		
	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		                           
    	getArguments();
    	DataModel dataModel = new DataModel();
    	// The application context is cast to DataModel, so the app's Application class must be
    	// DataModel or a subclass. It supplies the gross OD premium and receives the net premium.
    	dataModel = (DataModel) getActivity().getApplicationContext();
    	
    	  
    	        View v = inflater.inflate(R.layout.summary_dialog, container);
                
    	        // rows that are shown only for some vehicle types
    	        RelativeLayout rl_cng_od =  ((RelativeLayout)v.findViewById(R.id.rl_cng_or_gas_kit));
                TextView cng_or_gas_od = (((TextView)v.findViewById(R.id.et_summary_cng_or_gas_kit_od)));
                RelativeLayout rl_cng =  ((RelativeLayout)v.findViewById(R.id.rl_summary_cng));
                TextView cng_tp = (((TextView)v.findViewById(R.id.et_summary_cngkit_tp)));
                RelativeLayout rl_to_emp =  ((RelativeLayout)v.findViewById(R.id.rl_summary_to_employee));
                RelativeLayout rl_to_paiddriver =  ((RelativeLayout)v.findViewById(R.id.rl_summary_to_paidDriver));
                TextView tv_to_emp = (((TextView)v.findViewById(R.id.et_summary_to_employee)));
                TextView tv_to_paidDriver = (((TextView)v.findViewById(R.id.et_summary_to_paiddriver)));
                
                RelativeLayout rl_zd =  ((RelativeLayout)v.findViewById(R.id.rl_zd_summary));
                TextView zd_od = (((TextView)v.findViewById(R.id.et_summary_zd)));
                RelativeLayout rl_pass_liab =  ((RelativeLayout)v.findViewById(R.id.rl_per_pass_liab));
                TextView tv_pass_liab = (((TextView)v.findViewById(R.id.et_summary_pass_liab)));
                RelativeLayout rl_extraweight =  ((RelativeLayout)v.findViewById(R.id.rl_extraWeight));
                TextView tv_extraWeight = (((TextView)v.findViewById(R.id.et_summary_extraWeight_pre)));
                RelativeLayout rl_imt =  ((RelativeLayout)v.findViewById(R.id.rl_imt));
                TextView tv_imt = (((TextView)v.findViewById(R.id.et_summary_imt)));
                RelativeLayout rl_ex_ch =  ((RelativeLayout)v.findViewById(R.id.rl_extr_chrgs_summary));
                TextView tv_extr_chr = (((TextView)v.findViewById(R.id.et_summary_extra_chrgs)));
                
    	        // Each branch makes visible and fills the optional rows for one vehicle type,
    	        // compared ignoring case. A flag matching none leaves these rows as the layout
    	        // defines them.
    	        if(flag.equalsIgnoreCase("privatecar")){
    	        	// Only the privatecar and publiccar branches catch exceptions, such as a
    	        	// NullPointerException from a missing view; a failure there skips the rest of
    	        	// that branch's rows.
    	        	try{
    	        	rl_cng_od.setVisibility(View.VISIBLE);
    	        	cng_or_gas_od.setText(String.format("%10.2f", _cngPrice));
    	        	rl_cng.setVisibility(View.VISIBLE);
    	        	cng_tp.setText(String.format("%10.2f", _cngAddon));
    	 			rl_to_emp.setVisibility(View.VISIBLE);
    	 			rl_to_paiddriver.setVisibility(View.VISIBLE);
    	 			tv_to_emp.setText(String.valueOf(empPre));
    	 			tv_to_paidDriver.setText(String.valueOf(driverPre));
    	 			
    	 			rl_zd.setVisibility(View.VISIBLE);
    	 			zd_od.setText(String.format("%10.2f", _zdPremium));
    	 			rl_ex_ch.setVisibility(View.VISIBLE);
    	 			tv_extr_chr.setText(String.format("%10.2f", _extra_charges));
    	 			rl_ex_ch.setVisibility(View.VISIBLE);
    	        	}
    	        	catch(Exception e){
    	        		e.printStackTrace();
    	        	}
    	        }else if(flag.equalsIgnoreCase("publiccar")){
    	        	try{
    	        	rl_cng_od.setVisibility(View.VISIBLE);
    	        	cng_or_gas_od.setText(String.format("%10.2f", _cngPrice));
    	        	rl_cng.setVisibility(View.VISIBLE);
    	        	cng_tp.setText(String.format("%10.2f", _cngAddon)); 
    	 			rl_to_emp.setVisibility(View.VISIBLE);
    	 			rl_to_paiddriver.setVisibility(View.VISIBLE);
    	 			tv_to_emp.setText(String.valueOf(empPre));
    	 			tv_to_paidDriver.setText(String.valueOf(driverPre));
    	 			rl_pass_liab.setVisibility(View.VISIBLE);
    	 			// The count is followed by the padded amount, e.g. 4 passengers at 300 gives
    	 			// "x4" + "  " + "    300.00", because %10.2f right-aligns in ten characters.
    	 			tv_pass_liab.setText("x"+_numberOfPassengerTP +"  "+String.format("%10.2f", _passengerLiab));
    	 			rl_imt.setVisibility(View.VISIBLE);
    	 			tv_imt.setText(String.format("%10.2f", _imtPremium));
    	        	
    	        	}  
    	        	catch(Exception e){
    	        		e.printStackTrace();
    	        	} 
    	        }else if(flag.equalsIgnoreCase("passengercarrier")){
    	        	rl_cng_od.setVisibility(View.VISIBLE);
    	        	cng_or_gas_od.setText(String.format("%10.2f", _cngPrice));
    	        	rl_cng.setVisibility(View.VISIBLE);
    	        	cng_tp.setText(String.format("%10.2f", _cngAddon));
    	 			rl_to_emp.setVisibility(View.VISIBLE);
    	 			rl_to_paiddriver.setVisibility(View.VISIBLE);
    	 			tv_to_emp.setText(String.valueOf(empPre));
    	 			tv_to_paidDriver.setText(String.valueOf(driverPre));
    	 			rl_pass_liab.setVisibility(View.VISIBLE); 
    	 			tv_pass_liab.setText("x"+_numberOfPassengerTP +"  "+String.format("%10.2f", _passengerLiab));
    	 			rl_imt.setVisibility(View.VISIBLE); 
    	 			tv_imt.setText(String.format("%10.2f", _imtPremium));
    	        }else if(flag.equalsIgnoreCase("publicgoodcarrier")){
    	        	// goods carriers have an extra weight premium instead of CNG and passenger rows
    	 			rl_to_emp.setVisibility(View.VISIBLE);
    	 			rl_to_paiddriver.setVisibility(View.VISIBLE);
    	 			tv_to_emp.setText(String.valueOf(empPre));
    	 			tv_to_paidDriver.setText(String.valueOf(driverPre));
    	 			
    	 		    rl_imt.setVisibility(View.VISIBLE);
    	 			tv_imt.setText(String.format("%10.2f", _imtPremium));
    	 			
    	 			// The extra weight row appears only for this vehicle type.
    	 			rl_extraweight.setVisibility(View.VISIBLE); 
    	 			tv_extraWeight.setText(String.format("%10.2f", _extraWeight));
    	 			  
    	        }else if(flag.equalsIgnoreCase("passengercarrierThree")){
    	        	
    	        	rl_cng_od.setVisibility(View.VISIBLE);
    	        	cng_or_gas_od.setText(String.format("%10.2f", _cngPrice));
    	        	rl_cng.setVisibility(View.VISIBLE);
    	        	cng_tp.setText(String.format("%10.2f", _cngAddon));
    	 			rl_to_emp.setVisibility(View.VISIBLE);
    	 			rl_to_paiddriver.setVisibility(View.VISIBLE);
    	 			tv_to_emp.setText(String.valueOf(empPre));
    	 			tv_to_paidDriver.setText(String.valueOf(driverPre));
    	 			
    	 			rl_pass_liab.setVisibility(View.VISIBLE);
    	 			tv_pass_liab.setText("x"+_numberOfPassengerTP +"  "+String.format("%10.2f", _passengerLiab)); 
    	 			rl_imt.setVisibility(View.VISIBLE);
    	 			tv_imt.setText(String.format("%10.2f", _imtPremium));
    	 			
    	        	
    	        }
                
    	            
                    TextView basicODPremium = ((TextView)v.findViewById(R.id.et_summary_basic_od_pre));
                    TextView odDiscount = ((TextView)v.findViewById(R.id.et_summary_od_discount));                   
                    TextView elect_acces = ((TextView)v.findViewById(R.id.et_summary_elect_acces));
  					TextView ncb = ((TextView)v.findViewById(R.id.et_summary_ncb));
  					TextView grossP_OD_one = ((TextView)v.findViewById(R.id.et_summary_gross_premium_od_one));
  					TextView voluntaryDis = ((TextView)v.findViewById(R.id.et_summary_voluntary_dedut));
  					TextView antiTheftDev = ((TextView)v.findViewById(R.id.et_summary_anti_theft));
  					TextView autoAssociate = ((TextView)v.findViewById(R.id.et_summary_auto_assoc));
  					TextView totalDis_OD_one = ((TextView)v.findViewById(R.id.et_summary_total_discount_od_one));
  					TextView basicTP_Pre = ((TextView)v.findViewById(R.id.et_summary_basic_tp_premium));
  					TextView compulsaryPA = ((TextView)v.findViewById(R.id.et_summary_compulsary_pa));
  					TextView tppdCover = ((TextView)v.findViewById(R.id.et_summary_tppd_cover));
  					TextView loading = ((TextView)v.findViewById(R.id.et_summary_loading));
  					TextView grossPremium_TP_one = ((TextView)v.findViewById(R.id.et_summary_gross_premium_tp_one));
                    TextView additionalPA = ((TextView)v.findViewById(R.id.et_summary_additional_pa));
                    TextView add_on_pre_tp_one = ((TextView)v.findViewById(R.id.et_summary_add_on_pre_one));
                    TextView gross_premium_od_two = (((TextView)v.findViewById(R.id.et_summary_gross_premium_od_two)));
                    TextView total_discount_od_two = ((TextView)v.findViewById(R.id.et_summary_total_discount_od_two));
                    TextView gross_premium_tp_two = ((TextView)v.findViewById(R.id.et_summary_gross_pre_tp_two));
                    TextView add_on_premium_tp_two = ((TextView)v.findViewById(R.id.et_summary_add_on_premium_tp_two)); 
                    TextView total_premium = (((TextView)v.findViewById(R.id.et_summary_total_premium))); 
                    TextView service_tax = (((TextView)v.findViewById(R.id.et_summary_service_tax))); 
                    TextView net_premium = (((TextView)v.findViewById(R.id.et_summary_net_premium)));
                     
                    TextView header_customer_name = ((TextView)v.findViewById(R.id.header_et_summary_customer_name));
                    TextView header_customer_vehicle_no = ((TextView)v.findViewById(R.id.header_et_summary_vehicle_no));
                    
  					/**
                     * double values are shown with String.format("%10.2f", value),
                     * string values are shown as they are
                     */
                    header_customer_name.setText(_header_customername);
                    header_customer_vehicle_no.setText(_header_vehiclenumber);  
                    // The basic OD row shows _basicRate from the "basicRate" argument.
                    basicODPremium.setText(String.format("%10.2f", _basicRate));
                    // Deductions get a leading minus before the padded number, e.g. 250 shows as
                    // "-    250.00".
                    odDiscount.setText("-"+String.format("%10.2f", _odDiscount));
                    elect_acces.setText(String.format("%10.2f", _electronicAss));
                    ncb.setText("-"+String.format("%10.2f", _ncb));
                    // The gross OD premium comes from the shared DataModel, not from the
                    // arguments, so it must be stored there before this dialog opens.
                    double grossPod =dataModel.getGrossPremiumOD();
                    grossP_OD_one.setText(String.format("%10.2f", grossPod));
                    voluntaryDis.setText("-"+String.format("%10.2f", voluntaryDeduct));
                    antiTheftDev.setText("-"+String.format("%10.2f", antiTheftPre));
                    autoAssociate.setText("-"+String.format("%10.2f", _autoAssocMem));
                    // Worked example: voluntary 100 + anti-theft 50 + association 20 = 170. It is
                    // shown without a minus sign and subtracted in the total below.
                    double totalDis = voluntaryDeduct+antiTheftPre+_autoAssocMem;
                    totalDis_OD_one.setText(String.format("%10.2f", totalDis));
                    basicTP_Pre.setText(String.format("%10.2f", _basicTpPre));
                    compulsaryPA.setText(String.format("%10.2f", _compulsaryPA));
                    tppdCover.setText("-"+String.format("%10.2f", _tppdCover));
                    // The loading row is fixed text. _loading is not read from the arguments, so
                    // it enters the TP sum below at its field value.
                    loading.setText("0.00");
                    // Example: basic TP 1000 + PA 100 - TPPD 50 + loading 0 + CNG add-on 60 +
                    // passenger liability 0 = 1110.
                    double grossPremiumTP = _basicTpPre + _compulsaryPA - _tppdCover + _loading + _cngAddon + _passengerLiab;
                    grossPremium_TP_one.setText(String.format("%10.2f", grossPremiumTP));
                    additionalPA.setText("X"+_numberOfPassenger+" "+String.format("%10.2f", _additional_pa));
                    
                    // The int employee and driver premiums are widened to double, e.g. 100 + 50 +
                    // 25 = 175.
                    double addONPtp = _additional_pa+empPre+driverPre;
                    add_on_pre_tp_one.setText(String.format("%10.2f", addONPtp));
                    // The second group of rows copies the text of the first, so both show
                    // identical formatted strings.
                    gross_premium_od_two.setText(grossP_OD_one.getText());
                    total_discount_od_two.setText(totalDis_OD_one.getText());
                    gross_premium_tp_two.setText(grossPremium_TP_one.getText());
                    add_on_premium_tp_two.setText(add_on_pre_tp_one.getText());
                    
                    // The OD discount, NCB and electrical accessories rows are only displayed and
                    // do not enter this sum. Example: 5000 - 170 + 1110 + 175 = 6115. The result
                    // is kept in a field so the button handlers can reuse it.
                    _totalPremium = grossPod - totalDis + grossPremiumTP + addONPtp;
                    total_premium.setText(String.format("%10.2f", _totalPremium));
                    // Example: 6115 * 12.36 / 100 = 755.814, shown as 755.81, giving a net of
                    // 6870.814, shown as 6870.81.
                    _serviceTax = _totalPremium* 12.36/100;
                    service_tax.setText(String.format("%10.2f", _serviceTax));
                    _netPremium = _totalPremium+_serviceTax;
                    net_premium.setText(String.format("%10.2f", _netPremium));
                    // The unrounded net value is stored; only the displayed text is rounded to two
                    // places.
                    dataModel.setNetPremium(_netPremium);
                    
                    //Setting title for dialog
                     getDialog().setTitle("Summary");  
                     // The mail, SMS and share handlers run after onCreateView has returned and
                     // read the totals from the fields set above.
                     ImageView iv_send_mail = (ImageView)v.findViewById(R.id.iv_sendmail);
      	        	ImageView iv_sms = (ImageView)v.findViewById(R.id.iv_sendmsg);
      	        	ImageView iv_share_all = (ImageView)v.findViewById(R.id.iv_share);
      	        	
      	        	iv_send_mail.setOnClickListener(new View.OnClickListener() {
      					@Override
      					public void onClick(View v) {
      						showEmailDialog();
      					}
      				});
      	        	
      	        	iv_sms.setOnClickListener(new View.OnClickListener() {
      					@Override
      					public void onClick(View v) {
      						showSmsDialog();
      					}
      				});
      	        	
      	        	iv_share_all.setOnClickListener(new View.OnClickListener() {
      					@Override
      					public void onClick(View v) {
      						// %10.2f pads with leading spaces, so the amounts in the message carry
      						// that padding.
      						intent_Total_Premium = String.format("%10.2f", _totalPremium);
      						intent_Service_Tax = String.format("%10.2f",_serviceTax);
      						intent_Net_Premium = String.format("%10.2f",_netPremium);
      						intent_He_Customer_Name = _header_customername;
      						intent_Hr_Vehicle_Number = _header_vehiclenumber;
      						
      						//'\n' is used to traverse to next line.
      						msg = "Dear "
							      				+ intent_He_Customer_Name
							      				+ "\n"
							      				+"Your Insurance Premium detail for vehicle no. "
							      				+ intent_Hr_Vehicle_Number+
							      				   " is:" + "\n"
							      				+ "Total Premium:- "
							      				+ intent_Total_Premium + "\n"
							      				+ "Service Tax@12.36:- "
							      				+ intent_Service_Tax + "\n"
							      				+ "Net Premium:- "
							      				+ intent_Net_Premium;
      						
      						
      						// ACTION_SEND with type text/plain lets the user pick any app that
      						// accepts shared text. The chooser title comes from a string resource.
      						Intent sendIntent = new Intent();
      					 
      						sendIntent.setAction(Intent.ACTION_SEND);
                            
      						
      						
      						sendIntent.putExtra(Intent.EXTRA_TEXT,msg);
      						sendIntent.setType("text/plain");
      						startActivity(Intent.createChooser(sendIntent, getResources()
      								.getText(R.string.intent_share_all_sent_to)));
      					}
      				});
    	        	  	        	
    	        
    	            return v;
    	    }
	
	
	
   /**
    * Passes the totals as formatted strings with the title "mail" and source "motor" to a
    * MailAndMsg dialog shown under the tag "report".
    */
   private void showEmailDialog() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		MailAndMsg emailialog = new MailAndMsg();
		Bundle bun = new Bundle();
		bun.putString("title", "mail");
		bun.putString("source", "motor");
		bun.putString("totalPremium", String.format("%10.2f", _totalPremium));
		bun.putString("serviceTax", String.format("%10.2f", _serviceTax));
		bun.putString("netPremium", String.format("%10.2f", _netPremium));
		bun.putString("hr_Customer_Name", _header_customername);
		bun.putString("hr_vehicle_number", _header_vehiclenumber);
		emailialog.setArguments(bun);
		emailialog.show(fm, "report");

	}

   /**
    * Matches showEmailDialog except that the title is "sms", so MailAndMsg receives the same
    * totals and header values.
    */
   private void showSmsDialog() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		MailAndMsg emailialog = new MailAndMsg();
		Bundle bun = new Bundle();
		bun.putString("title", "sms");
		bun.putString("source", "motor");
		bun.putString("totalPremium", String.format("%10.2f", _totalPremium));
		bun.putString("serviceTax", String.format("%10.2f", _serviceTax));
		bun.putString("netPremium", String.format("%10.2f", _netPremium));
		bun.putString("hr_Customer_Name", _header_customername);
		bun.putString("hr_vehicle_number", _header_vehiclenumber);
		emailialog.setArguments(bun);
		emailialog.show(fm, "report");   

	} 
   
   public interface SummaryDialogListener {
   
       
        void onFinishTicketDialog(String ticket);
    }
   
	}
