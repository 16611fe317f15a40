package com.dorberia.weatherinfoapp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one OpenWeatherMap current-weather answer and keeps its fields as the JSON writes them:
 * temperatures in Kelvin, sunrise and sunset in seconds since the epoch. A field stays null when
 * nothing came back or the answer lacks it.
 */
public class HandleJSON {

	private String urlString;
	private String country, wind_dgree, wind_speed, temperature, min_temp,
			max_temp, sunrise, sunset, pressure, humidity;

	public HandleJSON(String url) {
		this.urlString = url;
	}

	public String getCountry() {
		return country;
	}

	public String getWind_dgree() {
		return wind_dgree;
	}

	public String getWind_speed() {
		return wind_speed;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getMin_temp() {
		return min_temp;
	}

	public String getMax_temp() {
		return max_temp;
	}

	public String getSunrise() {
		return sunrise;
	}

	public String getSunset() {
		return sunset;
	}

	public String getPressure() {
		return pressure;
	}

	public String getHumidity() {
		return humidity;
	}

	/**
	 * Fetches the URL in the calling thread, so it must not run on the main thread.
	 */
	public void fetchJSON() {
		String data = new ServiceHandler().makeServiceCall(urlString, 1);
		if (data == null) {
			return;
		}
		try {
			JSONObject reader = new JSONObject(data);

			JSONObject sys = reader.getJSONObject("sys");
			country = sys.getString("country");
			sunrise = sys.getString("sunrise");
			sunset = sys.getString("sunset");

			JSONObject main = reader.getJSONObject("main");
			temperature = main.getString("temp");
			min_temp = main.getString("temp_min");
			max_temp = main.getString("temp_max");
			pressure = main.getString("pressure");
			humidity = main.getString("humidity");

			JSONObject wind = reader.getJSONObject("wind");
			wind_speed = wind.getString("speed");
			wind_dgree = wind.getString("deg");
		} catch (JSONException e) {
			System.out.println("Error in HandleJSON: " + e);
		}
	}
}
