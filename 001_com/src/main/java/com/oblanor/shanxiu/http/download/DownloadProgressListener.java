/*
 * Receives a ThemeDownloader's events; onProgress may repeat one percent many times, once for each
 * buffer read.
 */
package com.oblanor.shanxiu.http.download;

import java.io.File;

/**
 * Hears a ThemeDownloader on the main thread: its progress, the finished file, or why it failed.
 * A paused or cancelled download tells nothing more.
 */
public interface DownloadProgressListener {

	/** @param percent 0 to 100 */
	void onProgress(int percent);

	void onFinish(File file);

	void onFailure(String message);
}
