package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the handler of what WeChat sends back to the app (the real SDK cannot be had).
 */
public interface IWXAPIEventHandler {

	void onReq(BaseReq request);

	void onResp(BaseResp response);
}
