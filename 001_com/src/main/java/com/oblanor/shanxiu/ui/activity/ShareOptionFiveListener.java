/*
 * Frequency option: stores 700 as App's pinlv value, asks the detail activity to refresh its count
 * text, and then dismisses the share dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;

class ShareOptionFiveListener implements android.view.View.OnClickListener {

	final ShareDialog owner;
	private final ToolDetailActivity activity;

	ShareOptionFiveListener(ShareDialog dlg, ToolDetailActivity activity) {
		super();
		owner = dlg;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		App.setPinlv(700);
		activity.refreshCountText();
		owner.dismiss();
	}

}
