/*
 * Ends the first-visit guide on the theme page. It records that the guide has been seen, hides the
 * guide's four views, shows the second preview image again and restores normal click handling on
 * the first image. Subclasses run this and then add their own action.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

import com.oblanor.shanxiu.App;

/**
 * The first theme page's guide (a mask with a swiping hand over the first preview image): a touch
 * on the mask ends it for good and leaves the page as it is after the guide.
 */
class PreviewHideListener implements View.OnClickListener {

	final ThemeDetailActivity owner;
	final View swipeImage, closeButton, imageTopMask, guideMask;

	/** @param topCenterArrow the previews' scroll view, which stays as it is */
	PreviewHideListener(ThemeDetailActivity act, View swipeImage, View closeButton,
			View imageTopMask, View guideMask, View topCenterArrow) {
		owner = act;
		this.swipeImage = swipeImage;
		this.closeButton = closeButton;
		this.imageTopMask = imageTopMask;
		this.guideMask = guideMask;
	}

	@Override
	public void onClick(View v) {
		App.setFirstThemeDetail(false);
		swipeImage.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
		imageTopMask.setVisibility(View.GONE);
		guideMask.setVisibility(View.GONE);
		owner.secondImage.setVisibility(View.VISIBLE);
		// From here on, a touch on the first image goes to the activity itself.
		owner.firstImage.setOnClickListener(owner);
	}
}
