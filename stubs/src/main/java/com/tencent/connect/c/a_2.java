package com.tencent.connect.c;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK's share object (the real SDK cannot be had), made with the token of
 * com.tencent.connect.b.s. No network and no QQ app: a share is logged and reported to the
 * listener as done ({"ret":0}).
 */
public class a_2 {

	/** The share's flag for QZone (in {@link #PARAM_FLAG}): the share goes to QZone, not a chat. */
	public static final int FLAG_QZONE = 1;
	public static final String PARAM_TITLE = "title", PARAM_SUMMARY = "summary",
			PARAM_TARGET_URL = "targetUrl", PARAM_IMAGE_URL = "imageUrl", PARAM_FLAG = "cflag";

	public a_2(Context context, String token) {
	}

	/** Shares a link: the PARAM_* values of params. */
	public void a(Activity activity, Bundle params, IUiListener listener) {
		String to = params.getInt(PARAM_FLAG) == FLAG_QZONE ? "QZone" : "QQ";
		Log.d("qq", "shared to " + to + ": " + params.getString(PARAM_TITLE) + " " + params.getString(PARAM_TARGET_URL));
		try {
			listener.onComplete(new JSONObject().put("ret", 0));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
