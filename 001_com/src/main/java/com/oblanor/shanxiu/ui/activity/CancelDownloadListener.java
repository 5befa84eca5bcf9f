/*
 * Passes its page and 1 to ResumeDownloadListener; everything else is done there.
 */
package com.oblanor.shanxiu.ui.activity;

/**
 * A paused theme download started again (its button then reads "cancel"): as
 * ResumeDownloadListener; a failure leaves it paused.
 */
class CancelDownloadListener extends ResumeDownloadListener {

	CancelDownloadListener(ThemeDetailActivity act) {
		super(act, 1);
	}
}
