/*
 * Robolectric tests for the settings screen. They cover registration details and text pages shown
 * as alerts, feedback and tell-a-friend intents, profile edits that carry back to settings, and
 * the other product links. Each test starts from a registered user and a freshly opened
 * Setting_Activity.
 */
package com.mellebex.motorpremiumcalculator;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
	Setting_Activity s;

	@Before
	public void setUp() {
		// Registration comes before the screen opens, because the details alert is expected to
		// show Asha Rao.
		StartTest.registered();
		s = open(Setting_Activity.class);
	}

	@Test
	public void showsDetailsTextsAndVersion() {
		assertEquals("v1.0", text(s, R.id.tv_appVer));
		click(s, R.id.ll_registration_details);
		// Each row opens an alert whose message starts with that row's heading or details.
		assertTrue(alert().startsWith("Name: Asha Rao\nEmail :asha@example.com"));
		click(s, R.id.ll_setting_terms);
		assertTrue(alert().startsWith("Terms and conditions\n"));
		click(s, R.id.ll_setting_privacy_policy);
		assertTrue(alert().startsWith("Privacy policy\n"));
		click(s, R.id.ll_setting_contact_us);
		assertTrue(alert().startsWith("Contact us\n"));
	}

	@Test
	public void sendsFeedbackAndTellsAFriend() {
		click(s, R.id.ll_feedback);
		Dialog d = ShadowDialog.getLatestDialog();
		// Sending empty feedback starts nothing.
		d.findViewById(R.id.btn_feedback_send).performClick();
		assertNull(shadowOf(s).getNextStartedActivity());
		((TextView) d.findViewById(R.id.et_feedback)).setText("Works well");
		d.findViewById(R.id.btn_feedback_send).performClick();
		// Filled feedback starts a chooser that wraps an ACTION_SENDTO mail, with the typed text
		// as its body.
		Intent mail = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Works well", mail.getStringExtra(Intent.EXTRA_TEXT));

		click(s, R.id.ll_setting_tellfriend);
		// Tell a friend starts ACTION_SEND directly, not through a chooser, with the app link in
		// the text.
		Intent share = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://insurance-apps.example/"));
	}

	@Test
	public void profileEditsAreSavedAndShownInSettings() {
		click(s, R.id.ll_setting_profile);
		ProfileMain p = next(s, ProfileMain.class);
		assertEquals("Asha Rao", text(p, R.id.et_profile_username));
		// Edit makes the name field editable in touch mode. Save then opens a new settings screen
		// that shows the edited name.
		click(p, R.id.btn_profile_edit);
		assertTrue(p.findViewById(R.id.et_profile_username).isFocusableInTouchMode());
		type(p, R.id.et_profile_username, "Asha R. Rao");
		click(p, R.id.btn_profile_save);
		Setting_Activity again = next(p, Setting_Activity.class);
		click(again, R.id.ll_registration_details);
		assertTrue(alert().startsWith("Name: Asha R. Rao\n"));
	}

	@Test
	public void otherProductsShowTheirLinks() {
		click(s, R.id.ll_setting_ourotherproduct);
		OtherProducts o = next(s, OtherProducts.class);
		// All four product links show and open the same address.
		int[] links = { R.id.tv_saiba_link, R.id.tv_sarb_link, R.id.tv_sata_link, R.id.tv_bimapro_link };
		for (int id : links) {
			assertTrue(text(o, id).contains("insurance-apps.example"));
			click(o, id);
			Intent web = shadowOf(o).getNextStartedActivity();
			assertEquals("http://insurance-apps.example/", web.getDataString());
		}
	}
}
