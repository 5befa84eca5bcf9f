/*
 * Saves the body to the given file with save on the request thread, then reports to the
 * DownloadCallback on the main thread.
 */
package com.oblanor.shanxiu.http.api;

import com.oblanor.shanxiu.http.ResponseHandler;

import java.io.File;
import java.io.InputStream;

/**
 * Saves the installation package to its file and tells the callback.
 */
class ApkDownloadResponseHandler extends ResponseHandler {

	private final File file;
	private final DownloadCallback callback;

	ApkDownloadResponseHandler(File file, DownloadCallback callback) {
		this.file = file;
		this.callback = callback;
	}

	@Override
	protected Object read(int status, InputStream body) throws Exception {
		return save(status, body, file);
	}

	@Override
	protected void onAnswer(int status, Object result) {
		// Passes the file field rather than the result; both are the same file when save returns.
		// The callback is called without a null check, so one must be given.
		callback.onSuccess(file);
	}

	@Override
	protected void onError(String message) {
		callback.onFailure(message);
	}
}
