package it.quaderen.apsadmin.newsletter;

import java.util.List;

import com.taldaza.aps.system.ApsSystemUtils;

/**
 * The queue of the newsletter: its contents, their removal, and the sending.
 */
public class NewsletterQueueAction extends AbstractNewsletterAction implements INewsletterQueueAction {

	@Override
	public List<String> getContentIds() {
		try {
			return this.getNewsletterManager().getContentQueue();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getContentIds");
			throw new RuntimeException("Errore nel caricamento della coda", t);
		}
	}

	/**
	 * Starts the sending of the queue on a thread of its own.
	 */
	@Override
	public String send() {
		this.getNewsletterManager().sendNewsletter();
		this.addActionMessage(this.getText("jpnewsletter.message.sendStarted"));
		return SUCCESS;
	}

}
