/*
 * Count option for 20: stores 20 as App's sgCount, refreshes the detail activity's count text, and
 * then closes the share dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;

class ShareOptionEightListener implements android.view.View.OnClickListener {

	final ShareDialog owner;
	private final ToolDetailActivity activity;

	ShareOptionEightListener(ShareDialog dlg, ToolDetailActivity activity) {
		// 20次
		super();
		owner = dlg;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		App.setSgCount(20);
		activity.refreshCountText();
		owner.dismiss();
	}

}
