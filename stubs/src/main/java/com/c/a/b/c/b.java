package com.c.a.b.c;

import android.graphics.Bitmap;

import com.c.a.b.a.g;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Stand-in under the app's obfuscated name: the fading bitmap displayer, handing on to
 * universal-image-loader's FadeInBitmapDisplayer.
 */
public class b implements a_2 {

	private final FadeInBitmapDisplayer displayer;

	public b(int durationMillis) {
		displayer = new FadeInBitmapDisplayer(durationMillis);
	}

	@Override
	public Bitmap a(Bitmap bitmap, com.c.a.b.e.a_2 imageAware, g loadedFrom) {
		displayer.display(bitmap, imageAware, LoadedFrom.valueOf(loadedFrom.name()));
		return bitmap;
	}
}
