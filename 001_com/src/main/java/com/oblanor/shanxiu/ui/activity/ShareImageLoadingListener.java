/*
 * Saves the album's loaded share image into the altlasShape folder under the app directory via
 * LocalLoadListener.keep. Only completion is overridden, so a failed or cancelled load keeps
 * whatever was saved before.
 */
package com.oblanor.shanxiu.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.oblanor.shanxiu.App;

/**
 * The album's share image (its shareurl), once loaded, is kept as the picture that a share of the
 * album carries (altlasShape/shape).
 */
class ShareImageLoadingListener extends SimpleImageLoadingListener {

	final AltlasDetailActivity owner;

	ShareImageLoadingListener(AltlasDetailActivity act) {
		owner = act;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		LocalLoadListener.keep(App.getAppDirectory() + "/altlasShape/", loadedImage);
	}
}
