/*
 * Opens a ShareDialog picker on the tool screen. The type fixed at construction chooses which
 * setting it edits, and the one-argument constructor gives the interval picker.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

/** Opens the picker of the flash interval (ShareDialog type 0). */
class FlashModeClickListener implements android.view.View.OnClickListener {

	final ToolDetailActivity activity;

	/** ShareDialog's type: 0 the interval, 1 the count. */
	private final int type;

	FlashModeClickListener(ToolDetailActivity activity) {
		this(activity, 0);
	}

	FlashModeClickListener(ToolDetailActivity activity, int type) {
		super();
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(View v) {
		ShareDialog dialog = ShareDialog.newInstance();
		// The type is set before show, while the dialog is not yet on screen.
		dialog.setType(type);
		dialog.show(activity.getSupportFragmentManager(), "");
	}
}
