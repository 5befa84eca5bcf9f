package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.oblanor.shanxiu.R;

/**
 * Tells the user, in a floating notice (layout show_fail), that the call could not be answered for
 * them.
 */
class AnswerFailNotifier {

	static void show(Context context) {
		if (HelpWindow.floatView != null) {
			return;
		}
		HelpWindow.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		View view = LayoutInflater.from(context).inflate(R.layout.show_fail, null);
		view.findViewById(R.id.show_fail_close).setOnClickListener(new AnswerFailCloseListener(view));
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		HelpWindow.floatView = view;
		HelpWindow.windowManager.addView(view, params);
	}
}
