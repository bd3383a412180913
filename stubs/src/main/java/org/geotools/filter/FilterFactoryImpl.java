/*
 * Stand-in for GeoTools (not served by any registry): the filter factory, building
 * the equality filter of a property and a literal.
 */
package org.geotools.filter;

import org.opengis.filter.FilterFactory2;
import org.opengis.filter.PropertyIsEqualTo;
import org.opengis.filter.expression.Expression;
import org.opengis.filter.expression.Literal;
import org.opengis.filter.expression.PropertyName;

public class FilterFactoryImpl implements FilterFactory2 {

	@Override
	public PropertyIsEqualTo equals(final Expression expr1, final Expression expr2) {
		return new PropertyIsEqualTo() {
			@Override
			public Expression getExpression1() {
				return expr1;
			}
			@Override
			public Expression getExpression2() {
				return expr2;
			}
		};
	}

	@Override
	public PropertyName property(final String name) {
		return () -> name;
	}

	@Override
	public Literal literal(final Object obj) {
		return () -> obj;
	}

}
