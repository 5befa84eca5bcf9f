/*
 * Handles a tap on the 快递 (courier) mark. It saves mark code "3", reports the number under that
 * label, records statistics, hides the three option panels and scrolls NumberMarkWindow.pagerView
 * to a negative offset of half an option step. ScrollLeftHalfUpdateListener applies the 200 ms
 * scroll. ScrollLeftHalfEndListener then shows the result and starts the exit animation, and that
 * animation's listener removes overlayView from windowManager.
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

class ScrollLeftHalfClickListener implements View.OnClickListener {
	private final PhoneInfo phoneInfo;
	private final Context context; 
	private final LinearLayout firstPanel;
	private final LinearLayout secondPanel;
	private final LinearLayout thirdPanel;
	private final ImageView anchorImage;
	private final ImageView checkImage;
	private final RelativeLayout animatedLayout;
	private final View overlayView;
	private final WindowManager windowManager;
	
	
	ScrollLeftHalfClickListener(PhoneInfo phoneInfo, Context context,
			LinearLayout firstPanel, LinearLayout secondPanel,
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
		
		// Code "3" goes with the 快递 label in the report call below.
		NumberMarkWindow.saveMarkNumber(phoneInfo,"3");
		
		NumberMarkWindow.reportNumber(phoneInfo.phoneNumber, new String[]{"快递"},context);
		ShanShowAPI.saveHangup();
		//statistics
		com.baidu.b.f.a(context, "1", "总标记数", 1);//标记总数
		com.baidu.b.f.a(context, "3", "快递", 1); //标记快递个数
			
		// The panels are hidden first, so only pagerView is seen moving during the scroll.
		firstPanel.setVisibility(View.INVISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		thirdPanel.setVisibility(View.INVISIBLE);
			
		// A negative scrollX moves the content right. The start is fixed at 0, not at the current
		// scroll, so pagerView is expected to rest at 0; otherwise it jumps there on the first
		// frame. Example: width 120, 15 dp = 30 px, scroll runs from 0 to -75.
		int animateValue = - anchorImage.getWidth() / 2 - DensityUtils.dpToPx(context, 15)/2;
			
		ValueAnimator animator = ValueAnimator.ofInt(0, animateValue);
		animator.addUpdateListener(new ScrollLeftHalfUpdateListener(this));
		animator.setDuration(200);
		animator.start();
		// Receives the views for the result and exit stage; it acts only when this run ends.
		animator.addListener(new ScrollLeftHalfEndListener(this, checkImage, animatedLayout, overlayView, windowManager));	
	}

}
