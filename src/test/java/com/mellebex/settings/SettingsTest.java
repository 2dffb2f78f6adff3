/*
 * Exercises the settings screens: SMS to a customer or a group, templates, groups and their
 * members, spreadsheet export, and the about and help texts. setUp seeds a database from crmDb()
 * with two customers, each with one motor policy, whose values carry the index so later rows can
 * be told apart. Template, group and member tests move between list, create and edit screens
 * through menus, row taps and contextual actions, then check the result in the database. The
 * export test reads the written workbooks back with Apache POI, then blocks the output folder to
 * check the failure path.
 */
package com.mellebex.settings;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.telephony.SmsManager;
import android.widget.ListView;

import com.mellebex.db.Customer;
import com.mellebex.db.Gene_Master;
import com.mellebex.db.Group_pojo;
import com.mellebex.db.Life_Gene_Master;
import com.mellebex.db.Member_pojo;
import com.mellebex.db.Motor;
import com.mellebex.db.Temp_pojo;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	SaibaDatabaseHandler db;

	@Before
	public void setUp() throws Exception {
		db = crmDb();
		String[] names = { "Asha Rao", "Vijay Kumar" };
		for (int i = 0; i < 2; i++) {
			// The index is built into each field, so customers 0 and 1 get distinct phone, email
			// and PAN values, and the second customer's phone is the one the SMS tests expect.
			db.addCustomer(new Customer(names[i], "female", "Indvidual", "1/2/1980", "married", "", "98765432" + i + "0",
					"", "c" + i + "@example.com", "1 Road", "Pune", "MH", "411001", "PAN" + i, "ref", ""));
			// Gene_Master ids 1 and 2 match the customer ids, and the two expiry dates differ by a
			// day.
			db.addGeneMaster(new Gene_Master(i + 1, i + 1, 1, 1, "M-" + i, "Car", "test", "01/01/2026", "2027-01-0" + (i + 1)));
			// The sum insured "50000"+i gives 500001 for the second customer, which is read back
			// from the non-life export.
			db.addMotor(new Motor(String.valueOf(i + 1), "", "R", "M", "M", "2020", "E", "C", "0%", "Private Car",
					"50000" + i, "Pune", "A"));
		}
	}

	/**
	 * row is the position in SettingMain: 0 message, 1 templates, 2 groups, 3 export, 4 about, 5
	 * help.
	 */
	private <T extends Activity> T fromSettings(int row, Class<T> type) {
		SettingMain menu = open(SettingMain.class);
		tapRow(menu, row);
		return next(menu, type);
	}

	@Test
	public void settingsRowsOpenTheirScreens() {
		Class<?>[] screens = { Message_Create.class, TemplateMain.class, Group_Activity.class, Export_contact.class,
				About_us.class, Help.class };
		// Each row gets a freshly opened menu, so the started activity read comes from that tap
		// only.
		for (int row = 0; row < screens.length; row++) {
			SettingMain menu = open(SettingMain.class);
			tapRow(menu, row);
			assertEquals(screens[row].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	/**
	 * Destination of the most recent SMS recorded by the shadow SmsManager.
	 */
	private String lastSmsTo() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress();
	}

	@Test
	public void sendsSmsToTheChosenCustomerWithTemplateText() {
		db.addTemplate(new Temp_pojo("Renewal", "Your policy is due for renewal"));
		Message_Create a = fromSettings(0, Message_Create.class);
		// Customer position 1 is the second customer; ticking the template box copies the only
		// template's text into the message.
		select(a, R.id.spnr_setting_cm_select_customer, 1);
		click(a, R.id.chk_template);
		assertEquals("Your policy is due for renewal", text(a, R.id.et_setting_cm_message));
		click(a, R.id.btn_setting_cm_send_message);
		// Sending asks for confirmation; the recorded number, the text and the toast then confirm
		// the send.
		press(YES);
		assertEquals("9876543210", lastSmsTo());
		assertEquals("Your policy is due for renewal",
				shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
		assertEquals("SMS Sent!", ShadowToast.getTextOfLatestToast());

		// An empty message is not sent and gives the failure toast.
		type(a, R.id.et_setting_cm_message, "");
		click(a, R.id.btn_setting_cm_send_message);
		press(YES);
		assertEquals("SMS faild, please try again later!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sendsSmsToEachGroupMember() {
		db.addGroup(new Group_pojo("Clients"));
		// Two members, with customer ids 1 and 2, both in group 1, the only group.
		for (int i = 1; i <= 2; i++) {
			Member_pojo m = new Member_pojo();
			m._custID = i;
			m.auto_id = 1;
			m.member_name = "m" + i;
			db.addMember(m);
		}
		Message_Create a = fromSettings(0, Message_Create.class);
		// Message type position 1 sends to a group; the group field lists each member as name,
		// phone and policy type in parentheses.
		select(a, R.id.spnr_setting_cm_select_message_type, 1);
		assertEquals("(m1/9876543200/motor/),(m2/9876543210/motor/),", text(a, R.id.et_setting_cm_group));
		type(a, R.id.et_setting_cm_message, "Hello");
		// Cleared so the recipient checked below can only come from this send; the last message
		// goes to the second member.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		click(a, R.id.btn_setting_cm_send_message);
		press(YES);
		assertEquals("9876543210", lastSmsTo());
	}

	@Test
	public void createsListsEditsAndDeletesTemplates() {
		TemplateMain list = fromSettings(1, TemplateMain.class);
		menu(list, "Add New Template");
		Create_template c = next(list, Create_template.class);
		// The name is checked before the message, and each gives its own alert; a second template
		// with an existing name is refused.
		click(c, R.id.btn_create_temp_create);
		assertEquals("Template name is required.", alert());
		type(c, R.id.et_template_create, "Renewal");
		click(c, R.id.btn_create_temp_create);
		assertEquals("Templete message is required.", alert());
		type(c, R.id.et_create_temp_message, "Please renew");
		click(c, R.id.btn_create_temp_create);
		assertEquals("Template created successfully", alert());
		type(c, R.id.et_template_create, "Renewal");
		type(c, R.id.et_create_temp_message, "Again");
		click(c, R.id.btn_create_temp_create);
		assertEquals("Template name already exist", alert());
		// Added straight to the database, so the list holds two templates, the second created
		// outside the screen.
		db.addTemplate(new Temp_pojo("Birthday", "Happy birthday"));

		list = open(TemplateMain.class);
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		assertEquals(2, lv.getAdapter().getCount());
		// The filter "bir" keeps one row, and tapping row 0 opens that template for editing.
		list.onQueryTextChange("bir");
		assertEquals(1, lv.getAdapter().getCount());
		tapRow(list, 0);
		Template_message edit = next(list, Template_message.class);
		assertEquals("Happy birthday", text(edit, R.id.et_create_temp_message));
		type(edit, R.id.et_create_temp_message, "Many happy returns");
		click(edit, R.id.btn_create_temp_create);
		assertEquals("Template name has been updated successfully", alert());
		// Confirming the update dialog goes back to the template list, which is unfiltered again:
		// row 0 is the first template, and deleting it leaves the edited one.
		press(YES);
		list = next(edit, TemplateMain.class);
		// Index 1 is the template added straight to the database, now holding the new text.
		assertEquals("Many happy returns", db.getTemplate().get(1).getTemp_info());

		selectAndAct(list, 0, R.id.delete);
		List<Temp_pojo> left = db.getTemplate();
		assertEquals(1, left.size());
		assertEquals("Birthday", left.get(0).getCreate_temp());
	}

	@Test
	public void createsRenamesAndDeletesGroups() {
		Group_Activity list = fromSettings(2, Group_Activity.class);
		menu(list, "Add New Group");
		Create_group c = next(list, Create_group.class);
		click(c, R.id.btn_create_group_create);
		assertEquals("Group name is requrired", alert());
		// Two new groups are created, then the first name is repeated, which is refused.
		for (String name : new String[] { "Family", "Office", "Family" }) {
			type(c, R.id.et_group_create, name);
			click(c, R.id.btn_create_group_create);
		}
		assertEquals("Group name already exist", alert());

		list = open(Group_Activity.class);
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		list.onQueryTextChange("off");
		assertEquals(1, lv.getAdapter().getCount());
		// getTheGroup is called after the filter and before the selection; row 1 then opens as the
		// second group.
		list.getTheGroup();
		selectAndAct(list, 1, R.id.Edit_group_name);
		Updation_group u = next(list, Updation_group.class);
		assertEquals("Office", text(u, R.id.et_edit_template));
		type(u, R.id.et_edit_template, "Work");
		click(u, R.id.btn_change_template);
		assertEquals("Group name has been updated successfully", alert());
		// Renamed in place: the second group row holds the new name.
		assertEquals("Work", db.getAllGroup().get(1).getGroup_name());

		list = open(Group_Activity.class);
		// Row 0 is the first group; deleting it leaves only the renamed one.
		selectAndAct(list, 0, R.id.Delete_group_name);
		List<Group_pojo> left = db.getAllGroup();
		assertEquals(1, left.size());
		assertEquals("Work", left.get(0).getGroup_name());
	}

	@Test
	public void deletingAGroupDropsItsMembersAndTheSelectionIsClearedAfterwards() {
		db.addGroup(new Group_pojo("Family"));
		db.addGroup(new Group_pojo("Office"));
		db.addGroup(new Group_pojo("Club"));
		// One member in group 1, the first group, so deleting row 0 must also drop this member.
		Member_pojo m = new Member_pojo();
		m._custID = 1;
		m.auto_id = 1;
		m.member_name = "Asha Rao";
		db.addMember(m);
		Group_Activity list = open(Group_Activity.class);
		ListView lv = (ListView) list.findViewById(android.R.id.list);
		ArrayGroupAdapter adapter = (ArrayGroupAdapter) lv.getAdapter();
		// Row 2 is selected and then cleared; the delete below removes only row 0, leaving two of
		// the three groups, so the cleared selection did not carry into it.
		adapter.toggleSelection(2);
		adapter.removeSelection();
		selectAndAct(list, 0, R.id.Delete_group_name);
		assertEquals(2, db.getAllGroup().size());
		assertEquals(0, count("select count(*) from member_grp_cus"));
	}

	@Test
	public void addsCustomersToAGroupOnce() {
		db.addGroup(new Group_pojo("Family"));
		Group_Activity groups = open(Group_Activity.class);
		// Tapping a group opens its member list, whose Add menu opens the customer picker.
		tapRow(groups, 0);
		Group_coustomer members = next(groups, Group_coustomer.class);
		menu(members, "Add");
		Customer_list pick = next(members, Customer_list.class);
		click(pick, R.id.btn_add_group_cust);
		// Adding with no box ticked is refused.
		assertEquals("Please select the customer", alert());
		ListView lv = (ListView) pick.findViewById(android.R.id.list);
		// Ticks the box on row 1, the second customer, who becomes the group's only member.
		lv.getChildAt(1).findViewById(R.id.chk_send_msg).performClick();
		click(pick, R.id.btn_add_group_cust);
		members = next(pick, Group_coustomer.class);
		lv = (ListView) members.findViewById(android.R.id.list);
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("Vijay Kumar", db.getMembers("1").get(0).getMember_name());

		// Reopened with the same intent, so the picker targets the same group; adding the same
		// customer again gives a toast and no second member.
		pick = open(Customer_list.class, pick.getIntent());
		((ListView) pick.findViewById(android.R.id.list)).getChildAt(1).findViewById(R.id.chk_send_msg).performClick();
		click(pick, R.id.btn_add_group_cust);
		next(pick, Group_coustomer.class);
		assertEquals("Vijay Kumar is allready exist", ShadowToast.getTextOfLatestToast());
		assertEquals(1, db.getMembers("1").size());
	}

	/**
	 * Reads the first sheet of an .xls file written under Saiba_carm_information in external
	 * storage.
	 */
	private HSSFSheet sheet(String file) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory(), "Saiba_carm_information/" + file);
		return new HSSFWorkbook(new FileInputStream(f)).getSheetAt(0);
	}

	@Test
	public void exportsCustomersAndPoliciesToSpreadsheets() throws Exception {
		// One life policy for customer 2, so the life sheet has one data row.
		db.addLifeGene_Master(new Life_Gene_Master(1, 2, 1, 1, "L-1", "814", "Plan A", 9000, "300000",
				"01-01-2020", "20", "20", "01-01-2040", 1));
		Export_contact a = fromSettings(3, Export_contact.class);
		click(a, R.id.btn_export_cust_info);
		click(a, R.id.btn_export_cust_policy_info);
		click(a, R.id.btn_export_cust_life_policy_info);
		// Only the toast from the last export is checked here.
		assertEquals("Customer information has been saved in your SDcard", ShadowToast.getTextOfLatestToast());

		HSSFSheet customers = sheet("saiba_carm.xls");
		// Row 0 holds headers, and the second customer is on row 2, with the phone in column 7.
		assertEquals("Name", customers.getRow(0).getCell(0).getStringCellValue());
		assertEquals("Vijay Kumar", customers.getRow(2).getCell(0).getStringCellValue());
		assertEquals("9876543210", customers.getRow(2).getCell(7).getStringCellValue());
		HSSFSheet nonLife = sheet("saiba_customer_non_policy.xls");
		assertEquals("Sum Insured", nonLife.getRow(0).getCell(9).getStringCellValue());
		// Column 9 of the non-life sheet is the sum insured, 500001 for the second customer.
		assertEquals("500001", nonLife.getRow(2).getCell(9).getStringCellValue());
		HSSFSheet life = sheet("saiba_carm_life_policy.xls");
		assertEquals("Insuar Name", life.getRow(0).getCell(1).getStringCellValue());
		// The life sheet has its data on row 1, with the insurer name in column 1 and the premium,
		// 9000, in column 6.
		assertEquals("Life Insurance Corporation", life.getRow(1).getCell(1).getStringCellValue());
		assertEquals("9000", life.getRow(1).getCell(6).getStringCellValue());

		File folder = new File(Environment.getExternalStorageDirectory(), "Saiba_carm_information");
		for (File f : folder.listFiles()) {
			f.delete();
		}
		// The folder is replaced by a plain file of the same name, so the exports can no longer
		// write into it.
		folder.delete();
		folder.createNewFile();
		for (int button : new int[] { R.id.btn_export_cust_info, R.id.btn_export_cust_policy_info,
				R.id.btn_export_cust_life_policy_info }) {
			// Reset so the toast read is the one this button produced.
			ShadowToast.reset();
			click(a, button);
			assertEquals("Please Check your Sdcard", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void aboutUsAndHelpShowTheirTexts() {
		// Only the first line of each text is checked.
		assertTrue(text(fromSettings(4, About_us.class), R.id.tv_about_us).startsWith("Privacy policy\n"));
		assertTrue(text(fromSettings(5, Help.class), R.id.tv_help).startsWith("Contact us\n"));
	}
}
