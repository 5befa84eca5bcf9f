/*
 * Count option for 10: stores 10 as App's sgCount, refreshes the detail activity's count text, and
 * then closes the share dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;

class ShareOptionSevenListener implements android.view.View.OnClickListener {

	final ShareDialog owner;
	private final ToolDetailActivity activity;

	ShareOptionSevenListener(ShareDialog dlg, ToolDetailActivity activity) {
		// 10次
		super();
		owner = dlg;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		App.setSgCount(10);
		activity.refreshCountText();
		owner.dismiss();
	}

}
