package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in under the app's obfuscated name: the image loader's display options, holding
 * universal-image-loader's DisplayImageOptions. Made by {@link f_2}.
 */
public final class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}
}
