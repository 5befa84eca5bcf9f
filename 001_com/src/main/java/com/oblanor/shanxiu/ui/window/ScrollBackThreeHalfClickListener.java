/*
 * Handles a tap on the 推销 (sales) mark. It saves mark code "4", reports the number under that
 * label, records statistics, hides the three option panels and scrolls NumberMarkWindow.pagerView
 * back by one and a half option steps from its current offset. ScrollBackThreeHalfUpdateListener
 * applies the 500 ms scroll. When it ends, ScrollBackThreeHalfEndListener shows the result panel
 * and starts the exit animation, and that animation's own listener finally removes overlayView
 * from windowManager.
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

class ScrollBackThreeHalfClickListener implements View.OnClickListener {
	
	private final PhoneInfo phoneInfo;
	private final Context context; 
	private final LinearLayout firstPanel;
	private final View secondPanel;
	private final LinearLayout thirdPanel;
	private final ImageView anchorImage;
	private final ImageView checkImage;
	private final RelativeLayout animatedLayout;
	private final View overlayView;
	private final WindowManager windowManager;
	
	
	ScrollBackThreeHalfClickListener(PhoneInfo phoneInfo, Context context,
			LinearLayout firstPanel, View secondPanel,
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
		
		// Code "4" goes with the 推销 label sent in the next call.
		NumberMarkWindow.saveMarkNumber(phoneInfo,"4");
		
		NumberMarkWindow.reportNumber(phoneInfo.phoneNumber, new String[]{"推销"},context);
		ShanShowAPI.saveHangup();
		
		//statistics
		com.baidu.b.f.a(context, "1", "总标记数", 1);//标记总数
		com.baidu.b.f.a(context, "6", "推销", 1); //标记推销个数
		
		// All three panels are hidden before the scroll, so only pagerView moves on screen.
		firstPanel.setVisibility(View.INVISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		thirdPanel.setVisibility(View.INVISIBLE);
		
		int halfShow = (int)ViewHelper.getScrollX(NumberMarkWindow.pagerView);	
		// Multiplying by 3 before dividing keeps the odd half pixel: a width of 121 gives 181, not
		// 180. Example: width 120, 15 dp = 30 px, current scroll 400: 400 - 180 - 45 = 175.
		int animateValue = halfShow - anchorImage.getWidth() * 3 / 2 - DensityUtils.dpToPx(context, 15)*3/2;
		
		ValueAnimator animator = ValueAnimator.ofInt(halfShow, animateValue);
		animator.addUpdateListener(new ScrollBackThreeHalfUpdateListener(this));
		// 500 ms here, while the half-step scrolls run 200 ms over a third of this distance.
		animator.setDuration(500);
		animator.start();
		animator.addListener(new ScrollBackThreeHalfEndListener(this, checkImage, animatedLayout, overlayView, windowManager));
	}
}
