/*
 * Stand-in for GeoTools (not served by any registry): the error of a CQL text.
 */
package org.geotools.filter.text.cql2;

public class CQLException extends Exception {

	public CQLException(String message) {
		super(message);
	}

}
