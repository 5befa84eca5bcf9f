/*
 * Second stage of the spam-report animation, run once SpamClickListener's row slide ends. It hides
 * the pager, switches the status icon to the finished image and shows
 * NumberMarkWindow.panelLayout. After a 500 ms delay it slides and fades its own panelLayout for
 * 700 ms, and SpamEndAnimatorListener then removes the window.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblanor.shanxiu.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

class SpamAnimatorListener implements Animator.AnimatorListener {

	private final ImageView statusIcon;
	/**
	 * This is not NumberMarkWindow.panelLayout: show() passes blank here, while the static field
	 * holds main_layout.
	 */
	private final RelativeLayout panelLayout;
	private final View view;
	private final WindowManager windowManager;

	SpamAnimatorListener(SpamClickListener spamClickListener, ImageView statusIcon, RelativeLayout panelLayout,View view, WindowManager windowManager) {
		this.statusIcon = statusIcon;
		this.panelLayout = panelLayout;
		this.view = view;
		this.windowManager = windowManager;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {

		NumberMarkWindow.pagerView.setVisibility(View.GONE);
		statusIcon.setImageResource(R.drawable.numbermark_finish);

		NumberMarkWindow.panelLayout.setVisibility(View.VISIBLE);
		// play().with() runs both animators together, so the panel drops by its full height while
		// alpha goes from 1 to 0, and the window goes about 1200 ms after this point.
		ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(panelLayout, "translationY", 0f, panelLayout.getHeight());
		ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(panelLayout, "alpha", 1f, 0f);

		slideAnimator.setDuration(700);
		fadeAnimator.setDuration(700);
		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.play(slideAnimator).with(fadeAnimator);

		animatorSet.setStartDelay(500);
		animatorSet.start();
		animatorSet.addListener(new SpamEndAnimatorListener(this, view, windowManager));

	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

}
