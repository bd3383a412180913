package it.quaderen.aps.system.services.rn;

import java.util.Date;
import java.util.List;

/**
 * Persistence contract for Road records keyed by the integer idStrada. Unlike IRoadNetworkManager,
 * these methods declare no checked exception. The search is named searchRoadByIds here but
 * searchRoadIds on the manager.
 */
public interface IRoadNetworkDAO {
	
	/**
	 * Carica dati strada
	 * @param idStrada id identificativo della strada
	 * @return
	 */
	public Road loadRoad(Integer idStrada);

	/**
	 * Aggiunge strada
	 * @param road valori strada
	 */
	public void addRoad(Road road);
	
	/**
	 * Cancella strada
	 * @param idStrada id identificativo della strada
	 */
	public void deleteRoad(Integer idStrada);

	/**
	 * Aggiorna strada 
	 * @param road valori strada
	 */
	public void updateRoad(Road road);
	
	/**
	 * Ricerca strade
	 * 
	 * @param exactMatch
	 * @param denominazione
	 * @param quartiere
	 * @return
	 */
	public List<Integer> searchRoadByIds(boolean exactMatch, Integer idstrada, String denominazione, String quartiere, Integer top_cod, String top_dug, String top_duf, String ubicazione, String rione, Integer circo_n1, String c1_d1, String c1_d2, String c1_p1, String c1_p2, Integer circo_n2, String c2_d1, String c2_d2, String c2_p1, String c2_p2, Integer flag, Integer circo1, Integer circo2, Integer circo3, Integer n_delib, Date d_delib, String note_den, String giunta);
	
}
