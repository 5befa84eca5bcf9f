package com.oblanor.shanxiu.ui.profile;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ApiCallback;

import org.json.JSONObject;

/**
 * The user's figure as the server keeps it: its greeting becomes the signature when it has one,
 * and the avatar and background saved on this phone are shown.
 */
class UserInfoCallback implements ApiCallback {

	final ProfileFragment owner;

	UserInfoCallback(ProfileFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		JSONObject figure = ((JSONObject) result).optJSONObject("data");
		String tweet = figure == null ? "" : figure.optString("tweet");
		if (tweet.length() > 0) {
			App.setSignText(tweet);
			owner.signatureText.setText(tweet);
			owner.signatureText.setTextColor(owner.activity.getResources().getColor(R.color.green));
		}
		owner.restoreDefaultImages();
	}

	@Override
	public void onFailure(String message) {
	}

	@Override
	public void onFinish(Object result) {
	}
}
