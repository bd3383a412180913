/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): an expression of a filter.
 */
package org.opengis.filter.expression;

public interface Expression {

}
