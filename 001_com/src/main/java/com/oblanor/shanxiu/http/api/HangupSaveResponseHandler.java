/*
 * Parses the answer as a JSONObject; no callback receives it.
 */
package com.oblanor.shanxiu.http.api;

class HangupSaveResponseHandler extends ApiResponseHandler {

	HangupSaveResponseHandler() {
		super(null, null);
	}
}
