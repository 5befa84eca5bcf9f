package com.oblanor.shanxiu.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * A QQ or QZone share (the PARAM_* values of params), run off the main thread; its answer goes to
 * ShareCallback.
 */
class ShareRunnable implements Runnable {

	final ThemeDetailActivity owner;
	final Activity activity;
	final Bundle params;

	ShareRunnable(ThemeDetailActivity owner, Activity activity, Bundle params) {
		this.owner = owner;
		this.activity = activity;
		this.params = params;
	}

	@Override
	public void run() {
		owner.tencentShare.a(activity, params, new ShareCallback(owner, ShareCallback.channel(params)));
	}
}
