/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): a filter on features.
 */
package org.opengis.filter;

public interface Filter {

}
