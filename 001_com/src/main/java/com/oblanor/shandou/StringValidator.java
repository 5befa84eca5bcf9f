/*
 * Accepts only text made wholly of Unicode letters and numbers.
 */
package com.oblanor.shandou;

/**
 * Checks the name a user types for a new mark group.
 */
public class StringValidator {

	/**
	 * True for a name of letters (Chinese characters included) and digits only; blanks,
	 * punctuation and symbols make it invalid.
	 */
	public static boolean isValid(String text) {
		// matches needs the whole string to fit, and + needs at least one character, so an empty
		// name fails.
		return text != null && text.matches("[\\p{L}\\p{N}]+");
	}
}
