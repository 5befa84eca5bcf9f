/*
 * On a click, slides layout down by its own height over 300 ms, and gives view to a
 * SlideOutAnimatorListener that is added as the animation's listener.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.widget.RelativeLayout;

import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 向下滑出布局
 *
 */
class SlideOutClickListener implements View.OnClickListener {

	private final RelativeLayout layout;
	private final View view;

	SlideOutClickListener(RelativeLayout layout, View view) {
		this.layout = layout;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// e.g. a layout 400 px tall ends 400 px lower.
		ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "translationY", 0f, layout.getHeight());
		animator.setDuration(300);
		animator.start();
		animator.addListener(new SlideOutAnimatorListener(this, view));
	}
}
