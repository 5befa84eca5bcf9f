package com.sina.weibo.sdk.d;

import android.graphics.Bitmap;
import android.util.Log;

import com.sina.weibo.sdk.a.a_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Weibo's status API (the real SDK cannot be had). No network: a posted status is
 * logged and reported to the listener as the posted status in JSON ("id", "uid",
 * "text", "pic").
 */
public class c {

	private final a_2 token;

	public c(a_2 token) {
		this.token = token;
	}

	/** Posts a status with a picture (may be null) and an optional place; reports to listener. */
	public void a(String text, Bitmap picture, String latitude, String longitude,
			RequestListener listener) {
		try {
			JSONObject status = new JSONObject().put("id", System.currentTimeMillis())
					.put("uid", token.uid).put("text", text).put("pic", picture != null);
			Log.d("weibo", "status posted: " + status);
			listener.onComplete(status.toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
