/*
 * Declares storage for a queue of content ids waiting to go out in a newsletter, and for the
 * reports of newsletters already sent.
 */
package it.quaderen.aps.system.services.newsletter;

import it.quaderen.aps.system.services.newsletter.model.NewsletterContentReportVO;
import it.quaderen.aps.system.services.newsletter.model.NewsletterReport;

import java.util.List;

/**
 * Interfaccia per DAO di gestione coda di contenuti da mandare in Newsletter.
 */
public interface INewsletterDAO {

    public void addContentToQueue(String contentId);
	
    public void deleteContentFromQueue(String contentId);

	public List<String> loadContentQueue();
	
	/**
	 * Removes a whole list of ids in one call, whereas deleteContentFromQueue removes a single id.
	 */
	public void cleanContentQueue(List<String> contentIds);

	public void addNewsletterReport(NewsletterReport report);
	
	public NewsletterContentReportVO loadContentReport(String referenceId);
	
	public List<String> loadSentContentIds();
	
	public boolean existsContentReport(String referenceId);
	
}
