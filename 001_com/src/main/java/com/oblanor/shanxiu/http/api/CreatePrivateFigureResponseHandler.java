/*
 * Gives the callback the answer, parsed as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class CreatePrivateFigureResponseHandler extends ApiResponseHandler {

	CreatePrivateFigureResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
