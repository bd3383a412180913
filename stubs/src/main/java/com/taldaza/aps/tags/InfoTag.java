/*
 * Stand-in for the host portal framework (not in the repository): writes an information of the
 * request; key "currentLang" gives the code of the current language.
 */
package com.taldaza.aps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import com.taldaza.aps.system.RequestContext;

public class InfoTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		if (RequestContext.EXTRAPAR_CURRENT_LANG.equals(this._key)) {
			TagWriter.write(this.pageContext, TagWriter.getCurrentLang(this.pageContext).getCode());
		}
		return SKIP_BODY;
	}

	public void setKey(String key) {
		this._key = key;
	}

	private String _key;

}
