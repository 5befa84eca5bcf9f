/*
 * Starts the flip from the result panel to the marking pager when the route label is tapped.
 */
package com.oblanor.shanxiu.ui.window;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * 展开主页面
 *
 */
class ExpandClickListener implements View.OnClickListener {

	private final RelativeLayout layout;

	ExpandClickListener(RelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) NumberMarkWindow.pagerView.getLayoutParams();
		// Sizes the pager to panelLayout's current height before the flip hides panelLayout, so
		// the pager takes the same space; the cast needs the pager's parent to be a
		// RelativeLayout.
		params.height = NumberMarkWindow.panelLayout.getHeight();
		NumberMarkWindow.pagerView.setLayoutParams(params);
		NumberMarkWindow.rotateLayout(layout, 0f, 90f);
	}
}
