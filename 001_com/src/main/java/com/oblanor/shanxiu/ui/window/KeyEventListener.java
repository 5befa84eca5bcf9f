package com.oblanor.shanxiu.ui.window;

import android.view.KeyEvent;

/**
 * Gets the key events of a call window's DisplayView; true when the event is consumed.
 */
public interface KeyEventListener {

	boolean onKeyEvent(KeyEvent event);
}
