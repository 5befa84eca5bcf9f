/*
 * Runs the parent's click first, then asks the page for the delete dialog.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The menu's delete row of a downloaded theme: the menu closes and the delete is asked.
 */
class DeleteThemeListener extends MenuDismissListener {

	DeleteThemeListener(ThemeDetailActivity act, Dialog menu) {
		super(act, menu);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		owner.showDeleteDialog();
	}
}
