package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/**
 * Stand-in for the WeChat API object (the real SDK cannot be had); made by {@link WXAPIFactory}.
 */
public interface IWXAPI {

	/** Registers the app id with WeChat. */
	boolean registerApp(String appId);

	/**
	 * Hands the result that an intent to the app's WXEntryActivity carries to the handler: an int
	 * extra {@link WXAPIFactory#EXTRA_ERR_CODE} is a response; false when the intent has none.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

	/**
	 * Sends a request (a {@link SendMessageToWX.Req} share) to WeChat; WeChat's answer comes back
	 * to the app's WXEntryActivity.
	 */
	boolean sendReq(BaseReq request);
}
