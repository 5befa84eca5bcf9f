/*
 * Count option for 30: stores 30 as App's sgCount, refreshes the detail activity's count text, and
 * then closes the share dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;

class ShareOptionNineListener implements android.view.View.OnClickListener {

	final ShareDialog owner;
	private final ToolDetailActivity activity;

	ShareOptionNineListener(ShareDialog dlg, ToolDetailActivity activity) {
		// 30次
		super();
		owner = dlg;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		App.setSgCount(30);
		activity.refreshCountText();
		owner.dismiss();
	}

}
