package com.oblanor.shanxiu.ui.window;

import android.os.Handler;

/**
 * A handler of DisplayWindow's main thread; nothing is sent to it.
 */
class RefreshHandler extends Handler {

	final DisplayWindow owner;

	RefreshHandler(DisplayWindow owner) {
		this.owner = owner;
	}
}
