/*
 * Parses the answer as a JSONObject and hands it to the callback.
 */
package com.oblanor.shanxiu.http.api;

class BindAccountResponseHandler extends ApiResponseHandler {

	BindAccountResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
