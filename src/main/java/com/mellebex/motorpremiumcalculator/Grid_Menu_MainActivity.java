/*
 * Home screen. On creation it asks TariffDatabaseHandler to create its database, reads a trial
 * flag from the "firstTime" preferences, and shows a grid of three tiles: Motor, Fire and
 * Saiba-CRM. Tapping a tile opens the activity for that position. The activate button opens
 * Registration_Activity, buy-now shows a dialog, and the settings menu item opens
 * Setting_Activity. Pressing back asks for confirmation before the process ends.
 */
package com.mellebex.motorpremiumcalculator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.mellebex.database.TariffDatabaseHandler;
import com.mellebex.fire.FireMain_Activity;
import com.mellebex.saiba_carm.Saiba_main;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class Grid_Menu_MainActivity extends SherlockActivity {

	GridView gridView;
	ArrayList<Item> gridArray = new ArrayList<Item>();
	LinearLayout ll_activate;
	Button activation, buy_now;
	GridAdaptor customGridAdapter;
	TextView sarb, bimapro, saiba,sata;
	/**
	 * This is true when the "trail" preference is true or missing, and it decides whether the
	 * activation bar is shown.
	 */
	boolean isTrailVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// orientation fixed to portrait
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.grid_menu_activity);

		// Runs before the grid is built. An IOException from database creation is only printed, so
		// the screen still loads.
		insertDataIntoDatabase();

		SharedPreferences firstTime = getApplication()
		  .getSharedPreferences("firstTime", Context.MODE_WORLD_READABLE);

		// The default is true, so with no stored flag the app is treated as a trial.
		isTrailVersion = firstTime.getBoolean("trail", true);

		Bitmap motorIcon = BitmapFactory.decodeResource(this.getResources(),

		R.drawable.ic_emblem_work);
		Bitmap fireIcon = BitmapFactory.decodeResource(this.getResources(),
		  R.drawable.ic_fire);
		Bitmap saibacarm = BitmapFactory.decodeResource(this.getResources(),
		  R.drawable.sarb_logo);

		// The order here matters: the click handler maps positions 0, 1 and 2 to the Motor, Fire
		// and Saiba-CRM screens, so any reordering must also be made there.
		gridArray.add(new Item(motorIcon, "Motor"));
		gridArray.add(new Item(fireIcon, "Fire"));
		gridArray.add(new Item(saibacarm, "Saiba-CRM"));

		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setDrawSelectorOnTop(true);
		customGridAdapter = new GridAdaptor(this, R.layout.row_grid, gridArray);
		gridView.setAdapter(customGridAdapter);

		ll_activate = (LinearLayout) findViewById(R.id.ll_trail_activation);
		buy_now = (Button) findViewById(R.id.btn_newreg_trail_buynow);
		activation = (Button) findViewById(R.id.btn_newreg_trail_activate);
		activation.setText("Activate Now");

		activation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The Bundle passes "activation" set to true to Registration_Activity.
				Intent in = new Intent(Grid_Menu_MainActivity.this,
				  Registration_Activity.class);
				Bundle bun = new Bundle();
				bun.putBoolean("activation", true);
				in.putExtras(bun);
				startActivity(in);

			}
		});

		buy_now.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, and only its OK button is wired, to dismiss
				// it.
				final Dialog dialog = new Dialog(Grid_Menu_MainActivity.this);
				dialog.setContentView(R.layout.buynowdialog);
				dialog.setTitle("SAIBA-CAL");

				Button dialogButton = (Button) dialog
				  .findViewById(R.id.btn_buynow_ok);
				// if button is clicked, close the custom dialog
				dialogButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();

			}
		});
		// In trial mode the activation bar is visible. Otherwise it is set to GONE, so it takes no
		// layout space.
		if (isTrailVersion) {
			ll_activate.setVisibility(View.VISIBLE);

		} else {
			if (ll_activate.getVisibility() == View.VISIBLE)
				ll_activate.setVisibility(View.GONE);

		}

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
			  long id) {
				Intent in = null;

				// pos is the index of the tapped tile in gridArray: 0 is Motor, 1 is Fire and 2 is
				// Saiba-CRM. Any other index shows a "Coming soon" alert.
				switch (pos) {

				case 0:
					in = new Intent(Grid_Menu_MainActivity.this,
					  ResponsiveUIActivity.class);
					break;
				case 1:
					in = new Intent(Grid_Menu_MainActivity.this,
					  FireMain_Activity.class);
					break;
				case 2:
					in = new Intent(Grid_Menu_MainActivity.this,
					  Saiba_main.class);
					break;

				default:
					new AlertDialog.Builder(Grid_Menu_MainActivity.this)
					  .setTitle("Not Available").setMessage("Coming soon!!")
					  .setPositiveButton("OK", null).create().show();
					break;
				}

				// Any exception thrown while starting the activity is printed, and the home screen
				// stays open.
				try {
					startActivity(in);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	// Back button exit alert message
	@Override
	public void onBackPressed() {

		// setCancelable(false) means the back key cannot close the dialog. Ok ends the whole
		// process through System.exit(1), and Cancel only closes the dialog.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("Warning!");

		// set dialog message
		alertDialogBuilder
		  .setMessage("Do you want to Exit?")
		  .setCancelable(false)
		  .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int id) {
				  // if this button is clicked, exit the application
				  System.exit(1);
			  }
		  })
		  .setNegativeButton("Cancel",
		    new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int id) {
				    // if this button is clicked, just close
				    // the dialog box and do nothing
				    dialog.cancel();
			    }
		    });

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show alert
		alertDialog.show();

	}

	/**
	 * Asks the handler singleton to create the database, printing any IOException. It then builds
	 * a separate handler instance and closes it straight away.
	 */
	public void insertDataIntoDatabase() {
		try {
			TariffDatabaseHandler.getInstance(this).createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		TariffDatabaseHandler db = new TariffDatabaseHandler(this);
		db.close();
	}

	/**
	 * Returns false while the current epoch-millisecond time lies between the stored registration
	 * and expiry times, both ends included, and true otherwise.
	 */
	public boolean timeCheck() {
		boolean status;
		SharedPreferences sharedPref = getApplication().getSharedPreferences(
		  "firstTime", Context.MODE_PRIVATE);
		long expiry = sharedPref.getLong("expiry", 0);

		long reg = sharedPref.getLong("registration", 0);

		System.out.println("Expiry date:-" + expiry);

		Calendar c = Calendar.getInstance();
		long currentD = c.getTimeInMillis();
		System.out.println("Current date" + currentD);

		// Example: with reg 1000, expiry 5000 and now 3000, the result is false. If nothing is
		// stored, both values default to 0, so any current time is past expiry and the result is
		// true.
		if (currentD >= reg && currentD <= expiry) {
			status = false;
		} else {
			status = true;
		}
		return status;
	}

	// *************Option menu******************** //
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.setting, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		switch (item.getItemId()) {

		// Opens Setting_Activity. The method still goes on to return the superclass result.
		case R.id.action_setting:
			Intent in = new Intent(this,Setting_Activity.class);
				startActivity(in);
			break;

		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}
}
