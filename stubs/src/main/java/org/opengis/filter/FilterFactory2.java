/*
 * Stand-in for the GeoTools fork of GeoAPI (not served by any registry): the factory of filters and
 * expressions, with the members the portal calls.
 */
package org.opengis.filter;

import org.opengis.filter.expression.Expression;
import org.opengis.filter.expression.Literal;
import org.opengis.filter.expression.PropertyName;

public interface FilterFactory2 {

	public PropertyIsEqualTo equals(Expression expr1, Expression expr2);

	public PropertyName property(String name);

	public Literal literal(Object obj);

}
