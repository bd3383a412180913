/*
 * Stand-in for GeoTools (not served by any registry): a query by type name and
 * filter.
 */
package org.geotools.data;

import org.opengis.filter.Filter;

public class DefaultQuery implements Query {

	public DefaultQuery(String typeName, Filter filter) {
		this._typeName = typeName;
		this._filter = filter;
	}

	@Override
	public String getTypeName() {
		return _typeName;
	}

	@Override
	public Filter getFilter() {
		return _filter;
	}

	private String _typeName;
	private Filter _filter;

}
