/*
 * Declares edit and save for an employee's contact numbers form, each returning a result name.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

public interface IEmployeeNumbersAction {

    public String edit();

    public String save();

}
