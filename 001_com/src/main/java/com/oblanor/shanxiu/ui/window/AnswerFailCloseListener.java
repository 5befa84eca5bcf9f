package com.oblanor.shanxiu.ui.window;

import android.view.View;

/**
 * Takes the failed auto-answer's notice away.
 */
class AnswerFailCloseListener implements View.OnClickListener {

	final View view;

	AnswerFailCloseListener(View view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		HelpWindow.windowManager.removeView(view);
		HelpWindow.floatView = null;
	}
}
