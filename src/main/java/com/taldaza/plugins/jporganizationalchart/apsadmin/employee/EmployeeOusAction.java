/*
 * Assigns an employee to a single organization unit. edit shows the first code in the employee's
 * ou list, and save replaces the whole list with the submitted code alone. The employee is
 * addressed by employeeId rather than id.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import java.util.ArrayList;
import java.util.List;

public class EmployeeOusAction extends AbstractEmployeeAction implements IEmployeeOusAction {

    @Override
    public String edit() {
        try {
            Employee employee = this.getEmployeeManager()
                    .loadEmployee(this.getEmployeeId());
            if (null == employee) {
                this.addActionError(this.getText("Message.employee.nullEmployee",
                        new String[]{String.valueOf(this.getEmployeeId())}));
                return "notExistant";
            }
            List<String> ous = employee.getOuCodes();
			// Only the first code is shown. Any further codes are not shown and are dropped on the
			// next save.
			if (!ous.isEmpty()) this.setOuCode(ous.get(0));
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "edit");
            return FAILURE;
        }
        return SUCCESS;
    }

    @Override
    public String save() {
        try {
            Employee employee = this.getEmployeeManager().loadEmployee(this.getEmployeeId());
            if (null == employee) {
                this.addActionError(this.getText("Message.employee.nullEmployee",
                        new String[]{String.valueOf(this.getEmployeeId())}));
                return "notExistant";
			}
			// The clone is changed and sent for update, so the loaded record itself is not
			// modified.
			Employee clone = employee.clone();
			List<String> ous = new ArrayList<>();
			// A code the organization unit manager cannot resolve leaves the list empty, clearing
			// all units. For example, codes [A, B] with submitted C become [C] when C exists and
			// [] when it does not.
			if (null != this.getOrganizationUnitManager().getOrganizationUnit(this.getOuCode())) {
				ous.add(this.getOuCode());
			}
			clone.setOuCodes(ous);
			this.getEmployeeManager().updateEmployee(clone);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "save");
            return FAILURE;
        }
        return SUCCESS;
    }

    public int getEmployeeId() {
        return _employeeId;
    }

    public void setEmployeeId(int id) {
        this._employeeId = id;
    }

	public String getOuCode() {
		return _ouCode;
	}
	public void setOuCode(String ouCode) {
		this._ouCode = ouCode;
	}

    private int _employeeId;
	private String _ouCode;

}
