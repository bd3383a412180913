/*
 * Stand-in for GeoTools (not served by any registry): a layer of a map server.
 */
package org.geotools.data.ows;

public class Layer {

	public String getName() {
		return _name;
	}
	public void setName(String name) {
		this._name = name;
	}

	private String _name;

}
