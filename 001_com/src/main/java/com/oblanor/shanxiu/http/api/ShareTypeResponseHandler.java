/*
 * Parses the JSON answer and drops it, having no callback.
 */
package com.oblanor.shanxiu.http.api;

class ShareTypeResponseHandler extends ApiResponseHandler {

	ShareTypeResponseHandler() {
		super(null, null);
	}
}
