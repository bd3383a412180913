/*
 * Stand-in for the host portal framework (not in the repository): writes the head information
 * the enclosing HeadInfoOutputterTag is at.
 */
package com.taldaza.aps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class HeadInfoPrinterTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		HeadInfoOutputterTag outputter = (HeadInfoOutputterTag) findAncestorWithClass(this, HeadInfoOutputterTag.class);
		TagWriter.write(this.pageContext, outputter.getCurrentInfo());
		return SKIP_BODY;
	}

}
