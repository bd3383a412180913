/*
 * Stand-in for the host portal framework (not in the repository): writes a property of the
 * current page; param "title" gives its title in the current language.
 */
package com.taldaza.aps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringEscapeUtils;

public class CurrentPageTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		if ("title".equals(this._param)) {
			String title = TagWriter.getCurrentPage(this.pageContext).getTitle(TagWriter.getCurrentLang(this.pageContext).getCode());
			TagWriter.write(this.pageContext, (null == title) ? "" : StringEscapeUtils.escapeHtml(title));
		}
		return SKIP_BODY;
	}

	public void setParam(String param) {
		this._param = param;
	}

	private String _param;

}
