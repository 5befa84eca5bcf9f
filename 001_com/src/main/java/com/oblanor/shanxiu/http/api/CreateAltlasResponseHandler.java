/*
 * Parses the answer as a JSONObject and tells no callback about it.
 */
package com.oblanor.shanxiu.http.api;

class CreateAltlasResponseHandler extends ApiResponseHandler {

	CreateAltlasResponseHandler() {
		super(null, null);
	}
}
