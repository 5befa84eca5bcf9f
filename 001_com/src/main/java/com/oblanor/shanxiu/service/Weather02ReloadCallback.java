package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ApiCallback;

class Weather02ReloadCallback implements ApiCallback {
   final Weather02Service service;

   Weather02ReloadCallback(Weather02Service paramWeather02Service) {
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
      App.setUpdateWeatherDate(App.getCurrentDateTime());
      AllCityWeatherInfoResult localAllCityWeatherInfoResult = (AllCityWeatherInfoResult)paramObject;
      new Thread(new Weather02LogSaveTask(this, localAllCityWeatherInfoResult)).start();
      App.setRealDate(Statistics.getCurrentDay());
   }
}
