/*
 * Builds an expandable list with one group per stored customer and, under it, one row per policy
 * linked to that customer. getCustomer fills listDataHeader and listDataChild before the adapter
 * is made, so the adapter receives collections that are already populated. Each child row joins
 * the policy type with the expiry date, rewritten from year-month-day order into day-month-year
 * order when it parses.
 */
package com.mellebex.reports;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.mellebex.db.Customer;
import com.mellebex.db.Details;
import com.mellebex.db.ExpandChild;
import com.mellebex.db.ExpandParent;
import com.mellebex.helper.ExpandListAdapter;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ViewReports extends SherlockActivity {

	String newFormat_exp;
	ExpandListAdapter expandAdaptor;
	ExpandableListView expand_lv;
	List<ExpandParent> listDataHeader = new ArrayList<ExpandParent>();
	/**
	 * Keyed by the header object itself, so each customer's policy rows are found through the same
	 * ExpandParent instance that was added to listDataHeader.
	 */
	HashMap<ExpandParent, List<ExpandChild>> listDataChild = new HashMap<ExpandParent, List<ExpandChild>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expandablelist);
		// Must run before the adapter is built, because the adapter is handed the header and child
		// collections as they stand at that moment.
		getCustomer();
		expand_lv=(ExpandableListView) findViewById(R.id.lv_expand);

		expandAdaptor = new ExpandListAdapter(getApplicationContext(), listDataHeader, listDataChild);


		expand_lv.setAdapter(expandAdaptor);


	}




	public void getCustomer()
	{
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
		List<Customer> cust = db.getAllContacts();
		List<ExpandChild> top = new ArrayList<ExpandChild>();

		for(Customer customer : cust )
		{
			// A fresh list for each customer, so each header gets its own rows and no two headers
			// share one list.
			top = new ArrayList<ExpandChild>();
			ExpandParent ep = new ExpandParent(customer.getName().toString(), customer.getPhone().toString()+" "+customer.getRef().toString());
			listDataHeader.add(ep);
			List<Details> policy = db.getPolicyNum(String.valueOf(customer.get_id()));
			for(Details details : policy)
			{
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
				Date date = null;
				try {
					System.out.println("The xpiry id: "+details.getExpiryDate());
					// The pattern expects a four-digit year, month and day separated by dashes; if
					// parsing throws, date stays null and the next block falls back to the raw
					// text.
					date = sdf1.parse(String.valueOf(details.getExpiryDate()));
					System.out.println("The datess is: "+sdf2.format(date));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				
				
				try{
					// When date is null this throws, and the stored text is shown as it is.
					newFormat_exp = sdf2.format(date);
				}catch(Exception e)
				{
					newFormat_exp = String.valueOf(details.getExpiryDate());
					System.out.println("The date is: "+newFormat_exp);
				}
				
				// The child's title is the policy number, and its detail is the policy type looked
				// up by policy ID, a space, then the reformatted or raw expiry text.
				ExpandChild exChild = new ExpandChild(details.getPolicyNum(), db.getpolicyType(details.getPolicyID())+" "+newFormat_exp);
				top.add(exChild);

			}

			// Customers with no policies still get an entry here, mapped to an empty list, so
			// their header shows with no children.
			listDataChild.put(ep, top);
		}
		db.close();
	}

}
