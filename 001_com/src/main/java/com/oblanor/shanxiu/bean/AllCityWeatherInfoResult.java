/*
 * Wraps the list of per-city weather entries that the response carries under data.
 */
package com.oblanor.shanxiu.bean;

import java.util.ArrayList;

/**
 * The answer of /v1/weather: one entry per city.
 */
public class AllCityWeatherInfoResult {
	private ArrayList<AllCityWeatherInfo> data;

	public ArrayList<AllCityWeatherInfo> getData() {
		return data;
	}
}
