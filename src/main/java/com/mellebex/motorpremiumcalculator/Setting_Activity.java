/*
 * Builds the settings screen and wires one action to each row. onCreate shows the app version and
 * reads the profile strings once from the "userDetail" preferences that ProfileMain writes. The
 * registration dialog uses these stored copies, so profile changes appear only in a newly created
 * instance. Three rows show raw text resources through readtext. Other rows open the profile or
 * product screens, compose a feedback email, or share a recommendation as plain text.
 */
package com.mellebex.motorpremiumcalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Setting_Activity extends SherlockActivity {
	LinearLayout terms_conditions;
	LinearLayout privacy_policy;
	LinearLayout contact_us;
	LinearLayout registrationDetails;
	LinearLayout profile;
	/**
	 * onCreate replaces each null with the stored string or "", so the registration dialog never
	 * prints "null".
	 */
	String userName=null;
	String mail=null;
	String phone=null;
	String userHome=null;
	String userCity=null;
	String userCountry=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		terms_conditions=(LinearLayout)findViewById(R.id.ll_setting_terms);
		privacy_policy=(LinearLayout)findViewById(R.id.ll_setting_privacy_policy);
		contact_us=(LinearLayout)findViewById(R.id.ll_setting_contact_us);
		profile=(LinearLayout)findViewById(R.id.ll_setting_profile);
		registrationDetails=(LinearLayout)findViewById(R.id.ll_registration_details);
		LinearLayout otherpro=(LinearLayout)findViewById(R.id.ll_setting_ourotherproduct);
		
		LinearLayout feedback=(LinearLayout)findViewById(R.id.ll_feedback);
		LinearLayout tellfriend=(LinearLayout)findViewById(R.id.ll_setting_tellfriend);
		TextView tv_appVer=(TextView)findViewById(R.id.tv_appVer);
		
		String versionName = null;
        try {
            // The version is looked up for this app's own package. If the lookup fails, the
            // exception is only logged and the label keeps its layout text.
            versionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            tv_appVer.setText("v"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
		
		SharedPreferences s;
		s=getApplication().getSharedPreferences("userDetail",Context.MODE_PRIVATE);
		userName=s.getString("userName", "");
		mail=s.getString("userEmail", "");
		phone=s.getString("phone", "");
		userHome=s.getString("userAdd", "");
		userCity=s.getString("userCity", "");
		userCountry=s.getString("userCountry", "");
		
		
		// The message joins the address parts with commas even when some are empty. For example,
		// home "", city "Pune" and country "" give "Address:,Pune,".
		registrationDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(Setting_Activity.this)
				.setTitle("Registeration Detail")
				.setMessage(""+"Name: "+userName+"\n"
								+"Email :"+mail+"\n"
								+"Phone :"+phone+"\n"
								+"Address:"+userHome+","+userCity+","+userCountry)
				.setPositiveButton("OK", null).create().show();
			}
		});
		terms_conditions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(Setting_Activity.this)
				.setTitle(R.string.terms_conditions)
				.setMessage(readtext(1))
				.setPositiveButton("OK", null).create().show();
				
			}
		});
		privacy_policy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(Setting_Activity.this)
				.setTitle(R.string.terms_conditions)
				.setMessage(readtext(2))
				.setPositiveButton("OK", null).create().show();
			}
		});
		contact_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(Setting_Activity.this)
				.setTitle(R.string.terms_conditions)
				.setMessage(readtext(3))
				.setPositiveButton("OK", null).create().show();
			}
		});
		profile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in=new Intent(Setting_Activity.this,ProfileMain.class);
				startActivity(in);
			}
		});
		otherpro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in=new Intent(Setting_Activity.this,OtherProducts.class);
				startActivity(in);
			}
		});
	
		feedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on every tap. Its views come from the feedback layout, so
				// they are looked up through dialog.findViewById rather than the activity.
				final Dialog dialog = new Dialog(Setting_Activity.this);
				dialog.setContentView(R.layout.feedback);
				dialog.setTitle("Feedback");
				final EditText et_feedback=(EditText)dialog.findViewById(R.id.et_feedback);
				Button btn_send=(Button)dialog.findViewById(R.id.btn_feedback_send);
				Button btn_cancel=(Button)dialog.findViewById(R.id.btn_feedback_cancel);
				btn_send.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String tempFeedBack=et_feedback.getText().toString();
						// Empty feedback does nothing. Sending does not dismiss the dialog; only
						// Cancel does.
						if (!tempFeedBack.equals("") && !tempFeedBack.equals(null)){
							// A mailto URI with ACTION_SENDTO limits the chooser to email apps.
							// The subject and body travel as extras.
							Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","support@insurance-apps.example", null));

							emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback SAIBAcal");
							emailIntent.putExtra(Intent.EXTRA_TEXT, tempFeedBack);
							startActivity(Intent.createChooser(emailIntent, "Send email..."));
						}
					}
				});
				btn_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
		tellfriend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SEND with the text/plain type lets any app that accepts shared text
				// receive the message. It is started directly, without a chooser.
				Intent sendIntent = new Intent();
		         sendIntent.setAction(Intent.ACTION_SEND);
		         sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi,i have come across a new amazing product 'SAIBA-CAL Insurance Premium Calculator' for insurance agents .\nDownload it from \nhttp://insurance-apps.example/ .");
		         sendIntent.setType("text/plain");
		         startActivity(sendIntent);
			}
		});
	}
	/**
	 * Reads one of three raw text resources into a String and returns null on a read error. id
	 * must be 1, 2 or 3, because any other value leaves inputStream null before it is wrapped.
	 */
	private String readtext(int id)
	{
		InputStream inputStream = null;
		switch (id) {
		case 1:
			 inputStream = getResources().openRawResource(R.raw.termsandconditions);
			break;
		case 2:
			 inputStream = getResources().openRawResource(R.raw.privacypolicy);
			break;
		case 3:
			 inputStream = getResources().openRawResource(R.raw.contact_us);
			break;
		
		default:
			break;
		}
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		StringBuilder text = new StringBuilder();
		try 
		{
				// readLine strips line endings, so each line gets '\n' appended. A file holding
				// "a\r\nb" becomes "a\nb\n", with a trailing newline even after the last line.
				while (( line = buffreader.readLine()) != null)
				{
				text.append(line);
				text.append('\n');
				}
		}
		catch (IOException e) 
		{
		// The finally block still runs after this return, so the reader is closed on the error
		// path too.
		return null;
		}
		finally
		{
			// A failure while closing is ignored because the text has already been read or
			// abandoned.
			try { buffreader.close(); } catch (IOException e) { }
		}
		return text.toString();
	}
    
    /**
     * The annotation silences lint's warning about building a SimpleDateFormat without an explicit
     * Locale. The date is formatted as day.month.year in the device's default time zone.
     */
    @SuppressLint("SimpleDateFormat")
	public String convertTime(long time){
	    Date date = new Date(time);
	    Format format = new SimpleDateFormat("dd.MM.yyyy");
	    return format.format(date);
	}

}
