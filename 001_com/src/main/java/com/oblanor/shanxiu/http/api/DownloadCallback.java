/*
 * Receives the saved installation file on success, or the error text on failure.
 */
package com.oblanor.shanxiu.http.api;

import java.io.File;

/**
 * Hands the outcome of ShanShowAPI.downloadApk to its caller, on the main thread.
 */
public interface DownloadCallback {

	void onSuccess(File file);

	void onFailure(String message);
}
