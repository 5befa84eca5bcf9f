package com.oblanor.shanxiu.ui.window;

import android.view.animation.Animation;

/**
 * The second half of the flip has brought the options into view: nothing is left to do.
 */
class FlipEndAnimationListener implements Animation.AnimationListener {

	final FlipAnimationListener owner;

	FlipEndAnimationListener(FlipAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
