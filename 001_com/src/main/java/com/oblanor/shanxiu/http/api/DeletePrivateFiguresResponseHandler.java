/*
 * Gives the callback the answer, read as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class DeletePrivateFiguresResponseHandler extends ApiResponseHandler {

	DeletePrivateFiguresResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
