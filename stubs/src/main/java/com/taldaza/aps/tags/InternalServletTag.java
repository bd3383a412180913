/*
 * Stand-in for the host portal framework (not in the repository): draws inside the showlet the
 * Struts action named by the showlet's configuration ("actionPath"), on the same request, so the
 * action sees the page's request context and parameters. A redirect the action asks for is sent
 * as the page's answer; a page already sent elsewhere draws no further actions.
 */
package com.taldaza.aps.tags;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.page.Showlet;

public class InternalServletTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		RequestContext reqCtx = TagWriter.getRequestContext(this.pageContext);
		if (reqCtx.getResponse().isCommitted()) {
			return SKIP_BODY;
		}
		Showlet showlet = (Showlet) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_SHOWLET);
		String actionPath = showlet.getConfig().getProperty("actionPath");
		PrintWriter writer = new PrintWriter(this.pageContext.getOut());
		String[] redirect = new String[1];
		HttpServletResponse response = new HttpServletResponseWrapper((HttpServletResponse) this.pageContext.getResponse()) {
			@Override
			public PrintWriter getWriter() {
				return writer;
			}
			@Override
			public void sendRedirect(String location) {
				redirect[0] = location;
			}
		};
		try {
			this.pageContext.getRequest().getRequestDispatcher(actionPath).include(this.pageContext.getRequest(), response);
			if (null != redirect[0]) {
				reqCtx.getResponse().sendRedirect(redirect[0]);
			}
		} catch (Exception e) {
			throw new JspException("Error drawing action " + actionPath, e);
		}
		return SKIP_BODY;
	}

}
