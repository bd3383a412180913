package com.taldaza.plugins.jporganizationalchart.aps.system.services.controller.control;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.aps.system.services.controller.control.ControlServiceInterface;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Service responsible for checking the presence of an employee profile associated with the logged in user.
 * The employee, if any, is placed in the session with the "jporganizationalchart_currentEmployee" key
 */
public class EmployeeControlService implements ControlServiceInterface {

    public void afterPropertiesSet() throws Exception {
        ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized");
    }

    @Override
    public int service(RequestContext reqCtx, int status) {
        Logger logger = ApsSystemUtils.getLogger();
        if (logger.isLoggable(Level.FINEST)) {
            logger.finest("Invocata " + this.getClass().getName());
        }
        // An incoming REDIRECT status is returned unchanged and the session is not touched.
        if (status == ControllerManager.REDIRECT) {
            return status;
        }
        try {
            HttpSession session = reqCtx.getRequest().getSession();
            UserDetails currentUser = (UserDetails) session.getAttribute("currentUser");
            boolean isGuest = "guest".equals(currentUser.getUsername());
            Employee employee = (Employee) session.getAttribute("jporganizationalchart_currentEmployee");
            // A cached employee is dropped when the session user is now the guest or a different
            // user from the one it was loaded for. A change of login therefore never keeps the
            // previous user's employee.
            if (null != employee && (isGuest || !currentUser.getUsername().equals(employee.getUsername()))) {
                session.removeAttribute("jporganizationalchart_currentEmployee");
                employee = null;
            }
            // The lookup runs only when nothing valid is cached and the user is not the guest, so
            // guests never get an employee.
            if (null == employee && !isGuest) {
                employee = this.getEmployeeManager().loadEmployeeByUsername(currentUser.getUsername());
                // Disabled employees and employees with no organization unit codes are not stored.
                // For them the lookup repeats on every request.
                if (null != employee && !employee.isDisabled()) {
                    if (0 < employee.getOuCodes().size()) {
                        session.setAttribute("jporganizationalchart_currentEmployee", employee);
                    }
                }
            }
            // CONTINUE is returned whether or not an employee was found.
            return ControllerManager.CONTINUE;
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "service", "Error, could not fulfill the request");
            // Any failure marks the response as an internal server error and returns ERROR.
            reqCtx.setHTTPError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            return ControllerManager.ERROR;
        }
    }

    protected IEmployeeManager getEmployeeManager() {
        return _employeeManager;
    }

    public void setEmployeeManager(IEmployeeManager employeeManager) {
        this._employeeManager = employeeManager;
    }

    private IEmployeeManager _employeeManager;

}
