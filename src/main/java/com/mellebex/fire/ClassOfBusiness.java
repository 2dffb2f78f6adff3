/*
 * Shows a fixed list of four section labels. Tapping any of them swaps a SearchBy_Activity
 * fragment into the content frame and passes the tapped label as its "classType" argument. The
 * swap is added to the back stack, so Back returns to this list. Any position outside the switch
 * cases shows a "Coming soon" dialog instead.
 */
package com.mellebex.fire;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.mellebex.motorpremiumcalculator.R;

@SuppressWarnings("deprecation")
public class ClassOfBusiness extends SherlockFragment {
	ArrayAdapter<String> adaptor;
	final String[] sections = new String[] {
			"Section III", "Section IV", "Section V","Section VI"
	};
			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				
			}
			@Override
		    public View onCreateView(LayoutInflater inflater, ViewGroup container,
		            Bundle savedInstanceState) {
		        View v = inflater.inflate(R.layout.simple_list, container, false);
		        ListView lv = (ListView)v.findViewById(android.R.id.list);
		        // The adapter uses the platform's one-line item layout and writes each string of
		        // sections into its text1 view. It is rebuilt each time the view is created.
		        adaptor = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1,sections);
		        lv.setAdapter(adaptor);
		        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view, int pos,
							long id) {
						FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
			       	    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			       	    
			       	    SearchBy_Activity itype = new SearchBy_Activity();
			       	    Bundle bun = new Bundle();
						// Cases 0–3 cover the four entries of sections; an entry added to the array
						// falls through to the "Coming soon" dialog until a case is added for it.
						switch(pos){
						case 0:
						case 1:
						case 2:
						case 3:
						{
							    // The label is read back through the adapter, so tapping position
							    // 2 sends "Section V" as the class type.
							    bun.putString("classType", parent.getItemAtPosition(pos).toString());
				       	    	itype.setArguments(bun);
				       	    	fragmentTransaction.replace(R.id.content_frame, itype);
				       	    	// A null back-stack name still records the transaction, so
				       	    	// pressing Back pops SearchBy_Activity and shows this list again.
				       	    	fragmentTransaction.addToBackStack(null);
				       	    	fragmentTransaction.commit();
						}
				       	    break;
				       	    
						default:
							AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
							alertDialog.setTitle("Not Available");
							alertDialog.setMessage("Coming soon!!");
							// The cast picks the deprecated setButton overload that the
							// class-level warning suppression covers. With a null listener, the
							// button only dismisses the dialog.
							alertDialog.setButton("OK", (android.content.DialogInterface.OnClickListener) null);
							alertDialog.show();
							break;
																			
					      }
			        }
					});
		        return v;
		    }
}
