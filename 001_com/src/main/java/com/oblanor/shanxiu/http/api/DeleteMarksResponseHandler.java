/*
 * Parses the answer as a JSONObject and passes it to the callback.
 */
package com.oblanor.shanxiu.http.api;

class DeleteMarksResponseHandler extends ApiResponseHandler {

	DeleteMarksResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
