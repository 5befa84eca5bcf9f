package com.tencent.connect.b;

import android.content.Context;

/**
 * Stand-in for the QQ SDK's entry object (the real SDK cannot be had), made for the app's QQ app
 * id. No network.
 */
public class s {

	private final String appId;

	private s(String appId) {
		this.appId = appId;
	}

	/** Makes the entry object for the app id. */
	public static s a(String appId, Context context) {
		return new s(appId);
	}

	/** The token that the share object is made with: here the app id, as no one is signed in. */
	public String a() {
		return appId;
	}
}
