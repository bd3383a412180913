/*
 * Stand-in for GeoTools (not served by any registry): the features of one type,
 * with their schema.
 */
package org.geotools.data;

import java.io.IOException;

import org.geotools.feature.FeatureCollection;
import org.opengis.feature.Feature;
import org.opengis.feature.type.FeatureType;

public interface FeatureSource<T extends FeatureType, F extends Feature> {

	public T getSchema();

	public FeatureCollection<T, F> getFeatures(Query query) throws IOException;

}
