/*
 * Edits an existing message template passed in through the "id", "template" and "temp_msg" extras.
 * Update checks that the trimmed name and message are not blank, then asks the database for a
 * duplicate count of the name with this template's id. Only on a zero count does it write the
 * trimmed values with Update_Template, report success, and open TemplateMain when OK is pressed.
 * Exit asks for confirmation first.
 */
package com.mellebex.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Temp_pojo;
import com.mellebex.helper.SaibaDatabaseHandler;

public class Template_message extends SherlockActivity{
	
	Button btn_temp_msg_update,btn_temp_msg_exit;
	EditText et_temp_name,et_temp_msg;
	
	int flag=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.mellebex.motorpremiumcalculator.R.layout.create_template);
		 et_temp_name=(EditText)findViewById(com.mellebex.motorpremiumcalculator.R.id.et_template_create);
		 et_temp_msg=(EditText)findViewById(com.mellebex.motorpremiumcalculator.R.id.et_create_temp_message);
		 btn_temp_msg_update=(Button)findViewById(com.mellebex.motorpremiumcalculator.R.id.btn_create_temp_create);
		 btn_temp_msg_exit=(Button)findViewById(com.mellebex.motorpremiumcalculator.R.id.btn_create_temp_cancel);
	     // The create-template layout is reused, so its create button is relabelled for editing.
	     btn_temp_msg_update.setText("Update");
		 final Intent intent=getIntent();
		 // tmp_id identifies the row to update and goes into both the duplicate check and the
		 // written pojo.
		 final String tmp_id=intent.getStringExtra("id");
		 final String tmp_name=intent.getStringExtra("template");
		 final String temp_info=intent.getStringExtra("temp_msg");
		 et_temp_name.setText(tmp_name);
		 et_temp_msg.setText(temp_info);
		System.out.println(" the temp is "+tmp_name);
		System.out.println("the temp info is: "+temp_info);
		btn_temp_msg_update.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A name made only of spaces trims to length 0 and is rejected; the name is
				// checked before the message, so only one alert appears per tap.
				if (et_temp_name.getText().toString().trim()
						.length() < 1) {
					new AlertDialog.Builder(Template_message.this).setTitle(
							"SAIBA CARM").setMessage(
							"Please enter template name").setPositiveButton(
							"OK", null).create().show();
				} else if (et_temp_msg.getText().toString().trim()
						.length() < 1) {
					new AlertDialog.Builder(Template_message.this).setTitle(
							"SAIBA CARM").setMessage(
							"Please enter template message")
							.setPositiveButton("OK", null).create().show();
				} else {
					SaibaDatabaseHandler db = new SaibaDatabaseHandler(
							getApplicationContext());
					int count_temp = db.getDuplicateTemplate(et_temp_name
							.getText().toString().trim(),tmp_id);
					// Any non-zero count shows the already-exists alert and writes nothing.
					if (count_temp == 0) {
						Temp_pojo pojo = new Temp_pojo();
						pojo._id = tmp_id;
						pojo.temp_info = temp_info;

						pojo.create_temp=tmp_name;
						pojo.temp_info = et_temp_msg.getText()
								.toString();

							// The setters are given the trimmed edited text, the same values the
							// checks used.
							pojo.setCreate_temp(et_temp_name.getText()
									.toString().trim());
							
							pojo.setTemp_info(et_temp_msg.getText()
									.toString().trim());
			
							db.Update_Template(pojo);
						AlertDialog.Builder dialog = new AlertDialog.Builder(
								Template_message.this);
						dialog.setTitle("SAIBA CARM");
						dialog.setMessage("Template name has been updated successfully");
						// Because the dialog is not cancelable, only OK dismisses the success
						// dialog.
						dialog.setCancelable(false);
						dialog.setPositiveButton(
								"OK",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										 // OK starts TemplateMain as a new activity without
										 // finishing this one.
										 Intent intent=new Intent(Template_message.this,TemplateMain.class);
										   startActivity(intent);
									}
								});

						
						dialog.create().show();
					} else {
						new AlertDialog.Builder(Template_message.this).setTitle(
								"SAIBA CARM").setMessage(
								"Template name already exist").setPositiveButton(
								"OK", null).create().show();
					}
				}
			
				
			}
		});
		btn_temp_msg_exit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						Template_message.this);
				dialog.setTitle("Alert");
				dialog.setMessage("Do you want to exit?");
				dialog.setCancelable(false);
				dialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
								// Yes calls System.exit(1), which ends the whole process rather
								// than only this screen; NO leaves the screen as it is.
								System.exit(1);
							}
						});
				dialog.setNegativeButton("NO",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
				dialog.create();
				dialog.show();
			}
		});
	}

}
