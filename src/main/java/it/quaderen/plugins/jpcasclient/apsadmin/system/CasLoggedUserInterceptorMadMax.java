/*
 * Sends a "guest" session user to the CAS login page before the action runs, provided
 * "jpcasclient_isactive" is "true". Any other user continues the chain.
 */
package it.quaderen.plugins.jpcasclient.apsadmin.system;

import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.opensymphony.xwork2.ActionInvocation;

import org.apache.struts2.ServletActionContext;

public class CasLoggedUserInterceptorMadMax extends AbstractCasAuthInterceptorMadMax {

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		ConfigInterface configInterface = (ConfigInterface) ApsWebApplicationUtils.
				getBean("BaseConfigManager", ServletActionContext.getRequest());
		String isActive = configInterface.getParam("jpcasclient_isactive");
		UserDetails currentUser = (UserDetails) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
		// Unlike CasAuthInterceptorMadMax, this check comes before invoking the chain, so a guest
		// never reaches the action.
		if (currentUser.getUsername().equals("guest") && isActive.equals("true")) {
			this.createRedirectToCas(configInterface);
			return null;
			}
		return invocation.invoke();
	}

}
