/*
 * Persistence contract for employees, their unit memberships and the profile and head-office
 * lookup tables; none of its methods declares a checked exception, and EmployeeManager wraps any
 * runtime failure in ApsSystemException.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee;

import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeProfile;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.HeadOffice;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.IEmployeeSearchBean;

import java.util.List;
import java.util.Map;

public interface IEmployeeDAO {

    public Map<Integer, EmployeeProfile> loadEmployeeProfiles();

    public EmployeeProfile loadEmployeeProfile(int id);

    public Map<Integer, HeadOffice> loadHeadOffices();

    public HeadOffice loadHeadOffice(int idHeadOffice);

    public Employee loadEmployee(int id);

    public Employee loadEmployeeByFiscalCode(String fiscalCode);

    public Employee loadEmployeeByUsername(String username);

    public Employee loadEmployeeByCode(String employeeCode);

    /**
     * Unit membership is read and written as lists of employee ids keyed by unit code.
     */
    public List<Integer> getEmployeeIdsForOu(String ouCode);

    public void setEmployeeIdsForOu(String ouCode, List<Integer> employeeIds);

    public List<Integer> searchEmployeeIds(IEmployeeSearchBean filter);

    public void addEmployee(Employee employee);

    public void updateEmployee(Employee employee);

    public void removeEmployee(int id);

    /**
     * Supplies the id that EmployeeManager.addEmployee writes into an employee before calling
     * addEmployee, so inserts made through the manager arrive with a preset id.
     */
    public int getNextId();

}
