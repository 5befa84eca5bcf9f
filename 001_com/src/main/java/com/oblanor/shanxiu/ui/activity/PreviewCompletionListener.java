/*
 * Puts the still preview picture back over the video once the player reports completion. This
 * reverses PreviewProgressHandler, which hides that picture after playback starts.
 */
package com.oblanor.shanxiu.ui.activity;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The preview video has played to its end: its still picture shows again.
 */
class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {

	final AltlasDetailActivity owner;

	PreviewCompletionListener(AltlasDetailActivity act) {
		owner = act;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		owner.previewImage.setVisibility(View.VISIBLE);
	}
}
