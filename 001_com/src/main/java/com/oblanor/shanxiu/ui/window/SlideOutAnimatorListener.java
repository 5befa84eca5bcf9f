package com.oblanor.shanxiu.ui.window;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Hides the view once its layout has slid out.
 */
class SlideOutAnimatorListener implements Animator.AnimatorListener {

	private final View view;

	SlideOutAnimatorListener(SlideOutClickListener slideOutClickListener, View view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
}
