package com.oblanor.shanxiu.ui.window;

import android.os.Handler;

/**
 * A handler of DisplayWindow's main thread; nothing is sent to it.
 */
class MainHandler extends Handler {

	final DisplayWindow owner;

	MainHandler(DisplayWindow owner) {
		this.owner = owner;
	}
}
