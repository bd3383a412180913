/*
 * Stand-in for the host's central sign-in client plugin (not in the repository): the step of the
 * page request chain that, while the central sign-in is on (parameter "jpcasclient_isactive"),
 * logs in the user named by the "ticket" parameter the sign-in sent the browser back with. The
 * ticket is checked for the URL of the current page, the service the sign-in was called for; a
 * refused ticket leaves the session user as he is.
 */
package com.taldaza.plugins.jpcasclient.aps.system.services.controller.control;

import javax.servlet.http.HttpServletRequest;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.aps.system.services.controller.control.ControlServiceInterface;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.url.URLManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jpcasclient.aps.system.services.user.CasAuthProviderManager;

public class TicketAuthenticator implements ControlServiceInterface {

	@Override
	public int service(RequestContext reqCtx, int status) {
		HttpServletRequest request = reqCtx.getRequest();
		String ticket = request.getParameter("ticket");
		if (null == ticket || ticket.length() == 0 || !"true".equals(this.getConfigManager().getParam("jpcasclient_isactive"))) {
			return status;
		}
		try {
			IPage page = (IPage) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_PAGE);
			Lang lang = (Lang) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
			UserDetails user = this.getAuthenticationProvider().getUserByTicket(ticket, this.getUrlManager().createUrl(page, lang, null));
			if (null != user) {
				request.getSession().setAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER, user);
			}
			return status;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "service");
			reqCtx.setHTTPError(500);
			return ControllerManager.ERROR;
		}
	}

	protected CasAuthProviderManager getAuthenticationProvider() {
		return _authenticationProvider;
	}
	public void setAuthenticationProvider(CasAuthProviderManager authenticationProvider) {
		this._authenticationProvider = authenticationProvider;
	}

	protected URLManager getUrlManager() {
		return _urlManager;
	}
	public void setUrlManager(URLManager urlManager) {
		this._urlManager = urlManager;
	}

	protected ConfigInterface getConfigManager() {
		return _configManager;
	}
	public void setConfigManager(ConfigInterface configManager) {
		this._configManager = configManager;
	}

	private CasAuthProviderManager _authenticationProvider;
	private URLManager _urlManager;
	private ConfigInterface _configManager;

}
