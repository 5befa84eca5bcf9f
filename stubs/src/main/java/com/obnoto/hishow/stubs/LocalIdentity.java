package com.obnoto.hishow.stubs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Helper of the stand-ins (not outside code): the identity of this machine that the sign-in and
 * push stand-ins answer with, in place of an account on a server. It is the device's ANDROID_ID,
 * or where the device has none, a random id made once and kept in the preferences.
 */
public final class LocalIdentity {

	private LocalIdentity() {
	}

	public static synchronized String of(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id != null && id.length() > 0) {
			return id;
		}
		SharedPreferences prefs = context.getSharedPreferences("local_identity", Context.MODE_PRIVATE);
		id = prefs.getString("id", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("id", id).commit();
		}
		return id;
	}
}
