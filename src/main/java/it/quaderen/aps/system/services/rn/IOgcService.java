package it.quaderen.aps.system.services.rn;

import it.quaderen.aps.system.services.rn.model.MapRoad;

import org.geotools.data.ows.CRSEnvelope;
import org.geotools.geometry.jts.ReferencedEnvelope;

/**
 * Offers both the street map image lookup and the address bounding-box lookup in one interface.
 */
public interface IOgcService {

	/**
	 * Ritorna la MapRoad relativa alla mappa stradale relativa all'indirizzo fornito
	 */
	public MapRoad getStreetMap(String idStrada, CRSEnvelope crsEnvelope);
	/**
	 * Ritorna il BBOX relativa alle strade presenti all'indirizzo passato come parametro
	 */
	public ReferencedEnvelope getBboxRoadMap(String codeIndirizzo);
}
