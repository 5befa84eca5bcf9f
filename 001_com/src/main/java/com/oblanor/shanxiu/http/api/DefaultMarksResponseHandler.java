/*
 * Passes the callback the answer as a parsed JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class DefaultMarksResponseHandler extends ApiResponseHandler {

	DefaultMarksResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
