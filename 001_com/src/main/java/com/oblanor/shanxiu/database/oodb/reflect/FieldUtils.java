/*
 * Parses day-only date strings into a Date at midnight in the default time zone.
 */
package com.oblanor.shanxiu.database.oodb.reflect;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FieldUtils {

	/**
	 * Parses a "yyyy-MM-dd" date, e.g. "2015-03-08" gives midnight of that day. Returns null for
	 * null, empty or unparsable input.
	 */
	public static Date stringToDateTime2(String date) {
		if (date == null || date.length() == 0) {
			return null;
		}
		try {
			// The format is lenient by default, so an out-of-range month or day rolls over rather
			// than failing; only text that does not fit the pattern gives null.
			return new SimpleDateFormat("yyyy-MM-dd").parse(date);
		} catch (ParseException e) {
			return null;
		}
	}
}
