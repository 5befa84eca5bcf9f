/*
 * Parses the JSON answer with Gson into a RingsInfoResult and routes it to the callback by status.
 */
package com.oblanor.shanxiu.http.api;

import android.content.Context;

import com.oblanor.shanxiu.bean.RingsInfoResult;

class DefaultRingsResponseHandler extends ApiResponseHandler {

	DefaultRingsResponseHandler(Context context, ApiCallback callback) {
		super(callback, RingsInfoResult.class);
	}
}
