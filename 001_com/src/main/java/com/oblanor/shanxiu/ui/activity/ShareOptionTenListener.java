/*
 * Count option for 50: stores 50 as App's sgCount, refreshes the detail activity's count text, and
 * then closes the share dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;

class ShareOptionTenListener implements android.view.View.OnClickListener {

	final ShareDialog owner;
	private final ToolDetailActivity activity;

	ShareOptionTenListener(ShareDialog dlg, ToolDetailActivity activity) {
		// 50次
		super();
		owner = dlg;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		App.setSgCount(50);
		activity.refreshCountText();
		owner.dismiss();
	}

}
