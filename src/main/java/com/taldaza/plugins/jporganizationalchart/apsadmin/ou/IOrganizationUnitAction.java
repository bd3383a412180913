package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

/**
 * Interface defining organization unit administration management methods
 */
public interface IOrganizationUnitAction {
	
	/**
	 * Shows the new entry masks
	 * @return The name of the the action output
	 */
	public String newUO();
	
	/**
	 * Return the form for the edit of an existing organization unit. 
	 * @return The form for the edit of an existing organization unit.
	 */
	public String edit();
	
	/**
	 * Checks whether the selected organization unit can be removed. 
	 * @return The name of the action.
	 */
	public String trash();
	
	/**
	 * Delete an existing organization unit. 
	 * @return The name of the action.
	 */
	public String delete();
	
	/**
	 * Save an organization unit.
	 * @return The name of the action.
	 */
	public String save();

	
}
