/*
 * Loads an uploaded file of employees through the employee updater manager. validate adds a field
 * error when no file was bound or the file does not exist. uploadEmployees passes the file to
 * updatePermanentEmployees. A non-empty error list is kept for getUpdateErrors and returned as
 * updateError, an empty one gives SUCCESS, and any throwable is logged and gives FAILURE.
 */
package it.quaderen.apsadmin.employee.load;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.employee.IEmployeeUpdaterManager;
import it.quaderen.aps.system.services.employee.xls.EmployeesUpdateError;

import java.io.File;
import java.util.List;

public class XlsEmployeeLoadAction extends BaseAction implements IXlsEmployeeLoadAction {

	@Override
	public void validate() {
		super.validate();
		File file = this.getEmployeesFile();
		if (null == file || !file.exists()) {
			this.addFieldError("employeesFile", this.getText("Errors.updateErrors.employeesFile.required"));
		}
	}

	@Override
	public String uploadEmployees() {
		try {
			File file = this.getEmployeesFile();
			List<EmployeesUpdateError> updateErrors = this.getEmployeeManager().updatePermanentEmployees(file);
			// An empty list counts as success; each returned error is kept for display instead of
			// being turned into action errors.
			if (updateErrors.size() > 0) {
				this.setUpdateErrors(updateErrors);
				return "updateError";
			}
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "uploadEmployees");
			return FAILURE;
		}
	}

	public File getEmployeesFile() {
		return _employeesFile;
	}
	public void setEmployeesFile(File file) {
		this._employeesFile = file;
	}

	public List<EmployeesUpdateError> getUpdateErrors() {
		return _updateErrors;
	}
	protected void setUpdateErrors(List<EmployeesUpdateError> updateErrors) {
		this._updateErrors = updateErrors;
	}

	protected IEmployeeUpdaterManager getEmployeeManager() {
		return _employeeManager;
	}
	public void setEmployeeManager(IEmployeeUpdaterManager employeeManager) {
		this._employeeManager = employeeManager;
	}

	private File _employeesFile;
	/**
	 * Stays null unless an upload reported errors.
	 */
	private List<EmployeesUpdateError> _updateErrors;

	private IEmployeeUpdaterManager _employeeManager;

}
