/*
 * Checks the weather services the app schedules with AlarmManager, running against StandInServer.
 * For each of the two scheduled alarms, the stored city weather and the app's date are cleared.
 * The alarm's PendingIntent is then fired and the recorded service is run, and the test waits
 * until today's weather is stored. Finally a call rings so that the call window's bottom text can
 * be checked. A second test checks that forecasts are fetched when the stored date is today.
 */
package com.oblanor.shanxiu.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.TestDevice;
import com.oblanor.shanxiu.database.orm.CityWeather;
import com.oblanor.shanxiu.database.orm.CityWeatherYuBao;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.database.orm.TujiInfo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import stubserver.StandInServer;

/**
 * The weather services that the app schedules, and the call window that shows their weather.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void eachScheduledServiceBringsTheCallersCityWeatherToTheCallWindow() throws Exception {
		TujiInfo album = new TujiInfo();
		album.setId("1");
		album.setName("/");
		album.setRule("weatherLocal");
		TujiInfo.setMarkGroup(album);
		Application app = RuntimeEnvironment.getApplication();
		List<ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
		// Exactly two alarms are expected to be scheduled by this point.
		assertEquals(2, alarms.size());
		for (ScheduledAlarm alarm : alarms) {
			CityWeather.clean();
			// Clearing the date means the wait below passes only once the service has stored
			// today's date.
			App.setRealDate("");
			// Sending the PendingIntent only records the service start, which the next line picks
			// up.
			alarm.operation.send();
			Intent start = shadowOf(app).getNextStartedService();
			Robolectric.buildService((Class<Service>) Class.forName(start.getComponent().getClassName()), start)
					.create().startCommand(0, 1);
			TestDevice.await(() -> App.getRealDate().equals(Statistics.getCurrentDay())
					&& CityWeather.findCityWeather("北京").size() == 1);

			TestDevice.ring("13800138000");
			// The message names the service under test, so a failure shows which alarm's service
			// was running.
			assertEquals(start.getComponent().getClassName(), "晴  21\u2103", TestDevice.bottomText());
		}
	}

	@Test
	public void theForecastsAreFetchedOnTheDayOfACurrentWeatherUpdateAndKeptThatDay() throws Exception {
		CityWeatherYuBao.clean();
		// Today's date is stored before the service is created, so it fetches the forecasts, and
		// the wait ends when the forecast date equals today.
		App.setRealDate(Statistics.getCurrentDay());
		WeatherService service = Robolectric.buildService(WeatherService.class).create().get();
		TestDevice.await(() -> Statistics.getCurrentDay().equals(App.getYuBaoDate()));
		// The cleanup is run directly, and the forecast rows must still be there afterwards.
		service.cleanupRunnable.run();
		assertFalse(CityWeatherYuBao.getAll().isEmpty());
	}
}
