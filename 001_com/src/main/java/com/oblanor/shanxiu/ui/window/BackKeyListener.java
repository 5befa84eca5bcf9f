/*
 * Hides the owning DisplayWindow through hide2 and consumes the event when the back key arrives;
 * every other key is left unhandled.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.KeyEvent;


class BackKeyListener implements KeyEventListener {

	final DisplayWindow window;

	BackKeyListener(DisplayWindow window) {
		this.window = window;
	}

	@Override
	public boolean onKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.window.hide2();
			return true;
		}
		return false;
	}
}
