/*
 * Hides the preview overlay and makes both preview images clickable again, so another preview can
 * be opened.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;

/**
 * A touch on a theme's preview closes it, as the back key does.
 */
class PreviewClickListener implements View.OnClickListener {

	final ThemeDetailActivity owner;

	PreviewClickListener(ThemeDetailActivity act) {
		owner = act;
	}

	@Override
	public void onClick(View v) {
		owner.previewContainer.setVisibility(View.GONE);
		owner.firstImage.setClickable(true);
		owner.secondImage.setClickable(true);
	}
}
