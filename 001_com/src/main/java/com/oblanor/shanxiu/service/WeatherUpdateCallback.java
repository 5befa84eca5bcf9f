package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ApiCallback;

class WeatherUpdateCallback implements ApiCallback {
   final WeatherUpdateTask callback;

   WeatherUpdateCallback(WeatherUpdateTask paramWeatherUpdateTask) {
       this.callback = paramWeatherUpdateTask;
   }

   @Override
   public void onFailure(String paramString) {
        return;
   }

   @Override
   public void onFinish(Object paramObject) {
   }

   @Override
   public void onSuccess(Object paramObject) {
       AllCityWeatherInfoResult localAllCityWeatherInfoResult = (AllCityWeatherInfoResult)paramObject;
       new Thread(new WeatherUpdateSaveTask(this, localAllCityWeatherInfoResult)).start();
       App.setRealDate(Statistics.getCurrentDay());
   }
}
