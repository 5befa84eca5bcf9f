/*
 * Saves only current conditions from a weather result on a background thread: each non-null city
 * becomes a CityWeather passed to CityWeather.setMarkGroup.
 */
package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.bean.AllCityWeatherInfo;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.bean.CurrentInfo;
import com.oblanor.shanxiu.database.orm.CityWeather;

import java.util.ArrayList;

class WeatherUpdateSaveTask implements Runnable {
   final WeatherUpdateCallback callback;
   private final AllCityWeatherInfoResult result;

   WeatherUpdateSaveTask(WeatherUpdateCallback callback, AllCityWeatherInfoResult result) {
      this.callback = callback;
      this.result = result;
   }

   public void run() {
        // A null result or data list returns before any record is built.
        if ((this.result == null) || (this.result.getData() == null))
        return;
     ArrayList<AllCityWeatherInfo> cities = this.result.getData();
     if (cities == null)
        return;
     for (int i = 0; i <cities.size(); i++) {
        AllCityWeatherInfo cityInfo = cities.get(i);
        // continue still runs i++ in a for loop, so null entries are skipped without stalling.
        if(cityInfo == null) {
           continue;
        }
     CurrentInfo current = cityInfo.getCurrent();
     CityWeather cityWeather = new CityWeather();
     cityWeather.setCityId(cityInfo.getCityId());
     cityWeather.setCityName(cityInfo.getCity());
     // Without current conditions, the record goes out with only the city id and name.
     if (current != null) {
        cityWeather.setSD(current.getSD());
        cityWeather.setTemp(current.getTemp());
        cityWeather.setWeather(current.getWeather());
        cityWeather.setTime(current.getTime());
     }
     CityWeather.setMarkGroup(cityWeather);
    }
  }
}
