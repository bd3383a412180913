/*
 * Stand-in for the host portal framework (not in the repository): sets the content type of the
 * page, the given mime type when the browser accepts it, else text/html, with the charset.
 */
package com.taldaza.aps.tags;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class ContentNegotiationTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		String accept = ((HttpServletRequest) this.pageContext.getRequest()).getHeader("Accept");
		String mimeType = (null != accept && accept.contains(this._mimeType)) ? this._mimeType : "text/html";
		this.pageContext.getResponse().setContentType(mimeType + "; charset=" + this._charset);
		return SKIP_BODY;
	}

	public void setMimeType(String mimeType) {
		this._mimeType = mimeType;
	}

	public void setCharset(String charset) {
		this._charset = charset;
	}

	private String _mimeType;
	private String _charset;

}
