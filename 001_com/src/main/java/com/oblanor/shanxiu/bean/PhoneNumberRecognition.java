/*
 * Holds the server's answer for one number, read-only: identity strings, the list of marks users
 * gave it and an optional figure.
 */
package com.oblanor.shanxiu.bean;

import java.util.List;

/**
 * What the server knows of one number: its owner's name, area and id, the marks users gave it,
 * and the figure its owner chose (null when none).
 */
public class PhoneNumberRecognition {
	private String msisdn;
	private String name;
	private String area;
	private String shortName;
	private String id;
	private List<String> mark;
	private FigureInfo figure;

	public String getMsisdn() {
		return msisdn;
	}

	public String getName() {
		return name;
	}

	public String getArea() {
		return area;
	}

	public String getShortName() {
		return shortName;
	}

	public String getId() {
		return id;
	}

	public List<String> getMark() {
		return mark;
	}

	/**
	 * Callers must test for null before reading any of the figure's values.
	 */
	public FigureInfo getFigure() {
		return figure;
	}
}
