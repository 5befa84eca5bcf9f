/*
 * keep saves a sign-in's uid and token, and getInstance reads them back into the SDK's token
 * object; both use the same private preferences file and the same two keys.
 */
package com.oblanor.shanxiu.share.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The Weibo access token that a sign-in stored, kept in the preferences "weibo_token".
 */
public class ShareManager {

	private static final String PREFS = "weibo_token", UID = "uid", TOKEN = "access_token";

	/** The stored token; one that cannot be used (a() is false) when none is stored. */
	public static com.sina.weibo.sdk.a.a_2 getInstance(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		Bundle values = new Bundle();
		// A key that was never stored reads back as null and still goes into the bundle.
		values.putString(UID, prefs.getString(UID, null));
		values.putString(TOKEN, prefs.getString(TOKEN, null));
		return new com.sina.weibo.sdk.a.a_2(values);
	}

	/** Stores the values of a sign-in ("uid", "access_token"). */
	public static void keep(Context context, Bundle values) {
		// commit writes before it returns; a key absent from values is put as null, which the
		// editor treats as removing it.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(UID, values.getString(UID))
				.putString(TOKEN, values.getString(TOKEN)).commit();
	}
}
