/*
 * Stand-in for GeoTools (not served by any registry): the image a WMS server drew.
 */
package org.geotools.data.wms.response;

import java.io.InputStream;

public class GetMapResponse {

	public GetMapResponse(InputStream inputStream) {
		this._inputStream = inputStream;
	}

	public InputStream getInputStream() {
		return _inputStream;
	}

	private InputStream _inputStream;

}
