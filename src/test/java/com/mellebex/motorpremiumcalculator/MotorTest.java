/*
 * Robolectric tests for the motor premium calculators reached from the vehicle class list of
 * ResponsiveUIActivity. The helpers act on the fragment in the content frame: they open a
 * calculator row, type fields, pick spinner positions, click buttons, or set a registration date
 * through the date picker. Tests compare the premium, read with its Rs. prefix, against worked
 * tariff figures. They also check that undone or cleared choices restore the earlier premium and
 * that age bands do not leak into each other. The summary dialog must match the screen and send
 * the same quote by share, mail and SMS.
 */
package com.mellebex.motorpremiumcalculator;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellebex.database.TariffDatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MotorTest {
	ResponsiveUIActivity a;

	@Before
	public void setUp() throws Exception {
		TariffDatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).createDataBase();
		a = open(ResponsiveUIActivity.class);
	}

	/**
	 * This is the fragment in the content frame; view() and the helpers built on it read from it,
	 * so they follow each swap.
	 */
	Fragment shown() {
		return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/**
	 * Opens the calculator for a list row and returns the fragment that replaced the list.
	 */
	Fragment calculator(int row) {
		ListView lv = (ListView) shown().getView().findViewById(android.R.id.list);
		lv.performItemClick(lv.getChildAt(row), row, row);
		idle(20);
		return shown();
	}

	View view(int id) {
		return shown().getView().findViewById(id);
	}

	void set(int id, String text) {
		((TextView) view(id)).setText(text);
		idle(20);
	}

	void pick(int id, int position) {
		((Spinner) view(id)).setSelection(position);
		idle(20);
	}

	/**
	 * Returns the premium exactly as shown, Rs. prefix included, so comparisons are between exact
	 * strings.
	 */
	String premium() {
		return ((TextView) view(R.id.et_premiumvalue)).getText().toString();
	}

	void click(int id) {
		view(id).performClick();
		idle(20);
	}

	/** Accessories typed and cleared, then a lone decimal point in the discount, leave the premium as it was. */
	void discountPointAndClearedAccessoriesChangeNothing() {
		// Shared by several calculators: the premium read before the edits is the one every check
		// expects afterwards.
		String before = premium();
		set(R.id.et_add_on_electronic_access, "10000");
		set(R.id.et_add_on_electronic_access, "");
		assertEquals(before, premium());
		set(R.id.et_od_discount, ".");
		assertEquals(before, premium());
	}

	/** Picks a registration date this many days back in the date picker. */
	void registeredDaysAgo(int days) {
		// Tapping the date field opens a DatePickerDialog, and setting its date and pressing OK
		// fills the field as a user would.
		click(R.id.et_reg_date);
		// The date is counted back from today, so the vehicle's age, and so its band, do not
		// depend on the run date.
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.add(java.util.Calendar.DAY_OF_MONTH, -days);
		android.app.DatePickerDialog d = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		d.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
		d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		idle(20);
	}

	@Test
	public void listsTheVehicleClassesAndOpensEachCalculator() {
		ListView lv = (ListView) shown().getView().findViewById(android.R.id.list);
		// There are seven vehicle classes, and each title below pairs with the calculator class at
		// the same row.
		assertEquals(7, lv.getAdapter().getCount());
		String[] titles = { "Private Car", "Two wheeler", "PUBLIC CAR(TAXI)", "Passenger Carrier",
				"Passenger Carrier(3W)", "Public Carrier", "Private Goods Carrier" };
		Class<?>[] screens = { ODPrivateCar.class, ODScreenAct.class, PublicCar_Taxi.class, PassengerCarr4Wheel.class,
				ThreeWheeler.class, PublicCarrier.class, PrivateCarrier.class };
		for (int row = 0; row < 7; row++) {
			// A fresh activity for each row means every check starts from the list.
			a = open(ResponsiveUIActivity.class);
			assertEquals(screens[row], calculator(row).getClass());
			// The chosen class becomes the action bar title, and back returns to Option_List.
			assertEquals(titles[row], a.getSupportActionBar().getTitle());
			a.onBackPressed();
			idle();
			assertTrue(shown() instanceof Option_List);
		}
	}

	@Test
	public void privateCarPremium() {
		calculator(0);
		pick(R.id.spnr_cubic_capacity, 1);
		pick(R.id.spnr_zone, 1);
		pick(R.id.spnr_ncb, 1);
		set(R.id.et_vehicle_price, "500000");
		// IDV 475000 at 3.191 % is 15157.25 less 20 % NCB: 12125.80; TP 1332 + PA 100; tax 12.36 %
		assertEquals("Rs.15233.54", premium());
		pick(R.id.spinner_add_on_cng_gas_kit, 1);
		// Fitting the CNG kit adds 748.65 to the premium.
		assertEquals("Rs.15982.19", premium());
		set(R.id.et_vehicle_price, "600000");
		// IDV 570000: 14550.96 after NCB, CNG 5 % 727.55; TP 1332 + PA 100 + CNG 60
		assertEquals("Rs.18843.34", premium());
		set(R.id.et_vehicle_price, "500000");
		pick(R.id.spinner_add_on_cng_gas_kit, 0);
		// Taking the kit off restores the first figure.
		assertEquals("Rs.15233.54", premium());
		set(R.id.et_od_discount, "150");
		// An OD discount of 150 is reset to 0.
		assertEquals("0", ((TextView) view(R.id.et_od_discount)).getText().toString());
		discountPointAndClearedAccessoriesChangeNothing();
	}

	@Test
	public void privateCarDiscountsFollowThePrice() {
		calculator(0);
		click(R.id.rb_antitheft_yes);
		click(R.id.rb_auto_assoc_mem_yes);
		pick(R.id.et_add_on_od_voluntarydis, 1);
		set(R.id.et_vehicle_price, "500000");
		// gross OD 14853.25: anti-theft 371.33, auto association 200, voluntary 750
		assertEquals("Rs.16585.37", premium());
	}

	@Test
	public void twoWheelerPremium() {
		calculator(1);
		set(R.id.et_vehicle_price, "60000");
		// 740 days back is past two years. The IDV shown is 42000.00, which is 70 % of the 60000
		// price.
		registeredDaysAgo(740);
		assertEquals("42000.00", ((TextView) view(R.id.et_current_idv)).getText().toString());
		// 1.708 % of 42000 is 717.36; TP 455 + PA 50
		assertEquals("Rs.1373.44", premium());
		set(R.id.et_od_discount, "100");
		// A discount of 100 is reset to 0 here too.
		assertEquals("0", ((TextView) view(R.id.et_od_discount)).getText().toString());
		discountPointAndClearedAccessoriesChangeNothing();
		click(R.id.rb_antitheft_yes);
		click(R.id.rb_auto_assoc_mem_yes);
		pick(R.id.et_add_on_od_voluntarydis, 1);
		set(R.id.et_vehicle_price, "80000");
		// 1.708 % of 56000 is 956.48, less anti-theft 23.91, association 47.82, voluntary 47.82
		assertEquals("Rs.1507.78", premium());
	}

	@Test
	public void taxiPremium() {
		calculator(2);
		set(R.id.et_vehicle_price, "500000");
		pick(R.id.spnr_basic_tp_cubic_cap, 4);
		// 3.284 % of 475000 is 15599; TP 4100 + PA 100 + 4 passengers x 788
		assertEquals("Rs.25787.74", premium());
		pick(R.id.spinner_add_on_cng_gas_kit, 1);
		// a fitted kit is 5 % of the OD without it, 779.95, and TP takes 60 more, on every repricing
		assertEquals("Rs.26731.51", premium());
		pick(R.id.spnr_ncb, 1);
		// Moving NCB away and back keeps the CNG charge, because each pick reprices with the kit
		// still fitted.
		pick(R.id.spnr_ncb, 0);
		assertEquals("Rs.26731.51", premium());
		pick(R.id.spinner_add_on_cng_gas_kit, 0);
		assertEquals("Rs.25787.74", premium());
		set(R.id.et_od_discount, "99.995");
		// A discount of 99.995 is also reset to 0.
		assertEquals("0", ((TextView) view(R.id.et_od_discount)).getText().toString());
		discountPointAndClearedAccessoriesChangeNothing();
	}

	@Test
	public void passengerCarrierPremiumAndImtWithoutPrice() {
		calculator(3);
		// Choosing IMT before any price or IDV raises an alert, and the choice falls back to no.
		click(R.id.rb_imt_yes);
		assertEquals("Please Enter Vehicle Price Or Current IDV", alert());
		assertTrue(((android.widget.RadioButton) view(R.id.rb_imt_no)).isChecked());
		set(R.id.et_vehicle_price, "1000000");
		// With a price entered, IMT can be chosen and adds 15 % of the OD.
		click(R.id.rb_imt_yes);
		// 1.656 % of 950000 + 350 is 16082, IMT 15 % 2412.30; TP 7843 + PA 100 + 7 x 479
		assertEquals("Rs.33472.38", premium());
		click(R.id.rb_antitheft_yes);
		set(R.id.et_vehicle_price, "1200000");
		// 1.656 % of 1140000 + 350 is 19228.40, IMT 2884.26; anti-theft 2.5 % is capped to 500
		assertEquals("Rs.36976.17", premium());
	}

	@Test
	public void threeWheelerPremiumRepricesOnEveryChoice() {
		calculator(4);
		set(R.id.et_vehicle_price, "150000");
		pick(R.id.spnr_cubic_capacity, 3);
		// 1.260 % of 142500 is 1795.50; TP 1212 + PA 100 + 3 x 580
		assertEquals("Rs.5446.65", premium());
		pick(R.id.spinner_add_on_cng_gas_kit, 2);
		// Kit position 2 shows the CNG row. Going back to position 0 hides that row and restores
		// the premium.
		assertEquals(View.VISIBLE, view(R.id.tr_add_on_on_cng).getVisibility());
		pick(R.id.spinner_add_on_cng_gas_kit, 1);
		pick(R.id.spinner_add_on_cng_gas_kit, 0);
		assertEquals("Rs.5446.65", premium());
		assertEquals(View.GONE, view(R.id.tr_add_on_on_cng).getVisibility());
		discountPointAndClearedAccessoriesChangeNothing();
		// Clicking the compulsory PA box takes 100 off, which is 112.36 with tax: 5446.65 falls to
		// 5334.29.
		click(R.id.cb_basic_tp_compulsary_pa);
		assertEquals("Rs.5334.29", premium());
		pick(R.id.spnr_add_on_tp_num_pass, 2);
		pick(R.id.spnr_add_tp_sum_insured, 1);
		// 2 persons at 100000: 10 x 6 x 2 = 120
		assertEquals("Rs.5469.12", premium());
	}

	@Test
	public void olderVehiclesUseTheirAgeBandAndBackAgain() {
		calculator(4);
		set(R.id.et_vehicle_price, "150000");
		// 3300 days is about nine years, which moves both the IDV and the OD rate to an older
		// band.
		registeredDaysAgo(3300);
		// 9 years: IDV 37500 at 1.292 %
		assertEquals("Rs.2018.55", premium());
		registeredDaysAgo(10);
		// Going back to 10 days returns the younger band's premium.
		assertEquals("Rs.3491.59", premium());
	}

	@Test
	public void eachCalculatorTakesTheRateOfTheAgeBandItLandsIn() {
		// Covers the private car, taxi, passenger carrier and private goods carrier rows.
		for (int row : new int[] { 0, 2, 3, 6 }) {
			a = open(ResponsiveUIActivity.class);
			calculator(row);
			set(R.id.et_vehicle_price, "500000");
			registeredDaysAgo(10);
			String young = premium();
			registeredDaysAgo(3300);
			String nineYearsAfterYoung = premium();
			// Passing through a 2000-day band before returning to 3300 days must give the same
			// premium as the direct move. Going back to 10 days must give the young one, so no
			// band's rate sticks.
			registeredDaysAgo(2000);
			registeredDaysAgo(3300);
			assertEquals("row " + row, premium(), nineYearsAfterYoung);
			registeredDaysAgo(10);
			assertEquals("row " + row, young, premium());
		}
	}

	@Test
	public void taxiAndPassengerCarrierRepriceCompulsoryPaAndPassengerCover() {
		// Covers the taxi and passenger carrier rows. After the loop the passenger carrier stays
		// open for the passenger cover checks.
		for (int row : new int[] { 2, 3 }) {
			a = open(ResponsiveUIActivity.class);
			calculator(row);
			set(R.id.et_vehicle_price, "500000");
			// substring(3) drops the Rs. prefix before parsing.
			double before = Double.parseDouble(premium().substring(3));
			click(R.id.cb_basic_tp_compulsary_pa);
			// PA 100 off, with service tax 112.36
			assertEquals("row " + row, before - 112.36, Double.parseDouble(premium().substring(3)), 0.01);
		}
		pick(R.id.spnr_add_on_tp_num_pass, 2);
		String one = premium();
		pick(R.id.spnr_add_tp_sum_insured, 1);
		// Changing the sum insured for the extra passengers must change the premium.
		assertTrue(one + " " + premium(), !one.equals(premium()));
	}

	@Test
	public void publicCarrierPremiumWithExtraWeight() {
		calculator(5);
		// IMT is refused here too until a price is given.
		click(R.id.rb_imt_yes);
		assertEquals("Please Enter Vehicle Price Or Current IDV", alert());
		set(R.id.et_vehicle_price, "1000000");
		pick(R.id.spnr_cubic_capacity, 2);
		set(R.id.et_weight_capacity_greater, "15000");
		// 1.726 % of 950000 is 16397, extra weight 30 x 27 = 810 once; TP 16360 + PA 100
		assertEquals("Rs.37828.24", premium());
		discountPointAndClearedAccessoriesChangeNothing();
	}

	@Test
	public void privateCarrierPremiumCountsAccessoriesOnce() {
		calculator(6);
		set(R.id.et_vehicle_price, "1000000");
		set(R.id.et_add_on_electronic_access, "10000");
		// 1.208 % of 950000 is 11476, accessories 4 % 400; TP 8721 + PA 100
		assertEquals("Rs.23255.15", premium());
		// Position 2 moves TP to the heavy band. Typing and then clearing an extra weight leaves
		// the IDV at 950000.00, 95 % of the price.
		pick(R.id.spnr_cubic_capacity, 2);
		set(R.id.et_weight_capacity_greater, "15000");
		set(R.id.et_weight_capacity_greater, "");
		assertEquals("950000.00", ((TextView) view(R.id.et_current_idv)).getText().toString());
		// the heavy band's TP 8972 stays, the extra weight charge goes
		assertEquals("Rs.23537.17", premium());
		pick(R.id.spnr_basic_tp_cubic_cap, 2);
		set(R.id.et_basic_tp_extra_weight_cap, "25000");
		// the TP weight row sets the band's TP: 10323 in place of 8972
		assertEquals("Rs.25055.16", premium());
		set(R.id.et_od_discount, ".");
		set(R.id.et_add_on_electronic_access, "");
		// clearing the accessories takes off their 400
		assertEquals("Rs.24605.72", premium());
	}

	/**
	 * Returns the trimmed text of a view under any root, which lets it read the summary dialog.
	 */
	String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString().trim();
	}

	View summary() {
		click(R.id.iv_summary);
		// The motor summary is a dialog fragment tagged fragment_edit_name.
		return a.getSupportFragmentManager().findFragmentByTag("fragment_edit_name").getView();
	}

	@Test
	public void summaryMatchesTheScreenAndSendsTheQuote() {
		calculator(0);
		set(R.id.header_privatecar_et_customer_name, "Asha Rao");
		set(R.id.header_privatecar_et_vehicle_no, "MH12AB1234");
		set(R.id.et_vehicle_price, "500000");
		// Default choices at 500000 give Rs.18070.02, and the summary repeats this as its net
		// premium.
		assertEquals("Rs.18070.02", premium());
		View s = summary();
		assertEquals("Asha Rao", text(s, R.id.header_et_summary_customer_name));
		assertEquals("14853.25", text(s, R.id.et_summary_basic_od_pre));
		assertEquals("1229.00", text(s, R.id.et_summary_gross_premium_tp_one));
		assertEquals("18070.02", text(s, R.id.et_summary_net_premium));

		s.findViewById(R.id.iv_share).performClick();
		// Share starts a chooser. The quote taken from the wrapped intent is then checked against
		// the mail and SMS bodies.
		android.content.Intent share = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity()
				.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
		String quote = share.getStringExtra(android.content.Intent.EXTRA_TEXT);
		assertTrue(quote, quote.startsWith("Dear Asha Rao\nYour Insurance Premium detail for vehicle no. MH12AB1234 is:"));
		assertTrue(quote, quote.endsWith("Net Premium:-   18070.02"));

		// An address with no @ is refused. A valid one gets the subject Premium Detail and the
		// same quote as the share.
		sendQuote(a, s, R.id.iv_sendmail, R.id.et_send_emailid, "asha.example.com");
		assertEquals("Kindly enter a valid email ID", alert());
		android.content.Intent email = sendQuote(a, s, R.id.iv_sendmail, R.id.et_send_emailid, "asha@example.com")
				.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
		assertEquals("Premium Detail", email.getStringExtra(android.content.Intent.EXTRA_SUBJECT));
		assertEquals(quote, email.getStringExtra(android.content.Intent.EXTRA_TEXT));

		// Five digits are refused. Ten digits go out as the address, with the quote as the body.
		sendQuote(a, s, R.id.iv_sendmsg, R.id.et_send_sms_num, "98765");
		assertEquals("Kindly Enter Valid Mobile Number", alert());
		android.content.Intent text = sendQuote(a, s, R.id.iv_sendmsg, R.id.et_send_sms_num, "9876543210");
		assertEquals("9876543210", text.getStringExtra("address"));
		assertEquals(quote, text.getStringExtra("sms_body"));
	}

	@Test
	public void summariesCarryTheHeaderAndTheirOwnPassengerCounts() {
		calculator(1);
		set(R.id.header_privatecar_et_customer_name, "Ravi");
		set(R.id.et_vehicle_price, "60000");
		// The two-wheeler summary carries the name typed in the header.
		assertEquals("Ravi", text(summary(), R.id.header_et_summary_customer_name));

		a = open(ResponsiveUIActivity.class);
		calculator(2);
		set(R.id.header_privatecar_et_customer_name, "Meera");
		set(R.id.et_vehicle_price, "500000");
		pick(R.id.spnr_basic_tp_cubic_cap, 4);
		pick(R.id.spnr_add_on_tp_num_pass, 2);
		View s = summary();
		assertEquals("Meera", text(s, R.id.header_et_summary_customer_name));
		// The taxi summary prefixes passenger liability with x4 and extra PA with X2, taken from
		// the two spinners.
		assertTrue(text(s, R.id.et_summary_pass_liab).startsWith("x4 "));
		assertTrue(text(s, R.id.et_summary_additional_pa).startsWith("X2 "));

		a = open(ResponsiveUIActivity.class);
		calculator(4);
		set(R.id.et_vehicle_price, "150000");
		pick(R.id.spnr_cubic_capacity, 3);
		pick(R.id.spnr_basic_tp_tppd_cover, 1);
		s = summary();
		// The TPPD choice shows as a 100.00 reduction, and spaces are removed before comparing.
		assertEquals("-100.00", text(s, R.id.et_summary_tppd_cover).replace(" ", ""));
		assertTrue(text(s, R.id.et_summary_pass_liab).startsWith("x3 "));
		// The summary's net premium matches the screen once the Rs. prefix is added.
		assertEquals(premium(), "Rs." + text(s, R.id.et_summary_net_premium));
	}

	@Test
	public void privateCarResetClearsTheFormAndZeroDepreciationNoStopsCharging() {
		calculator(0);
		set(R.id.et_vehicle_price, "500000");
		click(R.id.rb_zero_depreciation_yes);
		pick(R.id.spnr_zd_compny_name, 2);
		set(R.id.et_per_of_idv, "1");
		click(R.id.rb_extra_charges_high_tata_aig);
		// 1 % of IDV 4750 and extra charges 1100 on top of 16082.25
		assertEquals("Rs.24643.08", premium());
		// After switching back to no, retyping the price reprices without those charges, back to
		// the default 18070.02.
		click(R.id.rb_zero_depreciation_no);
		set(R.id.et_vehicle_price, "500000");
		assertEquals("Rs.18070.02", premium());

		set(R.id.header_privatecar_et_customer_name, "Asha Rao");
		click(R.id.rb_antitheft_yes);
		// Reset clears the header name and returns the anti-theft choice to no.
		click(R.id.iv_summary_reset);
		assertEquals("", text(shown().getView(), R.id.header_privatecar_et_customer_name));
		assertTrue(((android.widget.RadioButton) view(R.id.rb_antitheft_no)).isChecked());
	}
}
