package com.baidu.a;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obnoto.hishow.stubs.LocalIdentity;

/**
 * Stand-in for the push service's entry point (the real SDK cannot be had): a(Context) starts the
 * push work for the app. No network: the bind succeeds at once with this machine's identity as
 * user and channel id, and is delivered as the real service does, as a broadcast to the app's own
 * receiver (an extension of com.baidu.a.a.a_2; see there for the intents).
 */
public class a_2 {

	static Context appContext;

	/** Starts the push service for the app. */
	public static void a(Context context) {
		appContext = context.getApplicationContext();
		Log.d("push", "push started for " + appContext.getPackageName());
		String id = LocalIdentity.of(appContext);
		Intent bind = new Intent(com.baidu.a.a.a_2.ACTION_BIND)
				.setPackage(appContext.getPackageName())
				.putExtra("errorCode", 0)
				.putExtra("appId", appContext.getPackageName())
				.putExtra("userId", id)
				.putExtra("channelId", id)
				.putExtra("requestId", String.valueOf(System.currentTimeMillis()));
		appContext.sendBroadcast(bind);
	}
}
