/*
 * Contract for replacing every stored employee, with their unit links, by the given list.
 */
package it.quaderen.aps.system.services.employee;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import java.util.List;

public interface IEmployeeUpdaterDAO {

	public void updateEmployees(List<Employee> employees) throws ApsSystemException;
		
}
