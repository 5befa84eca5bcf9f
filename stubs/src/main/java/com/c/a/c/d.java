package com.c.a.c;

import com.nostra13.universalimageloader.utils.L;

/**
 * Stand-in under the app's obfuscated name: the image loader's logger, universal-image-loader's L.
 */
public final class d {

	private d() {
	}

	/** warning */
	public static void c(String message) {
		L.w(message);
	}

	/** error with its cause */
	public static void a(Throwable cause, String message) {
		L.e(cause, message);
	}
}
