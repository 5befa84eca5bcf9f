/*
 * Parses the JSON answer; with no callback, nothing is reported.
 */
package com.oblanor.shanxiu.http.api;

class HangupCancelResponseHandler extends ApiResponseHandler {

	HangupCancelResponseHandler() {
		super(null, null);
	}
}
