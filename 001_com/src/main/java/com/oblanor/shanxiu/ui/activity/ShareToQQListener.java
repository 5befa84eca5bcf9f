/*
 * Builds the QQ share parameters from the theme page's fields and passes them to
 * ThemeDetailActivity.startShareThread, which shares off the main thread. ShareToQZoneListener
 * reuses params() and adds its own flag.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;
import android.view.View;

/**
 * Shares the theme's page to QQ (off the main thread, ShareRunnable).
 */
class ShareToQQListener implements View.OnClickListener {

	final ThemeDetailActivity owner;

	ShareToQQListener(ThemeDetailActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		owner.startShareThread(params());
	}

	/**
	 * Each call builds a new bundle, so a subclass can add keys without changing later shares. The
	 * summary comes from ShareCallback.text, and the image is the first preview's URL.
	 */
	Bundle params() {
		Bundle params = new Bundle();
		params.putString(com.tencent.connect.c.a_2.PARAM_TITLE, owner.title);
		params.putString(com.tencent.connect.c.a_2.PARAM_SUMMARY, ShareCallback.text(owner));
		params.putString(com.tencent.connect.c.a_2.PARAM_TARGET_URL, owner.shareLink);
		params.putString(com.tencent.connect.c.a_2.PARAM_IMAGE_URL, owner.preview01);
		return params;
	}
}
