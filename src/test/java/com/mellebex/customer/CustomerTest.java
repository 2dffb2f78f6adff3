/*
 * Drives the customer screens on Robolectric: creating a customer through the form, refusing bad
 * input, reporting a failed store, listing and searching by name, and editing a tapped customer.
 * Each test starts from crmDb's database and checks both the alert text the screen shows and the
 * rows getAllContacts returns afterwards.
 */
package com.mellebex.customer;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.Spinner;

import com.mellebex.db.CustomAdapterPOJO;
import com.mellebex.db.Customer;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
	SaibaDatabaseHandler db;

	@Before
	public void setUp() throws Exception {
		// Runs before every test, so each starts from the copied CRM database.
		db = crmDb();
	}

	private CreateNewCustomer createForm() {
		CustomerMain menu = open(CustomerMain.class);
		// Row 0 of the customer menu leads to the create form; row 1, used by list, to the editing
		// list.
		tapRow(menu, 0);
		return next(menu, CreateNewCustomer.class);
	}

	private void fill(CreateNewCustomer a, String name, String mobile, String email) {
		type(a, R.id.et_new_customer_name, name);
		type(a, R.id.et_new_customer_phone, mobile);
		type(a, R.id.et_new_customer_email, email);
		type(a, R.id.et_new_customer_city, "Pune");
		((Spinner) a.findViewById(R.id.spnr_new_customer_sex)).setSelection(2);
		((Spinner) a.findViewById(R.id.spnr_new_customer_maritalstatus)).setSelection(2);
		// Idling runs the spinner callbacks so the form sees both choices; position 2 of each
		// spinner is stored as "female" and "married", as the first test checks.
		idle();
	}

	@Test
	public void createsCustomerAndAsksBeforeADuplicate() {
		CreateNewCustomer a = createForm();
		fill(a, "Asha Rao", "9876543210", "asha@example.com");
		click(a, R.id.btn_new_customer_Add);
		assertEquals("Customer information has been saved", alert());
		List<Customer> all = db.getAllContacts();
		assertEquals(1, all.size());
		assertEquals("female", all.get(0).getGender());
		assertEquals("married", all.get(0).getMaritalStatus());
		assertEquals("Pune", all.get(0).getCity());
		// A successful save clears the form, so the same fill can run again.
		assertEquals("", text(a, R.id.et_new_customer_name));

		// The same name and mobile as the saved record make the form ask first; YES stores the
		// second copy anyway, giving two rows.
		fill(a, "Asha Rao", "9876543210", "asha@example.com");
		click(a, R.id.btn_new_customer_Add);
		assertTrue(alert().startsWith("Customer already exist."));
		press(YES);
		assertEquals(2, db.getAllContacts().size());
	}

	@Test
	public void saysSoWhenTheCustomerCannotBeStored() {
		addCustomer("Asha Rao", "9876543210");
		// The trigger aborts every later insert into customer_master with an SQLite error, so any
		// save now fails; the customer added before it stays.
		db.getWritableDatabase().execSQL("create trigger refuse before insert on customer_master"
				+ " begin select raise(abort, 'disk full'); end");
		CreateNewCustomer a = createForm();
		fill(a, "Vijay Kumar", "9123456780", "vijay@example.com");
		click(a, R.id.btn_new_customer_Add);
		assertEquals("Customer information could not be saved", alert());
		// On failure the form keeps what was typed.
		assertEquals("Vijay Kumar", text(a, R.id.et_new_customer_name));

		// Asha matches the stored customer by name and mobile, so the duplicate question comes
		// first; after YES the insert hits the trigger and fails, leaving one row.
		fill(a, "Asha Rao", "9876543210", "asha.rao@example.com");
		click(a, R.id.btn_new_customer_Add);
		press(YES);
		assertEquals("Customer information could not be saved", alert());
		assertEquals(1, db.getAllContacts().size());
	}

	@Test
	public void refusesMissingFieldsBadEmailAndShortMobile() {
		CreateNewCustomer a = createForm();
		// The checks are reported in this order: an empty mobile, then "asha@example" refused as
		// an email, then a five-digit mobile; none of the three saves anything.
		fill(a, "Asha Rao", "", "asha@example.com");
		click(a, R.id.btn_new_customer_Add);
		assertEquals("Name,Mobile and Email is required", alert());
		fill(a, "Asha Rao", "9876543210", "asha@example");
		click(a, R.id.btn_new_customer_Add);
		assertEquals("Please enter a valid email ID", alert());
		fill(a, "Asha Rao", "98765", "asha@example.com");
		click(a, R.id.btn_new_customer_Add);
		assertEquals("Please enter the valid mobile number", alert());
		assertEquals(0, db.getAllContacts().size());
	}

	private void addCustomer(String name, String phone) {
		db.addCustomer(new Customer(name, "female", "Corporate", "1/2/1980", "married", "3/4/2005",
				phone, "", name.toLowerCase().replace(' ', '.') + "@example.com", "1 Road", "Pune", "MH",
				"411001", "ABCDE1234F", "ref", "Ravi"));
	}

	private EditCustomer list() {
		CustomerMain menu = open(CustomerMain.class);
		tapRow(menu, 1);
		return next(menu, EditCustomer.class);
	}

	@Test
	public void listsAndSearchesCustomersByName() {
		addCustomer("Asha Rao", "9876543210");
		addCustomer("Vijay Kumar", "9123456780");
		EditCustomer a = list();
		ListView lv = (ListView) a.findViewById(android.R.id.list);
		assertEquals(2, lv.getAdapter().getCount());
		// Lowercase "vij" still matches "Vijay Kumar", so the search ignores case; Asha Rao drops
		// out.
		a.onQueryTextChange("vij");
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("Vijay Kumar", ((CustomAdapterPOJO) lv.getAdapter().getItem(0)).getTitle());
	}

	@Test
	public void editsTheTappedCustomerKeepingItsChoices() {
		addCustomer("Asha Rao", "9876543210");
		addCustomer("Vijay Kumar", "9123456780");
		EditCustomer list = list();
		// Filtering first makes row 0 of the list Vijay, not Asha.
		list.onQueryTextChange("vij");
		idle();
		tapRow(list, 0);
		UpdateCustomer a = next(list, UpdateCustomer.class);
		assertEquals("Vijay Kumar", text(a, R.id.et_new_customer_name));
		// The stored "female" shows as the spinner entry "Female".
		assertEquals("Female", ((Spinner) a.findViewById(R.id.spnr_new_customer_sex)).getSelectedItem());
		assertEquals("Corporate", ((Spinner) a.findViewById(R.id.spnr_new_customer_ind_corp)).getSelectedItem());

		// A bad email stops the update before anything is written.
		type(a, R.id.et_new_customer_email, "vijay@");
		click(a, R.id.btn_new_customer_Add);
		assertEquals("Please enter a valid email ID", alert());

		type(a, R.id.et_new_customer_email, "vijay@example.com");
		type(a, R.id.et_new_customer_city, "Mumbai");
		type(a, R.id.et_new_customer_phone, "9000000001");
		click(a, R.id.btn_new_customer_Add);
		assertEquals("Customer information has been updated successfully", alert());
		// get(1) is Vijay, the second customer added; gender and status come back capitalised, as
		// the update form's spinners hold them.
		Customer c = db.getAllContacts().get(1);
		assertEquals("Mumbai", c.getCity());
		assertEquals("Female", c.getGender());
		assertEquals("Married", c.getMaritalStatus());
		assertEquals("Corporate", c.getCustType());
		// YES on the success alert returns to the customer list, which now shows the new mobile as
		// row 1's info.
		press(YES);
		ListView again = (ListView) next(a, EditCustomer.class).findViewById(android.R.id.list);
		assertEquals("9000000001", ((CustomAdapterPOJO) again.getAdapter().getItem(1)).getInfo());
	}
}
