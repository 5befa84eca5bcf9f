/*
 * Walks the all-city result on a background thread, logging each city's name and passing a
 * CityWeather built from its current conditions to CityWeather.setMarkGroup; forecasts are not
 * touched here.
 */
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

   Weather02LogSaveTask(Weather02ReloadCallback callback, AllCityWeatherInfoResult result) {
      this.callback = callback;
      this.result = result;
   }

   public void run() {
       // A null result or data list ends the run without touching anything.
       if ((this.result == null) || (this.result.getData() == null)) {
         return;
      }
      ArrayList<AllCityWeatherInfo> cities = this.result.getData();
      if (cities == null){
         return;
      }
      int i = 0;
      while (i < cities.size()) {
         AllCityWeatherInfo cityInfo = cities.get(i);
         // Null entries are skipped, and i is advanced after the if so every path moves on.
         if (cityInfo != null) {
            Log.d("CUI", cityInfo.getCity());
            CurrentInfo current = cityInfo.getCurrent();
            CityWeather cityWeather = new CityWeather();
            cityWeather.setCityId(cityInfo.getCityId());
            cityWeather.setCityName(cityInfo.getCity());
            // Without current conditions only the id and name are set on the record.
            if (current != null) {
               cityWeather.setSD(current.getSD());
               cityWeather.setTemp(current.getTemp());
               cityWeather.setWeather(current.getWeather());
               cityWeather.setTime(current.getTime());
               }
            CityWeather.setMarkGroup(cityWeather);
         }
         i++;
      }
   }
}
