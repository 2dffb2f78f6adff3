/*
 * Registration screen that collects a user's contact details, registers the device with a SOAP web
 * service, and then either checks a license key or hands out a trial activation code. onCreate
 * fills the form from the "userDetail" preferences and stores a fresh four-digit code there under
 * "calcode". The Register button validates and confirms the fields, then starts ProcessSoap, or
 * starts ActivateKey once a registration id is held in userCode. ProcessSoap's status picks the
 * next step: save a trial profile and send an SMS code, chain into ActivateKey, or let the user
 * choose email or SMS delivery through ProcessMailSMS. Background tasks and the UI share state
 * through activity fields such as regResult, registraionDate, userCode and isnetworkException, and
 * each outcome is written to the "firstTime" and "userDetail" preference files before the screen
 * moves on.
 */
package com.mellebex.motorpremiumcalculator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.database.DataModel;
import com.mellebex.java.MailSender;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Registration_Activity extends SherlockActivity {
	/**
	 * Namespace
	 */
	private final String NAMESPACE = "http://calc-service.example/";
	/**
	 * Both background tasks post to this one endpoint. They differ only in the SOAP action and the
	 * method name they pass.
	 */
	private final String URL = "https://calc-service.example/insertdata.asmx?WSDL";
	/**
	 * Action for the registration call made by ProcessSoap. It must pair with METHOD_NAME.
	 */
	private final String SOAP_ACTION = "http://calc-service.example/InsertDataCalRegn";
	/**
	 * Action for the key check made by ActivateKey. It must pair with METHOD_Check.
	 */
	private final String SOAP_ACTION2 = "http://calc-service.example/CheckKey";
	private final String METHOD_NAME = "InsertDataCalRegn";
	private final String METHOD_Check = "CheckKey";
	/**
	 * Filled in onCreate from TelephonyManager. It is sent as the IMEI property of both SOAP
	 * requests and saved as "imei" after a code is delivered.
	 */
	String IMEI = null;
	/**
	 * Status text shared by ActivateKey and ProcessSoap. Each task writes it on its worker thread
	 * and reads it back in onPostExecute. When a call fails, the field keeps whatever an earlier
	 * task last stored.
	 */
	String regResult = "";
	/**
	 * Server date in dd-MM-yyyy form. getExpiryDateLic(String) and getRegistrationDate parse it in
	 * ActivateKey's status "5" branch.
	 */
	String registraionDate = null;
	String verSion = "trail";
	/**
	 * Four-digit code made once in onCreate. ProcessMailSMS sends it by email or SMS and saves it
	 * as "usercode", which the Activate button later sends back as CalCode.
	 */
	String varCodeback = "";
	/**
	 * RegistrationId taken from ProcessSoap's response. While it is empty, Register starts a new
	 * registration. Once it is set, Register checks the typed key with this id instead.
	 */
	String userCode = "";
	/**
	 * Set by sendMail(String) when sending fails, and cleared at the start of each ProcessMailSMS
	 * run. ProcessMailSMS.onPostExecute reads it to choose between the alert and moving on.
	 */
	boolean isnetworkException = false;
	boolean isActivation = false;
	/**
	 * Register resets this to false before ProcessSoap runs. ProcessSoap checks it in its "104"
	 * branch and in its fallback branch to decide whether to chain into ActivateKey.
	 */
	boolean ishitCalCode = false;
	/**
	 * Sent as the AuthKey property of every registration request.
	 */
	public final String authKey = "YOUR_AUTH_KEY";

	EditText _userName, _emailAdd, _homeCity, _phoneNum, _homeAdd,
			_homeCountry, _lic_key;
	Button buyNow, activation, submit;
	RadioGroup versionType;
	DataModel appState;
	/**
	 * Container for the key input and container for the key buttons. Both are made visible only in
	 * activation mode.
	 */
	LinearLayout ll_key, ll_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_newuser);
		// This cast requires the manifest's application class to be DataModel. Any other class
		// throws ClassCastException here.
		appState = ((DataModel) getApplicationContext());
		TelephonyManager mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		 // getDeviceId needs the READ_PHONE_STATE permission. The value is read once and reused by
		 // every request made from this screen.
		 IMEI = mngr.getDeviceId();
		// Mode 0 is MODE_PRIVATE. Details saved by an earlier run pre-fill the form, so a
		// returning user does not retype them.
		SharedPreferences sharedPref = getApplication().getSharedPreferences(
				"userDetail", 0);
		String userName = sharedPref.getString("userName", "");
		String mail = sharedPref.getString("userEmail", "");
		String phone = sharedPref.getString("phone", "");
		String userHome = sharedPref.getString("userAdd", "");
		String userCity = sharedPref.getString("userCity", "");
		String userCountry = sharedPref.getString("userCountry", "");
		// A new code is drawn each time the activity is created, so any earlier "calcode" is
		// overwritten. commit() writes synchronously before the UI is set up.
		varCodeback = genRandomNumber();
		SharedPreferences sharedPref1 = getApplication()
				.getSharedPreferences("userDetail", 0);
		SharedPreferences.Editor editor1 = sharedPref1.edit();
		editor1.putString("calcode", varCodeback);
		editor1.commit();

		_userName = (EditText) findViewById(R.id.et_newreg_username);
		_emailAdd = (EditText) findViewById(R.id.et_newreg_email);
		_phoneNum = (EditText) findViewById(R.id.et_newreg_mobile);
		_homeAdd = (EditText) findViewById(R.id.et_newreg_address);
		_homeCity = (EditText) findViewById(R.id.et_newreg_address_city);
		_homeCountry = (EditText) findViewById(R.id.et_newreg_address_country);
		_lic_key = (EditText) findViewById(R.id.et_activate_lic_key);

		_userName.setText(userName);
		_emailAdd.setText(mail);
		_phoneNum.setText(phone);
		_homeAdd.setText(userHome);
		_homeCity.setText(userCity);
		_homeCountry.setText(userCountry);
		ll_key = (LinearLayout) findViewById(R.id.ll_lic_key_et);
		ll_btn = (LinearLayout) findViewById(R.id.ll_lic_key_btns);
		buyNow = (Button) findViewById(R.id.btn_newreg_buynow);
		activation = (Button) findViewById(R.id.btn_newreg_activate);
		submit = (Button) findViewById(R.id.btn_newreg_register);
		versionType = (RadioGroup) findViewById(R.id.rg_newreg_versiontype);
		// The "activation" intent extra selects the mode. When the extra is absent, it defaults to
		// false, which gives the registration layout.
		isActivation = getIntent().getBooleanExtra("activation", false);

		// Activation mode hides the version choice and the Register button and shows the key field
		// and its buttons. Only the Activate button can then start a request.
		if (isActivation == true) {
			versionType.setVisibility(View.GONE);
			try {
				ll_key.setVisibility(View.VISIBLE);
				ll_btn.setVisibility(View.VISIBLE);
				submit.setVisibility(View.GONE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// In registration mode the version radio group is forced visible in case the layout
			// starts it hidden.
			if (versionType.getVisibility() == View.GONE) {
				versionType.setVisibility(View.VISIBLE);
			}
		}

		// In activation mode the typed key is checked against the code this device registered
		// with.
		activation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ActivateKey parses this value with Integer.parseInt, so it must be the numeric
				// code that ProcessMailSMS stored. A missing preference gives "" here.
				String usercode = getApplication().getSharedPreferences(
						"userDetail", 0).getString("usercode", "");
				// The argument order is name, phone, email, IMEI, key, code, which matches the
				// params indices that ActivateKey.doInBackground reads.
				ActivateKey ps = new ActivateKey();
				ps.execute(_userName.getText().toString(), _phoneNum.getText()
						.toString(), _emailAdd.getText().toString(), IMEI,
						_lic_key.getText().toString(), usercode);
			}
		});

		buyNow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows an informational dialog only. Its OK button dismisses it and nothing else
				// happens.
				final Dialog dialog = new Dialog(Registration_Activity.this);
				dialog.setContentView(R.layout.buynowdialog);
				dialog.setTitle("SAIBA-CAL");
				Button dialogButton = (Button) dialog
						.findViewById(R.id.btn_buynow_ok);
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String tempName = _userName.getText().toString();
				String tempemail = _emailAdd.getText().toString();
				String tempNum = _phoneNum.getText().toString();
				String tempAdd = _homeAdd.getText().toString();
				String tempCity = _homeCity.getText().toString();
				String tempCountry = _homeCountry.getText().toString();
				// The key is read here too, but the blank-field check below ignores it. It matters
				// only when the confirm step goes down the ActivateKey path.
				String tempKey = _lic_key.getText().toString();

				// getText().toString() gives a string, so the equals("") test of each group is
				// what rejects a blank field. A field holding only spaces passes and is trimmed
				// later by the task.
				if (!tempName.equals("") && !tempName.equals(null)
						&& tempName != null && tempName != ""
						&& !tempemail.equals("") && !tempemail.equals(null)
						&& tempemail != null && tempemail != ""
						&& !tempNum.equals("") && !tempNum.equals(null)
						&& tempNum != null && tempNum != ""
						&& !tempAdd.equals("") && !tempAdd.equals(null)
						&& tempAdd != null && tempAdd != ""
						&& !tempCity.equals("") && !tempCity.equals(null)
						&& tempCity != null && tempCity != ""
						&& !tempCountry.equals("") && !tempCountry.equals(null)
						&& tempCountry != null && tempCountry != "") {
					if (!tempemail
							.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
						new AlertDialog.Builder(Registration_Activity.this)
								.setTitle("Alert")
								.setMessage("Kindly enter a valid email ID")
								.setIcon(R.drawable.ic_action_warning)
								.setPositiveButton("OK", null).create().show();
					} else {
						// Summary of every field for the user to confirm. "Edit" closes the dialog
						// with no action and leaves the form as typed.
						new AlertDialog.Builder(Registration_Activity.this)
								.setTitle("Confirm Below Details:")
								.setMessage(
										"Name:"
												+ _userName.getText().toString()
												+ "\nPhone:"
												+ _phoneNum.getText().toString()
												+ "\nEmail:"
												+ _emailAdd.getText().toString()
												+ "\nAddress:"
												+ _homeAdd.getText().toString()
												+ ","
												+ _homeCity.getText().toString()
												+ ","
												+ _homeCountry.getText()
														.toString() + ".")
								.setPositiveButton("Confirm",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
												
												// An empty userCode means no registration id has
												// come back yet, so a new registration is sent.
												// ProcessSoap's eight arguments are name, phone,
												// email, address, city, country, IMEI, authKey, in
												// the index order it reads them.
												if(userCode.equals("")){
												// Cleared before each new registration, so a "104"
												// reply chains straight into ActivateKey.
												ishitCalCode = false;
												ProcessSoap ps = new ProcessSoap();
												ps.execute(""
														+ _userName.getText()
																.toString(), ""
														+ _phoneNum.getText()
																.toString(), ""
														+ _emailAdd.getText()
																.toString(), ""
														+ _homeAdd.getText()
																.toString(), ""
														+ _homeCity.getText()
																.toString(), ""
														+ _homeCountry
																.getText()
																.toString(),
														IMEI, ""
														+ authKey);
												}
												else{
													// Uses the values captured when Register was pressed
													// and sends the stored registration id as the code
													// that ActivateKey parses as an integer.
													ActivateKey ps= new ActivateKey();
													ps.execute(""+tempName, ""+tempNum, ""+tempemail, IMEI,""+tempKey,""+userCode);
												}
												

											}

										}).setNegativeButton("Edit", null)
								.create().show();
					}

				} else {
					new AlertDialog.Builder(Registration_Activity.this)
							.setTitle("Alert")
							.setMessage("Kindly fill all given filed.")
							.setIcon(R.drawable.ic_action_warning)
							.setPositiveButton("OK", null).create().show();
				}

			}
		});

	}

	public void sendMail() {
		MailSender sender = new MailSender("support@calc-service.example",
				"YOUR_MAIL_PASSWORD");
		String s = "Dear "
				+ _userName.getText().toString()
				+ ",\n\nThank you very much for showing interest in SAIBA-CAL.\nYour registration details are:\nName:"
				+ _userName.getText().toString() + "\nEmail-ID:"
				+ _emailAdd.getText().toString() + "\nAddress:"
				+ _homeAdd.getText().toString() + "\nCity:"
				+ _homeCity.getText().toString()
				+ "\n\nTrial version of SAIBA-CAL will be valid for only 10 days with limited options. For full function software, you will require to purchase the activation key by paying INR 351 (Three hundred fifty one) only.\nFor purchase of license key or support you may contact us at: \nExample Software\n12, Sample Street \nSampletown – 000000 \nPhone : +00 000 00 00 000 \nPhone : +00 000 00 00 001 \nMobile : +00 00 00000 000\nSkype-ID : examplesupport\nur Bank Details :\n\nVijaya Bank \nUnit 1, Sample Road, Sampletown, India \nCurrent A/C No.: 000000000000000 \nA/C Name: Example Software Inc.\nBranch Code: 000000\nRTGS/IFSC Code: XXXX0000000 \nSWIFT Code: XXXXXXXXXXX\n\nBank of India\nUnit 2, Sample Road, Sampletown, India \nCurrent A/C No.: 000000000000000\nA/C Name: Example Software Inc.\nBranch Code: 000000\nRTGS/IFSC Code:\tXXXX0000000\nSWIFT Code:\tXXXXXXXXXXX\n\n\nThanks,\nExample Software Support Services";
	}

	// ---sends the activation code by e-mail---
	public void sendMail(String msg) {
		// The body is HTML with <br> breaks. msg is placed right after the "Activation code is:"
		// text.
		MailSender sender = new MailSender("support@calc-service.example",
				"YOUR_MAIL_PASSWORD");
		String s = "Dear "
				+ _userName.getText().toString()
				+ ",<br>Thank you very much for showing interest in SAIBA-CAL. Your Activation code is:"
				+ msg + "<br><p>Your registration details are:<br>Name: "
				+ _userName.getText().toString() + "<br>Email-ID: "
				+ _emailAdd.getText().toString() + "<br>Address: "
				+ _homeAdd.getText().toString() + "<br>City: "
				+ _homeCity.getText().toString()
				+ "<br></p><p>For further queries, feel free to contact us at :<br>Example Software<br>12, Sample Street<br>"
				+ "Sampletown – 000000<br>Phone : +00 000 00 00 000<br>Phone : +00 000 00 00 001<br>Mobile : +00 00 00000 000"
				+ "<br>Skype-ID : examplesupport<br><br>Thanks,<br>Example Software Support Services</p>";

		// Runs on ProcessMailSMS's worker thread. Any exception sets isnetworkException, so
		// onPostExecute shows the connection alert instead of saving and moving on.
		try {
			sender.sendMail("Activation Code", s.trim(),
					"support@calc-service.example", _emailAdd.getText().toString()
							.trim());
		} catch (Exception md) {
			isnetworkException = true;
			md.printStackTrace();
		}
	}

	// ---sends an SMS message to another device---
	public void sendSMS(String phoneNumber, String message) {
		// Needs the SEND_SMS permission. With null sent and delivery intents, no result comes
		// back, so the SMS path never sets isnetworkException.
		SmsManager sms = SmsManager.getDefault();
		sms.sendTextMessage(phoneNumber, null, message, null, null);

	}

	// get remaining days of lic/trial pack
	public long getRemainDays(String d) {
		// Parses a dd-MM-yyyy date and moves it one year ahead, since getYear counts from 1900 and
		// setYear adds one year. It then integer-divides the time left by 86,400,000 ms. An expiry
		// 2.5 days away gives 216,000,000 / 86,400,000 = 2, and a past expiry goes negative. A
		// parse failure returns 0.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		long remainDays = 0;
		try {
			Calendar c = Calendar.getInstance();
			Date regdate = formatter.parse(d);
			regdate.setYear(regdate.getYear() + 1);
			Date exDate = regdate;
			long currentDate = c.getTimeInMillis();
			long expiryDate = exDate.getTime();
			remainDays = ((expiryDate - currentDate) / (1000 * 60 * 60 * 24));
			System.out.println("remainDays" + remainDays);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return remainDays;

	}

	// get the activation time when trial pack is activated
	public long trialPackAct() {
		// Current wall-clock time in milliseconds. It stamps "registration", "reg" and, for trial
		// packs, "expiry".
		Calendar c = Calendar.getInstance();
		long currentD = c.getTimeInMillis();

		return currentD;
	}

	// get the expiry day of license pack...when activate key is generated
	public long getExpiryDateLic() {
		// Calendar.getTime gives a new Date, so moving it one year ahead does not change the
		// Calendar. The result is now plus one calendar year in milliseconds.
		Calendar c = Calendar.getInstance();
		Date regDate = c.getTime();
		regDate.setYear(regDate.getYear() + 1);

		return regDate.getTime();
	}

	// get the expiry date of license pack, one year after the given activation date
	public long getExpiryDateLic(String d) {
		// Only ParseException is caught, so a malformed string returns 0. A null string throws,
		// and the exception goes to the caller.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		long expiryDate = 0;
		try {
			Date regDate = formatter.parse(d);
			regDate.setYear(regDate.getYear() + 1);
			expiryDate = regDate.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return expiryDate;
	}

	// parse the registration date into milliseconds
	@SuppressLint("SimpleDateFormat")
    public long getRegistrationDate(String d) {
		// The string is parsed as local midnight of that day in the default time zone. If it
		// cannot be parsed, 0 is returned.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
		String dateInString = d;
		long regDate = 0;
		try {
			Date date = formatter.parse(dateInString);
			regDate = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return regDate;
	}

	public String genRandomNumber() {
		String calCode;
		// nextInt(9000) yields 0 to 8999, and adding 1000 gives 1000 to 9999. The code therefore
		// always has four digits, for example 0 + 1000 = 1000 and 8999 + 1000 = 9999.
		calCode = "" + ((new SecureRandom()).nextInt(9000) + 1000);
		return calCode;
	}

	/**
	 * Asks the CheckKey service whether a license key is valid for this user and registration
	 * code. onPostExecute saves the user's profile for the accepted statuses and opens the main
	 * menu.
	 */
	private class ActivateKey extends AsyncTask<String, Void, String> {
		ProgressDialog pd = new ProgressDialog(Registration_Activity.this);
		String name = null;
		String mobile = null;
		String email = null;
		String imei = null;
		String auth = null;
		int calCode = 0;

		@Override
		@SuppressLint("NewApi")
		@TargetApi(9)
		protected String doInBackground(String... params) {
			name = params[0].trim();
			mobile = params[1].trim();
			email = params[2].trim();
			imei = params[3].trim();
			auth = params[4].trim();
			// params[5] must be numeric. "" or any non-digit text throws NumberFormatException,
			// and that line is outside the try below.
			calCode = Integer.parseInt(params[5].trim());
			// Sets a permissive StrictMode policy on the thread running this task before the
			// network call.
			if (Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			SoapObject request = new SoapObject(NAMESPACE, METHOD_Check);

			PropertyInfo propInfo = new PropertyInfo();
			// Set Type
			propInfo.type = PropertyInfo.STRING_CLASS;

			// These property names must match the service's parameters. CalCode goes out as an
			// int, and KeyCode is the typed license key.
			request.addProperty("CalCode", calCode);
			request.addProperty("KeyCode", auth);
			request.addProperty("Mobile", mobile);
			request.addProperty("Email", email);
			request.addProperty("IMEI", imei);
			request.addProperty("Name", name);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet makes ksoap2 write the request in the form a .NET ASMX service expects.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE se = new HttpTransportSE(URL);

			try {
				// This call blocks the worker thread. Any network or SOAP fault jumps to the
				// catch, so regResult keeps its earlier value and registraionDate is not updated.
				se.call(SOAP_ACTION2, envelope);
				SoapObject response = (SoapObject) envelope.bodyIn;
				Log.e("Object response", response.toString());
				regResult = response.toString();
				Log.d("Registration Activity", regResult);

				// The first child of the response body is the result object. Status and
				// ActivatedDate are read from it by name.
				SoapObject root = (SoapObject) response.getProperty(0);
				System.out.println("********Count : "
						+ root.getPropertyCount());
				regResult = root.getProperty("Status").toString();
				registraionDate = root.getProperty("ActivatedDate").toString();

				Log.d("Status", regResult);
				Log.d("registraionDate", registraionDate);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// onPostExecute reads the regResult field directly, so this return value is not what
			// drives the result.
			return regResult;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// The progress dialog shown in onPreExecute is closed before any outcome dialog
				// appears.
				if (pd.isShowing()) {
					pd.dismiss();
				}
				// Statuses "0" to "3" stamp the current time as the registration time and store no
				// expiry. Status "5" instead uses the server's ActivatedDate and also sets
				// "isverify". Any other status shows the network error.
				if (regResult.equalsIgnoreCase("2")
						|| regResult.equalsIgnoreCase("0")
						|| regResult.equalsIgnoreCase("1")
						|| regResult.equalsIgnoreCase("3")
						|| regResult.equalsIgnoreCase("3")) {
					

					// "firstTime" records that setup is done: first is false, trail is false and
					// isReg is true.
					SharedPreferences sharedPref = getApplication()
							.getSharedPreferences("firstTime", 0);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putBoolean("first", false);
					editor.putLong("registration", trialPackAct());
					editor.putBoolean("trail", false);
					editor.putBoolean("isReg", true);
					

					SharedPreferences sharedPref1 = getApplication()
							.getSharedPreferences("userDetail", 0);
					SharedPreferences.Editor editor11 = sharedPref1.edit();
					editor11.putString("userName", _userName.getText()
							.toString());
					editor11.putString("phone", _phoneNum.getText().toString());
					editor11.putString("userEmail", _emailAdd.getText()
							.toString());
					editor11.putString("userAdd", _homeAdd.getText().toString());
					editor11.putString("userCity", _homeCity.getText()
							.toString());
					editor11.putString("userCountry", _homeCountry.getText()
							.toString());

					editor11.putString("registerationKey", _lic_key.getText()
							.toString());
					editor11.putLong("reg", trialPackAct());
					editor11.commit();
					// Both preference files are committed before the dialog, so the next activity
					// reads the new values.
					editor.commit();
					// The dialog cannot be cancelled, so OK is the only way out. Calling finish
					// after starting the menu keeps Back from returning here.
					new AlertDialog.Builder(Registration_Activity.this)
							.setTitle("Congratulation")
							.setCancelable(false)
							.setMessage("Your License pack has been activated.\nThanks")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent mainIntent = new Intent(
													Registration_Activity.this,
													Grid_Menu_MainActivity.class);
											startActivity(mainIntent);
											finish();
										}
									}).show();


				} else if (regResult.equalsIgnoreCase("5")) {
					

					SharedPreferences sharedPref = getApplication()
							.getSharedPreferences("firstTime", 0);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putBoolean("first", false);
					// Expiry is ActivatedDate plus one year and registration is ActivatedDate
					// itself. An unparseable date stores 0 for both.
					editor.putLong("expiry",
							getExpiryDateLic(registraionDate));
					editor.putLong("registration",
							getRegistrationDate(registraionDate));
					editor.putBoolean("trail", false);
					editor.putBoolean("isReg", true);
					editor.putBoolean("isverify", true);
					

					SharedPreferences sharedPref1 = getApplication()
							.getSharedPreferences("userDetail", 0);
					SharedPreferences.Editor editor11 = sharedPref1.edit();
					editor11.putString("userName", _userName.getText()
							.toString());
					editor11.putString("phone", _phoneNum.getText().toString());
					editor11.putString("userEmail", _emailAdd.getText()
							.toString());
					editor11.putString("userAdd", _homeAdd.getText().toString());
					editor11.putString("userCity", _homeCity.getText()
							.toString());
					editor11.putString("userCountry", _homeCountry.getText()
							.toString());

					editor11.putString("registerationKey", _lic_key.getText()
							.toString());
					editor11.putLong("expiry",
							getExpiryDateLic(registraionDate));
					editor11.putLong("reg",
							getRegistrationDate(registraionDate));
					editor11.commit();
					editor.commit();
					new AlertDialog.Builder(Registration_Activity.this)
							.setTitle("Congratulation")
							.setCancelable(false)
							.setMessage("Your License pack has been activated.\nThanks")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent mainIntent = new Intent(
													Registration_Activity.this,
													Grid_Menu_MainActivity.class);
											startActivity(mainIntent);
											finish();
										}
									}).show();
				} else {
					new AlertDialog.Builder(Registration_Activity.this)
							.setTitle("Network Error")
							.setIcon(R.drawable.ic_action_warning)
							.setMessage("Kindly try after some time")
							.setPositiveButton("OK", null).create().show();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the progress dialog is up for the
			// whole request.
			super.onPreExecute();
			pd.setMessage("Please Wait..");
			pd.show();
		}
	}

	/**
	 * Sends the registration details to the InsertDataCalRegn service. Its onPostExecute picks the
	 * next step from the returned status and may start ActivateKey or ProcessMailSMS.
	 */
	public class ProcessSoap extends AsyncTask<String, Void, String> {
		ProgressDialog pd = new ProgressDialog(Registration_Activity.this);
		String name = null;
		String mobile = null;
		String email = null;
		String address = null;
		String city = null;
		String country = null;
		String imei = null;
		String auth = null;

		@Override
		@TargetApi(9)
		protected String doInBackground(String... params) {
			name = params[0].trim();
			mobile = params[1].trim();
			email = params[2].trim();
			address = params[3].trim();
			city = params[4].trim();
			country = params[5].trim();
			imei = params[6].trim();
			auth = params[7].trim();

			// Request for the registration service. Its eight properties come from the params in
			// the order Register passes them.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

			PropertyInfo propInfo = new PropertyInfo();
			// Set Type
			propInfo.type = PropertyInfo.STRING_CLASS;

			request.addProperty("Name", name);
			request.addProperty("Email", email);
			request.addProperty("Mobile", mobile);
			request.addProperty("Address", address);
			request.addProperty("City", city);
			request.addProperty("Country", country);
			request.addProperty("IMEI", imei);
			request.addProperty("AuthKey", auth);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			HttpTransportSE se = new HttpTransportSE(URL);

			try {
				se.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.bodyIn;
				Log.e("Object response", response.toString());
				regResult = response.toString();
				Log.d("Registration Activity", regResult);

				SoapObject root = (SoapObject) response.getProperty(0);
				System.out.println("********Count : "
						+ root.getPropertyCount());
				regResult = root.getProperty("Status").toString();
				// RegistrationId is stored in userCode. Later Register presses and the "104"
				// branch pass it to ActivateKey, which needs it to be numeric.
				registraionDate = root.getProperty("RegistrationDate")
						.toString();
				userCode = root.getProperty("RegistrationId")
						.toString();

				Log.d("Status", regResult);
				Log.d("registraionDate", registraionDate);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns null because onPostExecute decides from the shared regResult field.
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (pd.isShowing()) {
					pd.dismiss();
				}
				// Statuses "101" to "103" create a trial profile. They save the form, a new code
				// as "calcode", "Trial Pack" as the key, and the current time as both "expiry" and
				// "reg". They then text the code to the typed phone number and open
				// VerificationCode_Act.
				if (regResult.equalsIgnoreCase("101")
						|| regResult.equalsIgnoreCase("102")
						|| regResult.equalsIgnoreCase("103")) {
					

					// This second four-digit code replaces the "calcode" written in onCreate and
					// is the one sent by SMS here.
					String varCode = genRandomNumber();
					SharedPreferences sharedPref1 = getApplication()
							.getSharedPreferences("userDetail", 0);
					SharedPreferences.Editor editor1 = sharedPref1.edit();
					editor1.putString("userName", _userName.getText()
							.toString());
					editor1.putString("phone", _phoneNum.getText().toString());
					editor1.putString("userEmail", _emailAdd.getText()
							.toString());
					editor1.putString("userAdd", _homeAdd.getText().toString());
					editor1.putString("userCity", _homeCity.getText()
							.toString());
					editor1.putString("userCountry", _homeCountry.getText()
							.toString());

					editor1.putString("calcode", varCode);
					editor1.putString("registerationKey", "Trial Pack");
					editor1.putLong("expiry", trialPackAct());
					editor1.putLong("reg", trialPackAct());
					editor1.commit();
					sendSMS(
							_phoneNum.getText().toString(),
							"Thank you for using SAIBA-CAL.\nYour Activation code is:"
									+ varCode
									+ "\nPlease call us at 000-0000000,0000000 for any assistance required. : Example Software Support Team");

					Intent in = new Intent(Registration_Activity.this,
							VerificationCode_Act.class);
					startActivity(in);
					finish();
				}

				else if (regResult.equalsIgnoreCase("104")) {
						// Register left ishitCalCode false, so a "104" reply immediately checks
						// the typed key using the RegistrationId just received.
						if(!ishitCalCode ){						
							ActivateKey ps = new ActivateKey();
							ps.execute(""+ _userName.getText().toString(), ""+ _phoneNum.getText().toString(), ""+ _emailAdd.getText().toString(), IMEI,""+_lic_key.getText().toString(),""+userCode);
							
						}
						
						
					

				} else if (regResult.equalsIgnoreCase("105")) {
					new AlertDialog.Builder(Registration_Activity.this)
							.setTitle("Network Error")
							.setIcon(R.drawable.ic_action_warning)
							.setMessage("Kindly try after some time")
							.setPositiveButton("OK", null).create().show();
				} else {
					// regResult is empty only when no task has stored a status or response since
					// the activity started. In that case a network error is shown instead of
					// offering code delivery.
					if (regResult.equals(null) || regResult==null || regResult.equals("") || regResult=="") {
						new AlertDialog.Builder(Registration_Activity.this)
								.setTitle("Network Error")
								.setIcon(R.drawable.ic_action_warning)
								.setMessage("Kindly try after some time")
								.setPositiveButton("OK", null).create().show();
						
					}
					else{
					// When the flag is set, the key is checked with the onCreate code varCodeback
					// rather than the registration id.
					if (ishitCalCode == true) {
							ActivateKey ps = new ActivateKey();
							ps.execute(""+ _userName.getText().toString(), ""+ _phoneNum.getText().toString(), ""+ _emailAdd.getText().toString(), IMEI,""+_lic_key.getText().toString(),""+varCodeback);
							
						}
					// For any other non-empty status, the user picks where to send varCodeback.
					// Item 0 is the email address and item 1 is the phone number, which map to
					// "email" and "sms" for ProcessMailSMS.
					String[] sendTo = { _emailAdd.getText().toString(),
							_phoneNum.getText().toString() };
					new AlertDialog.Builder(Registration_Activity.this)
							.setTitle("Send Code On")
							.setItems(sendTo, new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									ProcessMailSMS pemails;
									String send;
									if (which == 0) {
										pemails = new ProcessMailSMS();
										send = "email";
										pemails.execute(send);

									} else {
										pemails = new ProcessMailSMS();
										send = "sms";
										pemails.execute(send);
										System.out.println(String.valueOf(send));

									}
								}
							}).show();
									
										
					}
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}


		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage("Please Wait..");
			pd.show();
		}

	}

	/**
	 * Delivers varCodeback by email or SMS on a worker thread. If no email failure is flagged, it
	 * saves the profile as a trial registration and moves to VerificationCode_Act.
	 */
	public class ProcessMailSMS extends AsyncTask<String, Void, String> {
		ProgressDialog pd = new ProgressDialog(Registration_Activity.this);
		String sendUsing = "";

		@Override
		protected String doInBackground(String... params) {
			// Cleared first, so a failure from an earlier attempt does not block this one.
			isnetworkException = false;

			sendUsing = params[0].trim();
			// The SMS text carries varCodeback. This is the same value saved below as "usercode",
			// which the Activate button later sends as CalCode.
			String msg = "Thank you for using SAIBA-CAL. Your Activation code is:"
					+ varCodeback
					+ "\nPlease call us at 000-0000000,0000000 for any assistance required. : Example Software Support Team";
			// Only "email", in any case, takes the mail path. Every other value falls through to
			// SMS.
			if (sendUsing.equalsIgnoreCase("email")) {
				sendMail(varCodeback);

			} else {
				sendSMS(_phoneNum.getText().toString(), msg);

			}

			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if (pd.isShowing()) {
					pd.dismiss();
				}
				// Only sendMail sets this flag. After the SMS path the code always goes on to save
				// and navigate.
				if (isnetworkException == true) {
					
					new AlertDialog.Builder(Registration_Activity.this)
					.setTitle("Alert")
					.setIcon(R.drawable.ic_action_warning)
					.setMessage(
							"Kindly connect with working internet connection")
					.setPositiveButton("OK", null).create().show();

				} else {

					// Marks a trial registration: first is false, trail is true and isReg is true.
					SharedPreferences sharedPref = getApplication()
							.getSharedPreferences("firstTime", 0);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putBoolean("first", false);
					editor.putBoolean("trail", true);
					editor.putBoolean("isReg", true);
					editor.commit();

					SharedPreferences sharedPref1 = getApplication()
							.getSharedPreferences("userDetail", 0);
					SharedPreferences.Editor editor11 = sharedPref1.edit();
					editor11.putString("userName", _userName.getText()
							.toString());
					editor11.putString("phone", _phoneNum.getText().toString());
					editor11.putString("userEmail", _emailAdd.getText()
							.toString());
					editor11.putString("userAdd", _homeAdd.getText().toString());
					editor11.putString("userCity", _homeCity.getText()
							.toString());
					editor11.putString("userCountry", _homeCountry.getText()
							.toString());
					// Storing the IMEI and the delivered code ties the verification step and later
					// activations to this device and code.
					editor11.putString("imei", IMEI);
					editor11.putString("usercode", varCodeback);
					editor11.commit();

					// finish removes this screen, so Back from the verification screen does not
					// return to the filled form.
					Intent mainIntent = new Intent(Registration_Activity.this,
							VerificationCode_Act.class);
					startActivity(mainIntent);

					finish();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd.setMessage("Please wait..");
			pd.show();
		}

	}
}
