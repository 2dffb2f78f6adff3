/*
 * Lists four product links, each a TextView filled from an HTML string resource. Any tap on one of
 * these views calls webcall, which opens the same web address in whatever app handles an http view
 * intent.
 */
package com.mellebex.motorpremiumcalculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

public class OtherProducts extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_product);
		final TextView saiba=(TextView)findViewById(R.id.tv_saiba_link);
		// Html.fromHtml turns the markup in the string resource into styled text.
		// LinkMovementMethod makes the links inside that text respond to touch.
		saiba.setText(Html.fromHtml(getString(R.string.saiba)));
		saiba.setMovementMethod(LinkMovementMethod.getInstance());
		
		// The listener is on the whole view, so a tap outside the link text also opens the site.
		saiba.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webcall();
			}
		});	
		//sarb link///////
		final TextView sarb=(TextView)findViewById(R.id.tv_sarb_link);
		sarb.setText(Html.fromHtml(getString(R.string.sarb)));
		sarb.setMovementMethod(LinkMovementMethod.getInstance());
		sarb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webcall();
			}
		});	
		//////Sata///
		final TextView sata=(TextView)findViewById(R.id.tv_sata_link);
		sata.setText(Html.fromHtml(getString(R.string.sata)));
		sata.setMovementMethod(LinkMovementMethod.getInstance());
		sata.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webcall();
			}
		});	
		//Bimapro//////////////////
		final TextView bimapro=(TextView)findViewById(R.id.tv_bimapro_link);
		bimapro.setText(Html.fromHtml(getString(R.string.bimapro)));
		bimapro.setMovementMethod(LinkMovementMethod.getInstance());
		bimapro.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webcall();
			}
		});	
	}	
	/**
	 * All four listeners share this method, so changing the address here changes it for every
	 * product.
	 */
	public void webcall(){
		Intent in=new Intent(Intent.ACTION_VIEW);
		in.setData(Uri.parse("http://insurance-apps.example/"));
		startActivity(in);
	}
}
