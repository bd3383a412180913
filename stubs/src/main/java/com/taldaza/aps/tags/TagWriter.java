/*
 * Stand-in for the host portal framework (not in the repository): what the tags of the portal
 * share, the request context's language and page, and writing to the page.
 */
package com.taldaza.aps.tags;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.util.ApsWebApplicationUtils;

class TagWriter {

	static RequestContext getRequestContext(PageContext pageContext) {
		return (RequestContext) pageContext.getRequest().getAttribute(RequestContext.REQCTX);
	}

	static Lang getCurrentLang(PageContext pageContext) {
		RequestContext reqCtx = getRequestContext(pageContext);
		Lang lang = (null != reqCtx) ? (Lang) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG) : null;
		if (null == lang) {
			lang = ((ILangManager) ApsWebApplicationUtils.getBean(SystemConstants.LANGUAGE_MANAGER, pageContext)).getDefaultLang();
		}
		return lang;
	}

	static IPage getCurrentPage(PageContext pageContext) {
		return (IPage) getRequestContext(pageContext).getExtraParam(RequestContext.EXTRAPAR_CURRENT_PAGE);
	}

	static String getContextPath(PageContext pageContext) {
		return ((HttpServletRequest) pageContext.getRequest()).getContextPath();
	}

	static void write(PageContext pageContext, String text) throws JspException {
		try {
			pageContext.getOut().print(text);
		} catch (IOException e) {
			throw new JspException("Error writing the tag's output", e);
		}
	}

}
