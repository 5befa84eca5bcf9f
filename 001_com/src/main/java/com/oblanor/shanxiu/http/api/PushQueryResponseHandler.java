/*
 * Hands the callback the answer, parsed as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class PushQueryResponseHandler extends ApiResponseHandler {

	PushQueryResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
