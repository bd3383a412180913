/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): the expression naming a
 * feature attribute.
 */
package org.opengis.filter.expression;

public interface PropertyName extends Expression {

	public String getPropertyName();

}
