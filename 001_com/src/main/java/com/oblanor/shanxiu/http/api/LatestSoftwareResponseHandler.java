/*
 * Hands the callback the answer, parsed as a JSONObject.
 */
package com.oblanor.shanxiu.http.api;

class LatestSoftwareResponseHandler extends ApiResponseHandler {

	LatestSoftwareResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
