/*
 * Acts as the completion listener for both Weibo and Tencent shares of a theme. Either onComplete
 * overload posts run() to the UI thread, where the success toast, the channel report and
 * ThemeDetailActivity.shareViaApi happen. The static helpers give the share text and work out the
 * QQ or QZone channel from a share bundle.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.sina.weibo.sdk.d.RequestListener;
import com.tencent.tauth.IUiListener;

/**
 * A theme's share is done (a Weibo status posted, or a QQ or QZone share): it is told, its
 * channel reported and rewarded as a share (ThemeDetailActivity.shareViaApi), on the main thread.
 */
class ShareCallback implements RequestListener, IUiListener, Runnable {

	final ThemeDetailActivity owner;
	/** The channel reported (ShanShowAPI.reportShareType): "sina" (Weibo), "qq" or "qzone". */
	final String channel;

	/**
	 * The one-argument form is for Weibo and reports "sina".
	 */
	ShareCallback(ThemeDetailActivity act) {
		this(act, "sina");
	}

	ShareCallback(ThemeDetailActivity act, String channel) {
		owner = act;
		this.channel = channel;
	}

	/** The channel of a QQ share's params: QZone by its flag, else QQ. */
	static String channel(Bundle params) {
		// Only a flag equal to FLAG_QZONE gives qzone; any other value gives qq.
		return params.getInt(com.tencent.connect.c.a_2.PARAM_FLAG) == com.tencent.connect.c.a_2.FLAG_QZONE ? "qzone" : "qq";
	}

	/** The text that a theme's share carries. */
	static String text(ThemeDetailActivity act) {
		return "我正在使用“" + act.title + "”主题，通话更加个性了，你也来试试吧！";
	}

	@Override
	public void onComplete(String response) {
		owner.runOnUiThread(this);
	}

	@Override
	public void onComplete(Object response) {
		owner.runOnUiThread(this);
	}

	@Override
	public void run() {
		Toast.makeText(owner, R.string.errcode_success, Toast.LENGTH_SHORT).show();
		ShanShowAPI.reportShareType(channel, owner);
		owner.shareViaApi(owner.themeId);
	}
}
