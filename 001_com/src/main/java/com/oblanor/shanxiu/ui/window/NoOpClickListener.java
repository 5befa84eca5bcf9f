/*
 * Click listener that does nothing; NumberMarkWindow gives it to the blank panel so that taps
 * there are absorbed.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;

/**
 * 什么都不做的监听器
 *
 */
class NoOpClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	}

}
