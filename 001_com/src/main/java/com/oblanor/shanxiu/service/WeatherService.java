/*
 * Runs the update and cleanup tasks on one Handler while the service lives: both are posted at
 * creation and both are withdrawn at destruction.
 */
package com.oblanor.shanxiu.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Keeps the cities' weather fresh while it runs: the current weather every 36 minutes, and the
 * forecasts cleared and fetched anew once a day (checked every 2.4 hours).
 */
public class WeatherService extends Service {

	/**
	 * Created along with the service on the main thread, so the tasks it runs run on the main
	 * thread too.
	 */
	final Handler handler = new Handler();
	final Runnable updateRunnable = new WeatherUpdateTask(this);
	final Runnable cleanupRunnable = new WeatherCleanupTask(this);

	@Override
	public void onCreate() {
		super.onCreate();
		handler.post(updateRunnable);
		handler.post(cleanupRunnable);
	}

	@Override
	public void onDestroy() {
		// removeCallbacks matches by instance, which is why each task is kept in a final field; no
		// pending run fires after destruction.
		handler.removeCallbacks(updateRunnable);
		handler.removeCallbacks(cleanupRunnable);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
