/*
 * Reuses the interval listener's click handling and only passes type 1, for the count.
 */
package com.oblanor.shanxiu.ui.activity;

/** Opens the picker of how many times the torch flashes (ShareDialog type 1). */
class FlashSwitchClickListener extends FlashModeClickListener {

	FlashSwitchClickListener(ToolDetailActivity activity) {
		super(activity, 1);
	}
}
