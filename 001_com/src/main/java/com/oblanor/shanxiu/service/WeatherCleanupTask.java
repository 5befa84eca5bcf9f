/*
 * Reposts service.cleanupRunnable after 8,640,000 ms (144 minutes), then, when the stored forecast
 * day is empty or not today, calls CityWeatherYuBao.deleteAll and refetches all-city weather.
 */
package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.database.orm.CityWeatherYuBao;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ShanShowAPI;

class WeatherCleanupTask implements Runnable {
   final WeatherService service;

   WeatherCleanupTask(WeatherService service) {
      this.service = service;
   }

   public void run() {
      // Posting first keeps the cycle going whether or not a fetch happens below.
      service.handler.postDelayed(service.cleanupRunnable, 8640000L);
      if ((App.getYuBaoDate().equals("")) || (!App.getYuBaoDate().equals(Statistics.getCurrentDay()))) {
         CityWeatherYuBao.deleteAll();
         ShanShowAPI.getWeather(new WeatherCleanupCallback(this));
      }
   }
}
