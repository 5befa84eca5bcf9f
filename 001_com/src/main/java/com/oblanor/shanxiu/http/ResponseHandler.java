/*
 * Reads one response in two phases. A subclass's read turns the body into a result on the request
 * thread, and done stores the status, result and error. Then run, posted to the main thread, calls
 * onError when an error was stored and onAnswer otherwise. readText and save are the two readers
 * that subclasses build on.
 */
package com.oblanor.shanxiu.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes the answer to one request: read runs on the request's thread, then onAnswer (or onError
 * when no answer could be had or read) runs on the main thread. One handler serves one request.
 */
public abstract class ResponseHandler implements Runnable {

	/**
	 * Written by done before the handler is posted, and read only by run.
	 */
	private int status;
	private Object result;
	private String error;

	/**
	 * Turns the answer's body (null when it has none) into what onAnswer is handed.
	 */
	protected abstract Object read(int status, InputStream body) throws Exception;

	/**
	 * Called for every status, not only 2xx; the default does nothing.
	 */
	protected void onAnswer(int status, Object result) {
	}

	protected void onError(String message) {
	}

	void done(int status, Object result, String error) {
		this.status = status;
		this.result = result;
		this.error = error;
	}

	@Override
	public final void run() {
		// An error wins even if a result was stored; RequestTask passes a null error exactly when
		// read succeeded.
		if (error != null)
			onError(error);
		else
			onAnswer(status, result);
	}

	/**
	 * Reads the whole body into memory and decodes it as UTF-8; a null body gives an empty string.
	 */
	protected static String readText(InputStream body) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (body != null) {
			byte[] buf = new byte[8192];
			for (int n; (n = body.read(buf)) != -1;)
				out.write(buf, 0, n);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Saves a successful answer's body to the file; the file appears only once it is complete.
	 */
	protected static File save(int status, InputStream body, File file) throws IOException {
		// Any non-2xx status, such as 304 (304 / 100 = 3), or a missing body fails with "HTTP 304"
		// before any file is touched.
		if (status / 100 != 2 || body == null)
			throw new IOException("HTTP " + status);
		// Writes beside the target under a .part name and renames at the end, so a reader never
		// sees a half-written target.
		File part = new File(file.getPath() + ".part");
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(part);
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = body.read(buf)) != -1;)
				out.write(buf, 0, n);
		} finally {
			out.close();
		}
		// When the rename fails, the part file is removed so it does not linger.
		if (!part.renameTo(file)) {
			part.delete();
			throw new IOException("cannot write " + file);
		}
		return file;
	}
}
