/*
 * Takes a city name, builds an OpenWeatherMap current-weather URL for it, and fetches the data on
 * the get_Info AsyncTask. doInBackground gives the URL to HandleJSON and ServiceHandler, stores
 * the first fields of the "weather" array in GlobalVariable, and records the result in
 * Checkresponse and GlobalVariable.b. onPostExecute then shows a not-found toast or dialog, or
 * opens Display_Activity in a cleared task with HandleJSON's values as String extras. The back key
 * asks for confirmation before the process exits.
 */
package com.dorberia.weatherinfoapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends Activity {

	Button btn_get;
	ProgressBar pb1;
	EditText ed1;
	String u = "ahmedabad";
	String name, number;
	Float num;
	String name1, number1;
	Float num1;

	Typeface typeface;
	// JSON Node names
	private static final String TAG_weather = "weather";
	private static final String TAG_main = "main";
	private static final String TAG_description = "description";

	String url;
	String jsonStr;
	JSONArray contacts = null;
	ArrayList<HashMap<String, String>> contactList;
	private HandleJSON obj;

	SitesList sitesList = null;

	TextView tv2;
	/**
	 * The encoded city name is placed between this prefix and app_Id to build the request URL.
	 */
	String main_URL = "http://api.openweathermap.org/data/2.5/weather?q=";
	String url_part;
	String app_Id = "&appid=YOUR_API_KEY";
	String[] array_lon, array_lat;
	int add = 0;
	ArrayList<String> lon_list = new ArrayList<String>();
	ArrayList<String> lat_list = new ArrayList<String>();
	RelativeLayout rl1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		pb1 = (ProgressBar) findViewById(R.id.progressBar1);
		pb1.setVisibility(ProgressBar.GONE);

		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSerif.ttf");

		// Display_Activity reads this flag, and takes null as false.
		GlobalVariable.setBol(false);

		ed1 = (EditText) findViewById(R.id.editText1);
		ed1.setHint("Enter City Name");
		ed1.setTypeface(typeface);

		// Keeps the soft keyboard hidden when the screen opens, until the user taps the field.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		btn_get = (Button) findViewById(R.id.btn_get);
		btn_get.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				try {
					if (isOnline()) {
						ed1 = (EditText) findViewById(R.id.editText1);
						// Only an empty field is rejected; a name made only of spaces passes and
						// is sent as %20 characters.
						if (ed1.getText().length() == 0) {
							Toast.makeText(MainActivity.this,
									"Enter City Name", Toast.LENGTH_SHORT)
									.show();
							return;
						}
						// The name is URL-encoded, with spaces as %20. For example, "New York"
						// becomes "...q=new%20york&appid=...".
						String s = URLEncoder.encode(ed1.getText().toString().toLowerCase(),
								"UTF-8").replace("+", "%20") + "";

						String data = main_URL + s
								+ app_Id ;
						data = data.replaceAll(" ", "%20");

							System.out.println("" + ed1.getText());
							// The URL is stored in GlobalVariable because doInBackground reads it
							// from there and ignores its params.
							GlobalVariable.setMain_URL(data + "");
							System.out.println(""
									+ GlobalVariable.getMain_URL());
							new get_Info()
									.execute(GlobalVariable.getMain_URL() + "");

					} else {
						Toast.makeText(MainActivity.this,
								"No Internet connection available  ",
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Any exception in the click handler, including one from URLEncoder, is only
					// printed, and no request starts.
					System.out.println("THI SIS ERROR..." + e.getMessage());
				}

			}
		});
	}

	/**
	 * Returns true only when an active network exists and reports itself both connected and
	 * available.
	 */
	public boolean isOnline() {
		ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		if (netInfo == null || !netInfo.isConnected()
				|| !netInfo.isAvailable()) {
			return false;
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	 
	
	@Override
	protected void onResume() {
		super.onResume();
	}
 

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true keeps the default back handling from running. On "Yes", onBackPressed
		// finishes the activity and System.exit then ends the process.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(
					MainActivity.this);
			alertbox.setTitle(getResources().getString(R.string.app_name));
			alertbox.setMessage("You Want To Exit From Application?");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							MainActivity.this.onBackPressed();
							System.exit(0);
						}
					});
			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							// Nothing will be
							// happen when user clicks on
							// No Button.
						}
					});

			alertbox.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public class get_Info extends AsyncTask<String, String, Void> {

		/**
		 * Starts at 0. It stays 0 when the response is null or when the JSON fails to parse before
		 * "cod" is checked, and those cases show the "Not found city" toast as well.
		 */
		int Checkresponse;

		@Override
		protected void onPreExecute() {
			pb1 = (ProgressBar) findViewById(R.id.progressBar1);
			pb1.setVisibility(ProgressBar.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			// A new HandleJSON is created for each request, and onPostExecute reads its getters to
			// fill the extras.
			obj = new HandleJSON(GlobalVariable.getMain_URL());
			obj.fetchJSON();
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			jsonStr = sh.makeServiceCall(GlobalVariable.getMain_URL() + "",
					1);
			System.out.println("this  is main URL.."
					+ GlobalVariable.getMain_URL().toLowerCase());
			Log.d("Response: ", "> " + jsonStr);
			if (jsonStr == null) {

				System.out.println("this is empty///");
			}

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					// org.json's getString turns a numeric "cod" into text, so the comparison with
					// "404" works whether the service sends a number or a string.
					if (jsonObj.getString("cod").equals("404")) {
						String em = jsonObj.getString("message");
						Log.d("Check object", "" + em);
						Checkresponse = 0;

					} else {
						Checkresponse = 1;
						// Cleared before the array is read: if reading throws after this point,
						// Checkresponse stays 1 but b stays false, and the "City Name Not Found"
						// dialog is shown.
						GlobalVariable.setB(false);
						// Getting JSON Array node
						contacts = jsonObj.getJSONArray(TAG_weather);
						Log.d("Check Response", "" + contacts);
						// looping through all weather entries
						for (int i = 0; i < contacts.length(); i++) {
							JSONObject c = contacts.getJSONObject(i);

							String main = c.getString(TAG_main);
							System.out.println("this is main..." + main);
							GlobalVariable.setStr_Main(main);
							GlobalVariable.setStr_Description(c.getString(TAG_description));
						}
						GlobalVariable.setB(true);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} 
 
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			pb1 = (ProgressBar) findViewById(R.id.progressBar1);
			pb1.setVisibility(ProgressBar.GONE);
			super.onPostExecute(result);
 
			// This runs on the UI thread after doInBackground, so the toast and dialog are safe to
			// show here.
			if (Checkresponse==0) {
		 
					Toast.makeText(MainActivity.this, "Error: Not found city ",
							Toast.LENGTH_SHORT).show();						 
			} else	 {
	 
			if (GlobalVariable.getB()) {
				Intent animActivity = new Intent(MainActivity.this,
						Display_Activity.class);
				// Each value is appended to "" so the extras are always Strings, which
				// Display_Activity casts and parses.
				animActivity.putExtra("cname", obj.getCountry() + "");
				animActivity.putExtra("wind_d", obj.getWind_dgree() + "");
				animActivity.putExtra("wind_s", obj.getWind_speed() + "");
				animActivity.putExtra("temp", obj.getTemperature()+"");
				animActivity.putExtra("temp_min", obj.getMin_temp()+"");
				animActivity.putExtra("temp_max", obj.getMax_temp()+"");
				animActivity.putExtra("sunrise", obj.getSunrise()+"");
				animActivity.putExtra("sunset", obj.getSunset()+"");
				animActivity.putExtra("pre", obj.getPressure() +"");
				animActivity.putExtra("hu", obj.getHumidity()+"");
				animActivity.putExtra("whe", GlobalVariable.getStr_Main());
				// CLEAR_TASK removes this activity from the task, so the back key on
				// Display_Activity cannot return to it.
				animActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);				
				startActivity(animActivity);
			 
			} else {
				AlertDialog.Builder alertbox = new AlertDialog.Builder(
						MainActivity.this);
				alertbox.setTitle(getResources().getString(R.string.app_name));
				alertbox.setMessage("City Name Not Found.");
				alertbox.setNegativeButton("OK",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {

							}

						});

				alertbox.show();
			}
			}
		}

	}
	 
}
