/*
 * On each start command, points apkFile into the apps folder under the app directory, shows a
 * download notification with id 0, and hands the work to a DownloadTask on a new thread.
 * downloadFile copies a URL's content into a file and blocks on the network, so it must run off
 * the main thread.
 */
package com.oblanor.shanxiu.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.R;
import com.oblanor.shanxiu.http.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the newer version (App.getLatestSoftwareUrl) under a notification and offers it for
 * installation (UpgradeHandler).
 */
public class UpgradeService extends Service {

	final UpgradeHandler handler = new UpgradeHandler(this);
	File downloadDir;
	File apkFile;
	Notification notification;
	PendingIntent pendingIntent;
	NotificationManager notificationManager;
	Intent serviceIntent;
	/**
	 * The apk file's base name comes from this string resource, with .apk appended.
	 */
	int apkNameResId = R.string.upgrade_apk_name;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		serviceIntent = new Intent(this, UpgradeService.class);
		downloadDir = new File(App.getAppDirectory() + "/apps/");
		apkFile = new File(downloadDir, getString(apkNameResId) + ".apk");
		notification = new Notification.Builder(this).setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle("闪秀来电助手").setContentText("正在下载新版本").build();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Posting again with the same id 0 replaces this notification rather than adding another.
		notificationManager.notify(0, notification);
		new Thread(new DownloadTask(this)).start();
		return START_NOT_STICKY;
	}

	/** Saves the URL's content to the file; the count of bytes saved. */
	long downloadFile(String url, File file) throws IOException {
		InputStream in = new URL(url).openStream();
		long count = 0;
		// try-with-resources closes the file and the finally closes the network stream, even when
		// a read or write throws; the exception then reaches the caller.
		try (FileOutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[8192];
			// count grows after each write, so it equals the bytes written; an empty response
			// yields 0.
			for (int n; (n = in.read(buf)) != -1; count += n) {
				out.write(buf, 0, n);
			}
		} finally {
			StreamUtils.close(in);
		}
		return count;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
