package com.sina.weibo.sdk.d;

/**
 * Stand-in for the listener of a Weibo API request (the real SDK cannot be had).
 */
public interface RequestListener {

	/** The request succeeded with this response. */
	void onComplete(String response);
}
