/*
 * Declares edit and save for assigning an employee's organization unit.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

public interface IEmployeeOusAction {

    public String edit();

    public String save();

}
