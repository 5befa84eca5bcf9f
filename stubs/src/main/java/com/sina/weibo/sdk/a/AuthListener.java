package com.sina.weibo.sdk.a;

import android.os.Bundle;

/**
 * Stand-in for the listener of a Weibo sign-in (the real SDK cannot be had).
 */
public interface AuthListener {

	/** The sign-in succeeded; values hold "uid" and "access_token" (see {@link a_2}). */
	void onComplete(Bundle values);
}
