/*
 * Runs the inherited interception first, then replaces a "userNotAllowed" result with a redirect
 * to CAS when the session user is "guest" and "jpcasclient_isactive" is "true". Every other
 * outcome passes through the inherited result unchanged.
 */
package it.quaderen.plugins.jpcasclient.apsadmin.system;

import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.opensymphony.xwork2.ActionInvocation;

import org.apache.struts2.ServletActionContext;

public class CasAuthInterceptorMadMax extends AbstractCasAuthInterceptorMadMax {

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		String result = super.intercept(invocation);
		ConfigInterface configInterface = (ConfigInterface) ApsWebApplicationUtils.
				getBean("BaseConfigManager", ServletActionContext.getRequest());
		String isActiveCasClient = configInterface.getParam("jpcasclient_isactive");
		UserDetails currentUser = (UserDetails) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
		// All three conditions must hold; a logged-in user who is refused keeps the
		// "userNotAllowed" result.
		if (currentUser.getUsername().equals("guest") &&
				isActiveCasClient.equals("true") && result.equals("userNotAllowed")) {
			this.createRedirectToCas(configInterface);
			// Null is returned because the redirect has already been sent.
			return null;
			}
		return result;
	}

}
