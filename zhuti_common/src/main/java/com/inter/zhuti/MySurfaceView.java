/*
 * Sizes a video surface to the video's aspect ratio while covering the space offered; both video
 * sizes must be set before it is measured.
 */
package com.inter.zhuti;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The surface a theme's video plays on: it keeps the video's shape (vWidth by vHeight) and covers
 * the space it is given, cropping what overflows.
 */
public class MySurfaceView extends SurfaceView {

	private int vWidth;

	private int vHeight;

	public MySurfaceView(Context context) {
		super(context);
	}

	public void setvWidth(int vWidth) {
		this.vWidth = vWidth;
	}

	public void setvHeight(int vHeight) {
		this.vHeight = vHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(vWidth, widthMeasureSpec);
		int height = getDefaultSize(vHeight, heightMeasureSpec);
		if (vWidth > 0 && vHeight > 0) {
			// Cross-multiplying compares aspect ratios without dividing; e.g. space 1000x500 for a
			// 400x300 video gives 1000*300 > 500*400, so the height grows to 750.
			if (width * vHeight > height * vWidth) {
				height = width * vHeight / vWidth;
			} else {
				width = height * vWidth / vHeight;
			}
		}
		setMeasuredDimension(width, height);
	}
}
