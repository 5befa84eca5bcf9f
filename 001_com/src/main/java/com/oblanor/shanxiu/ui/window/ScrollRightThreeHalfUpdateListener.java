/*
 * Applies each animated integer from the three-half right scroll to the shared
 * NumberMarkWindow.pagerView as its horizontal scroll; the Integer cast holds because the driving
 * animator is built with ofInt.
 */
package com.oblanor.shanxiu.ui.window;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;
import com.nineoldandroids.view.ViewHelper;

class ScrollRightThreeHalfUpdateListener implements AnimatorUpdateListener {
	final ScrollRightThreeHalfClickListener owner;


	ScrollRightThreeHalfUpdateListener(ScrollRightThreeHalfClickListener owner) {
		super();
		this.owner = owner;
	}


	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		ViewHelper.setScrollX(NumberMarkWindow.pagerView, (Integer)animation.getAnimatedValue());
	}

}
