/*
 * Starts a Weibo share of the theme's title with the shape picture stored under the app directory.
 * WeiboAuthListener makes the same call again once a sign-in completes.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;

/**
 * Posts the theme to Weibo with its picture (asking for a Weibo sign-in first when no token is
 * stored).
 */
class ShareToWeiboListener implements View.OnClickListener {

	final ThemeDetailActivity owner;

	ShareToWeiboListener(ThemeDetailActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		// This picture path must stay the same as the one WeiboAuthListener passes.
		owner.shareTheme(owner.title, App.getAppDirectory() + "/themeShape/shape", false);
	}
}
