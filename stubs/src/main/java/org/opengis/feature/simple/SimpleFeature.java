/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): a feature of flat attributes.
 */
package org.opengis.feature.simple;

import org.opengis.feature.Feature;

public interface SimpleFeature extends Feature {

}
