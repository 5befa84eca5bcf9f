/*
 * Compares today's day from Statistics with the forecast date that App keeps, and hands the
 * service to the callback of the request it picks: current weather only once today's forecasts are
 * in, else the full fetch.
 */
package com.oblanor.shanxiu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

/**
 * Fetches the cities' weather each time it is started: with the forecasts on the first start of
 * a day, else the current weather only.
 */
public class Weather02Service extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (Statistics.getCurrentDay().equals(App.getYuBaoDate())) {
			ShanShowAPI.getCurrentWeather(new Weather02ReloadCallback(this));
		} else {
			ShanShowAPI.getWeather(new Weather02Callback(this));
		}
		// Not sticky: once the system kills the service, it is not started again until the next
		// explicit start.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
