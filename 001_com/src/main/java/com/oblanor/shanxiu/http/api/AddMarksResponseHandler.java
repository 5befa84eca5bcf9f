/*
 * Hands the answer, parsed as a JSONObject, to the callback.
 */
package com.oblanor.shanxiu.http.api;

class AddMarksResponseHandler extends ApiResponseHandler {

	AddMarksResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
