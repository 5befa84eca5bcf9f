/*
 * Parses the answer as a JSONObject and passes it to the callback.
 */
package com.oblanor.shanxiu.http.api;

class LoginResponseHandler extends ApiResponseHandler {

	LoginResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
