/*
 * A plain holder that the host fills and hands to a theme's show: every field starts null or false
 * until its setter runs, and no setter checks one field against another. number and phoneNumber
 * are separate fields, set one at a time; image tells how filePath is read, and netMark tells
 * where markName came from.
 */
package com.oblanor.shanxiu.theme.inter;

/**
 * What a theme's call screen shows: the caller, the background (an image, or else a video) and
 * the greeting.
 */
public class Info {

	/**
	 * The caller's name; with nameArea set it is what stands in for the number.
	 */
	private String name;
	/**
	 * The number as this screen shows it, kept apart from phoneNumber.
	 */
	private String number;
	/** The number the caller-ID answer is for: the window checks it against the call's. */
	private String phoneNumber;
	/**
	 * Where the caller's number is from.
	 */
	private String area;
	/** The background file; "" for the theme's default image. */
	private String filePath;
	/** The greeting line (weather, or the caller's own words). */
	private String weatherState;
	/**
	 * The mark on the number; netMark tells whether the server or the user gave it.
	 */
	private String markName;
	/** The background is a still image (else a video). */
	private boolean image;
	/** The mark comes from the server (it replaces the name) rather than from the user. */
	private boolean netMark;
	/** The name is shown in place of a hidden number. */
	private boolean nameArea;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getWeatherState() {
		return weatherState;
	}

	public void setWeatherState(String weatherState) {
		this.weatherState = weatherState;
	}

	public String getMarkName() {
		return markName;
	}

	public void setMarkName(String markName) {
		this.markName = markName;
	}

	public boolean isImage() {
		return image;
	}

	public void setImage(boolean image) {
		this.image = image;
	}

	public boolean isNetMark() {
		return netMark;
	}

	public void setNetMark(boolean netMark) {
		this.netMark = netMark;
	}

	public boolean isNameArea() {
		return nameArea;
	}

	public void setNameArea(boolean nameArea) {
		this.nameArea = nameArea;
	}
}
