package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

/**
 * Interface defining methods for managing employees into organization units 
 */
public interface IOUEmployeesAction {

	/**
	 * Edit management form of employees in a given organization unit
	 * @return Edit management form of employees
	 */
	public String edit();
	
	/**
	 * Join an employee to a organization unit
	 * @return Selected action name
	 */
	public String joinEmployee();
	
	/**
	 * Remove an employee from a given organization unit
	 * @return Selected action name
	 */
	public String removeEmployee();
	
	/**
	 * Save the management of employees in a given organization unit
	 * @return Selected action name
	 */
	public String save();
	
}
