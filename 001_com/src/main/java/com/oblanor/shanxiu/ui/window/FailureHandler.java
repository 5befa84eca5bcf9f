package com.oblanor.shanxiu.ui.window;

import android.os.Handler;
import android.os.Message;

/**
 * Gets word from PhoneMarkLoader that the caller's figure is gone: the background goes back to the
 * album's.
 */
class FailureHandler extends Handler {

	final DisplayWindow owner;

	FailureHandler(DisplayWindow owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.callInfo != null) {
			owner.updateCallerView(owner.callInfo);
		}
	}
}
