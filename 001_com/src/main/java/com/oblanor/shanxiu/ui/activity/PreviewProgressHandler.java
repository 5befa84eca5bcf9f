/*
 * Polls the player every 500 ms on the main looper and hides the still preview picture once
 * playback has begun. Polling starts only when some code sends the first message.
 */
package com.oblanor.shanxiu.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Looks every half second whether the preview video plays; once it does, the still picture over
 * it is taken away.
 */
class PreviewProgressHandler extends Handler {

	final AltlasDetailActivity owner;

	PreviewProgressHandler(AltlasDetailActivity act) {
		super(Looper.getMainLooper());
		owner = act;
	}

	@Override
	public void handleMessage(Message msg) {
		// A released player ends the polling, because no further message is sent.
		if (owner.mediaPlayer == null) {
			return;
		}
		if (owner.mediaPlayer.isPlaying()) {
			owner.previewImage.setVisibility(View.GONE);
		} else {
			sendMessageDelayed(obtainMessage(), 500);
		}
	}
}
