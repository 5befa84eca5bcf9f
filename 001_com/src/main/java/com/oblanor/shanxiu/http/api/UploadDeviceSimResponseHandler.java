/*
 * Parses the answer as a JSONObject and hands it to the callback.
 */
package com.oblanor.shanxiu.http.api;

import android.content.Context;

class UploadDeviceSimResponseHandler extends ApiResponseHandler {

	UploadDeviceSimResponseHandler(Context context, ApiCallback callback) {
		super(callback, null);
	}
}
