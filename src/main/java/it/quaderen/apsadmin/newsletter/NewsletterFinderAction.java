package it.quaderen.apsadmin.newsletter;

import it.quaderen.aps.system.services.newsletter.model.NewsletterContentReportVO;
import it.quaderen.aps.system.services.newsletter.model.NewsletterSearchBean;

import java.util.List;

import com.taldaza.aps.system.ApsSystemUtils;

/**
 * The contents a newsletter may carry, filtered by queue and sending, and their moves into and
 * out of the queue.
 */
public class NewsletterFinderAction extends AbstractNewsletterAction implements INewsletterFinderAction {

	@Override
	public List<String> getContents() {
		NewsletterSearchBean searchBean = new NewsletterSearchBean();
		searchBean.setInQueue(this.getFlag(this.getInQueue()));
		searchBean.setSent(this.getFlag(this.getSent()));
		try {
			return this.getNewsletterManager().loadNewsletterContentIds(searchBean);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getContents");
			throw new RuntimeException("Errore nella ricerca dei contenuti", t);
		}
	}

	/**
	 * "true" or "false"; an empty choice, as a missing one, is no filter.
	 */
	private Boolean getFlag(String value) {
		return (null == value || value.length() == 0) ? null : Boolean.valueOf(value);
	}

	@Override
	public String addToQueue() {
		try {
			this.getNewsletterManager().addContentToQueue(this.getContentId());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "addToQueue");
			return FAILURE;
		}
		return SUCCESS;
	}

	public boolean isQueued(String contentId) {
		try {
			if (null == this._queue) {
				this._queue = this.getNewsletterManager().getContentQueue();
			}
			return this._queue.contains(contentId);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "isQueued");
			throw new RuntimeException("Errore nel caricamento della coda", t);
		}
	}

	/**
	 * The report of the newsletter that last sent the content, or null.
	 */
	public NewsletterContentReportVO getContentReport(String contentId) {
		try {
			return this.getNewsletterManager().getContentReport(contentId);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getContentReport");
			throw new RuntimeException("Errore nel caricamento del report", t);
		}
	}

	public String getInQueue() {
		return _inQueue;
	}
	public void setInQueue(String inQueue) {
		this._inQueue = inQueue;
	}

	public String getSent() {
		return _sent;
	}
	public void setSent(String sent) {
		this._sent = sent;
	}

	private String _inQueue;
	private String _sent;
	private List<String> _queue;

}
