/*
 * Stand-in for the host portal framework (not in the repository): writes the URL of the folder
 * of the static resources.
 */
package com.taldaza.aps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class ResourceURLTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		TagWriter.write(this.pageContext, TagWriter.getContextPath(this.pageContext) + "/resources/");
		return SKIP_BODY;
	}

}
