/*
 * Converts sizes in dp to whole pixels using the screen density of the given context.
 */
package com.oblanor.shandou;

import android.content.Context;

/**
 * Sizes given in density-independent pixels, in pixels of a context's screen.
 */
public class DensityUtils {

	/**
	 * Rounded to the nearest pixel: 15dp is 15 px at density 1 and 45 px at density 3.
	 */
	public static int dpToPx(Context context, float dp) {
		// For positive sizes, adding 0.5 before the cast rounds to nearest, so 1.5 px becomes 2.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
