/*
 * Album version of the theme's WeChat share. It decodes AltlasWeiboListener's picture at a quarter
 * of its width and height and passes it, with the page link, title and text, to
 * ShareDialogFragment.shareToWeixin.
 */
package com.oblanor.shanxiu.ui.activity;

import android.graphics.BitmapFactory;
import android.view.View;

/**
 * Shares the album's page, with its picture, to the WeChat moments.
 */
class WeixinShareClickListener implements View.OnClickListener {

	final AltlasDetailActivity owner;

	WeixinShareClickListener(AltlasDetailActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		ShareDialogFragment.shareToWeixin(owner, owner.shareLink, owner.title, AltlasWeiboListener.text(owner),
				BitmapFactory.decodeFile(AltlasWeiboListener.picture(owner), options));
	}
}
