package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ApiCallback;

class Weather02Callback implements ApiCallback {
   final Weather02Service service;

   Weather02Callback(Weather02Service paramWeather02Service) {
      this.service = paramWeather02Service;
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
      App.setWeatherDate(Statistics.getCurrentHour());
      App.setUpdateWeatherDate(App.getCurrentDateTime());
      new Thread(new Weather02SaveTask(this, localAllCityWeatherInfoResult)).start();
      App.setRealDate(Statistics.getCurrentDay());
   }
}
