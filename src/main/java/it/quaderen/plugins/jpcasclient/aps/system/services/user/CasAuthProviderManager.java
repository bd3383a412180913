package it.quaderen.plugins.jpcasclient.aps.system.services.user;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.group.IGroupManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import java.util.Iterator;
import java.util.List;

/**
 * Adds to the base CAS authorizations the groups linked to the organization units the user belongs
 * to as an employee.
 */
public class CasAuthProviderManager
		extends com.taldaza.plugins.jpcasclient.aps.system.services.user.CasAuthProviderManager {

	@Override
	protected void addUserAuthorizations(UserDetails userDetails) throws ApsSystemException {
		// The base authorizations come first; the unit groups below are only added on top of them.
		super.addUserAuthorizations(userDetails);
		if (null != userDetails) {
			try {
				Employee employee = this.getEmployeeManager().loadEmployeeByUsername(userDetails.getUsername());
				// A user with no employee record keeps just the base authorizations.
				if (null == employee) {
					return;
				}
				// A disabled employee also keeps the base authorizations but gets no unit groups.
				if (employee.isDisabled()) {
					ApsSystemUtils.getLogger().info("Employee " + employee.getUsername() + " expired!");
					return;
				}
				List<String> ouCodes = employee.getOuCodes();
				Iterator<String> iter = ouCodes.iterator();
				while (iter.hasNext()) {
					String ouCode = iter.next();
					OU ou = this.getOrganizationUnitManager().getOrganizationUnit(ouCode);
					// A unit without a group name adds nothing, and neither does a group name the
					// group manager does not know.
					if (null != ou.getGroupName()) {
						Group group = this.getGroupManager().getGroup(ou.getGroupName());
						if (null != group) userDetails.addAutority(group);
					}
				}
			} catch (Throwable t) {
				// Any failure is logged and rethrown as ApsSystemException so the caller sees it.
				// Groups added before the failure stay on userDetails.
				ApsSystemUtils.logThrowable(t, this, "addUserAuthorizations", 
						"Error extracting employees for user " + userDetails.getUsername());
				throw new ApsSystemException("Error extracting employees for user " + userDetails.getUsername(), t);
			}
		}
	}

	/**
	 * Restituisce il manager gestione degli impiegati.
	 * @return Il manager gestione degli impiegati.
	 */
	protected IEmployeeManager getEmployeeManager() {
		return _employeeManager;
	}

	/**
	 * Setta il manager gestione degli impiegati.
	 * @param employeeManager Il manager gestione degli impiegati.
	 */
	public void setEmployeeManager(IEmployeeManager employeeManager) {
		this._employeeManager = employeeManager;
	}

	/**
	 * Restituisce il manager della gestione dei gruppi.
	 * @return Il manager della gestione dei gruppi.
	 */
	protected IGroupManager getGroupManager() {
		return _groupManager;
	}

	/**
	 * Setta il manager della gestione dei gruppi
	 * @param groupManager Il manager della gestione dei gruppi.
	 */
	public void setGroupManager(IGroupManager groupManager) {
		this._groupManager = groupManager;
	}

	/**
	 * Restituisce il manager gestione delle unità organizzative.
	 * @return Il manager gestione delle unità organizzative.
	 */
	protected IOrganizationUnitManager getOrganizationUnitManager() {
		return _organizationUnitManager;
	}

	/**
	 * Setta il manager gestione delle unità organizzative.
	 * @param organizationUnitManager Il manager gestione delle unità organizzative.
	 */
	public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
		this._organizationUnitManager = organizationUnitManager;
	}

	private IEmployeeManager _employeeManager;

	private IGroupManager _groupManager;

	private IOrganizationUnitManager _organizationUnitManager;

}
