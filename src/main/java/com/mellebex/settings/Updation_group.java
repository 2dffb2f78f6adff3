/*
 * Renames a group passed in through the "name" and "ids" extras. Update rejects a blank trimmed
 * name and asks getUpdateDuplicateGroup for a count of that name with this id. Only on a zero
 * count does it write the new name with Update_Group and show a success dialog whose OK opens
 * Group_Activity. Exit asks for confirmation before ending the process.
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
import com.mellebex.db.Group_pojo;
import com.mellebex.helper.SaibaDatabaseHandler;

public class Updation_group extends SherlockActivity{
	Button btn_update_group,btn_updation_cancel;
	EditText et_edit_group;
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.mellebex.motorpremiumcalculator.R.layout.edit_value);
		et_edit_group=(EditText)findViewById(com.mellebex.motorpremiumcalculator.R.id.et_edit_template);
		btn_update_group=(Button)findViewById(com.mellebex.motorpremiumcalculator.R.id.btn_change_template);
		btn_updation_cancel=(Button)findViewById(com.mellebex.motorpremiumcalculator.R.id.btn_change_cancel);
		// The edit field starts with the current name, so the user changes it in place.
		Intent intent=getIntent();
		final String message=intent.getStringExtra("name");
		// idd identifies the group row; it is used both for the duplicate count and as the id
		// written back.
		final String idd=intent.getStringExtra("ids");
		et_edit_group.setText(message);
		System.out.println(message+" "+idd);
		
		btn_update_group.setOnClickListener(new OnClickListener() {
			
			@SuppressWarnings("null")
			@Override
			public void onClick(View arg0) {
				// Text made only of spaces trims to length 0, so blank names never reach the
				// database.
				if (et_edit_group.getText().toString().trim()
						.length() < 1) {
					new AlertDialog.Builder(Updation_group.this).setTitle(
							"SAIBA CARM").setMessage(
							"Please enter group name").setPositiveButton(
							"OK", null).create().show();
				}
				 else {
					SaibaDatabaseHandler db = new SaibaDatabaseHandler(
							getApplicationContext());
					int count_temp = db.getUpdateDuplicateGroup(et_edit_group
							.getText().toString().trim(),idd);
					// A non-zero count shows the already-exists alert and leaves the group
					// unchanged.
					if (count_temp == 0) {
						Group_pojo pojo = new Group_pojo();
						pojo.group_id=idd;
						// The name is stored trimmed, as the check used it.
						pojo.group_name=et_edit_group.getText().toString().trim();
						pojo.setGroup_name(et_edit_group.getText().toString().trim());
						System.out.println(et_edit_group.getText());
						db.Update_Group(pojo);
						AlertDialog.Builder dialog = new AlertDialog.Builder(
								Updation_group.this);
						dialog.setTitle("SAIBA CARM");
						dialog.setMessage("Group name has been updated successfully");
						// Because the dialog is not cancelable, it closes only through OK, which
						// starts Group_Activity as a new activity without finishing this one.
						dialog.setCancelable(false);
						dialog.setPositiveButton(
								"OK",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent=new Intent(Updation_group.this,Group_Activity.class);
										startActivity(intent);
									}
								});

						
						dialog.create().show();
					} else {
						new AlertDialog.Builder(Updation_group.this).setTitle(
								"SAIBA CARM").setMessage(
								"Group name already exist").setPositiveButton(
								"OK", null).create().show();
					}
				}
			
			}
			
		});
		btn_updation_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						Updation_group.this);
				dialog.setTitle("Alert");
				dialog.setMessage("Do you want to exit?");
				dialog.setCancelable(false);
				// Yes calls System.exit(1), ending the whole process; NO does nothing beyond
				// closing the dialog.
				dialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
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
