/*
 * Holds one employee's data as plain strings, one field each, with getters and setters and no
 * validation or conversion. Every field starts null. Ids such as profile, service and office stay
 * as text, so callers must parse them into numbers themselves. XlsEmployeeExtractor fills one
 * instance per spreadsheet row, and EmployeesUpdateError can point at one.
 */
package it.quaderen.aps.system.services.employee.xls;

/**
 * Bean di riferimento dipendente - versione semplificata
 */
public class SmallEmployeeVO {
    
    public String getEmployeeCode() {
        return _employeeCode;
    }
    public void setEmployeeCode(String employeeCode) {
        this._employeeCode = employeeCode;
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

    public String getFiscalCode() {
        return _fiscalCode;
    }
    public void setFiscalCode(String fiscalCode) {
        this._fiscalCode = fiscalCode;
    }

    public String getProfileId() {
        return _profileId;
    }
    public void setProfileId(String profileId) {
        this._profileId = profileId;
    }

    public String getCatPos() {
        return _catPos;
    }
    public void setCatPos(String catPos) {
        this._catPos = catPos;
    }

    public String getServiceId() {
        return _serviceId;
    }
    public void setServiceId(String serviceId) {
        this._serviceId = serviceId;
    }

    public String getOfficeId() {
        return _officeId;
    }
    public void setOfficeId(String officeId) {
        this._officeId = officeId;
    }

    public String getUsername() {
        return _username;
    }
    public void setUsername(String username) {
        this._username = username;
    }
    
    /**
     * XlsEmployeeExtractor reads this from the first column and treats an empty value as the end
     * of the sheet's data.
     */
    private String _employeeCode;
    private String _name;
    private String _surname;
    /**
     * XlsEmployeeExtractor keys its result map by this value lower-cased, so two rows whose fiscal
     * codes differ only in case collapse into one entry.
     */
    private String _fiscalCode;
    private String _profileId;
    private String _catPos;
    private String _serviceId;
    private String _officeId;
    private String _username;
    
}
