package com.c.a.b.e;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * Stand-in under the app's obfuscated name: universal-image-loader's ImageViewAware, with the
 * app's names for its members.
 */
public class c extends ImageViewAware implements a_2 {

	public c(ImageView imageView, boolean checkActualViewSize) {
		super(imageView, checkActualViewSize);
	}

	/** getWidth */
	public int a() {
		return getWidth();
	}

	/** getHeight */
	public int b() {
		return getHeight();
	}

	/** getWrappedView */
	public ImageView g() {
		return getWrappedView();
	}

	@Override
	public boolean a(Bitmap bitmap) {
		return setImageBitmap(bitmap);
	}
}
