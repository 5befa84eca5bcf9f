/*
 * Reuses the parent's progress and success steps, and only on failure does something else.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shanxiu.R;

/**
 * The newer pictures of a downloaded album (its update URL), unpacked over the old ones as
 * AltlasDownloadListener does; a failed update leaves the album downloaded (state 2), still
 * offering the update.
 */
class AltlasUpdateListener extends AltlasDownloadListener {

	AltlasUpdateListener(AltlasDetailActivity act) {
		super(act);
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, "下载失败，请检查网络", Toast.LENGTH_SHORT).show();
		// State 2 rather than 0, with the button reading "更新" and the bar full, so the update can
		// be tried again.
		setState(2);
		owner.actionButton.setBackgroundResource(R.drawable.download_download);
		owner.actionButton.setText("更新");
		owner.progressBar.setProgress(100);
	}
}
