/*
 * Shows two fire-tariff search choices for one section and routes the user to the next screen. The
 * classType argument is mapped to a section key with default stfi and rsmd strings. The code
 * search opens a dialog whose risk and rate codes drive database lookups in getRate or
 * getBasicRate, which write into this fragment's fields. The click code then either warns about an
 * invalid code or packs those fields into a Bundle for FireCalculation. The description search
 * passes the section key and loadings straight to IndustriesType_Act.
 */
package com.mellebex.fire;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.mellebex.database.DataModel;
import com.mellebex.database.TariffDatabaseHandler;
import com.mellebex.motorpremiumcalculator.R;

public class SearchBy_Activity extends SherlockFragment {
	ArrayAdapter<String> adaptor;
	final String[] searchOptions = { "Search Industries By Rate/Risk Code",
			"Search By Description" };
	String classType = "";
	/**
	 * The dialog's text watchers overwrite both codes on every keystroke, so they always hold the
	 * whole current text of their fields.
	 */
	String _rateCode = "", _riskCode = "";
	String stfi = "0", rsmd = "0", stfiAdd = null, rsmdAdd = null,
			section = null, terrorismCover = null;
	/**
	 * The nonzero starting values matter to the validity check. The Section3 path never writes
	 * _basicRate, so a first Section3 lookup keeps 111, and the check then fails only when both
	 * building and content rates are 0. Values carry over between lookups because only getRate and
	 * getBasicRate reassign them.
	 */
	double _basicRate = 111, _buildingRate = 111, _contentRate = 111;
	/**
	 * The additional STFI and terrorism rates are stored on this shared application object rather
	 * than placed in the Bundle sent onward.
	 */
	DataModel appState;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The caller must supply arguments containing a classType string; otherwise the calls
		// below throw a NullPointerException.
		Bundle arguments = this.getArguments();

		appState = ((DataModel) getActivity().getApplicationContext());
		String tempclassType = arguments.getString("classType");
		View v = inflater.inflate(R.layout.simple_list, container, false);
		ListView lv = (ListView) v.findViewById(android.R.id.list);
		// Matching ignores case, and any label other than the three tested, for example "Section
		// VI", falls through to Section6 with stfi 0.25.
		if (tempclassType.equalsIgnoreCase("Section III")) {
			classType = "Section3";
			stfi = "0.15";
			rsmd = "0.10";

		} else if (tempclassType.equalsIgnoreCase("Section IV")) {
			classType = "Section4";
			stfi = "0.25";
			rsmd = "0.10";
		} else if (tempclassType.equalsIgnoreCase("Section V")) {
			classType = "Section5";
			stfi = "0.25";
			rsmd = "0.10";
		} else {
			classType = "Section6";
			stfi = "0.25";
			rsmd = "0.10";
		}
		System.out.println(classType);
		adaptor = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, android.R.id.text1, searchOptions);
		lv.setAdapter(adaptor);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				FragmentManager fragmentManager = getActivity()
						.getSupportFragmentManager();
				// A transaction is begun on every click, even when the dialog path ends in a
				// warning and never commits it.
				final FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();
				// These positions follow the order of the searchOptions array.
				switch (pos) {
				case 0:

					final Dialog dialog = new Dialog(getActivity());
					dialog.setContentView(R.layout.rateandriskcode);
					dialog.setTitle("Rate and Risk Code");
					final EditText riskCode = (EditText) dialog
							.findViewById(R.id.et_riskcode);
					final EditText rateCode = (EditText) dialog
							.findViewById(R.id.et_ratecode);
					Button btn_continue = (Button) dialog
							.findViewById(R.id.btn_riskratecode_continue);
					riskCode.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							_riskCode = riskCode.getText().toString();
							// Once three characters are entered, the focus flags change and the
							// rate field becomes the next-focus-down target.
							if (_riskCode.length() >= 3) {
								riskCode.setFocusable(false);
								riskCode.setFocusableInTouchMode(true);
								riskCode.setNextFocusDownId(R.id.et_ratecode);
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}

						@Override
						public void afterTextChanged(Editable s) {

						}
					});
					rateCode.addTextChangedListener(new TextWatcher() {
						// Once a full rate code is typed, look up the rates and continue
						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							_rateCode = rateCode.getText().toString();
							riskCode.setFocusableInTouchMode(true);
							// Reaching this branch means the rate code has at least two
							// characters, so the "1"/"1" test below cannot match here; that
							// pairing gets its rates only through the continue button.
							if (_rateCode.length() >= 2) {
								rateCode.setFocusable(false);
								riskCode.setFocusableInTouchMode(true);
								// The dialog is dismissed before the lookup, so a warning appears
								// over the list and the user must pick the search option again to
								// retry.
								dialog.dismiss();
								try {
									if (classType
											.equalsIgnoreCase("Section3")) {
										// Every Section3 code sets rsmdAdd to "0.10"; only the
										// stfi add and terrorism rates differ between the two
										// branches.
										if ("1".equals(_riskCode)
												&& "1".equals(_rateCode)) {
											appState.setStfiAddRate(0.05);
											rsmdAdd = "0.10";
											appState.setTerrorismRate(0.08);
										} else {
											appState.setStfiAddRate(0.075);
											rsmdAdd = "0.10";
											appState.setTerrorismRate(0.15);
										}
										// getRate fills only the building and content rates;
										// _basicRate keeps whatever value it already had.
										getRate(classType, _riskCode, _rateCode);
									} else if (classType
											.equalsIgnoreCase("Section4")
											|| classType
													.equalsIgnoreCase("Section5")) {
										appState.setStfiAddRate(0.125);
										appState.setTerrorismRate(0.25);
										getBasicRate(classType, _riskCode,
												_rateCode);
									} else if (classType
											.equalsIgnoreCase("Section6")) {
										getBasicRate(classType, _riskCode,
												_rateCode);
									}
									// Because && binds tighter than ||, a code is rejected when
									// both building and content rates are 0, or when the basic
									// rate is 0. For example, a failed Section4 lookup sets
									// _basicRate to 0 and shows the warning, while Section3 rates
									// of 0.5 and 0 with basic 111 pass.
									if (_buildingRate == 0 && _contentRate == 0
											|| _basicRate == 0) {
										new AlertDialog.Builder(getActivity())
												.setTitle(
														"Invalid Risk/Rate Code")
												.setIcon(
														R.drawable.ic_action_warning)
												.setMessage(
														"Please Enter Valid Code")
												.setPositiveButton("OK", null)
												.show();
									} else {
										// The basic rate is padded to a width of ten with two
										// decimals.
										Log.d("basic rate",String.format("%10.2f", _basicRate));
										FireCalculation itype = new FireCalculation();
										Bundle bun = new Bundle();
										bun.putString("classType", classType);
										bun.putDouble("basicRate", _basicRate);
										bun.putDouble("buildingRate",
												_buildingRate);
										bun.putDouble("contentRate",
												_contentRate);
										bun.putString("stfi", stfi);
										bun.putString("rsmd", rsmd);
										bun.putString("riskCode", _riskCode);
										bun.putString("rateCode", _rateCode);
										// Nothing in this class assigns stfiAdd or terrorismCover,
										// and rsmdAdd is set only for Section3, so these may be
										// null.
										bun.putString("stfiadd", stfiAdd);
										bun.putString("rsmdadd", rsmdAdd);
										bun.putString("terrorismCover",
												terrorismCover);
										itype.setArguments(bun);

										// Adding the replacement to the back stack lets Back
										// return to this list.
										fragmentTransaction.replace(
												R.id.content_frame, itype);
										fragmentTransaction.addToBackStack(null);
										fragmentTransaction.commit();
									}
								} catch (NumberFormatException e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void beforeTextChanged(CharSequence s,
								int start, int count, int after) {
						}

						@Override
						public void afterTextChanged(Editable s) {

						}
					});
					// The button repeats the watcher's logic for codes that never reach the
					// two-character rate threshold.
					btn_continue.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								dialog.dismiss();
								if (classType.equalsIgnoreCase("Section3")) {
									if ("1".equals(_riskCode) && "1".equals(_rateCode)) {
										appState.setStfiAddRate(0.05);
										rsmdAdd = "0.10";
										appState.setTerrorismRate(0.08);
									} else {
										appState.setStfiAddRate(0.075);
										rsmdAdd = "0.10";
										appState.setTerrorismRate(0.15);
									}
									getRate(classType, _riskCode, _rateCode);
								} else if (classType
										.equalsIgnoreCase("Section4")
										|| classType
												.equalsIgnoreCase("Section5")) {
									appState.setStfiAddRate(0.125);
									appState.setTerrorismRate(0.25);
									getBasicRate(classType, _riskCode, _rateCode);
								} else if (classType
										.equalsIgnoreCase("Section6")) {
									getBasicRate(classType, _riskCode, _rateCode);
								}
								if (_buildingRate == 0 && _contentRate == 0
										|| _basicRate == 0) {
									new AlertDialog.Builder(getActivity())
											.setTitle("Invalid Risk/Rate Code")
											.setIcon(
													R.drawable.ic_action_warning)
											.setMessage(
													"Please Enter Valid Code")
											.setPositiveButton("OK", null)
											.show();
								} else {
									Log.d("basic rate",String.format("%10.2f", _basicRate));
									FireCalculation itype = new FireCalculation();
									Bundle bun = new Bundle();
									bun.putString("classType", classType);
									bun.putDouble("basicRate", _basicRate);
									bun.putDouble("buildingRate", _buildingRate);
									bun.putDouble("contentRate", _contentRate);
									bun.putString("stfi", stfi);
									bun.putString("rsmd", rsmd);
									bun.putString("riskCode", _riskCode);
									bun.putString("rateCode", _rateCode);
									bun.putString("stfiadd", stfiAdd);
									bun.putString("rsmdadd", rsmdAdd);
									bun.putString("terrorismCover",
											terrorismCover);
									itype.setArguments(bun);

									fragmentTransaction.replace(
											R.id.content_frame, itype);
									fragmentTransaction.addToBackStack(null);
									fragmentTransaction.commit();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					dialog.show();
					break;
				// This path skips any code lookup and sends only the section key with its default
				// loadings.
				case 1:
					IndustriesType_Act itype = new IndustriesType_Act();
					Bundle bun = new Bundle();
					bun.putString("classType", classType);
					bun.putString("stfi", stfi);
					bun.putString("rsmd", rsmd);
					itype.setArguments(bun);

					fragmentTransaction.replace(R.id.content_frame, itype);
					fragmentTransaction.addToBackStack(null);
					fragmentTransaction.commit();
					break;
				// Only the two list positions act; others do nothing.
				default:
					break;
				}
			}
		});
		return v;
	}

	/**
	 * Opens a database handler per call and parses the basic rate string into _basicRate, then
	 * reads the section code. Any exception, including an unparseable or null rate string, sets
	 * _basicRate to 0, which the caller's check reports as an invalid code.
	 */
	private void getBasicRate(String _classtype, String risk, String rate) {

		TariffDatabaseHandler tdh = new TariffDatabaseHandler(getActivity());
		try {
			_basicRate = Double.parseDouble(tdh.getFireBasicRate(_classtype,
					risk, rate));
			section = tdh.getSectionCode(_classtype, risk, rate);
			// A matching section code replaces the stfi and rsmd set in onCreateView, and the
			// change persists for later lookups in this fragment. A null section throws here, and
			// the catch turns that into a basic rate of 0.
			if (section.equalsIgnoreCase("godown")) {
				// A godown section uses stfi 0.25 and rsmd 0.10.
				stfi = "0.25";
				rsmd = "0.10";
			} else if (section.equalsIgnoreCase("open")) {
				// An open section raises stfi to 1.50 while rsmd stays 0.10.
				stfi = "1.50";
				rsmd = "0.10";
			}
		} catch (Exception e) {
			_basicRate = 0;
			e.printStackTrace();
		} finally {
			// The handler is closed whether or not the lookup succeeded.
			tdh.close();
		}

	}

	/**
	 * Parses both building and content rates; the parameters shadow the fields of the same names.
	 * If the content lookup throws after the building rate was parsed, both are reset to 0, so the
	 * caller sees the pair succeed or fail together.
	 */
	private void getRate(String _classtype, String _riskCode, String rateCode) {
		TariffDatabaseHandler tdh = new TariffDatabaseHandler(getActivity());
		try {
			_buildingRate = Double.parseDouble(tdh.getFireBuildingRate(
					_classtype, _riskCode, rateCode));
			_contentRate = Double.parseDouble(tdh.getFireContentRate(
					_classtype, _riskCode, rateCode));
		} catch (Exception e) {
			_buildingRate = 0;
			_contentRate = 0;
			e.printStackTrace();
		} finally {
			// Closing in finally releases the handler after both success and failure.
			tdh.close();
		}

	}
}
