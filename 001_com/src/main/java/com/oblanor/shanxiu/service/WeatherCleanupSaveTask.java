package com.oblanor.shanxiu.service;

import android.util.Log;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfo;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.bean.CurrentInfo;
import com.oblanor.shanxiu.bean.ForecastInfo;
import com.oblanor.shanxiu.database.orm.CityWeather;
import com.oblanor.shanxiu.database.orm.CityWeatherYuBao;
import com.oblanor.shanxiu.database.orm.Statistics;

import java.util.ArrayList;

class WeatherCleanupSaveTask implements Runnable {
   final WeatherCleanupCallback callback;
   private final AllCityWeatherInfoResult result;



   WeatherCleanupSaveTask(WeatherCleanupCallback paramWeatherCleanupCallback, AllCityWeatherInfoResult paramAllCityWeatherInfoResult) {
      this.callback = paramWeatherCleanupCallback;
      this.result = paramAllCityWeatherInfoResult;
   }

   public void run() {
      if ((this.result == null) || (this.result.getData() == null)) {
         return;
      }
      ArrayList localArrayList1 = this.result.getData();
      if (localArrayList1 == null){
         return;
      }
      int i = 0;
      while(true)
       {
         if (i >= localArrayList1.size())
            break;
         AllCityWeatherInfo localAllCityWeatherInfo1 = (AllCityWeatherInfo)localArrayList1.get(i);
         if (localAllCityWeatherInfo1 == null) {
            i++;
            continue;
         }
         CurrentInfo localCurrentInfo = localAllCityWeatherInfo1.getCurrent();
         CityWeather localCityWeather1 = new CityWeather();
         localCityWeather1.setCityId(localAllCityWeatherInfo1.getCityId());
         localCityWeather1.setCityName(localAllCityWeatherInfo1.getCity());
         Log.d("city\t", localAllCityWeatherInfo1.getCity());
         if (localAllCityWeatherInfo1.getCity().equals("威海市")){

         }
         if (localCurrentInfo != null) {
            localCityWeather1.setSD(localCurrentInfo.getSD());
            localCityWeather1.setTemp(localCurrentInfo.getTemp());
            localCityWeather1.setWeather(localCurrentInfo.getWeather());
            localCityWeather1.setTime(localCurrentInfo.getTime());
         }
         CityWeather.setMarkGroup(localCityWeather1);
         ArrayList localArrayList2 = localAllCityWeatherInfo1.getForecast();
         if ((localArrayList2 == null) || (localArrayList2.size() <= 0)) {
            i++;
         }
         else{
            int j = 0;
           while (j < localArrayList2.size()) {
               ForecastInfo localForecastInfo = (ForecastInfo)localArrayList2.get(j);
               if (localForecastInfo == null) {
                  j++;
               }
               else {
                  CityWeatherYuBao localCityWeatherYuBao = new CityWeatherYuBao();
                  localCityWeatherYuBao.setDate(localForecastInfo.getDate());
                  localCityWeatherYuBao.setTempH(localForecastInfo.getTempH());
                  localCityWeatherYuBao.setTempL(localForecastInfo.getTempL());
                  localCityWeatherYuBao.setCityId(String.valueOf(localAllCityWeatherInfo1.getCityId()) + localForecastInfo.getDate());
                  if (localAllCityWeatherInfo1.getCity().equals("威海"))
                     localCityWeatherYuBao.setCityName(localAllCityWeatherInfo1.getCity());
                  localCityWeatherYuBao.setWeather(localForecastInfo.getWeather());
                  CityWeatherYuBao.setMarkGroup(localCityWeatherYuBao);
                  j++;
               }
            }
            App.setYuBaoDate(Statistics.getCurrentDay());
            i++;
         }
      }
   }
}
