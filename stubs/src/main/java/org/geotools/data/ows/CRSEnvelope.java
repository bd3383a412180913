/*
 * Stand-in for GeoTools (not served by any registry): a box in a coordinate
 * system named by its EPSG code.
 */
package org.geotools.data.ows;

public class CRSEnvelope {

	public String getEPSGCode() {
		return _epsgCode;
	}
	public void setEPSGCode(String epsgCode) {
		this._epsgCode = epsgCode;
	}

	public double getMinX() {
		return _minX;
	}
	public void setMinX(double minX) {
		this._minX = minX;
	}

	public double getMaxX() {
		return _maxX;
	}
	public void setMaxX(double maxX) {
		this._maxX = maxX;
	}

	public double getMinY() {
		return _minY;
	}
	public void setMinY(double minY) {
		this._minY = minY;
	}

	public double getMaxY() {
		return _maxY;
	}
	public void setMaxY(double maxY) {
		this._maxY = maxY;
	}

	private String _epsgCode;
	private double _minX;
	private double _maxX;
	private double _minY;
	private double _maxY;

}
