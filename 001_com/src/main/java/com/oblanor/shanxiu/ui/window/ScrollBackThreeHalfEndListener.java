/*
 * Runs the closing stage once the three-half back scroll ends. It replaces the scrolled pager with
 * the result panel showing the 推销 check image, then slides animatedLayout down by its own height
 * while fading it out. The slide and fade run together for 700 ms after a 500 ms delay, and
 * ScrollBackThreeHalfRemoveListener takes overlayView off windowManager when that set ends. Only
 * onAnimationEnd does any work.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.oblanor.shanxiu.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

class ScrollBackThreeHalfEndListener implements AnimatorListener {
	
	final ScrollBackThreeHalfClickListener owner;
	
	private final ImageView checkImage;
	private final RelativeLayout animatedLayout;
	private final View overlayView;
	private final WindowManager windowManager;
	
	ScrollBackThreeHalfEndListener(ScrollBackThreeHalfClickListener owner, ImageView checkImage,
			RelativeLayout animatedLayout, View overlayView,
			WindowManager windowManager) {
		super();
		this.owner = owner;
		this.checkImage = checkImage;
		this.animatedLayout = animatedLayout;
		this.overlayView = overlayView;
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
		
		//滚动结束后显示标记结果面板，随后布局滑出并淡出，结束后移除悬浮窗
		NumberMarkWindow.pagerView.setVisibility(View.GONE);
		// The drawable picked here is what tells the result panel which mark was chosen.
		checkImage.setImageResource(R.drawable.she_tx);
		NumberMarkWindow.panelLayout.setVisibility(View.VISIBLE);
		
		// The height is read at this moment; if animatedLayout has not been laid out it is 0 and
		// only the fade shows. Example: a height of 200 px moves the layout from 0 to 200 px down.
		ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(
				animatedLayout, "translationY", 0.f, animatedLayout.getHeight());
		ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(
				animatedLayout, "alpha", 1.f, 0.0f);

		slideAnimator.setDuration(700);
		fadeAnimator.setDuration(700);
		
		AnimatorSet animSetXY = new AnimatorSet();
		animSetXY.play(slideAnimator).with(fadeAnimator);
		// The delay leaves the result panel still on screen first; from here to removal takes
		// about 1200 ms.
		animSetXY.setStartDelay(500);
		
		animSetXY.start();
		// Removal is driven from the set's end callback; the cancel callback of the remove
		// listener is empty.
		animSetXY.addListener(new ScrollBackThreeHalfRemoveListener(this, overlayView, windowManager));
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		

	}

}
