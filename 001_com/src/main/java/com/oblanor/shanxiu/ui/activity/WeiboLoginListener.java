/*
 * Album counterpart of WeiboAuthListener: it stores the bundle, refreshes the owner's weiboToken
 * and repeats the album's Weibo share.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;

import com.oblanor.shanxiu.share.auth.ShareManager;
import com.sina.weibo.sdk.a.AuthListener;

/**
 * The Weibo sign-in asked for by an album's Weibo share: its token is stored and the share made.
 */
class WeiboLoginListener implements AuthListener {

	final AltlasDetailActivity owner;

	WeiboLoginListener(AltlasDetailActivity act) {
		owner = act;
	}

	@Override
	public void onComplete(Bundle values) {
		ShareManager.keep(owner, values);
		owner.weiboToken = ShareManager.getInstance(owner);
		// Passes the same arguments as WeiboShareClickListener, so the interrupted share is
		// retried as it was.
		AltlasDetailActivity.shareToWeibo(owner, AltlasWeiboListener.text(owner), false);
	}
}
