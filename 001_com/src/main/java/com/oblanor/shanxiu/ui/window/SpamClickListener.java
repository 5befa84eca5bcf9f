/*
 * Reports the number as spam when the first marking button is tapped. It stores the number locally
 * with type "6", reports the label 骚扰 to the server and calls saveHangup before animating. The
 * page's other three rows are hidden and the first row slides sideways; SpamAnimatorListener and
 * SpamEndAnimatorListener then carry on until the window is removed.
 */
package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblanor.shandou.DensityUtils;
import com.oblanor.shanxiu.bean.PhoneInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 报告骚扰电话的Listener
 *
 */
class SpamClickListener implements View.OnClickListener {

	private final PhoneInfo info;
	private final Context context;
	private final LinearLayout layout;
	private final LinearLayout secondLayout;
	private final LinearLayout thirdLayout;
	private final ImageView iconView;
	private final LinearLayout bottomLayout;
	private final ImageView statusIcon;
	private final RelativeLayout panelLayout;
	private final View view;
	private final WindowManager windowManager;

	SpamClickListener(PhoneInfo info, Context context, LinearLayout layout, LinearLayout secondLayout, LinearLayout thirdLayout, ImageView iconView, LinearLayout bottomLayout, ImageView statusIcon,
			RelativeLayout panelLayout, View view, WindowManager windowManager) {
		this.info = info;
		this.context = context;
		this.layout = layout;
		this.secondLayout = secondLayout;
		this.thirdLayout = thirdLayout;
		this.iconView = iconView;
		this.bottomLayout = bottomLayout;
		this.statusIcon = statusIcon;
		this.panelLayout = panelLayout;
		this.view = view;
		this.windowManager = windowManager;
	}

	@Override
	public void onClick(View v) {
		NumberMarkWindow.saveMarkNumber(info, "6");
		NumberMarkWindow.reportNumber(info.phoneNumber, new String[] { "骚扰" }, context);
		ShanShowAPI.saveHangup();
		com.baidu.b.f.a(context, "1", "总标记数", 1);
		com.baidu.b.f.a(context, "6", "骚扰", 1);
		// INVISIBLE rather than GONE, so the hidden rows keep their space and the layout does not
		// reflow while the row slides.
		layout.setVisibility(View.INVISIBLE);
		secondLayout.setVisibility(View.INVISIBLE);
		thirdLayout.setVisibility(View.INVISIBLE);
		// The slide distance is 1.5 icon widths plus 1.5 times 15 dp, with int division on the
		// width. A 100 px icon, with 15 dp as 30 px, gives 150 + 45 = 195 px.
		ValueAnimator animator = ValueAnimator.ofFloat(0, (iconView.getWidth() * 3 / 2 + (DensityUtils.dpToPx(context, 15.0F) * 3 / 2)));
		animator.addUpdateListener(new TranslateUpdateListener(this, bottomLayout));
		animator.setDuration(500);
		animator.start();
		animator.addListener(new SpamAnimatorListener(this, statusIcon, panelLayout,view, windowManager));
	}
}
