/*
 * On a successful current-weather response, saves current conditions through WeatherUpdateSaveTask
 * on a new thread and stamps the day; it does not touch the weather hour or update time, and
 * failures do nothing.
 */
package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ApiCallback;

class WeatherUpdateCallback implements ApiCallback {
   final WeatherUpdateTask task;

   WeatherUpdateCallback(WeatherUpdateTask task) {
       this.task = task;
   }

   @Override
   public void onFailure(String message) {
        return;
   }

   @Override
   public void onFinish(Object result) {
   }

   @Override
   public void onSuccess(Object result) {
       AllCityWeatherInfoResult weather = (AllCityWeatherInfoResult)result;
       new Thread(new WeatherUpdateSaveTask(this, weather)).start();
       App.setRealDate(Statistics.getCurrentDay());
   }
}
