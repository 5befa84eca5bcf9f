/*
 * Handles a tap on the 中介 (intermediary) mark. It saves mark code "2" for the caller's number,
 * reports the number under the 中介 label and records statistics. It then hides the three option
 * panels and scrolls the shared NumberMarkWindow.pagerView back by half an option step from
 * wherever it currently sits. The 200 ms ValueAnimator feeds each frame to
 * ScrollBackHalfUpdateListener, and ScrollBackHalfEndListener is handed the remaining views and
 * the window manager for the steps after the scroll.
 */
package com.oblanor.shanxiu.ui.window;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblanor.shanxiu.bean.PhoneInfo;
import com.oblanor.shanxiu.http.api.ShanShowAPI;
import com.oblanor.shandou.DensityUtils;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

class ScrollBackHalfClickListener implements View.OnClickListener {
	
	private final PhoneInfo phoneInfo;
	private final Context context; 
	private final View firstPanel;
	private final LinearLayout secondPanel;
	private final LinearLayout thirdPanel;
	private final ImageView anchorImage;
	private final ImageView checkImage;
	private final RelativeLayout animatedLayout;
	private final View overlayView;
	private final WindowManager windowManager;
	
	
	ScrollBackHalfClickListener(PhoneInfo phoneInfo, Context context,
			View firstPanel, LinearLayout secondPanel,
			LinearLayout thirdPanel, ImageView anchorImage,
			ImageView checkImage, RelativeLayout animatedLayout,
			View overlayView, WindowManager windowManager) {
		super();
		this.phoneInfo = phoneInfo;
		this.context = context;
		this.firstPanel = firstPanel;
		this.secondPanel = secondPanel;
		this.thirdPanel = thirdPanel;
		this.anchorImage = anchorImage;
		this.checkImage = checkImage;
		this.animatedLayout = animatedLayout;
		this.overlayView = overlayView;
		this.windowManager = windowManager;
	}


	@Override
	public void onClick(View v) {
		
		// Code "2" is paired with the 中介 label in the report call below, so the two must be
		// changed together.
		NumberMarkWindow.saveMarkNumber(phoneInfo,"2");
		
		NumberMarkWindow.reportNumber(phoneInfo.phoneNumber, new String[]{"中介"},context);
		ShanShowAPI.saveHangup();
		
		//statistics
		com.baidu.b.f.a(context, "1", "总标记数", 1);//标记总数
		com.baidu.b.f.a(context, "4", "中介", 1); //标记中介个数
		
		// The panels are hidden before the scroll starts, so only pagerView is seen moving.
		firstPanel.setVisibility(View.INVISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		thirdPanel.setVisibility(View.INVISIBLE);
		
		// The start is the pager's current scroll, cast from float to int, so this step continues
		// from an offset left by an earlier scroll instead of from 0. Example: anchor width 120
		// px, 15 dp = 30 px, current scroll 300: end = 300 - 60 - 15 = 225.
		int halfShow = (int)ViewHelper.getScrollX(NumberMarkWindow.pagerView);	
		int animateValue = halfShow - anchorImage.getWidth()/2 - DensityUtils.dpToPx(context, 15)/2;
		
		ValueAnimator animator = ValueAnimator.ofInt(halfShow, animateValue);
		animator.addUpdateListener(new ScrollBackHalfUpdateListener(this));
		animator.setDuration(200);
		animator.start();
		// Attached after start(); it carries on the flow once the 200 ms run finishes.
		animator.addListener(new ScrollBackHalfEndListener(this, checkImage, animatedLayout, overlayView, windowManager));
	}
}
