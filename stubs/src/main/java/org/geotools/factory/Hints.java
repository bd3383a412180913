/*
 * Stand-in for GeoTools (not served by any registry): hints for the factories
 * (none is read by this stand-in).
 */
package org.geotools.factory;

public class Hints {

}
