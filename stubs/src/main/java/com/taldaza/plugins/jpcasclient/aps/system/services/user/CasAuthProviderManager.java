/*
 * Stand-in for the host's central sign-in client plugin (not in the repository): logs in the user
 * that a ticket of the central sign-in names. The ticket is checked for the service (page URL) it
 * was issued for at the sign-in's validation address (parameter "jpcasclient_casValidateURL"),
 * which answers "yes" and the username on two lines, or "no".
 */
package com.taldaza.plugins.jpcasclient.aps.system.services.user;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.system.services.user.AuthenticationProviderManager;
import com.taldaza.aps.system.services.user.UserDetails;

public class CasAuthProviderManager extends AuthenticationProviderManager {

	/**
	 * The user the ticket names, with his authorities; null when the sign-in refuses the ticket
	 * or the user is unknown.
	 */
	public UserDetails getUserByTicket(String ticket, String service) throws ApsSystemException {
		String username = this.validateTicket(ticket, service);
		UserDetails user = (null != username) ? this.getUserManager().getUser(username) : null;
		if (null != user) {
			this.addUserAuthorizations(user);
		}
		return user;
	}

	protected String validateTicket(String ticket, String service) throws ApsSystemException {
		try {
			URL url = new URL(this.getConfigManager().getParam("jpcasclient_casValidateURL")
					+ "?ticket=" + URLEncoder.encode(ticket, "UTF-8") + "&service=" + URLEncoder.encode(service, "UTF-8"));
			try (BufferedReader answer = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"))) {
				return "yes".equals(answer.readLine()) ? answer.readLine() : null;
			}
		} catch (IOException e) {
			ApsSystemUtils.logThrowable(e, this, "validateTicket");
			throw new ApsSystemException("Error validating ticket " + ticket, e);
		}
	}

	protected ConfigInterface getConfigManager() {
		return _configManager;
	}
	public void setConfigManager(ConfigInterface configManager) {
		this._configManager = configManager;
	}

	private ConfigInterface _configManager;

}
