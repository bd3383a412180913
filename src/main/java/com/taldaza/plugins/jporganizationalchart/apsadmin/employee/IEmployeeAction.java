/*
 * Declares the employee create, edit, save and delete entry points, each returning a result name.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

public interface IEmployeeAction {

    public String newEmployee();

    public String edit();

    public String save();

    public String trash();

    public String delete();

}
