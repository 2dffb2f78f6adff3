/*
 * Lets the user view and edit a profile stored in the "userDetail" preferences. onCreate loads six
 * strings into the fields. Save locks the fields, writes the values back under the same keys,
 * opens Setting_Activity and closes this screen. Edit makes the fields editable again.
 * Setting_Activity reads the same file and keys, so the two classes must stay in step.
 */
package com.mellebex.motorpremiumcalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;

public class ProfileMain extends SherlockActivity {
	EditText registrationDate;
	EditText expiryDate;
	EditText userName;
	EditText userPhone;
	EditText userEmail;
	EditText userAddress;
	EditText userCity;
	EditText userCountry;
	Button save;
	Button edit;
	String _userName;
	String _userEmail;
	String _userPhone;
	String _userAddress;
	String _userCity;
	String _userCountry;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
		
		userName=(EditText)findViewById(R.id.et_profile_username);
		userPhone=(EditText)findViewById(R.id.et_profile_mobile);
		userEmail=(EditText)findViewById(R.id.et_profile_email);
		userAddress=(EditText)findViewById(R.id.et_profile_address);
		userCity=(EditText)findViewById(R.id.et_profile_address_city);
		userCountry=(EditText)findViewById(R.id.et_profile_address_country);
		SharedPreferences s;
		// The keys do not always match the field names: the phone is stored as "phone" and the
		// address as "userAdd". Any rename here must also be made in Setting_Activity.
		s=getApplication().getSharedPreferences("userDetail",Context.MODE_PRIVATE);
		// A key that has never been saved returns the "" default, so on first use every field is
		// empty.
		_userName=s.getString("userName", "");
		_userEmail=s.getString("userEmail", "");
		_userPhone=s.getString("phone", "");
		_userAddress=s.getString("userAdd", "");
		_userCity=s.getString("userCity", "");
		_userCountry=s.getString("userCountry", "");
		
		userEmail.setText(_userEmail);
		userCountry.setText(_userCountry);
		userPhone.setText(_userPhone);
		userCity.setText(_userCity);
		userName.setText(_userName);
		userAddress.setText(_userAddress);
		
		save=(Button)findViewById(R.id.btn_profile_save);
		edit=(Button)findViewById(R.id.btn_profile_edit);
		
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				// Clearing both focus flags on every field stops further typing until Edit is
				// pressed.
				userName.setFocusableInTouchMode(false);
				userName.setFocusable(false);
				userAddress.setFocusableInTouchMode(false);
				userAddress.setFocusable(false);
				userCity.setFocusableInTouchMode(false);
				userCity.setFocusable(false);
				userCountry.setFocusableInTouchMode(false);
				userCountry.setFocusable(false);
				userEmail.setFocusableInTouchMode(false);
				userEmail.setFocusable(false);
				userPhone.setFocusableInTouchMode(false);
				userPhone.setFocusable(false);
				
				SharedPreferences s;
				s=getApplication().getSharedPreferences("userDetail",Context.MODE_PRIVATE);
				Editor e = s.edit();
				e.putString("userName", userName.getText().toString());
				e.putString("phone",userPhone.getText().toString());
				e.putString("userEmail",userEmail.getText().toString());
				e.putString("userAdd",userAddress.getText().toString());
				e.putString("userCity",userCity.getText().toString());
				e.putString("userCountry",userCountry.getText().toString());
				// commit writes synchronously before the next activity starts, so the
				// Setting_Activity opened below reads the new values in its onCreate.
				e.commit();

				// Setting_Activity reads the profile only in onCreate. A fresh instance is started
				// and this screen finished so that the updated details are shown.
				Intent in=new Intent(ProfileMain.this,Setting_Activity.class);
				startActivity(in);
				finish();
			
			}
		});
		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// On Android, setting focusable in touch mode to true also makes the view
				// focusable, so this one call undoes both calls made in Save.
				userName.setFocusableInTouchMode(true);
				userAddress.setFocusableInTouchMode(true);
				userCity.setFocusableInTouchMode(true);
				userCountry.setFocusableInTouchMode(true);
				userEmail.setFocusableInTouchMode(true);
				userPhone.setFocusableInTouchMode(true);
				
			}
		});
	}
}
