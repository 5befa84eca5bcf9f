/*
 * Dismisses the overlay when the area outside the panel is tapped. It uses the same 300 ms
 * slide-down as DismissClickListener and also writes a debug log entry.
 */
package com.oblanor.shanxiu.ui.window;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 收起界面的Listener
 *
 */
class LogDismissClickListener implements View.OnClickListener {

	private final RelativeLayout layout;
	private final View view;
	private final WindowManager windowManager;

	LogDismissClickListener(RelativeLayout layout, View view, WindowManager windowManager) {
		this.layout = layout;
		this.view = view;
		this.windowManager = windowManager;
	}

	@Override
	public void onClick(View v) {
		Log.d("top_y", "top_y");
		// Slides from 0 down by the layout's own height, after which LogDismissAnimatorListener
		// removes the whole window.
		ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", 0f, layout.getHeight());
		animator.setDuration(300);
		animator.start();
		animator.addListener(new LogDismissAnimatorListener(this, view, windowManager));

	}

}
