/*
 * Keeps every organization unit in a map keyed by code, plus the root. loadTree rebuilds both from
 * the DAO at init and after each add, delete or update. Lookups by code or root page, and the list
 * copy, read that map without the DAO, while levels come from the DAO on each call. getOuForUser
 * joins employee data with the map.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.ou;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OuLevel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the tree of the organization units in memory, loaded at start and again after every
 * change. The themes, the container page of the units' pages and the model of those pages are
 * system parameters.
 */
public class OrganizationUnitManager extends AbstractService implements IOrganizationUnitManager {

	@Override
	public void init() throws Exception {
		// loadTree must run first, because _ous stays null until it assigns the map.
		this.loadTree();
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": initialized " + this._ous.size() + " organization units");
	}

	/**
	 * Links every unit to its parent; the root (parent code equal to its own code) is its own
	 * parent but not its own child.
	 */
	private void loadTree() throws ApsSystemException {
		try {
			List<OU> ous = this.getOrganizationUnitDAO().loadOrganizationUnits();
			// LinkedHashMap keeps the DAO's order, which sets the order of getOrganizationUnitList
			// and the first match of getOrganizationUnitByRootPage. A duplicate code replaces the
			// earlier unit.
			Map<String, OU> ouMap = new LinkedHashMap<String, OU>();
			for (OU ou : ous) {
				ouMap.put(ou.getCode(), ou);
			}
			OU root = null;
			// A second pass is needed because a child may come before its parent in the DAO list.
			// Example: B (parent A) then A (parent A) gives root A with parent A and children [B],
			// and B with parent A.
			for (OU ou : ous) {
				OU parent = ouMap.get(ou.getParentCode());
				ou.setParent(parent);
				// If several units name themselves as parent, the last one is the root. A unit
				// with an unknown parent code gets a null parent and is nobody's child.
				if (ou.getCode().equals(ou.getParentCode())) {
					root = ou;
				} else if (null != parent) {
					parent.addChild(ou);
				}
			}
			// Assigned only after the whole build, so a failed load leaves the previous map and
			// root in place.
			this._ous = ouMap;
			this._root = root;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadTree");
			throw new ApsSystemException("Error loading the organization units", t);
		}
	}

	@Override
	public void addOrganizationUnit(OU ou) throws ApsSystemException {
		try {
			this.getOrganizationUnitDAO().addOrganizationUnit(ou);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "addOrganizationUnit");
			throw new ApsSystemException("Error adding organization unit " + ou.getCode(), t);
		} finally {
			// Runs even when the DAO call failed, so memory follows what the DAO now holds. If the
			// reload throws, its exception replaces the one from the catch.
			this.loadTree();
		}
	}

	@Override
	public void deleteOrganizationUnit(String ouCode) throws ApsSystemException {
		try {
			this.getOrganizationUnitDAO().deleteOrganizationUnit(ouCode);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "deleteOrganizationUnit");
			throw new ApsSystemException("Error deleting organization unit " + ouCode, t);
		} finally {
			this.loadTree();
		}
	}

	@Override
	public void updateOrganizationUnit(OU ou) throws ApsSystemException {
		try {
			this.getOrganizationUnitDAO().updateOrganizationUnit(ou);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "updateOrganizationUnit");
			throw new ApsSystemException("Error updating organization unit " + ou.getCode(), t);
		} finally {
			this.loadTree();
		}
	}

	@Override
	public OU getRoot() {
		return this._root;
	}

	@Override
	public OU getOrganizationUnit(String ouCode) {
		return (null == ouCode) ? null : this._ous.get(ouCode);
	}

	@Override
	public OU getOrganizationUnitByRootPage(String pageCode) {
		// A linear scan in map order: the first unit with that root page wins, and a null pageCode
		// matches nothing.
		for (OU ou : this._ous.values()) {
			if (null != pageCode && pageCode.equals(ou.getRootPageCode())) {
				return ou;
			}
		}
		return null;
	}

	@Override
	public List<OU> getOrganizationUnitList() {
		// A copy of the values, so changing the list leaves the map alone; the OU objects are
		// shared.
		return new ArrayList<OU>(this._ous.values());
	}

	@Override
	public Map<Integer, OuLevel> getLevels() throws ApsSystemException {
		try {
			return this.getOrganizationUnitDAO().loadOuLevels();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getLevels");
			throw new ApsSystemException("Error loading the organization unit levels", t);
		}
	}

	/**
	 * The units of the user's employee, if there is one and it is not disabled.
	 */
	@Override
	public List<OU> getOuForUser(UserDetails user) throws ApsSystemException {
		List<OU> ous = new ArrayList<OU>();
		try {
			Employee employee = this.getEmployeeManager().loadEmployeeByUsername(user.getUsername());
			// A missing or disabled employee gives an empty list. Codes with no unit in the map
			// are skipped, so the result can be shorter than getOuCodes.
			if (null != employee && !employee.isDisabled()) {
				for (String ouCode : employee.getOuCodes()) {
					OU ou = this.getOrganizationUnit(ouCode);
					if (null != ou) {
						ous.add(ou);
					}
				}
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getOuForUser");
			throw new ApsSystemException("Error loading the organization units of user " + user.getUsername(), t);
		}
		return ous;
	}

	/**
	 * The themes listed, comma separated, in parameter "jporganizationalchart_themes".
	 */
	@Override
	public List<String> getAvailableThemes() throws ApsSystemException {
		List<String> themes = new ArrayList<String>();
		String param = this.getConfigManager().getParam(THEMES_PARAM);
		if (null != param) {
			// Example: " a, ,b " gives [a, b], because blank entries are dropped. A null parameter
			// gives an empty list.
			for (String theme : param.split(",")) {
				if (theme.trim().length() > 0) {
					themes.add(theme.trim());
				}
			}
		}
		return themes;
	}

	@Override
	public String getOuRootPageModelCode() {
		return this.getConfigManager().getParam(ROOT_PAGE_MODEL_PARAM);
	}

	@Override
	public String getOuContainerPageCode() {
		return this.getConfigManager().getParam(CONTAINER_PAGE_PARAM);
	}

	protected IOrganizationUnitDAO getOrganizationUnitDAO() {
		return _organizationUnitDAO;
	}
	public void setOrganizationUnitDAO(IOrganizationUnitDAO organizationUnitDAO) {
		this._organizationUnitDAO = organizationUnitDAO;
	}

	protected IEmployeeManager getEmployeeManager() {
		return _employeeManager;
	}
	public void setEmployeeManager(IEmployeeManager employeeManager) {
		this._employeeManager = employeeManager;
	}

	protected ConfigInterface getConfigManager() {
		return _configManager;
	}
	public void setConfigManager(ConfigInterface configManager) {
		this._configManager = configManager;
	}

	public static final String THEMES_PARAM = "jporganizationalchart_themes";
	public static final String ROOT_PAGE_MODEL_PARAM = "jporganizationalchart_ouRootPageModel";
	public static final String CONTAINER_PAGE_PARAM = "jporganizationalchart_ouContainerPage";

	/**
	 * Volatile so that a reload in one thread is seen by readers in others. Both fields stay null
	 * until init.
	 */
	private volatile Map<String, OU> _ous;
	private volatile OU _root;

	private IOrganizationUnitDAO _organizationUnitDAO;
	private IEmployeeManager _employeeManager;
	private ConfigInterface _configManager;

}
