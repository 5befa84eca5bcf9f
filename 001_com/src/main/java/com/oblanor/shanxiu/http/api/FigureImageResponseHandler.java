/*
 * Parses the answer as a JSONObject and hands it to the callback.
 */
package com.oblanor.shanxiu.http.api;

class FigureImageResponseHandler extends ApiResponseHandler {

	FigureImageResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
