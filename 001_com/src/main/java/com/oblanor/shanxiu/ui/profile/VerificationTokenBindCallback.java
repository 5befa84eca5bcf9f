package com.oblanor.shanxiu.ui.profile;

import android.widget.Toast;

import com.oblanor.shanxiu.http.api.ApiCallback;

/**
 * The binding of the signed-in account to the number just verified: the user is told whether it
 * was done.
 */
class VerificationTokenBindCallback implements ApiCallback {

	final ProfileFragment owner;

	VerificationTokenBindCallback(ProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		Toast.makeText(owner.activity, "账号已绑定本机号码", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner.activity, "账号绑定失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		onFailure(String.valueOf(result));
	}
}
