/*
 * Passes the callback the answer as a parsed JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class ModifyMarksResponseHandler extends ApiResponseHandler {

	ModifyMarksResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
