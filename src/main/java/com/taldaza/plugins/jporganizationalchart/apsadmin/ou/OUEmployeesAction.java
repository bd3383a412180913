/*
 * Edits the list of employee ids assigned to one organization unit. The action keeps this working
 * list between requests and writes it to the employee manager only in save. edit loads the unit
 * picked in the tree into ouCode and the list. joinEmployee and removeEmployee change the list in
 * place through joinRemoveEmployee, and save replaces the unit's stored assignments with it.
 * checkOU accepts only existing units at level 2 for both edit and save, and validate rejects ids
 * of missing employees and of employees who already belong to another unit.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OuLevel;
import com.taldaza.plugins.jporganizationalchart.apsadmin.employee.EmployeeFinderAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Action defined for managing employee into organization units
 */
public class OUEmployeesAction extends EmployeeFinderAction implements IOUEmployeesAction {	
	
	/**
	 * Runs no checks while ouCode is null. For each listed id, a missing employee adds an error
	 * and is skipped. An employee whose ouCodes is non-empty and lacks the current unit adds an
	 * already-joined error, so employees with no units, or already in this unit, pass. Any
	 * exception is logged and rethrown unchecked.
	 */
	@Override
	public void validate() {
		super.validate();
		if (this.getOuCode() == null) {
			return;
		}
		IEmployeeManager employeeManager = this.getEmployeeManager();
		try {
			List<Integer> employeeIds = this.getOuEmployeeIds();
			for (Integer employeeId : employeeIds) {
				Employee employee = employeeManager.loadEmployee(employeeId);
				if (employee == null) {
					this.addActionError(this.getText("Message.organizationUnit.employeeId.null",
							new String[] { String.valueOf(employeeId) }));
					continue;
				}
				List<String> ouCodes = employee.getOuCodes();
				if (ouCodes.size() > 0 && !ouCodes.contains(this.getOuCode())) {
					this.addActionError(this.getText("Message.organizationUnit.employeeAlreadyJoined",
							new String[] { employee.getSurname() + " " + employee.getName() }));
				}
			}
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "validate");
			throw new RuntimeException("Error during validation", e);
		}
	}
	
	@Override
	public String edit() {
		try {
			String selectedNode = this.getSelectedNode();
			if (!this.checkOU(selectedNode)) {
				return "ouTree";
			}
			this.setOuCode(this.getSelectedNode());
			this.setOuEmployeeIds(this.getEmployeeManager().getEmployeeIdsForOu(this.getOuCode()));
			return SUCCESS;
		} catch (Exception e) {
			ApsSystemUtils.logThrowable(e, this, "edit");
			return FAILURE;
		}
	}
	
	@Override
	public String joinEmployee() {
		return this.joinRemoveEmployee(true, this.getEmployeeId());
	}
	
	@Override
	public String removeEmployee() {
		return this.joinRemoveEmployee(false, this.getEmployeeId());
	}
	/**
	 * A null id, or an id with no stored employee, returns SUCCESS and leaves the list unchanged.
	 * removeEmployee drops the id by value, because an Integer argument selects remove(Object) and
	 * not remove(int index), and runs no further check.
	 */
	private String joinRemoveEmployee(boolean join, Integer employeeId) {
		try {
			if (employeeId == null) return SUCCESS;
			IEmployeeManager employeeManager = this.getEmployeeManager();
			Employee employee = employeeManager.loadEmployee(employeeId);
			if (employee == null) return SUCCESS;
			List<Integer> ouEmployeeIds = this.getOuEmployeeIds();
			if (!join) {
				ouEmployeeIds.remove(employeeId);
				return SUCCESS;
			}
			
			//inserimento
			List<String> ouCodes = employee.getOuCodes();
			// The same rule as validate: the employee's unit list must be empty or already contain
			// this unit, otherwise joining returns INPUT with an error.
			if (ouCodes.size() > 0 && !ouCodes.contains(this.getOuCode())) {
				this.addActionError(this.getText("Message.organizationUnit.employeeAlreadyJoined",
						new String[] { employee.getSurname() + " " + employee.getName() }));
				return INPUT;
			}
			
			// Adding only when absent keeps each id in the list at most once, even if the same
			// join is sent twice.
			if (!ouEmployeeIds.contains(employeeId)) {
				ouEmployeeIds.add(employeeId);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "joinRemoveEmployee");
			return FAILURE;
		}
		return SUCCESS;
	}
	
	@Override
	public String save() {
		try {
			String ouCode = this.getOuCode();
			// The unit is checked again here because ouCode may differ from the unit that edit
			// accepted.
			if (!this.checkOU(ouCode)) {
				return "ouTree";
			}
			this.getEmployeeManager().setEmployeeIdsForOu(ouCode, this.getOuEmployeeIds());
			return SUCCESS;
		} catch (Exception e) {
			ApsSystemUtils.logThrowable(e, this, "save");
			return FAILURE;
		}
	}
	
	/**
	 * Returns true only for an existing unit at level 2. A missing unit adds a select-a-unit
	 * error. A unit at any other level adds an error naming the description of level 2, taken from
	 * the manager's level map.
	 */
	private boolean checkOU(String ouCode) throws ApsSystemException {
		boolean valid = false;
		OU ou = this.getOrganizationUnit(ouCode);
		if (null == ou) {
			this.addActionError(this.getText("Message.organizationUnit.selectOu"));
		} else if (ou.getLevel() != 2) {
			OuLevel level = this.getOrganizationUnitManager().getLevels().get(new Integer(2));
			this.addActionError(this.getText("Message.organizationUnit.wrongLevel", new String[]{level.getDescr()}));
		} else {
			valid = true;
		}
		return valid;
	}
	
	public String getSelectedNode() {
		return _selectedNode;
	}
	
	public void setSelectedNode(String selectedNode) {
		this._selectedNode = selectedNode;
	}
	
	public String getOuCode() {
		return _ouCode;
	}
	
	public void setOuCode(String ouCode) {
		this._ouCode = ouCode;
	}
	
	public List<Integer> getOuEmployeeIds() {
		return _ouEmployeeIds;
	}
	
	public void setOuEmployeeIds(List<Integer> ouEmployeeIds) {
		this._ouEmployeeIds = ouEmployeeIds;
	}
	
	public Integer getEmployeeId() {
		return _employeeId;
	}
	
	public void setEmployeeId(Integer employeeId) {
		this._employeeId = employeeId;
	}
	
	private String _selectedNode;
	private String _ouCode;
	/**
	 * Starts empty rather than null, so validate and joinRemoveEmployee can iterate over it and
	 * change it before edit has loaded the unit's ids.
	 */
	private List<Integer> _ouEmployeeIds = new ArrayList<Integer>();
	private Integer _employeeId;

}
