package it.quaderen.apsadmin.newsletter;

import java.util.List;

/**
 * Shows the queued content ids, removes them from the queue, and sends the newsletter.
 */
public interface INewsletterQueueAction {

	/**
	 * Recupero la lista dei Codici Contenuto disponibili
	 * @return Lista dei Codici Contenuto
	 */
	public List<String> getContentIds();

	public String removeFromQueue();

	public String send();

}
