package com.oblanor.shanxiu.ui.window;

import android.view.View;

/**
 * DisplayWindow's click listener; no view of the window takes it.
 */
class ViewClickListener implements View.OnClickListener {

	final DisplayWindow owner;

	ViewClickListener(DisplayWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	}
}
