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



   Weather02SaveTask(Weather02Callback paramWeather02Callback, AllCityWeatherInfoResult paramAllCityWeatherInfoResult) {
      this.callback = paramWeather02Callback;
      this.result = paramAllCityWeatherInfoResult;
   }

   public void run() {
      int i = 0;
       if ((this.result == null) || (this.result.getData() == null))
         return;
      ArrayList localArrayList1 = this.result.getData();
      if (localArrayList1 == null)
         return;
      while (true)
      {
         if (i >= localArrayList1.size()) {
            break;
         }
         AllCityWeatherInfo localAllCityWeatherInfo1 = (AllCityWeatherInfo)localArrayList1.get(i);
         if (localAllCityWeatherInfo1 == null) {
            i++;
            continue;
         }
         CurrentInfo localCurrentInfo = localAllCityWeatherInfo1.getCurrent();
         CityWeather localCityWeather = new CityWeather();
         localCityWeather.setCityId(localAllCityWeatherInfo1.getCityId());
         localCityWeather.setCityName(localAllCityWeatherInfo1.getCity());
         if (localAllCityWeatherInfo1.getCity().equals("威海市"));
         if (localCurrentInfo != null) {
            localCityWeather.setSD(localCurrentInfo.getSD());
            localCityWeather.setTemp(localCurrentInfo.getTemp());
            localCityWeather.setWeather(localCurrentInfo.getWeather());
            localCityWeather.setTime(localCurrentInfo.getTime());
         }
         CityWeather.setMarkGroup(localCityWeather);
         ArrayList localArrayList2 = localAllCityWeatherInfo1.getForecast();
         if ((localArrayList2 != null) && (localArrayList2.size() > 0)) {
            int j = 0;
            while (j < localArrayList2.size()) {
               ForecastInfo localForecastInfo = (ForecastInfo)localArrayList2.get(j);
               if (localForecastInfo != null) {
                  CityWeatherYuBao localCityWeatherYuBao = new CityWeatherYuBao();
                  localCityWeatherYuBao.setDate(localForecastInfo.getDate());
                  localCityWeatherYuBao.setTempH(localForecastInfo.getTempH());
                  localCityWeatherYuBao.setTempL(localForecastInfo.getTempL());
                  localCityWeatherYuBao.setCityId(String.valueOf(localAllCityWeatherInfo1.getCityId()) + localForecastInfo.getDate());
                  if (localAllCityWeatherInfo1.getCity().equals("威海"))
                     localCityWeatherYuBao.setCityName(localAllCityWeatherInfo1.getCity());
                  localCityWeatherYuBao.setWeather(localForecastInfo.getWeather());
                  CityWeatherYuBao.setMarkGroup(localCityWeatherYuBao);
               }
               j++;
            }
            App.setYuBaoDate(Statistics.getCurrentDay());
         }
         i++;
      }
   }

}
