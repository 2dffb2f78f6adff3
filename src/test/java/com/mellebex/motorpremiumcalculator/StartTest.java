/*
 * Drives the app's start-up path under Robolectric. It covers the first launch into registration,
 * the form checks, code verification, resending the code by mail and by SMS, and the trial grid
 * with its menus. Each test seeds the shared preferences userDetail and firstTime to decide which
 * screen a launch reaches. setUp starts LicenceServer, runs AsyncTask work inline and points
 * JavaMail at a local SMTP port that only the mail test opens with GreenMail. Results are read
 * from dialogs, started intents, the GreenMail inbox and the shadow SmsManager.
 */
package com.mellebex.motorpremiumcalculator;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.mellebex.stubs.LicenceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import javax.mail.internet.MimeMessage;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Set only by the mail test; tearDown stops it so the port is free again for the next test.
	 */
	GreenMail mail;

	@Before
	public void setUp() throws Exception {
		LicenceServer.start();
		// lastAction is static and is asserted after a launch, so it is cleared here to keep a
		// value from an earlier test from passing the check.
		LicenceServer.lastAction = null;
		// With the executor replaced by Runnable::run, AsyncTask background work runs on the
		// calling thread, so a request has finished and its dialog is up by the time the click
		// that started it returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Context app = RuntimeEnvironment.getApplication();
		// Gives TelephonyManager a known device id for any code that reads it.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		// JavaMail takes its SMTP host and port from these system properties; 3025 matches the
		// GreenMail server setup, and with nothing listening there the send fails, which the first
		// resend check relies on.
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", "3025");
	}

	@After
	public void tearDown() {
		// Null in every test except the mail one.
		if (mail != null) {
			mail.stop();
		}
	}

	static SplashScreen launch() {
		SplashScreen s = open(SplashScreen.class);
		idle(1000);
		return s;
	}

	/**
	 * Reads the most recent alert dialog, so it must be called right after the step that showed
	 * that dialog.
	 */
	static String title() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	/** The state that registration leaves behind when it sends the code itself (status 101 to 103). */
	static void registered() {
		// calcode and usercode hold the same code, which is why the verification test accepts it
		// and refuses a different one; commit writes synchronously, so the activity opened next
		// reads these values.
		RuntimeEnvironment.getApplication().getSharedPreferences("userDetail", 0).edit()
				.putString("userName", "Asha Rao").putString("userEmail", "asha@example.com")
				.putString("phone", "9876543210").putString("userAdd", "1 Road").putString("userCity", "Pune")
				.putString("userCountry", "India").putString("calcode", "4321").putString("usercode", "4321")
				.commit();
	}

	@Test
	public void firstStartFindsNoProfileAndOpensRegistration() {
		// With empty preferences the splash screen goes to registration after sending the action
		// asserted below.
		next(launch(), Registration_Activity.class);
		assertEquals("\"http://premium-service.example/ProfileDetails\"", LicenceServer.lastAction);
	}

	@Test
	public void registrationChecksTheFormAndReportsTheRefusal() {
		Registration_Activity r = next(launch(), Registration_Activity.class);
		// Pressing register on the empty form gets the fill-all alert before any email check is
		// made.
		click(r, R.id.btn_newreg_register);
		assertEquals("Kindly fill all given filed.", alert());
		type(r, R.id.et_newreg_username, "Asha Rao");
		// All other fields are filled, and this address has no dot after the @ part, so only the
		// email check refuses it.
		type(r, R.id.et_newreg_email, "asha@example");
		type(r, R.id.et_newreg_mobile, "9876543210");
		type(r, R.id.et_newreg_address, "1 Road");
		type(r, R.id.et_newreg_address_city, "Pune");
		type(r, R.id.et_newreg_address_country, "India");
		click(r, R.id.btn_newreg_register);
		assertEquals("Kindly enter a valid email ID", alert());
		type(r, R.id.et_newreg_email, "asha@example.com");
		click(r, R.id.btn_newreg_register);
		assertEquals("Confirm Below Details:", title());
		// Confirming sends the registration request; because AsyncTask runs inline, its action and
		// the resulting error dialog can be asserted at once.
		press(YES);
		assertEquals("\"http://calc-service.example/InsertDataCalRegn\"", LicenceServer.lastAction);
		assertEquals("Network Error", title());
		assertEquals("Kindly try after some time", alert());
	}

	@Test
	public void theRightCodeVerifiesAndLaterStartsOpenTheGrid() {
		registered();
		VerificationCode_Act v = open(VerificationCode_Act.class);
		assertEquals("asha@example.com", text(v, R.id.et_varcode_email));
		// A wrong code gives an Invalid Values dialog; the stored code then passes and moves on to
		// the grid.
		type(v, R.id.et_varcode, "1234");
		assertEquals("Invalid Values", title());
		type(v, R.id.et_varcode, "4321");
		next(v, Grid_Menu_MainActivity.class);
		// After a passed verification, a new launch skips registration and opens the grid
		// directly.
		next(launch(), Grid_Menu_MainActivity.class);
	}

	/**
	 * item is the position in the send-again chooser: 0 for mail and 1 for SMS, as the mail test
	 * uses them; idle lets the chosen send run before returning.
	 */
	private VerificationCode_Act sendAgain(int item) {
		VerificationCode_Act v = open(VerificationCode_Act.class);
		click(v, R.id.btn_varcode_send_again);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
		return v;
	}

	@Test
	public void sendsTheCodeAgainByMailAndSms() throws Exception {
		registered();
		sendAgain(0);
		// No server listens yet, so the mail send fails and reports no connection.
		assertEquals("Kindly connect with working internet connection", alert());

		// Bound to the host and port set in setUp, with authentication disabled so the app's send
		// needs no login.
		mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", "smtp"))
				.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		mail.start();
		sendAgain(0);
		// Only checks that the no-connection alert did not come back; the inbox checks below prove
		// the mail arrived carrying the stored code.
		assertTrue(!"Kindly connect with working internet connection".equals(alert()));
		MimeMessage[] received = mail.getReceivedMessages();
		assertEquals(1, received.length);
		assertEquals("Activation Code", received[0].getSubject());
		assertEquals("asha@example.com", received[0].getAllRecipients()[0].toString());
		assertTrue(GreenMailUtil.getBody(received[0]).contains("Your Activation code is:4321"));

		sendAgain(1);
		// The SMS choice asks for confirmation first.
		press(YES);
		SmsManager sms = SmsManager.getDefault();
		// The code is read back from preferences, so the text check follows whatever calcode
		// holds.
		String code = RuntimeEnvironment.getApplication().getSharedPreferences("userDetail", 0).getString("calcode", "");
		assertEquals("9876543210", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
		assertTrue(shadowOf(sms).getLastSentTextMessageParams().getText().endsWith("Your Activation code is: " + code));
	}

	@Test
	public void gridOpensThePartsAndOffersTheFullVersion() {
		registered();
		// Sets trail, isReg and isverify to true; with these flags the grid shows its trial bar,
		// which is asserted visible below.
		RuntimeEnvironment.getApplication().getSharedPreferences("firstTime", 0).edit()
				.putBoolean("trail", true).putBoolean("isReg", true).putBoolean("isverify", true).commit();
		Grid_Menu_MainActivity g = next(launch(), Grid_Menu_MainActivity.class);
		assertEquals(View.VISIBLE, g.findViewById(R.id.ll_trail_activation).getVisibility());
		android.widget.GridView grid = (android.widget.GridView) g.findViewById(R.id.gridView1);
		// Grid positions 0 to 2 each start one of these activities, checked in order by clicking
		// each child.
		Class<?>[] parts = { ResponsiveUIActivity.class, com.mellebex.fire.FireMain_Activity.class,
				com.mellebex.saiba_carm.Saiba_main.class };
		for (int i = 0; i < 3; i++) {
			grid.performItemClick(grid.getChildAt(i), i, i);
			assertEquals(parts[i].getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		}

		click(g, R.id.btn_newreg_trail_buynow);
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_buynow_ok) != null);

		// Activate reopens registration in licence-key mode, with the key field shown and the
		// register button gone; sending a key is then expected to end in a Network Error dialog.
		click(g, R.id.btn_newreg_trail_activate);
		Registration_Activity r = next(g, Registration_Activity.class);
		assertEquals(View.VISIBLE, r.findViewById(R.id.ll_lic_key_et).getVisibility());
		assertEquals(View.GONE, r.findViewById(R.id.btn_newreg_register).getVisibility());
		type(r, R.id.et_activate_lic_key, "ABCD-1234");
		click(r, R.id.btn_newreg_activate);
		assertEquals("Network Error", title());

		shadowOf(g).clickMenuItem(R.id.action_setting);
		assertEquals(Setting_Activity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
		// Back on the grid asks for exit confirmation instead of closing.
		g.onBackPressed();
		idle();
		assertEquals("Do you want to Exit?", alert());
	}
}
