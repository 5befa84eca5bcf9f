/*
 * Identical to ShareCallback on the Weibo channel; it adds no behaviour.
 */
package com.oblanor.shanxiu.ui.activity;

/**
 * The Weibo share of a downloaded theme: as ShareCallback.
 */
class ShareCallbackLocal extends ShareCallback {

	ShareCallbackLocal(ThemeDetailActivity act) {
		super(act);
	}
}
