/*
 * Holds the in-memory LruCache and the disk cache directory made by BitmapLoaderBuilder; either
 * one may be null.
 */
package com.oblanor.shanxiu.ui.bitmap;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * A bitmap cache in memory and on disk, as BitmapLoaderBuilder sets it up; either part is null
 * when it is off.
 */
public class BitmapLoader {

	final LruCache<String, Bitmap> memoryCache;

	final File cacheDir;

	/**
	 * Package-private, so instances come from BitmapLoaderBuilder.build().
	 */
	BitmapLoader(LruCache<String, Bitmap> memoryCache, File cacheDir) {
		this.memoryCache = memoryCache;
		this.cacheDir = cacheDir;
	}
}
