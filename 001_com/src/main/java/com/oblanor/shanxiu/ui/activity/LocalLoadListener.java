package com.oblanor.shanxiu.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.oblanor.shandou.ImageSaver;
import com.oblanor.shanxiu.App;

import java.io.File;
import java.io.IOException;

/**
 * The first preview image of a downloaded theme, once loaded, is kept as the picture that a
 * share of the theme carries (themeShape/shape).
 */
class LocalLoadListener extends SimpleImageLoadingListener {

	final ThemeDetailActivity owner;

	LocalLoadListener(ThemeDetailActivity act) {
		owner = act;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		try {
			new File(App.getAppDirectory() + "/themeShape/").mkdirs();
			ImageSaver.saveBitmap(App.getAppDirectory() + "/themeShape/shape", loadedImage, 80);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
