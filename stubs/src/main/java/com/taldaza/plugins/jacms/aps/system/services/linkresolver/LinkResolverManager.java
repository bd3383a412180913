/*
 * Stand-in for the host's content plugin (not in the repository): turns the symbolic links to
 * contents in a text, "[[content:ID]]", into the URLs of the portal that the URL manager builds
 * on the view page of the content's type with parameter contentId; a link to a content that the
 * current user may not see becomes empty.
 */
package com.taldaza.plugins.jacms.aps.system.services.linkresolver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.url.IURLManager;
import com.taldaza.aps.system.services.url.PageURL;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;
import com.taldaza.plugins.jacms.aps.system.services.content.model.ContentRecordVO;

public class LinkResolverManager extends AbstractService {

	@Override
	public void init() throws Exception {}

	public String resolveLinks(String text, RequestContext reqCtx) {
		Matcher link = LINK.matcher(text);
		StringBuffer resolved = new StringBuffer();
		while (link.find()) {
			String url = "";
			if (this.isCurrentUserAllowed(reqCtx, link.group(1))) {
				PageURL pageURL = new PageURL();
				pageURL.setPageCode(this.getViewPage(link.group(1)));
				pageURL.addParam("contentId", link.group(1));
				url = this.getUrlManager().getURLString(pageURL, reqCtx);
			}
			link.appendReplacement(resolved, Matcher.quoteReplacement(url));
		}
		return link.appendTail(resolved).toString();
	}

	/**
	 * Whether the user of the request may see the content: it is of the free group or of a group
	 * of his.
	 */
	protected boolean isCurrentUserAllowed(RequestContext reqCtx, String sourceResourceId) {
		try {
			ContentRecordVO content = this.getContentManager().loadContentVO(sourceResourceId);
			UserDetails user = (UserDetails) reqCtx.getRequest().getSession().getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
			return null != content && (Group.FREE_GROUP_NAME.equals(content.getMainGroupCode())
					|| this.getAuthorizationManager().isAuthOnGroup(user, content.getMainGroupCode()));
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "isCurrentUserAllowed");
			return false;
		}
	}

	/**
	 * The view page of the content's type; null (the URL manager's own choice) when it can't be
	 * read.
	 */
	private String getViewPage(String contentId) {
		try {
			return this.getContentManager().getViewPage(contentId);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getViewPage");
			return null;
		}
	}

	protected IURLManager getUrlManager() {
		return _urlManager;
	}
	public void setUrlManager(IURLManager urlManager) {
		this._urlManager = urlManager;
	}

	protected IContentManager getContentManager() {
		return _contentManager;
	}
	public void setContentManager(IContentManager contentManager) {
		this._contentManager = contentManager;
	}

	protected IAuthorizationManager getAuthorizationManager() {
		return _authorizationManager;
	}
	public void setAuthorizationManager(IAuthorizationManager authorizationManager) {
		this._authorizationManager = authorizationManager;
	}

	private static final Pattern LINK = Pattern.compile("\\[\\[content:([^\\]]+)\\]\\]");

	private IURLManager _urlManager;
	private IContentManager _contentManager;
	private IAuthorizationManager _authorizationManager;

}
