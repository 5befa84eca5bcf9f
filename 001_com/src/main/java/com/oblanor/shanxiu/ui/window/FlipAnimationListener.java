/*
 * Second half of the card flip started by NumberMarkWindow.rotateLayout. When the first turn ends
 * the panel is edge-on, so the content is swapped through NumberMarkWindow's static views (result
 * and panelLayout hidden, options and pager shown) and the panel is then turned the rest of the
 * way.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class FlipAnimationListener implements Animation.AnimationListener {

	private final float centerX;
	private final float centerY;
	private final RelativeLayout panel;

	FlipAnimationListener(float centerX, float centerY, RelativeLayout panel) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.panel = panel;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		NumberMarkWindow.resultLayout.setVisibility(View.GONE);
		NumberMarkWindow.optionLayout.setVisibility(View.VISIBLE);
		NumberMarkWindow.pagerView.setVisibility(View.VISIBLE);
		NumberMarkWindow.pagerView.bringToFront();
		NumberMarkWindow.panelLayout.setVisibility(View.GONE);
		// Continues from 270 to 360 around the same center as the first 0 to 90 turn; with 200 ms
		// plus 250 ms the whole flip takes 450 ms.
		Rotate3dAnimation rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 0.0f, false);
		rotation.setDuration(250);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new FlipEndAnimationListener(this));
		panel.startAnimation(rotation);
	}
}
