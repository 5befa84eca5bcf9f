/*
 * When the image loader finishes a downloaded theme's first preview, this saves that bitmap under
 * the app directory. keep creates the folder first and then writes the file named shape at quality
 * 80.
 */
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
		keep(App.getAppDirectory() + "/themeShape/", loadedImage);
	}

	/** Keeps a share's picture as the file "shape" of the folder. */
	static void keep(String folder, Bitmap picture) {
		try {
			// The save writes straight into the folder, so the folder is created first; an
			// existing folder is left as it is.
			new File(folder).mkdirs();
			ImageSaver.saveBitmap(folder + "shape", picture, 80);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
