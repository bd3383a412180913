/*
 * Contract for fetching a road map image for a road identifier and an envelope, returned as a
 * MapRoad.
 */
package it.quaderen.aps.system.services.rn;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import org.geotools.data.ows.CRSEnvelope;

public interface IDataWmsService {


	/**
	 * Ritorna un oggetto MapRoad
	 */
	public MapRoad getStreetMap(String idStrada, CRSEnvelope crsEnvelope);

}
