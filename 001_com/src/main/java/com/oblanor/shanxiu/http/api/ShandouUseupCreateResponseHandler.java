/*
 * Reads the answer with Gson into a ShandouUserActionInfoResult and passes it to the callback by
 * status.
 */
package com.oblanor.shanxiu.http.api;

import android.content.Context;

import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;

class ShandouUseupCreateResponseHandler extends ApiResponseHandler {

	ShandouUseupCreateResponseHandler(Context context, ApiCallback callback) {
		super(callback, ShandouUserActionInfoResult.class);
	}
}
