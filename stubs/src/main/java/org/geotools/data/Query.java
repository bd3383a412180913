/*
 * Stand-in for GeoTools (not served by any registry): a request for the features
 * of a type that pass a filter.
 */
package org.geotools.data;

import org.opengis.filter.Filter;

public interface Query {

	public String getTypeName();

	public Filter getFilter();

}
