/*
 * Thin service layer over an employee DAO: every operation delegates to the injected IEmployeeDAO
 * and returns its result unchanged, so null or empty results reach callers as the DAO gives them.
 * Each call sits in a catch of Throwable that logs the failure with a method label and rethrows it
 * as an ApsSystemException carrying the original cause, turning runtime errors from the DAO into
 * the checked exception declared by IEmployeeManager. The only logic of its own is in addEmployee,
 * which assigns the identifier before the insert. Without a DAO set through setEmployeeDAO, every
 * call fails with an ApsSystemException wrapping a NullPointerException.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeProfile;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.HeadOffice;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.IEmployeeSearchBean;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;

import java.util.List;
import java.util.Map;

public class EmployeeManager extends AbstractService implements IEmployeeManager {

    @Override
    public void init() throws Exception {
        ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato ");
    }

    @Override
    public void addEmployee(Employee employee) throws ApsSystemException {
        // The id comes from getNextId and is written into the passed Employee before addEmployee
        // runs, so the DAO receives an identified object and the caller's instance carries the new
        // id afterwards. If the insert fails after the id was assigned, the caller's object still
        // holds that id although nothing was stored.
        try {
            IEmployeeDAO employeeDao = this.getEmployeeDAO();
            int id = employeeDao.getNextId();
            employee.setId(id);
            employeeDao.addEmployee(employee);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "addEmployee");
            throw new ApsSystemException("Errore in aggiunta employee", t);
        }
    }

    @Override
    public Employee loadEmployee(int id) throws ApsSystemException {
        Employee employee = null;
        // A missing employee is reported however the DAO reports it; only thrown errors are
        // translated here.
        try {
            employee = this.getEmployeeDAO().loadEmployee(id);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getEmployee");
            throw new ApsSystemException("Errore in caricamento employee", t);
        }
        return employee;
    }

    @Override
    public Employee loadEmployeeByFiscalCode(String fiscalCode) throws ApsSystemException {
        Employee employee = null;
        try {
            employee = this.getEmployeeDAO().loadEmployeeByFiscalCode(fiscalCode);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getEmployee");
            throw new ApsSystemException("Errore in caricamento employee", t);
        }
        return employee;
    }

    @Override
    public Employee loadEmployeeByUsername(String username) throws ApsSystemException {
        Employee employee = null;
        try {
            // EmployeeControlService treats a null result here as meaning the user has no employee
            // profile.
            employee = this.getEmployeeDAO().loadEmployeeByUsername(username);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "loadEmployeeForUsername");
            // The username goes into the message so the failing lookup can be identified from the
            // exception alone.
            throw new ApsSystemException("Errore in caricamento employee per username " + username, t);
        }
        return employee;
    }

    @Override
    public Employee loadEmployeeByCode(String code) throws ApsSystemException {
        Employee employee = null;
        try {
            employee = this.getEmployeeDAO().loadEmployeeByCode(code);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "loadEmployeeForUsername");
            throw new ApsSystemException("Errore in caricamento employee per codice " + code, t);
        }
        return employee;
    }

    @Override
    public List<Integer> getEmployeeIdsForOu(String ouCode) throws ApsSystemException {
        List<Integer> employees = null;
        try {
            // The DAO's list is returned as is; no copy is made in this class.
            employees = this.getEmployeeDAO().getEmployeeIdsForOu(ouCode);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getEmployeeIdsForOu");
            throw new ApsSystemException("Errore in caricamento employees for ou " + ouCode, t);
        }
        return employees;
    }

    @Override
    public void setEmployeeIdsForOu(String ouCode, List<Integer> employeeIds) throws ApsSystemException {
        try {
            // Passes the whole id list in one call; how existing links for the unit are replaced
            // or merged is left to the DAO.
            this.getEmployeeDAO().setEmployeeIdsForOu(ouCode, employeeIds);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "setEmployeeIdsForOu");
            throw new ApsSystemException("Errore in salvataggio employees for ou " + ouCode, t);
        }
    }

    @Override
    public void removeEmployee(int id) throws ApsSystemException {
        try {
            this.getEmployeeDAO().removeEmployee(id);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "removeEmployee");
            throw new ApsSystemException("Errore in rimozione employee " + id, t);
        }
    }

    @Override
    public List<Integer> searchEmployeeIds(IEmployeeSearchBean searchBean) throws ApsSystemException {
        List<Integer> employees = null;
        try {
            // The search bean is passed through unchecked, so a null filter reaches the DAO.
            employees = this.getEmployeeDAO().searchEmployeeIds(searchBean);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "searchEmployeeIds");
            throw new ApsSystemException("Error searching employees identifiers", t);
        }
        return employees;
    }

    @Override
    public void updateEmployee(Employee employee) throws ApsSystemException {
        try {
            // No existence check is made before the update; the DAO decides what happens for an
            // unknown id.
            this.getEmployeeDAO().updateEmployee(employee);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "updateEmployee");
            throw new ApsSystemException("Error updating employee", t);
        }
    }

    @Override
    public Map<Integer, EmployeeProfile> getEmployeeProfiles() throws ApsSystemException {
        Map<Integer, EmployeeProfile> profiles = null;
        try {
            // The lookup table is keyed by integer id and loaded whole on every call, with no
            // caching in this class.
            profiles = this.getEmployeeDAO().loadEmployeeProfiles();
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getEmployeeProfiles");
            throw new ApsSystemException("Errore in ricerca tipi profilo", t);
        }
        return profiles;
    }

    @Override
    public Map<Integer, HeadOffice> getHeadOffices() throws ApsSystemException {
        Map<Integer, HeadOffice> headOffices = null;
        try {
            headOffices = this.getEmployeeDAO().loadHeadOffices();
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getEmployeeProfiles");
            throw new ApsSystemException("Errore in ricerca headOffices", t);
        }
        return headOffices;
    }

    @Override
    public EmployeeProfile getEmployeeProfile(int id) throws ApsSystemException {
        EmployeeProfile profile = null;
        try {
            profile = this.getEmployeeDAO().loadEmployeeProfile(id);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getEmployeeProfile");
            throw new ApsSystemException("Errore in ricerca tipo profilo id " + id, t);
        }
        return profile;
    }

    /**
     * Same pattern as getEmployeeProfile: one record by id from the DAO, with the id placed in the
     * error message.
     */
    @Override
    public HeadOffice getHeadOffice(int id) throws ApsSystemException {
        HeadOffice headOffice = null;
        try {
            headOffice = this.getEmployeeDAO().loadHeadOffice(id);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "loadHeadOffice");
            throw new ApsSystemException("Errore in ricerca headOffice id " + id, t);
        }
        return headOffice;
    }

    public IOrganizationUnitManager getOrganizationUnitManager() {
        return _organizationUnitManager;
    }

    public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
        this._organizationUnitManager = organizationUnitManager;
    }

    protected IEmployeeDAO getEmployeeDAO() {
        return _employeeDAO;
    }

    public void setEmployeeDAO(IEmployeeDAO employeeDao) {
        this._employeeDAO = employeeDao;
    }

    private IOrganizationUnitManager _organizationUnitManager;
    private IEmployeeDAO _employeeDAO;

}
