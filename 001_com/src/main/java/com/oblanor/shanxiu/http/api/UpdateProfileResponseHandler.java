/*
 * Passes the callback the answer as a parsed JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class UpdateProfileResponseHandler extends ApiResponseHandler {

	UpdateProfileResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
