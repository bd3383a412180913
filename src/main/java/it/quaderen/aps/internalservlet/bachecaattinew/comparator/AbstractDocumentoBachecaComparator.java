/*
 * Null-tolerant comparison helpers that subclasses chain over document fields to build sort
 * orders. Each helper treats null as smaller than any value and two nulls as equal, then compares
 * text, day/month/year dates, or numbers written as an integer plus an optional suffix.
 */
package it.quaderen.aps.internalservlet.bachecaattinew.comparator;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.DateConverter;

import java.util.Comparator;

import org.tempuri.DocumentoBachecaOut;

public abstract class AbstractDocumentoBachecaComparator implements Comparator<DocumentoBachecaOut> {

	
	protected int compareStrings(final String text1, final String text2) {
		int retVal = 0;
		if (text1 == null) {
			if (text2 != null) {
				retVal = -1;
			}
		} else {
			if (text2 == null) {
				retVal = 1;
			} else {
				retVal = text1.compareTo(text2);
			}
		}
		return retVal;
	}
	
	protected int compareDates(final String date1, final String date2) {
		int retVal = 0;
		if (date1 == null) {
			if (date2 != null) {
				retVal = -1;
			}
		} else {
			if (date2 == null) {
				retVal = 1;
			} else {
				// Both values are parsed with the day/month/year pattern, and any exception from
				// parsing is not caught here, so it reaches the calling comparator.
				retVal = DateConverter.parseDate(date1, "dd/MM/yyyy").compareTo(DateConverter.parseDate(date2, "dd/MM/yyyy"));
			}
		}
		return retVal;
	}

	protected int compareNumbers(final String number1, final String number2) {
		int retVal = 0;
		if (number1 == null) {
			if (number2 != null) {
				retVal = -1;
			}
		} else {
			if (number2 == null) {
				retVal = 1;
			} else {
				// leading numeric part, then an optional whitespace-separated suffix
				String[] parts1 = number1.split("(\\s)+");
				String[] parts2 = number2.split("(\\s)+");
				try {
					int p1 = Integer.parseInt(parts1[0]);
					int p2 = Integer.parseInt(parts2[0]);
					retVal = p1 - p2;
					if (retVal == 0) {
						// When the integers tie and one value has no suffix, the shorter split
						// sorts first: "7" against "7 bis" gives 1 - 2 = -1.
						if (parts1.length == 1 || parts2.length == 1) {
							retVal = parts1.length - parts2.length;
						} else {
							retVal = compareStrings(parts1[1], parts2[1]);
							if (retVal == 0) {
								retVal = compareStrings(number1, number2);
							}
						}
					}
				} catch (Throwable t) {
					// A non-numeric start, as in "A12", or leading whitespace that leaves an empty
					// first part, lands here, and the whole strings are compared as text instead.
					ApsSystemUtils.logThrowable(t, this, "compareNumbers", "Errore in conversione numero documento");
					retVal = compareStrings(number1, number2);
				}
			}
		}
		return retVal;
	}
	
}
