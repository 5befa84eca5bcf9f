/*
 * Applies each value from SpamClickListener's animator as the row's horizontal translation. It
 * goes through the NineOldAndroids ViewHelper so this also works where View has no
 * setTranslationX.
 */
package com.oblanor.shanxiu.ui.window;

import android.widget.LinearLayout;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

	private final LinearLayout layout;

	TranslateUpdateListener(SpamClickListener spamClickListener, LinearLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		ViewHelper.setTranslationX(layout, (Float) animation.getAnimatedValue());
	}

}
