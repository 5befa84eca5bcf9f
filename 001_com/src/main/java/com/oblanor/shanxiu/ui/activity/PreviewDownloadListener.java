/*
 * Receives the finished preview video download, moves it to the path derived from the preview URL,
 * and starts playback from that path. Progress is ignored. Every failure, including a failed move,
 * ends in the same toast.
 */
package com.oblanor.shanxiu.ui.activity;

import android.widget.Toast;

import com.oblanor.shandou.FileUtils;
import com.oblanor.shanxiu.http.download.DownloadProgressListener;

import java.io.File;

/**
 * A video album's preview, fetched when it is not kept yet: kept where the page looks for it
 * (FileUtils.getPersonalPhotoPath of its URL) and played.
 */
class PreviewDownloadListener implements DownloadProgressListener {

	final AltlasDetailActivity owner;

	PreviewDownloadListener(AltlasDetailActivity act) {
		owner = act;
	}

	@Override
	public void onProgress(int percent) {
	}

	@Override
	public void onFinish(File file) {
		File kept = new File(FileUtils.getPersonalPhotoPath(owner.previewUrl));
		kept.delete();
		if (file.renameTo(kept)) {
			owner.playVideo();
		} else {
			// A failed move is reported as a download failure with no message.
			onFailure(null);
		}
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, "预览加载失败，请检查网络", Toast.LENGTH_SHORT).show();
	}
}
