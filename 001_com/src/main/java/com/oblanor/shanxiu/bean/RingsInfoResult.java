/*
 * Wraps one page of ring entries that the response carries under data.
 */
package com.oblanor.shanxiu.bean;

import java.util.ArrayList;

/**
 * The answer of /v1/rings/default: one page of rings.
 */
public class RingsInfoResult {
	private ArrayList<RingsInfo> data;

	public ArrayList<RingsInfo> getData() {
		return data;
	}
}
