package com.sina.weibo.sdk.a;

import android.content.Context;

/**
 * Stand-in for Weibo's app registration (app key, redirect address and asked scope) that a
 * sign-in is made with (the real SDK cannot be had).
 */
public class b {

	public final String appKey;

	public b(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
	}
}
