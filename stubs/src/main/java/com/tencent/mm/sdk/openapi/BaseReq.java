package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for a request from WeChat to the app (the real SDK cannot be had).
 */
public class BaseReq {
}
