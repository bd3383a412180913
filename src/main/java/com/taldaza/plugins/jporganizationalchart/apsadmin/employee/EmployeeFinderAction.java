/*
 * Runs an employee search from the form's criteria and returns the ids of matching employees. The
 * form first fills the six criterion fields through their setters. getEmployeeIds then skips the
 * search when all of them are null. Otherwise it builds a search bean with prepareSearchBean and
 * passes it to the employee manager inherited from AbstractEmployeeAction. No state is kept beyond
 * the criterion fields.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeSearchBean;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.IEmployeeSearchBean;

import java.util.List;

/**
 * Search form for employees; the result is a list of employee ids.
 */
public class EmployeeFinderAction extends AbstractEmployeeAction implements IEmployeeFinderAction {

    @Override
    public List<Integer> getEmployeeIds() {
        try {
            // Returns null rather than searching when name, surname, telephone number, mobile
            // number, employee code and OU code are all null. An empty string counts as a given
            // criterion.
            if (null == this.getName() && null == this.getSurname() && null == this.getTelnumber()
                    && null == this.getMobileNumber() && null == this.getEmployeeCode() && null == this.getOucode()) {
                return null;
            }
            IEmployeeSearchBean searchBean = this.prepareSearchBean();
            return this.getEmployeeManager().searchEmployeeIds(searchBean);
        } catch (Throwable t) {
            // Any failure while preparing or running the search is logged and rethrown unchecked,
            // so the caller gets an exception rather than null or an empty list.
            ApsSystemUtils.logThrowable(t, this, "getEmployeeIds");
            throw new RuntimeException("Errore in ricerca Employees", t);
        }
    }

    /**
     * Copies every form criterion, including mobile number, into a new search bean.
     */
    protected IEmployeeSearchBean prepareSearchBean() {
        EmployeeSearchBean searchBean = new EmployeeSearchBean();
        searchBean.setName(this.getName());
        searchBean.setSurname(this.getSurname());
        // The form's telnumber value becomes the bean's phone number, and oucode becomes its OU
        // code, so the form and bean names differ for these two criteria.
        searchBean.setPhoneNumber(this.getTelnumber());
        searchBean.setCode(this.getEmployeeCode());
        searchBean.setOuCode(this.getOucode());
        searchBean.setMobileNumber(this.getMobileNumber());
        return searchBean;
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

    public String getTelnumber() {
        return _telnumber;
    }

    public void setTelnumber(String telnumber) {
        this._telnumber = telnumber;
    }

    public String getOucode() {
        return _oucode;
    }

    public void setOucode(String oucode) {
        this._oucode = oucode;
    }

    public String getEmployeeCode() {
        return _employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this._employeeCode = employeeCode;
    }

    public String getMobileNumber() {
        return this._mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this._mobileNumber = mobileNumber;
    }

    /**
     * Each criterion field starts null, meaning not given. The setters store values as received,
     * with no trimming, so surrounding spaces reach the search bean unchanged.
     */
    private String _name;
    private String _surname;
    private String _telnumber;
    private String _oucode;
    private String _employeeCode;
    private String _mobileNumber;

}
