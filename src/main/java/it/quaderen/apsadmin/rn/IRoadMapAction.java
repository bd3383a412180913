/*
 * Contract for getting the map of one road, optionally limited to a coordinate envelope.
 */
package it.quaderen.apsadmin.rn;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import org.geotools.data.ows.CRSEnvelope;

public interface IRoadMapAction {

    public MapRoad getMapRoad(String top_cod, CRSEnvelope crsEnvelope);

}
