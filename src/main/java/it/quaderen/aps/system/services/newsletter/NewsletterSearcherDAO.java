package it.quaderen.aps.system.services.newsletter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.common.entity.model.EntitySearchFilter;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;

/**
 * Search of the contents a newsletter may carry, over the published contents: those of the
 * allowed types and groups, holding the given categories and matching the filters, type by type.
 */
public class NewsletterSearcherDAO implements INewsletterSearcherDAO {

	@Override
	public List<String> loadNewsletterContentsId(String[] allowedContentTypes, String[] allowedGroups, EntitySearchFilter[] filters, Collection<String> categoryCodes) {
		List<String> contentIds = new ArrayList<String>();
		String[] categories = (null != categoryCodes) ? categoryCodes.toArray(new String[categoryCodes.size()]) : null;
		try {
			for (String contentType : allowedContentTypes) {
				contentIds.addAll(this.getContentManager().loadPublicContentsId(contentType, categories, filters, Arrays.asList(allowedGroups)));
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadNewsletterContentsId");
			throw new RuntimeException("Errore nella ricerca dei contenuti per newsletter", t);
		}
		return contentIds;
	}

	public IContentManager getContentManager() {
		return _contentManager;
	}
	public void setContentManager(IContentManager contentManager) {
		this._contentManager = contentManager;
	}

	private IContentManager _contentManager;

}
