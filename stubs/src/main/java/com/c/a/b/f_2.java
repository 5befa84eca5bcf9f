package com.c.a.b;

import android.graphics.Bitmap;

import com.c.a.b.a.g;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in under the app's obfuscated name: the builder of the display options, handing on to
 * universal-image-loader's DisplayImageOptions.Builder.
 */
public class f_2 {

	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** showImageOnLoading */
	public f_2 a(int imageRes) {
		builder.showImageOnLoading(imageRes);
		return this;
	}

	/** showImageForEmptyUri */
	public f_2 b(int imageRes) {
		builder.showImageForEmptyUri(imageRes);
		return this;
	}

	/** showImageOnFail */
	public f_2 c(int imageRes) {
		builder.showImageOnFail(imageRes);
		return this;
	}

	/** cacheInMemory */
	public f_2 a(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	/** cacheOnDisk */
	public f_2 b(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	/** considerExifParams */
	public f_2 c(boolean consider) {
		builder.considerExifParams(consider);
		return this;
	}

	/** bitmapConfig */
	public f_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	/** displayer: the app's displayer gets the app's image aware and where the bitmap came from */
	public f_2 a(com.c.a.b.c.a_2 displayer) {
		builder.displayer((bitmap, imageAware, loadedFrom) -> {
			if (imageAware instanceof com.c.a.b.e.a_2) {
				displayer.a(bitmap, (com.c.a.b.e.a_2) imageAware, g.valueOf(loadedFrom.name()));
			} else {
				imageAware.setImageBitmap(bitmap);
			}
		});
		return this;
	}

	/** build */
	public d_2 a() {
		return new d_2(builder.build());
	}
}
