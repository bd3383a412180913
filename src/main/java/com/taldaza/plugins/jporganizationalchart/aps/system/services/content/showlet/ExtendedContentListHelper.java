/*
 * Finds the ids of published contents for a list bean, and keeps them in a map held by this
 * instance when the bean is cacheable. getContentsId builds the group list, asks the content
 * manager and stores the result. searchInCache reads the map with a key built the same way, so it
 * returns null until a cacheable getContentsId call for the same settings has run.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.content.showlet;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The content list of a group: the published contents of the list's type (and category) whose
 * group is the list's group, plus the free ones when the list asks for them (only the free ones
 * when it names no group).
 */
public class ExtendedContentListHelper implements IExtendedContentListHelper {

	@Override
	public List<String> searchInCache(IExtendedContentListBean bean, RequestContext reqCtx) throws ApsSystemException {
		return this._cache.get(this.getCacheKey(bean));
	}

	@Override
	public List<String> getContentsId(IExtendedContentListBean bean, RequestContext reqCtx) throws ApsSystemException {
		try {
			List<String> groups = new ArrayList<String>();
			// A group of only spaces counts as no group, so the search then falls back to the free
			// group alone.
			if (null != bean.getGroup() && bean.getGroup().trim().length() > 0) {
				groups.add(bean.getGroup());
			}
			if (bean.isFreeContents() || groups.isEmpty()) {
				groups.add(Group.FREE_GROUP_NAME);
			}
			String[] categories = (null != bean.getCategory()) ? new String[] {bean.getCategory()} : null;
			List<String> contentsId = this.getContentManager().loadPublicContentsId(bean.getContentType(), categories, null, groups);
			if (bean.isCacheable()) {
				this._cache.put(this.getCacheKey(bean), contentsId);
			}
			return contentsId;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getContentsId");
			throw new ApsSystemException("Error searching the contents of group " + bean.getGroup(), t);
		}
	}

	private String getCacheKey(IExtendedContentListBean bean) {
		// Null parts are printed as "null". Example: type NEW, no category, group sales, free true
		// gives "NEW|null|sales|true".
		return bean.getContentType() + "|" + bean.getCategory() + "|" + bean.getGroup() + "|" + bean.isFreeContents();
	}

	protected IContentManager getContentManager() {
		return _contentManager;
	}
	public void setContentManager(IContentManager contentManager) {
		this._contentManager = contentManager;
	}

	private IContentManager _contentManager;
	private Map<String, List<String>> _cache = new ConcurrentHashMap<String, List<String>>();

}
