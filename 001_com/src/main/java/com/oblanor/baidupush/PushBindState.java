/*
 * Static helpers for push binding state. readMetaData reads a string from the application's
 * manifest meta-data. saveBindFlag persists whether the device is bound, and BaiduPushReceiver
 * calls it after bind and unbind results.
 */
package com.oblanor.baidupush;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class PushBindState {
	public static String cachedValue = "";

	/**
	 * Returns null when context or name is null, when the app has no meta-data bundle, or when the
	 * key is absent or does not hold a string.
	 */
	public static String readMetaData(Context context, String name) {
		if (context == null || name == null) {
			return null;
		}

		String resultString = null;

		try {

			PackageManager manager = context.getPackageManager();
			ApplicationInfo info = manager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = null;
			if (info != null) {
				bundle = info.metaData;
			}

			if (bundle != null) {
				resultString = bundle.getString(name);
			}

		} catch (PackageManager.NameNotFoundException e) {
			// own package not found: no meta-data, return null
		}

		return resultString;
	}

	/**
	 * Writes "ok" for true and "not" for false under bind_flag in the default shared preferences.
	 * commit writes synchronously on the calling thread.
	 */
	public static void saveBindFlag(Context context, boolean isBound) {

		String flag = "ok";
		if (!isBound) {
			flag = "not";
		}

		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("bind_flag", flag);
		editor.commit();
	}

}
