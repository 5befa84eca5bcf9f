/*
 * Decodes the theme's shape picture at a smaller size and passes it, with the page link, title and
 * ShareCallback's text, to ShareDialogFragment.shareToWeixin.
 */
package com.oblanor.shanxiu.ui.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.oblanor.shanxiu.App;

/**
 * Shares the theme's page, with its picture, to the WeChat moments.
 */
class ShareToWeixinListener implements View.OnClickListener {

	final ThemeDetailActivity owner;

	ShareToWeixinListener(ThemeDetailActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A sample size of 4 decodes a quarter of the width and height, which is a sixteenth of
		// the pixels: a 1080 by 1920 picture arrives as 270 by 480.
		options.inSampleSize = 4;
		// BitmapFactory.decodeFile gives null when the file is missing or can't be decoded, and
		// that null is passed on as the picture.
		ShareDialogFragment.shareToWeixin(owner, owner.shareLink, owner.title, ShareCallback.text(owner),
				BitmapFactory.decodeFile(App.getAppDirectory() + "/themeShape/shape", options));
	}
}
