package com.baidu.mobads;

/**
 * Stand-in for the listener of the Baidu ad banner view {@link b} (the real SDK cannot be had).
 */
public interface AdListener {

	/** No ad could be loaded, for the reason given. */
	void onAdFailed(String reason);
}
