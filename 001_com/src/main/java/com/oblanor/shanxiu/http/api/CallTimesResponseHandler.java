/*
 * Reads the answer as a JSONObject and reports it to no one.
 */
package com.oblanor.shanxiu.http.api;

class CallTimesResponseHandler extends ApiResponseHandler {

	CallTimesResponseHandler() {
		super(null, null);
	}
}
