/*
 * Opens the reminder settings screen; onCreate only sets the reminder_setting layout and reads a
 * Calendar for the current time, and attaches no listeners.
 */
package com.mellebex.settings;

import android.app.PendingIntent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Calendar;

public class Reminder_Setting extends SherlockActivity {

	private PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.mellebex.motorpremiumcalculator.R.layout.reminder_setting);
		Calendar calendar =Calendar.getInstance();
	}
}
