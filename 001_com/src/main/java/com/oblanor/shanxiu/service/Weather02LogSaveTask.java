package com.oblanor.shanxiu.service;

import android.util.Log;

import com.oblanor.shanxiu.bean.AllCityWeatherInfo;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.bean.CurrentInfo;
import com.oblanor.shanxiu.database.orm.CityWeather;

import java.util.ArrayList;

class Weather02LogSaveTask implements Runnable {
   final Weather02ReloadCallback callback;
   private final AllCityWeatherInfoResult result;

   Weather02LogSaveTask(Weather02ReloadCallback paramWeather02ReloadCallback, AllCityWeatherInfoResult paramAllCityWeatherInfoResult) {
      this.callback = paramWeather02ReloadCallback;
      this.result = paramAllCityWeatherInfoResult;
   }

   public void run() {
       if ((this.result == null) || (this.result.getData() == null)) {
         return;
      }
      ArrayList localArrayList = this.result.getData();
      if (localArrayList == null){
         return;
      }
      int i = 0;
      while (i < localArrayList.size()) {
         AllCityWeatherInfo localAllCityWeatherInfo = (AllCityWeatherInfo)localArrayList.get(i);
         if (localAllCityWeatherInfo != null) {
            Log.d("CUI", localAllCityWeatherInfo.getCity());
            CurrentInfo localCurrentInfo = localAllCityWeatherInfo.getCurrent();
            CityWeather localCityWeather = new CityWeather();
            localCityWeather.setCityId(localAllCityWeatherInfo.getCityId());
            localCityWeather.setCityName(localAllCityWeatherInfo.getCity());
            if (localCurrentInfo != null) {
               localCityWeather.setSD(localCurrentInfo.getSD());
               localCityWeather.setTemp(localCurrentInfo.getTemp());
               localCityWeather.setWeather(localCurrentInfo.getWeather());
               localCityWeather.setTime(localCurrentInfo.getTime());
               }
            CityWeather.setMarkGroup(localCityWeather);
         }
         i++;
      }
   }
}
