/*
 * Reads the answer as a JSONObject and gives it to the callback.
 */
package com.oblanor.shanxiu.http.api;

class ContactsStatusResponseHandler extends ApiResponseHandler {

	ContactsStatusResponseHandler(ApiCallback callback) {
		super(callback, null);
	}
}
