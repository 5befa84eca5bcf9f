/*
 * Parses the answer as a JSONObject; there is no callback to tell.
 */
package com.oblanor.shanxiu.http.api;

class ShandouInviteResponseHandler extends ApiResponseHandler {

	ShandouInviteResponseHandler() {
		super(null, null);
	}
}
