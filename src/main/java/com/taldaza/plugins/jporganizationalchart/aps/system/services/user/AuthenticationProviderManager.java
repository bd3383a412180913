/*
 * Extends the base authentication provider so that, after the parent adds its authorizations, a
 * user whose username matches an employee also gets the groups mapped to that employee's
 * organization units. The employee, organization-unit and group managers are injected through the
 * setters. They must all be set before addUserAuthorizations runs, because each is reached through
 * its getter and a missing one ends in the exception thrown from the catch block.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.user;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.group.IGroupManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

public class AuthenticationProviderManager extends com.taldaza.aps.system.services.user.AuthenticationProviderManager {

	@Override
	protected void addUserAuthorizations(UserDetails userDetails) throws ApsSystemException {
		// The parent runs before the null check, so a null userDetails still reaches super, and
		// the groups below are added on top of whatever the parent granted.
		super.addUserAuthorizations(userDetails);
		if (null != userDetails) {
			try {
				//se esiste un employee con lo stesso username della login
				//ad esso associamo le varie ou assegnando i vari gruppi corrispondenti
				Employee employee = this.getEmployeeManager().loadEmployeeByUsername(userDetails.getUsername());
				// With no matching employee, the user keeps only the parent's authorizations.
				if (null == employee) return;
				// A disabled employee gets no OU groups and is only logged as expired; the method
				// does not throw, so authorization continues.
				if(!employee.isDisabled()){
					for (String ouCode : employee.getOuCodes()) {
						OU ou = this.getOrganizationUnitManager().getOrganizationUnit(ouCode);
						// Only OUs mapped to a group name grant anything, and a group name with no
						// matching group is skipped without notice.
						if (null != ou.getGroupName()) {
							Group group = this.getGroupManager().getGroup(ou.getGroupName());
							if (null != group) {
								userDetails.addAutority(group);
							}
						}
					}
				}else{
					ApsSystemUtils.getLogger().info("Employee " + employee.getUsername() + " expired!");
				}
			} catch (Throwable t) {
				// Any throwable, including a runtime error from a manager, is logged and rethrown
				// with its cause. Groups added before the failure stay on userDetails.
				ApsSystemUtils.logThrowable(t, this, "addUserAuthorizations", "Error extracting employees for user " + userDetails.getUsername());
				throw new ApsSystemException("Error extracting employees for user " + userDetails.getUsername(), t);
			}
		}
	}
	
	protected IEmployeeManager getEmployeeManager() {
		return _employeeManager;
	}
	public void setEmployeeManager(IEmployeeManager employeeManager) {
		this._employeeManager = employeeManager;
	}
	protected IGroupManager getGroupManager() {
		return _groupManager;
	}
	public void setGroupManager(IGroupManager groupManager) {
		this._groupManager = groupManager;
	}
	protected IOrganizationUnitManager getOrganizationUnitManager() {
		return _organizationUnitManager;
	}
	public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
		this._organizationUnitManager = organizationUnitManager;
	}
	
	private IEmployeeManager _employeeManager;
	private IGroupManager _groupManager;
	private IOrganizationUnitManager _organizationUnitManager;
	
}
