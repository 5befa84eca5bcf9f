/*
 * Forwards every click to ThemeDetailActivity.showShareMenu and ignores the clicked view.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

/**
 * The share button of a downloaded theme opens the share menu.
 */
class ShareClickListener implements View.OnClickListener {

	final ThemeDetailActivity owner;

	ShareClickListener(ThemeDetailActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		owner.showShareMenu();
	}
}
