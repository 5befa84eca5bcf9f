package com.oblanor.shanxiu.ui.window;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the window up and down by its number frame.
 */
class TouchListener implements View.OnTouchListener {

	final DisplayWindow owner;

	TouchListener(DisplayWindow owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!owner.touchEnabled || owner.layoutParams == null) {
			return false;
		}
		int y = (int) event.getRawY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			owner.touchOffset = y - owner.layoutParams.y;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			owner.layoutParams.y = y - owner.touchOffset;
			owner.updateLayout();
		}
		return true;
	}
}
