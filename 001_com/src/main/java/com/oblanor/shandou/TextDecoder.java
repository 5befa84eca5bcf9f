/*
 * Converts bytes to Base64 text and back with Android's Base64 class.
 */
package com.oblanor.shandou;

import android.util.Base64;

/**
 * The app's text encoding of binary data: Base64.
 */
public class TextDecoder {

	/**
	 * @param wrap true breaks the text into lines; false gives one line
	 */
	public static String encode(byte[] data, boolean wrap) {
		// DEFAULT breaks long output into lines; NO_WRAP keeps it on one line.
		return Base64.encodeToString(data, wrap ? Base64.DEFAULT : Base64.NO_WRAP);
	}

	public static byte[] decode(String text) {
		return Base64.decode(text, Base64.DEFAULT);
	}
}
