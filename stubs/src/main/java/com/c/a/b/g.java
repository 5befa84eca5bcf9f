package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in under the app's obfuscated name: the image loader, which is universal-image-loader's
 * ImageLoader.
 */
public class g extends ImageLoader {

	private static volatile g instance;

	/** getInstance */
	public static g a() {
		if (instance == null) {
			synchronized (g.class) {
				if (instance == null) {
					instance = new g();
				}
			}
		}
		return instance;
	}

	/** init */
	public void a(h config) {
		init(config.configuration);
	}
}
