/*
 * Dismisses the given share dialog when cancel is pressed and does nothing else.
 */
package com.oblanor.shanxiu.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The share menu's cancel button closes the menu.
 */
class ShareCancelClickListener implements View.OnClickListener {

	final AltlasDetailActivity owner;
	final Dialog popup;

	ShareCancelClickListener(AltlasDetailActivity act, Dialog popup) {
		owner = act;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
