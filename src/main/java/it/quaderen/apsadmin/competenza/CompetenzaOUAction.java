/*
 * Edits the employee ids and office codes that the current competenza links to one organization
 * unit, chosen by ouCode. Every action method first calls checkEssentialParams, then reads the
 * unit's collection from the competenza, creating an empty TreeSet and registering it with
 * addOuEmployees or addOuOffices when none exists. It then adds to or removes from that
 * collection. getEmployeeIds and getOfficeIds list the candidates not yet linked. The join methods
 * accept only submitted codes found among those candidates, built by the same employee search or
 * the same level-3 child scan. Action methods log failures and return FAILURE, while the two
 * candidate getters log and rethrow.
 */
package it.quaderen.apsadmin.competenza;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeSearchBean;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.apsadmin.employee.IEmployeeFinderAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class CompetenzaOUAction extends AbstractCompetenzaEditAction
		implements ICompetenzaOUAction, IEmployeeFinderAction {
	
	/**
	 * Runs an employee search filtered by ouCode, then drops ids already linked to the unit: a
	 * search result of [5, 7, 9] with {7} linked returns [5, 9]. The removal runs on the list the
	 * search returned.
	 */
	@Override
	public List<Integer> getEmployeeIds() {
		try {
			EmployeeSearchBean bean = new EmployeeSearchBean();
			bean.setOuCode(this.getOuCode());
			List<Integer> ids = this.getEmployeeManager().searchEmployeeIds(bean);
			Collection<Integer> ouEmployees = this.getCompetenza().getOuEmployees(this.getOuCode());
			if (null != ouEmployees && ouEmployees.size() > 0) {
				ids.removeAll(ouEmployees);
			}
			return ids;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getEmployeeIds");
			throw new RuntimeException("Errore in ricerca Employees", t);
		}
	}

	@Override
	public List<String> getOfficeIds() {
		try {
			List<String> ouOffices = this.getAllOuOffices(this.getOuCode());
			Collection<String> associatedOuOffices = this.getCompetenza().getOuOffices(this.getOuCode());
			if (null != associatedOuOffices && associatedOuOffices.size() > 0) {
				ouOffices.removeAll(associatedOuOffices);
			}
			return ouOffices;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getOfficeIds");
			throw new RuntimeException("Errore in ricerca Offices", t);
		}
	}

	/**
	 * Scans every organization unit and keeps the codes of those at level 3 whose parent code
	 * equals parentEntryCode, in list order; no match yields an empty list.
	 */
	protected List<String> getAllOuOffices(String parentEntryCode) {
		try {
			List<String> officeCodes = new ArrayList<String>();
			List<OU> ouList = this.getOrganizationUnitManager().getOrganizationUnitList();
			for (int j = 0; j < ouList.size(); j++) {
				if (ouList.get(j).getLevel() == 3 && ouList.get(j).getParentCode().equals(parentEntryCode)) {
					officeCodes.add(ouList.get(j).getCode());
				}

			}
			return officeCodes;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getAllOuOffices");
			throw new RuntimeException("Error loading offices children of organization units", t);
		}
	}

	/**
	 * Makes sure the unit has an employee collection in the competenza, so later getOuEmployees
	 * calls for this ouCode return a set rather than null.
	 */
	@Override
	public String edit() {
		try {
			String check = this.checkEssentialParams();
			if (check != null) {
				return check;
			}
			String ouCode = this.getOuCode();
			Collection<Integer> ouEmployees = this.getCompetenza().getOuEmployees(ouCode);
			if (ouEmployees == null) {
				ouEmployees = new TreeSet<Integer>();
				this.getCompetenza().addOuEmployees(ouCode, ouEmployees);
			}
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "edit");
			return FAILURE;
		}
	}

	@Override
	public String editOffices() {
		try {
			String check = this.checkEssentialParams();
			if (check != null) {
				return check;
			}
			String ouCode = this.getOuCode();
			Collection<String> ouOffices = this.getCompetenza().getOuOffices(ouCode);
			if (ouOffices == null) {
				ouOffices = new TreeSet<String>();
				this.getCompetenza().addOuOffices(ouCode, ouOffices);
			}
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "edit");
			return FAILURE;
		}
	}

	/**
	 * Adds each submitted employee code that the ouCode employee search also returns. The TreeSet
	 * keeps the linked ids sorted and ignores duplicates.
	 */
	@Override
	public String joinEmployees() {
		try {
			String check = this.checkEssentialParams();
			if (check != null) {
				return check;
			}
			String ouCode = this.getOuCode();
			Collection<Integer> employeeCodes = this.getEmployeeCodes();
			Collection<Integer> ouEmployees = this.getCompetenza().getOuEmployees(ouCode);
			if (ouEmployees == null) {
				ouEmployees = new TreeSet<Integer>();
				this.getCompetenza().addOuEmployees(ouCode, ouEmployees);
			}
			EmployeeSearchBean bean = new EmployeeSearchBean();
			bean.setOuCode(ouCode);
			List<Integer> ids = this.getEmployeeManager().searchEmployeeIds(bean);
			// With submitted {3, 8} and search ids [3, 4], only 3 is added; 8 is silently skipped.
			Iterator<Integer> iter = employeeCodes.iterator();
			while (iter.hasNext()) {
				Integer employeeCode = iter.next();
				if (ids.contains(employeeCode)) {
					ouEmployees.add(employeeCode);
				}
			}
			// Empties the same collection the getter exposes, so the submitted selection is gone
			// once the join finishes.
			employeeCodes.clear();
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "joinEmployees");
			return FAILURE;
		}
	}

	@Override
	public String joinOffices() {
		try {
			String check = this.checkEssentialParams();
			if (check != null) {
				return check;
			}
			String ouCode = this.getOuCode();
			Collection<String> officeCodes = this.getOfficeCodes();
			Collection<String> ouOffices = this.getCompetenza().getOuOffices(ouCode);
			if (ouOffices == null) {
				ouOffices = new TreeSet<String>();
				this.getCompetenza().addOuOffices(ouCode, ouOffices);
			}
			List<String> childOffices = this.getAllOuOffices(ouCode);
			// _officeCodes starts as null, unlike _employeeCodes, so an empty list stands in for
			// it when nothing was submitted.
			if (null == officeCodes) {
				officeCodes = new ArrayList<String>();
			}
			Iterator<String> iter = officeCodes.iterator();
			while (iter.hasNext()) {
				String officeCode = iter.next();
				// Only level-3 children of this unit, as found by getAllOuOffices, can be joined.
				if (childOffices.contains(officeCode)) {
					ouOffices.add(officeCode);
				}
			}
			officeCodes.clear();
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "joinOffices");
			return FAILURE;
		}
	}

	@Override
	public String removeEmployee() {
		try {
			String check = this.checkEssentialParams();
			if (check != null) {
				return check;
			}
			String ouCode = this.getOuCode();
			Integer employeeCode = this.getEmployeeCode();
			Collection<Integer> ouEmployees = this.getCompetenza().getOuEmployees(ouCode);
			// A unit with no collection yet, or no submitted code, leaves everything unchanged and
			// still returns SUCCESS.
			if (null != ouEmployees && null != employeeCode) {
				ouEmployees.remove(employeeCode);
			}
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "removeEmployee");
			return FAILURE;
		}
	}

	@Override
	public String removeOffice() {
		try {
			String check = this.checkEssentialParams();
			if (check != null) {
				return check;
			}
			String ouCode = this.getOuCode();
			String officeCode = this.getOfficeCode();
			Collection<String> ouOffices = this.getCompetenza().getOuOffices(ouCode);
			if (null != ouOffices && null != officeCode) {
				ouOffices.remove(officeCode);
			}
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "removeOffice");
			return FAILURE;
		}
	}

	/**
	 * Clears only the employee collection of the unit; linked offices remain.
	 */
	@Override
	public String removeAll() {
		try {
			String check = this.checkEssentialParams();
			if (check != null) {
				return check;
			}
			String ouCode = this.getOuCode();
			Collection<Integer> ouEmployees = this.getCompetenza().getOuEmployees(ouCode);
			if (null != ouEmployees) {
				ouEmployees.clear();
			}
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "removeAll");
			return FAILURE;
		}
	}

	/**
	 * Returns null when the parameters are usable, otherwise the result code to return. A null
	 * competenza is checked first and yields editError. After that, a missing ouCode, an unknown
	 * unit or a unit whose level is not 2 adds a field error on ouCode and yields INPUT.
	 */
	private String checkEssentialParams() {
		if (this.getCompetenza() == null) {
			this.addActionError(this.getText("Errors.sessionExpired"));
			return "editError";
		}
		String ouCode = this.getOuCode();
		if (null != ouCode) {
			OU ou = this.getOrganizationUnitManager().getOrganizationUnit(ouCode);
			if (null != ou && ou.getLevel() == 2) {
				return null;
			}
		}
		this.addFieldError("ouCode", this.getText("Errors.ouCode.required"));
		return INPUT;
	}

	public Integer getEmployeeCode() {
		return _employeeCode;
	}
	public void setEmployeeCode(Integer employeeCode) {
		this._employeeCode = employeeCode;
	}

	public Collection<Integer> getEmployeeCodes() {
		return _employeeCodes;
	}
	public void setEmployeeCodes(Collection<Integer> employeeCodes) {
		this._employeeCodes = employeeCodes;
	}

	public String getOfficeCode() {
		return _officeCode;
	}
	public void setOfficeCode(String officeCode) {
		this._officeCode = officeCode;
	}

	public Collection<String> getOfficeCodes() {
		return _officeCodes;
	}
	public void setOfficeCodes(Collection<String> officeCodes) {
		this._officeCodes = officeCodes;
	}

	private Integer _employeeCode;
	/**
	 * Starts as an empty set so joinEmployees can iterate and clear it even when no codes were
	 * bound.
	 */
	private Collection<Integer> _employeeCodes = new HashSet<Integer>();

	private String _officeCode;
	private Collection<String> _officeCodes;

}
