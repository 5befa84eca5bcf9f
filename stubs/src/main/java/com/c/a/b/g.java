package com.c.a.b;

import com.c.a.b.e.a_2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Stand-in under the app's obfuscated name: the image loader, which is universal-image-loader's
 * ImageLoader. The app's loading listeners implement universal-image-loader's ImageLoadingListener.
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

	/** displayImage */
	public void a(String uri, a_2 imageAware, d_2 options) {
		displayImage(uri, imageAware, options.options);
	}

	/** displayImage with a listener */
	public void a(String uri, a_2 imageAware, d_2 options, ImageLoadingListener listener) {
		displayImage(uri, imageAware, options.options, listener);
	}

	/** loadImage */
	public void a(String uri, d_2 options, ImageLoadingListener listener) {
		loadImage(uri, options.options, listener);
	}

	/** loadImage with the default options */
	public void a(String uri, ImageLoadingListener listener) {
		loadImage(uri, listener);
	}
}
