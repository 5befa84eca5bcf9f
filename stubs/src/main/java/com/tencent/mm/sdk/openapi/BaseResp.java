package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for WeChat's answer to the app (the real SDK cannot be had): errCode 0 is success,
 * -2 cancelled by the user, -4 refused.
 */
public class BaseResp {

	public int errCode;
}
