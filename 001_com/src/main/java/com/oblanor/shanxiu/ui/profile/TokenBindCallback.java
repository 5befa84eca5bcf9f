package com.oblanor.shanxiu.ui.profile;

import android.util.Log;

import com.oblanor.shanxiu.http.api.ApiCallback;

/**
 * The binding of the signed-in account to the phone number when the profile loads: only logged.
 */
class TokenBindCallback implements ApiCallback {

	final ProfileFragment owner;

	TokenBindCallback(ProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		Log.d("CUI", "account bound: " + result);
	}

	@Override
	public void onFailure(String message) {
		Log.d("CUI", "account binding failed: " + message);
	}

	@Override
	public void onFinish(Object result) {
		Log.d("CUI", "account binding refused: " + result);
	}
}
