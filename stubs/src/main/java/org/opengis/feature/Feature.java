/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): a feature, of which the
 * portal reads only its bounds.
 */
package org.opengis.feature;

import org.opengis.geometry.BoundingBox;

public interface Feature {

	public BoundingBox getBounds();

}
