/*
 * Decides, on each request, whether to send a logged-in, non-guest user to an organization unit's
 * root page instead of the requested page. The service method reads the current user and the
 * employee stored in the session under the key that EmployeeControlService fills. Only when an
 * employee exists or the user belongs to the administrators group does it ask findRedirectPage for
 * a target. That method either uses the employee's first unit root page right after a login with
 * matching credentials, or honours an ouPageRootRedirect request parameter if the user may see
 * that page. A non-null page code is handed to the inherited redirect method.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.controller.control;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.aps.system.services.controller.control.AbstractControlService;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.system.services.user.IUserManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import java.util.logging.Level;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class OuRedirectService extends AbstractControlService {

    public void afterPropertiesSet() throws Exception {
        this._log.config(this.getClass().getName() + ": inizializzato");
    }

    @Override
    public int service(RequestContext reqCtx, int status) {
        if (_log.isLoggable(Level.FINEST)) {
            _log.finest("Invocata " + this.getClass().getName());
        }
        // An incoming REDIRECT status is returned unchanged.
        if (status == ControllerManager.REDIRECT) {
            return status;
        }
        // Stays CONTINUE unless a redirect is issued or an error occurs.
        int retStatus = ControllerManager.CONTINUE;
        try {
            HttpServletRequest request = reqCtx.getRequest();
            HttpSession session = request.getSession();
            UserDetails currentUser = (UserDetails) session.getAttribute("currentUser");
            // A null user and the guest account both fall through with CONTINUE, so anonymous
            // requests never trigger a redirect lookup.
            if (null != currentUser && !"guest".equals(currentUser.getUsername())) {
                IAuthorizationManager authorizationManager = this.getAuthorizationManager();
                boolean isAdmin = authorizationManager.isAuthOnGroup(currentUser, "administrators");
                Employee employee = (Employee) session.getAttribute("jporganizationalchart_currentEmployee");
                // Administrators without an employee record still reach findRedirectPage, but with
                // a null employee they can only use the request-parameter branch.
                if (null != employee || isAdmin) {
                    String redirectUrl = this.findRedirectPage(currentUser, employee, reqCtx, request);
                    if (null != redirectUrl) {
                        // The status returned by the inherited redirect becomes this service's
                        // result in place of CONTINUE.
                        retStatus = this.redirect(redirectUrl, reqCtx);
                    }
                }
            }
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "service", "Error, could not fulfill the request");
            // Any Throwable, including one raised inside findRedirectPage or isJustLogged, becomes
            // ERROR with HTTP 500 instead of propagating.
            retStatus = ControllerManager.ERROR;
            reqCtx.setHTTPError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        }
        return retStatus;
    }

    /**
     * Returns a page code or null when no redirect applies. The login branch needs an employee, a
     * matching credential check and at least one unit code. For example, an employee with unit
     * codes ["A","B"] who just posted a valid username and password lands on unit A's root page,
     * provided A exists, has a root page code and that page is known to the page manager. Every
     * other case falls to the parameter branch.
     */
    protected String findRedirectPage(UserDetails currentUser, Employee employee, RequestContext reqCtx, HttpServletRequest request) throws ApsSystemException {
        String targetPageCode = null;
        if (null != employee && this.isJustLogged(currentUser, request) && employee.getOuCodes().size() > 0) {
            String employeeOuCode = employee.getOuCodes().get(0);
            OU employeeOu = this.getOrganizationUnitManager().getOrganizationUnit(employeeOuCode);
            if (null != employeeOu && employeeOu.getRootPageCode() != null) {
                IPage ouRootPage = this.getPageManager().getPage(employeeOu.getRootPageCode());
                if (null != ouRootPage) {
                    targetPageCode = employeeOu.getRootPageCode();
                }
            }
        } else {
            // Also reached when the employee exists but the request is not a fresh login, so
            // ouPageRootRedirect works for both employees and administrators.
            String ouPageRootRedirectCode = request.getParameter("ouPageRootRedirect");
            if (null != ouPageRootRedirectCode) {
                IPage targetPage = this.getPageManager().getPage(ouPageRootRedirectCode);
                if (null != targetPage && this.checkUserPermission(currentUser, targetPage.getGroup(), request)) {
                    targetPageCode = ouPageRootRedirectCode;
                }
            }
        }
        return targetPageCode;
    }

    /**
     * A request counts as a fresh login only when it carries both username and password
     * parameters, the user manager returns a user for them, and that user's name equals the
     * session user's; a missing parameter or a null lookup yields false.
     */
    protected boolean isJustLogged(UserDetails currentUser, HttpServletRequest request) throws ApsSystemException {
        String username = request.getParameter("username");
        String password = request.getParameter("password");
        if (null != username && null != password) {
            UserDetails user = this.getUserManager().getUser(username, password);
            if (null != user && user.getUsername().equals(currentUser.getUsername())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pages in the "free" group are open to everyone; any other group requires membership in that
     * group or in administrators. The authorization manager is fetched from the web application
     * context here, not from the injected field.
     */
    protected boolean checkUserPermission(UserDetails user, String requiredPermission, HttpServletRequest request) {
        if ("free".equals(requiredPermission)) {
            return true;
        } else {
            IAuthorizationManager authorizationManager = (IAuthorizationManager) ApsWebApplicationUtils.getBean("AuthorizationManager", request);
            return (authorizationManager.isAuthOnGroup(user, requiredPermission) || authorizationManager.isAuthOnGroup(user, "administrators"));
        }
    }

    protected IOrganizationUnitManager getOrganizationUnitManager() {
        return _organizationUnitManager;
    }

    public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
        this._organizationUnitManager = organizationUnitManager;
    }

    protected IEmployeeManager getEmployeeManager() {
        return _employeeManager;
    }

    public void setEmployeeManager(IEmployeeManager employeeManager) {
        this._employeeManager = employeeManager;
    }

    protected IPageManager getPageManager() {
        return _pageManager;
    }

    public void setPageManager(IPageManager pageManager) {
        this._pageManager = pageManager;
    }

    protected IUserManager getUserManager() {
        return _userManager;
    }

    public void setUserManager(IUserManager userManager) {
        this._userManager = userManager;
    }

    protected IAuthorizationManager getAuthorizationManager() {
        return _authorizationManager;
    }

    public void setAuthorizationManager(IAuthorizationManager authorizationManager) {
        this._authorizationManager = authorizationManager;
    }

    private IOrganizationUnitManager _organizationUnitManager;
    private IEmployeeManager _employeeManager;
    private IPageManager _pageManager;
    private IUserManager _userManager;
    private IAuthorizationManager _authorizationManager;

}
