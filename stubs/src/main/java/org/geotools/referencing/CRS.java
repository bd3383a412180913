/*
 * Stand-in for GeoTools (not served by any registry): decodes a coordinate
 * reference system from its code. The EPSG database is not rebuilt: the system it gives is known
 * by its code alone ("EPSG:n", its toString()) and answers nothing else.
 */
package org.geotools.referencing;

import java.lang.reflect.Proxy;

import org.opengis.referencing.FactoryException;
import org.opengis.referencing.NoSuchAuthorityCodeException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class CRS {

	public static CoordinateReferenceSystem decode(String code) throws NoSuchAuthorityCodeException, FactoryException {
		String[] parts = code.trim().split(":");
		if (parts.length != 2 || !"EPSG".equalsIgnoreCase(parts[0]) || !parts[1].matches("[0-9]+")) {
			throw new NoSuchAuthorityCodeException("Not an EPSG code", "EPSG", code);
		}
		final String name = "EPSG:" + parts[1];
		return (CoordinateReferenceSystem) Proxy.newProxyInstance(CRS.class.getClassLoader(),
				new Class<?>[] {CoordinateReferenceSystem.class}, (proxy, method, args) -> {
					switch (method.getName()) {
						case "toString":
							return name;
						case "hashCode":
							return name.hashCode();
						case "equals":
							return proxy == args[0];
						default:
							throw new UnsupportedOperationException(method.getName() + " of " + name);
					}
				});
	}

}
