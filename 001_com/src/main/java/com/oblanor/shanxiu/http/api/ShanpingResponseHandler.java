/*
 * Hands the callback the answer, parsed as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class ShanpingResponseHandler extends ApiResponseHandler {

	ShanpingResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
