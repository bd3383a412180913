/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): the failure of a factory
 * (GeoAPI 3.0 keeps its own under org.opengis.util).
 */
package org.opengis.referencing;

public class FactoryException extends Exception {

	public FactoryException(String message, Throwable cause) {
		super(message, cause);
	}

}
