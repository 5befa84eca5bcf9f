/*
 * load fills one shared map from the asset, and getArea searches it from the longest prefix down;
 * both lock the single instance, so a lookup waits for a load that is running.
 */
package com.oblanor.shanxiu.telephony.areacode;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * Holds the table of number prefixes and their areas ("province city"), loaded once from an asset
 * whose lines read "prefix,area".
 */
public class AreaCodeManager {

	private static final AreaCodeManager INSTANCE = new AreaCodeManager();

	private final HashMap<String, String> areas = new HashMap<String, String>();

	public static AreaCodeManager getInstance() {
		return INSTANCE;
	}

	public synchronized void load(Context context, String assetName) {
		// A second load replaces the table rather than merging it; a read that fails partway
		// leaves only the lines read before the failure.
		areas.clear();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open(assetName), "UTF-8"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					int comma = line.indexOf(',');
					// Lines without a comma or with an empty prefix are skipped; a repeated prefix
					// keeps the later area.
					if (comma > 0) {
						areas.put(line.substring(0, comma), line.substring(comma + 1));
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			Log.e("AreaCodeManager", "load " + assetName + ": " + e.getMessage());
		}
	}

	/**
	 * The area of the longest prefix of number in the table, or null.
	 */
	public synchronized String getArea(String number) {
		// For "13812345678" it tries all 11 digits, then 10, and so on, returning at the first
		// hit; a null or empty number skips the loop and gives null.
		for (int end = number == null ? 0 : number.length(); end > 0; end--) {
			String area = areas.get(number.substring(0, end));
			if (area != null) {
				return area;
			}
		}
		return null;
	}
}
