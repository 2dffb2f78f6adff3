/*
 * Edits one existing non-life insurance policy. onCreate takes the policy's values from the
 * launching Intent and fills the form. It turns the stored yyyy-MM-dd expiry date into dd-MM-yyyy
 * for display and binds the spinners, whose small listener classes copy each choice into fields.
 * The policy-type spinner lists only the type passed in, and its listener sets policyselect and
 * shows just the matching section layout. Pressing Update reads the form back and checks that the
 * selected section's fields are not empty. It then turns the date back into yyyy-MM-dd, writes
 * through SaibaDatabaseHandler's type-specific update and Update_GeneMASTER, clears the section
 * and shows a dialog whose OK opens EditNon_life_policy.
 */
package com.mellebex.policy;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.EditNonLifePolicy;
import com.mellebex.db.Insurar;
import com.mellebex.db.PolicyName;
import com.mellebex.helper.Constant;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Reuses the non_lifepolicy_entry layout, which holds all five section layouts (motor, fire,
 * engineering, miscellaneous, mediclaim); only the section whose name matches the policy type is
 * made visible, and the add button is relabelled Update.
 */
public class Update_Non_Life_policy extends SherlockActivity {

    /**
     * Prefixes group the fields by section: M for motor, F for fire, e for engineering, misc and
     * med for the others. The single sum_insured extra is written into five of these fields, and
     * only the copy in the visible section is read back on update.
     */
    EditText et_policyNum,et_policyName,et_expiryDate,et_Mregnumber,et_Mmodel,et_Mmake,et_MyearofManf,et_MengineNum,et_MchassisNum,et_MPremiumAmt,et_MRTO,et_FindustType,
            et_rateriskCode,et_FsumInsured,et_FaddOnCover,et_epolicy_type,et_esum_insured,et_misc_policy_type,et_cust_code,et_misc_sum_insured,et_med_name,et_med_age,et_med_sum_insured;
    /**
     * The field date is written only by expiryDateSetListener. onCreate and the update handler
     * each declare a local named date that hides this field inside those bodies.
     */
    Date date=null,date2=null;
    /**
     * Paired lists: the name at index i belongs with the id at index i. custName receives just the
     * customer name from the Intent, so the customer spinner shows that single entry, and custID
     * is never filled here.
     */
    ArrayList<String> custName=null;ArrayList<Integer> custID=null;
    /**
     * Filled together by getInsurarInfo, so insurarName and insurarCode stay the same length and
     * share indices.
     */
    ArrayList<String> insurarName=null;ArrayList<Integer> insurarCode=null;
    /**
     * Filled together by getPolicyName from the database, one name and one id per record.
     */
    ArrayList<String> policyName=null;ArrayList<Integer> policyrCode=null;
    /**
     * policyType receives only the type passed in the Intent, so the type spinner cannot switch
     * the policy to a different section.
     */
    ArrayList<String> policyType=null;ArrayList<Integer> policyTypeID=null;
    /**
     * policyselect is set by policyTypeSelected and decides both which section is shown and which
     * update branch runs. newFormat_exp first holds the dd-MM-yyyy display text and is then
     * replaced by the yyyy-MM-dd form.
     */
    String medGenderSelected=null,medTypeSelected=null,medRelationSelected=null,policyselect=null,newFormat_exp=null;

    LinearLayout ll_motor,ll_fire,ll_engg,ll_misc,ll_mediclaim,ll_cust_code,ll_med_status,ll_med_relation;
    Button update_policy,clear_data;
    Spinner spnr_policyType,spnr_MvehicleType,spnr_custName,spnr_insurarName,spnr_motor_ncb,spnr_mediclaim_gender,spnr_mediclaim_type,spnr_mediclaim,spnr_med_relation,spnr_premiumPType;
    Date dates=null;
    TableRow tr_mediclaim_status;
    /**
     * insurarCodeSelected starts at 2, and insurarSelected sets it to 2 again on every selection,
     * whichever insurer is picked.
     */
    int custCodeSelected=0,insurarCodeSelected=2,policyTypeIDSelected=0,vehicleTypeIdSelected=0;
    String currentDate=null,expDate=null,db_exp_date=null;
    /**
     * sdf (slashes) formats currentDate. sdf1 (dashes) formats bck_date and expDate and parses the
     * date-picker text. Inside onCreate, a local sdf1 with the yyyy-MM-dd pattern hides this field
     * from its declaration onward.
     */
    SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat sdf1=new SimpleDateFormat("dd-MM-yyyy");
    /**
     * All three calendars start at the current moment; only c_exp is moved, one year ahead, in
     * onCreate.
     */
    Calendar c=Calendar.getInstance();Calendar c_exp=Calendar.getInstance();Calendar c_back=Calendar.getInstance();
    String vehicles_type,motorNcbSelected;
    /**
     * mYear/mMonth/mDay are today's date and are overwritten by each date pick.
     * myear1/mMonth1/mDay1 are read before c_exp is moved, so the expiry picker always opens on
     * today. Months are zero-based as Calendar gives them.
     */
    public int mYear,myear1,myear2,mMonth,mMonth1,mMonth2,mDay,mDay1,mDay2;
    String bck_date;
    /**
     * Key of the record being edited; it is copied into every EditNonLifePolicy sent to the update
     * calls.
     */
    int control_num;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.non_lifepolicy_entry);

        // The lists must exist before getInsurarInfo and getPolicyName append to them and before
        // the adapters below wrap them.
        custName=new ArrayList<String>();custID=new ArrayList<Integer>();
        insurarName=new ArrayList<String>();insurarCode=new ArrayList<Integer>();
        policyName=new ArrayList<String>();policyrCode=new ArrayList<Integer>();
        policyType=new ArrayList<String>();policyTypeID=new ArrayList<Integer>();

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Read before c_exp is moved, so these equal today's year, month and day, not the date one
        // year ahead.
        myear1=c_exp.get(Calendar.YEAR);
        mMonth1=c_exp.get(Calendar.MONTH);
        mDay1=c_exp.get(Calendar.DAY_OF_MONTH);

        myear2=c_back.get(Calendar.YEAR);
        mMonth2=c_back.get(Calendar.MONTH);
        mDay2=c_back.get(Calendar.DAY_OF_MONTH);

        // Adding one year keeps the day and month. On the 29th of February Calendar clamps to the
        // 28th of February in the following non-leap year.
        c_exp.add(Calendar.YEAR, 1);
        // These calls use the field formats (dd/MM/yyyy and dd-MM-yyyy), because the local sdf1
        // declared further down is not yet in scope.
        currentDate=sdf.format(c.getTime());
        bck_date=sdf1.format(c_back.getTime());
        expDate=sdf1.format(c_exp.getTime());
        System.out.println(expDate);
        System.out.println("the back date is: "+bck_date);

        // Both loaders must run before the insurer adapter is built, because the adapter shows
        // whatever the list holds at that time.
        getInsurarInfo();
        getPolicyName();

        et_policyNum=(EditText)findViewById(R.id.et_nonlife_policy_no);
        et_policyName=(EditText)findViewById(R.id.et_nonlife_policy_name);
        et_expiryDate=(EditText)findViewById(R.id.et_nonlife_expiry_date);
        et_Mregnumber=(EditText)findViewById(R.id.et_motor_registration_no);
        et_Mmodel=(EditText)findViewById(R.id.et_motor_model);
        et_Mmake=(EditText)findViewById(R.id.et_motor_make);
        et_MyearofManf=(EditText)findViewById(R.id.et_motor_year_of_manufacturing);
        et_MengineNum=(EditText)findViewById(R.id.et_motor_engine_no);
        et_MchassisNum=(EditText)findViewById(R.id.et_motor_chassis_no);
        et_MRTO=(EditText)findViewById(R.id.et_motor_rto);
        et_MPremiumAmt=(EditText)findViewById(R.id.et_motor_premium_amount);
        et_FindustType=(EditText)findViewById(R.id.et_fire_type_of_industyr);
        et_rateriskCode=(EditText)findViewById(R.id.et_fire_risk_rate_code);
        et_FsumInsured=(EditText)findViewById(R.id.et_fire_sum_insured);
        et_FaddOnCover=(EditText)findViewById(R.id.et_fire_add_on_cover);
        et_epolicy_type=(EditText)findViewById(R.id.et_engineering_type_of_policy);
        et_esum_insured=(EditText)findViewById(R.id.et_engineering_sum_insured);
        et_misc_policy_type=(EditText)findViewById(R.id.et_miscellaneous_type_of_policy);
        et_misc_sum_insured=(EditText)findViewById(R.id.et_miscellaneous_sum_insured);
        et_med_name=(EditText)findViewById(R.id.et_mediclaim_name);
        et_med_age=(EditText)findViewById(R.id.et_mediclaim_age);
        et_med_sum_insured=(EditText)findViewById(R.id.et_mediclaim_sum_insured);

        et_cust_code=(EditText)findViewById(R.id.et_nonlife_cust_code);
        update_policy=(Button)findViewById(R.id.btn_new_non_life_Add);
        clear_data=(Button)findViewById(R.id.btn_new_non_life_clear);
        spnr_motor_ncb=(Spinner)findViewById(R.id.spnr_motor_ncb);
        spnr_custName=(Spinner)findViewById(R.id.spnr_nonlife_cust_name);
        spnr_insurarName=(Spinner)findViewById(R.id.spnr_nonlife_insurer_name);
        spnr_policyType=(Spinner)findViewById(R.id.spnr_nonlife_type_of_policy);
        spnr_MvehicleType=(Spinner)findViewById(R.id.spnr_motor_type_of_vehicle);
        spnr_mediclaim_gender=(Spinner)findViewById(R.id.spnr_mediclaim_gender);
        spnr_mediclaim_type=(Spinner)findViewById(R.id.spnr_mediclaim_type);
        spnr_med_relation=(Spinner)findViewById(R.id.spnr_mediclaim_relation);

        ll_motor=(LinearLayout)findViewById(R.id.ll_nonlife_moterlayout);
        ll_fire=(LinearLayout)findViewById(R.id.ll_nonlife_firelayout);
        ll_engg=(LinearLayout)findViewById(R.id.ll_nonlife_engglayout);
        ll_misc=(LinearLayout)findViewById(R.id.ll_nonlife_misclayout);
        ll_mediclaim=(LinearLayout)findViewById(R.id.ll_nonlife_mediclaimlayout);
        ll_cust_code=(LinearLayout)findViewById(R.id.ll_nonlife_cust_code);
        ll_med_relation=(LinearLayout)findViewById(R.id.ll_med_relation);

        // Created only to supply the fallback value for control_num when the Intent carries no
        // control_num extra.
        EditNonLifePolicy editNonLifePolicy = new EditNonLifePolicy();

        final Intent intent = getIntent();
        // getIntExtra returns the fallback when the extra is missing, so an Intent without
        // control_num uses the value a new EditNonLifePolicy reports.
        control_num= intent.getIntExtra("control_num",editNonLifePolicy.getControl_num());
        // Each key must match the key the calling screen used when it put the value; a key that
        // does not match leaves the local null.
        String customer_name = intent.getStringExtra("cust_name");
        String phone_number = intent.getStringExtra("phone");
        String expiry_date = intent.getStringExtra("exp_date");
        String policy_num = intent.getStringExtra("policy_num");
        String policy_name = intent.getStringExtra("policy_name");
        String typeofpolicy = intent.getStringExtra("policy_type");
        String rto = intent.getStringExtra("rto");
        String ncb = intent.getStringExtra("ncb");
        String sum_insured = intent.getStringExtra("sum_insured");
        String chassis_num = intent.getStringExtra("chassis_no");
        String engine_no = intent.getStringExtra("engine_no");
        String manuf_year = intent.getStringExtra("manu_year");
        String make = intent.getStringExtra("make");
        String model = intent.getStringExtra("model");
        String vehicle_type = intent.getStringExtra("vehicle_type");
        String reg_no = intent.getStringExtra("reg_no");
        String industry_type = intent.getStringExtra("industry_type");
        String riskrate = intent.getStringExtra("riskrate");
        String add_on_cover = intent.getStringExtra("add_on_cover");
        String name = intent.getStringExtra("name");
        String age = intent.getStringExtra("age");
        String gender = intent.getStringExtra("gender");
        String relation = intent.getStringExtra("relation");
        String policy_type_engg = intent.getStringExtra("policy_type_engg");
        String policy_type_misc = intent.getStringExtra("policy_type_misc");
        // A missing cust_code becomes 0, which the customer code field then shows as the text 0.
        int cust_code = intent.getIntExtra("cust_code", 0);
        System.out.println("the misc type is: " + policy_type_misc);
        System.out.println("the eng type is: " + policy_type_engg);

        // This local pattern hides the dd-MM-yyyy field of the same name for the rest of onCreate.
        // It expects the exp_date extra in yyyy-MM-dd form; on a ParseException the local date
        // stays null.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf1.parse(expiry_date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Turns the stored form into the displayed form: Y-03-05 becomes 05-03-Y.
        newFormat_exp = dateFormat.format(date).toString();
        System.out.println(".....Date..." + newFormat_exp);
        System.out.println("the new date is: "+newFormat_exp);

        // Every section's fields are filled, whichever section is visible, so switching the
        // visible layout shows values for any type.
        et_policyNum.setText(policy_num);
        et_policyName.setText(policy_name);
        et_expiryDate.setText(newFormat_exp);
        et_MRTO.setText(rto);
        et_MchassisNum.setText(chassis_num);
        et_MengineNum.setText(engine_no);
        // The motor section has no separate sum-insured field; the premium amount field carries
        // the sum_insured value and is saved back as sumInsured.
        et_MPremiumAmt.setText(sum_insured);
        et_Mmake.setText(make);
        et_Mmodel.setText(model);
        et_Mregnumber.setText(reg_no);
        et_MyearofManf.setText(manuf_year);
        et_cust_code.setText(String.valueOf(cust_code));

        et_FindustType.setText(industry_type);
        et_FaddOnCover.setText(add_on_cover);
        et_rateriskCode.setText(riskrate);
        et_FsumInsured.setText(sum_insured);

        et_med_name.setText(name);
        et_med_age.setText(age);
        et_med_sum_insured.setText(sum_insured);

        et_misc_policy_type.setText(policy_type_misc);
        et_misc_sum_insured.setText(sum_insured);
        et_epolicy_type.setText(policy_type_engg);
        et_esum_insured.setText(sum_insured);

        System.out.println("the exp fae is: " + expiry_date);

        // Gives the type spinner exactly one entry. Android calls onItemSelected for it at
        // position 0 once the spinner is laid out, which sets policyselect before the user can
        // press Update.
        policyType.add(typeofpolicy);
        custName.add(customer_name);

        update_policy.setText("Update");

        // Parses the stored date again with the local yyyy-MM-dd pattern and formats it with the
        // same pattern. newFormat_exp therefore ends as a zero-padded yyyy-MM-dd string instead of
        // the display text.
        Date date1 = null;
        final SimpleDateFormat sdf_print = new SimpleDateFormat("yyyy-MM-dd");

        try {
            date1 = sdf1.parse(expiry_date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        newFormat_exp = sdf_print.format(date1);
        System.out.println(".....Date..." + newFormat_exp);

        // Reads every form field, validates only the section named by policyselect, and writes
        // that section plus the general record under the same control_num.
        update_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All fields are read on every click, but each branch below uses only its own
                // section's values and the shared policy number, name and expiry.
                String tempPolicyNum= et_policyNum.getText().toString();
                String tempPolicyName=et_policyName.getText().toString();
                String tempExpiryDate=et_expiryDate.getText().toString();
                String tempRegDate=et_Mregnumber.getText().toString();
                String tempModel=et_Mmodel.getText().toString();
                String tempMake=et_Mmake.getText().toString();
                String tempYearMan=et_MyearofManf.getText().toString();
                String tempEnginenum=et_MengineNum.getText().toString();
                String tempChassisnum=et_MchassisNum.getText().toString();
                String tempPreAmount=et_MPremiumAmt.getText().toString();
                String tempRTO=et_MRTO.getText().toString();

                String tempFireTypeIndustry=et_FindustType.getText().toString();
                String tempFireRiskRateCode=et_rateriskCode.getText().toString();
                String tempFireSumInsured=et_FsumInsured.getText().toString();
                String tempFireAddOnCover=et_FaddOnCover.getText().toString();
                String tempEngTypePolicy=et_epolicy_type.getText().toString();
                String tempEngSumInsure=et_esum_insured.getText().toString();
                String tempMiscTypePolicy=et_misc_policy_type.getText().toString();
                String tempMiscSumInsured=et_misc_sum_insured.getText().toString();

                String tempMediclaimName=et_med_name.getText().toString();
                String tempMediclaimAge=et_med_age.getText().toString();
                String tempMediclaimSumInsured=et_med_sum_insured.getText().toString();

                // The expiry date is shown as dd-MM-yyyy but stored as yyyy-MM-dd
                SimpleDateFormat sdf1=new SimpleDateFormat("dd-MM-yyyy");
                // The text may come from onCreate (dd-MM-yyyy) or from the date picker (d-M-yyyy
                // without zero padding). Lenient numeric parsing accepts both, so 5-3-Y and
                // 05-03-Y give the same Date. On a ParseException date stays null.
                Date date=null;
                try {
                    date=sdf1.parse(tempExpiryDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                final SimpleDateFormat dateFormat1=new SimpleDateFormat("yyyy-MM-dd");
                // This yyyy-MM-dd string is what every branch passes to setExpiry_date. A picked
                // day 5, monthOfYear 2 becomes 5-3-Y in the field and Y-03-05 here.
                String newFormat_exp1=dateFormat1.format(date).toString();
                System.out.println(".....Date..."+newFormat_exp1);
                System.out.println("the new date is: "+newFormat_exp1);

                // Branches are chosen by exact text of the selected policy type. The spellings,
                // including miscellenous, must match the values stored for policy types, or no
                // branch runs and nothing is saved.
                if(policyselect.equals("motor")){
                    // Motor needs all nine of its fields to be non-empty, counting length of at
                    // least 1. Policy number and name are not part of this check.
                    if(tempChassisnum.length()>=1 && tempExpiryDate.length()>=1 && tempRegDate.length()>=1 && tempModel.length()>=1 && tempMake.length()>=1 && tempYearMan.length()>=1 && tempEnginenum.length()>=1 && tempPreAmount.length()>=1 && tempRTO.length()>=1){

                        SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
                        final EditNonLifePolicy enlp=new EditNonLifePolicy();

                        // Both the public fields and the setters are filled. exp_date keeps the
                        // displayed dd-MM-yyyy text while setExpiry_date gets the yyyy-MM-dd form,
                        // so the format stored depends on which one the handler reads.
                        enlp.policy_name=tempPolicyName;
                        enlp.policy_no=tempPolicyNum;
                        enlp.exp_date=tempExpiryDate;

                        enlp.control_num=control_num;
                        enlp.regNumber=tempRegDate;
                        // The vehicle type and NCB are read straight from their spinners, not from
                        // vehicles_type or motorNcbSelected. Those spinners were preselected from
                        // the Intent values.
                        enlp.vehicleType=spnr_MvehicleType.getSelectedItem().toString();
                        enlp.Model=tempModel;
                        enlp.Make=tempMake;
                        enlp.ManfactureYear=tempYearMan;
                        enlp.engineNumber=tempEnginenum;
                        enlp.chassisNumber=tempChassisnum;
                        enlp.NCB=spnr_motor_ncb.getSelectedItem().toString();
                        enlp.sumInsured=tempPreAmount;
                        enlp.RTO=tempRTO;

                        enlp.setRegNumber(tempRegDate);
                        enlp.setPolicy_name(et_policyName.getText().toString());
                        enlp.setPolicy_no(et_policyNum.getText().toString());
                        enlp.setExpiry_date(newFormat_exp1);
                        enlp.setVehicleType(spnr_MvehicleType.getSelectedItem().toString());
                        enlp.setModel(tempModel);
                        enlp.setMake(enlp.Make);
                        enlp.setManfactureYear(et_MyearofManf.getText().toString());
                        enlp.setEngineNumber(et_MengineNum.getText().toString());
                        enlp.setChassisNumber(et_MchassisNum.getText().toString());
                        enlp.setNCB(spnr_motor_ncb.getSelectedItem().toString());
                        enlp.setSumInsured(et_MPremiumAmt.getText().toString());
                        enlp.setRTO(et_MRTO.getText().toString());

                        System.out.println("the rto is: "+et_MRTO.getText().toString());

                        // Writes the motor details first and then the general master record, with
                        // the same object and control_num for both.
                        db.Update_Motor(enlp);
                        db.Update_GeneMASTER(enlp);
                        // The form is cleared before the success dialog opens, so the dialog's OK
                        // leaves empty motor fields behind this screen.
                        clear_motor();
                        alertDialog();

                    }else{
                        // Shown when any required motor field is empty; nothing is written in that
                        // case.
                        new AlertDialog.Builder(Update_Non_Life_policy.this).setTitle("SAIBA CARM").setMessage("All fields are required").setPositiveButton("OK",null).show();
                    }
                }else if(policyselect.equals("fire")){
                    // Fire needs its four section fields; the shared policy number, name and
                    // expiry are not checked here.
                    if(tempFireTypeIndustry.length()>=1 && tempFireRiskRateCode.length()>=1 && tempFireSumInsured.length()>=1 && tempFireAddOnCover.length()>=1){

                        SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
                        final EditNonLifePolicy enlp=new EditNonLifePolicy();

                        enlp.control_num=control_num;
                        enlp.industType=tempFireTypeIndustry;
                        enlp.riskRateCode=tempFireRiskRateCode;
                        // Sum insured comes from the fire section's own field, which onCreate
                        // filled from the same sum_insured extra.
                        enlp.sumInsured=et_FsumInsured.getText().toString();
                        enlp.addOnCover=tempFireAddOnCover;
                        enlp.policy_no=tempPolicyNum;
                        enlp.policy_name=tempPolicyName;
                        enlp.exp_date=tempExpiryDate;

                        enlp.setPolicy_name(tempPolicyName);
                        enlp.setPolicy_no(tempPolicyNum);
                        enlp.setExpiry_date(newFormat_exp1);
                        enlp.setControl_num(enlp.control_num);
                        enlp.setIndustType(et_FindustType.getText().toString());
                        enlp.setSumInsured(et_FsumInsured.getText().toString());
                        enlp.setAddOnCover(et_FaddOnCover.getText().toString());
                        enlp.setRiskRateCode(et_rateriskCode.getText().toString());
                        // Fire details go to their own table, followed by the same general master
                        // update that every branch makes.
                        db.Update_Fire(enlp);
                        db.Update_GeneMASTER(enlp);
                        clear_fire();
                        alertDialog();
                    }else{
                        new AlertDialog.Builder(Update_Non_Life_policy.this).setTitle("SAIBA CARM").setMessage("All fields are required").setPositiveButton("OK",null).show();
                    }
                }else if(policyselect.equals("mediclaim")){
                    System.out.println("policy_type is: "+policyTypeIDSelected);
                    {
                        // Mediclaim needs age, name and sum insured; gender and relation come from
                        // spinners, which always have a selection.
                        if (tempMediclaimAge.length() >= 1 && tempMediclaimName.length() >= 1 && tempMediclaimSumInsured.length() >= 1) {

                            // The Indvidual branch also sends gender and relation; the Floater
                            // branch below leaves them unset. If neither comparison holds, the
                            // click writes nothing and shows no message.
                            if (medTypeSelected == "Indvidual") {
                                SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
                                final EditNonLifePolicy enlp = new EditNonLifePolicy();

                                enlp.control_num = control_num;
                                enlp.gender = spnr_mediclaim_gender.getSelectedItem().toString();
                                enlp.relation = spnr_med_relation.getSelectedItem().toString();
                                enlp.name = tempMediclaimName;
                                enlp.age = tempMediclaimAge;
                                enlp.sumInsured = et_med_sum_insured.getText().toString();
                                enlp.policy_no = tempPolicyNum;
                                enlp.policy_name = tempPolicyName;
                                enlp.exp_date = tempExpiryDate;
                                enlp.setPolicy_name(tempPolicyName);
                                enlp.setPolicy_no(tempPolicyNum);
                                enlp.setExpiry_date(newFormat_exp1);

                                enlp.setControl_num(enlp.control_num);

                                enlp.setNams(et_med_name.getText().toString());
                                enlp.setAge(et_med_age.getText().toString());
                                enlp.setGenders(spnr_mediclaim_gender.getSelectedItem().toString());
                                enlp.setRelation(spnr_med_relation.getSelectedItem().toString());
                                enlp.setSumInsured(et_med_sum_insured.getText().toString());
                                // Both mediclaim variants call Update_Mediclaim, followed by the
                                // general master update.
                                db.Update_Mediclaim(enlp);
                                db.Update_GeneMASTER(enlp);

                                clear_mediclaim_ind();
                                alertDialog();

                            } else if (medTypeSelected == "Floater") {

                                SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
                                final EditNonLifePolicy enlp = new EditNonLifePolicy();

                                enlp.control_num = control_num;
                                enlp.name = tempMediclaimName;
                                enlp.age = tempMediclaimAge;
                                enlp.sumInsured = et_med_sum_insured.getText().toString();
                                enlp.policy_no = tempPolicyNum;
                                enlp.policy_name = tempPolicyName;
                                enlp.exp_date = tempExpiryDate;
                                enlp.setPolicy_name(tempPolicyName);
                                enlp.setPolicy_no(tempPolicyNum);
                                enlp.setExpiry_date(newFormat_exp1);

                                enlp.setControl_num(enlp.control_num);

                                enlp.setNams(et_med_name.getText().toString());
                                enlp.setAge(et_med_age.getText().toString());
                                enlp.setSumInsured(et_med_sum_insured.getText().toString());
                                db.Update_Mediclaim(enlp);
                                db.Update_GeneMASTER(enlp);

                                // clear_mediclaim_float leaves policy number and name in place,
                                // unlike clear_mediclaim_ind.
                                clear_mediclaim_float();
                                alertDialog();

                            }
                        } else {
                            new AlertDialog.Builder(Update_Non_Life_policy.this).setTitle("SAIBA CARM").setMessage("All fields are required").setPositiveButton("OK", null).show();
                        }
                    }

                }else if(policyselect.equals("engineering")){
                    // Engineering also checks policy number, name and expiry, which the motor and
                    // fire branches do not.
                    if(tempPolicyNum.length()>=1 && tempPolicyName.length()>=1 && tempExpiryDate.length()>=1 && tempEngTypePolicy.length()>=1 && tempEngSumInsure.length()>=1){
                        SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
                        final EditNonLifePolicy enlp=new EditNonLifePolicy();

                        enlp.control_num=control_num;
                        enlp.type_of_policy=tempEngTypePolicy;
                        enlp.sumInsured=tempEngSumInsure;
                        enlp.policy_no=tempPolicyNum;
                        enlp.policy_name=tempPolicyName;
                        enlp.exp_date=tempExpiryDate;
                        enlp.setPolicy_name(tempPolicyName);
                        enlp.setPolicy_no(tempPolicyNum);
                        enlp.setExpiry_date(newFormat_exp1);

                        enlp.setControl_num(enlp.control_num);
                        enlp.setType_of_policy(et_epolicy_type.getText().toString());
                        enlp.setSumInsured(et_esum_insured.getText().toString());
                        db.Update_Engg(enlp);
                        db.Update_GeneMASTER(enlp);
                        clear_engineering();
                        alertDialog();
                    }else{
                        new AlertDialog.Builder(Update_Non_Life_policy.this).setTitle("SAIBA CARM").setMessage("All fields are required").setPositiveButton("OK",null).show();
                    }
                }else if(policyselect.equals("miscellenous")){
                    System.out.println("john doe "+policyTypeIDSelected);
                    // Same five checks as engineering, applied to the miscellaneous section
                    // fields.
                    if(tempPolicyNum.length() >= 1 && tempPolicyName.length() >= 1 && tempExpiryDate.length() >= 1 && tempMiscTypePolicy.length() >= 1 && tempMiscSumInsured.length() >= 1){
                        SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
                        final EditNonLifePolicy enlp = new EditNonLifePolicy();

                        enlp.control_num = control_num;
                        enlp.type_policy = tempMiscTypePolicy;
                        enlp.sumInsured = tempMiscSumInsured;
                        enlp.policy_no = tempPolicyNum;
                        enlp.policy_name = tempPolicyName;
                        enlp.exp_date = tempExpiryDate;

                        // Prints the field newFormat_exp (the yyyy-MM-dd form made in onCreate),
                        // not the value just built from the edited text.
                        System.out.println("the date format is: "+newFormat_exp);
                        enlp.setPolicy_name(tempPolicyName);
                        enlp.setPolicy_no(tempPolicyNum);
                        enlp.setExpiry_date(newFormat_exp1);

                        enlp.setControl_num(enlp.control_num);

                        enlp.setType_policy(et_misc_policy_type.getText().toString());
                        enlp.setSumInsured(et_misc_sum_insured.getText().toString());
                        // The miscellaneous details are written through Update_Misc and then the
                        // general master record.
                        db.Update_Misc(enlp);
                        db.Update_GeneMASTER(enlp);
                        clear_misc();
                        alertDialog();
                    }else{
                        new AlertDialog.Builder(Update_Non_Life_policy.this).setTitle("SAIBA CARM").setMessage("All fields are required").setPositiveButton("OK",null).show();
                    }
                }
            }
        });

        // On this screen the second button asks whether to leave rather than clearing the form.
        clear_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Update_Non_Life_policy.this);

                alertDialogBuilder.setTitle("Alert");
                alertDialogBuilder.setMessage("Do you want to Exit?");
                // The dialog can only be closed with a button: YES ends this activity, and NO
                // keeps the current form as it is.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        Update_Non_Life_policy.this.finish(); //finish if yes

                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel(); // cancel the dialog if no

                    }

                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        // Opens a picker that starts on today's date, because myear1/mMonth1/mDay1 are never
        // updated. The chosen date is written back by expiryDateSetListener.
        et_expiryDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DatePickerDialog(Update_Non_Life_policy.this, expiryDateSetListener, myear1, mMonth1, mDay1).show();

            }
        });
        // The customer spinner shows only the single name added from the Intent.
        ArrayAdapter<String> custNameAda=new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinnr,custName);
        custNameAda.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_custName.setAdapter(custNameAda);

        ArrayAdapter<String> motor_ncbAda=new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinnr, Constant.motor_ncb);
        motor_ncbAda.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_motor_ncb.setAdapter(motor_ncbAda);
        // indexOf returns -1 when the stored NCB is missing or not in Constant.motor_ncb. Math.max
        // turns that into 0, so the first entry is selected instead of an invalid index.
        spnr_motor_ncb.setSelection(Math.max(0, Arrays.asList(Constant.motor_ncb).indexOf(ncb)));
        spnr_motor_ncb.setOnItemSelectedListener(new MotorNcbSelected());

        // Built after getInsurarInfo, so it shows every insurer loaded from the database; nothing
        // preselects the policy's insurer.
        ArrayAdapter<String> insurarAda=new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinnr,insurarName);
        insurarAda.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_insurarName.setAdapter(insurarAda);
        spnr_insurarName.setOnItemSelectedListener(new insurarSelected());

        ArrayAdapter<String> policyTypeAda=new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinnr,policyType);
        policyTypeAda.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_policyType.setAdapter(policyTypeAda);
        // This listener sets policyselect and the visible section. The update handler depends on
        // it having fired before a click.
        spnr_policyType.setOnItemSelectedListener(new policyTypeSelected());

        ArrayAdapter<String> vehicleTypeAda=new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinnr,Constant.vehicle_type);
        vehicleTypeAda.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_MvehicleType.setAdapter(vehicleTypeAda);
        // Preselects the stored vehicle type; an unknown or missing value falls back to index 0 as
        // with NCB.
        spnr_MvehicleType.setSelection(Math.max(0, Arrays.asList(Constant.vehicle_type).indexOf(vehicle_type)));
        spnr_MvehicleType.setOnItemSelectedListener(new VehicleTypeSelected());

        ArrayAdapter<String> mediclaim_type=new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinnr,Constant.mediclaim_info);
        mediclaim_type.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_mediclaim_type.setAdapter(mediclaim_type);
        // No preselection is made, so the type starts at position 0, and MediclaimTypeSelected
        // hides the relation row for that position.
        spnr_mediclaim_type.setOnItemSelectedListener(new MediclaimTypeSelected());

        ArrayAdapter<String> mediclaim_gender=new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinnr,Constant.mediclaim_sex);
        mediclaim_gender.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_mediclaim_gender.setAdapter(mediclaim_gender);
        // Preselects the stored gender, or index 0 when the value is absent from
        // Constant.mediclaim_sex.
        spnr_mediclaim_gender.setSelection(Math.max(0, Arrays.asList(Constant.mediclaim_sex).indexOf(gender)));
        spnr_mediclaim_gender.setOnItemSelectedListener(new MediclaimGenderSelected());

        ArrayAdapter<String> medRelationAda=new ArrayAdapter<String>(getApplicationContext(),R.layout.simple_spinnr,Constant.mediclal_relation);
        medRelationAda.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_med_relation.setAdapter(medRelationAda);
        // Preselects the stored relation, or index 0 when the value is absent from
        // Constant.mediclal_relation.
        spnr_med_relation.setSelection(Math.max(0, Arrays.asList(Constant.mediclal_relation).indexOf(relation)));
        spnr_med_relation.setOnItemSelectedListener(new RelationSelected());
    }

    /**
     * Runs when a date is confirmed in the expiry picker. It updates the text field and the date
     * field but not the picker's opening position.
     */
    DatePickerDialog.OnDateSetListener expiryDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear=year;
            mMonth=monthOfYear;
            mDay=dayOfMonth;
            // DatePicker months are zero-based, hence the +1. Nothing is zero-padded: day 5 with
            // monthOfYear 2 becomes 5-3-Y.
            et_expiryDate.setText(new StringBuilder().append(mDay).append("-").append(mMonth+1).append("-").append(mYear));
            try {
                // This is a field initializer, so sdf1 here is the dd-MM-yyyy field, and lenient
                // parsing accepts the unpadded text. On failure the field date keeps its old
                // value.
                date=sdf1.parse(et_expiryDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Appends one name and id per insurer row in returned order and then closes the handler.
     * Calling it twice would list every insurer twice.
     */
    public void getInsurarInfo(){
        SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
        List<Insurar> cust=db.getInsurar();
        for(Insurar in:cust){
            insurarName.add(in.getInsurarName());
            insurarCode.add(in.get_id());
        }
        db.close();
    }

    /**
     * Fills policyName and policyrCode in parallel from the database and closes the handler
     * afterwards; each call appends, it does not replace.
     */
    public void getPolicyName(){
        SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
        List<PolicyName> pn=db.getPolicyName();
        for(PolicyName in:pn){
            policyName.add(in.getPolicyName());
            policyrCode.add(in.getId());
        }
        db.close();
    }

    /**
     * Keeps the selected NCB text in motorNcbSelected. The motor update reads spnr_motor_ncb
     * directly, so this field is not what gets saved.
     */
    private class MotorNcbSelected implements android.widget.AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long arg3) {
            motorNcbSelected=arg0.getItemAtPosition(pos).toString();

        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    /**
     * Shows only the section layout named by the selected type and hides the other four. Each
     * check before setVisibility only skips setting a state that is already in place.
     */
    private class policyTypeSelected implements android.widget.AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int pos,
                                   long arg3) {
            // Reads the spinner's selected item rather than pos, giving the same text for the
            // single entry this screen provides.
            policyselect=spnr_policyType.getSelectedItem().toString();
            System.out.println("the policy select is: "+policyselect);
            // A type that matches none of the five names leaves all section layouts as they were,
            // and no update branch will run for it.
            if(policyselect.equals("motor")){
                if(ll_motor.getVisibility()==View.GONE){
                    ll_motor.setVisibility(View.VISIBLE);
                }
                if(ll_engg.getVisibility()==View.VISIBLE){
                    ll_engg.setVisibility(View.GONE);
                }
                if(ll_fire.getVisibility()==View.VISIBLE){
                    ll_fire.setVisibility(View.GONE);
                }
                if(ll_mediclaim.getVisibility()==View.VISIBLE){
                    ll_mediclaim.setVisibility(View.GONE);
                }
                if(ll_misc.getVisibility()==View.VISIBLE){
                    ll_misc.setVisibility(View.GONE);
                }
            }else if(policyselect.equals("fire")){
                if(ll_motor.getVisibility()==View.VISIBLE){
                    ll_motor.setVisibility(View.GONE);
                }
                if(ll_engg.getVisibility()==View.VISIBLE){
                    ll_engg.setVisibility(View.GONE);
                }
                if(ll_fire.getVisibility()==View.GONE){
                    ll_fire.setVisibility(View.VISIBLE);
                }
                if(ll_mediclaim.getVisibility()==View.VISIBLE){
                    ll_mediclaim.setVisibility(View.GONE);
                }
                if(ll_misc.getVisibility()==View.VISIBLE){
                    ll_misc.setVisibility(View.GONE);
                }
            }else if(policyselect.equals("mediclaim")){
                if(ll_motor.getVisibility()==View.VISIBLE){
                    ll_motor.setVisibility(View.GONE);
                }
                if(ll_engg.getVisibility()==View.VISIBLE){
                    ll_engg.setVisibility(View.GONE);
                }
                if(ll_fire.getVisibility()==View.VISIBLE){
                    ll_fire.setVisibility(View.GONE);
                }
                if(ll_mediclaim.getVisibility()==View.GONE){
                    ll_mediclaim.setVisibility(View.VISIBLE);
                }
                if(ll_misc.getVisibility()==View.VISIBLE){
                    ll_misc.setVisibility(View.GONE);
                }
            }else if(policyselect.equals("engineering")){
                if(ll_motor.getVisibility()==View.VISIBLE){
                    ll_motor.setVisibility(View.GONE);
                }
                if(ll_engg.getVisibility()==View.GONE){
                    ll_engg.setVisibility(View.VISIBLE);
                }
                if(ll_fire.getVisibility()==View.VISIBLE){
                    ll_fire.setVisibility(View.GONE);
                }
                if(ll_mediclaim.getVisibility()==View.VISIBLE){
                    ll_mediclaim.setVisibility(View.GONE);
                }
                if(ll_misc.getVisibility()==View.VISIBLE){
                    ll_misc.setVisibility(View.GONE);
                }
            }else if(policyselect.equals("miscellenous")){
                if(ll_motor.getVisibility()==View.VISIBLE){
                    ll_motor.setVisibility(View.GONE);
                }
                if(ll_engg.getVisibility()==View.VISIBLE){
                    ll_engg.setVisibility(View.GONE);
                }
                if(ll_fire.getVisibility()==View.VISIBLE){
                    ll_fire.setVisibility(View.GONE);
                }
                if(ll_mediclaim.getVisibility()==View.VISIBLE){
                    ll_mediclaim.setVisibility(View.GONE);
                }
                if(ll_misc.getVisibility()==View.GONE){
                    ll_misc.setVisibility(View.VISIBLE);
                }
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Only logs the chosen insurer name; insurarCodeSelected is set to 2 for every position.
     */
    private class insurarSelected implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> av, View arg1, int pos,
                                   long arg3) {
            Log.d("inusrarNAme",av.getItemAtPosition(pos).toString());
            insurarCodeSelected=2;
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * Stores the chosen vehicle type text. The motor update reads the spinner itself, not this
     * field.
     */
    private class VehicleTypeSelected implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> vt, View arg1, int pos,
                                   long arg3) {
            vehicles_type=vt.getItemAtPosition(pos).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * Stores the chosen relation in medRelationSelected; the mediclaim update reads
     * spnr_med_relation directly.
     */
    private class RelationSelected implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> rs, View arg1, int pos,
                                   long arg3) {
            medRelationSelected=rs.getItemAtPosition(pos).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    /**
     * Stores the chosen gender in medGenderSelected; the Indvidual branch reads
     * spnr_mediclaim_gender directly.
     */
    private class MediclaimGenderSelected implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> ms, View arg1, int pos,
                                   long arg3) {
            medGenderSelected=ms.getItemAtPosition(pos).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    /**
     * Records the mediclaim type text used by the update handler to choose between the two
     * mediclaim branches, and toggles the relation row.
     */
    private class MediclaimTypeSelected implements android.widget.AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> ms, View arg1, int pos,
                                   long arg3) {

            // Any exception while reading the item is printed and medTypeSelected keeps its
            // previous value; the visibility switch below still runs.
            try {
                medTypeSelected = ms.getItemAtPosition(pos).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The relation row is only shown for the second mediclaim type
            switch (pos){
                // Position 0 hides the relation row and position 1 shows it. Any other position
                // leaves the row as it is.
                case 0:
                    if(ll_med_relation.getVisibility() == View.VISIBLE){
                        ll_med_relation.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if(ll_med_relation.getVisibility() == View.GONE){
                        ll_med_relation.setVisibility(View.VISIBLE);
                    }
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    /**
     * Clears the shared policy number and name and every motor text field, and resets NCB to index
     * 0. The expiry date and the vehicle type spinner are left unchanged.
     */
    private void clear_motor() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_Mregnumber.setText("");
        et_Mmodel.setText("");
        et_Mmake.setText("");
        et_MyearofManf.setText("");
        et_MengineNum.setText("");
        et_MchassisNum.setText("");
        spnr_motor_ncb.setSelection(0);
        et_MPremiumAmt.setText("");
        et_MRTO.setText("");
    }

    /**
     * Clears the shared policy number and name and the four fire fields; the expiry date stays.
     */
    private void clear_fire() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_FindustType.setText("");
        et_rateriskCode.setText("");
        et_FsumInsured.setText("");
        et_FaddOnCover.setText("");
    }

    /**
     * Clears the shared policy number and name with the individual mediclaim text fields; the
     * gender and relation spinners keep their selections.
     */
    private void clear_mediclaim_ind() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_med_name.setText("");
        et_med_age.setText("");
        et_med_sum_insured.setText("");
    }

    /**
     * Clears the shared policy number and name and the two engineering fields.
     */
    private void clear_engineering() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_epolicy_type.setText("");
        et_esum_insured.setText("");
    }

    /**
     * Clears the shared policy number and name and the two miscellaneous fields.
     */
    private void clear_misc() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_misc_policy_type.setText("");
        et_misc_sum_insured.setText("");
    }

    /**
     * Clears only the three mediclaim text fields; unlike the other clear methods it keeps policy
     * number and name.
     */
    private void clear_mediclaim_float() {
        et_med_name.setText("");
        et_med_age.setText("");
        et_med_sum_insured.setText("");
    }

    /**
     * Back asks for confirmation instead of closing the screen at once. The dialog cannot be
     * dismissed outside its buttons, and NO just closes it.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Alert");
        dialog.setMessage("would you like to exit?");
        dialog.setCancelable(false);
        dialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // System.exit ends the whole app process with status 10, not just this
                        // screen.
                        System.exit(10);
                        Update_Non_Life_policy.this.finish();
                    }
                });
        dialog.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
        dialog.create();
        dialog.show();
    }

    /**
     * Reports a successful update in a dialog that can only be closed with its button. OK starts
     * EditNon_life_policy while this activity stays open on the back stack.
     */
    public void alertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("SAIBA CARM");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Customer policy information has been updated successfully");
        alertDialog.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent=new Intent(Update_Non_Life_policy.this,EditNon_life_policy.class);
                startActivity(intent);
            }});
        alertDialog.create();
        alertDialog.show();
    }

}
