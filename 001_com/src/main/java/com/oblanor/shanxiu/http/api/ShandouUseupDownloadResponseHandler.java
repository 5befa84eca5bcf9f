/*
 * Parses the answer with Gson into a ShandouUserActionInfoResult and gives it to the callback by
 * status.
 */
package com.oblanor.shanxiu.http.api;

import android.content.Context;

import com.oblanor.shanxiu.bean.ShandouUserActionInfoResult;

class ShandouUseupDownloadResponseHandler extends ApiResponseHandler {

	ShandouUseupDownloadResponseHandler(Context context, ApiCallback callback) {
		super(callback, ShandouUserActionInfoResult.class);
	}
}
