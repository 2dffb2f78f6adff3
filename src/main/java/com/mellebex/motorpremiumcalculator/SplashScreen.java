/*
 * Shows a splash layout and, after a one-second delay, reads flags from the "firstTime"
 * preferences to choose the next screen. On a first launch with no registration, it starts a
 * background SOAP lookup keyed by the device ID and auth key. That task fills the activity's
 * profile fields, then either saves them to two preference files and opens the menu after a
 * dialog, or sends the user to registration. The key field links the task's two phases: null means
 * no profile was obtained. Date strings are parsed as dd-MM-yyyy into epoch milliseconds.
 */
package com.mellebex.motorpremiumcalculator;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Window;

import com.actionbarsherlock.app.SherlockActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

// Splash Screen
@SuppressLint({ "CommitPrefEdits", "WorldReadableFiles" })
public class SplashScreen extends SherlockActivity {

	// Delay in milliseconds before the routing Runnable runs; the Handler posts it to the main
	// thread that created it.
	static final int DISPLAY_LENGTH = 1000;

	String result;

	public final String authKey = "YOUR_AUTH_KEY";

	// SOAP

	private final String NAMESPACE = "http://premium-service.example/";
	private final String URL = "https://premium-service.example/insertdata.asmx?WSDL";
	private final String SOAP_ACTION = "http://premium-service.example/ProfileDetails";
	private final String METHOD_NAME = "ProfileDetails"; // Web Method Name

	// These fields are written in ProcessSoap.doInBackground and read in onPostExecute; AsyncTask
	// makes the background writes visible on the main thread.
	String IMEI = null;
	String userName = null;
	String key = null;
	String regDate = null;
	String mobileNumber = null;
	String email = null;
	String expiryDate = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splashscreen);

		TelephonyManager mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The device ID is read here, before the delayed post, so the Runnable can pass it to the
		// task.
		IMEI = mngr.getDeviceId();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				SharedPreferences sharedPref = getApplication()
						.getSharedPreferences("firstTime",
								Context.MODE_PRIVATE);
				// When nothing has been stored yet, these defaults read as first=true, isReg=false
				// and isverify=false, which selects the SOAP lookup branch.
				boolean firstTime = sharedPref.getBoolean("first", true);
				boolean isRegistered = sharedPref.getBoolean("isReg", false);
				boolean isVerify = sharedPref.getBoolean("isverify", false);

				if (firstTime && !isRegistered) {
					// First launch: look up an existing profile for this device
					ProcessSoap ps = new ProcessSoap();
					// This is the only branch that does not finish the activity here;
					// onPostExecute navigates and finishes once the lookup ends.
					ps.execute(IMEI, authKey);

				} else if (!firstTime && !isRegistered) {
					// --------------------------------------------CODE FOR
					// REGISTRATION
					// CODE--------------------------------------------------------//
					Intent mainIntent = new Intent(SplashScreen.this,
							Registration_Activity.class);
					SplashScreen.this.startActivity(mainIntent);
					// Finishing removes the splash from the back stack, so Back does not return to
					// it.
					SplashScreen.this.finish();
				} else if (!firstTime && isRegistered && !isVerify) {
					// --------------------------------------------CODE FOR
					// VERIFICATION
					// CODE--------------------------------------------------------//
					Intent mainIntent = new Intent(SplashScreen.this,
							VerificationCode_Act.class);
					SplashScreen.this.startActivity(mainIntent);
					SplashScreen.this.finish();
				} else if (isVerify) {
					Intent mainIntent = new Intent(SplashScreen.this,
							Grid_Menu_MainActivity.class);
					SplashScreen.this.startActivity(mainIntent);
					SplashScreen.this.finish();
				}

			}
		}, DISPLAY_LENGTH);

	}

	// Subtracts now from the expiry instant (local midnight of the parsed day) and divides by
	// 86,400,000 ms, truncating toward zero. For example, expiry at midnight with now at noon nine
	// and a half days earlier gives 9. A past date gives a negative count, and a parse failure
	// returns 0.
	public long getRemainDays(String d) {
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

		long remainDays = 0;
		try {
			Calendar c = Calendar.getInstance();
			Date exdate = formatter.parse(d);
			long currentDate = c.getTimeInMillis();
			long expiryDate = exdate.getTime();

			remainDays = (expiryDate - currentDate) / (1000 * 60 * 60 * 24);

			System.out.println("remainDays" + remainDays);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return remainDays;
	}

	@SuppressLint("SimpleDateFormat")
	public long getDate(String d) {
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

	// --------------------------------------------------------------- Send POST
	// Request-------------------------------------------------------------//

	private class ProcessSoap extends AsyncTask<String, Void, String> {

		String imei = null;
		String auth = null;

		@TargetApi(Build.VERSION_CODES.GINGERBREAD)
		@Override
		protected String doInBackground(String... params) {
			// params[0] is the device ID and params[1] is the auth key, in the order passed to
			// execute.
			imei = params[0].trim();
			auth = params[1].trim();
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
			PropertyInfo propInfo = new PropertyInfo();
			propInfo.type = PropertyInfo.STRING_CLASS;
			request.addProperty("IMEI", imei);
			request.addProperty("AuthKey", auth);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// Makes ksoap2 encode the request in the form ASP.NET (.asmx) services expect.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE se = new HttpTransportSE(URL);

			try {
				se.call(SOAP_ACTION, envelope);
				SoapObject response = (SoapObject) envelope.bodyIn;

				result = response.toString();
				// The first child of the body is the profile object. A named child that is absent
				// makes getProperty throw, which lands in the catch below.
				SoapObject root = (SoapObject) response.getProperty(0);
				System.out.println("********Count : " + root.getPropertyCount());
				userName = root.getProperty("Name").toString();
				key = root.getProperty("Key").toString();
				mobileNumber = root.getProperty("MobileNo").toString();
				email = root.getProperty("Email").toString();
				regDate = root.getProperty("ActivationDate").toString();
				expiryDate = root.getProperty("ValidUpto").toString();

			} catch (Exception e) {
				e.printStackTrace();
				// Resetting key to null on any failure is how onPostExecute tells that no profile
				// is available.
				userName = null;
				key = null;

			}

			// The return value is unused; the outcome travels through the activity's fields
			// instead.
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// A non-null key means every profile field was read successfully.
				if (key != null) {
					SharedPreferences sharedPref1 = getApplication()
							.getSharedPreferences("userDetail",
									Context.MODE_PRIVATE);
					Editor editor1 = sharedPref1.edit();

					editor1.putString("userName", userName);
					editor1.putString("phone", mobileNumber);
					editor1.putString("userEmail", email);
					editor1.putString("userAdd", "");
					editor1.putString("userCity", "");
					editor1.putString("userCountry", "");
					editor1.putString("registerationKey", key);
					// Dates are stored as epoch milliseconds; an unparseable date is stored as 0.
					editor1.putLong("expiry", getDate(expiryDate));
					editor1.putLong("reg", getDate(regDate));
					editor1.commit();

					SharedPreferences sharedPref = getApplication()
							.getSharedPreferences("firstTime",
									Context.MODE_PRIVATE);
					Editor editor10 = sharedPref.edit();
					// Setting first=false together with isReg and isverify true sends later
					// launches straight to the menu branch.
					editor10.putBoolean("first", false);
					editor10.putLong("expiry", getDate(expiryDate));
					editor10.putLong("registration", getDate(regDate));
					editor10.putBoolean("trail", false);
					editor10.putBoolean("isReg", true);
					editor10.putBoolean("isverify", true);
					editor10.commit();
					// The dialog cannot be cancelled, so only OK leaves it; that button opens the
					// menu and finishes the splash.
					new AlertDialog.Builder(SplashScreen.this)
							.setTitle("Congratulation")
							.setCancelable(false)
							.setMessage(
									"Registration Successfull.\n Enjoy SAIBA-Cal.\nThanks")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.dismiss();
											Intent mainIntent = new Intent(
													SplashScreen.this,
													Grid_Menu_MainActivity.class);
											SplashScreen.this
													.startActivity(mainIntent);
											SplashScreen.this.finish();
										}
									}).show();
				} else {
					// When no profile was found, the user is routed to registration instead.
					Intent mainIntent = new Intent(SplashScreen.this,
							Registration_Activity.class);
					SplashScreen.this.startActivity(mainIntent);
					SplashScreen.this.finish();
				}
			} catch (Exception e) {
				// Any exception is only logged, which leaves the splash on screen with no
				// navigation.
				e.printStackTrace();

			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

}
