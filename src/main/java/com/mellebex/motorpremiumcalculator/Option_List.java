/*
 * Shows the vehicle categories as a list and opens a calculator screen for the one tapped.
 * onCreate fills the row data before onCreateView builds the adapter from it. A tap maps the row
 * position to a new fragment, and the hosting activity swaps it in through switchContent. Each
 * time the view is created, the "trail" flag is read from the "firstTime" preferences into
 * trailVersion.
 */
package com.mellebex.motorpremiumcalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;

import java.util.ArrayList;
import java.util.List;

public class Option_List  extends SherlockListFragment {
	String[] titles;
	String[] capacities;
	String[] wheels;

	int[] icons;
	ListViewAdapter adapter;
	ListView lv;
	List<String> menuList = new ArrayList<String>();
	boolean trailVersion=false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		SharedPreferences settings1 = getActivity().getApplication().getSharedPreferences("firstTime",Context.MODE_WORLD_READABLE);
		trailVersion=settings1.getBoolean("trail",false);
		View view;

		view = inflater.inflate(R.layout.option_list, container, false);
		// The list has the android.R.id.list id so that the list fragment base class routes row
		// taps to onListItemClick.
		lv = (ListView) view.findViewById(android.R.id.list);
		// The arrays are already filled at this point because the fragment lifecycle runs onCreate
		// before onCreateView.
		adapter = new ListViewAdapter(getActivity(), titles, capacities,wheels, icons);
		lv.setAdapter(adapter);
		return view;

	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Fragment newContent = null;
			switch (position) {
			case 0:
					newContent = new ODPrivateCar();
				break;
			case 1:
					newContent = new ODScreenAct();
				break;
			case 2:
					newContent = new PublicCar_Taxi();
				break;
			case 3:
					newContent = new PassengerCarr4Wheel();
				break;
			case 4:
					newContent = new ThreeWheeler();
				break;
			case 5:
					newContent = new PublicCarrier();
				break;
			case 6:
					newContent = new PrivateCarrier();
				break;
			// The adapter holds seven rows, matched by cases 0 to 6, so this branch runs only if a
			// row is added without a matching case.
			default:
				newContent = new ComingSoon();
				break;

			}
		if (newContent != null)
			switchFragment(newContent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// titles, capacities, wheels and icons are parallel arrays of seven entries. Index i in each
		// describes row i and must stay in step with case i in onListItemClick.
		titles = new String[] { "PRIVATE CAR", "TWO WHEELER","PUBLIC CAR(TAXI)","PASSENGER CARRIER(4W+)" ,"PASSENGER CARRIER(3W)","GOODS CARRIER(PUBLIC)","GOODS CARRIER(PRIVATE)" };
		capacities = new String[] { "UPTO 10 PASSENGERS", "UPTO 2 PASSENGERS" ,"UPTO 6 PASSENGERS","ABOVE 6 PASSENGERS","UPTO 17 PASSENGERS","UPTO 40000 KG and ABOVE","UPTO 40000 KG and ABOVE"};
		wheels = new String[] { "4W(Four Wheels)", "2W(Two Wheels)","4W(Four Wheels)","4W+(Four Wheels and Above)" ,"3W(Three Wheels)","4W+(Four Wheels and Above)","4W+(Four Wheels and Above)"};
		
		icons = new int[] { R.drawable.ic_car,R.drawable.cruise_bike,R.drawable.ic_taxi,
				R.drawable.ic_travel_bus,R.drawable.auto,R.drawable.ic_truck,R.drawable.ic_truck };
	}

	private void switchFragment(Fragment fragment) {
		// A fragment that is no longer attached has no activity, so the tap is dropped.
		if (getActivity() == null)
			return;

		// Only a ResponsiveUIActivity host can swap content, so under any other host the tap does
		// nothing.
		if (getActivity() instanceof ResponsiveUIActivity) {
			ResponsiveUIActivity ra = (ResponsiveUIActivity) getActivity();
			ra.switchContent(fragment);
		}
	}
}
