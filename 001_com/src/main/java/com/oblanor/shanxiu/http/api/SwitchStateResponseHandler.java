/*
 * Gives the callback the answer, read as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class SwitchStateResponseHandler extends ApiResponseHandler {

	SwitchStateResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
