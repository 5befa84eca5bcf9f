/*
 * Takes clicks on a prompt's text without acting on them, and holds the dialog and text view it
 * was made for.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.TextView;

/**
 * The "more" text of the personal figure's invite prompt: does nothing.
 */
class NoOpClickListenerOne implements View.OnClickListener {

	final InviteDialog owner;
	final TextView more;

	NoOpClickListenerOne(InviteDialog dialog, TextView more) {
		owner = dialog;
		this.more = more;
	}

	@Override
	public void onClick(View v) {
	}
}
