/*
 * Count option for 99: stores 99 as App's sgCount, refreshes the detail activity's count text, and
 * then closes the share dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;

class ShareOptionElevenListener implements android.view.View.OnClickListener {

	final ShareDialog owner;
	private final ToolDetailActivity activity;

	ShareOptionElevenListener(ShareDialog dlg, ToolDetailActivity activity) {
		// 99次
		super();
		owner = dlg;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		App.setSgCount(99);
		activity.refreshCountText();
		owner.dismiss();
	}

}
