package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the web page that a WeChat message links to (the real SDK cannot be had).
 */
public class WXWebpageObject {

	public String webpageUrl;

	public WXWebpageObject(String webpageUrl) {
		this.webpageUrl = webpageUrl;
	}
}
