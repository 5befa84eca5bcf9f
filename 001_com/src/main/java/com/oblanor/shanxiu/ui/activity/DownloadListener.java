/*
 * Extends the resumable theme download so that, once it ends, the preview the user touched opens
 * for them; tag chooses which of the two previews.
 */
package com.oblanor.shanxiu.ui.activity;

import com.oblanor.shanxiu.database.orm.ThemeStates;

import java.io.File;

/**
 * A download started by touching a preview image of a theme not yet downloaded: as
 * ResumeDownloadListener, and once the theme is there, the touched preview (tag 1 the ringing
 * screen, 2 the call screen) opens.
 */
class DownloadListener extends ResumeDownloadListener {

	final int tag;

	DownloadListener(ThemeDetailActivity act, int tag) {
		super(act, 0);
		this.tag = tag;
	}

	@Override
	public void onFinish(File file) {
		super.onFinish(file);
		// The state is read after super.onFinish has run, and only state 2 opens the preview; any
		// other state leaves the page as it is.
		if (ThemeStates.getStateByid(owner.themeId) == 2) {
			owner.onClick(tag == 1 ? owner.firstImage : owner.secondImage);
		}
	}
}
