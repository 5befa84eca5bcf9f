/*
 * Handles a tap on the 诈骗 (fraud) mark. It saves mark code "1", reports the number under that
 * label, calls ShanShowAPI.saveHangup, records statistics, hides four option panels and scrolls
 * NumberMarkWindow.pagerView to a positive offset of half an option step.
 * ScrollRightHalfUpdateListener applies the 200 ms scroll. ScrollRightHalfEndListener then shows
 * the result and starts the exit animation, and that animation's listener removes overlayView from
 * windowManager.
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

class ScrollRightHalfClickListener implements View.OnClickListener {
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
	
	
	ScrollRightHalfClickListener(PhoneInfo phoneInfo, Context context,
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
		
		// Code "1" goes with the 诈骗 label sent in the next call.
		NumberMarkWindow.saveMarkNumber(phoneInfo,"1");
		NumberMarkWindow.reportNumber(phoneInfo.phoneNumber, new String[]{"诈骗"},context);
		
		//statistics
		ShanShowAPI.saveHangup();
		com.baidu.b.f.a(context, "1", "总标记数", 1);//标记总数
		com.baidu.b.f.a(context, "2", "诈骗", 1); //标记诈骗个数
		
		// Unlike the left and back listeners, this one holds a fourth panel, and all four are
		// hidden before the scroll.
		firstPanel.setVisibility(View.INVISIBLE);
		secondPanel.setVisibility(View.INVISIBLE);
		thirdPanel.setVisibility(View.INVISIBLE);
		fourthPanel.setVisibility(View.INVISIBLE);
		
		// A positive scrollX moves the content left. Integer division truncates each half
		// separately. Example: width 121, 15 dp = 31 px gives 60 + 15 = 75.
		int animateValue = anchorImage.getWidth() / 2 + DensityUtils.dpToPx(context, 15)/2;
		
		// The start is fixed at 0, so pagerView is expected to rest at 0; any other offset snaps
		// to 0 on the first frame.
		ValueAnimator animator = ValueAnimator.ofInt(0, animateValue);
		animator.addUpdateListener(new ScrollRightHalfUpdateListener(this));
		animator.setDuration(200);
		animator.start();
		animator.addListener(new ScrollRightHalfEndListener(this, checkImage, animatedLayout, overlayView, windowManager));
	}

}
