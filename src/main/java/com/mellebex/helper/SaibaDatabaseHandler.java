/*
 * Gives the app its data layer over one SQLite file, which ships prebuilt as an app asset and is
 * copied into the app's databases directory by createDataBase. onCreate and onUpgrade do nothing,
 * so every table comes from that copied file, and createDataBase has to run before any query.
 * Customers, groups with their members, message templates, and life and non-life policies are each
 * read and written by a separate method. Each of these methods gets the helper's connection from
 * getWritableDatabase or getReadableDatabase, and most close it before returning. A non-life
 * policy is one gene_master row plus detail rows in the motor, fire, mediclaim, engineering and
 * misc tables, all sharing its control number. Inserts, updates, deletes and the reporting joins
 * therefore line those tables up on that number.
 */
package com.mellebex.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.mellebex.db.Customer;
import com.mellebex.db.CustomerPolicyName;
import com.mellebex.db.Details;
import com.mellebex.db.EditNonLifePolicy;
import com.mellebex.db.Engg;
import com.mellebex.db.Expiry_list;
import com.mellebex.db.Export_Policy;
import com.mellebex.db.Export_life_policy;
import com.mellebex.db.Fire;
import com.mellebex.db.Gene_Master;
import com.mellebex.db.Group_pojo;
import com.mellebex.db.Insurar;
import com.mellebex.db.LifePolicyType;
import com.mellebex.db.Life_Gene_Master;
import com.mellebex.db.Life_payment_mode;
import com.mellebex.db.Mediclaim;
import com.mellebex.db.Member_pojo;
import com.mellebex.db.Motor;
import com.mellebex.db.PolicyName;
import com.mellebex.db.PolicyType;
import com.mellebex.db.SendGroupMessage;
import com.mellebex.db.Temp_pojo;
import com.mellebex.db.Template_message_pojo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper is used for its connection caching and for the name and version bookkeeping,
 * not to build the schema. Each method opens the cached connection, runs one statement or query,
 * and maps the rows into the com.mellebex.db objects.
 */
public class SaibaDatabaseHandler extends SQLiteOpenHelper {

	/**
	 * Passed to SQLiteOpenHelper as the schema version. If this were raised, the empty onUpgrade
	 * would run, and the copied file's tables would stay exactly as they were.
	 */
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "SAIBA-CARM";

	// Table names
	public static final String TEMPLATE_TABLE = "template";
	/**
	 * Customer rows are keyed by _CustID. The cust_code columns of gene_master and
	 * life_gene_master, and the _CustID column of member_grp_cus, all hold that key, and the joins
	 * below match on it.
	 */
	private static final String CUSTOMER_TABLE = "customer_master";
	private static final String POLICY_TYPE_TABLE = "policy_type_master";
	private static final String INSURAR_TYPE_TABLE = "insurar_master";
	private static final String POLICY_NAME_TABLE = "policy_name_master";
	/**
	 * One row per non-life policy. Its control_num is the shared key for that policy's rows in the
	 * motor, fire, mediclaim, engineering and misc tables.
	 */
	private static final String GENE_MASTER_TABLE = "gene_master";
	// Contacts Table Columns names
	private static final String KEY_ID = "_CustID";
	private static final String KEY_NAME = "Name";
	private static final String KEY_DOB = "DOB";
	private static final String KEY_EMAIL = "Email";
	private static final String KEY_GENDER = "Gender";
	private static final String KEY_PHONE = "Phone";
	private static final String KEY_PHONE_LAND = "phone_land";
	public static final String KEY_MARITIAL_STATUS = "MaritalStatus";
	private static final String KEY_ADDRESS = "Address";
	private static final String KEY_CITY = "City";
	private static final String KEY_STATE = "State";
	private static final String KEY_PINCODE = "Pincode";
	private static final String KEY_TYPE = "CustType";
	private static final String KEY_PAN = "PanNum";
	private static final String KEY_REF = "Reference";
	public static final String KEY_MARITAL_DATE = "MaritalDate";
	private static final String KEY_CONTACT_PERSON = "contact_person";
	// Template Table Columns names

	private static final String KEY_TEMPLATE_ID = "_id";
	private static final String KEY_TEMPLATE_TEMP_INFO = "temp_info";
	private static final String KEY_TEMPLATE = "template";

	// Template Message Table
	private static final String Template_message = "template_message";
	/**
	 * A template_message row is tied to its template through its _id column, which holds the
	 * template's id as written by addTemplate_Message. deleteTemplateMessage, getTemplateMessage
	 * and getTemplateMessageCount all select by that column.
	 */
	private static final String KEY_TEMPLATE_MESSAGE = "temp_msg";
	private static final String KEY_TEMPLATE_MESSAGE_ID = "temp_msg_id";

	// POlicy Type Table Columns names
	private static final String KEY_PT_ID = "_id";
	private static final String KEY_POLICYTYPE = "policy_type";
	/**
	 * Column in gene_master that holds a policy_type_master _id. The reporting joins match
	 * gene_master.policy_type_id against policy_type_master._id.
	 */
	private static final String KEY_PTGENE_ID = "policy_type_id";

	// Insurar Table Column Names
	private static final String KEY_INSURARNAME = "insurar_name";
	/**
	 * Holds the same string as KEY_INSURARNAME, so either constant names the same insurar_name
	 * column.
	 */
	private static final String KEY_INSURAR_NAME = "insurar_name";
	private static final String KEY_INSURAR_ID = "insurar_id";

	// Policy Name Table Column Names
	private static final String KEY_POLICY_NAME = "policy_name";
	private static final String KEY_POLICY_GROUP_ID = "policy_group_id";
	private static final String KEY_POLICY_GROUP = "policy_group_name";
	/**
	 * Life policies use their own table set. A life_gene_master row points by _id into
	 * life_insurar_master, life_policy_type_master and payment_mode_master, and
	 * getExport_Life_Policy joins all three.
	 */
	private static final String LIFE_POLICY_TYPE_TABLE = "life_policy_type_master";
	private static final String LIFE_INSURAR_MASTER_TABLE = "life_insurar_master";
	private static final String LIFE_GENE_MASTER_TABLE = "life_gene_master";
	private static final String LIFE_PAYMENT_MODE_TABLE = "payment_mode_master";

	/**
	 * Non-life detail tables, one row group per gene_master control number. The Java name
	 * MISE_TABLE maps to the table misc_table.
	 */
	private static final String MOTOR_TABLE = "motor_master";
	private static final String MISE_TABLE = "misc_table";
	private static final String ENGG_TABLE = "engg_table";
	private static final String FIRE_TABLE = "fire_master";

	// Motor Table Column Names
	private static final String KEY_MOTOR_ZONE = "zone";
	private static final String KEY_MOTOR_RTO = "rto";
	private static final String KEY_MOTOR_PREMIUM = "premium_amount";
	private static final String KEY_MOTOR_NCB = "ncb";
	private static final String KEY_MOTOR_CHASSIS = "chassis_number";
	private static final String KEY_MOTOR_ENGINE = "engine_number";
	private static final String KEY_MOTOR_MANUFACTURE = "man_year";
	private static final String KEY_MOTOR_MAKE = "make";
	private static final String KEY_MOTOR_MODEL = "model";
	private static final String KEY_MOTOR_VEHICLE_TYPE = "vehicle_type";
	private static final String KEY_MOTOR_REGISTRATION = "registration_number";
	/**
	 * motor_master names its key column control_number, while gene_master, fire_master, engg_table
	 * and misc_table use control_num. Every join and every motor delete or update therefore names
	 * this column separately.
	 */
	private static final String KEY_MOTOR_CONTROL = "control_number";

	// Fire Column Names
	private static final String KEY_FIRE_IND_TYPE = "industry_type";
	private static final String KEY_FIRE_RATE = "ratecode";
	private static final String KEY_FIRE_RISK = "riskcode";
	/**
	 * addFire, addEngg and addmisc all write their sum into this sum_insured column. The CASE
	 * expressions in the reporting queries read the same column from fire_master, engg_table and
	 * misc_table.
	 */
	private static final String KEY_FIRE_SUM = "sum_insured";
	private static final String KEY_FIRE_ADD_ON = "add_on_cover";
	// Enggineering Column Names
	private static final String KEY_ENGG_POLICY_TYPE = "type_policy_eng";
	// Engg And Misc
	private static final String KEY_SUM_INSURED = "Sum_Insured";
	/**
	 * Holds the same string as KEY_POLICY_NAME. addGeneMaster and Update_GeneMASTER use it to
	 * write the policy_name column of gene_master.
	 */
	private static final String KEY_POLICY_NAME_ENGG = "policy_name";

	// Misc Table Column Names
	private static final String KEY_MISC_POLICY_TYPE = "type_policy_misc";

	// For Expiry Reminder Module
	private static final String KEY_POLICYNUM = "policy_num";
	private static final String KEY_CUSTCODE = "cust_code";
	private static final String KEY_IDATE = "i_date";
	private static final String KEY_EXDATE = "expiry_date";
	private static final String KEY_COVERNOTE = "covernote_num";
	/**
	 * Column name shared by gene_master, fire_master, engg_table and misc_table, so every delete
	 * and update helper on those tables can use one key constant.
	 */
	private static final String KEY_CONTROL = "control_num";
	/**
	 * Alias given to count(*) in every duplicate and count query, so the single result column can
	 * be read back with getColumnIndex under this name.
	 */
	private static final String KEY_Count = "count";
	// Life Insurance Table Columns
	private static final String KEY_LIFE_GENE_ID = "_id";
	private static final String KEY_LIFE_INSURAR_ID = "insurar_id";

	private static final String KEY_LIFE_POLICY_TYPE_ID = "policy_type_id";
	private static final String KEY_LIFE_POLICY_NUM = "policy_num";
	private static final String KEY_LIFE_PLAN_NO = "plan_num";
	private static final String KEY_LIFE_PLAN_NAME = "plan_name";
	private static final String KEY_LIFE_PREMIUM_AMOUNT = "premium_amount";
	private static final String KEY_LIFE_SUM_ASSURED = "sum_assured";
	private static final String KEY_LIFE_COMMENCE_DATE = "commence_date";
	private static final String KEY_LIFE_TERMS = "terms";
	private static final String KEY_LIFE_PPT = "ppt";
	private static final String KEY_LIFE_MATURITY_DATE = "maturity_date";
	/**
	 * Holds a payment_mode_master _id. getExport_Life_Policy joins on it to turn the id into the
	 * payment_mode text.
	 */
	private static final String KEY_LIFE_PAYMENT_ID = "payment_id";
	private static final String KEY_LIFE_PAYMENT_MODE = "payment_mode";
	private static final String KEY_LIFE_CUST_CODE = "cust_code";
	private static final String KEY_LIFE_CONTROL_NUM = "control_num";
	private static final String KEY_LIFE_POLICY_TYPE = "policy_type";
	// Mediclaim Tables
	private static final String Mediclaim = "mediclaime";

	public static final String KEY_MEDICLAIM_NAME = "name";
	private static final String KEY_MEDICLAIM_AGE = "age";
	private static final String KEY_MEDICLAIM_GENDER = "gender";
	private static final String KEY_MEDICLAIM_SUM_INSURED = "sum_insured";
	private static final String KEY_MEDICLAIM_RELATION = "relation";
	private static final String KEY_MEDICLAIM_TYPE = "mediclaim_type";
	/**
	 * Mediclaim rows share the gene_master control number through this column. Update_Mediclaim
	 * and deleteMediclaim change every row carrying that number.
	 */
	private static final String KEY_MEDICLAIM_CONTROL_NUMBER = "control_num";

	// Group Table

	private static final String GROUP_TABLE = "group_master";

	// Group Column Names
	public static final String KEY_GROUP_NAME = "group_name";

	// Group_Member Table

	private static final String MEMBER_TABLE = "member_grp_cus";

	// Member Column Names
	public static final String KEY_MEMBER_NAME = "member_name";

	/**
	 * The auto_id column serves as the group id in both group_master and member_grp_cus.
	 * Update_Group, deleteGroup, getAllGroup and getMembers all select or read groups through it.
	 */
	private static final String KEY_MEMBER_ID = "auto_id";
	/**
	 * Holds the same string as KEY_ID. That lets member_grp_cus._CustID join straight to
	 * customer_master._CustID in getGroupMessage.
	 */
	private static final String KEY_MEMBER_CUSTID = "_CustID";
	private static final String KEY_MEMBER_GID = "member_id";

	/**
	 * The databases directory where getReadableDatabase and getWritableDatabase open DATABASE_NAME.
	 */
	private static String DB_PATH;
	/**
	 * Set only by openDataBase and closed in close(). The query and update methods never use it;
	 * they work through the helper's own connection instead.
	 */
	private SQLiteDatabase myDataBase;
	/**
	 * Kept so that copyDataBase can open the bundled asset through getAssets().
	 */
	private final Context myContext;

	/**
	 * Builds a new handler on every call, so each caller gets its own SQLiteOpenHelper and its own
	 * cached connection rather than a shared one.
	 */
	public static SaibaDatabaseHandler getInstance(Context c) {
		return new SaibaDatabaseHandler(c);
	}

	/**
	 * Constructor Takes and keeps a reference of the passed context in order
	 * to access to the application assets and resources.
	 * 
	 * @param context
	 */
	public SaibaDatabaseHandler(Context context) {

		// No file is touched here. SQLiteOpenHelper opens or creates DATABASE_NAME lazily on the
		// first getReadableDatabase or getWritableDatabase call.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		// DB_PATH is static and is overwritten by every construction with the directory that holds
		// DATABASE_NAME, plus a trailing slash. The trailing slash makes DB_PATH + DATABASE_NAME
		// the full file path that checkDataBase, copyDataBase and openDataBase use.
		DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// The copy happens only when no openable file exists. An installed database is never
		// overwritten, so a newer asset does not replace data already on the device.
		boolean dbExist = checkDataBase();

		// An existing, openable file is taken as already populated and is left as it is.
		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();
			// Closed before the copy, so no open connection writes over the copied file.
			this.close();

			try {

				// Overwrites the empty file that the helper just created with the bundled asset's
				// bytes.
				copyDataBase();

			} catch (IOException e) {

				// The IOException becomes an Error, which is not an Exception. Callers that catch
				// IOException or Exception will not intercept it.
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		// Stays null when the open fails, and the return value is derived from exactly that.
		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DATABASE_NAME;
			// Opening read-write without a create flag throws SQLiteException when the file is
			// absent. The catch below turns that into a false result instead of creating a file.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		// Closes the probe connection, so that only the helper's own connection and the copy step
		// touch the file afterwards.
		if (checkDB != null) {

			checkDB.close();

		}

		// True only when the open succeeded.
		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transferring bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DATABASE_NAME;
		// Logs the destination path under the tag shown, which helps confirm where the copy lands.
		Log.d("Databaswe", outFileName);
		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, and the loop stops on any value that is not positive.
		// Example: a 2500-byte asset is written in chunks of 1024, 1024 and 452 bytes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Opens a second, independent read-write connection and stores it in myDataBase. It throws if
	 * the file is absent, so createDataBase must have run first.
	 */
	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DATABASE_NAME;
		// Opens the same path that checkDataBase probes and copyDataBase writes.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Overrides the helper's close so that one call releases both connections.
	 */
	@Override
	public synchronized void close() {

		// Releases the connection from openDataBase, if one was opened.
		if (myDataBase != null)
			myDataBase.close();

		// Then releases the helper's cached connection. createDataBase relies on this before
		// copying the asset over the file.
		super.close();

	}

	/**
	 * Left empty because the tables come from the copied asset file. A database opened before the
	 * copy therefore has no application tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * Empty, so raising DATABASE_VERSION changes no table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Inserts one template row holding its text and info. Always returns true, because the row id
	 * from insert is not read.
	 */
	public boolean addTemplate(Temp_pojo tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// getTemplates, getsTemplate and getDuplicateTemplateCreate match or read this column.
		values.put(KEY_TEMPLATE, tp.getCreate_temp());
		values.put(KEY_TEMPLATE_TEMP_INFO, tp.getTemp_info());
		// Inserting Row
		db.insert(TEMPLATE_TABLE, null, values);
		// Closes the helper's cached connection. The next call to getWritableDatabase reopens it.
		db.close(); // Closing database connection
		return true;

	}

	/**
	 * Only group_name is supplied, so the auto_id group key is left for the table to assign.
	 * getDuplicateGroup exists to count rows with the same name before this runs.
	 */
	public boolean addGroup(Group_pojo gp) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_GROUP_NAME, gp.getGroup_name());

		// Inserting Row
		db.insert(GROUP_TABLE, null, values);
		db.close(); // Closing database connection
		return true;

	}

	/**
	 * Writes one mediclaim detail row under the policy's control number. Always returns true
	 * whatever insert reports.
	 */
	public boolean addMediclaim(Mediclaim md) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// This control number must match the gene_master row written by addGeneMaster, or the
		// reporting joins will not attach this row.
		values.put(KEY_MEDICLAIM_CONTROL_NUMBER, md.getControl_num());
		values.put(KEY_MEDICLAIM_NAME, md.getNames());
		values.put(KEY_MEDICLAIM_TYPE, md.getMediclaim_type());
		values.put(KEY_MEDICLAIM_AGE, md.getAge());
		values.put(KEY_MEDICLAIM_GENDER, md.getGenders());
		values.put(KEY_MEDICLAIM_RELATION, md.getRelation());
		values.put(KEY_MEDICLAIM_SUM_INSURED, md.getSum_insured());
		// Inserting Row
		db.insert(Mediclaim, null, values);
		db.close(); // Closing database connection
		return true;

	}

	// Adding new contact
	public boolean addCustomer(Customer cust) {
		// Copies every customer field into a new customer_master row. Unlike the other add
		// methods, its result reflects the insert.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, cust.getName());
		values.put(KEY_GENDER, cust.getGender());
		values.put(KEY_DOB, cust.getDob());
		values.put(KEY_MARITIAL_STATUS, cust.getMaritalStatus());
		values.put(KEY_MARITAL_DATE, cust.getMaritalDate());
		values.put(KEY_PHONE, cust.getPhone());
		values.put(KEY_PHONE_LAND, cust.getPhone_land());
		values.put(KEY_ADDRESS, cust.getAddress());
		values.put(KEY_CITY, cust.getCity());
		values.put(KEY_STATE, cust.getState());
		values.put(KEY_EMAIL, cust.getEmail());
		values.put(KEY_PINCODE, cust.getPinCode());
		values.put(KEY_TYPE, cust.getCustType());
		values.put(KEY_PAN, cust.getPanNum());
		values.put(KEY_REF, cust.getRef());
		values.put(KEY_CONTACT_PERSON, cust.getContact_person());
		// Inserting Row
		long row = db.insert(CUSTOMER_TABLE, null, values);
		db.close(); // Closing database connection
		// insert returns -1 on failure, so false means no row was written.
		return row != -1;
	}

	// Adding new template message
	public boolean addTemplate_Message(Template_message_pojo tmp) {
		// Stores one message under a template. The template id goes into the _id column, which is
		// how the template's messages are found and deleted later.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(KEY_TEMPLATE_MESSAGE, tmp.getTemp_message());
		// The template id lands in the _id column, so several messages can share one template id.
		cv.put(KEY_TEMPLATE_ID, tmp.getTemp_id());
		db.insert(Template_message, null, cv);
		return true;

	}

	// Adding new general policy
	public boolean addGeneMaster(Gene_Master gm) {
		// Inserts the common row of a non-life policy. The control number comes from the caller
		// and is not generated here. getMaxElement reports the current largest control_num, e.g.
		// 41 when the rows hold 12 and 41.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The same number must be passed to addMotor, addFire, addMediclaim, addEngg or addmisc
		// for the policy's detail row.
		values.put(KEY_CONTROL, gm.getControl_num());
		values.put(KEY_CUSTCODE, gm.getCustCode());
		values.put(KEY_INSURAR_ID, gm.getInsurarID());
		values.put(KEY_PTGENE_ID, gm.getPolicyTypeID());
		values.put(KEY_POLICYNUM, gm.getPolicyNum());
		values.put(KEY_COVERNOTE, gm.getCoverNoteNum());
		values.put(KEY_IDATE, gm.getiDate());
		values.put(KEY_EXDATE, gm.getExpDate());
		// The policy name is stored in gene_master's policy_name column through this shared
		// constant.
		values.put(KEY_POLICY_NAME_ENGG, gm.getPolicyName());
		// Inserting Row
		db.insert(GENE_MASTER_TABLE, null, values);
		db.close(); // Closing database connection
		return true;

	}

	// Delete unit
	public void deleteTemplate(Temp_pojo tp) {
		// Removes the template row first, then every message stored under the same id.
		SQLiteDatabase db = this.getWritableDatabase();
		System.out.println(tp.get_Id());
		// The id is matched as a string bound argument against the template table's _id.
		db.delete(TEMPLATE_TABLE, KEY_TEMPLATE_ID + " = ?",
				new String[] { String.valueOf(tp.get_Id()) });
		// Clears that template's messages through the template_message _id column, which holds
		// template ids.
		deleteTemplateMessage(String.valueOf(tp.get_Id()));
		db.close();
	}

	/**
	 * Deletes every message whose _id equals the given template id. Nothing is removed when none
	 * match.
	 */
	public void deleteTemplateMessage(String tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(Template_message, KEY_TEMPLATE_ID + " = ?",
				new String[] { tp });
		db.close();
	}

	/**
	 * Removes only the customer row. Policies and memberships that reference the customer's
	 * _CustID stay in place, but the inner joins on customer_master in the listing queries no
	 * longer return them.
	 */
	public void deleteCustomer(Customer tp) {
		SQLiteDatabase db = this.getWritableDatabase();// delete user record by
														// id
		System.out.println(tp.get_id());
		// Matches on _CustID, using the customer's id turned into a string.
		db.delete(CUSTOMER_TABLE, KEY_ID + " = ?",
				new String[] { String.valueOf(tp.get_id()) });
		db.close();
	}

	/**
	 * Removes the life policy row whose control_num matches. Its insurer, type and payment-mode
	 * rows are lookup rows and are left alone.
	 */
	public void deleteLifePolicy(Export_life_policy tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(LIFE_GENE_MASTER_TABLE, KEY_LIFE_CONTROL_NUM + " = ?",
				new String[] { String.valueOf(tp.getControl_num()) });
		System.out.println(tp.getControl_num());
		db.close();
	}

	/**
	 * Removes a non-life policy by its control number. It first deletes the gene_master row, then
	 * every detail table.
	 */
	public void deletePolicy(EditNonLifePolicy tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(GENE_MASTER_TABLE, KEY_CONTROL + " = ?",
				new String[] { String.valueOf(tp.getControl_num()) });
		// Every detail table is cleared whatever the policy's type. A delete that matches no row
		// changes nothing, so this needs no type check.
		deleteMotor(String.valueOf(tp.getControl_num()));
		deleteFire(String.valueOf(tp.getControl_num()));
		deleteMediclaim(String.valueOf(tp.getControl_num()));
		deleteEngg(String.valueOf(tp.getControl_num()));
		deleteMisc(String.valueOf(tp.getControl_num()));
		System.out.println(tp.getControl_num());
		db.close();
	}

	/**
	 * motor_master is matched on control_number, not on control_num like the other detail tables.
	 */
	public void deleteMotor(String tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(MOTOR_TABLE, KEY_MOTOR_CONTROL + " = ?", new String[] { tp });
		db.close();
	}

	/**
	 * Deletes the fire detail rows that carry the given control number.
	 */
	public void deleteFire(String tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(FIRE_TABLE, KEY_CONTROL + " = ?", new String[] { tp });
		db.close();
	}

	public void deleteMediclaim(String tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(Mediclaim, KEY_MEDICLAIM_CONTROL_NUMBER + " = ?",
				new String[] { tp });
		db.close();
	}

	public void deleteEngg(String tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(ENGG_TABLE, KEY_CONTROL + " = ?", new String[] { tp });
		db.close();
	}

	public void deleteMisc(String tp) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(MISE_TABLE, KEY_CONTROL + " = ?", new String[] { tp });
		db.close();
	}

	/**
	 * Inserts a motor detail row. The control number written here must equal the gene_master row's
	 * control_num, because the reporting joins match motor_master.control_number against it.
	 */
	public boolean addMotor(Motor gm) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MOTOR_ZONE, gm.getZone());
		values.put(KEY_MOTOR_RTO, gm.getRTO());
		values.put(KEY_MOTOR_PREMIUM, gm.getPremiumAmount());
		values.put(KEY_MOTOR_NCB, gm.getNCB());
		values.put(KEY_MOTOR_CHASSIS, gm.getChassisNumber());
		values.put(KEY_MOTOR_ENGINE, gm.getEngineNumber());
		values.put(KEY_MOTOR_MANUFACTURE, gm.getManfactureYear());
		values.put(KEY_MOTOR_MAKE, gm.getMake());
		values.put(KEY_MOTOR_MODEL, gm.getModel());
		values.put(KEY_MOTOR_VEHICLE_TYPE, gm.getVehicleType());
		values.put(KEY_MOTOR_REGISTRATION, gm.getRegNumber());
		// Written to control_number, the motor table's own name for the shared key.
		values.put(KEY_MOTOR_CONTROL, gm.getControlNum());
		// Inserting Row
		db.insert(MOTOR_TABLE, null, values);
		db.close(); // Closing database connection
		return true;

	}

	/**
	 * Inserts the fire detail row for a policy. Both rate and risk codes are stored, but
	 * Update_Fire later rewrites only the risk code.
	 */
	public boolean addFire(Fire gm) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_CONTROL, gm.getControl_num());
		values.put(KEY_FIRE_IND_TYPE, gm.getIndustType());
		values.put(KEY_FIRE_RATE, gm.getRateCode());
		values.put(KEY_FIRE_RISK, gm.getRiskCode());
		values.put(KEY_FIRE_SUM, gm.getSumInsured());
		values.put(KEY_FIRE_ADD_ON, gm.getAddOnCover());
		// Inserting Row
		db.insert(FIRE_TABLE, null, values);
		db.close(); // Closing database connection
		return true;

	}

	// Adding group member
	public boolean addMember(Member_pojo mp) {
		// Adds one customer to one group. getDuplicateCustAdd counts rows for the same customer
		// and group pair, so a caller can check before inserting.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// The member's name is stored in the group_name column. getMember, getMembers and
		// getGroupMessage read that column back as the member name.
		values.put(KEY_GROUP_NAME, mp.getMember_name());
		values.put(KEY_MEMBER_CUSTID, mp.getCust_id());
		// The group's id goes into auto_id, which is the column getMembers, getDuplicateCustAdd,
		// getGroupMessage and deleteGroup filter on.
		values.put(KEY_MEMBER_ID, mp.getAuto_id());

		// Inserting Row
		db.insert(MEMBER_TABLE, null, values);
		db.close(); // Closing database connection
		return true;

	}

	// Getting Member names
	public List<Member_pojo> getMember() {
		// Lists every row of member_grp_cus. Any exception is printed, and the rows gathered up to
		// that point are returned.
		SQLiteDatabase db = null;
		Cursor cursor = null;

		String selectQuery = "select * from member_grp_cus";

		List<Member_pojo> group_list = new ArrayList<Member_pojo>();
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);
			// moveToFirst is false on an empty table, which leaves the list empty.
			if (cursor.moveToFirst()) {
				do {
					Member_pojo grp = new Member_pojo();
					grp.setMember_name(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));

					grp.setMember_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_ID)));
					grp.setCust_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_CUSTID)));
					group_list.add(grp);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// The cursor and connection are closed only when a connection was obtained.
			if (db != null) {
				cursor.close();
				db.close();
			}
		}
		// returning Member name
		return group_list;
	}

	/**
	 * Lists every motor row as an EditNonLifePolicy for editing. It uses the same field mapping
	 * that Update_Motor writes back.
	 */
	public List<EditNonLifePolicy> getMotor() {
		SQLiteDatabase db = null;
		Cursor cursor = null;

		String selectQuery = "select * from motor_master";

		List<EditNonLifePolicy> group_list = new ArrayList<EditNonLifePolicy>();
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					EditNonLifePolicy pt = new EditNonLifePolicy();
					pt.setRegNumber(cursor.getString(cursor
							.getColumnIndex("registration_number")));
					// The motor table's key is read from control_number into the policy's control
					// number, so the object can be passed straight to Update_Motor.
					pt.setControl_num(cursor.getInt(cursor
							.getColumnIndex("control_number")));
					pt.setVehicleType(cursor.getString(cursor
							.getColumnIndex("vehicle_type")));
					pt.setModel(cursor.getString(cursor
							.getColumnIndex("model")));
					pt.setMake(cursor.getString(cursor
							.getColumnIndex("make")));
					pt.setManfactureYear(cursor.getString(cursor
							.getColumnIndex("man_year")));
					pt.setEngineNumber(cursor.getString(cursor
							.getColumnIndex("engine_number")));
					pt.setChassisNumber(cursor.getString(cursor
							.getColumnIndex("chassis_number")));
					pt.setNCB(cursor.getString(cursor
							.getColumnIndex("ncb")));
					// premium_amount is carried in the sumInsured field. Update_Motor writes
					// getSumInsured back into premium_amount, so the value survives an edit round
					// trip.
					pt.setSumInsured(cursor.getString(cursor
							.getColumnIndex("premium_amount")));
					pt.setRTO(cursor.getString(cursor
							.getColumnIndex("rto")));
					group_list.add(pt);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}
		}
		return group_list;
	}

	// Adding engineering policy
	public boolean addEngg(Engg gm) {
		// Stores the engineering detail row. The sum goes to the sum_insured column that the
		// reporting CASE reads for 'engineering' policies.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_CONTROL, gm.getControl_num());
		values.put(KEY_ENGG_POLICY_TYPE, gm.getPolicyType());
		// KEY_FIRE_SUM is reused because engg_table's column is also named sum_insured.
		values.put(KEY_FIRE_SUM, gm.getSumInsured());
		db.insert(ENGG_TABLE, null, values);
		db.close(); // Closing database connection
		return true;

	}

	// Adding misc policy
	public boolean addmisc(Engg gm) {
		// Takes an Engg object too, but writes to misc_table. The type goes into type_policy_misc
		// instead of type_policy_eng.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_CONTROL, gm.getControl_num());
		// The reporting queries read this column into the misc type field.
		values.put(KEY_MISC_POLICY_TYPE, gm.getPolicyType());
		values.put(KEY_FIRE_SUM, gm.getSumInsured());
		db.insert(MISE_TABLE, null, values);
		db.close(); // Closing database connection
		return true;

	}

	// Getting members of a group
	public List<Member_pojo> getMembers(String id) {

		// Returns the members of one group, given the group's id as text. Only the name and
		// customer id are filled in; member_id is left unset.
		SQLiteDatabase db = null;
		List<Member_pojo> detail = new ArrayList<Member_pojo>();
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			String[] pass_string = new String[] { KEY_GROUP_NAME,
					KEY_MEMBER_CUSTID };
			// Filters on auto_id, the column addMember fills with the group's id.
			String where_condition = KEY_MEMBER_ID + "=?";
			String[] query_argument = new String[] { id };

			// Selects only the two columns read below, with no ordering, so rows come back in the
			// table's natural order.
			cursor = db.query(MEMBER_TABLE, pass_string, where_condition,
					query_argument, null, null, null, null);
			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Member_pojo grp = new Member_pojo();
					grp.setMember_name(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));

					System.out.println(cursor.getString(cursor
							.getColumnIndex(KEY_GROUP_NAME)));
					grp.setCust_id(cursor.getInt(cursor
							.getColumnIndex(KEY_MEMBER_CUSTID)));
					detail.add(grp);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}
		}
		return detail;
	}

	/**
	 * Reads every customer into a Customer object. Each column name used below must exist in
	 * customer_master, because getColumnIndex returns -1 for an unknown name and reading index -1
	 * throws.
	 */
	public List<Customer> getAllContacts() {
		List<Customer> contactList = new ArrayList<Customer>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + CUSTOMER_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Customer cust = new Customer();
				// The _CustID key is what deleteCustomer and Update_Customer later match on.
				cust.set_id(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				cust.setAddress(cursor.getString(cursor
						.getColumnIndex(KEY_ADDRESS)));
				cust.setCity(cursor.getString(cursor.getColumnIndex(KEY_CITY)));
				cust.setState(cursor
						.getString(cursor.getColumnIndex(KEY_STATE)));
				cust.setPanNum(cursor.getString(cursor.getColumnIndex(KEY_PAN)));
				cust.setPinCode(cursor.getString(cursor
						.getColumnIndex(KEY_PINCODE)));
				cust.setDob(cursor.getString(cursor.getColumnIndex(KEY_DOB)));
				cust.setEmail(cursor
						.getString(cursor.getColumnIndex(KEY_EMAIL)));
				cust.setGender(cursor.getString(cursor
						.getColumnIndex(KEY_GENDER)));

				cust.setMaritalStatus(cursor.getString(cursor
						.getColumnIndex(KEY_MARITIAL_STATUS)));
				cust.setMaritalDate(cursor.getString(cursor
						.getColumnIndex(KEY_MARITAL_DATE)));
				cust.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
				cust.setCustType(cursor.getString(cursor
						.getColumnIndex(KEY_TYPE)));
				cust.setPhone(cursor
						.getString(cursor.getColumnIndex(KEY_PHONE)));
				cust.setPhone_land(cursor.getString(cursor
						.getColumnIndex(KEY_PHONE_LAND)));
				cust.setRef(cursor.getString(cursor.getColumnIndex(KEY_REF)));
				cust.setContact_person(cursor.getString(cursor
						.getColumnIndex(KEY_CONTACT_PERSON)));
				contactList.add(cust);
			} while (cursor.moveToNext());
		}

		// return contact list
		return contactList;
	}

	/**
	 * Returns a one-element list with the number of messages stored under a template id. count(*)
	 * without GROUP BY yields exactly one row, so three messages give [3] and none give [0].
	 */
	public List<Integer> getTemplateMessageCount(String id) {
		List<Integer> contactList = new ArrayList<Integer>();
		System.out.println("The ID is: " + id);
		// The template id is bound as a parameter against template_message._id.
		String selectQuery = "select  count(*) as " + KEY_Count
				+ "  from template_message where _id=?;";

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {

				// Read under the count alias that the query assigns to count(*).
				int v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				contactList.add(v);
				System.out.println("The v is: " + v);

			} while (cursor.moveToNext());
		}

		return contactList;
	}

	/**
	 * Lists the policy types. Their _id values are the ones that gene_master.policy_type_id and
	 * getpolicyType use.
	 */
	public List<PolicyType> getPolicyType() {
		List<PolicyType> PolicyTypeList = new ArrayList<PolicyType>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + POLICY_TYPE_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				PolicyType pt = new PolicyType();
				// The _id is read through KEY_PT_ID, the "_id" constant shared with the other
				// master tables.
				pt.setId(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				pt.setPolicyType(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));

				PolicyTypeList.add(pt);
			} while (cursor.moveToNext());
		}

		return PolicyTypeList;
	}

	// Getting all Insurars
	public List<Insurar> getInsurar() {
		// Lists the non-life insurers as id and name pairs. The id is what addGeneMaster stores in
		// insurar_id.
		List<Insurar> InsurarList = new ArrayList<Insurar>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + INSURAR_TYPE_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Insurar in = new Insurar();
				in.set_id(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				in.setInsurarName(cursor.getString(cursor
						.getColumnIndex(KEY_INSURARNAME)));
				InsurarList.add(in);
			} while (cursor.moveToNext());
		}

		return InsurarList;
	}

	// Getting all Life Insurars
	public List<Insurar> getLife_Insurar() {
		// Same mapping as getInsurar but over life_insurar_master, whose ids fill
		// life_gene_master.insurar_id.
		List<Insurar> InsurarList = new ArrayList<Insurar>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + LIFE_INSURAR_MASTER_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Insurar in = new Insurar();
				in.set_id(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				in.setInsurarName(cursor.getString(cursor
						.getColumnIndex(KEY_INSURARNAME)));
				InsurarList.add(in);
			} while (cursor.moveToNext());
		}

		return InsurarList;
	}

	// Getting all Policy Names
	public List<PolicyName> getPolicyName() {
		// Lists the policy names along with their group name and group id from policy_name_master.
		List<PolicyName> PolicyNameList = new ArrayList<PolicyName>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + POLICY_NAME_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				PolicyName in = new PolicyName();
				in.setId(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				in.setPolicyName(cursor.getString(cursor
						.getColumnIndex(KEY_POLICY_NAME)));
				in.setPolicyGroup(cursor.getString(cursor
						.getColumnIndex(KEY_POLICY_GROUP)));
				in.setPolicyGroupId(cursor.getInt(cursor
						.getColumnIndex(KEY_POLICY_GROUP_ID)));
				PolicyNameList.add(in);
			} while (cursor.moveToNext());
		}

		return PolicyNameList;
	}

	// Getting all MAx Element
	public int getMaxElement() {
		// Returns the largest control_num in gene_master. On an empty table MAX yields NULL, which
		// the cursor reads as 0, so the result is 0.
		int value = 0;
		String selectQuery = "SELECT  MAX(control_num) as max from gene_master";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// An aggregate with no GROUP BY returns one row, so the loop body runs once.
		if (cursor.moveToFirst()) {
			do {

				// Read through the alias max that the query gives to MAX(control_num).
				value = cursor.getInt(cursor.getColumnIndex("max"));
				System.out.println(value);
			} while (cursor.moveToNext());
		}

		return value;
	}

	// Getting all MAx Element
	public int getMaxLifeElement() {
		// Same as getMaxElement but over life_gene_master. An empty table again gives 0.
		int value = 0;
		String selectQuery = "SELECT  MAX(control_num) as max from life_gene_master";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				value = cursor.getInt(cursor.getColumnIndex("max"));
				System.out.println(value);
			} while (cursor.moveToNext());
		}

		return value;
	}

	// Getting policies of a customer
	public List<Details> getPolicyNum(String custID) {
		// Lists a customer's non-life policies with type id, number and expiry date. The type id
		// is read as text, so it can be passed to getpolicyType.
		SQLiteDatabase db = null;
		List<Details> detail = new ArrayList<Details>();
		Cursor cursor = null;
		try {
			db = this.getReadableDatabase();
			String[] pass_string = new String[] { KEY_PTGENE_ID, KEY_POLICYNUM,
					KEY_EXDATE };
			// cust_code is matched against the customer id, passed in as text.
			String where_condition = KEY_CUSTCODE + "=?";
			String[] query_argument = new String[] { custID };
			cursor = db.query(GENE_MASTER_TABLE, pass_string, where_condition,
					query_argument, null, null, null, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Details de = new Details();
					de.setPolicyID(cursor.getString(cursor
							.getColumnIndex(KEY_PTGENE_ID)));

					de.setPolicyNum(cursor.getString(cursor
							.getColumnIndex(KEY_POLICYNUM)));

					de.setExpiryDate(cursor.getString(cursor
							.getColumnIndex(KEY_EXDATE)));
					detail.add(de);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {

			// Closed in every case, even when no rows matched.
			cursor.close();
			db.close();
		}
		return detail;
	}

	/**
	 * Looks up a policy type's name by _id and returns null when no row matches. If several rows
	 * matched, the last one read would win.
	 */
	public String getpolicyType(String id) {

		SQLiteDatabase db = null;
		String type = null;
		Cursor cursor = null;

		try {
			// Connecting to database
			db = this.getReadableDatabase();
			String[] pass_string = new String[] { KEY_POLICYTYPE };
			String where_condition = KEY_PT_ID + "=?";
			String[] query_argument = new String[] { id };
			cursor = db.query(POLICY_TYPE_TABLE, pass_string, where_condition,
					query_argument, null, null, null, null);
			// _id is the key, so at most one row is expected and the loop normally runs once.
			if (cursor.moveToFirst()) {
				do {
					type = cursor.getString(cursor
							.getColumnIndex(KEY_POLICYTYPE));
					System.out.println(type);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {

			cursor.close();
			db.close();
		}
		// null when the id is not in policy_type_master or the query failed.
		return type;
	}

	// Getting all templates
	public List<String> getTemplates() {
		// Returns every template's text with leading and trailing whitespace trimmed. A row whose
		// template column is null makes trim throw.
		List<String> PolicyNameList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TEMPLATE_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// The text comes from the template column; the info column is not read here.
				String in = cursor.getString(cursor
						.getColumnIndex(KEY_TEMPLATE));

				in = in.trim();
				PolicyNameList.add(in);
			} while (cursor.moveToNext());
		}

		return PolicyNameList;
	}

	// Getting all templates
	public List<Temp_pojo> getTemplate() {
		// Reads every template with its id and info into Temp_pojo objects, which deleteTemplate
		// and Update_Template accept.
		SQLiteDatabase db = null;
		Cursor cursor = null;

		String selectString = "SELECT * FROM " + TEMPLATE_TABLE;

		List<Temp_pojo> MCC = new ArrayList<Temp_pojo>();
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectString, null);
			if (cursor.moveToFirst()) {
				do {
					Temp_pojo tp = new Temp_pojo();
					tp.setCreate_temp(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE)));

					// The id is read as text and later turned back into a string for the _id match
					// in deleteTemplate and Update_Template.
					tp.set_Id(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_ID)));
					tp.setTemp_info(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_TEMP_INFO)));
					System.out.println("The temp_line is: "
							+ tp.getTemp_info());
					MCC.add(tp);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}
		}
		return MCC;
	}

	// Add Life Gene Master
	public boolean addLifeGene_Master(Life_Gene_Master md) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Update_Life_policy and deleteLifePolicy locate the row later by this number.
		values.put(KEY_LIFE_CONTROL_NUM, md.getControl_num());
		values.put(KEY_LIFE_CUST_CODE, md.getCust_Code());
		values.put(KEY_LIFE_INSURAR_ID, md.getInsurar_id());
		values.put(KEY_LIFE_POLICY_TYPE_ID, md.getPolicyTypeID());
		values.put(KEY_LIFE_POLICY_NUM, md.getPolicyNum());
		values.put(KEY_LIFE_PLAN_NO, md.getPlan_num());
		values.put(KEY_LIFE_PLAN_NAME, md.getPlan_name());
		values.put(KEY_LIFE_PREMIUM_AMOUNT, md.getPremium_amount());
		values.put(KEY_LIFE_SUM_ASSURED, md.getSum_assured());
		values.put(KEY_LIFE_COMMENCE_DATE, md.getCommenceDate());
		values.put(KEY_LIFE_TERMS, md.getTerms());
		values.put(KEY_LIFE_PPT, md.getPpt());
		values.put(KEY_LIFE_MATURITY_DATE, md.getMaturityDate());
		// Must hold a payment_mode_master _id, because getExport_Life_Policy inner-joins on it and
		// drops rows without a match.
		values.put(KEY_LIFE_PAYMENT_ID, md.getPayment_id());
		// Inserting Row
		db.insert(LIFE_GENE_MASTER_TABLE, null, values);
		db.close(); // Closing database connection
		return true;

	}

	// Getting all Life Policy Types
	public List<LifePolicyType> getLifePolicyType() {
		// Lists the life policy types. The column names match the non-life type table.
		List<LifePolicyType> PolicyTypeList = new ArrayList<LifePolicyType>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + LIFE_POLICY_TYPE_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				LifePolicyType pt = new LifePolicyType();
				pt.setId(cursor.getInt(cursor.getColumnIndex(KEY_PT_ID)));
				pt.setLifePolicyType(cursor.getString(cursor
						.getColumnIndex(KEY_POLICYTYPE)));

				PolicyTypeList.add(pt);
			} while (cursor.moveToNext());
		}

		return PolicyTypeList;
	}

	// Getting all payment modes
	public List<Life_payment_mode> getLifePayment_mode() {
		// Lists the payment modes, whose _id values go into life_gene_master.payment_id.
		List<Life_payment_mode> custList = new ArrayList<Life_payment_mode>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + LIFE_PAYMENT_MODE_TABLE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Life_payment_mode cust = new Life_payment_mode();
				cust.setPayment_mode(cursor.getString(cursor
						.getColumnIndex("payment_mode")));

				// The id read here is the value that addLifeGene_Master expects in payment_id.
				cust.setId(cursor.getInt(cursor.getColumnIndex("_id")));

				custList.add(cust);
			} while (cursor.moveToNext());
		}

		return custList;
	}

	// Getting all template messages
	public List<Template_message_pojo> getTemplatemess() {
		// Reads every message of every template, each paired with its template id from the _id
		// column.
		SQLiteDatabase db = null;
		Cursor cursor = null;

		String selectString = "SELECT * FROM " + Template_message;

		List<Template_message_pojo> MCC = new ArrayList<Template_message_pojo>();
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectString, null);
			if (cursor.moveToFirst()) {
				do {
					Template_message_pojo tp = new Template_message_pojo();
					tp.setTemp_message(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_MESSAGE)));
					tp.setTemp_id(cursor.getInt(cursor
							.getColumnIndex(KEY_TEMPLATE_ID)));

					MCC.add(tp);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}
		}
		return MCC;
	}

	// Getting messages of a template
	public List<Template_message_pojo> getTemplateMessage(Integer id) {
		// Returns the messages stored under one template id. The id is written into the SQL text;
		// a null id gives "_id=null", which matches no row, so the list comes back empty.
		SQLiteDatabase db = null;
		Cursor cursor = null;

		// Only the message text and template id are selected, matching the two fields filled
		// below.
		String selectString = "select temp_msg, _id from "+Template_message+" where _id="+id+";";

		List<Template_message_pojo> MCC = new ArrayList<Template_message_pojo>();
		try {
			db = this.getReadableDatabase();
			cursor = db.rawQuery(selectString, null);
			if (cursor.moveToFirst()) {
				do {
					Template_message_pojo tp = new Template_message_pojo();
					tp.setTemp_message(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_MESSAGE)));
					tp.setTemp_id(cursor.getInt(cursor
							.getColumnIndex(KEY_TEMPLATE_ID)));
					
					MCC.add(tp);

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}
		}
		return MCC;
	}

	// Updating Group
	public int Update_Group(Group_pojo gp) {
		// Opening Database
		SQLiteDatabase db = this.getWritableDatabase();

		// Only the group name changes. The group is located by its auto_id, and the update returns
		// the number of rows it changed, 0 when the id does not exist.
		ContentValues values = new ContentValues();
		values.put(KEY_GROUP_NAME, gp.getGroup_name());

		// group_master is matched on auto_id through KEY_MEMBER_ID, the same key the member table
		// uses for groups.
		return db.update(GROUP_TABLE, values, KEY_MEMBER_ID + " = ?",
				new String[] { String.valueOf(gp.getGroup_id()) });

	}

	// Updating Template table
	public int Update_Template(Temp_pojo gp) {
		// Rewrites a template's text and info, located by _id. Returns the number of rows changed.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_TEMPLATE, gp.getCreate_temp());
		values.put(KEY_TEMPLATE_TEMP_INFO, gp.getTemp_info());

		return db.update(TEMPLATE_TABLE, values, KEY_TEMPLATE_ID + " = ?",
				new String[] { String.valueOf(gp.get_Id()) });

	}

	// Updating Customers
	public int Update_Customer(Customer gp) {
		// Rewrites every stored customer field, so each field of the passed Customer must be
		// filled, not just the changed ones.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME, gp.getName());
		values.put(KEY_CITY, gp.getCity());
		values.put(KEY_ADDRESS, gp.getAddress());
		values.put(KEY_DOB, gp.getDob());
		values.put(KEY_EMAIL, gp.getEmail());
		values.put(KEY_GENDER, gp.getGender());
		values.put(KEY_PAN, gp.getPanNum());
		values.put(KEY_PHONE, gp.getPhone());
		values.put(KEY_PHONE_LAND, gp.getPhone_land());
		values.put(KEY_PINCODE, gp.getPinCode());
		values.put(KEY_MARITIAL_STATUS, gp.getMaritalStatus());
		values.put(KEY_MARITAL_DATE, gp.getMaritalDate());
		values.put(KEY_STATE, gp.getState());
		values.put(KEY_REF, gp.getRef());
		values.put(KEY_TYPE, gp.getCustType());
		values.put(KEY_CONTACT_PERSON, gp.getContact_person());
		// Matched by _CustID. A return of 0 means no customer had that id.
		return db.update(CUSTOMER_TABLE, values, KEY_ID + " = ?",
				new String[] { String.valueOf(gp.get_id()) });

	}

	// Updating LIFEPOLICY
	public int Update_Life_policy(Life_Gene_Master gp) {
		// Rewrites a life policy's fields. The control number is used only as the key and is not
		// itself changed.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_LIFE_CUST_CODE, gp.getCust_Code());
		values.put(KEY_LIFE_INSURAR_ID, gp.getInsurar_id());
		values.put(KEY_LIFE_POLICY_TYPE_ID, gp.getPolicyTypeID());
		values.put(KEY_LIFE_POLICY_NUM, gp.getPolicyNum());
		values.put(KEY_LIFE_PLAN_NO, gp.getPlan_num());
		values.put(KEY_LIFE_PLAN_NAME, gp.getPlan_name());
		values.put(KEY_LIFE_PREMIUM_AMOUNT, gp.getPremium_amount());
		values.put(KEY_LIFE_SUM_ASSURED, gp.getSum_assured());
		values.put(KEY_LIFE_COMMENCE_DATE, gp.getCommenceDate());
		values.put(KEY_LIFE_TERMS, gp.getTerms());
		values.put(KEY_LIFE_PPT, gp.getPpt());
		values.put(KEY_LIFE_MATURITY_DATE, gp.getMaturityDate());
		values.put(KEY_LIFE_PAYMENT_ID, gp.getPayment_id());

		// A return of 0 means no life policy has that control number.
		return db.update(LIFE_GENE_MASTER_TABLE, values, KEY_LIFE_CONTROL_NUM
				+ " = ?", new String[] { String.valueOf(gp.getControl_num()) });

	}

	// Updating Motor
	public int Update_Motor(EditNonLifePolicy gp) {
		// Rewrites the motor detail row for a policy, matched on control_number.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MOTOR_REGISTRATION, gp.getRegNumber());
		values.put(KEY_MOTOR_VEHICLE_TYPE, gp.getVehicleType());
		values.put(KEY_MOTOR_MODEL, gp.getModel());
		values.put(KEY_MOTOR_MAKE, gp.getMake());
		values.put(KEY_MOTOR_MANUFACTURE, gp.getManfactureYear());
		values.put(KEY_MOTOR_ENGINE, gp.getEngineNumber());
		values.put(KEY_MOTOR_CHASSIS, gp.getChassisNumber());
		values.put(KEY_MOTOR_NCB, gp.getNCB());
		// sumInsured goes back into premium_amount, the reverse of the mapping in getMotor and
		// getShowPolicy.
		values.put(KEY_MOTOR_PREMIUM, gp.getSumInsured());
		values.put(KEY_MOTOR_RTO, gp.getRTO());
		System.out.println("the control num is rto: "
				+ String.valueOf(gp.getControl_num()));
		return db.update(MOTOR_TABLE, values, KEY_MOTOR_CONTROL + " = ?",
				new String[] { String.valueOf(gp.getControl_num()) });

	}

	// Updating Fire
	public int Update_Fire(EditNonLifePolicy gp) {
		// Updates the fire detail row. ratecode is not written, so the value stored by addFire
		// stays.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_FIRE_ADD_ON, gp.getAddOnCover());
		// The object's single risk-rate code is written into the riskcode column, the one
		// getShowPolicy reads back into it.
		values.put(KEY_FIRE_RISK, gp.getRiskRateCode());
		values.put(KEY_FIRE_SUM, gp.getSumInsured());
		values.put(KEY_FIRE_IND_TYPE, gp.getIndustType());
		return db.update(FIRE_TABLE, values, KEY_CONTROL + " = ?",
				new String[] { String.valueOf(gp.getControl_num()) });

	}

	// Updating Details
	public int Update_GeneMASTER(EditNonLifePolicy enlp) {
		// Changes only the policy name, number and expiry date of the gene_master row. Customer,
		// insurer and type stay as inserted.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_POLICY_NAME_ENGG, enlp.getPolicy_name());
		values.put(KEY_POLICYNUM, enlp.getPolicy_no());
		values.put(KEY_EXDATE, enlp.getExpiry_date());
		// Matched on control_num, the shared key of the non-life tables.
		return db.update(GENE_MASTER_TABLE, values, KEY_CONTROL + " = ?",
				new String[] { String.valueOf(enlp.getControl_num()) });

	}

	/**
	 * Rewrites the mediclaim fields. Every mediclaim row that shares the control number receives
	 * the same values.
	 */
	public int Update_Mediclaim(EditNonLifePolicy gp) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MEDICLAIM_NAME, gp.getName());
		values.put(KEY_MEDICLAIM_AGE, gp.getAge());
		values.put(KEY_MEDICLAIM_GENDER, gp.getGenders());
		values.put(KEY_MEDICLAIM_RELATION, gp.getRelation());
		values.put(KEY_MEDICLAIM_SUM_INSURED, gp.getSumInsured());

		// The control number picks the rows; the mediclaim type column is not updated.
		return db.update(Mediclaim, values, KEY_MEDICLAIM_CONTROL_NUMBER
				+ " = ?", new String[] { String.valueOf(gp.getControl_num()) });

	}

	// Updating Enggineering
	public int Update_Engg(EditNonLifePolicy gp) {
		// Updates the engineering type and sum for a policy, matched on control_num.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_ENGG_POLICY_TYPE, gp.getType_of_policy());
		// SQLite column names are case-insensitive, so "Sum_Insured" names the same sum_insured
		// column that addEngg writes.
		values.put(KEY_SUM_INSURED, gp.getSumInsured());
		return db.update(ENGG_TABLE, values, KEY_CONTROL + " = ?",
				new String[] { String.valueOf(gp.getControl_num()) });

	}

	// Updating Misc
	public int Update_Misc(EditNonLifePolicy gp) {
		// Updates the misc type and sum, matched on control_num, in the same way as Update_Engg.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_MISC_POLICY_TYPE, gp.getType_policy());
		values.put(KEY_SUM_INSURED, gp.getSumInsured());
		return db.update(MISE_TABLE, values, KEY_CONTROL + " = ?",
				new String[] { String.valueOf(gp.getControl_num()) });

	}
	
	// Getting all templates
	public List<String> getsTemplate() {
		// Returns only the template texts. A null template value throws inside the loop, and the
		// exception is caught and printed, so the list holds the rows read before it.
		SQLiteDatabase db = null;
		Cursor cursor = null;

		String selectQuery = "select * from template";

		List<String> temp_p = new ArrayList<String>();
		try {
			db = this.getWritableDatabase();
			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					Temp_pojo temp = new Temp_pojo();
					temp.setCreate_temp(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE)));
					temp.setTemp_info(cursor.getString(cursor
							.getColumnIndex(KEY_TEMPLATE_TEMP_INFO)));
					// Only the template text is added; the info set just above is not used in the
					// result.
					temp_p.add(temp.getCreate_temp().toString());

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (db != null) {
				cursor.close();
				db.close();
			}
		}
		return temp_p;
	}
	// Getting all non-life policies
		public List<EditNonLifePolicy> getShowPolicy() {
			// Returns one row per non-life policy whose customer and policy type both exist,
			// because those two tables are inner-joined. The five detail tables are left-joined on
			// the control number, so columns from tables without a matching row read as null. The
			// CASE picks the sum column by the policy type string: a 'fire' row takes
			// fire_master.sum_insured, and a type outside the five strings gives null.
			List<EditNonLifePolicy> PolicyTypeList = new ArrayList<EditNonLifePolicy>();
			// Select All Query
			String selectQuery = "select customer_master.Name, customer_master.PanNum, customer_master.Phone, gene_master.expiry_date,"
					+ "gene_master.policy_num,gene_master.cust_code,gene_master.policy_name, gene_master.control_num,policy_type_master.policy_type,"
					+ "motor_master.rto, motor_master.ncb, motor_master.chassis_number, motor_master.engine_number, motor_master.man_year, motor_master.make,"
					+ " motor_master.model, motor_master.vehicle_type, motor_master.registration_number,fire_master.industry_type,fire_master.riskcode,"
					+ "fire_master.add_on_cover,mediclaime.name,mediclaime.age,mediclaime.gender,mediclaime.relation,engg_table.type_policy_eng,misc_table.type_policy_misc,"
					+ "case when policy_type_master.policy_type='motor' then motor_master.premium_amount when"
					+ " policy_type_master.policy_type='fire' then fire_master.sum_insured when "
					+ "policy_type_master.policy_type='mediclaim' then mediclaime.sum_insured when"
					+ " policy_type_master.policy_type='engineering' then engg_table.sum_insured when"
					+ " policy_type_master.policy_type='miscellenous' then misc_table.sum_insured "
					+ " end Sum_Insured from gene_master  gene_master inner join customer_master on "
					+ "gene_master.cust_code= customer_master._CustID inner join policy_type_master"
					+ " on gene_master.policy_type_id= policy_type_master._id left join motor_master"
					+ " on gene_master.control_num=motor_master.control_number left join "
					+ "fire_master on gene_master.control_num=fire_master.control_num left join "
					+ "mediclaime on gene_master.control_num=mediclaime.control_num Left Join "
					+ "engg_table on gene_master.control_num=engg_table.control_num left join "
					+ "misc_table  on gene_master.control_num=misc_table.control_num;";

			// The cursor is read below without a try block, so any SQL or column error reaches the
			// caller.
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					System.out.println("aa");
					EditNonLifePolicy pt = new EditNonLifePolicy();
					pt.setCust_name(cursor.getString(cursor.getColumnIndex("Name")));
					pt.setTypeOfPolicy(cursor.getString(cursor.getColumnIndex("policy_type")));
					pt.setPhone(cursor.getString(cursor.getColumnIndex("Phone")));
					pt.setExpiry_date(cursor.getString(cursor.getColumnIndex("expiry_date")));
					// Sum_Insured is the alias of the CASE expression, so it holds the amount that
					// belongs to this row's policy type.
					pt.setSumInsured(cursor.getString(cursor.getColumnIndex("Sum_Insured")));					
					pt.setPolicy_no(cursor.getString(cursor.getColumnIndex("policy_num")));
					pt.setPolicy_name(cursor.getString(cursor.getColumnIndex("policy_name")));					pt.setRegNumber(cursor.getString(cursor
							.getColumnIndex("registration_number")));
					// gene_master.control_num is the only control_num column in the select list.
					// It is the key that Update_* and deletePolicy expect.
					pt.setControl_num(cursor.getInt(cursor
							.getColumnIndex("control_num")));
					pt.setVehicleType(cursor.getString(cursor
							.getColumnIndex("vehicle_type")));
					pt.setModel(cursor.getString(cursor
							.getColumnIndex("model")));
					pt.setMake(cursor.getString(cursor
							.getColumnIndex("make")));
					pt.setManfactureYear(cursor.getString(cursor
							.getColumnIndex("man_year")));
					pt.setEngineNumber(cursor.getString(cursor
							.getColumnIndex("engine_number")));
					pt.setChassisNumber(cursor.getString(cursor
							.getColumnIndex("chassis_number")));
					pt.setNCB(cursor.getString(cursor
							.getColumnIndex("ncb")));
					pt.setRTO(cursor.getString(cursor
							.getColumnIndex("rto")));
					pt.setIndustType(cursor.getString(cursor
							.getColumnIndex("industry_type")));
					pt.setRiskRateCode(cursor.getString(cursor
							.getColumnIndex("riskcode")));
					pt.setAddOnCover(cursor.getString(cursor
							.getColumnIndex("add_on_cover")));
					// Read from mediclaime.name; the customer's name comes from the Name column
					// above.
					pt.setNams(cursor.getString(cursor
							.getColumnIndex("name")));
					pt.setAge(cursor.getString(cursor
							.getColumnIndex("age")));
					pt.setGenders(cursor.getString(cursor
							.getColumnIndex("gender")));
					pt.setRelation(cursor.getString(cursor
							.getColumnIndex("relation")));
					pt.setType_of_policy(cursor.getString(cursor
							.getColumnIndex("type_policy_eng")));
					pt.setType_policy(cursor.getString(cursor
							.getColumnIndex("type_policy_misc")));
					// The customer id from gene_master, which matches customer_master._CustID
					// because of the inner join.
					pt.setCust_code(cursor.getInt(cursor
							.getColumnIndex("cust_code")));
					
					System.out.println("the get policy type is: " + pt.getTypeOfPolicy());
					System.out.println("jordan misc policy is: " + pt.getType_policy());
					PolicyTypeList.add(pt);
					System.out.println("ssss");
				} while (cursor.moveToNext());
			}

			return PolicyTypeList;
		}

		// Policies expiring within the given number of days
		public List<Expiry_list> getNextExpiryDate(int day) {
			// Lists the non-life policies whose expiry date lies between today and today plus the
			// given number of days, with both ends included. Each row carries the customer's name
			// and phone and the sum chosen by policy type.
			List<Expiry_list> PolicyTypeList = new ArrayList<Expiry_list>();
			// date('now') is computed in SQLite as a YYYY-MM-DD string, and BETWEEN compares text,
			// so expiry_date must be stored in that same form. With day 30 the window runs from
			// date('now') to date('now','+30 day').
			String selectQuery = "select customer_master.Name,customer_master.Phone,gene_master.cust_code,gene_master.expiry_date,"
					+ "gene_master.control_num,policy_type_master.policy_type,(case when policy_type_master.policy_type='motor' then motor_master.premium_amount "
					+ "when policy_type_master.policy_type='fire' then fire_master.sum_insured "
					+ " when policy_type_master.policy_type='mediclaim' then mediclaime.sum_insured"
					+ " when policy_type_master.policy_type='engineering' then engg_table.sum_insured "
					+ " when policy_type_master.policy_type='miscellenous' then misc_table.sum_insured "
					+ " end ) As Sum_Insured from gene_master "
					+ " inner join customer_master "
					+ " on gene_master.cust_code=customer_master._CustID inner join policy_type_master "
					+ " on gene_master.policy_type_id=policy_type_master._id left join motor_master "
					+ " on gene_master.control_num=motor_master.control_number left join  fire_master "
					+ " on gene_master.control_num=fire_master.control_num left join mediclaime "
					+ " on gene_master.control_num=mediclaime.control_num Left Join  engg_table "
					+ " on gene_master.control_num=engg_table.control_num left join  misc_table "
					+ " on gene_master.control_num=misc_table.control_num"
					+ " where gene_master.expiry_date between date('now') and date('now','+"+day+" day');";

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					System.out.println("aa");
					Expiry_list pt = new Expiry_list();
					pt.setName(cursor.getString(cursor.getColumnIndex("Name")));
					pt.setPolicy_type(cursor.getString(cursor.getColumnIndex("policy_type")));
					pt.setId(cursor.getInt(cursor.getColumnIndex("cust_code")));
					pt.setPhone(cursor.getString(cursor.getColumnIndex("Phone")));					
					pt.setExpiry_date(cursor.getString(cursor.getColumnIndex("expiry_date")));
					// Filled from the CASE alias, which is null for a policy type outside the five
					// listed strings.
					pt.setSum_insured(cursor.getString(cursor.getColumnIndex("Sum_Insured")));
					pt.setControl_num(cursor.getInt(cursor.getColumnIndex("control_num")));	
						
					System.out.println("ssss");
					PolicyTypeList.add(pt);
				} while (cursor.moveToNext());
			}

			return PolicyTypeList;
		}
		//Duplication Customers 
		public Integer getDuplicateCustomer(String name,String mob,String email){
			// Counts customers that match name, phone and email all at once, so any count above 0
			// means an exact duplicate. String.valueOf on a null argument yields the text "null",
			// and the query compares against that text.
			String selectQuery = "select  count(*) as "+ KEY_Count
					+ "  from customer_master where"
					+" Name=? and Phone=? and Email=?;";
			SQLiteDatabase db = this.getWritableDatabase();
			// The three values are bound in the order name, phone, email to match the
			// placeholders.
			Cursor cursor = db.rawQuery(selectQuery, new String[] {
					String.valueOf(name), String.valueOf(mob), String.valueOf(email) });
			
			int v = 0;
			if (cursor.moveToFirst()){
				do {

						v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

						System.out.println("The v is: " + v);
				}while (cursor.moveToNext());
			
			}
			System.out.println("Value:"+v);
			return v;
			
		}
		
		public Integer getDuplicateUpdation(String name,String mob,String email,int id){
			// Like getDuplicateCustomer, but rows whose _CustID equals the given id are left out.
			// Saving a customer unchanged therefore counts 0, not 1.
			String selectQuery = "select  count(*) as "+ KEY_Count
					+ "  from customer_master where"
					+" Name=? and Phone=? and Email=? and "+KEY_ID +" != "+id+";";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] {
					String.valueOf(name), String.valueOf(mob), String.valueOf(email) });
			
			int v = 0;
			if (cursor.moveToFirst()){
				do {

						v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

						System.out.println("The v is: " + v);
				}while (cursor.moveToNext());
			
			}
			System.out.println("Value:"+v);
			return v;
			
		}
		
		
		/**
		 * Counts templates whose text equals the given text exactly; 0 means the text is free for
		 * a new template.
		 */
		public Integer getDuplicateTemplateCreate(String template){
			
			String selectQuery = "select  count(*) as "+ KEY_Count
					+ "  from "+TEMPLATE_TABLE+" where"
					+" "+KEY_TEMPLATE +"=? ;";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(template) });
			
			int v = 0;
			if (cursor.moveToFirst()){
				do {

						v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

						System.out.println("The v is: " + v);
				}while (cursor.moveToNext());
			
			}
			System.out.println("Value:"+v);
			return v;
			
		}
		
		/**
		 * Counts rows for the same customer in the same group. The arguments are the customer id
		 * and the group id, in that order, matching _CustID and auto_id.
		 */
		public Integer getDuplicateCustAdd(String id,String Autoid){
			
			String selectQuery = "select  count(*) as "+ KEY_Count
					+ "  from "+MEMBER_TABLE+" where"
					+" "+KEY_MEMBER_CUSTID +"=? and "
							+ KEY_MEMBER_ID+ "=?;";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] {
					String.valueOf(id), String.valueOf(Autoid) });
			
			int v = 0;
			if (cursor.moveToFirst()){
				do {

						v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

						System.out.println("The v is: " + v);
				}while (cursor.moveToNext());
			
			}
			System.out.println("Value:"+v);
			return v;
			
		}
		
/**
 * Counts other templates with the same text, leaving out the row whose _id equals tmp_id. Renaming
 * a template to its own current text therefore counts 0.
 */
public Integer getDuplicateTemplate(String template,String tmp_id){
			
			String selectQuery = "select  count(*) as "+ KEY_Count
					+ "  from "+TEMPLATE_TABLE+" where"
					+" "+KEY_TEMPLATE +"=? and "+KEY_TEMPLATE_ID+" !=?;";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(template), String.valueOf(tmp_id) });
			
			int v = 0;
			if (cursor.moveToFirst()){
				do {

						v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

						System.out.println("The v is: " + v);
				}while (cursor.moveToNext());
			
			}
			System.out.println("Value:"+v);
			return v;
			
		}

/**
 * Runs the same count as getDuplicateTemplate, with the same arguments and the same exclusion.
 */
public Integer getUpdationDuplicateTemplate(String template, String tmp_id) {
	
	String selectQuery = "select  count(*) as "+ KEY_Count
			+ "  from "+TEMPLATE_TABLE+" where"
			+" "+KEY_TEMPLATE +"=? and "+KEY_TEMPLATE_ID+" != ?;";
	SQLiteDatabase db = this.getWritableDatabase();
	Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(template), String.valueOf(tmp_id) });
	
	int v = 0;
	if (cursor.moveToFirst()){
		do {

				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

				System.out.println("The v is: " + v);
		}while (cursor.moveToNext());
	
	}
	System.out.println("Value:"+v);
	return v;	}
		
		
		/**
		 * Counts groups with exactly this name; any result above 0 means the name is taken.
		 */
		public Integer getDuplicateGroup(String group){
			String selectQuery = "select  count(*) as "+ KEY_Count
					+ "  from "+GROUP_TABLE+" where"
					+" "+KEY_GROUP_NAME +"=?;";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(group) });
			
			int v = 0;
			if (cursor.moveToFirst()){
				do {

						v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

						System.out.println("The v is: " + v);
				}while (cursor.moveToNext());
			
			}
			System.out.println("Value:"+v);
			return v;
		
	}
		
/**
 * Counts groups with this name other than the group whose auto_id is given. Saving a group under
 * its own name counts 0.
 */
public Integer getUpdateDuplicateGroup(String group,String id){
			
	String selectQuery = "select  count(*) as "+ KEY_Count
			+ "  from "+GROUP_TABLE+" where"
			+" "+KEY_GROUP_NAME +"=? and "+KEY_MEMBER_ID+" !=?;";
	SQLiteDatabase db = this.getWritableDatabase();
	Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(group), String.valueOf(id) });
	
	int v = 0;
	if (cursor.moveToFirst()){
		do {
				v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
				System.out.println("The v is: " + v);
		}while (cursor.moveToNext());
	
	}
	System.out.println("Value:"+v);
	return v;
			
		}
		
		// Duplicate policy for same client
		public int getDuplicatePolicy(int cust_code, int policy_type_id) {

			// Counts the customer's gene_master rows of the given policy type. A value above 0
			// means that customer already holds that type.
			SQLiteDatabase db = null;
			Cursor cursor = null;

			int v = 0;

			// Both values are ints, so the concatenated SQL text holds only digits and an optional
			// minus sign inside the quotes.
			String selectQuery = "select count(*) as " + KEY_Count
					+ " from gene_master where" + " " + KEY_CUSTCODE + "='"
					+ cust_code + "' and " + KEY_PTGENE_ID + "='"
					+ policy_type_id + "';";

			db = this.getReadableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {

					v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
					System.out.println(v);
					System.out.println("The v int is: " + v);
				} while (cursor.moveToNext());
			}

			return v;

		}
		
		

		// Duplicate policy for same client

		public int getDuplicateLifePolicy(int cust_code, int policy_type_id) {

			// Same check as getDuplicatePolicy, made against life_gene_master's cust_code and
			// policy_type_id.
			SQLiteDatabase db = null;
			Cursor cursor = null;

			int v = 0;

			String selectQuery = "select count(*) as " + KEY_Count
					+ " from life_gene_master where" + " " + KEY_LIFE_CUST_CODE
					+ "='" + cust_code + "' and "
					+ KEY_LIFE_POLICY_TYPE_ID + "='" + policy_type_id + "';";

			db = this.getReadableDatabase();

			cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {

					v = cursor.getInt(cursor.getColumnIndex(KEY_Count));
					System.out.println(v);

					System.out.println("The v int is: " + v);
				} while (cursor.moveToNext());
			}

			return v;

		}

		// Duplication Customers Phone
		public Integer getDuplicateCustomerPhone(String phone) {
			// Counts customers with exactly this phone value; 0 means no customer uses it.
			String selectQuery = "select  count(*) as " + KEY_Count
					+ "  from customer_master where" + " " + KEY_PHONE + "=?;";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(phone) });

			int v = 0;
			if (cursor.moveToFirst()) {
				do {

					v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

					System.out.println("The v is: " + v);
				} while (cursor.moveToNext());

			}
			System.out.println("Value:" + v);
			return v;

		}

		// Duplication Customers Email
		public Integer getDuplicateCustomerEmail(String email) {
			// Counts customers with exactly this email value. Only the email is compared, unlike
			// getDuplicateCustomer.
			String selectQuery = "select  count(*) as " + KEY_Count
					+ "  from customer_master where" + " " + KEY_EMAIL + "=?;";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(email) });

			int v = 0;
			if (cursor.moveToFirst()) {
				do {

					v = cursor.getInt(cursor.getColumnIndex(KEY_Count));

					System.out.println("The v is: " + v);
				} while (cursor.moveToNext());

			}
			System.out.println("Value:" + v);
			return v;

		}

		// Getting All Life Policy Master
		public List<Export_life_policy> getExport_Life_Policy() {
			// Lists every life policy with the customer, insurer, type and payment-mode names
			// joined in. All four joins are inner joins, so a policy is left out when any of its
			// referenced rows is missing.
			List<Export_life_policy> PolicyTypeList = new ArrayList<Export_life_policy>();
			// Select All Query

			String selectQuery = "select customer_master.Name,customer_master.phone,life_insurar_master.insurar_name,"
					+ "life_policy_type_master.policy_type,life_gene_master.policy_num,life_gene_master.plan_num,life_gene_master.plan_name,life_gene_master.premium_amount,"
					+ "life_gene_master.sum_assured,life_gene_master.cust_code,life_gene_master.policy_type_id,life_gene_master.payment_id,"
					+ "life_gene_master.commence_date,life_gene_master.terms,life_gene_master.ppt,life_gene_master.maturity_date,"
					+ "payment_mode_master.payment_mode,life_gene_master.control_num from life_gene_master"
					+ " inner join customer_master on customer_master._CustID=life_gene_master.cust_code"
					+ " inner join life_insurar_master on life_insurar_master._id=life_gene_master.insurar_id"
					+ " inner join life_policy_type_master on life_policy_type_master._id=life_gene_master.policy_type_id "
					+ " inner join payment_mode_master on payment_mode_master._id=life_gene_master.payment_id;";
			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					System.out.println("aa");
					Export_life_policy pt = new Export_life_policy();

					pt.setCust_name(cursor.getString(cursor
							.getColumnIndex(KEY_NAME)));
					pt.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
					pt.setControl_num(cursor.getInt(cursor
							.getColumnIndex(KEY_LIFE_CONTROL_NUM)));
					pt.setCust_code(cursor.getInt(cursor
							.getColumnIndex(KEY_LIFE_CUST_CODE)));
					pt.setPolicy_type_id(cursor.getInt(cursor
							.getColumnIndex(KEY_LIFE_POLICY_TYPE_ID)));
					pt.setPayment_id(cursor.getInt(cursor
							.getColumnIndex(KEY_LIFE_PAYMENT_ID)));

					pt.setInsurar_name(cursor.getString(cursor
							.getColumnIndex(KEY_INSURAR_NAME)));
					pt.setPolicy_type(cursor.getString(cursor
							.getColumnIndex(KEY_POLICYTYPE)));

					pt.setPolicyNum(cursor.getString(cursor
							.getColumnIndex(KEY_LIFE_POLICY_NUM)));
					pt.setPlan_num(cursor.getString(cursor
							.getColumnIndex(KEY_LIFE_PLAN_NO)));
					pt.setPlan_name(cursor.getString(cursor
							.getColumnIndex(KEY_LIFE_PLAN_NAME)));
					// premium_amount is read as an int, whereas sum_assured below is read as text.
					pt.setPremium_amount(cursor.getInt(cursor
							.getColumnIndex(KEY_LIFE_PREMIUM_AMOUNT)));
					pt.setSum_assured(cursor.getString(cursor
							.getColumnIndex(KEY_LIFE_SUM_ASSURED)));
					pt.setCommenceDate(cursor.getString(cursor
							.getColumnIndex(KEY_LIFE_COMMENCE_DATE)));
					pt.setTerms(cursor.getString(cursor
							.getColumnIndex(KEY_LIFE_TERMS)));
					pt.setPpt(cursor.getString(cursor.getColumnIndex(KEY_LIFE_PPT)));
					pt.setMaturityDate(cursor.getString(cursor
							.getColumnIndex(KEY_LIFE_MATURITY_DATE)));
					pt.setPayment_mode(cursor.getString(cursor
							.getColumnIndex(KEY_LIFE_PAYMENT_MODE)));

					System.out.println("ssss");
					PolicyTypeList.add(pt);
				} while (cursor.moveToNext());
			}

			return PolicyTypeList;
		}

		/**
		 * Lists every non-life policy with the customer's contact fields, type, expiry date and
		 * the type-specific sum. It uses the same inner and left join layout as getShowPolicy.
		 */
		public List<Export_Policy> getExportPolicyInformation() {
			List<Export_Policy> PolicyTypeList = new ArrayList<Export_Policy>();
			// Select All Query
			String selectQuery = "select customer_master.Name,Customer_master.PanNum,customer_master.Phone,customer_master.Email,customer_master.Address,"
					+ "customer_master.City,gene_master.expiry_date,gene_master.policy_num,"
					+ "policy_type_master.policy_type,(case when policy_type_master.policy_type='motor' then motor_master.premium_amount "
					+ "when policy_type_master.policy_type='fire' then fire_master.sum_insured  "
					+ " when policy_type_master.policy_type='mediclaim' then mediclaime.sum_insured "
					+ " when policy_type_master.policy_type='engineering' then engg_table.sum_insured  "
					+ " when policy_type_master.policy_type='miscellenous' then misc_table.sum_insured  "
					+ " end ) As Sum_Insured from gene_master  "
					+ " inner join customer_master  "
					+ " on gene_master.cust_code=customer_master._CustID inner join policy_type_master  "
					+ " on gene_master.policy_type_id=policy_type_master._id left join motor_master"
					+ " on gene_master.control_num=motor_master.control_number left join  fire_master  "
					+ "on gene_master.control_num=fire_master.control_num left join mediclaime"
					+ " on gene_master.control_num=mediclaime.control_num Left Join  engg_table "
					+ " on gene_master.control_num=engg_table.control_num left join  misc_table"
					+ "  on gene_master.control_num=misc_table.control_num ;";

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					System.out.println("aa");
					Export_Policy pt = new Export_Policy();
					pt.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
					pt.setPanNum(cursor.getString(cursor.getColumnIndex(KEY_PAN)));
					pt.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
					pt.setEmail(cursor.getString(cursor.getColumnIndex(KEY_EMAIL)));
					pt.setAddress(cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
					pt.setCity(cursor
							.getString(cursor.getColumnIndex(KEY_CITY)));					pt.setExpiry_date(cursor.getString(cursor.getColumnIndex(KEY_EXDATE)));					pt.setPolicy_num(cursor.getString(cursor.getColumnIndex(KEY_POLICYNUM)));
					pt.setPolicy_type(cursor.getString(cursor.getColumnIndex(KEY_POLICYTYPE)));
					// KEY_SUM_INSURED equals the query's Sum_Insured alias, so this reads the CASE
					// result.
					pt.setSum_insured(cursor.getString(cursor.getColumnIndex(KEY_SUM_INSURED)));
												
					System.out.println("ssss");
					PolicyTypeList.add(pt);
				} while (cursor.moveToNext());
			}

			return PolicyTypeList;
		}

		//Get Customer Type Message
		public List<CustomerPolicyName> getCustomerTypeMessage() {
			// Returns one row per non-life policy whose customer exists, with the customer's name
			// and phone and the policy type. A customer with several policies therefore appears
			// several times. The type table is left-joined, so an unmatched type gives a null
			// policy_type.
			List<CustomerPolicyName> PolicyTypeList = new ArrayList<CustomerPolicyName>();
			// Select All Query
			String selectQuery = "select customer_master.Name,customer_master.Phone,policy_type_master.policy_type from gene_master inner join customer_master on gene_master.cust_code = customer_master._CustID left join  Policy_type_master on gene_master.policy_type_id = Policy_type_master._id" ;

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					System.out.println("aa");
					CustomerPolicyName pt = new CustomerPolicyName();
					pt.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
					pt.setPhone(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
					pt.setPolicy_type(cursor.getString(cursor.getColumnIndex(KEY_POLICYTYPE)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_PHONE)));
												
					System.out.println("ssss");
					PolicyTypeList.add(pt);
				} while (cursor.moveToNext());
			}

			return PolicyTypeList;
		}

	 //Getting Group Message
		public List<String> getGroupMessage(String id) {
			new SendGroupMessage();
			// Builds one row for each policy of each member of the group whose auto_id is given.
			// The inner join on gene_master leaves out members with no non-life policy.
			String selectQuery = "select member_grp_cus.group_name,customer_master.Phone,policy_type_master.policy_type from "
					+ "member_grp_cus inner join  customer_master on member_grp_cus._CustID=customer_master._CustID "
					+ "inner join gene_master "
					+ "on member_grp_cus._CustID=gene_master.cust_code "
					+ "inner join policy_type_master on gene_master.policy_type_id=policy_type_master._id " +
							" where member_grp_cus.auto_id=?;";

			List<String> group_list = new ArrayList<String>();
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(id) });
			if (cursor.moveToFirst()) {
				do {

					String v=cursor.getString(cursor.getColumnIndex("group_name"));
					String q=cursor.getString(cursor.getColumnIndex("Phone"));
					String w=cursor.getString(cursor.getColumnIndex("policy_type"));
					
					// Each entry joins the three values with slashes and ends with one, e.g.
					// "Team/12345/motor/". group_name holds the member name written by addMember.
					group_list.add(v+"/"+q+"/"+w+"/");
					
					
				} while (cursor.moveToNext());
			}
			return group_list;
		}
		
		
		/**
		 * Lists every group, with its auto_id read as text into the group id.
		 */
		public List<Group_pojo> getGroupTypeMessage() {
			List<Group_pojo> PolicyTypeList = new ArrayList<Group_pojo>();
			// Select All Query
			String selectQuery = "select * from group_master" ;

			SQLiteDatabase db = this.getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			// looping through all rows and adding to list
			if (cursor.moveToFirst()) {
				do {
					Group_pojo pt = new Group_pojo();
					pt.setGroup_name(cursor.getString(cursor.getColumnIndex(KEY_GROUP_NAME)));
					// The id comes from auto_id, the key that Update_Group and deleteGroup match
					// on.
					pt.setGroup_id(cursor.getString(cursor.getColumnIndex(KEY_MEMBER_ID)));
					
											
					PolicyTypeList.add(pt);
				} while (cursor.moveToNext());
			}

			return PolicyTypeList;
		}
		
		
		/**
		 * Returns just the customer names. A null Name throws inside the loop, is caught and
		 * printed, and ends the list at that row.
		 */
		public List<String> getsMessageCustomer() {
			SQLiteDatabase db = null;
			Cursor cursor = null;

			String selectQuery = "select * from customer_master";

			List<String> temp_p = new ArrayList<String>();
			try {
				db = this.getWritableDatabase();
				cursor = db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					do {
						Customer temp = new Customer();
						temp.setName(cursor.getString(cursor
								.getColumnIndex(KEY_NAME)));
						
						// A Customer is built only to carry the name into the string list.
						temp_p.add(temp.getName().toString());

					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (db != null) {
					cursor.close();
					db.close();
				}
			}
			return temp_p;
		}

		
		
		/**
		 * Lists every group with its name and its auto_id as the group id.
		 */
		public List<Group_pojo> getAllGroup() {
			SQLiteDatabase db = null;
			Cursor cursor = null;

			String selectQuery = "select * from group_master";

			List<Group_pojo> grp_pojo = new ArrayList<Group_pojo>();
			try {
				db = this.getWritableDatabase();
				cursor = db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					do {
						Group_pojo grp = new Group_pojo();
						grp.setGroup_name(cursor.getString(cursor
								.getColumnIndex(KEY_GROUP_NAME)));
						grp.setGroup_id(cursor.getString(cursor
								.getColumnIndex(KEY_MEMBER_ID)));
						grp_pojo.add(grp);

					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (db != null) {
					cursor.close();
					db.close();
				}
			}
			return grp_pojo;
		}
		
		
		/**
		 * Lists every membership as a customer id and group id pair, without the name column.
		 */
		public List<Member_pojo> getAllGroupCustomer() {
			SQLiteDatabase db = null;
			Cursor cursor = null;

			String selectQuery = "select * from member_grp_cus";

			List<Member_pojo> grp_pojo = new ArrayList<Member_pojo>();
			try {
				db = this.getWritableDatabase();
				cursor = db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					do {
						Member_pojo grp = new Member_pojo();
						grp.setCust_id(cursor.getInt(cursor
								.getColumnIndex(KEY_MEMBER_CUSTID)));
						grp.setMember_id(cursor.getInt(cursor
								.getColumnIndex(KEY_MEMBER_ID)));
						grp_pojo.add(grp);

					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (db != null) {
					cursor.close();
					db.close();
				}
			}
			return grp_pojo;
		}
		
		
		/**
		 * Returns only the group names, in the order the table yields them.
		 */
		public List<String> getAllsGroup() {
			SQLiteDatabase db = null;
			Cursor cursor = null;

			String selectQuery = "select * from group_master";

			List<String> grp_pojo = new ArrayList<String>();
			try {
				db = this.getWritableDatabase();
				cursor = db.rawQuery(selectQuery, null);
				if (cursor.moveToFirst()) {
					do {
						Group_pojo grp = new Group_pojo();
						grp.setGroup_name(cursor.getString(cursor
								.getColumnIndex(KEY_GROUP_NAME)));
						grp_pojo.add(grp.getGroup_name().toString());

					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				if (db != null) {
					cursor.close();
					db.close();
				}
			}
			return grp_pojo;
		}
		
		

		// Delete group
		public void deleteGroup(Group_pojo gp) {
			// Customer rows are not touched; only the group row and its membership rows are
			// removed, both matched on the same auto_id.
			SQLiteDatabase db = this.getWritableDatabase();
			System.out.println(gp.getGroup_id());
			// The group's members in member_grp_cus go with it.
			db.delete(GROUP_TABLE, KEY_MEMBER_ID + " = ?",
					new String[] { String.valueOf(gp.getGroup_id()) });
			db.delete(MEMBER_TABLE, KEY_MEMBER_ID + " = ?",
					new String[] { String.valueOf(gp.getGroup_id()) });
			db.close();
		}
}
