/*
 * Walks the app screen by screen: each activity is built and brought to resumed, its visible texts
 * are printed, and the activity it started next becomes the following screen, until one starts
 * nothing. The device id and the inline AsyncTask executor are set before the first screen, so
 * work the screens start finishes during each idle.
 */
package com.mellebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellebex.motorpremiumcalculator.SplashScreen;
import com.mellebex.stubs.LicenceServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The start: runs the app on Robolectric from its launcher screen and prints each screen it
 * shows. The licence-server stand-in answers its SOAP calls on 127.0.0.1. Run it with the
 * README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		LicenceServer.start();
		// Runs AsyncTasks inline on the calling thread, so their results are in place when the
		// looper is idled.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");

		Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
		while (screen != null) {
			Ui.idle();
			print(screen);
			// Advances the main looper's clock by one second, letting posts delayed up to that
			// long run before the started intent is read.
			Ui.idle(1000);
			Intent next = shadowOf(screen).getNextStartedActivity();
			if (next == null) {
				break;
			}
			// The intent's class name picks the next activity, which is built with that same
			// intent so it sees the extras.
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		}
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	private static void print(View v) {
		// An invisible view hides its whole subtree, so nothing under it is printed.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			// Empty text falls back to the hint in brackets; with no hint this becomes "[null]",
			// which is skipped. Buttons and EditTexts are TextViews too, so they print as well.
			String text = t.getText().length() > 0 ? t.getText().toString() : "[" + t.getHint() + "]";
			if (!"[null]".equals(text)) {
				System.out.println("   " + text.replace('\n', ' '));
			}
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
