/*
 * Screen for creating a message template with a name and a message body. The create button checks
 * that both fields are non-blank, looks up how many templates already have the trimmed name, and
 * stores a new one only when none do, clearing both fields after success. The cancel button and
 * the back key share a non-cancellable dialog whose YES ends the whole process.
 */
package com.mellebex.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Temp_pojo;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;

public class Create_template extends SherlockActivity {
	EditText et_create_temp;
	EditText et_create_temp_message;
	Button btn_temp_create;
	Button btn_temp_cancel;
	AlertDialog.Builder dialog;
	ArrayList<String> temp_create=null;
	ListView lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_template);
		temp_create=new ArrayList<String>();

		et_create_temp=(EditText)findViewById(R.id.et_template_create);
		et_create_temp_message=(EditText)findViewById(R.id.et_create_temp_message);
		btn_temp_create=(Button)findViewById(R.id.btn_create_temp_create);
		btn_temp_cancel=(Button)findViewById(R.id.btn_create_temp_cancel);

		btn_temp_create.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The name is checked before the message, so when both are empty only the name
				// error is shown.
				if (et_create_temp.getText().toString().trim().length() < 1) {
					new AlertDialog.Builder(Create_template.this)
					.setTitle("SAIBA CARM").setMessage("Template name is required.")
					.setPositiveButton("OK", null).create().show();
				} else if (et_create_temp_message.getText().toString().trim().length() < 1) {
					new AlertDialog.Builder(Create_template.this)
					.setTitle("SAIBA CARM").setMessage("Templete message is required.")
					.setPositiveButton("OK", null).create().show();
				}
				else {
					SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
					// Duplicates are counted by the trimmed name, the same form that is stored
					// below.
					int count_temp=db.getDuplicateTemplateCreate(et_create_temp.getText().toString().trim());
					if (count_temp == 0) {
						// The name is stored trimmed but the message as typed, keeping its leading
						// and trailing spaces and newlines.
						boolean added = db.addTemplate(new Temp_pojo(et_create_temp.getText().toString().trim(),et_create_temp_message.getText().toString() ));
						if (added) {
							new AlertDialog.Builder(Create_template.this)
							.setTitle("SAIBA CARM").setMessage("Template created successfully")
							.setPositiveButton("OK", null).create().show();
							// Runs only when addTemplate reports success; on failure both fields
							// keep their text.
							clear_temp();
						}
						db.close();
					} else {
						// On this path the handler is closed before the dialog; on the other it is
						// closed after the insert.
						db.close();
						new AlertDialog.Builder(Create_template.this)
						.setTitle("SAIBA CARM")
						.setMessage("Template name already exist")
						.setPositiveButton("OK", null).create().show();
					}
				}
			}
		});

		btn_temp_cancel.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog = new AlertDialog.Builder(Create_template.this);  
				dialog.setTitle("Alert");
				dialog.setMessage("Do you want to exit?");
				// Not cancellable, so the user has to choose YES or NO.
				dialog.setCancelable(false);
				dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Ends the whole process, not only this screen.
						System.exit(1);
					}
				});
				dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
				dialog.create();
				dialog.show();

			}
		});

	}
	/**
	 * Empties both inputs so the next template starts blank.
	 */
	public void clear_temp() {
		et_create_temp.setText("");
		et_create_temp_message.setText("");
	}


	@Override
	public void onBackPressed() {
		// Overrides the back key so it asks before leaving instead of finishing the activity.
		dialog = new AlertDialog.Builder(this);  
		dialog.setTitle("Alert");
		dialog.setMessage("Do you want to exit?");
		dialog.setCancelable(false);
		dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				System.exit(1);
			}
		});
		dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
		dialog.create();
		dialog.show();
	}
}
