package com.oblanor.shanxiu.ui.window;

import android.media.MediaPlayer;

/**
 * Starts the background video once it is prepared.
 */
class PreparedListener implements MediaPlayer.OnPreparedListener {

	final DisplayWindow owner;

	PreparedListener(DisplayWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}
}
