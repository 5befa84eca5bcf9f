/*
 * Reads the JSON answer with Gson into Verificationcodes and hands it to the callback by status.
 */
package com.oblanor.shanxiu.http.api;

import android.content.Context;

import com.oblanor.shanxiu.bean.Verificationcodes;

class VerifyMobileResponseHandler extends ApiResponseHandler {

	VerifyMobileResponseHandler(Context context, ApiCallback callback) {
		super(callback, Verificationcodes.class);
	}
}
