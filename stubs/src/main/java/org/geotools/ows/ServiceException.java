/*
 * Stand-in for GeoTools (not served by any registry): the exception a web service
 * reports.
 */
package org.geotools.ows;

import org.xml.sax.SAXException;

public class ServiceException extends SAXException {

	public ServiceException(String message) {
		super(message);
	}

}
