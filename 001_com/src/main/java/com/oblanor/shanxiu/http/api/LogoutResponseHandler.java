/*
 * Gives the callback the answer, read as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class LogoutResponseHandler extends ApiResponseHandler {

	LogoutResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
