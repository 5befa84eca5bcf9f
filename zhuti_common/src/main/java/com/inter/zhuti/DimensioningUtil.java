/*
 * Converts dp to whole pixels for this display.
 */
package com.inter.zhuti;

import android.content.Context;

/**
 * Sizes for a theme's screen.
 */
public class DimensioningUtil {

	/** dp to pixels on this screen, rounded. */
	public static int dip2px(Context context, int dp) {
		// The 0.5 rounds before truncation: 3dp at density 1.5 gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
