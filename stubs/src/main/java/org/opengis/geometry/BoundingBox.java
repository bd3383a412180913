/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): a two-dimensional box.
 */
package org.opengis.geometry;

public interface BoundingBox {

	public double getMinX();

	public double getMaxX();

	public double getMinY();

	public double getMaxY();

}
