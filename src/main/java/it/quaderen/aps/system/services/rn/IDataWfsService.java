package it.quaderen.aps.system.services.rn;

import org.geotools.geometry.jts.ReferencedEnvelope;

/**
 * Finds the map extent of an address identified by its code.
 */
public interface IDataWfsService {

	/**
	 * Ritorna un oggetto ReferencedEnvelope (BBOX) relativa alla collocazione dell indirizzo passato come parametro
	 */
	public ReferencedEnvelope getBboxRoadMap(String codeIndirizzo);

}
