/*
 * Test helpers that act on Robolectric activities as a user would and then idle the paused main
 * looper, so each step's posted work is done before the test checks anything. Screens are chained
 * through next, which consumes the intent the previous screen started, and dialogs are read and
 * answered through the latest AlertDialog.
 */
package com.mellebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mellebex.helper.SaibaDatabaseHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps a user takes on the screens, shared by the tests. */
public class Ui {

	public static void idle() {
		// Runs every task already due on the main looper, without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Copies the CRM database as Saiba_main does on first open. */
	public static SaibaDatabaseHandler crmDb() throws Exception {
		SaibaDatabaseHandler db = SaibaDatabaseHandler.getInstance(RuntimeEnvironment.getApplication());
		db.createDataBase();
		return db;
	}

	public static void idle(long millis) {
		// Moves the looper's clock forward, running tasks posted with delays up to millis.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	public static <T extends Activity> T open(Class<T> type) {
		return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup takes the activity through create, start and resume; the idle then drains what
		// those steps posted.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Opens the activity that `from` started last, checking its class. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the intent off the shadow's queue, so a second call sees the activity started
		// after it, or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("expected " + type.getName() + " but got " + intent);
		}
		return open(type, intent);
	}

	public static void tapRow(Activity a, int position) {
		ListView lv = (ListView) a.findViewById(android.R.id.list);
		// position is also used as the child index, which matches the adapter position only while
		// the first row is at the top.
		lv.performItemClick(lv.getChildAt(position), position, lv.getItemIdAtPosition(position));
		idle();
	}

	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		idle();
	}

	public static void select(Activity a, int id, int position) {
		((android.widget.Spinner) a.findViewById(id)).setSelection(position);
		// Idling lets any listener work the selection queued on the looper run before the test
		// goes on.
		idle();
	}

	public static Object selected(Activity a, int id) {
		return ((android.widget.Spinner) a.findViewById(id)).getSelectedItem();
	}

	/** Long-presses a row of a list in multi-choice mode, then picks the action with this id. */
	public static void selectAndAct(Activity a, int position, int actionId) {
		ListView lv = (ListView) a.findViewById(android.R.id.list);
		// In multi-choice modal mode, checking a row starts the action mode the activity set up;
		// AbsListView keeps it in the private field mChoiceActionMode, read here by reflection.
		lv.setItemChecked(position, true);
		android.view.ActionMode mode = org.robolectric.util.ReflectionHelpers.getField(lv, "mChoiceActionMode");
		// Fires the action as if tapped, which reaches the activity's onActionItemClicked.
		mode.getMenu().performIdentifierAction(actionId, 0);
		idle();
	}

	public static int count(String sql) {
		android.database.Cursor c = SaibaDatabaseHandler.getInstance(RuntimeEnvironment.getApplication())
				.getReadableDatabase().rawQuery(sql, null);
		// Reads the first column of the first row, so sql must return a row, as select count(*)
		// does.
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	/** Taps the options menu item with this title, as the action bar does. */
	public static void menu(Activity a, String title) {
		// A fresh menu each call, filled by the activity's own onCreateOptionsMenu, so the
		// listeners clicked are the ones that method sets.
		org.robolectric.fakes.RoboMenu m = new org.robolectric.fakes.RoboMenu(a);
		a.onCreateOptionsMenu(m);
		for (int i = 0; i < m.size(); i++) {
			// contentEquals compares the CharSequence title by its characters.
			if (title.contentEquals(m.getItem(i).getTitle())) {
				((org.robolectric.fakes.RoboMenuItem) m.getItem(i)).click();
				idle();
				return;
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	/**
	 * Opens the quote's mail or SMS dialog from a summary (unless it is open), types into its field
	 * and presses Send; returns what was started, or null.
	 */
	public static Intent sendQuote(android.support.v4.app.FragmentActivity a, View summary, int button, int field,
			String value) {
		android.support.v4.app.DialogFragment open = (android.support.v4.app.DialogFragment) a
				.getSupportFragmentManager().findFragmentByTag("report");
		// An open dialog is reused, for instance after a Send that started nothing left it
		// showing; otherwise the summary's button opens it.
		if (open == null) {
			summary.findViewById(button).performClick();
			idle();
			open = (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("report");
		}
		((TextView) open.getView().findViewById(field)).setText(value);
		open.getView().findViewById(com.mellebex.motorpremiumcalculator.R.id.mail_send).performClick();
		idle();
		// Only when Send started something is the dialog dismissed, so the next call opens a fresh
		// one; on null it stays up.
		Intent started = shadowOf(a).getNextStartedActivity();
		if (started != null) {
			open.dismiss();
			idle();
		}
		return started;
	}

	public static String alert() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog has been shown; otherwise the message of the newest dialog shown.
		return d == null ? null : shadowOf(d).getMessage().toString();
	}

	public static void press(int which) {
		// A dialog must have been shown; which is a DialogInterface button constant such as YES.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	public static final int YES = DialogInterface.BUTTON_POSITIVE;
}
