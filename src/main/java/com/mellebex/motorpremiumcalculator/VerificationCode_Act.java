/*
 * Runs the screen where a registered user confirms a four-digit activation code. onCreate loads
 * the user's details and the expected code from the "userDetail" preferences and prefills the
 * email and phone fields. Each edit of the code field compares code, email and phone with the
 * stored values; a match writes verified flags to the "firstTime" preferences and opens the menu
 * grid. The resend button offers email, sent by ProcessMailSMS off the UI thread, or SMS, which
 * first creates and stores a new code. A receiver, registered from onResume to onPause, fills the
 * code field from an incoming message.
 */
package com.mellebex.motorpremiumcalculator;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.java.MailSender;

import java.util.Calendar;
import java.security.SecureRandom;

public class VerificationCode_Act extends SherlockActivity {
	String regResult = "";
	EditText varCode, et_email, et_phone;
	String userName = "", mail = null, phone = null, userHome = "",
			userCity = "", userCountry = "";
	/**
	 * Expected activation code. It is read from "calcode", replaced when a code is resent by SMS,
	 * compared by both listeners and put into outgoing messages.
	 */
	String imei = "", varCodeback = "";
	Button verfiy, sendAgain;
	/**
	 * Set by sendMail when sending fails, cleared at the start of each background send and read in
	 * onPostExecute to pick the dialog shown.
	 */
	boolean isnetworkException = false;

	/**
	 * Built in onCreate and used by onResume, which the activity lifecycle always calls after
	 * onCreate.
	 */
	IntentFilter intentfilter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		varCodeback = getApplication().getSharedPreferences("userDetail", 0)
				.getString("calcode", "");
		setContentView(R.layout.code_verification);
		intentfilter = new IntentFilter();
		intentfilter.addAction("SMS_RECEIVED_ACTION");
		SharedPreferences sharedPref = getApplication()
				.getSharedPreferences("userDetail", 0);
		userName = sharedPref.getString("userName", "");
		mail = sharedPref.getString("userEmail", "");
		phone = sharedPref.getString("phone", "");
		userHome = sharedPref.getString("userAdd", "");
		userCity = sharedPref.getString("userCity", "");
		userCountry = sharedPref.getString("userCountry", "");
		imei = sharedPref.getString("imei", "");
		varCodeback = sharedPref.getString("calcode", "");

		varCode = (EditText) findViewById(R.id.et_varcode);
		et_email = (EditText) findViewById(R.id.et_varcode_email);
		et_phone = (EditText) findViewById(R.id.et_varcode_phone);
		verfiy = (Button) findViewById(R.id.btn_varcode);
		sendAgain = (Button) findViewById(R.id.btn_varcode_send_again);

		et_email.setText(mail.trim());
		et_phone.setText(phone.trim());

		verfiy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String tempCode = varCode.getText().toString().trim();
				String tempMail = et_email.getText().toString().trim();
				String tempPhone = et_phone.getText().toString().trim();

				// Requires the code, email and phone to be non-empty once trimmed; spaces alone
				// count as empty.
				if (!tempCode.equals("") && !tempCode.equals(null)
						&& tempCode != null && tempCode != ""
						&& !tempMail.equals("") && !tempMail.equals(null)
						&& tempMail != null && tempMail != ""
						&& !tempPhone.equals("") && !tempPhone.equals(null)
						&& tempPhone != null && tempPhone != "") {

					System.out.println(tempCode + tempMail + tempPhone);
					System.out.println(varCodeback + mail + phone);
					// A matching code is handled by the text watcher below
					if (!tempCode.equals(varCodeback) || !tempMail.equals(mail)
							|| !tempPhone.equals(phone)) {
						new AlertDialog.Builder(VerificationCode_Act.this)
								.setTitle("Invalid Values")
								.setIcon(R.drawable.ic_action_warning)
								.setMessage(
										"Kindly enter valid verification code and other informations")
								.setPositiveButton("OK", null).create().show();
					}
				} else {
					new AlertDialog.Builder(VerificationCode_Act.this)
							.setTitle("Invalid Code")
							.setIcon(R.drawable.ic_action_warning)
							.setMessage(
									"Kindly enter valid verification code and other informations")
							.setPositiveButton("OK", null).create().show();
				}

			}
		});

		varCode.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String tempCode = varCode.getText().toString().trim();
				String tempMail = et_email.getText().toString().trim();
				String tempPhone = et_phone.getText().toString().trim();
				// The code length is the only real gate here, so nothing is checked until four
				// characters are present. Since genRandomNumber yields 1000 to 9999, typing "48"
				// does nothing, "4821" is checked, and a fifth character is checked again and
				// fails.
				if (tempCode.length() >= 4 && tempMail.length() >= 0
						&& tempPhone.length() >= 0) {
					if (tempCode.equals(varCodeback) && tempMail.equals(mail)
							&& tempPhone.equals(phone)) {

						// Verification flags go to the "firstTime" file, not "userDetail", so they
						// are kept apart from the user's details.
						SharedPreferences sharedPref1 = getApplication()
								.getSharedPreferences("firstTime", 0);
						SharedPreferences.Editor editor = sharedPref1.edit();
						editor.putBoolean("trail", true);
						editor.putBoolean("isReg", true);
						editor.putBoolean("isverify", true);
						// commit writes synchronously, so the flags are saved before the next
						// screen starts.
						editor.commit();

						Toast.makeText(VerificationCode_Act.this,
								"You have been successfully verified."
										+ "\n Enjoy SaibaCal.", Toast.LENGTH_LONG)
								.show();
						Intent mainIntent = new Intent(
								VerificationCode_Act.this,
								Grid_Menu_MainActivity.class);
						startActivity(mainIntent);
						// Closing this screen keeps Back from returning to verification.
						finish();
					} else {
						new AlertDialog.Builder(VerificationCode_Act.this)
								.setTitle("Invalid Values")
								.setIcon(R.drawable.ic_action_warning)
								.setMessage(
										"Kindly enter valid verification code and other informations")
								.setPositiveButton("OK", null).create().show();
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		sendAgain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				SharedPreferences sharedPref1 = getApplication()
						.getSharedPreferences("userDetail", 0);
				// Reloads the fields that sendMail puts into the email body, so the mail reflects
				// the latest saved details.
				email = sharedPref1.getString("userEmail", null);
				phoneN = sharedPref1.getString("phone", null);
				name = sharedPref1.getString("userName", null);
				city = sharedPref1.getString("userCity", null);
				add = sharedPref1.getString("userAdd", null);

				// The item order decides the branch below: index 0 is the email, index 1 the phone
				// number.
				String[] sendTo = { email, phone };
				AlertDialog.Builder b = new AlertDialog.Builder(
						VerificationCode_Act.this).setTitle("Send Code On")
						.setItems(sendTo, new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								ProcessMailSMS pemails = new ProcessMailSMS();
								if (which == 0) {
									String send = "email";
									pemails.execute(send);

								} else {
									AlertDialog.Builder b = new AlertDialog.Builder(
											VerificationCode_Act.this)
											.setTitle("SAIBA-Cal")
											.setMessage(
													"Sending Message to "
															+ phone
															+ "\nData charges may apply. want to continue?")
											.setPositiveButton(
													"Yes",
													new DialogInterface.OnClickListener() {

														@Override
														public void onClick(
																DialogInterface dialog,
																int which) {
															// Only the SMS path creates a new code; the email
															// path resends the current varCodeback.
															varCodeback = genRandomNumber();
															sendSMS(
																	phone,
																	"Thank you for using SAIBA-CAL.\nYour Activation code is: "
																			+ varCodeback);
															SharedPreferences sharedPref1 = getApplication()
																	.getSharedPreferences(
																			"userDetail",
																			0);
															SharedPreferences.Editor editor1 = sharedPref1
																	.edit();
															editor1.putString(
																	"calcode",
																	varCodeback);
															// Stores the new code as "calcode" so that onCreate
															// loads it if the screen is opened again.
															editor1.commit();

														}
													})
											.setNegativeButton("No", null);

									b.show();

								}

							}
						});

				b.show();

			}
		});

	}

	String email, phoneN, name, city, add;

	/**
	 * Builds an HTML body holding the code and the details loaded by the resend click, then sends
	 * it to the stored email. It runs on the background thread of ProcessMailSMS. Any failure is
	 * caught and recorded in isnetworkException rather than thrown.
	 */
	public void sendMail(String msg) {

		MailSender sender = new MailSender("noreply@mailer.example",
				"PASSWORD_PLACEHOLDER");
		String msgone = "Dear " + name + "," + "<br>" + "Thank you very much "
				+ "for showing interest in SAIBA-CAL. \n"
				+ "Your Activation code is:" + msg + "" + "<br>"
				+ "<p>\n" + "\n" + "Your registration details are:" + "<br>"
				+ "Name: " + name + "<br>" + "Email-ID: " + email + "<br>"
				+ "Address: " + add + "<br>" + "City: " + city + "<br>"
				+ "</p>" + "" + "<p>"
				+ "For further queries, feel free to contact us at :" + "<br>"
				+ "Acme Software" + "<br>" + "100 Example Street" + "<br>"
				+ "Sample City \u2013 000000" + "<br>" + "Phone : +00 000 00 00 001"
				+ "<br>" + "Phone : +00 000 00 00 002" + "<br>"
				+ "Mobile : +00 00 00000 003" + "<br>"
				+ "Skype-ID : helpdesk.example" + "<br>" + "<br>" + "Thanks,"
				+ "<br>" + "Acme Helpdesk" + "</p>";
		try {
			sender.sendMail("Activation Code", msgone,
					"noreply@mailer.example", email);

		} catch (Exception md) {
			
			// The flag lets onPostExecute, on the UI thread, show the connection alert.
			isnetworkException=true;
			md.printStackTrace();
		}

	}

	/**
	 * Returns the current time as milliseconds since the epoch, taken from the default Calendar.
	 */
	public long trialPackAct() {
		Calendar c = Calendar.getInstance();
		long currentD = c.getTimeInMillis();

		return currentD;

	}

	/**
	 * nextInt(9000) gives 0 to 8999 and adding 1000 shifts the range to 1000 to 9999, so the code
	 * always has four digits. For example, 0 becomes "1000" and 8999 becomes "9999".
	 */
	public String genRandomNumber() {
		String random4Dig = String.valueOf(new SecureRandom()
				.nextInt(9000) + 1000);
		return random4Dig;

	}

	public void sendSMS(String phoneNumber, String message) {

		SmsManager sms = SmsManager.getDefault();
		// Sends a single text with no sent or delivery callbacks, so the result of the send is not
		// reported back here.
		sms.sendTextMessage(phoneNumber, null, message, null, null);

	}

	// Fills in the code taken from a received "...:code" SMS text
	private BroadcastReceiver intentRec = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reads the message text from the "sms" extra of the broadcast.
			String tempVarCode = intent.getExtras().getString("sms");
			System.out.println(tempVarCode);
			// Takes the piece after the first colon. For example, "Your Activation code is: 4821"
			// gives " 4821", which is trimmed to "4821". Setting the text fires the text watcher,
			// so a correct code verifies without a button press.
			String[] tempCode = tempVarCode.split(":");
			varCode.setText(tempCode[1].toString().trim());

		}
	};

	/**
	 * Unregisters the receiver registered in onResume, keeping the two calls paired across pause
	 * and resume.
	 */
	public void onPause() {
		unregisterReceiver(intentRec);
		super.onPause();
	}

	public void onResume() {
		// Messages are received only while the screen is in the foreground.
		registerReceiver(intentRec, intentfilter);
		System.out.println("on resume");
		super.onResume();
	}

	/**
	 * One-shot task. onPreExecute shows a progress dialog on the UI thread, doInBackground sends
	 * by email or SMS, and onPostExecute dismisses the dialog and records the result.
	 */
	public class ProcessMailSMS extends AsyncTask<String, Void, String> {
		ProgressDialog pd = new ProgressDialog(VerificationCode_Act.this);
		String sendUsing = "";

		@Override
		protected String doInBackground(String... params) {
			// Cleared first so that a failure from an earlier send does not carry over to this
			// one.
			isnetworkException = false;
			sendUsing = params[0].trim();
			String msg = "Thank you for using SAIBA-CAL. Your Activation code is:"
					+ varCodeback
					+ "\nPlease call us at 000-0000001,0000002 for any assistance required. : Acme Helpdesk";
			// Any value other than "email" falls through to an SMS to the stored phone number.
			if (sendUsing.equalsIgnoreCase("email")) {
				sendMail(varCodeback);

			} else {
				sendSMS(phone, msg);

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
				// This flag is set only by the email path, so an SMS send always takes the success
				// branch.
				if(isnetworkException)
				{
					new AlertDialog.Builder(VerificationCode_Act.this)
					.setTitle("Alert")
					.setIcon(R.drawable.ic_action_warning)
					.setMessage("Kindly connect with working internet connection")
					.setPositiveButton("OK", null).create().show();
					
				}
				else{
					// On success this marks the first run as done and turns on the trial and
					// registration flags. It does not set "isverify", which only the text watcher
					// sets.
					SharedPreferences sharedPref = getApplication()
							.getSharedPreferences("firstTime", 0);
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putBoolean("first", false);
					editor.putBoolean("trail", true);
					editor.putBoolean("isReg", true);
					editor.commit();
					
					
				}

			} catch (Exception e) {
				// Errors while showing dialogs or saving preferences are printed and do not end
				// the activity.
				e.printStackTrace();
			}
		}

		protected void onPreExecute() {
			super.onPreExecute();

			pd.setMessage("Please wait..");
			pd.show();

		}
	}
}
