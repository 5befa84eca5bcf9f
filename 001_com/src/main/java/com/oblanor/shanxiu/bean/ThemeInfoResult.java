/*
 * Wraps a page of themes, read straight into LocalThemeInfo so the same objects can then be stored
 * as rows.
 */
package com.oblanor.shanxiu.bean;

import com.oblanor.shanxiu.database.orm.LocalThemeInfo;

import java.util.ArrayList;

/**
 * The answer of /v1/themes/default: one page of themes.
 */
public class ThemeInfoResult {
	private ArrayList<LocalThemeInfo> data;

	public ArrayList<LocalThemeInfo> getData() {
		return data;
	}
}
