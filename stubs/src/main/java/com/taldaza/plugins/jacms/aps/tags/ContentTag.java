/*
 * Stand-in for the host's content plugin (not in the repository): the content of the content
 * viewer showlet (the one given, else the one the showlet publishes, else the one of request
 * parameter contentId), for the JSP to draw. When the current user may see it (it is of
 * the free group or of a group of his, the link resolver's rule), its record goes in page
 * attribute var and, with textVar, its text in the page's language (attribute "Text_<lang>").
 */
package com.taldaza.plugins.jacms.aps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.Showlet;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jacms.aps.system.services.content.IContentManager;
import com.taldaza.plugins.jacms.aps.system.services.content.model.ContentRecordVO;

public class ContentTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		RequestContext reqCtx = (RequestContext) this.pageContext.getRequest().getAttribute(RequestContext.REQCTX);
		String contentId = this._contentId;
		if (null == contentId) {
			Showlet showlet = (Showlet) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_SHOWLET);
			contentId = (null != showlet.getPublishedContent()) ? showlet.getPublishedContent() : this.pageContext.getRequest().getParameter("contentId");
		}
		this.pageContext.removeAttribute(this._var, PageContext.PAGE_SCOPE);
		IContentManager contentManager = (IContentManager) ApsWebApplicationUtils.getBean("jacmsContentManager", this.pageContext);
		IAuthorizationManager authManager = (IAuthorizationManager) ApsWebApplicationUtils.getBean(SystemConstants.AUTHORIZATION_SERVICE, this.pageContext);
		UserDetails user = (UserDetails) this.pageContext.getSession().getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
		try {
			ContentRecordVO content = (null != contentId) ? contentManager.loadContentVO(contentId) : null;
			if (null != content && (Group.FREE_GROUP_NAME.equals(content.getMainGroupCode()) || authManager.isAuthOnGroup(user, content.getMainGroupCode()))) {
				this.pageContext.setAttribute(this._var, content);
				if (null != this._textVar) {
					Lang lang = (Lang) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
					this.pageContext.setAttribute(this._textVar, contentManager.loadAttributeText(contentId, "Text_" + lang.getCode()));
				}
			}
		} catch (Exception e) {
			throw new JspException("Error loading content " + contentId, e);
		}
		return SKIP_BODY;
	}

	@Override
	public void release() {
		super.release();
		this._contentId = null;
		this._var = null;
		this._textVar = null;
	}

	public void setContentId(String contentId) {
		this._contentId = contentId;
	}

	public void setVar(String var) {
		this._var = var;
	}

	public void setTextVar(String textVar) {
		this._textVar = textVar;
	}

	private String _contentId;
	private String _var;
	private String _textVar;

}
