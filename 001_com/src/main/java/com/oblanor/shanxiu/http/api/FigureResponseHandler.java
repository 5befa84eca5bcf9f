/*
 * Passes the callback the answer, parsed as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class FigureResponseHandler extends ApiResponseHandler {

	FigureResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
