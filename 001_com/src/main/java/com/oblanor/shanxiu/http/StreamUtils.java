/*
 * Closes an input stream quietly and accepts null, so finally blocks can call it without a try of
 * their own.
 */
package com.oblanor.shanxiu.http;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	/**
	 * Closes the stream, if any, and ignores a failure to close it.
	 */
	public static void close(InputStream in) {
		if (in == null)
			return;
		try {
			in.close();
		} catch (IOException e) {
		}
	}
}
