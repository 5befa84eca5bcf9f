/*
 * ApiCallback with empty methods; reportNumber passes it, so server success, failure and finish
 * are all ignored.
 */
package com.oblanor.shanxiu.ui.window;

import com.oblanor.shanxiu.http.api.ApiCallback;

class EmptyApiCallback implements ApiCallback {
	@Override
	public void onSuccess(Object jsonObject) {
	}

	@Override
	public void onFailure(String message) {
	}

	@Override
	public void onFinish(Object jsonObject) {
	}
}
