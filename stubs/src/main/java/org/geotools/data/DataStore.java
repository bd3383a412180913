/*
 * Stand-in for GeoTools (not served by any registry): a source of features of
 * several types, by type name.
 */
package org.geotools.data;

import java.io.IOException;

import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

public interface DataStore {

	public String[] getTypeNames() throws IOException;

	public FeatureSource<SimpleFeatureType, SimpleFeature> getFeatureSource(String typeName) throws IOException;

	public void dispose();

}
