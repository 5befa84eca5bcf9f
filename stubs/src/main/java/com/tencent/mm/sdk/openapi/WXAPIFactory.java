package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for the factory of the WeChat API object (the real SDK cannot be had). No network
 * and no WeChat app: the API object reads the results that intents carry to the app, and a sent
 * request is answered at once with success, carried to the app's WXEntryActivity as WeChat would.
 */
public final class WXAPIFactory {

	/** The int extra of an intent to WXEntryActivity that carries WeChat's result code. */
	public static final String EXTRA_ERR_CODE = "wx_errCode";

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {

			@Override
			public boolean registerApp(String id) {
				Log.d("wechat", "registered " + id);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
					return false;
				}
				BaseResp response = new BaseResp();
				response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				handler.onResp(response);
				return true;
			}

			@Override
			public boolean sendReq(BaseReq request) {
				Log.d("wechat", "sent " + request);
				context.startActivity(new Intent().setClassName(context, context.getPackageName()
						+ ".wxapi.WXEntryActivity").putExtra(EXTRA_ERR_CODE, 0)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}
		};
	}
}
