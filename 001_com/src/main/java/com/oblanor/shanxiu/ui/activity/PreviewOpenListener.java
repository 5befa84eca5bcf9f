/*
 * Same guide-ending and preview behaviour as PreviewSwitchListener, built without a scroll view;
 * the null it passes is not kept by the base class.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

/**
 * The guide's mask over the top of the first preview image touched: as PreviewSwitchListener.
 */
class PreviewOpenListener extends PreviewSwitchListener {

	PreviewOpenListener(ThemeDetailActivity act, View swipeImage, View closeButton,
			View imageTopMask, View guideMask) {
		super(act, swipeImage, closeButton, imageTopMask, guideMask, null);
	}
}
