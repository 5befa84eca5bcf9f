package com.oblanor.shanxiu.ui.window;

import android.view.View;

/**
 * The close button hides the window without the mark prompt.
 */
class CloseClickListener implements View.OnClickListener {

	final DisplayWindow owner;

	CloseClickListener(DisplayWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.hide2();
	}
}
