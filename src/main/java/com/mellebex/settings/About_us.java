/*
 * Shows the text of a raw resource in a single TextView, read line by line when the screen is
 * created.
 */
package com.mellebex.settings;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.mellebex.motorpremiumcalculator.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class About_us extends Activity {
	private TextView tv_ab_us;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		tv_ab_us = (TextView) findViewById(R.id.tv_about_us);
		tv_ab_us.setText(readtext());
	}
	
	private CharSequence readtext() {
		InputStream inputStream = getResources().openRawResource(R.raw.privacypolicy); 
		InputStreamReader inputreader = new InputStreamReader(inputStream);
		BufferedReader buffreader = new BufferedReader(inputreader);
		String line;
		StringBuilder text = new StringBuilder();
		try {
			// readLine drops line endings, so a '\n' is appended after each line to keep the
			// breaks; the result ends with one trailing newline.
			while (( line = buffreader.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
		} catch (IOException e) {
			// On a read error the method returns null, which is what the TextView is then given.
			return null;
		}
		return text.toString();
	}
}
