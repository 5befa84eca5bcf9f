/*
 * Identical to ShareCallback for Weibo shares; nothing is overridden.
 */
package com.oblanor.shanxiu.ui.activity;

/**
 * The Weibo share of a theme on the server: as ShareCallback.
 */
class ShareCallbackRemote extends ShareCallback {

	ShareCallbackRemote(ThemeDetailActivity act) {
		super(act);
	}
}
