package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * End step of the half left scroll (中介). No badge of its own names this mark, so it ends as the
 * spam mark does: the finished mark shows, then the panel slides and fades out and the overlay is
 * removed.
 */
class ScrollBackHalfEndListener extends SpamAnimatorListener {

	final ScrollBackHalfClickListener owner;

	ScrollBackHalfEndListener(ScrollBackHalfClickListener owner, ImageView checkImage,
			RelativeLayout animatedLayout, View overlayView, WindowManager windowManager) {
		super(null, checkImage, animatedLayout, overlayView, windowManager);
		this.owner = owner;
	}
}
