/*
 * Stand-in for the host portal framework (not in the repository): the first step of the page
 * request chain: parameters username and password log a user in, and a wrong pair leaves the
 * session user as it is.
 */
package com.taldaza.aps.system.services.controller.control;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.aps.system.services.user.AuthenticationProviderManager;
import com.taldaza.aps.system.services.user.UserDetails;

public class Authenticator implements ControlServiceInterface {

	@Override
	public int service(RequestContext reqCtx, int status) {
		HttpServletRequest request = reqCtx.getRequest();
		HttpSession session = request.getSession();
		try {
			String username = request.getParameter("username");
			String password = request.getParameter("password");
			if (null != username && null != password) {
				UserDetails user = this.getAuthenticationProvider().getUser(username, password);
				if (null != user) {
					session.setAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER, user);
				}
			}
			return status;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "service");
			reqCtx.setHTTPError(500);
			return ControllerManager.ERROR;
		}
	}

	protected AuthenticationProviderManager getAuthenticationProvider() {
		return _authenticationProvider;
	}
	public void setAuthenticationProvider(AuthenticationProviderManager authenticationProvider) {
		this._authenticationProvider = authenticationProvider;
	}

	private AuthenticationProviderManager _authenticationProvider;

}
