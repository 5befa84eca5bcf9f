/*
 * Finishes the close-button dismissal: when DismissClickListener's slide-down ends, it removes the
 * overlay view and calls cancelHangup. The parent check keeps this to once per view, since
 * removeView throws for a detached view and another listener may already have removed it.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.view.WindowManager;

import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.nineoldandroids.animation.Animator;

class DismissAnimatorListener implements Animator.AnimatorListener {

	private final View view;
	private final WindowManager windowManager;

	DismissAnimatorListener(DismissClickListener dismissClickListener, View view, WindowManager windowManager) {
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
		if (view != null && view.getParent() != null) {
			windowManager.removeView(view);
			ShanShowAPI.cancelHangup();
		}
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

}
