/*
 * Shows the text of the raw contact_us resource in a TextView, reading it line by line into one
 * string.
 */
package com.mellebex.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.mellebex.motorpremiumcalculator.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Help extends Activity {
	private TextView tv_help_us;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);

		tv_help_us = (TextView) findViewById(R.id.tv_help);
		tv_help_us.setText(readtext());
	}

	private CharSequence readtext() {
		InputStream inputStream = getResources().openRawResource(
				R.raw.contact_us);
		InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
		BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
		StringBuilder text = new StringBuilder();
		String s = null;

		try {
			String line;
			// readLine strips line terminators, so each line gets a single "\n" back. The result
			// always ends with a newline, and "\r\n" endings become "\n".
			while ((line = bufferedReader.readLine()) != null) {
				text.append(line);
				text.append("\n");
			}
		} catch (Exception e) {
			// On a read error no text is shown
			return s;
		} finally {
			try {
				bufferedReader.close();
			} catch (Exception e) {
			}
		}

		s = text.toString();

		return s;
	}

}
