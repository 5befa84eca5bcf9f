package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obnoto.hishow.stubs.LocalIdentity;
import com.sina.weibo.sdk.a.AuthListener;
import com.sina.weibo.sdk.a.b;

import java.util.UUID;

/**
 * Stand-in for Weibo's sign-in handler (the real SDK cannot be had). No network and no Weibo app:
 * a sign-in answers at once with this machine's identity as the user id and a new access token.
 */
public class a_2 {

	private final Activity activity;
	private final b authInfo;

	public a_2(Activity activity, b authInfo) {
		this.activity = activity;
		this.authInfo = authInfo;
	}

	/** Signs in and hands the result to the listener. */
	public void a(AuthListener listener) {
		Bundle values = new Bundle();
		values.putString("uid", LocalIdentity.of(activity));
		values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
		Log.d("weibo", "signed in for " + authInfo.appKey);
		listener.onComplete(values);
	}

	/** The result of a sign-in screen: none is opened here, so there is nothing to hand on. */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
