/*
 * Lets a Struts2 action run only when the session's "currentUser" belongs to the group
 * "servizio_s2", as decided by the AuthorizationManager bean; any other case returns the result
 * name "userNotAllowed" and the action is not invoked. Authorized requests go through invoke,
 * which logs the action name, namespace and username at INFO level before continuing the chain.
 */
package it.quaderen.apsadmin.system;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.struts2.ServletActionContext;

public class CompetenzaGroupInterceptor extends AbstractInterceptor {

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		boolean authorized = false;
		// A missing session user leaves authorized false, so the request is refused without asking
		// the authorization manager.
		UserDetails currentUser = (UserDetails) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
		IAuthorizationManager authManager = (IAuthorizationManager) ApsWebApplicationUtils.getBean("AuthorizationManager", ServletActionContext.getRequest());
		if (null != currentUser) {
			authorized = authManager.isAuthOnGroup(currentUser, "servizio_s2");
		}
		if (authorized) {
			return this.invoke(invocation);
		} else {
			return "userNotAllowed";
		}
	}
	
	/**
	 * Called only after the group check passes; returns whatever result name the rest of the chain
	 * produces.
	 */
	protected String invoke(ActionInvocation invocation) throws Exception{
		Logger log = ApsSystemUtils.getLogger();
		// The guard skips building the log message when INFO is disabled.
		if (log.isLoggable(Level.INFO)) {
			UserDetails currentUser = (UserDetails) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
			log.info("Invocata azione '" + invocation.getProxy().getActionName() + "' su namespace '" + invocation.getProxy().getNamespace() + "' da parte di utente '" + currentUser.getUsername() + "'");
		}
		return invocation.invoke();
	}
}
