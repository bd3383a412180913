/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): the type of a feature of
 * flat attributes, with the descriptors of its attributes. Its parent is GeoAPI's own FeatureType.
 */
package org.opengis.feature.simple;

import java.util.List;

import org.opengis.feature.type.AttributeDescriptor;
import org.opengis.feature.type.FeatureType;

public interface SimpleFeatureType extends FeatureType {

	public List<AttributeDescriptor> getAttributeDescriptors();

}
