/*
 * fromWeather scans every kind except SHIBAI and keeps the one found earliest in the text; for
 * "小雨转多云", 雨 is at 1 and 云 at 4, so YU wins.
 */
package com.oblanor.shanxiu.telephony.weather;

/**
 * Maps a weather text such as "小雨转多云" to the names of the album's image and video folders for
 * it. The first kind named in the text wins; a text that names none maps to SHIBAI.
 */
public enum WeatherCodeMapper {
	XUE("雪", "xue"), YU("雨", "yu"), WU("雾", "wu"), MAI("霾", "mai"), SHACHEN("沙", "shachen"),
	/**
	 * SHIBAI's empty word would match any text at index 0, so the scan skips it and it serves only
	 * as the result when nothing matches.
	 */
	YIN("阴", "yin"), DUOYUN("云", "duoyun"), QING("晴", "qing"), SHIBAI("", "shibai");

	private final String word;

	private final String folder;

	WeatherCodeMapper(String word, String folder) {
		this.word = word;
		this.folder = folder;
	}

	public static WeatherCodeMapper fromWeather(String weather) {
		WeatherCodeMapper found = SHIBAI;
		// Starts above any index, so the first match always replaces it; a null text matches
		// nothing and gives SHIBAI.
		int at = Integer.MAX_VALUE;
		for (WeatherCodeMapper mapper : values()) {
			int index = mapper == SHIBAI || weather == null ? -1 : weather.indexOf(mapper.word);
			if (index >= 0 && index < at) {
				found = mapper;
				at = index;
			}
		}
		return found;
	}

	public String getImageFolder() {
		return folder;
	}

	/**
	 * Image and video folders share one name.
	 */
	public String getVideoFolder() {
		return folder;
	}
}
