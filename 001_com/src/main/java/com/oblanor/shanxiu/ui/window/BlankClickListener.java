/*
 * Click listener whose onClick is empty, so clicks are accepted and ignored.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;

/**
 * 点击不做任何处理
 *
 */
class BlankClickListener implements View.OnClickListener {
	
	@Override
	public void onClick(View v) {
	}
	
}
