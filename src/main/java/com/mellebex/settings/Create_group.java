/*
 * Screen for creating a group by name. The create button rejects blank names, asks the database
 * how many groups already use the trimmed name and adds one only when that count is zero, clearing
 * the field after success. The cancel button and the back key show the same confirmation, and
 * choosing YES ends the whole process with System.exit rather than just closing this screen.
 */
package com.mellebex.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Group_pojo;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;

public class Create_group extends SherlockActivity {
	private EditText et_create_group;
	private EditText et_grp_id;
	private Button btn_grp_create;
	private Button btn_grp_cancel;
	AlertDialog.Builder dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_group);
		ArrayList<String> temp_create=new ArrayList<String>();

		et_create_group=(EditText)findViewById(R.id.et_group_create);
	
		btn_grp_create=(Button)findViewById(R.id.btn_create_group_create);
		btn_grp_cancel=(Button)findViewById(R.id.btn_create_group_cancel);

		btn_grp_create.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Trimming first means a name made only of spaces counts as empty.
				if (et_create_group.getText().toString().trim().length() < 1) {
					new AlertDialog.Builder(Create_group.this)
					.setTitle("SAIBA CARM").setMessage("Group name is requrired")
					.setPositiveButton("OK", null).create().show();
				} else {
					SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
					// The trimmed text is used for both the duplicate check and the insert, so
					// "Team" and " Team " count as the same name.
					int count_group = db.getDuplicateGroup(et_create_group.getText().toString().trim());
					if (count_group == 0) {
						boolean added = db.addGroup(new Group_pojo(et_create_group.getText().toString().trim()));
						if (added) {
							new AlertDialog.Builder(Create_group.this)
							.setMessage("Group created successfully")
							.setPositiveButton("OK", null).create().show();
							// The field is cleared only when addGroup reports success; otherwise
							// the typed name stays.
							et_create_group.setText("");
						}
						db.close();
					} else {
						new AlertDialog.Builder(Create_group.this)
						.setTitle("SAIBA CARM")
						.setMessage("Group name already exist")
						.setPositiveButton("OK", null).create().show();
					}
				}
			}
		});
		
		btn_grp_cancel.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog = new AlertDialog.Builder(Create_group.this);  
		        dialog.setTitle("Alert");
		        dialog.setMessage("Do you want to exit?");
		        // Not cancellable, so tapping outside does not dismiss it; the user must pick YES
		        // or NO.
		        dialog.setCancelable(false);
		        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {
		                // Ends the whole process, not just this activity, so any other open
		                // screens go with it.
		                System.exit(1);
		            }
		        });
		        dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
		            // NO does nothing beyond closing the dialog, leaving the screen as it was.
		            public void onClick(DialogInterface arg0, int arg1) {
		            }
		        });
		        dialog.create();
		        dialog.show();
				
			}
		});
		
	}
	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour of finishing the activity with the same confirmation
		// the cancel button shows.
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
