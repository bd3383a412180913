/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): the descriptor of a feature
 * attribute, by its local name.
 */
package org.opengis.feature.type;

public interface AttributeDescriptor {

	public String getLocalName();

}
