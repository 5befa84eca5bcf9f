package com.baidu.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Stand-in for the Baidu statistics service (the real SDK cannot be had): no network. Page
 * visits are logged; each event is logged and its count is kept in the preferences
 * "baidu_stats" under the event id.
 */
public final class f {

	private static final String TAG = "stats";

	private f() {
	}

	/** A page comes to the front. */
	public static void a(Context context) {
		Log.d(TAG, "resume " + context.getClass().getName());
	}

	/** A page leaves the front. */
	public static void b(Context context) {
		Log.d(TAG, "pause " + context.getClass().getName());
	}

	/** Records count occurrences of the event id, named label. */
	public static synchronized void a(Context context, String id, String label, int count) {
		SharedPreferences prefs = context.getSharedPreferences("baidu_stats", Context.MODE_PRIVATE);
		int total = prefs.getInt(id, 0) + count;
		prefs.edit().putInt(id, total).apply();
		Log.d(TAG, "event " + id + " (" + label + ") +" + count + " = " + total);
	}
}
