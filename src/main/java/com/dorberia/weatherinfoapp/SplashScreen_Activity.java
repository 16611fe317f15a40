/*
 * Shows the splash layout, waits briefly on a background thread, then closes itself and opens
 * MainActivity. The wait runs off the UI thread, so the layout can draw in the meantime. A helper
 * reports whether an active, available and connected network exists.
 */
package com.dorberia.weatherinfoapp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class SplashScreen_Activity extends Activity {

	GridView gv;
	String array[];
	String array_ID[];
	JSONArray contacts = null;
	ArrayList<HashMap<String, String>> contactList;
	ArrayList<String> img_url = new ArrayList<String>();
	ArrayList<String> android_img = new ArrayList<String>();
	private ProgressDialog pDialog;
	String[] android_img_array;
	int i = 1;
	ArrayList<String> img_ID = new ArrayList<String>();
	List<String> list;
	ArrayList<String> sample;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash_screen);

		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					// Counts up in 100 ms steps, so seven sleeps make about 700 ms in total.
					int waited = 0;
					// Splash screen pause time
					while (waited < 700) {
						sleep(100);
						waited += 100;
					}
				} catch (InterruptedException e) {
					System.out.println("Error in SplashScreen Class: " + e);
				} finally {
					// Because this runs in finally, MainActivity opens even if the sleep is
					// interrupted. Finishing first takes the splash off the back stack, so Back
					// does not return to it.
					finish();
					Intent i = new Intent(SplashScreen_Activity.this,
							MainActivity.class);
					startActivity(i);
				}
			}
		};

		splashThread.start();

	}

	/**
	 * The null check comes first, so short-circuit evaluation skips the later calls when no
	 * network is active.
	 */
	private boolean checkInternetConnection() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean flag = true;

		// test for connection
		if (cm.getActiveNetworkInfo() == null
				|| !cm.getActiveNetworkInfo().isAvailable()
				|| !cm.getActiveNetworkInfo().isConnected()) {
			Log.v("Wallpaper", "Internet Connection Not Present");
			flag = false;
		}
		return flag;
	}

}
