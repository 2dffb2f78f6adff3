/*
 * Shows terms-and-conditions text read from a raw resource and lets the user accept or decline.
 * Accepting stores false under "first" in the "firstTime" preferences, opens Registration_Activity
 * and closes this screen; declining only closes it.
 */
package com.mellebex.motorpremiumcalculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TermsAndConditions extends SherlockActivity {

	TextView tv_termsandcon;
	Button accept, decline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.termsandconditions);

		tv_termsandcon = (TextView) findViewById(R.id.tv_terms_conditions);
		// readtext returns null if reading the resource fails, so the TextView is then given null.
		tv_termsandcon.setText(readtext());

		accept = (Button) findViewById(R.id.tncaccept_btn);
		decline = (Button) findViewById(R.id.tncdecline_btn);
		accept.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// remember that the terms have been accepted
				SharedPreferences sharedPref = getApplication()
						.getSharedPreferences("firstTime", MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putBoolean("first", false);
				// commit writes the preference synchronously, so it is saved before the next
				// activity starts.
				editor.commit();

				Intent mainIntent = new Intent(TermsAndConditions.this,
						Registration_Activity.class);
				TermsAndConditions.this.startActivity(mainIntent);
				// Finishing removes this screen from the back stack, so Back from registration
				// does not return here.
				TermsAndConditions.this.finish();

			}
		});

		decline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Declining writes nothing, so the "first" preference keeps its earlier value.
				finish();
			}

		});

	}

	/**
	 * Reads the text line by line and appends '\n' after each line, so any line endings become
	 * '\n' and non-empty text always ends with one. On an IOException it returns null instead of
	 * partial text, and the finally block still closes the reader, ignoring close errors.
	 */
	private String readtext() {

		InputStream inputStream = getResources().openRawResource(
				R.raw.termsandconditions);

		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		StringBuilder text = new StringBuilder();

		try {
			while ((line = buffreader.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
		} catch (IOException e) {
			return null;
		} finally {
			try {
				buffreader.close();
			} catch (IOException e) {
			}
		}
		return text.toString();
	}
}
