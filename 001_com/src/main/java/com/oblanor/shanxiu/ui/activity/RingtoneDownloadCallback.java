/*
 * Passes the downloaded file straight to RingsActivity.setAsRingtone on success. A failure or the
 * finish reply shows the network toast and leaves the ringtone unchanged.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.api.ApiCallback;

import java.io.File;

/**
 * A ring downloaded to be set as the ringtone.
 */
class RingtoneDownloadCallback implements ApiCallback {

	final RingsActivity owner;

	RingtoneDownloadCallback(RingsActivity act) {
		owner = act;
	}

	@Override
	public void onSuccess(Object result) {
		// The result must be a File; the cast is unchecked.
		owner.setAsRingtone((File) result);
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, R.string.network_toast_msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFinish(Object result) {
		onFailure(null);
	}
}
