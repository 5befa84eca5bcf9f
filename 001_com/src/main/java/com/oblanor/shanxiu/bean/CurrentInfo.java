/*
 * Holds a city's present weather as plain strings; nothing is parsed or converted here, so the
 * units follow the server.
 */
package com.oblanor.shanxiu.bean;

/**
 * A city's weather now: humidity (SD), temperature, weather text and the time it was taken.
 */
public class CurrentInfo {
	private String SD;
	private String temp;
	private String weather;
	private String time;

	public String getSD() {
		return SD;
	}

	public String getTemp() {
		return temp;
	}

	public String getWeather() {
		return weather;
	}

	public String getTime() {
		return time;
	}
}
