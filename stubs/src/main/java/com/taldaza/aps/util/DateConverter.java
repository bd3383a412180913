/*
 * Stand-in for the host portal framework (not in the repository): dates to and from text.
 */
package com.taldaza.aps.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConverter {

	public static Date parseDate(String date, String pattern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			return format.parse(date);
		} catch (Throwable t) {
			return null;
		}
	}

	public static String getFormattedDate(Date date, String pattern) {
		if (null == date) return "";
		return new SimpleDateFormat(pattern).format(date);
	}

}
