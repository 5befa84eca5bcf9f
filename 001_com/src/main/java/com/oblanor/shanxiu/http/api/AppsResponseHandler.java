/*
 * Passes the answer, parsed as a JSONObject, to the callback.
 */
package com.oblanor.shanxiu.http.api;

class AppsResponseHandler extends ApiResponseHandler {

	AppsResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
