/*
 * Parses the JSON answer only; with a null callback nothing follows.
 */
package com.oblanor.shanxiu.http.api;

class CallDurationResponseHandler extends ApiResponseHandler {

	CallDurationResponseHandler() {
		super(null, null);
	}
}
