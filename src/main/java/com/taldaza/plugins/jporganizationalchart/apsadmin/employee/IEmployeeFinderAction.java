/*
 * Declares one accessor for the list of employee ids a finder action exposes.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

import java.util.List;

public interface IEmployeeFinderAction {

	public List<Integer> getEmployeeIds();

}
