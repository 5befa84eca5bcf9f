/*
 * Drives the detail page's own fields (progress bar, action button, album id, URL, price) from the
 * download's callbacks, and writes the album's result to States and AltlasUpdate. Success and
 * failure both remove the album's entry from DownloadTaskHolder.tasks, so the page sees no running
 * download either way; setState is shared with the update listener.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.oblanor.shandou.FileUtils;
import com.oblanor.shandou.ZipExtractor;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.AltlasUpdate;
import com.oblanor.shanxiu.database.orm.States;
import com.oblanor.shanxiu.http.download.DownloadProgressListener;
import com.oblanor.shanxiu.ui.adapter.DownloadTaskHolder;

import java.io.File;
import java.io.IOException;

/**
 * An album's download (also one found running when the page opens again): its progress shows in
 * the progress bar; the finished zip is unpacked into the album's folder (FileUtils.getAltlasFolder
 * of its URL), where applying it points the call windows, and the album counts as downloaded and
 * up to date (state 2). A failed download leaves it not downloaded (state 0).
 */
class AltlasDownloadListener implements DownloadProgressListener {

	final AltlasDetailActivity owner;

	AltlasDownloadListener(AltlasDetailActivity act) {
		owner = act;
	}

	@Override
	public void onProgress(int percent) {
		owner.progressBar.setProgress(percent);
	}

	@Override
	public void onFinish(File file) {
		try {
			// An unpack error goes down the failure path, so the album is left at state 0.
			ZipExtractor.unzip(file.getPath(), FileUtils.getAltlasFolder(owner.downloadUrl));
		} catch (IOException e) {
			onFailure(String.valueOf(e));
			return;
		}
		// The zip is deleted only after a successful unpack.
		file.delete();
		DownloadTaskHolder.tasks.remove(owner.altlasId);
		// Stores an entry with only the id, marking the album as up to date.
		AltlasUpdate current = new AltlasUpdate();
		current.setId(owner.altlasId);
		AltlasUpdate.setAltlasUpdate(current);
		setState(2);
		owner.actionButton.setBackgroundResource(R.drawable.download_download);
		owner.actionButton.setText("应用");
		owner.progressBar.setProgress(100);
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, "下载失败，请检查网络", Toast.LENGTH_SHORT).show();
		DownloadTaskHolder.tasks.remove(owner.altlasId);
		setState(0);
		owner.actionButton.setBackgroundResource(R.drawable.download_download);
		// The button shows the price again, with the same labels as the album list, and needs an
		// integer price.
		owner.actionButton.setText(Integer.parseInt(owner.price) > 0 ? owner.price + "闪豆" : "免费");
		owner.progressBar.setVisibility(View.GONE);
	}

	/**
	 * Writes one States row keyed by the album id; the subclass uses it for its own failure state.
	 */
	void setState(int state) {
		States states = new States();
		states.setId(owner.altlasId);
		states.setState(state);
		States.setState(states);
	}
}
