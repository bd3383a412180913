/*
 * Picks the page a request is redirected to, based on the employee's organization units.
 * isJustLogged tells whether the user has just logged in. When the CAS client parameter is active,
 * that means the request carries a ticket; otherwise the superclass decides. findRedirectPage
 * calls isJustLogged and returns the code of an existing page, or null when no rule applies. The
 * config manager is set through its setter and is read by both methods, so it must be in place
 * before either runs.
 */
package it.quaderen.plugins.jporganizationalchart.aps.system.services.controller.control;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.baseconfig.BaseConfigManager;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import javax.servlet.http.HttpServletRequest;

public class OuRedirectService extends com.taldaza.plugins.jporganizationalchart.aps.system.services.controller.control.OuRedirectService {

	@Override
	protected boolean isJustLogged(UserDetails user, HttpServletRequest request) throws ApsSystemException {
		// Only the exact text "true" turns on the ticket rule; any other value leaves the decision
		// to the superclass.
		if (!this.getConfigManager().getParam("jpcasclient_isactive").equals("true"))
			return super.isJustLogged(user, request);
		// A non-empty "ticket" parameter counts as a fresh login; an absent or empty one does not.
		String ticket = request.getParameter("ticket");
		if (ticket != null && ticket.length() > 0)
			return true;
		return false;
	}

	@Override
	protected String findRedirectPage(UserDetails user, Employee employee, RequestContext reqCtx, HttpServletRequest request) throws ApsSystemException {
		// The page being served is read from the request context; only the home page or a request
		// naming a target page can lead to a redirect.
		IPage currentPage = (IPage) reqCtx.getExtraParam("currentPage");
		String homePageCode = this.getConfigManager().getParam("homePageCode");
		String redirectPageCode = null;
		String ouPageRootRedirectParam = request.getParameter("ouPageRootRedirect");
		// Example: on the home page, an employee who has just logged in with units [A, B] is sent
		// to the root page of A, as long as A has a root page code that the page manager knows.
		if (currentPage.getCode().equals(homePageCode) || (null != ouPageRootRedirectParam && ouPageRootRedirectParam.length() > 0)) {
			// A just-logged employee goes to the root page of the first listed unit, and only when
			// that page exists.
			if (null != employee && this.isJustLogged(user, request) && employee.getOuCodes().size() > 0) {
				//redirect to primary ou root page
				String ouCode = employee.getOuCodes().get(0);
				// Only the first listed unit is looked up; the later units never affect the
				// redirect.
				OU ou = this.getOrganizationUnitManager().getOrganizationUnit(ouCode);
				if (null != ou && (null != ou.getRootPageCode() && null != this.getPageManager().getPage(ou.getRootPageCode()))) {
					redirectPageCode = ou.getRootPageCode();
				}
			} else if (ouPageRootRedirectParam != null) {
				//redirect to ou root page
				String ouPageRootRedirectCode = ouPageRootRedirectParam;
				// The requested page is used only if it exists and the user has permission on its
				// group.
				IPage ouPageRootRedirect = this.getPageManager().getPage(ouPageRootRedirectCode);
				// The target page's group is checked against the user, so a user cannot be
				// redirected to a page they may not see.
				if (null != ouPageRootRedirect && this.checkUserPermission(user, ouPageRootRedirect.getGroup(), request)) {
					redirectPageCode = ouPageRootRedirectCode;
				}
			}
		}
		// Null when no branch set a code, including when the chosen page was missing or not
		// permitted.
		return redirectPageCode;
	}

	public void setConfigManager(BaseConfigManager configManager) {
		this._configManager = configManager;
	}
	
	public BaseConfigManager getConfigManager() {
		return this._configManager;
	}

	/**
	 * Read by both isJustLogged and findRedirectPage.
	 */
	private BaseConfigManager _configManager;

}
