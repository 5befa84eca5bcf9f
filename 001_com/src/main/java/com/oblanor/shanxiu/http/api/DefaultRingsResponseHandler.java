package com.oblanor.shanxiu.http.api;

import android.content.Context;

class DefaultRingsResponseHandler extends ApiResponseHandler {

	DefaultRingsResponseHandler(Context context, ApiCallback callback) {
		super(callback, null);
	}
}
