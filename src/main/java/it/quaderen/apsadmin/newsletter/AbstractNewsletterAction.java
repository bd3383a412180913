/*
 * Base class shared by the newsletter admin actions. It holds the content id from the request and
 * the injected newsletter and content services. It also loads a content's record for the views and
 * provides the queue removal that the finder and queue actions both use.
 */
package it.quaderen.apsadmin.newsletter;

import it.quaderen.aps.system.services.newsletter.NewsletterManager;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;
import com.taldaza.plugins.jacms.aps.system.services.content.model.ContentRecordVO;

/**
 * Base of the newsletter admin actions: the newsletter service and the contents it lists.
 */
public abstract class AbstractNewsletterAction extends BaseAction {

	public ContentRecordVO getContentVo(String contentId) {
		try {
			return this.getContentManager().loadContentVO(contentId);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getContentVo");
			// Failures surface as an unchecked exception carrying the content id.
			throw new RuntimeException("Errore nel caricamento del contenuto " + contentId, t);
		}
	}

	/**
	 * Takes the content out of the queue (the finder's and the queue's action).
	 */
	public String removeFromQueue() {
		try {
			// Uses the content id set on the action before the call.
			this.getNewsletterManager().removeContentFromQueue(this.getContentId());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "removeFromQueue");
			// Any failure is logged and mapped to the FAILURE result instead of being passed on.
			return FAILURE;
		}
		return SUCCESS;
	}

	public String getContentId() {
		return _contentId;
	}
	public void setContentId(String contentId) {
		this._contentId = contentId;
	}

	protected NewsletterManager getNewsletterManager() {
		return _newsletterManager;
	}
	public void setNewsletterManager(NewsletterManager newsletterManager) {
		this._newsletterManager = newsletterManager;
	}

	protected IContentManager getContentManager() {
		return _contentManager;
	}
	public void setContentManager(IContentManager contentManager) {
		this._contentManager = contentManager;
	}

	private String _contentId;
	private NewsletterManager _newsletterManager;
	private IContentManager _contentManager;

}
