/*
 * Stand-in for the host portal framework (not in the repository): repeats its body for each
 * head information of the given type (such as "CSS") that a showlet put in the request context
 * as extra param "headInfo_<type>", a list of text.
 */
package com.taldaza.aps.tags;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class HeadInfoOutputterTag extends TagSupport {

	@Override
	@SuppressWarnings("unchecked")
	public int doStartTag() throws JspException {
		this._infos = (List<String>) TagWriter.getRequestContext(this.pageContext).getExtraParam("headInfo_" + this._type);
		this._index = 0;
		return (null == this._infos || this._infos.isEmpty()) ? SKIP_BODY : EVAL_BODY_INCLUDE;
	}

	@Override
	public int doAfterBody() throws JspException {
		this._index++;
		return (this._index < this._infos.size()) ? EVAL_BODY_AGAIN : SKIP_BODY;
	}

	public String getCurrentInfo() {
		return this._infos.get(this._index);
	}

	public void setType(String type) {
		this._type = type;
	}

	private String _type;
	private List<String> _infos;
	private int _index;

}
