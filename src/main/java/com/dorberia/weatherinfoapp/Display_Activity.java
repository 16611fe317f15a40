/*
 * Shows the weather for one city from the Intent extras that MainActivity sends. onCreate starts
 * StartApp ads and an AdMob banner and interstitial, binds every TextView and gives it a serif
 * font from the assets, and writes today's date and the description held in GlobalVariable. It
 * then fills the rest from the extras, turning Kelvin temperatures into Celsius and Fahrenheit,
 * and epoch seconds into clock times. A back press first goes to StartApp in onKeyDown, then
 * onBackPressed starts a new MainActivity and finishes this one.
 */
package com.dorberia.weatherinfoapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Display_Activity extends Activity {

	Typeface typeface;
	TextView tv_d, tv_cur_ans, tv_currency, textView1, tv_c, tv_t,
			tv_wind_speed, tv_wind_speed_ans, tv_sunrise, tv_sunrise_ans,
			tv_min_temp, tv_min_temp_ans, tv_wind,tv_wind_ans, tv_temp,
			tv_temp_ans, tv_max_temp, tv_max_temp_ans,tv_sunset, tv_sunset_ans, 
			tv_hum, tv_hum_ans, tv_pre, tv_pre_ans,tv_whe,tv_whe_ans;
	private HandleJSON obj;

	InterstitialAd interstitial;
	AdRequest ad;
	ScrollView sc1;
	
	
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
	    // Builds the instance again after StartAppSDK.init has run, so that onKeyDown uses an ad
	    // object created after initialisation.
	    startAppAd = new StartAppAd(this);
		startAppAd.showAd();
		 startAppAd.loadAd();
		
		
		setContentView(R.layout.t);
		// Extras can be null, for example when the activity is opened without MainActivity's
		// Intent; the block below is skipped in that case.
		Bundle b = getIntent().getExtras();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.google_Home_add));
		// The listener shows the interstitial as soon as it finishes loading, so it pops up over
		// the weather screen without any user action.
		interstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				displayInterstitial();
				super.onAdLoaded();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});

		// Registering both the emulator and this device's ANDROID_ID as test devices makes the
		// interstitial request get test ads on them.
		String android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		AdRequest ad = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice(android_id).build();
		interstitial.loadAd(ad);

		if (Boolean.TRUE.equals(GlobalVariable.getBol())) {

		}

		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSerif.ttf");

		sc1 = (ScrollView) findViewById(R.id.scrollView1);
		
		tv_c=(TextView)findViewById(R.id.tv_c);
		
		tv_cur_ans=(TextView)findViewById(R.id.tv_cur_ans);
		
		textView1=(TextView)findViewById(R.id.textView1);
		tv_t=(TextView)findViewById(R.id.tv_t);
		tv_d=(TextView)findViewById(R.id.tv_d);
		
		tv_wind=(TextView)findViewById(R.id.tv_wind);
		tv_wind_ans=(TextView)findViewById(R.id.tv_wind_ans);
		
		tv_wind_speed=(TextView)findViewById(R.id.tv_wind_speed);
		tv_wind_speed_ans=(TextView)findViewById(R.id.tv_wind_speed_ans);
		tv_temp=(TextView)findViewById(R.id.tv_temp);
		tv_temp_ans=(TextView)findViewById(R.id.tv_temp_ans);
		tv_sunrise=(TextView)findViewById(R.id.tv_sunrise);
		tv_sunrise_ans=(TextView)findViewById(R.id.tv_sunrise_ans);
		tv_min_temp_ans=(TextView)findViewById(R.id.tv_min_temp_ans);
		tv_min_temp=(TextView)findViewById(R.id.tv_min_temp);
		tv_max_temp_ans=(TextView)findViewById(R.id.tv_max_temp_ans);
		tv_max_temp=(TextView)findViewById(R.id.tv_max_temp);
		
		tv_sunset_ans=(TextView)findViewById(R.id.tv_sunset_ans);
		tv_sunset=(TextView)findViewById(R.id.tv_sunset);
		
		tv_pre_ans=(TextView)findViewById(R.id.tv_pre_ans);
		tv_pre=(TextView)findViewById(R.id.tv_pre);
		tv_hum_ans=(TextView)findViewById(R.id.tv_hum_ans);
		tv_hum=(TextView)findViewById(R.id.tv_hum);
		
		tv_whe_ans=(TextView)findViewById(R.id.tv_whe_ans);
		tv_whe=(TextView)findViewById(R.id.tv_whe);

	 
		tv_d.setTypeface(typeface);
		textView1.setTypeface(typeface);
		tv_t.setTypeface(typeface);
		
		tv_whe_ans.setTypeface(typeface);
		tv_whe.setTypeface(typeface);
		
		tv_hum_ans.setTypeface(typeface);
		tv_hum.setTypeface(typeface);
		
		tv_pre.setTypeface(typeface);
		tv_pre_ans.setTypeface(typeface);
		
		tv_c.setTypeface(typeface);
		
		tv_sunset.setTypeface(typeface);
		tv_sunset_ans.setTypeface(typeface);
		
		tv_max_temp.setTypeface(typeface);
		tv_max_temp_ans.setTypeface(typeface);
		
		tv_min_temp_ans.setTypeface(typeface);
		tv_min_temp.setTypeface(typeface);
		
		tv_sunrise_ans.setTypeface(typeface);
		tv_sunrise.setTypeface(typeface);
		
		tv_temp_ans.setTypeface(typeface);
		tv_temp.setTypeface(typeface);
		
		tv_wind_speed_ans.setTypeface(typeface);
		tv_wind_speed.setTypeface(typeface);
		
		tv_wind.setTypeface(typeface);
		tv_wind_ans.setTypeface(typeface);

		// Pattern gives the abbreviated month, a comma, the day of the month with no padding and
		// the abbreviated weekday, in the default locale and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM,d EEE");
		String currentDateandTime = sdf.format(new Date());
		tv_d.setText(currentDateandTime + "");
 
		// If no description was ever stored, concatenating with "" gives the text "null", and that
		// word gets capitalised.
		String source = "" + GlobalVariable.getStr_Description();

		
		
		// capitalize the first letter of every word
		StringBuffer res = new StringBuffer();
		// Splitting on a single space means two spaces in a row give an empty token, and the first
		// character of every token is read below, so each token needs at least one character that
		// is not whitespace.
		String[] strArr = source.split(" ");

		for (String str : strArr) {
			char[] stringArray = str.trim().toCharArray();
			// Only the first character changes and the rest keep their case, so "light rain"
			// becomes "Light Rain".
			stringArray[0] = Character.toUpperCase(stringArray[0]);
			str = new String(stringArray);

			res.append(str).append(" ");
		}
		System.out.print("Result: " + res.toString().trim());

		// The trim removes the space added after the last word.
		tv_c.setText(""
				+ res.toString().trim());

	 
			
			if (b != null) {
				// Every extra is put as a String built with +"", so a value that was null on the
				// sending side arrives as the text "null".
				String cname = (String) b.get("cname");
				tv_cur_ans.setText(cname + "");

				String wind_d = (String) b.get("wind_d");
				tv_wind_ans.setText(wind_d + "");

				String wind_s = (String) b.get("wind_s");
				tv_wind_speed_ans.setText(wind_s + "");

				// temperatures arrive in Kelvin
				String temp = (String) b.get("temp");
				
				// Kelvin to Celsius subtracts 273.15. For example, 300.15 gives 27 C. Text that is
				// not numeric, such as "null", throws here.
				Float f = Float.parseFloat(temp);
			
				// Math.round rounds the double difference to a long, so the text never has
				// decimals; 295.15 K shows as "22 C".
				tv_temp_ans.setText(Math.round(f-273.15) + " C");

				String temp_min = (String) b.get("temp_min");
				Float f_min = Float.parseFloat(temp_min);
				// Kelvin to Fahrenheit: 293.15 gives 1.8*20+32 = 68 F. The tv_t header shows the
				// minimum temperature, not the current one.
				tv_min_temp_ans.setText(Math.round((1.8*(f_min-273.15))+32)+" F");
				tv_t.setText(Math.round((1.8*(f_min-273.15))+32)+" F");

				String temp_max = (String) b.get("temp_max");
				Float f_max = Float.parseFloat(temp_max);
				// Same conversion as the minimum: 303.15 K gives 1.8*30+32, which rounds to 86 F.
				tv_max_temp_ans.setText(Math.round((1.8*(f_max-273.15))+32)+" F");

				// sunrise and sunset arrive as seconds since the epoch
				String sunrise = (String) b.get("sunrise");
				System.out.println("sunrise..." + sunrise);
				Long f_sunrise=Long.parseLong(sunrise);
				
				// Converts seconds to the milliseconds that Date expects, so 1000 becomes 1000000.
				// Text that Long.parseLong cannot read, such as "null" or a decimal, throws before
				// this point.
				Long longVal = f_sunrise*1000;

				
				Date date = new Date(longVal);
				System.out.println(date);
				System.out.println(date.getHours());
				System.out.println(date.getMinutes());
				
				System.out.println("Date: " + date);
				     
				// The result is built from three separate patterns in the device time zone. The
				// hour is 12-hour with no leading zero, and the seconds are followed by the AM/PM
				// marker. For example, 18:05:09 shows as "6:05:09 PM".
				String hour = new SimpleDateFormat("h").format(date);
				String min = new SimpleDateFormat("mm").format(date);
				String sec = new SimpleDateFormat("ss a").format(date);
				System.out.println("Hour: " + hour);
				
				tv_sunrise_ans.setText(hour+":"+min+":"+sec);
 
				
				String sunset = (String) b.get("sunset");
				System.out.println("sunset..." + sunset);
				// Sunset goes through the same seconds-to-milliseconds step and the same
				// three-pattern formatting as sunrise.
				Long f_sunset=Long.parseLong(sunset);
				Long longVal_sunset = f_sunset*1000;

				
				Date date_sunset = new Date(longVal_sunset);
				
				System.out.println("Date: " + date_sunset);
				     
				DateFormat df_sunset = new SimpleDateFormat("h");
				String hour_sunset = df_sunset.format(date_sunset);
				
				String min_sunset = new SimpleDateFormat("mm").format(date_sunset);
				
				
				DateFormat df2_sunset = new SimpleDateFormat("ss a");
				String sec_sunset = df2_sunset.format(date_sunset);
			 
				System.out.println("Hour: " + hour_sunset);
				
				tv_sunset_ans.setText(hour_sunset+":"+min_sunset+":"+sec_sunset);
				
				String pre = (String) b.get("pre");
				// Pressure, humidity and the weather text are shown exactly as received, with no
				// units added.
				tv_pre_ans.setText(pre + "");

				String hu = (String) b.get("hu");
				tv_hum_ans.setText(hu + "");
				
				// "whe" holds GlobalVariable's main weather value, which comes from the last entry
				// of the response's weather array.
				String whe = (String) b.get("whe");
				tv_whe_ans.setText(whe + "");
			}
			tv_currency = (TextView) findViewById(R.id.tv_currency);
			tv_cur_ans = (TextView) findViewById(R.id.tv_cur_ans);
		 
	}

	@Override
	public void onBackPressed() {

		// MainActivity starts this screen with NEW_TASK and CLEAR_TASK, so it is no longer in the
		// back stack; going back therefore has to start it again.
		Intent animActivity = new Intent(this, MainActivity.class);
		startActivity(animActivity);
		// The same animation resource is passed for both the enter and the exit transition.
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_in_right);
		// The default handling finishes this activity after MainActivity has been started.
		super.onBackPressed();

	}

	/**
	 * Called from the listener's onAdLoaded. The isLoaded check stops show() from running while no
	 * ad is ready.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	private float convertFahrenheitToCelsius(float fahrenheit) {
	    return ((fahrenheit - 32) * 5 / 9);
	}
	
	 
	
	 /**
	  * A back press is forwarded to StartApp's back handling before the default handling.
	  */
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event)
	    {
		 if (keyCode == KeyEvent.KEYCODE_BACK)
			 startAppAd.onBackPressed();
	        return super.onKeyDown(keyCode, event);
	    }
	
}
