/*
 * Shows every stored customer with a checkbox, plus a button that sends the chosen ones to a group
 * screen. Customers are loaded once at creation and the database is closed before the adapter is
 * built. The button walks the adapter's list, joins the ids and names of selected customers into
 * comma-separated strings, and starts Group_coustomer with them and the "ids" extra this screen
 * received.
 */
package com.mellebex.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;
import com.mellebex.db.Customer;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.util.ArrayList;
import java.util.List;

public class Customer_list extends SherlockListActivity {
	CustAdapter cust_ada;
	ListView lv;
	Button btn_cust_grp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cust_list_button);
		btn_cust_grp=(Button)findViewById(R.id.btn_add_group_cust);

		SaibaDatabaseHandler db =new SaibaDatabaseHandler(getApplicationContext());
		lv=(ListView)findViewById(android.R.id.list);
		List<Customer> list = db.getAllContacts();
		db.close();
		// The multiple-choice layout goes only to the base adapter; CustAdapter inflates its own
		// row layout.
		cust_ada = new CustAdapter(getApplicationContext(), android.R.layout.simple_list_item_multiple_choice, list);
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv.setAdapter(cust_ada);

		btnAddGroup();
	} 
	public void btnAddGroup() {

		btn_cust_grp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String anySelected = "0";  
				// Selection is read from the flags the checkboxes set on the Customer objects, not
				// from the ListView's checked positions.
				ArrayList<Customer> allCustomers = (ArrayList<Customer>) cust_ada.list;  
				for(int i=0;i<allCustomers.size();i++){  
					Customer customer = allCustomers.get(i);  
					if (customer.isSelected()){  
						anySelected = "1";  
					}  
				} 

				// Reached only when at least one customer is selected, so both strings built below
				// are non-empty before their last character is cut.
				if(anySelected.equals("1")){  
					StringBuffer responseText = new StringBuffer();  
					ArrayList<Customer> customers = (ArrayList<Customer>) cust_ada.list;  
					ArrayList<Customer> selectedCustomers=new ArrayList<Customer>();
					String custname="";
					String custid="";
					for(int i=0;i<customers.size();i++){  
						Customer customer = customers.get(i);  
						if (customer.isSelected()){  

							selectedCustomers.add(customer);
							// Example: selecting ids 3 and 7 named Ana and Ben builds "3,7," and
							// "Ana,Ben,", trimmed below to "3,7" and "Ana,Ben".
							custid=custid+String.valueOf(customer.get_id())+",";
							custname=custname+customer.getName()+",";
						}  
					}  
					// Drop the trailing comma
					custid=custid.substring(0, custid.length()-1);
					custname=custname.substring(0, custname.length()-1);
					System.out.println("the id is: "+custid);
					System.out.println("the cust name is: "+custname);

					// Passed through unchanged; getStringExtra gives null when the launching
					// intent carried no "ids" extra.
					String idd=getIntent().getStringExtra("ids");
					System.out.println("the iddddd is: "+idd);

					Intent intent=new Intent(Customer_list.this, Group_coustomer.class);


					System.out.println("thew cust id: "+custid);
					System.out.println("the custname is: "+custname);


					intent.putExtra("id", custid);
					intent.putExtra("name", custname);
					System.out.println("ids: "+idd);
					intent.putExtra("ids", idd);

					startActivity(intent);

				} else{

					// Nothing is started when no customer is checked; only this warning is shown.
					new AlertDialog.Builder(Customer_list.this).setIcon(R.drawable.ic_action_warning).setTitle("SAIBA CARM")
					.setMessage("Please select the customer").setPositiveButton("ok", null).create().show();
				}

			}
		});

	}
}
