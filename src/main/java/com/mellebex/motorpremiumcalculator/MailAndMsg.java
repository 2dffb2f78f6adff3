/*
 * A dialog fragment that writes a premium summary and passes it to an email or SMS app. Its
 * arguments choose the channel ("title" equal to "mail", otherwise SMS) and the wording ("source"
 * equal to "fire", otherwise motor). They also supply the premium figures and the header names
 * that prefill the name and vehicle or company fields. Send builds the message from the current
 * field text, checks the address or number, and then starts an outside activity or shows an alert.
 */
package com.mellebex.motorpremiumcalculator;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;

public class MailAndMsg extends SherlockDialogFragment {

	TableRow tr_sms, tr_mail;
	EditText et_mobnum, et_name, et_vehicle, et_id;

	/**
	 * The premium figures stay as the strings passed in the arguments and are only joined into the
	 * message text.
	 */
	String title = "", msg = "", totalPremium = "", netPremium = "",
			serviceTax = "";
	String source = null;
	String _header_customername = null, _header_vehiclenumber = null,
			_header_fire_customername = null, _header_fire_company_name = null;

	TextView tv_vehicleNum;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.mail_dialog, container);

		// The arguments must be present and must carry "title" and "source", because both are
		// compared with equalsIgnoreCase below and a missing value would throw.
		Bundle args = getArguments();
		source = args.getString("source");
		title = args.getString("title");
		totalPremium = args.getString("totalPremium");
		serviceTax = args.getString("serviceTax");
		netPremium = args.getString("netPremium");

		_header_customername = args.getString("hr_Customer_Name");
		_header_vehiclenumber = args.getString("hr_vehicle_number");
		_header_fire_customername = args.getString("hr_Fire_Customer_Name");
		_header_fire_company_name = args.getString("hr_Fire_Company_Name");

		tr_mail = (TableRow) v.findViewById(R.id.tr_mail);
		tr_sms = (TableRow) v.findViewById(R.id.tr_sms);
		et_mobnum = (EditText) v.findViewById(R.id.et_send_sms_num);
		et_name = (EditText) v.findViewById(R.id.et_send_name);
		et_vehicle = (EditText) v.findViewById(R.id.et_send_vehicle_number);

		et_id = (EditText) v.findViewById(R.id.et_send_emailid);

		// Any title other than "mail", in any case, selects the SMS row.
		if (title.equalsIgnoreCase("mail")) {
			getDialog().setTitle("E-mail");
			tr_mail.setVisibility(View.VISIBLE);
			tr_sms.setVisibility(View.GONE);

		} else {
			tr_mail.setVisibility(View.GONE);
			tr_sms.setVisibility(View.VISIBLE);
			getDialog().setTitle("SMS");
		}

		// Fire and Motor difference title
		tv_vehicleNum = (TextView) v.findViewById(R.id.tv_vehicle_number);

		// For fire, the vehicle field is relabelled and used for the company name, and both fields
		// are filled from the fire header keys.
		if (source.equalsIgnoreCase("fire")) {
			tv_vehicleNum.setText("Company Name");
			et_name.setText(_header_fire_customername);
			et_vehicle.setText(_header_fire_company_name);
		} else {
			tv_vehicleNum.setText("Vehicle No.");
			et_name.setText(_header_customername);
			et_vehicle.setText(_header_vehiclenumber);
		}

		Button send = (Button) v.findViewById(R.id.mail_send);
		Button cancel = (Button) v.findViewById(R.id.mail_cancel);

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The fields are read when Send is tapped, so the user's edits to the prefilled
				// name and vehicle replace the argument values. Both wordings show the tax rate as
				// fixed text, whatever serviceTax holds.
				String cust_name = et_name.getText().toString();
				String cust_vehicle_name = et_vehicle.getText().toString();

				// Message text for fire or motor premium
				if (source.equalsIgnoreCase("fire"))
					msg = "Dear "
							+ cust_name
							+ "\nYour Fire Insurance Premium detail for  "
							+ cust_vehicle_name + " is:\nTotal Premium:- "
							+ totalPremium + "\nService Tax@12.36:- "
							+ serviceTax + "\nNet Premium:- " + netPremium;
				else
					msg = "Dear " + cust_name
							+ "\nYour Insurance Premium detail for vehicle no. "
							+ cust_vehicle_name + " is:\nTotal Premium:- "
							+ totalPremium + "\nService Tax@12.36:- "
							+ serviceTax + "\nNet Premium:- " + netPremium;

				String tempID = et_id.getText().toString();

				String tempsms = et_mobnum.getText().toString();

				if (title.equalsIgnoreCase("mail")) {
					if (tempID
							.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {

						// ACTION_SENDTO with a mailto URI offers mail apps, and the chooser lets
						// the user pick one.
						Intent emailIntent = new Intent(
								android.content.Intent.ACTION_SENDTO,
								Uri.fromParts("mailto", et_id.getText()
										.toString().trim(), null));

						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
								"Premium Detail");
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
								msg);
						startActivity(Intent.createChooser(emailIntent,
								"Send email..."));
					} else {

						new AlertDialog.Builder(getActivity())
								.setTitle("Alert")
								.setMessage("Kindly enter a valid email ID")
								.setIcon(R.drawable.ic_action_warning)
								.setPositiveButton("OK", null).create().show();
					}

				} else {

					// The number passes when it is not empty and is at least 10 characters long.
					// The characters themselves are not checked, so "98765 4321" passes and
					// "12345" fails.
					if (!tempsms.equals("")
							&& !tempsms.equals(null)
							&& tempsms != null && tempsms != "" && tempsms.length() >= 10) {

						Intent sendIntent = new Intent(Intent.ACTION_VIEW,
								Uri.fromParts("sms", et_mobnum.getText().toString(),
										null));
						// The message goes in the "sms_body" extra and the trimmed number in
						// "address".
						sendIntent.putExtra("sms_body", msg);
						sendIntent.putExtra("address", et_mobnum.getText()
								.toString().trim());
						sendIntent.setType("vnd.android-dir/mms-sms");
						startActivity(sendIntent);
					} else {
						new AlertDialog.Builder(getActivity())
								.setTitle("Alert")
								.setMessage("Kindly Enter Valid Mobile Number")
								.setIcon(R.drawable.ic_action_warning)
								.setPositiveButton("OK", null).create().show();
					}
				}

			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the dialog without sending anything.
				getDialog().dismiss();
			}
		});
		return v;
	}
}
