/*
 * Starts the album's Weibo share through AltlasDetailActivity.shareToWeibo with
 * AltlasWeiboListener's text; WeiboLoginListener retries it with the same arguments after a
 * sign-in.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

/**
 * Posts the album to Weibo with its picture (asking for a Weibo sign-in first when no token is
 * stored).
 */
class WeiboShareClickListener implements View.OnClickListener {

	final AltlasDetailActivity owner;

	WeiboShareClickListener(AltlasDetailActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		AltlasDetailActivity.shareToWeibo(owner, AltlasWeiboListener.text(owner), false);
	}
}
