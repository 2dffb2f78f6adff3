/*
 * Exercises the policy screens of the CRM part against a database from crmDb(), seeded with two
 * customers at spinner positions 0 and 1. New non-life policies are entered through the form for
 * each of five types, then read back through getShowPolicy and table counts; life policies are
 * checked through getExport_Life_Policy. The list screens are driven through their search filter,
 * a row tap that opens the update form with spinners preset from the stored row, and a contextual
 * delete. selectThenClose runs before each delete to check that a selection dismissed as Back
 * would does not reach the later delete.
 */
package com.mellebex.policy;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.mellebex.db.Customer;
import com.mellebex.db.EditNonLifePolicy;
import com.mellebex.db.Export_life_policy;
import com.mellebex.db.Gene_Master;
import com.mellebex.db.Life_Gene_Master;
import com.mellebex.db.Motor;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {
	SaibaDatabaseHandler db;

	@Before
	public void setUp() throws Exception {
		db = crmDb();
		// The two customers share phone and email and differ only in name, which the search filter
		// "vij" relies on to keep just the second.
		for (String name : new String[] { "Asha Rao", "Vijay Kumar" }) {
			db.addCustomer(new Customer(name, "", "Indvidual", "", "", "", "9876543210", "",
					"a@example.com", "", "Pune", "", "", "", "ref", ""));
		}
	}

	/**
	 * row is the position in the PolicyMain list: 0 new non-life, 1 edit non-life, 2 new life, 3
	 * edit life, as the tests use them.
	 */
	private <T extends android.app.Activity> T fromMenu(int row, Class<T> type) {
		PolicyMain menu = open(PolicyMain.class);
		tapRow(menu, row);
		return next(menu, type);
	}

	/**
	 * The policy number and name carry the type index, so each saved policy differs; for example,
	 * type 2 gives P-2 and Cover 2.
	 */
	private Non_Life_Policy nonLifeForm(int customer, int type) {
		Non_Life_Policy a = fromMenu(0, Non_Life_Policy.class);
		select(a, R.id.spnr_nonlife_cust_name, customer);
		select(a, R.id.spnr_nonlife_type_of_policy, type);
		type(a, R.id.et_nonlife_policy_no, "P-" + type);
		type(a, R.id.et_nonlife_policy_name, "Cover " + type);
		return a;
	}

	private void fillType(Non_Life_Policy a, int type) {
		// One row of field ids per policy type, in spinner order: motor, fire, mediclaim,
		// engineering, miscellaneous.
		int[][] fields = {
				{ R.id.et_motor_registration_no, R.id.et_motor_model, R.id.et_motor_make,
						R.id.et_motor_year_of_manufacturing, R.id.et_motor_engine_no,
						R.id.et_motor_chassis_no, R.id.et_motor_rto, R.id.et_motor_premium_amount },
				{ R.id.et_fire_type_of_industyr, R.id.et_fire_risk_rate_code, R.id.et_fire_sum_insured,
						R.id.et_fire_add_on_cover },
				{ R.id.et_mediclaim_name, R.id.et_mediclaim_age, R.id.et_mediclaim_sum_insured },
				{ R.id.et_engineering_type_of_policy, R.id.et_engineering_sum_insured },
				{ R.id.et_miscellaneous_type_of_policy, R.id.et_miscellaneous_sum_insured } };
		for (int id : fields[type]) {
			// Every field of the type gets "1000" plus the index, so fire (1) fills all four of
			// its fields with 10001, the value the risk-rate check reads back.
			type(a, id, "1000" + type);
		}
	}

	/** Long-presses a row, then closes the action bar as Back does. */
	private void selectThenClose(android.app.Activity list, int position) {
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		// Checking an item opens the list's contextual action mode; the private mChoiceActionMode
		// field is read by reflection so the mode can be finished as Back would, leaving a
		// selection that a later delete must ignore.
		lv.setItemChecked(position, true);
		((android.view.ActionMode) org.robolectric.util.ReflectionHelpers.getField(lv, "mChoiceActionMode")).finish();
		idle();
	}

	@Test
	public void savesEachTypeOfNonLifePolicyWithItsDetail() {
		String[] types = { "motor", "fire", "mediclaim", "engineering", "miscellenous" };
		for (int t = 0; t < 5; t++) {
			Non_Life_Policy a = nonLifeForm(0, t);
			fillType(a, t);
			click(a, R.id.btn_new_non_life_Add);
			// The type name is the assertion message, so a failure names the policy type that did
			// not save.
			assertEquals(types[t], "Policy information has been saved successfully", alert());
		}
		List<EditNonLifePolicy> all = db.getShowPolicy();
		assertEquals(5, all.size());
		// The stored rows come back in save order, each with its own type and the sum insured
		// typed for it.
		for (int t = 0; t < 5; t++) {
			assertEquals(types[t], all.get(t).getTypeOfPolicy());
			assertEquals("1000" + t, all.get(t).getSumInsured());
		}
		assertEquals("10001", all.get(1).getRiskRateCode());
		// Engineering and mediclaim details go to their own tables, one row each.
		assertEquals(1, count("select count(*) from engg_table"));
		assertEquals(1, count("select count(*) from mediclaime"));
	}

	@Test
	public void refusesMissingFieldsTheSameTypeTwiceAndPastExpiry() {
		Non_Life_Policy a = nonLifeForm(1, 1);
		// Submitting before any type fields are filled gets the required-fields alert.
		click(a, R.id.btn_new_non_life_Add);
		assertEquals("All fields are required", alert());
		fillType(a, 1);
		// The first full submit saves; the second, for the same customer and type, is refused, and
		// nothing more is stored.
		click(a, R.id.btn_new_non_life_Add);
		fillType(a, 1);
		click(a, R.id.btn_new_non_life_Add);
		assertEquals("you have already taken ths policy", alert());
		assertEquals(1, db.getShowPolicy().size());

		// The date shown before the picker opens; picking a year long past is refused, and the
		// field must keep this value.
		String expiry = text(a, R.id.et_nonlife_expiry_date);
		click(a, R.id.et_nonlife_expiry_date);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(2001, 0, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Please set the upcoming date", alert());
		assertEquals(expiry, text(a, R.id.et_nonlife_expiry_date));
	}

	/**
	 * control links the Gene_Master row to its Motor row, which takes the same id as a string;
	 * customer is the customer id, 1 or 2. The expiry is stored year first.
	 */
	private void addMotorPolicy(int control, int customer, String no) {
		db.addGeneMaster(new Gene_Master(control, customer, 1, 1, no, "Car cover", "test", "01/01/2026", "2027-03-01"));
		db.addMotor(new Motor(String.valueOf(control), "", "MH12AB1234", "Swift", "Maruti", "2020", "E1", "C1",
				"25%", "Private Car", "500000", "Pune", "A"));
	}

	@Test
	public void listsEditsAndDeletesNonLifePolicies() {
		addMotorPolicy(1, 1, "M-1");
		addMotorPolicy(2, 2, "M-2");
		EditNon_life_policy list = fromMenu(1, EditNon_life_policy.class);
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		// Filtering by "vij" keeps only the second customer's policy, so row 0 of the filtered
		// list is M-2.
		list.onQueryTextChange("vij");
		assertEquals(1, lv.getAdapter().getCount());
		tapRow(list, 0);
		Update_Non_Life_policy a = next(list, Update_Non_Life_policy.class);
		assertEquals("M-2", text(a, R.id.et_nonlife_policy_no));
		// The expiry stored year first is shown day first with dashes.
		assertEquals("01-03-2027", text(a, R.id.et_nonlife_expiry_date));
		// The update form presets its spinners from the stored motor row.
		assertEquals("25%", selected(a, R.id.spnr_motor_ncb));
		assertEquals("Private Car", selected(a, R.id.spnr_motor_type_of_vehicle));
		type(a, R.id.et_nonlife_policy_name, "Renewed cover");
		click(a, R.id.btn_new_non_life_Add);
		assertEquals("Customer policy information has been updated successfully", alert());
		// Index 1 is the second policy, the one that was edited.
		EditNonLifePolicy stored = db.getShowPolicy().get(1);
		assertEquals("Renewed cover", stored.getPolicy_name());
		assertEquals("25%", stored.getNCB());
		assertEquals("Private Car", stored.getVehicleType());

		list = open(EditNon_life_policy.class);
		// Row 1 is selected and the mode closed first; deleting row 0 afterwards must remove only
		// M-1, as the remaining item and the single motor_master row show.
		selectThenClose(list, 1);
		selectAndAct(list, 0, R.id.delete);
		lv = (ListView) list.findViewById(android.R.id.list);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("M-2", ((EditNonLifePolicy) lv.getAdapter().getItem(0)).getPolicy_no());
		// Deleting the policy also removes its motor detail row.
		assertEquals(1, count("select count(*) from motor_master"));
	}

	@Test
	public void savesLifePolicyAndRefusesMissingFieldsAndDuplicates() {
		Life_Policy a = fromMenu(2, Life_Policy.class);
		// Customer position 1 is the second customer; the insurer at position 2 is the name the
		// stored row is checked against.
		select(a, R.id.spnr_life_cust_name, 1);
		select(a, R.id.spnr_life_insurance_name, 2);
		click(a, R.id.btn_new_life_Add);
		assertEquals("All fields are required", alert());
		type(a, R.id.et_life_policy_no, "L-1");
		type(a, R.id.et_life_plan_no, "814");
		type(a, R.id.et_life_plan_name, "Endowment plan");
		type(a, R.id.et_life_premium_amount, "12000");
		type(a, R.id.et_life_sun_assured, "500000");
		click(a, R.id.btn_new_life_Add);
		assertEquals("Policy information has been saved", alert());
		List<Export_life_policy> all = db.getExport_Life_Policy();
		assertEquals(1, all.size());
		assertEquals("Vijay Kumar", all.get(0).getCust_name());
		assertEquals("SBI Life Insurance", all.get(0).getInsurar_name());
		// The premium is stored as a number, 12000, parsed from the typed text.
		assertEquals(12000, all.get(0).getPremium_amount());

		// The second entry keeps the customer, insurer and plan but has a new policy number.
		type(a, R.id.et_life_policy_no, "L-2");
		type(a, R.id.et_life_plan_no, "814");
		type(a, R.id.et_life_plan_name, "Endowment plan");
		type(a, R.id.et_life_premium_amount, "12000");
		type(a, R.id.et_life_sun_assured, "500000");
		select(a, R.id.spnr_life_cust_name, 1);
		click(a, R.id.btn_new_life_Add);
		// The first save needed no dates picked, yet this one is refused, so the loop below fills
		// both date fields by accepting each picker's preset date.
		assertEquals("All fields are required", alert());
		for (int date : new int[] { R.id.et_life_commense_date, R.id.et_life_maturity_date }) {
			click(a, date);
			((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
		}
		click(a, R.id.btn_new_life_Add);
		// Refused as a duplicate although the policy number differs, and the count stays at one.
		assertEquals("You have already taken this policy", alert());
		assertEquals(1, db.getExport_Life_Policy().size());
	}

	@Test
	public void listsEditsAndDeletesLifePolicies() {
		db.addLifeGene_Master(new Life_Gene_Master(1, 1, 1, 1, "L-1", "814", "Plan A", 9000, "300000",
				"01-01-2020", "20", "20", "01-01-2040", 1));
		db.addLifeGene_Master(new Life_Gene_Master(2, 2, 3, 2, "L-2", "820", "Plan B", 12000, "500000",
				"01-01-2021", "15", "10", "01-01-2036", 2));
		Edit_life_policy list = fromMenu(3, Edit_life_policy.class);
		// Only the second customer's policy survives the filter, so row 0 opens Plan B.
		list.onQueryTextChange("vij");
		tapRow(list, 0);
		Update_life_policy a = next(list, Update_life_policy.class);
		assertEquals("Plan B", text(a, R.id.et_life_plan_name));
		// The update form presets insurer, payment mode, term and premium-paying term from the
		// stored life row.
		assertEquals("SBI Life Insurance", selected(a, R.id.spnr_life_insurance_name));
		assertEquals("Half-Yearly", selected(a, R.id.spnr_payment));
		assertEquals("15", selected(a, R.id.spnr_life_term));
		assertEquals("10", selected(a, R.id.spnr_ppt));
		type(a, R.id.et_life_plan_name, "Plan B+");
		click(a, R.id.btn_new_life_Add);
		assertEquals("Customer policy information has been updated successfully", alert());
		// The second stored row keeps its preset values and its policy type after only the plan
		// name was changed.
		Export_life_policy stored = db.getExport_Life_Policy().get(1);
		assertEquals("Plan B+", stored.getPlan_name());
		assertEquals("SBI Life Insurance", stored.getInsurar_name());
		assertEquals("Half-Yearly", stored.getPayment_mode());
		assertEquals("15", stored.getTerms());
		assertEquals("Money Back", stored.getPolicy_type());

		list = open(Edit_life_policy.class);
		// After row 0 is selected and dismissed, deleting row 1 must leave just L-1.
		selectThenClose(list, 0);
		selectAndAct(list, 1, R.id.delete);
		List<Export_life_policy> left = db.getExport_Life_Policy();
		assertEquals(1, left.size());
		assertEquals("L-1", left.get(0).getPolicyNum());
	}
}
