/*
 * Handles the close button by sliding layout down out of sight and passing the finish to
 * DismissAnimatorListener, which removes the window.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 取消按钮的Listener
 *
 */
class DismissClickListener implements View.OnClickListener {

	private final RelativeLayout layout;
	private final View view;
	private final WindowManager windowManager;

	DismissClickListener(RelativeLayout layout, View view, WindowManager windowManager) {
		this.layout = layout;
		this.view = view;
		this.windowManager = windowManager;
	}

	@Override
	public void onClick(View v) {

		// Runs from 0 to the layout's own height over 300 ms, e.g. 0 to 480 px for a panel 480 px
		// tall.
		ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", 0f, layout.getHeight());
		animator.setDuration(300);
		animator.start();
		animator.addListener(new DismissAnimatorListener(this, view, windowManager));

	}

}
