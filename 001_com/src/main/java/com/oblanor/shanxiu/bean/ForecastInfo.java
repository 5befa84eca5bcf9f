/*
 * Holds one forecast day; the date and both temperatures stay strings, so callers must parse them
 * before comparing or sorting.
 */
package com.oblanor.shanxiu.bean;

/**
 * One day of a city's forecast: date, highest and lowest temperature, weather text.
 */
public class ForecastInfo {
	private String date;
	private String tempH;
	private String tempL;
	private String weather;

	public String getDate() {
		return date;
	}

	public String getTempH() {
		return tempH;
	}

	public String getTempL() {
		return tempL;
	}

	public String getWeather() {
		return weather;
	}
}
