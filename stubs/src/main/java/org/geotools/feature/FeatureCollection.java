/*
 * Stand-in for GeoTools (not served by any registry): the features a query found.
 */
package org.geotools.feature;

import java.util.Iterator;

import org.opengis.feature.Feature;
import org.opengis.feature.type.FeatureType;

public interface FeatureCollection<T extends FeatureType, F extends Feature> {

	public Iterator<F> iterator();

	public void clear();

	public void close(Iterator<F> iterator);

}
