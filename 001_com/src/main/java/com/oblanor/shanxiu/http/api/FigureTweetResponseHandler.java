/*
 * Gives the callback the answer, read as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class FigureTweetResponseHandler extends ApiResponseHandler {

	FigureTweetResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
