/*
 * Parses the JSON answer and, having no callback, reports it nowhere.
 */
package com.oblanor.shanxiu.http.api;

class BlacklistInterceptResponseHandler extends ApiResponseHandler {

	BlacklistInterceptResponseHandler() {
		super(null, null);
	}
}
