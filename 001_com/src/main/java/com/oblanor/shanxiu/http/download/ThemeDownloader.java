/*
 * Streams a URL to a uniquely named part file on a worker thread, renames it into the cache folder
 * when it is complete, and relays progress, completion or failure through a main-looper Handler to
 * the listener. pause and cancel only set a flag, which the copy loop checks between reads. Once
 * that flag is set, handleMessage drops every message.
 */
package com.oblanor.shanxiu.http.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.oblanor.shanxiu.App;
import com.oblanor.shanxiu.http.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file (a theme or an album) on a thread of its own into the app's cache folder
 * and tells its listener on the main thread. A paused download is started again by a new
 * downloader; a cancelled one leaves no file. Each downloader writes a part file of its own, so a
 * paused one still ending its last write does not mix into the next.
 */
public class ThemeDownloader implements Runnable, Handler.Callback {

	/**
	 * Message codes for handleMessage: PROGRESS carries the percent in arg1, FINISH carries the
	 * File in obj, and FAILURE carries the text in obj.
	 */
	private static final int PROGRESS = 0, FINISH = 1, FAILURE = 2;

	private final Handler handler;
	private DownloadProgressListener listener;
	private DownloadRequest request;
	/**
	 * Volatile because the main thread sets it while the worker's loop reads it.
	 */
	private volatile boolean stopped;
	private volatile boolean finished;
	/**
	 * Set by the worker and read by cancel on the main thread.
	 */
	private volatile File part;

	public ThemeDownloader(Context context) {
		handler = new Handler(context.getMainLooper(), this);
	}

	public void setListener(DownloadProgressListener listener) {
		this.listener = listener;
	}

	/**
	 * Each call starts a new thread; the request is stored before the thread starts, so the thread
	 * sees it.
	 */
	public void start(DownloadRequest request) {
		this.request = request;
		new Thread(this).start();
	}

	public void pause() {
		stopped = true;
	}

	/** Stops the download and drops its file; false when it had already finished. */
	public boolean cancel() {
		stopped = true;
		// After a finish the file is kept, and the stop only silences messages still queued.
		if (finished)
			return false;
		if (part != null)
			part.delete();
		return true;
	}

	public boolean isFinished() {
		return finished;
	}

	private File file(String suffix) {
		return new File(App.getAppDirectory() + "/cache/"
				+ App.getFileNameFromUrl(request.getName()) + suffix);
	}

	@Override
	public void run() {
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			if (connection.getResponseCode() / 100 != 2)
				throw new IOException("HTTP " + connection.getResponseCode());
			// Uses the server's length when it is positive, else the size from the request; when
			// both are 0, no progress is sent.
			long total = connection.getContentLength() > 0 ? connection.getContentLength() : request.getFileSize();
			// identityHashCode sets this downloader's part file apart from another's for the same
			// name.
			part = file("." + System.identityHashCode(this) + ".part");
			part.getParentFile().mkdirs();
			in = connection.getInputStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buf = new byte[8192];
				long done = 0;
				// stopped is checked before each read, so a pause takes effect within one buffer.
				for (int n; !stopped && (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
					done += n;
					if (total > 0)
						handler.obtainMessage(PROGRESS, (int) Math.min(100, done * 100 / total), 0).sendToTarget();
				}
			} finally {
				out.close();
			}
			if (stopped) {
				part.delete();
				return;
			}
			File file = file("");
			// Removes any older copy before the part file takes its name.
			file.delete();
			if (!part.renameTo(file))
				throw new IOException("cannot write " + file);
			finished = true;
			handler.obtainMessage(FINISH, file).sendToTarget();
		} catch (IOException e) {
			handler.obtainMessage(FAILURE, String.valueOf(e)).sendToTarget();
		} finally {
			StreamUtils.close(in);
			if (connection != null)
				connection.disconnect();
		}
	}

	@Override
	public boolean handleMessage(Message message) {
		// Once paused or cancelled, queued progress and results are dropped, as is everything when
		// no listener is set.
		if (stopped || listener == null)
			return true;
		if (message.what == PROGRESS)
			listener.onProgress(message.arg1);
		else if (message.what == FINISH)
			listener.onFinish((File) message.obj);
		else
			listener.onFailure((String) message.obj);
		return true;
	}
}
