/*
 * Answers a ring download started for playback and shares RingsActivity's downloading flag with
 * it.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ApiCallback;

import java.io.File;

/**
 * A ring downloaded to be played: it plays, unless a tap stopped it while it was coming.
 */
class PlayDownloadCallback implements ApiCallback {

	final RingsActivity owner;

	PlayDownloadCallback(RingsActivity act) {
		owner = act;
	}

	@Override
	public void onSuccess(Object result) {
		// A tap that stopped the ring has already cleared the flag, so a download arriving late is
		// dropped without playing. Otherwise the flag is cleared and the file plays.
		if (owner.downloading) {
			owner.downloading = false;
			owner.play((File) result);
		}
	}

	@Override
	public void onFailure(String message) {
		// onFailure and onFinish both clear the flag and show the network toast, so the next tap
		// can start a new download.
		owner.downloading = false;
		Toast.makeText(owner, R.string.network_toast_msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		onFailure(null);
	}
}
