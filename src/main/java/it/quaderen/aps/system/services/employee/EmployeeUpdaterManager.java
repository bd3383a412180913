/*
 * Rebuilds the stored employee list from a spreadsheet of permanent employees. Each employee whose
 * id the employee manager returns is matched to a sheet row by lower-cased fiscal code and merged
 * with it; non-permanent employees without a row are kept as they are, permanent ones without a
 * row are left out, and rows without a stored match become new permanent employees. Every check
 * adds to a shared error list instead of stopping, and the DAO replaces the tables only when that
 * list stays empty. The three collaborators come from the setters and must be set before use.
 */
package it.quaderen.aps.system.services.employee;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeProfile;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.HeadOffice;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import it.quaderen.aps.system.services.employee.xls.EmployeesUpdateError;
import it.quaderen.aps.system.services.employee.xls.SmallEmployeeVO;
import it.quaderen.aps.system.services.employee.xls.XlsEmployeeExtractor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmployeeUpdaterManager extends AbstractService implements IEmployeeUpdaterManager {

	@Override
	public void init() throws Exception {
		ApsSystemUtils.getLogger().config(this.getName() + ": inizializzato");
	}
	
	@Override
	public List<EmployeesUpdateError> updatePermanentEmployees(File employeesXLS) throws ApsSystemException {
		List<EmployeesUpdateError> errors = new ArrayList<EmployeesUpdateError>();
		try {
			List<Integer> employeesIds = this.getEmployeeManager().searchEmployeeIds(null);
			List<Employee> employees = new ArrayList<Employee>(employeesIds.size());
			XlsEmployeeExtractor extractor = new XlsEmployeeExtractor();
			Map<String, SmallEmployeeVO> permanentEmployeesXls = null;
			try {
				permanentEmployeesXls = extractor.extractEmployees(employeesXLS);
			} catch (ApsSystemException e) {
				EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_XLSFILE_WRONGFORMAT);
				errors.add(error);
				return errors;
			}
			for (Integer employeeId : employeesIds) {
				Employee employee = this.getEmployeeManager().loadEmployee(employeeId);
				// Removing the matched row leaves, after the loop, only rows with no stored
				// employee. A stored employee with a null fiscal code throws here and ends in the
				// generic error below.
				SmallEmployeeVO permanentEmployeeXls = permanentEmployeesXls.remove(employee.getFiscalCode().toLowerCase());
				if (null != permanentEmployeeXls) {
					this.mergeEmployeeDatas(employee, permanentEmployeeXls, errors);
					employees.add(employee);
				} else if (!employee.isPermanent()) {
					employees.add(employee);
				}
			}
			for (SmallEmployeeVO permanentEmployeeXls : permanentEmployeesXls.values()) {
				Employee employee = new Employee();
				employee.setPermanent(true);
				this.mergeEmployeeDatas(employee, permanentEmployeeXls, errors);
				employees.add(employee);
			}
			// One error from any row blocks the whole update; the merged objects are then
			// discarded and nothing is written.
			if (errors.size() == 0) {
				this.getEmployeeUpdaterDAO().updateEmployees(employees);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "updatePermanentEmployees");
			EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_GENERIC_ERROR);
			errors.add(error);
		}
		return errors;
	}

	
	/**
	 * Checks required fields first but merges regardless, so every problem in a row is reported
	 * together. Fields the sheet does not carry, such as phone numbers, keep what the Employee
	 * already holds; the username is always overwritten, even with an empty value.
	 */
	private void mergeEmployeeDatas(Employee employee, SmallEmployeeVO permanentEmployeeXls, List<EmployeesUpdateError> errors) {
		this.checkNotNullValues(permanentEmployeeXls, errors);
		employee.setPermanent(true);
		employee.setEmployeeCode(permanentEmployeeXls.getEmployeeCode());
		employee.setName(permanentEmployeeXls.getName());
		employee.setSurname(permanentEmployeeXls.getSurname());
		employee.setFiscalCode(permanentEmployeeXls.getFiscalCode());
		employee.setProfile(this.checkProfileId(permanentEmployeeXls, errors));
		employee.setCatPos(permanentEmployeeXls.getCatPos());
		List<String> ouCodes = employee.getOuCodes();
		// The unit codes are edited in place on the list obtained from the employee, and the list
		// is not set back afterwards.
		this.valueServiceOU(ouCodes, permanentEmployeeXls, errors);
		employee.setOffice(this.checkHeadOfficeId(permanentEmployeeXls, errors));
		String username = permanentEmployeeXls.getUsername();
		employee.setUsername(permanentEmployeeXls.getUsername());
		String mail = employee.getMail();
		// A null or empty mail is derived from the sheet username plus a fixed domain suffix; with
		// a null or empty username the mail stays as it is.
		if (null == mail || mail.length() == 0) {
			if (null != username && username.length() > 0) {
				employee.setMail(username + "@city-office.example");
			}
		}
	}

	private void checkNotNullValues(SmallEmployeeVO permanentEmployeeXls, List<EmployeesUpdateError> errors) {
		this.checkNotNullValue(permanentEmployeeXls.getName(), EmployeesUpdateError.ERROR_NAME_NOTNULL, permanentEmployeeXls, errors);
		this.checkNotNullValue(permanentEmployeeXls.getSurname(), EmployeesUpdateError.ERROR_SURNAME_NOTNULL, permanentEmployeeXls, errors);
		this.checkNotNullValue(permanentEmployeeXls.getFiscalCode(), EmployeesUpdateError.ERROR_CODFISC_NOTNULL, permanentEmployeeXls, errors);
	}
	
	private void checkNotNullValue(String value, int error, SmallEmployeeVO permanentEmployeeXls, List<EmployeesUpdateError> errors) {
		// Whitespace-only values count as missing, thanks to trim.
		if (null == value || value.trim().length() == 0) {
			errors.add(new EmployeesUpdateError(error, permanentEmployeeXls));
		}
	}

	/**
	 * An empty or zero id means no profile and returns null with no error. A non-numeric id such
	 * as abc gives the number-format error; an unknown id, or a lookup that throws, gives the
	 * not-existent error and null.
	 */
	private EmployeeProfile checkProfileId(SmallEmployeeVO permanentEmployeeXls, List<EmployeesUpdateError> errors) {
		EmployeeProfile employeeProfile = null;
		try {
			String profileIdString = permanentEmployeeXls.getProfileId();
			if (null != profileIdString && profileIdString.length() > 0) {
				int profileIdSearched = Integer.parseInt(permanentEmployeeXls.getProfileId());
				if (profileIdSearched != 0) {
					employeeProfile = this.getEmployeeManager().getEmployeeProfile(profileIdSearched);
					if (null == employeeProfile) {
						EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_PROFILEID_NOTEXISTANT, permanentEmployeeXls);
						errors.add(error);
					}
				}
			}
		} catch (NumberFormatException e) {
			EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_PROFILEID_NUMBERFORMAT, permanentEmployeeXls);
			errors.add(error);
		} catch (ApsSystemException e) {
			EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_PROFILEID_NOTEXISTANT, permanentEmployeeXls);
			errors.add(error);
		}
		return employeeProfile;
	}
	
	/**
	 * Only level-2 units are accepted. An unknown code gives error 21, a wrong-level one error 22.
	 * A code already present, or a null list, leaves the codes unchanged.
	 */
	private void valueServiceOU(List<String> userOuCodes, SmallEmployeeVO permanentEmployeeXls, List<EmployeesUpdateError> errors) {
		String newServiceCode = permanentEmployeeXls.getServiceId();
		if (null != newServiceCode && newServiceCode.length() > 0) {
			IOrganizationUnitManager ouManager = this.getOrganizationUnitManager();
			OU newService = ouManager.getOrganizationUnit(newServiceCode);
			if (null == newService) {
				//Il servizio indicato non esiste
				EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_SERVICEOU_NOTEXISTANT, permanentEmployeeXls);
				errors.add(error);
			} else {				
				if (newService.getLevel() == 2) {
					// A code already held is left alone; otherwise the first held code whose unit
					// has the same level is replaced by the new one. Example: codes A at level 1
					// and B at level 2, new code C at level 2, give A and C.
					if (null != userOuCodes && (!userOuCodes.contains(newServiceCode))) {
						for (String userOuCode : userOuCodes) {
							OU currentOU = ouManager.getOrganizationUnit(userOuCode);
							if (null != currentOU && newService.getLevel() == currentOU.getLevel()) {
								userOuCodes.remove(userOuCode);
								// Leaving the loop right after the removal stops iteration over
								// the list it has just changed, and limits the swap to one code.
								break;
							}
						}
						userOuCodes.add(newServiceCode);
					}
				} else {
					//Il servizio indicato è di livello errato
					EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_SERVICEOU_WRONGLEVEL, permanentEmployeeXls);
					errors.add(error);
				}
			}
		}

	}
	
	/**
	 * Follows the same rules as checkProfileId for the office id: empty or zero means no office
	 * and no error, non-numeric gives the number-format error, an unknown id or failing lookup
	 * gives the not-existent error.
	 */
	private HeadOffice checkHeadOfficeId(SmallEmployeeVO permanentEmployeeXls, List<EmployeesUpdateError> errors) {
		HeadOffice office = null;
		try {
			String officeIdString = permanentEmployeeXls.getOfficeId();
			if (null != officeIdString && officeIdString.length() > 0) {
				int officeIdSearched = Integer.parseInt(officeIdString);
				if (officeIdSearched != 0) {
					office = this.getEmployeeManager().getHeadOffice(officeIdSearched);
					if (null == office) {
						EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_OFFICEID_NOTEXISTANT, permanentEmployeeXls);
						errors.add(error);
					}
				}
			}
		} catch (NumberFormatException e) {
			EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_OFFICEID_NUMBERFORMAT, permanentEmployeeXls);
			errors.add(error);
		} catch (ApsSystemException e) {
			EmployeesUpdateError error = new EmployeesUpdateError(EmployeesUpdateError.ERROR_OFFICEID_NOTEXISTANT, permanentEmployeeXls);
			errors.add(error);
		}
		return office;
	}
	
	protected IEmployeeUpdaterDAO getEmployeeUpdaterDAO() {
		return _employeeUpdaterDAO;
	}
	public void setEmployeeUpdaterDAO(IEmployeeUpdaterDAO employeeUpdaterDAO) {
		this._employeeUpdaterDAO = employeeUpdaterDAO;
	}
	
	protected IEmployeeManager getEmployeeManager() {
		return _employeeManager;
	}
	public void setEmployeeManager(IEmployeeManager employeeManager) {
		this._employeeManager = employeeManager;
	}

	protected IOrganizationUnitManager getOrganizationUnitManager() {
		return _organizationUnitManager;
	}
	public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
		this._organizationUnitManager = organizationUnitManager;
	}

	/**
	 * Injected collaborators: the DAO that writes the result, the manager that loads employees,
	 * profiles and offices, and the manager that resolves unit codes.
	 */
	private IEmployeeUpdaterDAO _employeeUpdaterDAO;
	private IEmployeeManager _employeeManager;
	private IOrganizationUnitManager _organizationUnitManager;

}
