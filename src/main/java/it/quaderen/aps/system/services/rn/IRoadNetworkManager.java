package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.exception.ApsSystemException;

import java.util.Date;
import java.util.List;

/**
 * Service-level counterpart of IRoadNetworkDAO with the same operations, each declaring
 * ApsSystemException. After exactMatch, the search takes one argument per Road field, in Road's
 * field order, and returns matching road ids rather than Road objects.
 */
public interface IRoadNetworkManager {

	/**
	 * Carica dati strada
	 * @param idStrada id identificativo della strada
	 * @return
	 */
	public Road loadRoad(Integer idStrada) throws ApsSystemException;

	/**
	 * Aggiunge strada
	 * @param road valori strada
	 */
	public void addRoad(Road road) throws ApsSystemException;
	
	/**
	 * Cancella strada
	 * @param idStrada id identificativo della strada
	 */
	public void deleteRoad(Integer idStrada) throws ApsSystemException;

	/**
	 * Aggiorna strada 
	 * @param road valori strada
	 */
	public void updateRoad(Road road) throws ApsSystemException;
	
	/**
	 * Ricerca strade
	 * 
	 * @param exactMatch
	 * @param denominazione
	 * @param quartiere
	 * @return
	 */
	public List<Integer> searchRoadIds(boolean exactMatch, Integer idstrada, String denominazione, String quartiere, Integer top_cod, String top_dug, String top_duf, String ubicazione, String rione, Integer circo_n1, String c1_d1, String c1_d2, String c1_p1, String c1_p2, Integer circo_n2, String c2_d1, String c2_d2, String c2_p1, String c2_p2, Integer flag, Integer circo1, Integer circo2, Integer circo3, Integer n_delib, Date d_delib, String note_den, String giunta) throws ApsSystemException;
}
