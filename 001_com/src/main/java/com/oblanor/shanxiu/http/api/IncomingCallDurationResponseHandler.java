/*
 * Parses the JSON answer only; the null callback gets nothing.
 */
package com.oblanor.shanxiu.http.api;

class IncomingCallDurationResponseHandler extends ApiResponseHandler {

	IncomingCallDurationResponseHandler() {
		super(null, null);
	}
}
