package com.tencent.tauth;

/**
 * Stand-in for the listener of a QQ SDK request (the real SDK cannot be had).
 */
public interface IUiListener {

	/** The request succeeded with this response. */
	void onComplete(Object response);
}
