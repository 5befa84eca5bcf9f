/*
 * Finishes the Weibo sign-in started by a theme share: it stores the returned bundle, reloads the
 * owner's weiboToken, then repeats the share that ShareToWeiboListener makes.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Bundle;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.share.auth.ShareManager;
import com.sina.weibo.sdk.a.AuthListener;

/**
 * The Weibo sign-in asked for by a theme's Weibo share: its token is stored and the share made.
 */
class WeiboAuthListener implements AuthListener {

	final ThemeDetailActivity owner;

	WeiboAuthListener(ThemeDetailActivity act) {
		owner = act;
	}

	@Override
	public void onComplete(Bundle values) {
		// Stored before it is read back, so weiboToken reflects this sign-in.
		ShareManager.keep(owner, values);
		owner.weiboToken = ShareManager.getInstance(owner);
		// Uses the same title and picture path as ShareToWeiboListener, so the share that needed
		// the sign-in goes out unchanged.
		owner.shareTheme(owner.title, App.getAppDirectory() + "/themeShape/shape", false);
	}
}
