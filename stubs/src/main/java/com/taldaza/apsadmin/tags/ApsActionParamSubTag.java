/*
 * Stand-in for the host portal framework (not in the repository): a parameter of the enclosing
 * ApsActionParamTag; a value with %{...} is read from the Struts value stack.
 */
package com.taldaza.apsadmin.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts2.views.jsp.TagUtils;

import com.opensymphony.xwork2.util.TextParseUtil;

public class ApsActionParamSubTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		String value = TextParseUtil.translateVariables('%', this._value, TagUtils.getStack(this.pageContext));
		((ApsActionParamTag) findAncestorWithClass(this, ApsActionParamTag.class)).addParam(this._name, value);
		return SKIP_BODY;
	}

	public void setName(String name) {
		this._name = name;
	}

	public void setValue(String value) {
		this._value = value;
	}

	private String _name;
	private String _value;

}
