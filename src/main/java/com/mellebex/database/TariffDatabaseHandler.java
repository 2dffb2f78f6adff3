/*
 * Keeps a prebuilt SQLite file copied from the app's assets, and reads and writes three tables in
 * it: tariff, zero_depriciation and firetable. A constructor must run first, because it sets the
 * static DB_PATH that the file check, the asset copy and openDataBase join to DB_NAME.
 * createDataBase then opens and closes the file through the helper and writes the asset over it.
 * The other methods work through the helper's shared connection, and those that close it make the
 * next call reopen the file. Lookups that return one string scan every match, keep the last, and
 * print and swallow errors.
 */
package com.mellebex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the platform open helper for its name, version and shared connection handling; its
 * schema creation and upgrade hooks do nothing.
 */
public class TariffDatabaseHandler extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 5;

	// Database Name
	public static String DB_NAME="DataManagerNew";

	// Table names
	private static final String TARIFF_TABLE = "tariff";
	private static final String DEPRICIATION_TABLE = "zero_depriciation";
	private static final String FIRE_TABLE = "firetable";

	// Column names
	private static final String KEY_ID = "autoid";
	private static final String KEY_COMPANYNAME = "companyname";
	private static final String KEY_VEHICLETYPE = "vehicletype";
	private static final String KEY_VEHICLEAGE = "vehicleage";
	private static final String KEY_RATE = "rate";
	private static final String KEY_PLANID = "_planid";
	private static final String KEY_PLANTYPE = "plantype";
	private static final String KEY_TPRATE = "tprate";
	/**
	 * Holds the same column name as KEY_VEHICLETYPE, so both constants name one column.
	 */
	private static final String KEY_PLANVEHICLETYPE = "vehicletype";
	private static final String KEY_CCTO = "ccto";
	private static final String KEY_CCFROM = "ccfrom";
	private static final String KEY_ZONE = "zone";
	private static final String KEY_YRTO = "yrto";
	private static final String KEY_YRFROM = "yrfrom";

	/**
	 * The databases directory where the helper opens DB_NAME.
	 */
	private static String DB_PATH;

	/**
	 * Connection opened only by openDataBase and kept apart from the helper's own; close()
	 * releases it.
	 */
	private SQLiteDatabase myDataBase; 
	private final Context myContext;

	/**
	 * getTPRate reads this and the next three fields as its search criteria; a null type or zone,
	 * or a zero cc value, makes it add no rows.
	 */
	private String vehicleType;

	private String zone;

	private int ccValue;

	/**
	 * A zero year value sends getTPRate into its second branch.
	 */
	private int yearValue;

	/**
	 * Fire rows are matched on _id, while tariff rows use autoid.
	 */
	private static final String KEY_FIREID = "_id";
	private static final String KEY_CLASS = "Class";
	private static final String KEY_RATECODE = "RateCode";
	private static final String KEY_RISKCODE = "RiskCode";
	private static final String KEY_DESCRIPTION = "Description";
	private static final String KEY_RATEPERMILE = "BRatePerMile";
	private static final String KEY_STFI = "STFI";
	private static final String KEY_RSMD = "RSMD";
	private static final String KEY_GODOWNS = "SectionGodwn";
	private static final String KEY_OPEN = "SectionOpen";
	private static final String KEY_BUILDING_RATE="BuildingRate";
	private static final String KEY_CONTENTRATE="ContentsRate";


	/**
	 * Constructor takes and keeps a reference of the passed context in order to access to the application assets and resources.
	 * @param context
	 */
	public TariffDatabaseHandler(Context context) {

		super(context, DB_NAME, null, DATABASE_VERSION);
		this.myContext = context;
		// DB_PATH is static, so each new instance rewrites it for every instance; it is the parent
		// directory of the path where the platform keeps a database of this name, with a trailing
		// slash.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}	

	static public TariffDatabaseHandler getInstance(Context c)
	{
		// Builds a new helper on every call; nothing is cached, so each caller gets its own
		// connection state.
		TariffDatabaseHandler dbHelper=new TariffDatabaseHandler(c);
		return dbHelper;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own database.
	 * */
	public void createDataBase() throws IOException{

		// The result of the check does not change what follows: both branches open, close and
		// copy, so the asset is written over the file on every call.
		boolean dbExist = checkDataBase();

		if(dbExist){
			{
				// Opening through the helper makes the platform create the databases directory and
				// an empty file when they are absent, so the FileOutputStream in copyDataBase has
				// a directory to write into.
				SQLiteDatabase db_Read=this.getReadableDatabase();
				// Closed before the copy, so no open connection writes over the copied file.
				close();
				try {
					copyDataBase();					
				} catch (IOException e) {
					// A failed copy surfaces as java.lang.Error, which catch(Exception) blocks in
					// callers do not intercept.
					throw new Error("Error copying database");
				}
			}
		}else{
			//By calling this method and empty database will be created into the default system path
			//of your application so we are gonna be able to overwrite that database with our database.
			{
				SQLiteDatabase db_Read=this.getReadableDatabase();
				// Closed before the copy, so no open connection writes over the copied file.
				close();
				try {
					copyDataBase();					
				} catch (IOException e) {
					throw new Error("Error copying database");
				}
			}
		}

	}

	/**
	 * Checks whether the database file can be opened.
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase(){

		SQLiteDatabase checkDB = null;
		try{
			String myPath = DB_PATH + DB_NAME;
			// OPEN_READWRITE without a create flag throws SQLiteException when the file is absent
			// or cannot be opened, and the catch turns that into a false result.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		}catch(SQLiteException e){
			//database does't exist yet.
		}
		if(checkDB != null){
			// Closed at once, because the check only probes whether opening works.
			checkDB.close();
		}
		return checkDB != null ? true : false;	
	}
	
	private void copyDataBase() throws IOException{

		// The asset name is fixed, while the target path comes from DB_PATH and DB_NAME. Changing
		// DB_NAME renames only the copied file.
		InputStream myInput = myContext.getAssets().open("DataManagerNew");
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		// Copies in 1024-byte chunks, and read returns -1 at end of stream, which ends the loop.
		// For example, a 2500-byte asset is written as 1024, 1024 and 452 bytes.
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException{

		String myPath = DB_PATH + DB_NAME;
		// Needs DB_PATH from a constructor and a file already in place; the query methods below
		// use the helper's own connection instead of this one.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() { 

		// Releases the separate openDataBase connection before the helper's own; createDataBase
		// relies on this so that no connection stays on the file during the copy.
		if(myDataBase != null)
			myDataBase.close(); 
		super.close();

	}

	/**
	 * No tables are created here; every query relies on the tables already present in the file
	 * copied by createDataBase.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Adding new tariff
	public void addTariff(Tariff _tariff) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_ID, _tariff.get_id());
		values.put(KEY_TPRATE, _tariff.get_tprate());
		values.put(KEY_VEHICLETYPE, _tariff.get_vehicleType());
		values.put(KEY_CCTO, _tariff.get_ccto());
		values.put(KEY_CCFROM, _tariff.get_ccfrom());
		values.put(KEY_ZONE, _tariff.get_zone());
		values.put(KEY_YRTO, _tariff.get_yrto());
		values.put(KEY_YRFROM, _tariff.get_yrfrom());

		// Inserting Row
		db.insert(TARIFF_TABLE, null, values);
		// The row id, or -1 on failure, that insert returns is dropped here. Closing shuts the
		// helper's shared connection, so the next call reopens the file.
		db.close(); // Closing database connection
	}

	public void addDepriciation(ZeroDepriciation zd) {  
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();  
		// _planid carries the object's id, the same column that updateDepriciation matches on.
		values.put(KEY_PLANID, zd.get_id());
		values.put(KEY_COMPANYNAME, zd.getCompanyName());
		values.put(KEY_VEHICLETYPE, zd.getVehicleType());
		values.put(KEY_VEHICLEAGE, zd.getVehicleAge());
		values.put(KEY_PLANTYPE, zd.getPlanType());
		values.put(KEY_RATE, zd.getRate());

		// Inserting Row
		db.insert(DEPRICIATION_TABLE, null, values);
		db.close(); // Closing database connection
	}


	public void addFireTariff(Fire _tariffFire) {  
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();  
		values.put(KEY_FIREID, _tariffFire.get_id()); 
		values.put(KEY_CLASS, _tariffFire.getClassType()); 
		values.put(KEY_RATECODE, _tariffFire.getRateCode());
		values.put(KEY_RISKCODE,_tariffFire.getRiskCode());
		values.put(KEY_DESCRIPTION,_tariffFire.getDescription());
		values.put(KEY_RATEPERMILE,_tariffFire.getRatePerMile());
		values.put(KEY_STFI,_tariffFire.getStfi());
		values.put(KEY_RSMD,_tariffFire.getRsmd());
		values.put(KEY_GODOWNS,_tariffFire.getGoDowns());
		values.put(KEY_OPEN,_tariffFire.getOpen());
		values.put(KEY_BUILDING_RATE, _tariffFire.getBuildingRate());
		values.put(KEY_CONTENTRATE, _tariffFire.getContentRate());
		// Inserting Row
		db.insert(FIRE_TABLE, null, values);
		db.close(); // Closing database connection
	}

	// Queries a single tariff row; always returns null
	Tariff getTariff(int id) {
		// Binds the id as text through String.valueOf; the positioned row is never read into any
		// object.
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.query(TARIFF_TABLE, new String[] { KEY_ID, KEY_VEHICLETYPE,
				KEY_TPRATE, KEY_CCTO, KEY_CCFROM, KEY_ZONE, KEY_YRTO, KEY_YRFROM }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();
		return null;
	}

	// Getting all tariffs
	public List<Tariff> getAllTariffs() {
		List<Tariff> tariffList = new ArrayList<Tariff>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TARIFF_TABLE;

		// Uses the writable connection even though it only reads. getColumnIndex returns -1 for a
		// column the table lacks, which makes the get call that follows throw.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Tariff tariff = new Tariff();
				tariff.set_id(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				tariff.set_tprate(cursor.getString(cursor.getColumnIndex(KEY_TPRATE)));
				tariff.set_vehicleType(cursor.getString(cursor.getColumnIndex(KEY_VEHICLETYPE)));

				tariff.set_ccto(cursor.getInt(cursor.getColumnIndex(KEY_CCTO)));
				tariff.set_ccfrom(cursor.getInt(cursor.getColumnIndex(KEY_CCFROM)));
				tariff.set_zone(cursor.getString(cursor.getColumnIndex(KEY_ZONE)));
				tariff.set_yrto(cursor.getInt(cursor.getColumnIndex(KEY_YRTO)));
				tariff.set_yrfrom(cursor.getInt(cursor.getColumnIndex(KEY_YRFROM)));
				// Adding tariff to list
				tariffList.add(tariff);
			} while (cursor.moveToNext());
		}

		// return tariff list
		return tariffList;
	}

	public List<ZeroDepriciation> getAllDep() {
		List<ZeroDepriciation> rateList = new ArrayList<ZeroDepriciation>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + DEPRICIATION_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				ZeroDepriciation zeroDep = new ZeroDepriciation();
				zeroDep.set_id(cursor.getInt(cursor.getColumnIndex(KEY_PLANID)));
				// Only id, rate and vehicle type are filled; the other fields keep their defaults.
				zeroDep.setRate(cursor.getDouble(cursor.getColumnIndex(KEY_RATE)));
				zeroDep.setVehicleType(cursor.getString(cursor.getColumnIndex(KEY_VEHICLETYPE)));
				rateList.add(zeroDep);
			} while (cursor.moveToNext());
		}

		// return tariff list
		return rateList;
	}

	//Get the value of TP Rate
	public ArrayList<String> getTPRate() {
		ArrayList<String> rateList = new ArrayList<String>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TARIFF_TABLE;
		// Reads columns by position from SELECT *, so the table's column order decides what each
		// index yields. Columns 1 and 4 are matched as text, 2, 3, 5 and 6 are parsed as integers,
		// and 7 is returned.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);		
		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				// parseInt throws NumberFormatException on a null or non-numeric cell, and nothing
				// in this method catches it.
				Integer ccTo=Integer.parseInt(cursor.getString(2));
				Integer ccFrom=Integer.parseInt(cursor.getString(3));

				Integer yearTo=Integer.parseInt(cursor.getString(5));
				Integer yearFrom=Integer.parseInt(cursor.getString(6));

				// Uses non-short-circuit &, so every comparison is evaluated; the contains calls
				// in the inner test are reached only after these null checks pass.
				if (vehicleType!=null&zone!=null&ccValue!=0 &yearValue!=0) {
					// Accepts a row when column 1 contains the type, column 4 contains the zone,
					// ccValue lies between columns 2 and 3, and yearValue lies between columns 5
					// and 6, all inclusive. For example, ccValue 1200 with 1000 and 1500 passes,
					// as does yearValue 3 with 0 and 5.
					if(cursor.getString(1).contains(vehicleType) & cursor.getString(4).contains(zone)
							&ccTo<=ccValue & ccFrom>=ccValue &yearTo<=yearValue & yearFrom>=yearValue) {
						rateList.add(cursor.getString(7));
					}
				}else {

					// Adds rows only when yearValue is 0; the year test then becomes column 5 <= 0
					// <= column 6, so 0 and 5 pass but 1 and 5 do not.
					if (vehicleType!=null&zone!=null&ccValue!=0 &yearValue==0) {
						if(cursor.getString(1).contains(vehicleType) & cursor.getString(4).contains(zone)
								&ccTo<=ccValue & ccFrom>=ccValue &yearTo<=yearValue & yearFrom>=yearValue) {
							rateList.add(cursor.getString(7));
						}
					}
				}

			} while (cursor.moveToNext());
		}		
		// return tariff list
		return rateList;
	}

	// Updating single tariff
	public int updateTariff(Tariff tariff) {
		// Rewrites every column except autoid on the row whose autoid equals the tariff's id. It
		// returns the number of rows changed, 0 when no row has that id, and leaves the connection
		// open, unlike the add and delete methods.
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_VEHICLETYPE, tariff.get_vehicleType());
		values.put(KEY_TPRATE, tariff.get_tprate());
		values.put(KEY_CCTO, tariff.get_ccto());

		values.put(KEY_CCFROM, tariff.get_ccfrom());
		values.put(KEY_ZONE, tariff.get_zone());
		values.put(KEY_YRTO, tariff.get_yrto());
		values.put(KEY_YRFROM, tariff.get_yrfrom());

		// updating row
		return db.update(TARIFF_TABLE, values, KEY_ID + " = ?",
				new String[] { String.valueOf(tariff.get_id()) });
	}
	//Depriciation 
	public int updateDepriciation(ZeroDepriciation zd) {
		// The plan id is also put into the values, so the matched row keeps its _planid; returns
		// the rows changed, 0 when none match.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();    

		values.put(KEY_PLANID, zd.get_id()); 
		values.put(KEY_COMPANYNAME, zd.getCompanyName());
		values.put(KEY_VEHICLETYPE, zd.getVehicleType());
		values.put(KEY_VEHICLEAGE, zd.getVehicleAge());

		values.put(KEY_PLANTYPE, zd.getPlanType());
		values.put(KEY_RATE, zd.getRate());
		// updating row
		return db.update(DEPRICIATION_TABLE, values, KEY_PLANID + " = ?",
				new String[] { String.valueOf(zd.get_id()) });
	}
	
	public int updateFire(Fire fire) {
		// Matches on _id and rewrites all twelve columns, the id with its own value; returns the
		// rows changed, 0 when none match.
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();    

		values.put(KEY_FIREID, fire.get_id());
		values.put(KEY_CLASS, fire.getClassType());
		values.put(KEY_RATECODE, fire.getRateCode());
		values.put(KEY_RISKCODE, fire.getRiskCode());
		values.put(KEY_DESCRIPTION, fire.getDescription());
		values.put(KEY_RATEPERMILE, fire.getRatePerMile());
		values.put(KEY_STFI, fire.getStfi());
		values.put(KEY_RSMD, fire.getRsmd());
		values.put(KEY_GODOWNS, fire.getGoDowns());
		values.put(KEY_OPEN, fire.getOpen());
		values.put(KEY_BUILDING_RATE, fire.getBuildingRate());
		values.put(KEY_CONTENTRATE, fire.getContentRate());
		// updating row
		return db.update(FIRE_TABLE, values, KEY_FIREID + " = ?",
				new String[] { String.valueOf(fire.get_id()) });
	}

	// Deleting single tariff
	public void deleteTariff(Tariff tariff) {
		// Removes every row whose autoid equals the id; nothing happens when none match.
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TARIFF_TABLE, KEY_ID + " = ?",
				new String[] { String.valueOf(tariff.get_id()) });
		db.close();
	}

	// Getting tariffs count
	public int getTariffsCount() {
		// Counts by loading all rows and reading the cursor size, so an empty table gives 0.
		String countQuery = "SELECT  * FROM " + TARIFF_TABLE;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		// return count
		return count;
	}


	//Get a TP value
	public String getTPvalue(String _ccto,String _ccFrom,String _yearTo,String _yearFrom,String _vehicleType,String _vehicleZone) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Stays null when nothing matches or the query fails; with several matches the loop
		// overwrites it, so the last row returned wins.
		String tpRate_ = null;    
		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_TPRATE};
			// All six criteria must match exactly, and the arguments are bound to the ?
			// placeholders rather than spliced into the SQL text.
			String whereClause = KEY_CCTO +"=? AND "+KEY_CCFROM+"=? AND "+KEY_YRTO+"=? AND "+KEY_YRFROM+"=? AND "+KEY_VEHICLETYPE+"=? AND "+KEY_ZONE+"= ?";
			String[] whereArgs = new String[] {_ccto,_ccFrom,_yearTo,_yearFrom,_vehicleType,_vehicleZone};
			cursor = db.query(TARIFF_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			// The Tariff object only receives the rate and is then discarded; the return value
			// comes from tpRate_.
			Tariff tariff = new Tariff();
			if (cursor.moveToFirst()) {
				do {     
					tariff.set_tprate(cursor.getString(cursor.getColumnIndex(KEY_TPRATE)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_TPRATE)));
					tpRate_=cursor.getString(cursor.getColumnIndex(KEY_TPRATE));
				} while (cursor.moveToNext());
			}
		} catch(Exception e){
			// Errors are printed and swallowed, so the caller sees only the value gathered before
			// the failure, or null.
			e.printStackTrace();
		} finally {
			cursor.close();
			// Closing shuts the helper's shared connection; the next call reopens it.
			db.close();
		}
		return tpRate_;
	}

	//Get Zero Depriciation
	public String getZdvalue(String _companyName,String _planName,String _year,String _vehicleType) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Matches company, plan type, vehicle age and vehicle type exactly; the last matching rate
		// wins, and null means no match.
		String tpRate_ = null;    
		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_RATE};
			String whereClause = KEY_COMPANYNAME +"=? AND "+KEY_PLANTYPE+"=? AND "+KEY_VEHICLEAGE+"=? AND "+KEY_VEHICLETYPE+"=?";
			String[] whereArgs = new String[] {_companyName,_planName,_year,_vehicleType};
			cursor = db.query(DEPRICIATION_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			ZeroDepriciation zeroDep = new ZeroDepriciation();
			if (cursor.moveToFirst()) {
				do {     
					// The rate is parsed before it is stored, so a null or non-numeric cell
					// throws, and the method returns the previous row's rate, or null on the first
					// row.
					zeroDep.setRate(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_RATE))));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_RATE)));
					tpRate_=cursor.getString(cursor.getColumnIndex(KEY_RATE));
					
				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return tpRate_;
	}
	/**
	 * Looks up BRatePerMile by class, risk code and rate code; the two-argument overload matches
	 * on class and description instead.
	 */
	public String getFireBasicRate(String _class,String _riskCode,String _ratecode) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String basicRate = null;   


		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_RATEPERMILE};
			String whereClause = KEY_CLASS +"=? AND "+KEY_RISKCODE+"=? AND "+KEY_RATECODE+"=?";
			String[] whereArgs = new String[] {_class,_riskCode,_ratecode};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			ZeroDepriciation zeroDep = new ZeroDepriciation();
			if (cursor.moveToFirst()) {
				do {     
					// Same parse-before-assign order as getZdvalue, so an unparsable rate ends the
					// loop and the earlier value is kept.
					zeroDep.setRate(Double.parseDouble(cursor.getString(cursor.getColumnIndex(KEY_RATEPERMILE))));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_RATEPERMILE)));
					basicRate=cursor.getString(cursor.getColumnIndex(KEY_RATEPERMILE));

				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return basicRate;
	}

	/**
	 * Collects the description of every fire row in the class, in cursor order and with duplicates
	 * kept. No match gives an empty list, and a failure part-way returns the rows read so far.
	 */
	public ArrayList<String> getAllDescription(String _class){
		ArrayList<String> descriptionList = new ArrayList<String>();
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_DESCRIPTION};
			String whereClause = KEY_CLASS +"=?";
			String[] whereArgs = new String[] {_class};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			if (cursor.moveToFirst()) {
				do{
					descriptionList.add(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION)));
				}while(cursor.moveToNext());
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			cursor.close();
			db.close();
		}		
		return descriptionList;

	}
	/**
	 * Unlike the three-argument overload, this one stores the rate string without parsing it, so
	 * any cell value, null included, is returned as read.
	 */
	public String getFireBasicRate(String _class,String _description) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String basicRate = null;   
		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_RATEPERMILE};
			String whereClause = KEY_CLASS +"=? AND "+KEY_DESCRIPTION+"=?";
			String[] whereArgs = new String[] {_class,_description};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			Fire fire = new Fire();
			if (cursor.moveToFirst()) {
				do {     
					fire.setRatePerMile(cursor.getString(cursor.getColumnIndex(KEY_RATEPERMILE)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_RATEPERMILE)));
					basicRate=cursor.getString(cursor.getColumnIndex(KEY_RATEPERMILE));
				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return basicRate;
	}

	/**
	 * Reads ContentsRate for a class and description pair; the last match wins, and null is
	 * returned when there is none.
	 */
	public String getFireContentRate(String _class,String _description) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String contentRate= null;   


		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_CONTENTRATE};
			String whereClause = KEY_CLASS +"=? AND "+KEY_DESCRIPTION+"=?";
			String[] whereArgs = new String[] {_class,_description};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			Fire fire = new Fire();
			if (cursor.moveToFirst()) {
				do {     
					fire.setContentRate(cursor.getString(cursor.getColumnIndex(KEY_CONTENTRATE)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_CONTENTRATE)));
					contentRate=cursor.getString(cursor.getColumnIndex(KEY_CONTENTRATE));

				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return contentRate;
	}
	/**
	 * Same lookup as getFireContentRate by class and description, but it reads BuildingRate.
	 */
	public String getFireBuildingRate(String _class,String _description) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String buildingRate= null;   


		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_BUILDING_RATE};
			String whereClause = KEY_CLASS +"=? AND "+KEY_DESCRIPTION+"=?";
			String[] whereArgs = new String[] {_class,_description};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			Fire fire = new Fire();
			if (cursor.moveToFirst()) {
				do {     
					fire.setBuildingRate(cursor.getString(cursor.getColumnIndex(KEY_BUILDING_RATE)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_BUILDING_RATE)));
					buildingRate=cursor.getString(cursor.getColumnIndex(KEY_BUILDING_RATE));

				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return buildingRate;
	}

	/**
	 * Building rate keyed by class, risk code and rate code instead of by description.
	 */
	public String getFireBuildingRate(String _class,String _riskCode,String _rateCode) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String buildingRate= null;   


		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_BUILDING_RATE};
			String whereClause = KEY_CLASS +"=? AND "+KEY_RISKCODE+"=? AND "+KEY_RATECODE+"=?";
			String[] whereArgs = new String[] {_class,_riskCode,_rateCode};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			Fire fire = new Fire();
			if (cursor.moveToFirst()) {
				do {     
					fire.setBuildingRate(cursor.getString(cursor.getColumnIndex(KEY_BUILDING_RATE)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_BUILDING_RATE)));
					buildingRate=cursor.getString(cursor.getColumnIndex(KEY_BUILDING_RATE));

				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return buildingRate;
	}

	/**
	 * Content rate keyed by class, risk code and rate code; the last match wins, and null is
	 * returned when there is none.
	 */
	public String getFireContentRate(String _class,String _riskCode,String _rateCode) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String contentRate= null;   


		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_CONTENTRATE};
			String whereClause = KEY_CLASS +"=? AND "+KEY_RISKCODE+"=? AND "+KEY_RATECODE+"=?";
			String[] whereArgs = new String[] {_class,_riskCode,_rateCode};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			Fire fire = new Fire();
			if (cursor.moveToFirst()) {
				do {     
					fire.setContentRate(cursor.getString(cursor.getColumnIndex(KEY_CONTENTRATE)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_CONTENTRATE)));
					contentRate=cursor.getString(cursor.getColumnIndex(KEY_CONTENTRATE));

				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return contentRate;
	}

	/**
	 * Matches on description alone, across all classes; when a description appears in several
	 * rows, the risk code of the last row returned is used.
	 */
	public String getFireRiskCode(String _desc) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String riskCode= null;   
		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_RISKCODE};
			String whereClause = KEY_DESCRIPTION +"=?";
			String[] whereArgs = new String[] {_desc};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			Fire fire = new Fire();
			if (cursor.moveToFirst()) {
				do {     
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_RISKCODE)));
					riskCode=cursor.getString(cursor.getColumnIndex(KEY_RISKCODE));

				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return riskCode;
	}

	/**
	 * Returns the RateCode column for a description, with the same last-match and null rules as
	 * getFireRiskCode.
	 */
	public String getFireRateCode(String _desc) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String riskCode= null;   
		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_RATECODE};
			String whereClause = KEY_DESCRIPTION +"=?";
			String[] whereArgs = new String[] {_desc};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			if (cursor.moveToFirst()) {
				do {     
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_RATECODE)));
					riskCode=cursor.getString(cursor.getColumnIndex(KEY_RATECODE));

				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return riskCode;
	}

	/**
	 * Both getSectionCode overloads read the SectionGodwn column; SectionOpen is written by the
	 * add and update methods but read by no lookup here.
	 */
	public String getSectionCode(String desc) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String section= null;   
		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_GODOWNS};
			String whereClause = KEY_DESCRIPTION +"=?";
			String[] whereArgs = new String[] {desc};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			if (cursor.moveToFirst()) {
				do {     
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_GODOWNS)));
					section=cursor.getString(cursor.getColumnIndex(KEY_GODOWNS));

				} while (cursor.moveToNext());
			}

		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return section;
	}
	/**
	 * Reads the same column as the one-argument overload, but matches on class, risk code and rate
	 * code.
	 */
	public String getSectionCode(String _class,String _riskCode,String _rateCode) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		String section= null;   
		try{
			db = this.getReadableDatabase(); 
			String[] tableColumns = new String[] {KEY_GODOWNS};
			String whereClause = KEY_CLASS +"=? AND "+KEY_RISKCODE+"=? AND "+KEY_RATECODE+"=?";
			String[] whereArgs = new String[] {_class,_riskCode,_rateCode};
			cursor = db.query(FIRE_TABLE, tableColumns,whereClause,whereArgs,null,null,null,null);
			Fire fire = new Fire();
			if (cursor.moveToFirst()) {
				do {     
					fire.setGoDowns(cursor.getString(cursor.getColumnIndex(KEY_GODOWNS)));
					System.out.println(cursor.getString(cursor.getColumnIndex(KEY_GODOWNS)));
					section=cursor.getString(cursor.getColumnIndex(KEY_GODOWNS));

				} while (cursor.moveToNext());
			}
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return section;
	}
}
