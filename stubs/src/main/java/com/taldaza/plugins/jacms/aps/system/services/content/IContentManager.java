/*
 * Stand-in for the host's content plugin (not in the repository): the contents of the portal.
 */
package com.taldaza.plugins.jacms.aps.system.services.content;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.taldaza.aps.system.common.entity.model.EntitySearchFilter;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.plugins.jacms.aps.system.services.content.model.ContentRecordVO;
import com.taldaza.plugins.jacms.aps.system.services.content.model.SmallContentType;

public interface IContentManager {

	public List<String> loadPublicContentsId(String contentType, String[] categories, EntitySearchFilter[] filters, Collection<String> groupCodes) throws ApsSystemException;

	public ContentRecordVO loadContentVO(String id) throws ApsSystemException;

	public Map<String, SmallContentType> getSmallContentTypesMap();

	public String loadAttributeText(String contentId, String attributeName) throws ApsSystemException;

	public String getViewPage(String contentId) throws ApsSystemException;

}
