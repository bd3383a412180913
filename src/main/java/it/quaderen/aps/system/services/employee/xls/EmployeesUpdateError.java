/*
 * Carries one error from updating employees from an Excel file: a numeric code, plus the employee
 * it concerns when there is one. The codes below sit in separate numeric bands, one band per kind
 * of problem.
 */
package it.quaderen.aps.system.services.employee.xls;

/**
 * Bean per la segnalazione dell'errore sulla modifica dipendenti da un file excel.
 */
public class EmployeesUpdateError {
    
    /**
     * Leaves the code at 0, which matches none of the constants below, and the employee null, so
     * both setters must be called before use.
     */
    public EmployeesUpdateError() {}
    
    public EmployeesUpdateError(int code) {
        this._code = code;
    }
    
    public EmployeesUpdateError(int code, SmallEmployeeVO employee) {
        this._code = code;
        this._employee = employee;
    }
    
    public int getCode() {
        return _code;
    }
    public void setCode(int code) {
        this._code = code;
    }
    
    public SmallEmployeeVO getEmployee() {
        return _employee;
    }
    public void setEmployee(SmallEmployeeVO employee) {
        this._employee = employee;
    }
    
    /**
     * Meant to hold one of the ERROR_ constants; neither the constructors nor the setter check
     * that it does.
     */
    private int _code;
    private SmallEmployeeVO _employee;
    
    public static final int ERROR_GENERIC_ERROR = 1;
    public static final int ERROR_XLSFILE_WRONGFORMAT = 2;
    
    public static final int ERROR_PROFILEID_NUMBERFORMAT = 11;
    public static final int ERROR_PROFILEID_NOTEXISTANT = 12;
    
    public static final int ERROR_OFFICEID_NUMBERFORMAT = 16;
    public static final int ERROR_OFFICEID_NOTEXISTANT = 17;
    
    public static final int ERROR_SERVICEOU_NOTEXISTANT = 21;
    public static final int ERROR_SERVICEOU_WRONGLEVEL = 22;
    
    /**
     * These three share the band starting at 31 and are named for the name fields and the fiscal
     * code.
     */
    public static final int ERROR_CODFISC_NOTNULL = 31;
    public static final int ERROR_NAME_NOTNULL = 32;
    public static final int ERROR_SURNAME_NOTNULL = 33;
    
}
