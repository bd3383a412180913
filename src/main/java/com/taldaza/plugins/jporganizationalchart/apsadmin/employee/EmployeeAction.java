/*
 * Backs the admin form for creating, editing and deleting employee records. newEmployee or edit
 * sets the ADD or EDIT mode held in strutsAction, and edit copies a stored Employee into the form
 * fields. On submit, validate checks uniqueness and dates, and save turns the fields into an
 * Employee through prepareEmployee, then adds or updates it according to that mode. trash only
 * confirms that the record exists, while delete confirms it and removes it. The list getters
 * supply the form's profile, head office and user choices.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.user.IUserManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.DateConverter;
import com.taldaza.apsadmin.system.ApsAdminSystemConstants;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeProfile;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.HeadOffice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanComparator;

/**
 * Form values are kept as plain strings and flags. The expiration date travels as dd/MM/yyyy text
 * and is parsed only when it is validated or saved.
 */
public class EmployeeAction extends AbstractEmployeeAction implements IEmployeeAction {

    @Override
    public void validate() {
        // The parent checks run first. Each check below only adds field errors, so all problems
        // are reported in one pass. A failed lookup throws instead.
        super.validate();
        this.checkFiscalCode();
        this.checkUserName();
        this.checkCode();
        this.checkDate();
    }

    private void checkDate() {
        String date = this.getExpirationDate();
        // A blank or missing date skips both the format check and the permanent check.
        if (null != date && date.trim().length() > 0) {
            Date parsedDate = DateConverter.parseDate(date, "dd/MM/yyyy");
            if (null == parsedDate) {
                this.addFieldError("expirationDate", this.getText("Message.employee.expirationDate.wrongDate"));
            } else if (this.isPermanent()) {
                this.addFieldError("expirationDate", this.getText("Message.employee.expirationDate.notAllowed"));
            }
        }
    }

    private void checkCode() {
        String employeeCode = this.getEmployeeCode();
        if (null != employeeCode && employeeCode.trim().length() > 0) {
            try {
                Employee emp = this.getEmployeeManager().loadEmployeeByCode(employeeCode.trim());
                if (emp != null) {
                    // In ADD mode any match is a duplicate. In EDIT mode only a match with a
                    // different id is a duplicate, so editing employee 7 with its own code passes,
                    // but a code held by employee 9 fails.
                    if (this.getStrutsAction() == ApsAdminSystemConstants.ADD || emp.getId() != this.getId()) {
                        this.addFieldError("employeeCode", this.getText("Message.employee.employeeCode.duplicate"));
                    }
                }
            } catch (Throwable t) {
                // A lookup error is not turned into a field error. It aborts validation as an
                // unchecked exception.
                throw new RuntimeException("Error checking employee code", t);
            }
        }
    }

    private void checkFiscalCode() {
        String fc = this.getFiscalCode();
        if (null != fc && fc.trim().length() > 0) {
            try {
                // The lookup uses the trimmed value, which the setter has already uppercased.
                // prepareEmployee stores the same normalized form.
                Employee emp = this.getEmployeeManager().loadEmployeeByFiscalCode(fc.trim());
                if (emp != null) {
                    if (this.getStrutsAction() == ApsAdminSystemConstants.ADD || emp.getId() != this.getId()) {
                        this.addFieldError("fiscalCode", this.getText("Message.employee.fiscalCode.duplicate"));
                    }
                }
            } catch (Throwable t) {
                throw new RuntimeException("Error checking fiscal code", t);
            }
        }
    }

    private void checkUserName() {
        String userName = this.getUsername();
        if (null != userName && userName.trim().length() > 0) {
            try {
                // The account must first exist in the user manager, looked up with the value as
                // entered. Only then is the trimmed name checked against other employees, with the
                // same ADD/EDIT rule as the code checks.
                if (this.getUserManager().getUser(userName) == null) {
                    this.addFieldError("username", this.getText("Message.employee.username.notExists"));
                } else {
                    Employee emp = this.getEmployeeManager().loadEmployeeByUsername(this.getUsername().trim());
                    if (emp != null) {
                        if (this.getStrutsAction() == ApsAdminSystemConstants.ADD || emp.getId() != this.getId()) {
                            this.addFieldError("username", this.getText("Message.employee.username.duplicate"));
                        }
                    }
                }
            } catch (Throwable t) {
                throw new RuntimeException("Error checking username", t);
            }
        }
    }

    @Override
    public String newEmployee() {
        // Marks the form as a new record, so save adds it and the duplicate checks treat any match
        // as a conflict.
        this.setStrutsAction(ApsAdminSystemConstants.ADD);
        return SUCCESS;
    }

    @Override
    public String edit() {
        try {
            Employee employee = this.getEmployeeManager()
                    .loadEmployee(this.getId());
            // An unknown id yields an action error naming the id and the notExistant result,
            // rather than an empty form.
            if (null == employee) {
                this.addActionError(this.getText("Message.employee.nullEmployee",
                        new String[]{String.valueOf(this.getId())}));
                return "notExistant";
            }
            // EDIT mode makes save update the record and lets the duplicate checks ignore this
            // record's own values.
            this.setStrutsAction(ApsAdminSystemConstants.EDIT);
            // Formatted with the same pattern that checkDate and prepareEmployee parse, so an
            // unchanged date round-trips.
            this.setExpirationDate(DateConverter.getFormattedDate(employee.getExpirationDate(), "dd/MM/yyyy"));
            this.setFiscalCode(employee.getFiscalCode());
            this.setUsername(employee.getUsername());
            this.setMail(employee.getMail());
            this.setName(employee.getName());
            this.setSurname(employee.getSurname());
            this.setTelephoneNumber(employee.getTelephoneNumber());
            this.setMobileNumber(employee.getMobileNumber());
            this.setFaxNumber(employee.getFaxNumber());
            this.setAlternateNumber(employee.getAlternateNumber());
            this.setEmployeeCode(employee.getEmployeeCode());
            this.setPermanent(employee.isPermanent());
            this.setCatPos(employee.getCatPos());
            this.setReserved(employee.isReserved());
            // Profile and office ids are copied only when a link exists. Otherwise the form keeps
            // its current value, which is null unless already set.
            if (employee.getProfile() != null) {
                this.setIdProfile(employee.getProfile().getId());
            }
            if (employee.getOffice() != null) {
                this.setIdHeadOffice(employee.getOffice().getId());
            }
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "edit");
            return FAILURE;
        }
        return SUCCESS;
    }

    @Override
    public String save() {
        try {
            Employee employee = this.prepareEmployee();
            // Any mode other than EDIT adds a new record.
            if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT) {
                this.getEmployeeManager().updateEmployee(employee);
            } else {
                this.getEmployeeManager().addEmployee(employee);
            }
        } catch (Throwable t) {
            // Errors from building or persisting the record are logged and reported as the FAILURE
            // result rather than thrown.
            ApsSystemUtils.logThrowable(t, this, "save");
            return FAILURE;
        }
        return SUCCESS;
    }

    private Employee prepareEmployee() throws ApsSystemException {
        Employee employee = null;
        // EDIT starts from a clone of the stored record, so values this form does not set come
        // from that record. ADD starts from an empty Employee carrying the submitted id.
        if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT) {
            employee = this.getEmployeeManager().loadEmployee(this.getId()).clone();
        } else {
            employee = new Employee();
            employee.setId(this.getId());
        }

        // Stored trimmed and uppercase, matching the value the fiscal code duplicate check looks
        // up.
        employee.setFiscalCode(this.getFiscalCode().trim().toUpperCase());
        employee.setExpirationDate(DateConverter.parseDate(this.getExpirationDate(), "dd/MM/yyyy"));

        employee.setUsername(this.getUsername());
        employee.setMail(this.getMail());
        employee.setName(this.getName());
        employee.setSurname(this.getSurname());
        employee.setTelephoneNumber(this.getTelephoneNumber());
        employee.setMobileNumber(this.getMobileNumber());
        employee.setFaxNumber(this.getFaxNumber());
        employee.setAlternateNumber(this.getAlternateNumber());
        employee.setUsername(this.getUsername());
        employee.setEmployeeCode(this.getEmployeeCode());
        employee.setPermanent(this.isPermanent());

        HeadOffice office = null;
        // A null id clears the office link. A non-null id is resolved through the employee
        // manager.
        if (null != this.getIdHeadOffice()) {
            office = this.getEmployeeManager().getHeadOffice(this.getIdHeadOffice());
        }
        employee.setOffice(office);

        EmployeeProfile profile = null;
        // Same rule as the office: a null id removes the profile link.
        if (null != this.getIdProfile()) {
            profile = this.getEmployeeManager().getEmployeeProfile(this.getIdProfile());
        }
        employee.setProfile(profile);
        employee.setCatPos(this.getCatPos());

        employee.setReserved(this.isReserved());

        return employee;
    }

    @Override
    public String trash() {
        try {
            // trash changes nothing. It only reports notExistant when the record is missing.
            boolean existEmployee = this.checkDelete();
            if (!existEmployee) {
                return "notExistant";
            }
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "trash");
            return FAILURE;
        }
        return SUCCESS;
    }

    @Override
    public String delete() {
        try {
            // Existence is checked again before removal, so a record already gone by the time of
            // delete ends in notExistant.
            if (!this.checkDelete()) {
                return "notExistant";
            }
            this.getEmployeeManager().removeEmployee(this.getId());
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "delete");
            return FAILURE;
        }
        return SUCCESS;
    }

    /**
     * Returns true when an employee with the current id loads. Otherwise it adds the nullEmployee
     * action error itself, so callers only need to map false to notExistant.
     */
    protected boolean checkDelete() throws Throwable {
        boolean existEmployee = false;
        Integer id = this.getId();
        if (id != null) {
            Employee employee = this.getEmployeeManager()
                    .loadEmployee(this.getId());
            if (null != employee) {
                existEmployee = true;
            }
        }
        if (!existEmployee) {
            this.addActionError(this.getText("Message.employee.nullEmployee",
                    new String[]{String.valueOf(this.getId())}));
        }
        return existEmployee;
    }

    public List<EmployeeProfile> getEmployeeProfiles() {
        try {
            Map<Integer, EmployeeProfile> employeeProfilesMap = this.getEmployeeManager().getEmployeeProfiles();
            List<EmployeeProfile> list = new ArrayList<EmployeeProfile>();
            list.addAll(employeeProfilesMap.values());
            // The map values are copied into a list and sorted by their description property,
            // which BeanComparator reads by reflection.
            Collections.sort(list, new BeanComparator("description"));
            return list;
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getEmployeeProfiles");
            // Failures are logged and then rethrown unchecked, because a getter cannot return a
            // result name.
            throw new RuntimeException("Errore in getEmployeeProfiles", t);
        }
    }

    public List<HeadOffice> getHeadOffices() {
        try {
            Map<Integer, HeadOffice> headOfficesMap = this.getEmployeeManager().getHeadOffices();
            List<HeadOffice> list = new ArrayList<HeadOffice>();
            list.addAll(headOfficesMap.values());
            Collections.sort(list, new BeanComparator("description"));
            return list;
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getHeadOffice");
            throw new RuntimeException("Errore in getHeadOffice", t);
        }
    }

    public List<UserDetails> getUsernames() {
        try {
            // Supplies every user account from the same user manager that checkUserName checks
            // against.
            return this.getUserManager().getUsers();
        } catch (Throwable t) {
            ApsSystemUtils.logThrowable(t, this, "getUsernames");
            throw new RuntimeException("Errore in getUsernames", t);
        }
    }

    public int getStrutsAction() {
        return _strutsAction;
    }

    public void setStrutsAction(int strutsAction) {
        this._strutsAction = strutsAction;
    }

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        this._id = id;
    }

    public String getFiscalCode() {
        return _fiscalCode;
    }

    public void setFiscalCode(String fiscalCode) {
        // Normalizes on entry, so " ab12 " becomes "AB12" both when submitted and when loaded by
        // edit.
        if (null != fiscalCode) {
            fiscalCode = fiscalCode.trim().toUpperCase();
        }
        this._fiscalCode = fiscalCode;
    }

    public String getUsername() {
        return _username;
    }

    public void setUsername(String username) {
        this._username = username;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getSurname() {
        return _surname;
    }

    public void setSurname(String surname) {
        this._surname = surname;
    }

    public String getMail() {
        return _mail;
    }

    public void setMail(String mail) {
        this._mail = mail;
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

    public String getExpirationDate() {
        return _expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this._expirationDate = expirationDate;
    }

    public boolean isPermanent() {
        return _permanent;
    }

    public void setPermanent(boolean permanent) {
        this._permanent = permanent;
    }

    public String getEmployeeCode() {
        return _employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this._employeeCode = employeeCode;
    }

    public Integer getIdProfile() {
        return _idProfile;
    }

    public void setIdProfile(Integer idProfile) {
        this._idProfile = idProfile;
    }

    public Integer getIdHeadOffice() {
        return _idHeadOffice;
    }

    public void setIdHeadOffice(Integer idHeadOffice) {
        this._idHeadOffice = idHeadOffice;
    }

    public String getCatPos() {
        return _catPos;
    }

    public void setCatPos(String catPos) {
        this._catPos = catPos;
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

    /**
     * The injected user manager is used for account existence checks and for the username list.
     */
    protected IUserManager getUserManager() {
        return _userManager;
    }

    public void setUserManager(IUserManager userManager) {
        this._userManager = userManager;
    }

    /**
     * Holds ADD or EDIT. It decides add versus update in save and whether a duplicate may share
     * this record's id.
     */
    private int _strutsAction;
    private int _id;
    private String _fiscalCode;
    private String _username;
    private String _name;
    private String _surname;
    private String _mail;
    private String _telephoneNumber;
    private String _mobileNumber;
    private String _faxNumber;
    private String _alternateNumber;
    /**
     * Kept as dd/MM/yyyy text and parsed in checkDate and prepareEmployee.
     */
    private String _expirationDate;
    private boolean _permanent;
    private String _employeeCode;
    private boolean _reserved;

    /**
     * Nullable. Null means no profile or head office is linked.
     */
    private Integer _idProfile;
    private Integer _idHeadOffice;
    private String _catPos;

    private IUserManager _userManager;

}
