/*
 * Lets the user compose an SMS and send it either to one customer or to every member of a stored
 * group, with optional text from a saved template. onCreate loads customers, groups and templates
 * from SaibaDatabaseHandler into parallel lists, binds them to spinners, and attaches listeners.
 * The type spinner switches which sections are visible, the customer and group spinners fill the
 * recipient fields, and the template spinner with its checkbox fills the message. On send, a
 * confirmation dialog reads the field chosen by the type spinner, splits it into numbers and
 * passes each one to send_sms.
 */
package com.mellebex.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.CustomerPolicyName;
import com.mellebex.db.Group_pojo;
import com.mellebex.db.Temp_pojo;
import com.mellebex.helper.Constant;
import com.mellebex.helper.SaibaDatabaseHandler;

import java.util.ArrayList;
import java.util.List;

public class Message_Create extends SherlockActivity {
	Spinner spnr_template, spnr_customer, spnr_group, spnr_message_type;
	LinearLayout ll_message_customer, ll_message_group, ll_message_send_to_cust,
			ll_message_send_to_group;
	CheckBox chk_temp;
	String groupTypeSelected = null;
	/**
	 * Phone number of the customer last picked in the customer spinner, which is also copied into
	 * et_number_customer.
	 */
	String customerTypeSelectd = null;

	/**
	 * name and phone are parallel: entry i of name is the "name/policy type" label shown in the
	 * customer spinner, and entry i of phone is that customer's number.
	 */
	ArrayList<String> name = null;
	ArrayList<String> phone = null;
	/**
	 * group holds the labels shown in the group spinner, and group_id holds the matching database
	 * ids at the same index.
	 */
	ArrayList<String> group = null;
	ArrayList<Integer> group_id = null;
	ArrayList<String> group_info = null;
	/**
	 * Template texts and ids are filled by template_information, and TemplateSelected reads both
	 * at the template spinner's position.
	 */
	ArrayList<String> temp_message = null;
	ArrayList<Integer> temp_id = null;
	Button btn_send, btn_cancel;
	EditText et_message, et_number_customer, et_number_group, et_to;
	/**
	 * Last state of the template checkbox, so a new template selection copies its text at once
	 * while the box is ticked.
	 */
	boolean status_chk;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.mellebex.motorpremiumcalculator.R.layout.message_layout);
		spnr_template = (Spinner) findViewById(com.mellebex.motorpremiumcalculator.R.id.spnr_setting_cm_template);
		spnr_customer = (Spinner) findViewById(com.mellebex.motorpremiumcalculator.R.id.spnr_setting_cm_select_customer);
		spnr_group = (Spinner) findViewById(com.mellebex.motorpremiumcalculator.R.id.spnr_setting_cm_select_group);
		spnr_message_type = (Spinner) findViewById(com.mellebex.motorpremiumcalculator.R.id.spnr_setting_cm_select_message_type);
		ll_message_customer = (LinearLayout) findViewById(com.mellebex.motorpremiumcalculator.R.id.ll_seeting_message_customer);
		ll_message_group = (LinearLayout) findViewById(com.mellebex.motorpremiumcalculator.R.id.ll_seeting_message_group);
		ll_message_send_to_cust = (LinearLayout) findViewById(com.mellebex.motorpremiumcalculator.R.id.ll_setting_send_to_cust);
		ll_message_send_to_group = (LinearLayout) findViewById(com.mellebex.motorpremiumcalculator.R.id.ll_setting_send_to_group);
		chk_temp = (CheckBox) findViewById(com.mellebex.motorpremiumcalculator.R.id.chk_template);
		et_message = (EditText) findViewById(com.mellebex.motorpremiumcalculator.R.id.et_setting_cm_message);
		et_number_customer = (EditText) findViewById(com.mellebex.motorpremiumcalculator.R.id.et_setting_cm_to);
		et_number_group = (EditText) findViewById(com.mellebex.motorpremiumcalculator.R.id.et_setting_cm_group);
		btn_send = (Button) findViewById(com.mellebex.motorpremiumcalculator.R.id.btn_setting_cm_send_message);
		btn_cancel = (Button) findViewById(com.mellebex.motorpremiumcalculator.R.id.btn_setting_cm_cancel);

		// The lists are created before the loaders below add to them and before the adapters are
		// built on them.
		name = new ArrayList<String>();
		phone = new ArrayList<String>();
		group = new ArrayList<String>();
		group_id = new ArrayList<Integer>();
		group_info = new ArrayList<String>();
		temp_message = new ArrayList<String>();
		temp_id = new ArrayList<Integer>();
		getCustomers();
		selectGroup();
		ArrayAdapter<String> group_name = new ArrayAdapter<String>(
				getApplicationContext(),
				com.mellebex.motorpremiumcalculator.R.layout.simple_spinnr, group);
		group_name
				.setDropDownViewResource(com.mellebex.motorpremiumcalculator.R.layout.spinner_drop_down);
		spnr_group.setAdapter(group_name);
		spnr_group.setOnItemSelectedListener(new SendMessageGroupSelection());
		ArrayAdapter<String> send_message_type = new ArrayAdapter<String>(
				getApplicationContext(),
				com.mellebex.motorpremiumcalculator.R.layout.simple_spinnr,
				Constant.setting_message_type);
		send_message_type
				.setDropDownViewResource(com.mellebex.motorpremiumcalculator.R.layout.spinner_drop_down);
		spnr_message_type.setAdapter(send_message_type);
		spnr_message_type.setOnItemSelectedListener(new SendMessageType());
		ArrayAdapter<String> cust_name = new ArrayAdapter<String>(
				getApplicationContext(),
				com.mellebex.motorpremiumcalculator.R.layout.simple_spinnr, name);
		cust_name
				.setDropDownViewResource(com.mellebex.motorpremiumcalculator.R.layout.spinner_drop_down);
		spnr_customer.setAdapter(cust_name);
		spnr_customer
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						// The spinner shows name, which getCustomers fills in step with phone, so
						// pos picks the same customer's number.
						customerTypeSelectd = phone.get(pos);
						et_number_customer.setText(String
								.valueOf(customerTypeSelectd));
					}

					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		btn_send.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
					// Nothing is sent unless Yes is chosen; NO just closes the dialog.
					new AlertDialog.Builder(Message_Create.this)
					.setTitle("SAIBA CARM")
					.setMessage("Data charges may apply. want to continue?")
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// "individual" sends to the customer's number, "Group" to
									// the group field.
									String phoneNo = (spnr_message_type.getSelectedItemPosition() == 0 ? et_number_customer
											: et_number_group).getText().toString();
									String sms = et_message.getText().toString();
									// The group field holds "(entry),(entry),", each entry ending
									// in "/". Removing "(" and ")," gives name, phone and type in
									// turn: "(Ann/555/Motor/),(Bob/777/Life/)," becomes [Ann, 555,
									// Motor, Bob, 777, Life], and the loop sends to indices 1 and
									// 4 (555 and 777).
									String[] ss=phoneNo.replace("(", "").replace("),", "").split("/");
									int i;
									// A field with no "/" splits into one token, so "5551234"
									// gives ["5551234"] and is sent unchanged; an empty field also
									// gives one empty token.
									if(ss.length!=1)
									{
									// send to every third token, starting at index 1
									for(i=1;i<ss.length;i=i+3){
										System.out.println(ss[i]);
										send_sms(ss[i], sms);
									}
									System.out.println("tryryrtyryrsys"+i);
									}
									else{
										send_sms(phoneNo, sms);
										System.out.println("ddddddddddddddddd "+ss.length);
									}
								}
							}).setNegativeButton("NO", null).show();
			}
		});
		// The template spinner is filled from getsTemplate, while the ids and texts for each
		// position come separately from template_information below.
		getTemplate();
		btn_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Define Alert Dialog
				final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						Message_Create.this);
				alertDialogBuilder.setTitle("Alert");
				alertDialogBuilder.setMessage("Do you want to Exit?");
				alertDialogBuilder.setCancelable(false);
				// setCancelable(false) keeps the dialog up until the user picks YES, which
				// finishes this activity, or NO.
				alertDialogBuilder.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
						.setNegativeButton("NO",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int id) {

										dialog.cancel();
									}
								});
				// Create Alert Dailog
				AlertDialog alertDialog = alertDialogBuilder.create();
				// Show alert dailog
				alertDialog.show();
			}
		});
		template_information();

	}

	/**
	 * Sends one text through the default SmsManager with no sent or delivery intents, so "SMS
	 * Sent!" means only that the call returned without an exception. Any exception, such as the
	 * one raised for an empty destination, shows the failure toast instead. A group send shows one
	 * toast per number.
	 */
	public void send_sms(String ss,String sms)
	{
		System.out.println("The ss is :" + ss);
		 
		 
		  try {
		    SmsManager smsManager = SmsManager.getDefault();
		    smsManager.sendTextMessage(ss, null, sms, null, null);
		    Toast.makeText(getApplicationContext(), "SMS Sent!",
		      Toast.LENGTH_LONG).show();
		  } catch (Exception e) {
		   Toast.makeText(getApplicationContext(),
		     "SMS faild, please try again later!",
		     Toast.LENGTH_LONG).show();
		    e.printStackTrace();
		  }
	
	}
	/**
	 * Fills group and group_id in the same order from getGroupTypeMessage; an id that is not a
	 * whole number makes parseInt throw NumberFormatException.
	 */
	private void selectGroup() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		System.out.println("alex");
		List<Group_pojo> pt = db.getGroupTypeMessage();
		for (Group_pojo in : pt) {

			group.add(in.getGroup_name());
			group_id.add(Integer.parseInt(in.getGroup_id()));

		}

		db.close();
	}

	/**
	 * Reads every template into temp_id and temp_message. The template spinner is built from
	 * getsTemplate instead, so a position means the same template in both only if the two queries
	 * return rows in the same order.
	 */
	private void template_information() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		List<Temp_pojo> tp = db.getTemplate();
		for (Temp_pojo temp_pojo : tp) {
			temp_id.add(Integer.parseInt(temp_pojo.get_Id()));
			temp_message.add(temp_pojo.getTemp_info());
		}

	}

	/**
	 * Position 0 shows the customer sections and hides the group ones, and position 1 does the
	 * reverse. The send button uses the same position-0 test to choose the recipient field. Each
	 * view changes only when it is not already in the wanted state, and any other position changes
	 * nothing.
	 */
	public class SendMessageType implements OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			switch (pos) {

			case 0:
				if (ll_message_customer.getVisibility() == View.GONE)
					ll_message_customer.setVisibility(View.VISIBLE);
				if (ll_message_group.getVisibility() == View.VISIBLE)
					ll_message_group.setVisibility(View.GONE);
				if (ll_message_send_to_cust.getVisibility() == View.GONE)
					ll_message_send_to_cust.setVisibility(View.VISIBLE);
				if (ll_message_send_to_group.getVisibility() == View.VISIBLE)
					ll_message_send_to_group.setVisibility(View.GONE);
				break;

			case 1:
				if (ll_message_group.getVisibility() == View.GONE)
					ll_message_group.setVisibility(View.VISIBLE);
				if (ll_message_customer.getVisibility() == View.VISIBLE)
					ll_message_customer.setVisibility(View.GONE);
				if (ll_message_send_to_cust.getVisibility() == View.VISIBLE)
					ll_message_send_to_cust.setVisibility(View.GONE);
				if (ll_message_send_to_group.getVisibility() == View.GONE)
					ll_message_send_to_group.setVisibility(View.VISIBLE);
				break;
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}

	/**
	 * Builds the template spinner from the strings returned by getsTemplate and sets
	 * TemplateSelected as its listener.
	 */
	private void getTemplate() {

		SaibaDatabaseHandler db = new SaibaDatabaseHandler(Message_Create.this);
		db.getWritableDatabase();

		List<String> list;
		
			list = db.getsTemplate();
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					Message_Create.this, android.R.layout.simple_spinner_item,
					list);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnr_template.setAdapter(adapter);

			spnr_template.setOnItemSelectedListener(new TemplateSelected());

	}

	/**
	 * Each selection installs a new checkbox listener that captures this pos, so ticking the box
	 * copies the text of the template selected last, and unticking clears the message. If the box
	 * is already ticked, the text at pos is copied at once. Both paths index temp_id and
	 * temp_message by pos.
	 */
	public class TemplateSelected implements OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view,
				final int pos, long id) {
			chk_temp.setOnCheckedChangeListener(new OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					if (isChecked) {
						status_chk = isChecked;
						if (status_chk) {

							System.err.println("the pas as: " + pos);
							int tempMessageSel = temp_id.get(pos);
							System.out.println("The temp Selectedss id is: "
									+ tempMessageSel);
							String tempMessage = temp_message.get(pos);
							System.out.println("The temp Selected id is: "
									+ tempMessageSel);
							System.out
									.println("The temp message of selected item is: "
											+ tempMessage);
							et_message.setText(tempMessage);
						}
					} else {
						status_chk = false;
						et_message.setText("");
					}
				}
			});
			System.out.println("desa: " + status_chk);

			if (status_chk) {

				System.err.println("the pas as: " + pos);
				int tempMessageSel = temp_id.get(pos);
				String tempMessage = temp_message.get(pos);
				System.out.println("The temp Selected id is: "
						+ tempMessageSel);
				System.out.println("The temp message of selected item is: "
						+ tempMessage);
				et_message.setText(tempMessage);
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	/**
	 * Adds one spinner label per customer, made of the name and policy type joined by "/" ("Ann"
	 * and "Motor" give "Ann/Motor"), and puts that customer's phone at the same index.
	 */
	public void getCustomers() {

		SaibaDatabaseHandler db = new SaibaDatabaseHandler(
				getApplicationContext());
		List<CustomerPolicyName> pt = db.getCustomerTypeMessage();
		for (CustomerPolicyName in : pt) {

			name.add(in.getName() + "/" + in.getPolicy_type());
			phone.add(in.getPhone());
		}

		db.close();
	}

	/**
	 * Looks up the group id at the selected position, asks getGroupMessage for that group's
	 * entries, and writes them into et_number_group, each wrapped as "(entry),", replacing the
	 * field's text. A group with no entries leaves the field empty, which the send path splits
	 * into one empty number, so send_sms shows the failure toast.
	 */
	public class SendMessageGroupSelection implements OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			String list_edit = "";

			SaibaDatabaseHandler db = new SaibaDatabaseHandler(
					getApplicationContext());
			System.out.println("hi");
			// This local int, not the String field of the same name, carries the id into the
			// query.
			int groupTypeSelected = group_id.get(pos);

			List<String> pt = db.getGroupMessage(String.valueOf(groupTypeSelected));
			for (String in : pt) {

				list_edit += "(" + in + "),";
				System.out.println(list_edit);
			}
			et_number_group.setText(list_edit);
			System.out.println(list_edit);
		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}

}
