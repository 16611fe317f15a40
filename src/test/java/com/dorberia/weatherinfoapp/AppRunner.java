package com.dorberia.weatherinfoapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherServer;

/**
 * The start, not a test: it plays the device and the person. main starts the weather stand-in,
 * then runs the app under Robolectric from its launcher, types each city (the arguments, else one
 * a line on standard input) on MainActivity, taps Get and prints what the person then sees.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

	public static void main(String[] args) throws Exception {
		if (args.length > 0) {
			System.setProperty("cities", String.join("\n", args));
		}
		WeatherServer.start();
		Result result = JUnitCore.runClasses(AppRunner.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStart(splash))
				.setup().get();
		String cities = System.getProperty("cities");
		BufferedReader in = new BufferedReader(cities != null ? new StringReader(cities)
				: new InputStreamReader(System.in));
		for (String city; (city = in.readLine()) != null;) {
			System.out.println("> " + city);
			Toast toast = ShadowToast.getLatestToast();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			Intent display = lookUp(main, city);
			if (display != null) {
				Activity shown = Robolectric.buildActivity(Display_Activity.class, display).setup().get();
				ViewGroup grid = (ViewGroup) ((ViewGroup) shown.findViewById(R.id.scrollView1)).getChildAt(0);
				for (int i = 0; i < grid.getChildCount(); i++) {
					System.out.print(((TextView) grid.getChildAt(i)).getText() + (i < 4 || i % 2 == 1 ? "\n" : ": "));
				}
				shown.onBackPressed();
				main = Robolectric.buildActivity(MainActivity.class, waitForStart(shown)).setup().get();
			} else if (ShadowToast.getLatestToast() != toast) {
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			} else if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
				System.out.println("Dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
			}
		}
	}

	/**
	 * Types city on main and taps Get, then lets the app work for up to ten seconds, until it shows
	 * a toast or a dialog or starts an activity. Returns the activity it started, or null.
	 */
	static Intent lookUp(MainActivity main, String city) throws InterruptedException {
		Toast toast = ShadowToast.getLatestToast();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) main.findViewById(R.id.editText1)).setText(city);
		main.findViewById(R.id.btn_get).performClick();
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == toast
				&& ShadowAlertDialog.getLatestAlertDialog() == dialog
				&& shadowOf(main).peekNextStartedActivity() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(main).getNextStartedActivity();
	}

	/** Lets the main looper run for up to ten seconds, until activity starts another. */
	static Intent waitForStart(Activity activity) throws InterruptedException {
		for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return shadowOf(activity).getNextStartedActivity();
	}
}
