/*
 * Closes the theme menu dialog passed in at construction whenever the view it is set on is
 * clicked.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of the theme page's menu closes it.
 */
class MenuDismissListener implements View.OnClickListener {

	final ThemeDetailActivity owner;
	final Dialog menu;

	MenuDismissListener(ThemeDetailActivity act, Dialog menu) {
		owner = act;
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.dismiss();
	}
}
