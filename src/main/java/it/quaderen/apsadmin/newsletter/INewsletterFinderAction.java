package it.quaderen.apsadmin.newsletter;

import java.util.List;

/**
 * Lists content codes and moves contents into or out of the newsletter queue.
 */
public interface INewsletterFinderAction {

	/**
	 * Recupero la lista dei Codici Contenuto disponibili
	 * @return Lista dei Codici Contenuto
	 */
	public List<String> getContents();

	public String removeFromQueue();

	public String addToQueue();

}
