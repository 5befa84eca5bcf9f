/*
 * Holds one city's weather as read from a response: its name and id, the current conditions and a
 * list of forecast days, with getters only.
 */
package com.oblanor.shanxiu.bean;

import java.util.ArrayList;

/**
 * One city's weather now and, for the forecast request, the coming days.
 */
public class AllCityWeatherInfo {
	private String city;
	private String cityId;
	private CurrentInfo current;
	private ArrayList<ForecastInfo> forecast;

	public String getCity() {
		return city;
	}

	public String getCityId() {
		return cityId;
	}

	public CurrentInfo getCurrent() {
		return current;
	}

	public ArrayList<ForecastInfo> getForecast() {
		return forecast;
	}
}
