package com.oblanor.shanxiu.ui.profile;

import android.widget.Toast;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.http.api.ApiCallback;

/**
 * The signature the server took is kept as the stored one; an empty signature keeps the
 * placeholder, as the screen shows it.
 */
class SignatureUpdateCallback implements ApiCallback {

	final ProfileFragment owner;
	private final String text;

	SignatureUpdateCallback(ProfileFragment owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void onSuccess(Object result) {
		App.setSignText(text.length() == 0 ? "点击输入个性签名！" : text);
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner.activity, "签名上传失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		onFailure(String.valueOf(result));
	}
}
