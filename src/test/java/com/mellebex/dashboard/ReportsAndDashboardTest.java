/*
 * Robolectric tests for the customer report and the expiring-policy dashboard, run against a
 * database seeded in setUp with four customers, each with one policy and one motor record. The
 * report test reads the expandable list adapter directly. The dashboard tests pick an expiry
 * window with a radio button, then read or tap the shared list. The reminder tests tick rows and
 * go through two dialogs before an SMS goes out, then read the SMS and toasts from Robolectric
 * shadows.
 */
package com.mellebex.dashboard;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.mellebex.db.Customer;
import com.mellebex.db.ExpandChild;
import com.mellebex.db.ExpandParent;
import com.mellebex.db.Gene_Master;
import com.mellebex.db.Motor;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;
import com.mellebex.reports.ViewReports;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReportsAndDashboardTest {
	SaibaDatabaseHandler db;

	/**
	 * Formats today shifted by the given number of days, so the seeded expiry dates and the
	 * expected screen text both move with the run date.
	 */
	private static String inDays(int days, String pattern) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat(pattern).format(c.getTime());
	}

	@Before
	public void setUp() throws Exception {
		db = crmDb();
		String[] names = { "Asha Rao", "Vijay Kumar", "Meera Shah", "Old Client" };
		// Expiry offsets per customer: 3 days falls in every window, 10 falls in the 15-day window
		// and up, 40 falls only in the 60-day one, and -5 is already past, so no window counts it.
		int[] days = { 3, 10, 40, -5 };
		for (int i = 0; i < names.length; i++) {
			// The phone is 98765432, then the index, then 0, so Asha Rao gets 9876543200 and Vijay
			// Kumar gets 9876543210. The reference is ref plus the index.
			db.addCustomer(new Customer(names[i], "", "Indvidual", "", "", "", "98765432" + i + "0", "",
					"c@example.com", "", "Pune", "", "", "", "ref" + i, ""));
			// Each policy is numbered M- plus the index and stores its expiry as yyyy-MM-dd.
			db.addGeneMaster(new Gene_Master(i + 1, i + 1, 1, 1, "M-" + i, "Car", "test", "01/01/2026",
					inDays(days[i], "yyyy-MM-dd")));
			// The first argument is the 1-based index. The sum insured is 50000 followed by the
			// index, which gives 500001 for Vijay Kumar.
			db.addMotor(new Motor(String.valueOf(i + 1), "", "R", "M", "M", "2020", "E", "C", "0%",
					"Private Car", "50000" + i, "Pune", "A"));
		}
	}

	@Test
	public void reportListsEachCustomerWithTheirPolicies() {
		ViewReports a = open(ViewReports.class);
		ExpandableListAdapter ad = ((ExpandableListView) a.findViewById(R.id.lv_expand)).getExpandableListAdapter();
		// There is one group per seeded customer, the expired one included, and group 1 is the
		// second customer added.
		assertEquals(4, ad.getGroupCount());
		ExpandParent vijay = (ExpandParent) ad.getGroup(1);
		assertEquals("Vijay Kumar", vijay.getCustName());
		assertEquals("9876543210 ref1", vijay.getCustDetail());
		assertEquals(1, ad.getChildrenCount(1));
		ExpandChild policy = (ExpandChild) ad.getChild(1, 0);
		assertEquals("M-1", policy.getPolicyNum());
		// The report shows the policy type and then the expiry in dd-MM-yyyy, although the expiry
		// was stored as yyyy-MM-dd.
		assertEquals("motor " + inDays(10, "dd-MM-yyyy"), policy.getPolicyDetail());
		// Builds the child row with no view to reuse and no parent, to check that the policy
		// detail lands in the second text line.
		TextView row = (TextView) ad.getChildView(1, 0, true, null, null).findViewById(android.R.id.text2);
		assertEquals(policy.getPolicyDetail(), row.getText().toString());
	}

	/**
	 * Clicking a window's radio button refills the one shared list, so the list returned reflects
	 * only that window.
	 */
	private ListView choose(DashBoard a, int radio) {
		click(a, radio);
		return (ListView) a.findViewById(android.R.id.list);
	}

	@Test
	public void dashboardShowsOnlyPoliciesExpiringInTheWindow() {
		DashBoard a = open(DashBoard.class);
		ListView lv = choose(a, R.id.rb_seven_days);
		// The 7, 15 and 60-day windows hold 1, 2 and 3 policies: offset 3, then 3 and 10, then 3,
		// 10 and 40.
		assertEquals(1, lv.getAdapter().getCount());
		lv = choose(a, R.id.rb_15_days);
		assertEquals(2, lv.getAdapter().getCount());
		lv = choose(a, R.id.rb_60_days);
		assertEquals(3, lv.getAdapter().getCount());

		// In the 60-day list, row 1 is Vijay Kumar, and tapping it opens his details in
		// Customer_info.
		tapRow(a, 1);
		Customer_info info = next(a, Customer_info.class);
		assertEquals("Vijay Kumar", text(info, R.id.et_view_customer_name));
		assertEquals("motor", text(info, R.id.et_view_customer_policy_name));
		assertEquals(inDays(10, "dd-MM-yyyy"), text(info, R.id.et_view_customer_exp_date));
		assertEquals("9876543210", text(info, R.id.et_view_customer_phone));
		assertEquals("500001", text(info, R.id.et_view_customer_psum_insured));
	}

	/**
	 * Passes the data-charge confirmation and returns the field of the next dialog, which asks for
	 * the callback number.
	 */
	private EditText replyNumberDialog(DashBoard a) {
		click(a, R.id.btn_send_message);
		assertEquals("Data charges may apply. want to continue?", alert());
		press(YES);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return (EditText) shadowOf(d).getView();
	}

	@Test
	public void sendsAReminderToEachTickedCustomer() {
		DashBoard a = open(DashBoard.class);
		// The 30-day window lists the 3-day and 10-day policies: Asha Rao in row 0 and Vijay Kumar
		// in row 1.
		ListView lv = choose(a, R.id.rb_30_days);
		click(a, R.id.btn_send_message);
		assertEquals("Please select the customers", alert());

		lv.getChildAt(0).findViewById(R.id.chk_send_msg).performClick();
		lv.getChildAt(1).findViewById(R.id.chk_send_msg).performClick();
		// A five-digit callback number is refused before any SMS is sent.
		replyNumberDialog(a).setText("12345");
		press(YES);
		assertEquals("Mobile number is not valid", alert());

		replyNumberDialog(a).setText("9000012345");
		press(YES);
		assertEquals("SMS has been sent to the customer", alert());
		String toast = ShadowToast.getTextOfLatestToast();
		// The toast names each number messaged. The last SMS is Vijay Kumar's because his row
		// follows Asha Rao's.
		assertTrue(toast, toast.contains("(9876543200)") && toast.contains("(9876543210)"));
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("9876543210", sms.getDestinationAddress());
		// The text carries the days left, 10, and the callback number that was entered.
		assertEquals("Dear Vijay Kumar your policy is going to expire in 10 days please call on 9000012345 number",
				sms.getText());
	}

	@Test
	public void aReminderThatFailsIsNotReportedAsSent() {
		// Blanking Asha Rao's phone in customer_master makes her reminder fail. The 7-day window
		// then lists only her policy.
		db.getWritableDatabase().execSQL("update customer_master set Phone = '' where Name = 'Asha Rao'");
		DashBoard a = open(DashBoard.class);
		choose(a, R.id.rb_seven_days).getChildAt(0).findViewById(R.id.chk_send_msg).performClick();
		replyNumberDialog(a).setText("9000012345");
		press(YES);
		// The failure toast shows the customer's number, here empty, inside parentheses.
		assertEquals("Message could not be sent on this.\n ()\n", ShadowToast.getTextOfLatestToast());
	}
}
