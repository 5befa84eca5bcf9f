package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.R;
import com.sina.weibo.sdk.d.RequestListener;
import com.tencent.tauth.IUiListener;

/**
 * A theme's share is done (a Weibo status posted, or a QQ or QZone share): it is told, and
 * rewarded as a share (ThemeDetailActivity.shareViaApi), on the main thread.
 */
class ShareCallback implements RequestListener, IUiListener, Runnable {

	final ThemeDetailActivity owner;

	ShareCallback(ThemeDetailActivity act) {
		owner = act;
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
		owner.shareViaApi(owner.themeId);
	}
}
