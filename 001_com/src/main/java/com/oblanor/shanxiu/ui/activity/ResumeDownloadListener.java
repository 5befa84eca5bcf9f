/*
 * Tracks one theme download started from the page's action button. Progress updates the bar and
 * the owner's progress field. A finished zip is unpacked and recorded. A failure restores the
 * button and the stored state that held before the download began. ThemeStates rows are written
 * through setState with the last progress seen, so the stored state and the bar agree.
 */
package com.oblanor.shanxiu.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.oblanor.shandou.ZipExtractor;
import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.database.orm.JarPath;
import com.oblanor.shanxiu.database.orm.ThemePrice;
import com.oblanor.shanxiu.database.orm.ThemeStates;
import com.oblanor.shanxiu.http.download.DownloadProgressListener;

import java.io.File;
import java.io.IOException;

/**
 * A theme's download started from the page's button. Its progress shows in the progress bar; the
 * finished zip (the theme's folder) is unpacked into the theme folder and the theme's jar recorded
 * for its URL (JarPath), so that preview and apply find it, and the theme counts as downloaded (state 2);
 * the button then reads 应用, or the price of a paid theme not yet bought (one that a preview fetched). A
 * failed download leaves the theme in the state it had before (0 not downloaded, 1 paused, 2 an
 * update of a downloaded theme).
 */
class ResumeDownloadListener implements DownloadProgressListener {

	final ThemeDetailActivity owner;
	/**
	 * The theme's state when this download started; onFailure writes it back.
	 */
	final int state;

	ResumeDownloadListener(ThemeDetailActivity act, int state) {
		owner = act;
		this.state = state;
	}

	@Override
	public void onProgress(int percent) {
		owner.progress = percent;
		owner.progressBar.setVisibility(View.VISIBLE);
		owner.progressBar.setProgress(percent);
	}

	@Override
	public void onFinish(File file) {
		JarPath jar = new JarPath();
		jar.setUrl(owner.downloadUrl);
		try {
			// Unpacking happens before anything is recorded. An IOException reports failure and
			// returns, leaving the zip in place and no jar recorded.
			jar.setJarPath(ZipExtractor.unzip(file.getPath(), App.getThemePath()));
		} catch (IOException e) {
			onFailure(String.valueOf(e));
			return;
		}
		file.delete();
		JarPath.setState(jar);
		setState(2);
		owner.updateFlag = 0;
		owner.saveLocalTheme();
		owner.actionButton.setBackgroundResource(R.drawable.input_attention_01);
		owner.progressBar.setVisibility(View.GONE);
		// The price shows only when the theme is unbought (ThemePrice state 0) and the price
		// truncates to above zero. For example, 30.0 gives "30闪豆", while 0.5 casts to 0 and gives
		// "应用".
		owner.actionButton.setText(ThemePrice.getStateByid(owner.themeId) == 0 && (int) owner.price > 0
				? (int) owner.price + "闪豆" : "应用");
	}

	@Override
	public void onFailure(String message) {
		Toast.makeText(owner, "下载失败，请检查网络", Toast.LENGTH_SHORT).show();
		setState(state);
		// A paused download (state 1) keeps its bar at the last percentage, e.g. 40, and offers to
		// continue; other states hide the bar.
		owner.progressBar.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
		if (state == 1) {
			owner.actionButton.setText("继续");
		} else {
			owner.actionButton.setBackgroundResource(R.drawable.input_attention_01);
			owner.actionButton.setText(state == 2 ? "更新" : (int) owner.price > 0 ? (int) owner.price + "闪豆" : "免费");
		}
	}

	private void setState(int value) {
		ThemeStates theme = new ThemeStates();
		theme.setId(owner.themeId);
		theme.setState(value);
		theme.setProgress(owner.progress);
		ThemeStates.setState(theme);
	}
}
