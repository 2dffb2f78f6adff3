package com.mellebex.fire;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.mellebex.motorpremiumcalculator.R;

/**
 * Hosts the fire screens. It starts with the class of business; the fragments then replace each
 * other in content_frame, and Back returns through them.
 */
public class FireMain_Activity extends SherlockFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.content_frame, new ClassOfBusiness()).commit();
		}
	}
}
