/*
 * Stand-in for GeoTools (not served by any registry): the library's defaults.
 */
package org.geotools.factory;

public class GeoTools {

	public static Hints getDefaultHints() {
		return new Hints();
	}

}
