/*
 * On a successful response to the cleanup fetch, stamps the day and weather hour, then saves
 * current conditions and forecasts through WeatherCleanupSaveTask on a new thread; failure and
 * finish do nothing.
 */
package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ApiCallback;

class WeatherCleanupCallback implements ApiCallback {
   final WeatherCleanupTask task;

   WeatherCleanupCallback(WeatherCleanupTask task) {
      this.task = task;
   }

   @Override
   public void onFailure(String message) {
   }

   @Override
   public void onFinish(Object result) {
   }

   @Override
   public void onSuccess(Object result) {
      AllCityWeatherInfoResult weather = (AllCityWeatherInfoResult)result;
      App.setRealDate(Statistics.getCurrentDay());
      App.setWeatherDate(Statistics.getCurrentHour());
      // Both stamps are written before the save starts, so they are set even if the save stops
      // early on null data.
      new Thread(new WeatherCleanupSaveTask(this, weather)).start();
   }
}
