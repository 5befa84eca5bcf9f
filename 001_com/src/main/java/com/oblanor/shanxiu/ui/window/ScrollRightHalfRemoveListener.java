/*
 * Removes overlayView from windowManager when the 诈骗 flow's exit animation set ends; the start,
 * repeat and cancel callbacks do nothing.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.view.WindowManager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

class ScrollRightHalfRemoveListener implements AnimatorListener {
	
	final ScrollRightHalfEndListener owner;
	private final View overlayView;
	private final WindowManager windowManager;
	
	@Override
	public void onAnimationStart(Animator animation) {
		
	}
	
	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		// Only a non-null view that still has a parent, meaning it is still attached to the
		// window, is removed, because removeView throws for a view that is not attached.
		if(overlayView != null && overlayView.getParent() != null){
			windowManager.removeView(overlayView);
		}
			
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {
		
	}
	
	ScrollRightHalfRemoveListener(ScrollRightHalfEndListener owner, View overlayView,
			WindowManager windowManager) {
		super();
		this.owner = owner;
		this.overlayView = overlayView;
		this.windowManager = windowManager;
	}
}
