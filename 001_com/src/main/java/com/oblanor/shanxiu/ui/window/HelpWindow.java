package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.view.WindowManager;

/**
 * The floating notice over other apps (the failed auto-answer's, AnswerFailNotifier): its window
 * manager and view while it is shown, so that its buttons can take it away.
 */
class HelpWindow {

	static WindowManager windowManager;

	static View floatView;
}
