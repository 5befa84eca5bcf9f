/*
 * Reads the JSON answer and reports it to no callback.
 */
package com.oblanor.shanxiu.http.api;

class UserActionResponseHandler extends ApiResponseHandler {

	UserActionResponseHandler() {
		super(null, null);
	}
}
