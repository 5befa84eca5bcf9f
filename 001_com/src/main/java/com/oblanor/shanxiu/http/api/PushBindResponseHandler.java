/*
 * Parses the answer as a JSONObject and passes it to the callback.
 */
package com.oblanor.shanxiu.http.api;

class PushBindResponseHandler extends ApiResponseHandler {

	PushBindResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
