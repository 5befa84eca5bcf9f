/*
 * Parses the JSON answer with Gson into an AllCityWeatherInfoResult for the callback.
 */
package com.oblanor.shanxiu.http.api;

import com.oblanor.shanxiu.bean.AllCityWeatherInfoResult;

class WeatherResponseHandler extends ApiResponseHandler {

	WeatherResponseHandler(ApiCallback callback) {
		super(callback, AllCityWeatherInfoResult.class);
	}
}
