/*
 * Reads the answer as a JSONObject and tells no one.
 */
package com.oblanor.shanxiu.http.api;

class HangupRecordsResponseHandler extends ApiResponseHandler {

	HangupRecordsResponseHandler() {
		super(null, null);
	}
}
