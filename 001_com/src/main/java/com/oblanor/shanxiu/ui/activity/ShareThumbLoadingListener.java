/*
 * Hands a loaded ring thumbnail to the open share menu by looking up the fragment under a fixed
 * tag in RingsActivity's support fragment manager. If no ShareDialogFragment is found there, for
 * example because the menu was closed first, the bitmap is dropped. Start, failure and cancel are
 * ignored, so the menu then shares without a thumbnail.
 */
package com.oblanor.shanxiu.ui.activity;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The thumbnail of a ring being shared: once loaded, it goes to the share menu that RingsActivity
 * shows (added with the tag "").
 */
class ShareThumbLoadingListener implements ImageLoadingListener {

	final RingsActivity owner;

	ShareThumbLoadingListener(RingsActivity act) {
		owner = act;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Fragment dialog = owner.getSupportFragmentManager().findFragmentByTag("");
		if (dialog instanceof ShareDialogFragment) {
			((ShareDialogFragment) dialog).setThumb(loadedImage);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
