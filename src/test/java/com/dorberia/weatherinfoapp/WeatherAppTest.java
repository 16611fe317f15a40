package com.dorberia.weatherinfoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherAppTest {

	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		WeatherServer.start();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Display_Activity open(String city) throws Exception {
		Intent display = AppRunner.lookUp(main, city);
		assertEquals(Display_Activity.class.getName(), display.getComponent().getClassName());
		return Robolectric.buildActivity(Display_Activity.class, display).setup().get();
	}

	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void splashOpensMainActivityAndFinishes() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
		Intent next = AppRunner.waitForStart(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void cityLookupShowsItsWeather() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Display_Activity shown = open("London");
		assertEquals("Broken Clouds", shown.tv_c.getText().toString());
		assertEquals("46 F", shown.tv_t.getText().toString());
		assertEquals("GB", shown.tv_cur_ans.getText().toString());
		assertEquals("250", shown.tv_wind_ans.getText().toString());
		assertEquals("4.6", shown.tv_wind_speed_ans.getText().toString());
		assertEquals("10 C", shown.tv_temp_ans.getText().toString());
		assertEquals("46 F", shown.tv_min_temp_ans.getText().toString());
		assertEquals("54 F", shown.tv_max_temp_ans.getText().toString());
		assertEquals("10:13:20 PM", shown.tv_sunrise_ans.getText().toString());
		assertEquals("6:50:00 AM", shown.tv_sunset_ans.getText().toString());
		assertEquals("1012", shown.tv_pre_ans.getText().toString());
		assertEquals("81", shown.tv_hum_ans.getText().toString());
		assertEquals("Clouds", shown.tv_whe_ans.getText().toString());

		// Restored after the process died, so MainActivity never set the flag.
		GlobalVariable.setBol(null);
		Display_Activity restored = Robolectric.buildActivity(Display_Activity.class,
				shown.getIntent()).setup().get();
		assertEquals("10 C", restored.tv_temp_ans.getText().toString());
	}

	@Test
	public void cityLookupChecksItsInputAndAnswer() throws Exception {
		AppRunner.lookUp(main, "");
		assertEquals("Enter City Name", ShadowToast.getTextOfLatestToast());

		assertNull(AppRunner.lookUp(main, "Atlantis"));
		assertEquals("Error: Not found city ", ShadowToast.getTextOfLatestToast());

		// After a city that was found, an answer that is neither 404 nor carries weather entries.
		open("New York");
		HttpServer keyRefused = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		keyRefused.createContext("/", exchange -> {
			byte[] body = "{\"cod\":401,\"message\":\"Invalid API key\"}".getBytes();
			exchange.sendResponseHeaders(401, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		keyRefused.start();
		main.main_URL = "http://127.0.0.1:" + keyRefused.getAddress().getPort() + "/?q=";
		assertNull(AppRunner.lookUp(main, "London"));
		keyRefused.stop(0);
		assertEquals("City Name Not Found.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		shadowOf(main.getApplicationContext().getSystemService(ConnectivityManager.class))
				.setActiveNetworkInfo(null);
		assertNull(AppRunner.lookUp(main, "London"));
		assertEquals("No Internet connection available  ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnMainAsksAndNoKeepsItOpen() {
		pressBack(main);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You Want To Exit From Application?", shadowOf(question).getMessage());
		question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(main.isFinishing());
	}

	@Test
	public void backOnDisplayReopensMain() throws Exception {
		Display_Activity shown = open("London");
		pressBack(shown);
		Intent next = shadowOf(shown).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(R.anim.slide_in_right,
				shadowOf(shown).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void interstitialIsShownOnceLoaded() throws Exception {
		Display_Activity shown = open("London");
		// show() uses the loaded ad up, so it no longer counts as loaded.
		assertFalse(shown.interstitial.isLoaded());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
