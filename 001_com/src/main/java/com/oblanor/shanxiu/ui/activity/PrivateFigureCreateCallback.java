/*
 * Handles the reply to creating an exclusive figure. Success closes the personal screen; failure
 * and the finish reply both show the same fixed toast.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.http.api.ApiCallback;

/**
 * The server has made the exclusive figure: the screen closes; otherwise the user is told.
 */
class PrivateFigureCreateCallback implements ApiCallback {

	final PersonalActivity owner;

	PrivateFigureCreateCallback(PersonalActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		owner.finish();
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, "专属形象保存失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		// The result becomes a message string ("null" for null), which onFailure does not use.
		onFailure(String.valueOf(result));
	}
}
