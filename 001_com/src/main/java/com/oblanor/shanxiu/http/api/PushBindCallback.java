/*
 * Sets App's push-bind flag to true on a 2xx answer; failures and refusals leave the flag
 * unchanged.
 */
package com.oblanor.shanxiu.http.api;

import android.content.Context;

import com.oblanor.shanxiu.App;

/**
 * Records that the server has bound the push channel to this number, so that bindPushIfNeeded
 * does not bind it again.
 */
public class PushBindCallback implements ApiCallback {

	final Context context;

	public PushBindCallback(Context context) {
		this.context = context;
	}

	/**
	 * Ignores the parsed result, since only the fact of success is recorded.
	 */
	@Override
	public void onSuccess(Object result) {
		App.setBaiduBindSuccess(true);
	}

	@Override
	public void onFailure(String message) {
	}

	@Override
	public void onFinish(Object result) {
	}
}
