/*
 * Stand-in for the host portal framework (not in the repository): lets the action run for a
 * session user who holds the permission set as interceptor parameter "requiredPermission" (any
 * logged-in user when none is set); every other request gets the "userNotAllowed" result.
 */
package com.taldaza.apsadmin.system;

import org.apache.struts2.ServletActionContext;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;

public class InterceptorMadMax extends AbstractInterceptor {

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		UserDetails currentUser = (UserDetails) ServletActionContext.getRequest().getSession().getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
		IAuthorizationManager authManager = (IAuthorizationManager) ApsWebApplicationUtils.getBean(SystemConstants.AUTHORIZATION_SERVICE, ServletActionContext.getRequest());
		boolean allowed = null != currentUser && !SystemConstants.GUEST_USER_NAME.equals(currentUser.getUsername())
				&& (null == this.getRequiredPermission() || authManager.isAuthOnPermission(currentUser, this.getRequiredPermission()));
		return allowed ? invocation.invoke() : USER_NOT_ALLOWED;
	}

	public String getRequiredPermission() {
		return _requiredPermission;
	}
	public void setRequiredPermission(String requiredPermission) {
		this._requiredPermission = requiredPermission;
	}

	public static final String USER_NOT_ALLOWED = "userNotAllowed";

	private String _requiredPermission;

}
