/*
 * Parses the answer as a JSONObject and hands it to the callback.
 */
package com.oblanor.shanxiu.http.api;

class PrivateFiguresResponseHandler extends ApiResponseHandler {

	PrivateFiguresResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
