package it.quaderen.aps.system.services.newsletter;

import com.taldaza.aps.system.exception.ApsSystemException;

/**
 * Interfaccia per servizio di invio della newsletter da un thread interno.
 */
public interface INewsletterSender {

	/**
	 * Performs a send; meant to run on an internal thread.
	 */
	public void sendNewsletterFromThread() throws ApsSystemException;
	
}
