package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.bean.AllCityWeatherInfo;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.bean.CurrentInfo;
import com.oblanor.shanxiu.database.orm.CityWeather;

import java.util.ArrayList;

class WeatherUpdateSaveTask implements Runnable {
   final WeatherUpdateCallback callback;
   private final AllCityWeatherInfoResult result;

   WeatherUpdateSaveTask(WeatherUpdateCallback paramWeatherUpdateCallback, AllCityWeatherInfoResult paramAllCityWeatherInfoResult) {
      this.callback = paramWeatherUpdateCallback;
      this.result = paramAllCityWeatherInfoResult;
   }

   public void run() {
        if ((this.result == null) || (this.result.getData() == null))
        return;
     ArrayList localArrayList = this.result.getData();
     if (localArrayList == null)
        return;
     for (int i = 0; i <localArrayList.size(); i++) {
        AllCityWeatherInfo localAllCityWeatherInfo = (AllCityWeatherInfo)localArrayList.get(i);
        if(localAllCityWeatherInfo == null) {
           continue;
        }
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
  }
}
