/*
 * Closes the invite dialog on click without setting its clicked flag, so its onDestroy still
 * reports "other".
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

class InviteCloseListener implements android.view.View.OnClickListener {

	final InviteDialog owner;

	InviteCloseListener(InviteDialog dlg) {
		super();
		owner = dlg;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}

}
