/*
 * Handles a tap on the 送餐 (food delivery) mark. It saves mark code "5", reports the number under
 * that label, records statistics, hides four option panels and scrolls NumberMarkWindow.pagerView
 * to a positive offset of one and a half option steps. ScrollRightThreeHalfUpdateListener applies
 * the 500 ms scroll. ScrollRightThreeHalfEndListener then shows the result and starts the exit
 * animation, and that animation's listener removes overlayView from windowManager.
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

class ScrollRightThreeHalfClickListener implements View.OnClickListener {
	private final PhoneInfo phoneInfo;
	private final Context context; 
	private final View firstPanel;
	private final LinearLayout secondPanel;
	private final LinearLayout thirdPanel;
	private final LinearLayout fourthPanel;
	private final ImageView anchorImage;
	private final ImageView checkImage;
	private final RelativeLayout animatedLayout;
	private final View overlayView;
	private final WindowManager windowManager;
	
	
	ScrollRightThreeHalfClickListener(PhoneInfo phoneInfo, Context context,
			View firstPanel, LinearLayout secondPanel,
			LinearLayout thirdPanel, LinearLayout fourthPanel,
			ImageView anchorImage, ImageView checkImage,
			RelativeLayout animatedLayout, View overlayView,
			WindowManager windowManager) {
		super();
		this.phoneInfo = phoneInfo;
		this.context = context;
		this.firstPanel = firstPanel;
		this.secondPanel = secondPanel;
		this.thirdPanel = thirdPanel;
		this.fourthPanel = fourthPanel;
		this.anchorImage = anchorImage;
		this.checkImage = checkImage;
		this.animatedLayout = animatedLayout;
		this.overlayView = overlayView;
		this.windowManager = windowManager;
	}

	@Override
	public void onClick(View v) {
		
		// Code "5" goes with the 送餐 label in the report call below.
		NumberMarkWindow.saveMarkNumber(phoneInfo,"5");
		
		NumberMarkWindow.reportNumber(phoneInfo.phoneNumber, new String[]{"送餐"},context);
		ShanShowAPI.saveHangup();
		
		//statistics
		com.baidu.b.f.a(context, "1", "总标记数", 1);//标记总数
		com.baidu.b.f.a(context, "5", "送餐", 1); //标记送餐个数
		
		// All four panels are hidden before the pager starts moving.
		firstPanel.setVisibility(View.INVISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		thirdPanel.setVisibility(View.INVISIBLE);
		fourthPanel.setVisibility(View.INVISIBLE);
		
		// Three half steps to the right. Example: width 120, 15 dp = 30 px gives 180 + 45 = 225.
		// Multiplying before dividing keeps an odd half: a width of 121 gives 181.
		int animateValue = anchorImage.getWidth() * 3 / 2 + DensityUtils.dpToPx(context, 15)*3/2;
		
		// The scroll starts from 0, not from the current offset, so pagerView is expected to rest
		// at 0.
		ValueAnimator animator = ValueAnimator.ofInt(0, animateValue);
		animator.addUpdateListener(new ScrollRightThreeHalfUpdateListener(this));
		// 500 ms, against 200 ms for a half step that covers a third of the distance.
		animator.setDuration(500);
		animator.start();
		animator.addListener(new ScrollRightThreeHalfEndListener(this, checkImage, animatedLayout, overlayView, windowManager));	
	}

}
