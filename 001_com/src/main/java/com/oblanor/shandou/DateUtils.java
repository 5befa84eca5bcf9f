/*
 * Tells whether two dates fall on one calendar day in the device's time zone, and whether one
 * falls on a later day.
 */
package com.oblanor.shandou;

import java.util.Calendar;
import java.util.Date;

/**
 * Comparisons of days (the callers pass dates parsed from "yyyy-MM-dd"). A null date is never the
 * same day as, nor after, another.
 */
public final class DateUtils {

	private DateUtils() {
	}

	public static boolean isSameDay(Date a, Date b) {
		if (a == null || b == null)
			return false;
		Calendar x = Calendar.getInstance(), y = Calendar.getInstance();
		x.setTime(a);
		y.setTime(b);
		// Year and day of year together name exactly one day, so the time of day is ignored.
		return x.get(Calendar.YEAR) == y.get(Calendar.YEAR)
				&& x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
	}

	/** Whether a is a later day than b. */
	public static boolean isAfter(Date a, Date b) {
		return a != null && b != null && !isSameDay(a, b) && a.after(b);
	}
}
