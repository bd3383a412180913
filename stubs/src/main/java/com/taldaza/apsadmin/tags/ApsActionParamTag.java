/*
 * Stand-in for the host portal framework (not in the repository): builds the name of an action
 * that carries parameters, "<action>?<name>=<value>;<name>=<value>...", from its
 * ApsActionParamSubTag children, and puts it in the Struts value stack context under var.
 */
package com.taldaza.apsadmin.tags;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.struts2.views.jsp.TagUtils;

public class ApsActionParamTag extends BodyTagSupport {

	@Override
	public int doStartTag() throws JspException {
		this._params = new LinkedHashMap<String, String>();
		return EVAL_BODY_BUFFERED;
	}

	@Override
	public int doEndTag() throws JspException {
		StringBuilder action = new StringBuilder(this._action);
		String separator = "?";
		for (Map.Entry<String, String> param : this._params.entrySet()) {
			action.append(separator).append(param.getKey()).append("=").append(param.getValue());
			separator = ";";
		}
		TagUtils.getStack(this.pageContext).getContext().put(this._var, action.toString());
		return EVAL_PAGE;
	}

	public void addParam(String name, String value) {
		this._params.put(name, value);
	}

	public void setAction(String action) {
		this._action = action;
	}

	public void setVar(String var) {
		this._var = var;
	}

	private String _action;
	private String _var;
	private Map<String, String> _params;

}
