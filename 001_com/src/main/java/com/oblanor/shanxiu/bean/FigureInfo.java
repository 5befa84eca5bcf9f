/*
 * Holds the figure attached to a recognised number as three strings, with getters only and no
 * checks.
 */
package com.oblanor.shanxiu.bean;

/**
 * A user's figure: the image's URL, the greeting shown with it, and its type.
 */
public class FigureInfo {
	private String firendFigure;
	private String tweet;
	private String figureType;

	public String getFirendFigure() {
		return firendFigure;
	}

	public String getTweet() {
		return tweet;
	}

	public String getFigureType() {
		return figureType;
	}
}
