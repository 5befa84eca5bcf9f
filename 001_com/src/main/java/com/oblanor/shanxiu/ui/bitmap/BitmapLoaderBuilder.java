/*
 * Collects the cache choices, then build() makes a BitmapLoader. The memory cache is kept only
 * when setMemoryCache(true) and initMemoryCache() were both called. The disk cache is kept only
 * after setDiskCache(true), using the setCacheDir directory or else context.getCacheDir().
 */
package com.oblanor.shanxiu.ui.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * Chained setup of a BitmapLoader. The disk cache falls back to the context's cache dir.
 */
public class BitmapLoaderBuilder {

	/**
	 * LruCache's default sizeOf counts each entry as 1, so this caps the cache at 64 bitmaps
	 * whatever their byte size.
	 */
	private static final int MEMORY_CACHE_ENTRIES = 64;

	private final Context context;

	private boolean memoryCacheOn;

	private boolean diskCacheOn;

	private LruCache<String, Bitmap> memoryCache;

	private File cacheDir;

	public BitmapLoaderBuilder(Context context) {
		this.context = context;
	}

	public BitmapLoaderBuilder setMemoryCache(boolean on) {
		memoryCacheOn = on;
		return this;
	}

	/**
	 * Makes a new cache on each call; without this call build() passes a null memory cache even
	 * when it is enabled.
	 */
	public BitmapLoaderBuilder initMemoryCache() {
		memoryCache = new LruCache<String, Bitmap>(MEMORY_CACHE_ENTRIES);
		return this;
	}

	public BitmapLoaderBuilder setDiskCache(boolean on) {
		diskCacheOn = on;
		return this;
	}

	public BitmapLoaderBuilder setCacheDir(File dir) {
		cacheDir = dir;
		return this;
	}

	public BitmapLoader build() {
		// context.getCacheDir() is looked up even when the disk cache is off, and the result is
		// then dropped.
		File dir = cacheDir != null ? cacheDir : context.getCacheDir();
		return new BitmapLoader(memoryCacheOn ? memoryCache : null, diskCacheOn ? dir : null);
	}
}
