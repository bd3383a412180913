/*
 * Stand-in for GeoTools (not served by any registry): a JTS envelope with its
 * coordinate reference system. The empty one is JTS's null envelope (0, -1, 0, -1).
 */
package org.geotools.geometry.jts;

import org.locationtech.jts.geom.Envelope;
import org.opengis.geometry.BoundingBox;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

public class ReferencedEnvelope extends Envelope implements BoundingBox {

	public ReferencedEnvelope() {
		super();
	}

	public ReferencedEnvelope(double x1, double x2, double y1, double y2, CoordinateReferenceSystem crs) throws MismatchedDimensionException {
		super(x1, x2, y1, y2);
		this._crs = crs;
	}

	public void include(BoundingBox bbox) {
		this.expandToInclude(bbox.getMinX(), bbox.getMinY());
		this.expandToInclude(bbox.getMaxX(), bbox.getMaxY());
	}

	private static final long serialVersionUID = 1L;

	private CoordinateReferenceSystem _crs;

}
