package it.quaderen.apsadmin.competenza;

import java.util.List;

/**
 * Listing action for competenze, exposing their integer codes.
 */
public interface ICompetenzaFinderAction {

	/**
	 * Recupero la lista dei codici Competenze
	 * @return Lista dei codici Competenze
	 */
	public List<Integer> getCompetenze();
	
}
