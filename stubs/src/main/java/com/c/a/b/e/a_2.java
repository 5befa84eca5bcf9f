package com.c.a.b.e;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Stand-in under the app's obfuscated name: universal-image-loader's ImageAware, with the app's
 * name for setting the bitmap.
 */
public interface a_2 extends ImageAware {

	/** setImageBitmap */
	boolean a(Bitmap bitmap);
}
