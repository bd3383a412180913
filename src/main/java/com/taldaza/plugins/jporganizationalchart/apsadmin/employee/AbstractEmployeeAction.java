/*
 * Base class for employee admin actions, holding the employee and organization-unit managers
 * injected through setters, plus lookup helpers for the views. getSystemOus walks the unit tree
 * depth-first from the root and collects units into a TreeSet ordered by OUComparator with the
 * current and default language codes. Without an argument it collects every unit except the root
 * itself; with a level it collects only the units at that level. getEmployee wraps any load
 * failure in a RuntimeException that names the id.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.apsadmin.system.BaseAction;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OuLevel;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.util.OUComparator;

import java.util.Collection;
import java.util.TreeSet;

public class AbstractEmployeeAction extends BaseAction {
	
	/**
	 * Load failures become unchecked exceptions that carry the id, for example "Error loading
	 * employee 42".
	 */
	public Employee getEmployee(int employeeId) throws Throwable {
		Employee employee = null;
		try {
			employee = this.getEmployeeManager().loadEmployee(employeeId);
		} catch (Throwable t) {
			throw new RuntimeException("Error loading employee " + employeeId, t);
		}
		return employee;
	}
	
	public Collection<OU> getSystemOus() {
		OU root = this.getOrganizationUnitManager().getRoot();
		OUComparator comparator = new OUComparator(this.getCurrentLang().getCode(), this.getLangManager().getDefaultLang().getCode());
		// The comparator decides both order and duplicates, so units it ranks as equal are kept
		// only once.
		Collection<OU> ous = new TreeSet<OU>(comparator);
		this.addOus(root, ous, true);
		return ous;
	}
	/**
	 * isRoot is true only on the first call, so the root is skipped while all of its descendants
	 * are added.
	 */
	private void addOus(OU parent, Collection<OU> ous, boolean isRoot) {
		if (!isRoot) {
			ous.add(parent);
		}
		ITreeNode[] childrens = parent.getChildren();
		for (int i = 0; i < childrens.length; i++) {
			OU child = (OU) childrens[i];
			this.addOus(child, ous, false);
		}
	}
	
	public Collection<OU> getSystemOus(int level) {
		OU root = this.getOrganizationUnitManager().getRoot();
		OUComparator comparator = new OUComparator(this.getCurrentLang().getCode(), this.getLangManager().getDefaultLang().getCode());
		Collection<OU> ous = new TreeSet<OU>(comparator);
		this.addOus(root, ous, level, true);
		return ous;
	}
	/**
	 * The whole tree is visited, matching nodes included, so every unit whose level equals the
	 * argument is collected. The root is skipped even when its own level matches.
	 */
	private void addOus(OU parent, Collection<OU> ous, int level, boolean isRoot) {
		if (!isRoot && parent.getLevel() == level) {
			ous.add(parent);
		}
		ITreeNode[] childrens = parent.getChildren();
		for (int i = 0; i < childrens.length; i++) {
			OU child = (OU) childrens[i];
			this.addOus(child, ous, level, false);
		}
	}
	
	public OU getOrganizationUnit(String ouCode) {
		return this.getOrganizationUnitManager().getOrganizationUnit(ouCode);
	}
	
	/**
	 * Looks up the level description through the boxed level number in the levels returned by the
	 * unit manager.
	 */
	public OuLevel getLevel(int level) throws Throwable{
		return this.getOrganizationUnitManager().getLevels().get(new Integer(level));
	}
	
	protected IEmployeeManager getEmployeeManager() {
		return _employeeManager;
	}
	public void setEmployeeManager(IEmployeeManager employeeManager) {
		this._employeeManager = employeeManager;
	}

	protected IOrganizationUnitManager getOrganizationUnitManager() {
		return _organizationUnitManager;
	}
	public void setOrganizationUnitManager(IOrganizationUnitManager organizationUnitManager) {
		this._organizationUnitManager = organizationUnitManager;
	}

	private IEmployeeManager _employeeManager;
	private IOrganizationUnitManager _organizationUnitManager;

}
