/*
 * Stand-in for GeoTools (not served by any registry): finds the factories.
 */
package org.geotools.factory;

import org.geotools.filter.FilterFactoryImpl;
import org.opengis.filter.FilterFactory2;

public class CommonFactoryFinder {

	public static FilterFactory2 getFilterFactory2(Hints hints) {
		return new FilterFactoryImpl();
	}

}
