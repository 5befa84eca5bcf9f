/*
 * Feeds the figure-list reply to the exclusive screen: the result is read as a JSONObject and its
 * "data" array is passed on. Failure and the finish reply show a fixed toast.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.http.api.ApiCallback;

import org.json.JSONObject;

/**
 * The user's exclusive figures as the server lists them after a query or a delete.
 */
class PrivateFiguresCallback implements ApiCallback {

	final ExclusiveActivity owner;

	PrivateFiguresCallback(ExclusiveActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		// optJSONArray yields null when "data" is missing or is not an array, so showFigures may
		// receive null.
		owner.showFigures(((JSONObject) result).optJSONArray("data"));
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, "专属形象加载失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		onFailure(String.valueOf(result));
	}
}
