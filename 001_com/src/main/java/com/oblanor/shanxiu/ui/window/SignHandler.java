package com.oblanor.shanxiu.ui.window;

import android.os.Handler;

/**
 * Gets message 1 when an unknown caller's call has ended and the mark prompt is due.
 */
class SignHandler extends Handler {

	final DisplayWindow owner;

	SignHandler(DisplayWindow owner) {
		this.owner = owner;
	}
}
