/*
 * Holds app-wide state in static fields reached through static getters and setters. MainActivity's
 * background task writes the parse results here, and MainActivity and Display_Activity read them
 * later. Values live only as long as the process: MainActivity's exit path calls System.exit,
 * which wipes them. The class extends Application but adds no lifecycle code.
 */
package com.dorberia.weatherinfoapp;

import android.app.Application;

public class GlobalVariable extends Application {

 
	
	/**
	 * MainActivity sets this to false before it reads the weather array and to true after the loop
	 * ends. True therefore means the array was read without an exception, and onPostExecute uses
	 * it to choose between opening Display_Activity and showing the not-found dialog.
	 */
	public static Boolean b=false;
	private static String str_Main;
	private static String str_currency;
	/**
	 * Each weather entry overwrites this value, so the last entry in the array wins.
	 */
	private static String str_Description;
	private static String str_Time;
	private static String str_Rate;
	/**
	 * Stays null until setBol runs. Display_Activity takes null as false, as when it is restored
	 * without MainActivity.onCreate running first.
	 */
	private static Boolean bol;
	public static String[] lat;
	public static String[] lan;
	/**
	 * The full request URL, query and app id included. get_Info reads it from here, not from its
	 * execute arguments.
	 */
	public static String main_URL;
	public static String er;
 
	public static Boolean getB() {
		return b;
	}

	public static void setB(Boolean b) {
		GlobalVariable.b = b;
	}
 

	public static String getEr() {
		return er;
	}

	public static void setEr(String er) {
		GlobalVariable.er = er;
	}

	public static String getMain_URL() {
		return main_URL;
	}

	public static void setMain_URL(String main_URL) {
		GlobalVariable.main_URL = main_URL;
	}

	public static String[] getLat() {
		return lat;
	}

	public static void setLat(String lat[]) {
		GlobalVariable.lat = lat;
	}

	public static String[] getLan() {
		return lan;
	}

	public static void setLan(String lan[]) {
		GlobalVariable.lan = lan;
	}

	public static Boolean getBol() {
		return bol;
	}

	public static void setBol(Boolean bol) {
		GlobalVariable.bol = bol;
	}

	public static String getStr_Rate() {
		return str_Rate;
	}

	public static void setStr_Rate(String str_Rate) {
		GlobalVariable.str_Rate = str_Rate;
	}

	public static String getStr_Time() {
		return str_Time;
	}

	public static void setStr_Time(String str_Time) {
		GlobalVariable.str_Time = str_Time;
	}

	public static String getStr_Description() {
		return str_Description;
	}

	public static void setStr_Description(String str_Description) {
		GlobalVariable.str_Description = str_Description;
	}

 

	public static String getStr_Main() {
		return str_Main;
	}

	public static void setStr_Main(String str_Main) {
		GlobalVariable.str_Main = str_Main;
	}

	public static String getStr_currency() {
		return str_currency;
	}

	public static void setStr_currency(String str_currency) {
		GlobalVariable.str_currency = str_currency;
	}
 

}
