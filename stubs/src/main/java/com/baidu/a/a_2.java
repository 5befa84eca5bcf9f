package com.baidu.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service's entry point (the real SDK cannot be had): a(Context) starts the
 * push work for the app. No network.
 */
public class a_2 {

	static Context appContext;

	/** Starts the push service for the app. */
	public static void a(Context context) {
		appContext = context.getApplicationContext();
		Log.d("push", "push started for " + appContext.getPackageName());
	}
}
