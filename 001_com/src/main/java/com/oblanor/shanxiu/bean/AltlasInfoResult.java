/*
 * Wraps one page of album entries that the response carries under data.
 */
package com.oblanor.shanxiu.bean;

import java.util.ArrayList;

/**
 * The answer of /v1/albums/default: one page of albums.
 */
public class AltlasInfoResult {
	private ArrayList<AltlasInfo> data;

	public ArrayList<AltlasInfo> getData() {
		return data;
	}
}
