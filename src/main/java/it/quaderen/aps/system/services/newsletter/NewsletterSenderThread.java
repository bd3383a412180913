/*
 * Runs the newsletter manager's send on its own named thread, and logs any failure instead of
 * letting it escape from run.
 */
package it.quaderen.aps.system.services.newsletter;

import com.taldaza.aps.system.ApsSystemUtils;

/**
 * Thread che invia le newsletter.
 */
public class NewsletterSenderThread extends Thread {
	
	private NewsletterManager _sender;
	public static final String NEWSLETTER_SENDER_THREAD_NAME ="jpnewsletterNewsletterSenderThread";
	
	
	public NewsletterSenderThread(NewsletterManager sender) {
		_sender = sender;
		this.setName(NewsletterSenderThread.NEWSLETTER_SENDER_THREAD_NAME);
	}

	@Override
	public void run() {
		try {
			_sender.sendNewsletterFromThread();
		} catch (Throwable t) {
			// Catching Throwable logs errors as well as exceptions, so nothing propagates out of
			// run.
			ApsSystemUtils.logThrowable(t, this, "run");
		}
	}
}
