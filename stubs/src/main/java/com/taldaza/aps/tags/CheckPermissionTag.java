/*
 * Stand-in for the host portal framework (not in the repository): tells whether the session user
 * holds the permission; with var, as a Boolean in page scope, else by drawing its body or not.
 */
package com.taldaza.aps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;

public class CheckPermissionTag extends TagSupport {

	@Override
	public int doStartTag() throws JspException {
		UserDetails user = (UserDetails) this.pageContext.getSession().getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
		IAuthorizationManager authManager = (IAuthorizationManager) ApsWebApplicationUtils.getBean(SystemConstants.AUTHORIZATION_SERVICE, this.pageContext);
		boolean authorized = null != user && authManager.isAuthOnPermission(user, this._permission);
		if (null != this._var) {
			this.pageContext.setAttribute(this._var, Boolean.valueOf(authorized));
			return SKIP_BODY;
		}
		return authorized ? EVAL_BODY_INCLUDE : SKIP_BODY;
	}

	public void setPermission(String permission) {
		this._permission = permission;
	}

	public void setVar(String var) {
		this._var = var;
	}

	private String _permission;
	private String _var;

}
