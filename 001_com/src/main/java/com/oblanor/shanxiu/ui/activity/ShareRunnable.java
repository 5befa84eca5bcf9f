/*
 * Packages a Tencent share call so it can run on another thread. The page-specific constructors
 * pick the page's share object and a completion listener whose channel comes from the bundle.
 * run() passes the kept activity, params and listener to share.a.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;

/**
 * A QQ or QZone share (the PARAM_* values of params) of a theme or an album, run off the main
 * thread; its answer goes to the page's share listener (ShareCallback, AltlasWeiboListener).
 */
class ShareRunnable implements Runnable {

	final com.tencent.connect.c.a_2 share;
	final Activity activity;
	final Bundle params;
	final IUiListener listener;

	ShareRunnable(ThemeDetailActivity owner, Activity activity, Bundle params) {
		// The same bundle drives both the share and the reported channel, so a QZone flag yields
		// qzone.
		this(owner.tencentShare, activity, params, new ShareCallback(owner, ShareCallback.channel(params)));
	}

	ShareRunnable(AltlasDetailActivity owner, Activity activity, Bundle params) {
		this(owner.qqShare, activity, params, new AltlasWeiboListener(owner, ShareCallback.channel(params)));
	}

	private ShareRunnable(com.tencent.connect.c.a_2 share, Activity activity, Bundle params, IUiListener listener) {
		this.share = share;
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	@Override
	public void run() {
		share.a(activity, params, listener);
	}
}
