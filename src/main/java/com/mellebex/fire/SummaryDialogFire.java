/*
 * Shows a read-only summary dialog of a fire-insurance premium calculation and lets the user pass
 * its totals on. onCreate copies the calculated values from the fragment's argument Bundle into
 * fields, and onCreateView writes each of those fields into a TextView of the firesummary layout,
 * changing the layout for the Section4 class type. Three icons reuse the same stored totals and
 * customer and company names: two open a MailAndMsg dialog with them, and the third builds a
 * plain-text message for the system share chooser. Arguments must be set before the fragment is
 * created, since the displayed values are filled nowhere else.
 */
package com.mellebex.fire;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.mellebex.motorpremiumcalculator.MailAndMsg;
import com.mellebex.motorpremiumcalculator.R;

public class SummaryDialogFire extends SherlockDialogFragment {

	/**
	 * Read from the "classType" argument; only the value Section4, compared ignoring case, changes
	 * which rows the layout shows.
	 */
	String _classType = null;

	/**
	 * Premium totals, add-on cover amounts and per-item sums as received in the arguments; a key
	 * absent from the Bundle leaves 0.0 here.
	 */
	double _totalPremium = 0, _netPremium = 0, _serviceTax = 0, _architect = 0,
			_removalDebris = 0, _deteriorationStock = 0, _forestFire = 0,
			_impactDamage = 0, _spontaneousCombustion = 0,
			_ommissiontoInsure = 0, _earthQuake = 0, _spoilageMaterial = 0,
			_leakageCover = 0, _tempRemovalStock = 0, _lossOfRent = 0,
			_additionalExp = 0, _startupExp = 0, _building = 0,
			_plantandmac = 0, _furniture = 0, _ofcEquip = 0, _stock = 0,
			_other = 0, _lessstfiRate = 0, _addstfiRate = 0, _rsmdRate = 0,
			_rsmdRateLess = 0;

	/**
	 * The two rates fill the rate rows; the sum-insured and add-on totals are each written into
	 * two TextViews.
	 */
	double _netBuildingRate = 0, _netContentRate = 0, _suminsuredCover = 0,
			_addOnCover = 0;

	String _header_fire_customer_name=null, _header_fire_company_name=null;

	/**
	 * Rebuilt on every share tap from the current field values, so nothing from an earlier tap
	 * carries over.
	 */
	String msg="";
	String intent_Total_Premium = null, intent_Service_Tax = null, intent_Net_Premium = null,
			intent_He_Customer_Name = null, intent_Hr_Vehicle_Number = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the arguments are missing, the first call throws, the exception is printed, and the
		// fields keep their defaults of 0 and null.
		try {
			Bundle arguments = getArguments();
			// Keys are read exactly as spelled here, including the unusual spellings below, so the
			// sender must use the same strings; Bundle.getDouble returns 0.0 for an absent key, so
			// a mismatch shows up as zero rather than as an error.
			_classType = arguments.getString("classType");
			_netBuildingRate = arguments.getDouble("netBuilding");
			_netContentRate = arguments.getDouble("netContent");
			_architect = arguments.getDouble("_architect");
			_removalDebris = arguments.getDouble("_removalDebaris");
			_deteriorationStock = arguments.getDouble("_detrriorationStock");
			_forestFire = arguments.getDouble("_forestFire");
			_impactDamage = arguments.getDouble("_imapctDamage");
			_spontaneousCombustion = arguments
					.getDouble("_spontaeousCombustion");
			_ommissiontoInsure = arguments.getDouble("_ommissiontoInsure");
			_earthQuake = arguments.getDouble("_earthQuake");
			_spoilageMaterial = arguments.getDouble("_spoilageMaterial");
			_leakageCover = arguments.getDouble("_leakageCover");
			_tempRemovalStock = arguments.getDouble("_tempRemovalStock");
			_lossOfRent = arguments.getDouble("_lossOfRent");
			_additionalExp = arguments.getDouble("_additionalExp");
			_startupExp = arguments.getDouble("_startupExp");
			_building = arguments.getDouble("_building");
			_plantandmac = arguments.getDouble("_plantandmac");
			_furniture = arguments.getDouble("_furniture");
			_ofcEquip = arguments.getDouble("_ofcEquip");
			_stock = arguments.getDouble("_stock");
			_other = arguments.getDouble("_other");
			_serviceTax = arguments.getDouble("serviceTax");
			// grossPremium feeds _totalPremium, which the summary, the share text and both message
			// dialogs all label as the total premium.
			_totalPremium = arguments.getDouble("grossPremium");
			_netPremium = arguments.getDouble("netPremium");
			_suminsuredCover = arguments.getDouble("_sumInsured");
			_addOnCover = arguments.getDouble("_addonCover");
			_header_fire_customer_name= arguments.getString("hr_Fire_Customer_Name");
			_header_fire_company_name= arguments.getString("hr_Fire_Company_Name");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty public constructor lets the framework recreate the fragment; all state comes back
	 * through the argument Bundle read in onCreate.
	 */
	public SummaryDialogFire() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		getArguments();
		// attachToRoot is false because the dialog framework attaches the returned view itself.
		View v = inflater.inflate(R.layout.firesummary, container, false);
		RelativeLayout rl_contentRate = (RelativeLayout) v
				.findViewById(R.id.rl_summary_aplicalbe_contentrate);

		LinearLayout ll_add_on_cover = (LinearLayout) v
				.findViewById(R.id.ll_summary_add_on_cover);

		TextView tv_title_basicRate = (TextView) v
				.findViewById(R.id.tv_title_summary_aplicalbe_buildingrate);

		// Section 4 uses a single policy rate and shows the add-on cover
		if (_classType.equalsIgnoreCase("Section4")) {
			// GONE also frees the row's space, so in Section4 the building-rate row, retitled,
			// carries the single rate taken from netBuilding.
			rl_contentRate.setVisibility(View.GONE);
			tv_title_basicRate.setText("Applicable Policy Rate");
			ll_add_on_cover.setVisibility(View.VISIBLE);
		}

		// These lookups search the same inflated tree as the Section4 branch, so running them
		// after that branch changes nothing.
		TextView tv_buildingRate = (TextView) v
				.findViewById(R.id.tv_fire_summary_buildingrate);
		TextView tv_contentRate = (TextView) v
				.findViewById(R.id.tv_fire_summary_contentrate);
		TextView tv_architect = (TextView) v
				.findViewById(R.id.tv_fire_summary_architect);
		TextView tv_removalDebris = (TextView) v
				.findViewById(R.id.tv_fire_summary_removal_debris);
		TextView tv_deteriorationStock = (TextView) v
				.findViewById(R.id.tv_fire_summary_deterio);
		TextView tv_forestFire = (TextView) v
				.findViewById(R.id.tv_fire_summary_forest_fire);
		TextView tv_impactDamage = (TextView) v
				.findViewById(R.id.tv_fire_summary_impact_damge);
		TextView tv_spontaneousCombustion = (TextView) v
				.findViewById(R.id.tv_fire_summary_spontaneous);
		TextView tv_ommissiontoInsure = (TextView) v
				.findViewById(R.id.tv_fire_summary_omission);
		TextView tv_earthQuake = (TextView) v
				.findViewById(R.id.tv_fire_summary_earthquake);
		TextView tv_spoilageMaterial = (TextView) v
				.findViewById(R.id.tv_fire_summary_spoilage_damage);
		TextView tv_leakageCover = (TextView) v
				.findViewById(R.id.tv_fire_summary_leakage);
		TextView tv_tempRemovalStock = (TextView) v
				.findViewById(R.id.tv_fire_summary_temporary_removal);
		TextView tv_lossOfRent = (TextView) v
				.findViewById(R.id.tv_fire_summary_lossrent);
		TextView tv_additionalExp = (TextView) v
				.findViewById(R.id.tv_fire_summary_additional_exp);
		TextView tv_startupExp = (TextView) v
				.findViewById(R.id.tv_fire_summary_start_up_exp);
		TextView tv_building = (TextView) v
				.findViewById(R.id.tv_fire_summary_building);
		TextView tv_plantandmac = (TextView) v
				.findViewById(R.id.tv_fire_summary_plant);

		TextView tv_furniture = (TextView) v
				.findViewById(R.id.tv_fire_summary_furniture);
		TextView tv_ofcEquip = (TextView) v
				.findViewById(R.id.tv_fire_summary_office_equip);
		TextView tv_stock = (TextView) v
				.findViewById(R.id.tv_fire_summary_stock);
		TextView tv_other = (TextView) v
				.findViewById(R.id.tv_fire_summary_other);
		TextView tv_grossPremium = (TextView) v
				.findViewById(R.id.tv_fire_summary_total_gross);

		TextView tv_serviceTax = (TextView) v
				.findViewById(R.id.tv_fire_summary_service_tax);

		TextView tv_netPremium = (TextView) v
				.findViewById(R.id.tv_fire_summary_net_premium);

		TextView tv_sumImsured = (TextView) v
				.findViewById(R.id.tv_fire_summary_insured_premium);

		TextView tv_netsumImsured = (TextView) v
				.findViewById(R.id.tv_fire_summary_sum_insured_net_pre);

		TextView tv_addonCover = (TextView) v
				.findViewById(R.id.tv_fire_summary_add_on_premium);

		TextView tv_netaddOn = (TextView) v
				.findViewById(R.id.tv_fire_summary_addon_cover_net);

		TextView header_TextView_fire_Customer_name = (TextView) v.findViewById(R.id.header_et_fire_summary_customer_name);
		TextView header_TextView_fire_Company_name = (TextView) v.findViewById(R.id.header_et_fire_summary_company_name);
		// The same two names are copied into every outgoing mail, SMS and share message.
		header_TextView_fire_Customer_name.setText(_header_fire_customer_name);
		header_TextView_fire_Company_name.setText(_header_fire_company_name);
		

		// %10.3f pads to at least ten characters with three decimals, so 2500.5 becomes "
		// 2500.500"; the decimal mark follows the default locale.
		tv_sumImsured.setText(String.format("%10.3f", _suminsuredCover));
		// The sum-insured total is shown twice, once in its own row and once as that section's net
		// figure; the add-on total below is handled the same way.
		tv_netsumImsured.setText(String.format("%10.3f", _suminsuredCover));

		tv_addonCover.setText(String.format("%10.3f", _addOnCover));
		tv_netaddOn.setText(String.format("%10.3f", _addOnCover));

		tv_buildingRate.setText(String.format("%10.3f", _netBuildingRate));
		tv_contentRate.setText(String.format("%10.3f", _netContentRate));
		tv_architect.setText(String.format("%10.3f", _architect));
		tv_deteriorationStock
				.setText(String.format("%10.3f", _deteriorationStock));
		tv_removalDebris.setText(String.format("%10.3f", _removalDebris));
		tv_forestFire.setText(String.format("%10.3f", _forestFire));
		tv_impactDamage.setText(String.format("%10.3f", _impactDamage));
		tv_spontaneousCombustion.setText(String.format("%10.3f",
				_spontaneousCombustion));
		tv_ommissiontoInsure.setText(String.format("%10.3f",
				_ommissiontoInsure));
		tv_earthQuake.setText(String.format("%10.3f", _earthQuake));
		tv_spoilageMaterial.setText(String.format("%10.3f", _spoilageMaterial));
		tv_leakageCover.setText(String.format("%10.3f", _leakageCover));
		tv_tempRemovalStock
				.setText(String.format("%10.3f", _tempRemovalStock));
		tv_lossOfRent.setText(String.format("%10.3f", _lossOfRent));
		tv_additionalExp.setText(String.format("%10.3f", _additionalExp));
		tv_startupExp.setText(String.format("%10.3f", _startupExp));
		tv_building.setText(String.format("%10.3f", _building));
		tv_plantandmac.setText(String.format("%10.3f", _plantandmac));

		tv_furniture.setText(String.format("%10.3f", _furniture));
		tv_ofcEquip.setText(String.format("%10.3f", _ofcEquip));
		tv_other.setText(String.format("%10.3f", _other));
		tv_stock.setText(String.format("%10.3f", _stock));
		// Gross, tax and net use the same format as the strings later handed to MailAndMsg and the
		// share text, so the figures read alike in every place.
		tv_grossPremium.setText(String.format("%10.3f", _totalPremium));
		tv_serviceTax.setText(String.format("%10.3f", _serviceTax));
		tv_netPremium.setText(String.format("%10.3f", _netPremium));

		getDialog().setTitle("Summary");

		ImageView iv_send_mail = (ImageView) v.findViewById(R.id.iv_sendmail);
		ImageView iv_sms = (ImageView) v.findViewById(R.id.iv_sendmsg);
		ImageView iv_share_all = (ImageView) v.findViewById(R.id.iv_share);

		// Each listener reads the fields when tapped, not when the view is built, so all three
		// actions send whatever the fields hold at that moment.
		iv_send_mail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showEmailDialog();
			}
		});
		iv_sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSmsDialog();
			}
		});

		iv_share_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The totals are formatted again here with the same pattern as on screen, keeping
				// the shared text consistent with the dialog.
				intent_Total_Premium =String.format("%10.3f", _totalPremium);
				intent_Service_Tax =String.format("%10.3f", _serviceTax);
				intent_Net_Premium =String.format("%10.3f", _netPremium);
				intent_He_Customer_Name = _header_fire_customer_name;
				// The company name is stored in this field and appears after "for" in the message.
				intent_Hr_Vehicle_Number =  _header_fire_company_name;
				
				msg = "Dear "+ intent_He_Customer_Name + "\nYour Fire Insurance Premium detail for  "+ intent_Hr_Vehicle_Number + " is:" +
						"\nTotal Premium:- "+ intent_Total_Premium + "" +
						"\nService Tax@12.36:- "+ intent_Service_Tax +"" +
						"\nNet Premium:- "+  intent_Net_Premium;
				// ACTION_SEND with text/plain is wrapped in a chooser so the user picks the target
				// app on each tap; the chooser title comes from a string resource.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, getResources()
						.getText(R.string.intent_share_all_sent_to)));
			}
		});

		return v;
	}


	/**
	 * Hands MailAndMsg only preformatted strings plus "title" and "source" markers, so that dialog
	 * receives text rather than the raw doubles; it is shown through the host activity's support
	 * FragmentManager under the tag "report".
	 */
	private void showEmailDialog() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		MailAndMsg emailialog = new MailAndMsg();

		Bundle bun = new Bundle();
		bun.putString("title", "mail");
		bun.putString("source", "fire");
		bun.putString("totalPremium", String.format("%10.3f", _totalPremium));
		bun.putString("serviceTax", String.format("%10.3f", _serviceTax));
		bun.putString("netPremium", String.format("%10.3f", _netPremium));
		bun.putString("hr_Fire_Customer_Name", _header_fire_customer_name);
		bun.putString("hr_Fire_Company_Name", _header_fire_company_name);

		emailialog.setArguments(bun);
		emailialog.show(fm, "report");
	}

	/**
	 * Builds the same Bundle as showEmailDialog except that "title" is "sms", so MailAndMsg relies
	 * on that one key to tell the two cases apart.
	 */
	private void showSmsDialog() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		MailAndMsg emailialog = new MailAndMsg();

		Bundle bun = new Bundle();
		bun.putString("title", "sms");
		bun.putString("source", "fire");
		bun.putString("totalPremium", String.format("%10.3f", _totalPremium));
		bun.putString("serviceTax", String.format("%10.3f", _serviceTax));
		bun.putString("netPremium", String.format("%10.3f", _netPremium));
		bun.putString("hr_Fire_Customer_Name", _header_fire_customer_name);
		bun.putString("hr_Fire_Company_Name", _header_fire_company_name);

		emailialog.setArguments(bun);
		emailialog.show(fm, "report");
	}

	public interface SummaryDialogListener {
		void onFinishTicketDialog(String s);
	}
}
