/*
 * Hands the callback the answer, parsed as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class DeleteBlacklistResponseHandler extends ApiResponseHandler {

	DeleteBlacklistResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
