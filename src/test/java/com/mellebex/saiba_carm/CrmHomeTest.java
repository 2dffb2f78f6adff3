/*
 * Checks that each of the five rows on the CRM home list starts its own screen, and that the
 * database opened afterwards returns five policy types.
 */
package com.mellebex.saiba_carm;

import static com.mellebex.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.mellebex.customer.CustomerMain;
import com.mellebex.dashboard.DashBoard;
import com.mellebex.helper.SaibaDatabaseHandler;
import com.mellebex.policy.PolicyMain;
import com.mellebex.reports.ViewReports;
import com.mellebex.settings.SettingMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrmHomeTest {

	@Test
	public void copiesTheDatabaseAndOpensEachPart() {
		Class<?>[] parts = { CustomerMain.class, PolicyMain.class, ViewReports.class, DashBoard.class,
				SettingMain.class };
		for (int row = 0; row < parts.length; row++) {
			// A fresh home screen is opened for each row, so the started activity read belongs to
			// that tap only.
			Saiba_main home = open(Saiba_main.class);
			tapRow(home, row);
			assertEquals(parts[row].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		assertEquals(5, new SaibaDatabaseHandler(RuntimeEnvironment.getApplication()).getPolicyType().size());
	}
}
