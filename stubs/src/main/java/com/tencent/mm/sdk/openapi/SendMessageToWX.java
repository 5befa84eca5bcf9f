package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for WeChat's share request (the real SDK cannot be had), sent with
 * {@link IWXAPI#sendReq}: a message to a chat or to the moments ("timeline").
 */
public final class SendMessageToWX {

	private SendMessageToWX() {
	}

	public static class Req extends BaseReq {

		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;

		@Override
		public String toString() {
			return "message " + message.title + " " + message.mediaObject.webpageUrl + " to scene " + scene;
		}
	}
}
