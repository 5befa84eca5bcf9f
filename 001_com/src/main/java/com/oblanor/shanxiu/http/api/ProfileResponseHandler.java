/*
 * Reads the answer as a JSONObject and gives it to the callback.
 */
package com.oblanor.shanxiu.http.api;

class ProfileResponseHandler extends ApiResponseHandler {

	ProfileResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
