/*
 * Search criteria made of two Boolean filters, in-queue and sent; being boxed, either may also be
 * null.
 */
package it.quaderen.aps.system.services.newsletter.model;

public class NewsletterSearchBean {

	public Boolean getInQueue() {
		return _inQueue;
	}
	public void setInQueue(Boolean inQueue) {
		this._inQueue = inQueue;
	}
	
	public Boolean getSent() {
		return _sent;
	}
	public void setSent(Boolean sent) {
		this._sent = sent;
	}

	private Boolean _inQueue;
	private Boolean _sent;
}
