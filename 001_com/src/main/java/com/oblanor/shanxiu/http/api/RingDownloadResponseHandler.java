/*
 * Replaces JSON parsing with save, so the callback's onSuccess receives the saved File, and any
 * non-2xx status reaches onFailure.
 */
package com.oblanor.shanxiu.http.api;

import java.io.File;
import java.io.InputStream;

/**
 * Saves the ring to its file and hands the file to the callback.
 */
class RingDownloadResponseHandler extends ApiResponseHandler {

	private final File file;

	RingDownloadResponseHandler(File file, ApiCallback callback) {
		super(callback, null);
		this.file = file;
	}

	@Override
	protected Object read(int status, InputStream body) throws Exception {
		return save(status, body, file);
	}
}
