/*
 * On a successful all-city response, stamps the weather hour and update time, saves current
 * conditions and forecasts through Weather02SaveTask on a new thread, and stamps the day; failure
 * and finish are ignored.
 */
package com.oblanor.shanxiu.service;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;
import com.oblanor.shanxiu.database.orm.Statistics;
import com.oblanor.shanxiu.http.api.ApiCallback;

class Weather02Callback implements ApiCallback {
   final Weather02Service service;

   Weather02Callback(Weather02Service service) {
      this.service = service;
   }

   @Override
   public void onFailure(String message) {
   }

   @Override
   public void onFinish(Object result) {
   }

   @Override
   public void onSuccess(Object result) {
      AllCityWeatherInfoResult weather = (AllCityWeatherInfoResult)result;
      App.setWeatherDate(Statistics.getCurrentHour());
      App.setUpdateWeatherDate(App.getCurrentDateTime());
      // The save runs on its own thread, so setRealDate below runs without waiting for it to
      // finish.
      new Thread(new Weather02SaveTask(this, weather)).start();
      App.setRealDate(Statistics.getCurrentDay());
   }
}
