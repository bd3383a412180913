/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): a constant expression.
 */
package org.opengis.filter.expression;

public interface Literal extends Expression {

	public Object getValue();

}
