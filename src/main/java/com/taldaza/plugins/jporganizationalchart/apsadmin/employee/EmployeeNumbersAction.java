/*
 * Lets an admin change only an existing employee's telephone, mobile, fax and alternate numbers
 * and the reserved flag. edit copies those five values from the stored Employee into the form.
 * save loads the stored record again, clones it, overwrites the same five values through
 * prepareEmployee, and passes the result to the employee manager for update. There is no add mode:
 * every save targets the id sent with the form.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

public class EmployeeNumbersAction extends AbstractEmployeeAction implements IEmployeeNumbersAction {

    @Override
    public String edit() {
        try {
            Employee employee = this.getEmployeeManager()
                    .loadEmployee(this.getId());
            // An unknown id gives an action error naming the id and the notExistant result.
            if (null == employee) {
                this.addActionError(this.getText("Message.employee.nullEmployee",
                        new String[]{String.valueOf(this.getId())}));
                return "notExistant";
            }
            this.setTelephoneNumber(employee.getTelephoneNumber());
            this.setMobileNumber(employee.getMobileNumber());
            this.setFaxNumber(employee.getFaxNumber());
            this.setAlternateNumber(employee.getAlternateNumber());
            this.setReserved(employee.isReserved());
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "edit");
            return FAILURE;
        }
        return SUCCESS;
    }

    @Override
    public String save() {
        try {
            // Unlike edit, save does not map a missing record to notExistant. Any failure,
            // including one while loading, is logged and returns FAILURE.
            Employee employee = this.prepareEmployee();
            this.getEmployeeManager().updateEmployee(employee);
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "save");
            return FAILURE;
        }
        return SUCCESS;
    }

    private Employee prepareEmployee() throws ApsSystemException {
        // Cloning the stored record keeps name, codes and links as they are. Only the five fields
        // set below change.
        Employee employee = this.getEmployeeManager().loadEmployee(this.getId()).clone();
        employee.setTelephoneNumber(this.getTelephoneNumber());
        employee.setMobileNumber(this.getMobileNumber());
        employee.setFaxNumber(this.getFaxNumber());
        employee.setAlternateNumber(this.getAlternateNumber());
        employee.setReserved(this.isReserved());
        this.getEmployeeManager().updateEmployee(employee);
        return employee;
    }

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        this._id = id;
    }

    public String getTelephoneNumber() {
        return _telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this._telephoneNumber = telephoneNumber;
    }

    public String getMobileNumber() {
        return _mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this._mobileNumber = mobileNumber;
    }

    public String getFaxNumber() {
        return _faxNumber;
    }

    public void setFaxNumber(String faxNumber) {
        this._faxNumber = faxNumber;
    }

    public void setAlternateNumber(String alternateNumber) {
        this._alternateNumber = alternateNumber;
    }

    public String getAlternateNumber() {
        return _alternateNumber;
    }

    public void setReserved(boolean reserved) {
        this._reserved = reserved;
    }

    public boolean isReserved() {
        return _reserved;
    }

    private int _id;
    private String _telephoneNumber;
    private String _mobileNumber;
    private String _faxNumber;
    private String _alternateNumber;
    private boolean _reserved;

}
