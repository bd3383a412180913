/*
 * Contract for updating permanent employees from a spreadsheet file, returning the problems found
 * as a list.
 */
package it.quaderen.aps.system.services.employee;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.employee.xls.EmployeesUpdateError;

import java.io.File;
import java.util.List;

public interface IEmployeeUpdaterManager {

	public List<EmployeesUpdateError> updatePermanentEmployees(File file) throws ApsSystemException;

}
