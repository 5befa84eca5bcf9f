package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ApiCallback;

class WeatherCleanupCallback implements ApiCallback {
   final WeatherCleanupTask callback;

   WeatherCleanupCallback(WeatherCleanupTask paramWeatherCleanupTask) {
      this.callback = paramWeatherCleanupTask;
   }

   @Override
   public void onFailure(String paramString) {
   }

   @Override
   public void onFinish(Object paramObject) {
   }

   @Override
   public void onSuccess(Object paramObject) {
      AllCityWeatherInfoResult localAllCityWeatherInfoResult = (AllCityWeatherInfoResult)paramObject;
      App.setRealDate(Statistics.getCurrentDay());
      App.setWeatherDate(Statistics.getCurrentHour());
      new Thread(new WeatherCleanupSaveTask(this, localAllCityWeatherInfoResult)).start();
   }
}
