/*
 * Saves an all-city weather result on a background thread: for each city it passes a CityWeather
 * of current conditions to CityWeather.setMarkGroup, then one CityWeatherYuBao per forecast entry
 * to CityWeatherYuBao.setMarkGroup. After a city with at least one forecast, it stamps the
 * forecast day through App.setYuBaoDate, which WeatherCleanupTask compares with today to decide
 * whether to refetch.
 */
package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfo;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.bean.CurrentInfo;
import com.oblanor.shanxiu.bean.ForecastInfo;
import com.oblanor.shanxiu.database.orm.CityWeather;
import com.oblanor.shanxiu.database.orm.CityWeatherYuBao;
import com.oblanor.shanxiu.database.orm.Statistics;

import java.util.ArrayList;

class Weather02SaveTask implements Runnable {
   final Weather02Callback callback;
   private final AllCityWeatherInfoResult result;



   Weather02SaveTask(Weather02Callback callback, AllCityWeatherInfoResult result) {
      this.callback = callback;
      this.result = result;
   }

   public void run() {
      int i = 0;
       if ((this.result == null) || (this.result.getData() == null))
         return;
      ArrayList<AllCityWeatherInfo> cities = this.result.getData();
      if (cities == null)
         return;
      while (true)
      {
         // The loop exits only here, so each path through the body must advance i, as the null
         // branch does, or it never ends.
         if (i >= cities.size()) {
            break;
         }
         AllCityWeatherInfo cityInfo = cities.get(i);
         if (cityInfo == null) {
            i++;
            continue;
         }
         CurrentInfo current = cityInfo.getCurrent();
         CityWeather cityWeather = new CityWeather();
         cityWeather.setCityId(cityInfo.getCityId());
         cityWeather.setCityName(cityInfo.getCity());
         if (cityInfo.getCity().equals("威海市"));
         // Without current conditions the record still goes out with only the id and name.
         if (current != null) {
            cityWeather.setSD(current.getSD());
            cityWeather.setTemp(current.getTemp());
            cityWeather.setWeather(current.getWeather());
            cityWeather.setTime(current.getTime());
         }
         CityWeather.setMarkGroup(cityWeather);
         ArrayList<ForecastInfo> forecasts = cityInfo.getForecast();
         if ((forecasts != null) && (forecasts.size() > 0)) {
            int j = 0;
            while (j < forecasts.size()) {
               ForecastInfo forecast = forecasts.get(j);
               if (forecast != null) {
                  CityWeatherYuBao cityWeatherYuBao = new CityWeatherYuBao();
                  cityWeatherYuBao.setDate(forecast.getDate());
                  cityWeatherYuBao.setTempH(forecast.getTempH());
                  cityWeatherYuBao.setTempL(forecast.getTempL());
                  // The key joins the city id and the forecast date, so a city with three dated
                  // forecasts gets three keys, and a repeated date for the same city repeats its
                  // key.
                  cityWeatherYuBao.setCityId(String.valueOf(cityInfo.getCityId()) + forecast.getDate());
                  if (cityInfo.getCity().equals("威海"))
                     cityWeatherYuBao.setCityName(cityInfo.getCity());
                  cityWeatherYuBao.setWeather(forecast.getWeather());
                  CityWeatherYuBao.setMarkGroup(cityWeatherYuBao);
               }
               j++;
            }
            // Reached only when the list is non-empty, so if no city has forecasts the stored
            // forecast day keeps its old value.
            App.setYuBaoDate(Statistics.getCurrentDay());
         }
         i++;
      }
   }

}
