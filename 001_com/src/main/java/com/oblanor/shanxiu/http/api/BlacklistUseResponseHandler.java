/*
 * Parses the answer as a JSONObject; no callback is told of it.
 */
package com.oblanor.shanxiu.http.api;

class BlacklistUseResponseHandler extends ApiResponseHandler {

	BlacklistUseResponseHandler() {
		super(null, null);
	}
}
