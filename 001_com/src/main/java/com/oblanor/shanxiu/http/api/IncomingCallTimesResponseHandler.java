/*
 * Reads the answer as a JSONObject and reports it nowhere.
 */
package com.oblanor.shanxiu.http.api;

class IncomingCallTimesResponseHandler extends ApiResponseHandler {

	IncomingCallTimesResponseHandler() {
		super(null, null);
	}
}
