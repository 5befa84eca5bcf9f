package com.c.a.b.c;

import android.graphics.Bitmap;

import com.c.a.b.a.g;

/**
 * Stand-in under the app's obfuscated name: the image loader's bitmap displayer. It shows the
 * bitmap in the image aware and returns the bitmap shown.
 */
public interface a_2 {

	Bitmap a(Bitmap bitmap, com.c.a.b.e.a_2 imageAware, g loadedFrom);
}
