package com.sina.weibo.sdk.a;

import android.os.Bundle;

/**
 * Stand-in for Weibo's access token (the real SDK cannot be had), made from the values that a
 * sign-in hands to {@link AuthListener#onComplete(Bundle)}: "uid" and "access_token".
 */
public class a_2 {

	public final String uid;
	final String token;

	public a_2(Bundle values) {
		uid = values.getString("uid");
		token = values.getString("access_token");
	}

	/** Whether the token can be used. */
	public boolean a() {
		return token != null && token.length() > 0;
	}
}
