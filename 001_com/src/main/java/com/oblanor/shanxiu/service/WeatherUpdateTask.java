/*
 * Reposts service.updateRunnable after 2,160,000 ms (36 minutes), then requests current weather,
 * which WeatherUpdateCallback answers.
 */
package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.http.api.ShanShowAPI;

class WeatherUpdateTask implements Runnable {
   final WeatherService service;

   WeatherUpdateTask(WeatherService service) {
      this.service = service;
   }

   public void run() {
      service.handler.postDelayed(service.updateRunnable, 2160000L);
      ShanShowAPI.getCurrentWeather(new WeatherUpdateCallback(this));
   }
}
