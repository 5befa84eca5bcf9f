/*
 * Runs a two-step login. A click starts the Weibo sign-in, whose result arrives in onComplete, and
 * the uid and access token then go to the server, whose answer arrives in onSuccess, onFailure or
 * onFinish. On success the server's uid and token are stored and pending rewards are synced. The
 * counts of shares and downloads made without a login are reset, and the screen closes.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.oblanor.shandou.ShandouManager;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.TokenInfo;
import com.oblanor.shanxiu.http.api.ApiCallback;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shanxiu.share.auth.ShareManager;
import com.sina.weibo.sdk.a.AuthListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login, asked for before paid content: a Weibo sign-in whose token the server takes
 * (ShanShowAPI.loginThirdParty); the server's user is kept as the login (TokenInfo row "1").
 */
public class LoginActivity extends Activity implements View.OnClickListener, AuthListener, ApiCallback {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Button weibo = new Button(this);
		weibo.setText("微博登录");
		weibo.setOnClickListener(this);
		setContentView(weibo);
	}

	@Override
	public void onClick(View v) {
		new com.sina.weibo.sdk.a.a.a_2(this, new com.sina.weibo.sdk.a.b(this, "YOUR_WEIBO_APP_KEY",
				"http://weibo.example/callback", "all")).a(this);
	}

	@Override
	public void onComplete(Bundle values) {
		ShareManager.keep(this, values);
		// The third-party type is sina and the fourth argument is left empty. This activity serves
		// as both the context and the callback.
		ShanShowAPI.loginThirdParty("sina", values.getString("uid"), values.getString("access_token"),
				"", this, this);
	}

	@Override
	public void onSuccess(Object result) {
		try {
			JSONObject data = ((JSONObject) result).getJSONObject("data");
			TokenInfo.setToken(data.getString("uid"), data.getString("accessToken"));
			// The rewards earned before the login are the user's now: reported once.
			ShandouManager.syncPendingRewards(this);
			App.setNoLoginShareTimes(0);
			App.setNoLoginDownLoadTimes(0);
			finish();
		} catch (JSONException e) {
			// An answer missing data, uid or accessToken is treated as a failed login and shows
			// the same toast as onFinish.
			onFinish(result);
		}
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(this, R.string.network_toast_msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
	}
}
