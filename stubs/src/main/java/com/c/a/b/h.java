package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Stand-in under the app's obfuscated name: the image loader's configuration, holding
 * universal-image-loader's ImageLoaderConfiguration.
 */
public final class h {

	final ImageLoaderConfiguration configuration;

	h(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
