/*
 * Parses the answer as a JSONObject and passes it to the callback.
 */
package com.oblanor.shanxiu.http.api;

import android.content.Context;

class AccessPhoneNumberResponseHandler extends ApiResponseHandler {

	AccessPhoneNumberResponseHandler(Context context, ApiCallback callback) {
		super(callback, null);
	}
}
