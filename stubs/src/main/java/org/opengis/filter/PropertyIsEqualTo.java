/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): the filter "the first
 * expression equals the second".
 */
package org.opengis.filter;

import org.opengis.filter.expression.Expression;

public interface PropertyIsEqualTo extends Filter {

	public Expression getExpression1();

	public Expression getExpression2();

}
