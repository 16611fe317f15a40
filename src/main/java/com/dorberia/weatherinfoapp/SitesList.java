/*
 * Gathers strings into six separate lists. Each set method appends its argument instead of
 * replacing the list, so calling one twice with the same value stores it twice. Each get method
 * returns the live list itself, so the caller sees later additions and can change the contents
 * directly.
 */
package com.dorberia.weatherinfoapp;

import java.util.ArrayList;

public class SitesList {
	private ArrayList<String> currency = new ArrayList<String>();
	private ArrayList<String> rate = new ArrayList<String>();
	private ArrayList<String> category = new ArrayList<String>();
	private ArrayList<String> time = new ArrayList<String>();
	private ArrayList<String> date = new ArrayList<String>();
	private ArrayList<String> cv = new ArrayList<String>();
	
	public ArrayList<String> getCurrency() {
		return this.currency;
	}

	/**
	 * Adds to the end of the list; no null check or duplicate check is made.
	 */
	public void setCurrency(String currency) {

		this.currency.add(currency);
	}
	
	public ArrayList<String> getrate() {
		return this.rate;
	}

	public void setrate(String rate) {

		this.rate.add(rate);
	}
	
	
	public ArrayList<String> getCategory() {
		return this.category;
	}

	public void setCategory(String category) {

		this.category.add(category);
	}
	
	
	public ArrayList<String> gettime() {
		return this.time;
	}

	public void settime(String time) {

		this.time.add(time);
	}
	
	
	public ArrayList<String> getdate() {
		return this.date;
	}

	public void setdate(String date) {

		this.date.add(date);
	}

	
	public ArrayList<String> getcv() {
		return this.cv;
	}

	public void setcv(String cv) {

		this.cv.add(cv);
	}
	
}
