/*
 * Extends the guide-ending click. The base class first dismisses the guide and resets the images,
 * then the activity shows its first preview, so the preview opens on a page already out of guide
 * mode.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

/**
 * The first preview image touched while the guide shows: the guide ends and the theme's ringing
 * screen is previewed.
 */
class PreviewSwitchListener extends PreviewHideListener {

	PreviewSwitchListener(ThemeDetailActivity act, View swipeImage, View closeButton,
			View imageTopMask, View guideMask, View topCenterArrow) {
		super(act, swipeImage, closeButton, imageTopMask, guideMask, topCenterArrow);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		owner.showFirstPreview();
	}
}
