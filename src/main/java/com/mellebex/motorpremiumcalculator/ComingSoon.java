/*
 * A fragment that sets the action bar to "Trial Version" and reuses the buy-now dialog layout to
 * tell the user that this option is not in the trial pack.
 */
package com.mellebex.motorpremiumcalculator;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;

public class ComingSoon extends SherlockFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getSherlockActivity() is called in onCreate, so the fragment must already be attached to
		// a SherlockActivity at that point.
		ActionBar ab = getSherlockActivity().getSupportActionBar();
		ab.setTitle("Trial Version");
		ab.setIcon(R.drawable.sarb_logo);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	  Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.buynowdialog, container, false);
		TextView tv_title_tp = (TextView) v
		  .findViewById(R.id.tv_buynow_title_top);
		// The top title is shown here with the trial notice. The title below it is left-aligned,
		// and the OK button is set to GONE, so the layout keeps no space for it.
		tv_title_tp.setVisibility(View.VISIBLE);
		tv_title_tp.setText("This option is not available in trial pack.");
		((TextView) v.findViewById(R.id.tv_buynow_title))
		  .setGravity(Gravity.LEFT);
		((Button) v.findViewById(R.id.btn_buynow_ok))
		  .setVisibility(View.GONE);
		return v;
	}

}
