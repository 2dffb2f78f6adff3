/*
 * Robolectric tests for the fire premium screens. FireMain_Activity swaps fragments into its
 * content frame in turn: class of business, search by code or description, calculation and summary
 * dialog. Each test reaches a rate row by code or by description, types sums insured and picks
 * covers. It then compares the premium field with worked figures, which include 12.36 % service
 * tax. The tariff database is created before each activity opens.
 */
package com.mellebex.fire;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellebex.database.DataModel;
import com.mellebex.database.TariffDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FireTest {
	FireMain_Activity a;

	@Before
	public void setUp() throws Exception {
		// The grid copies the tariff database before it offers the Fire tile.
		TariffDatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).createDataBase();
		a = open(FireMain_Activity.class);
	}

	/**
	 * This is the fragment now in the content frame; tap, field and set read their views from it,
	 * so they follow each fragment swap.
	 */
	private Fragment shown() {
		return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/**
	 * Clicks a list row by position, then idles so that the next fragment or dialog is in place.
	 */
	private void tap(int listId, int position) {
		ListView lv = (ListView) shown().getView().findViewById(listId);
		lv.performItemClick(lv.getChildAt(position), position, position);
		idle();
	}

	private String field(int id) {
		return ((TextView) shown().getView().findViewById(id)).getText().toString().trim();
	}

	private void set(int id, String text) {
		((TextView) shown().getView().findViewById(id)).setText(text);
		idle(20);
	}

	/** Picks the class, then types the codes into the rate and risk code dialog. */
	private void byCode(int section, String risk, String rate) {
		// Picks the class of business, then row 0, search by code, which opens the risk and rate
		// code dialog.
		tap(android.R.id.list, section);
		tap(android.R.id.list, 0);
		Dialog d = ShadowDialog.getLatestDialog();
		((TextView) d.findViewById(R.id.et_riskcode)).setText(risk);
		((TextView) d.findViewById(R.id.et_ratecode)).setText(rate);
		// Only a one-character rate code gets the continue click. With two characters, as in
		// refusesAnUnknownCode, the test relies on the dialog going on without it.
		if (rate.length() < 2) {
			d.findViewById(R.id.btn_riskratecode_continue).performClick();
		}
		idle(20);
	}

	private void byDescription(int section, String typed) throws InterruptedException {
		tap(android.R.id.list, section);
		// Row 1 of the search screen searches by description.
		tap(android.R.id.list, 1);
		set(R.id.et_inputSearchIndustries, typed);
		ListView lv = (ListView) shown().getView().findViewById(R.id.lv_list_view_industries);
		// Polls up to 100 times, about a second in all, until the typed text filters the
		// industries down to one row. The assertion below fails if it never does.
		for (int i = 0; i < 100 && lv.getAdapter().getCount() != 1; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(1, lv.getAdapter().getCount());
		idle(20);
		tap(R.id.lv_list_view_industries, 0);
		idle(20);
	}

	@Test
	public void opensWithTheClassesOfBusinessAndBackReturns() {
		ListView lv = (ListView) shown().getView().findViewById(android.R.id.list);
		// There are four classes of business with Section IV at position 1, and the section
		// arguments of byCode and byDescription are these positions.
		assertEquals(4, lv.getAdapter().getCount());
		assertEquals("Section IV", lv.getAdapter().getItem(1));
		tap(android.R.id.list, 1);
		assertTrue(shown() instanceof SearchBy_Activity);
		// Back pops the search screen and returns to the class list.
		a.onBackPressed();
		idle();
		assertTrue(shown() instanceof ClassOfBusiness);
	}

	@Test
	public void findsRatesByRateAndRiskCode() {
		// Risk 401 with rate 1 in Section IV gives a basic building rate of 1.000, and the code
		// pair is shown as risk/rate.
		byCode(1, "401", "1");
		assertTrue(shown() instanceof FireCalculation);
		assertEquals("1.000", field(R.id.et_basic_building_rate));
		assertEquals("401/1", field(R.id.et_sum_insured_risk_ratecode));
	}

	@Test
	public void refusesAnUnknownCode() {
		// An unknown pair raises the Invalid Risk/Rate Code alert and leaves the search screen
		// showing.
		byCode(1, "999", "99");
		assertEquals("Invalid Risk/Rate Code", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(shown() instanceof SearchBy_Activity);
	}

	@Test
	public void findsRatesByDescriptionAsOneTypes() throws Exception {
		byDescription(1, "coal");
		assertTrue(shown() instanceof FireCalculation);
		assertEquals("2.500", field(R.id.et_basic_building_rate));
		set(R.id.et_sum_insured_building, "1000000");
		String found = field(R.id.et_premiumvalue);
		// A fresh activity reaches the 403/3 row by code. An equal premium for the same sum shows
		// that typing coal lands on that row.
		a = open(FireMain_Activity.class);
		byCode(1, "403", "3");
		set(R.id.et_sum_insured_building, "1000000");
		assertEquals(found, field(R.id.et_premiumvalue));
	}

	@Test
	public void pricesTheSumsInsuredWithTheChosenCovers() {
		byCode(1, "401", "1");
		set(R.id.et_sum_insured_building, "1000000");
		assertEquals("Rs.983.15", field(R.id.et_premiumvalue));
		assertEquals("1000000.000", field(R.id.et_sum_insured_total));
		// Terrorism cover raises the base 983.15 to 1264.05. Setting it back to no keeps the 10 %
		// discount figure on the base.
		shown().getView().findViewById(R.id.rb_terrorism_yes).performClick();
		idle(20);
		assertEquals("Rs.1264.05", field(R.id.et_premiumvalue));
		shown().getView().findViewById(R.id.rb_terrorism_no).performClick();
		set(R.id.et_sum_insured_tariff_discount, "10");
		assertEquals("Rs.898.88", field(R.id.et_premiumvalue));

		set(R.id.et_sum_insured_tariff_discount, "150");
		assertEquals("0", field(R.id.et_sum_insured_tariff_discount));
		set(R.id.et_omission_to_insure_persentage, "7");
		assertEquals("0", field(R.id.et_omission_to_insure_persentage));
		set(R.id.et_omission_to_insure_persentage, ".");
		assertEquals("Rs.983.15", field(R.id.et_premiumvalue));
	}

	@Test
	public void addOnsRepriceWhenChangedOrCleared() {
		byCode(1, "401", "1");
		set(R.id.et_sum_insured_building, "1000000");
		set(R.id.et_spontaneous_combustion, "100000");
		// 0.25 per mille of 100000 is 25, and with service tax 28.09
		assertEquals("Rs.1011.24", field(R.id.et_premiumvalue));
		((Spinner) shown().getView().findViewById(R.id.spinner_spontaneous_combustion)).setSelection(3);
		idle(20);
		assertEquals("Rs.1095.51", field(R.id.et_premiumvalue));
		set(R.id.et_spontaneous_combustion, "");
		set(R.id.et_architects, "1");
		set(R.id.et_architects, "");
		// Clearing the combustion sum, and typing and then clearing an architects fee, both return
		// the base premium.
		assertEquals("Rs.983.15", field(R.id.et_premiumvalue));
	}

	@Test
	public void sectionThreeRatesFollowTheRowNotItsPlaceInTheFilteredList() throws Exception {
		// Section position 0 with textile picks the 105/22 row, and the application's DataModel
		// then holds its STFI loading.
		byDescription(0, "textile");
		assertEquals(0.075, ((DataModel) RuntimeEnvironment.getApplication()).getStfiAddRate(), 0);
		assertEquals("105/22", field(R.id.et_sum_insured_risk_ratecode));
		// 1.50 less STFI 0.15 plus STFI loading 0.075 is 1.425 per mille
		set(R.id.et_sum_insured_building, "1000000");
		// 1601.13 is 1425 per million plus 12.36 % tax.
		assertEquals("Rs.1601.13", field(R.id.et_premiumvalue));
		// earthquake at 0.5 per mille goes into the building rate once
		((Spinner) shown().getView().findViewById(R.id.spinner_earthquake)).setSelection(1);
		idle(20);
		// 2162.93 is 1925, that is 1425 plus 500, with tax added.
		assertEquals("Rs.2162.93", field(R.id.et_premiumvalue));
	}

	@Test
	public void anOpenRowDoesNotCarryItsRatesToTheNextRow() throws Exception {
		// Position 3 with pipelines opens a row whose STFI rate reaches the calculation fragment
		// as its stfi argument.
		byDescription(3, "pipelines");
		assertEquals("1.50", shown().getArguments().getString("stfi"));
		// the open row's basic rate stays above the 1.50 that less STFI takes off
		shown().getView().findViewById(R.id.rb_stfi_yes).performClick();
		set(R.id.et_sum_insured_building, "1000000");
		// 561.80 is 500 with 12.36 % tax added.
		assertEquals("Rs.561.80", field(R.id.et_premiumvalue));
		// Back returns to the industry search, where a second row is found by typing.
		a.onBackPressed();
		idle();
		set(R.id.et_inputSearchIndustries, "power");
		ListView lv = (ListView) shown().getView().findViewById(R.id.lv_list_view_industries);
		for (int i = 0; i < 100 && lv.getAdapter().getCount() != 1; i++) {
			Thread.sleep(10);
			idle();
		}
		tap(R.id.lv_list_view_industries, 0);
		// The new fragment gets the power row's own 0.25, not the 1.50 of the row opened before
		// it.
		assertEquals("0.25", shown().getArguments().getString("stfi"));
	}

	@Test
	public void summarySharesMailsAndTextsTheQuote() {
		byCode(1, "401", "1");
		set(R.id.header_fire_et_customer_name, "Asha Rao");
		set(R.id.header_fire_et_company_name, "Rao Textiles");
		set(R.id.et_sum_insured_building, "1000000");
		shown().getView().findViewById(R.id.iv_summary).performClick();
		idle();
		// The summary is a dialog fragment found by its tag, and its figures keep three decimals.
		SummaryDialogFire summary = (SummaryDialogFire) a.getSupportFragmentManager().findFragmentByTag("fragment_fire_dialog");
		View s = summary.getView();
		assertEquals("983.150", ((TextView) s.findViewById(R.id.tv_fire_summary_net_premium)).getText().toString().trim());
		assertEquals("875.000", ((TextView) s.findViewById(R.id.tv_fire_summary_building)).getText().toString().trim());

		s.findViewById(R.id.iv_share).performClick();
		// Share starts a chooser, so the quote is read from the intent it wraps.
		Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Net Premium:-    983.150"));

		// Each sendQuote call names the send icon and the input field. Here asha@, with no domain,
		// is refused.
		sendQuote(a, s, R.id.iv_sendmail, R.id.et_send_emailid, "asha@");
		assertEquals("Kindly enter a valid email ID", alert());
		Intent email = sendQuote(a, s, R.id.iv_sendmail, R.id.et_send_emailid, "asha@example.com")
				.getParcelableExtra(Intent.EXTRA_INTENT);
		// A valid address becomes the mail data's scheme-specific part, and the body opens with
		// the header's customer and company names.
		assertEquals("asha@example.com", email.getData().getSchemeSpecificPart());
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dear Asha Rao\nYour Fire Insurance Premium detail for  Rao Textiles"));

		// Five digits are refused. Ten digits go out as the address, with the quote as sms_body.
		sendQuote(a, s, R.id.iv_sendmsg, R.id.et_send_sms_num, "98765");
		assertEquals("Kindly Enter Valid Mobile Number", alert());
		Intent text = sendQuote(a, s, R.id.iv_sendmsg, R.id.et_send_sms_num, "9876543210");
		assertEquals("9876543210", text.getStringExtra("address"));
		assertTrue(text.getStringExtra("sms_body").contains("Net Premium:-    983.150"));
	}
}
