/*
 * Service-facing contract for employees that offers the same operations as IEmployeeDAO, except
 * that id generation is not exposed and every method declares ApsSystemException.
 * EmployeeControlService uses loadEmployeeByUsername to find the profile of the logged-in user,
 * and EmployeeManager implements the contract by delegating to the DAO.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeProfile;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.HeadOffice;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.IEmployeeSearchBean;

import java.util.List;
import java.util.Map;

public interface IEmployeeManager {

    public Map<Integer, EmployeeProfile> getEmployeeProfiles() throws ApsSystemException;

    public EmployeeProfile getEmployeeProfile(int id) throws ApsSystemException;

    public Map<Integer, HeadOffice> getHeadOffices() throws ApsSystemException;

    public HeadOffice getHeadOffice(int id) throws ApsSystemException;

    public Employee loadEmployee(int id) throws ApsSystemException;

    public Employee loadEmployeeByFiscalCode(String fiscalCode) throws ApsSystemException;

    /**
     * EmployeeControlService treats a null result as no employee for that username.
     */
    public Employee loadEmployeeByUsername(String username) throws ApsSystemException;

    public Employee loadEmployeeByCode(String employeeCode) throws ApsSystemException;

    public List<Integer> getEmployeeIdsForOu(String ouCode) throws ApsSystemException;

    public void setEmployeeIdsForOu(String ouCode, List<Integer> employeeIds) throws ApsSystemException;

    public List<Integer> searchEmployeeIds(IEmployeeSearchBean filter) throws ApsSystemException;

    /**
     * EmployeeManager replaces any id already on the passed employee with the DAO's next id, so
     * callers need not set one.
     */
    public void addEmployee(Employee employee) throws ApsSystemException;

    public void updateEmployee(Employee employee) throws ApsSystemException;

    public void removeEmployee(int id) throws ApsSystemException;

}
