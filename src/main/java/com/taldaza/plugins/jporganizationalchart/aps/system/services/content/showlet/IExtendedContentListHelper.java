package com.taldaza.plugins.jporganizationalchart.aps.system.services.content.showlet;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.exception.ApsSystemException;

import java.util.List;

/**
 * Searches the ids of the contents of a list restricted to a group.
 */
public interface IExtendedContentListHelper {

	/**
	 * The ids found before for a list of the same settings, or null.
	 */
	public List<String> searchInCache(IExtendedContentListBean bean, RequestContext reqCtx) throws ApsSystemException;

	/**
	 * Searches the ids, and keeps them for the next time when the list is cacheable.
	 */
	public List<String> getContentsId(IExtendedContentListBean bean, RequestContext reqCtx) throws ApsSystemException;

}
