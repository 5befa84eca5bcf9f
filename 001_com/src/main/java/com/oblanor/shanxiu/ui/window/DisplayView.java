package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * The root view of a call window: hands its key events to the window's KeyEventListener first.
 */
public class DisplayView extends RelativeLayout {

	private KeyEventListener keyEventListener;

	public DisplayView(Context context) {
		super(context);
	}

	public DisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyEventListener(KeyEventListener listener) {
		keyEventListener = listener;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (keyEventListener != null && keyEventListener.onKeyEvent(event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
