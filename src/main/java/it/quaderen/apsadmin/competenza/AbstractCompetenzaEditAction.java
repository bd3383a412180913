/*
 * Editing layer over the competence actions, keeping the competence being edited in the HTTP
 * session so it survives across the requests of one editing flow, with setCompetenza(null)
 * clearing it. checkOusEmployees validates employee ids against the ones a search returns for an
 * OU, and addOus is narrowed so that getAllowedOus offers only second-level units not yet linked
 * to the session competence. Lookup failures here are logged and rethrown unchanged, not wrapped.
 */
package it.quaderen.apsadmin.competenza;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.common.tree.ITreeNode;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeSearchBean;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import it.quaderen.aps.system.services.competenza.model.Competenza;

import java.util.Collection;
import java.util.List;

public class AbstractCompetenzaEditAction extends AbstractCompetenzaAction {
	/**
	 * Verifica che l'elenco degli identificativi dei dipendenti passato 
	 * sia riferito a dipendenti della OU indicata.
	 * @param ouCode codice OU
	 * @param employees identificativi dei dipendenti 
	 * @throws Throwable in case of error
	 */
	protected boolean checkOusEmployees(String ouCode, Collection<Integer> employees) throws Throwable {
		// Stays true for an empty employee collection, and every unknown id adds its own action
		// error before false is returned.
		boolean result = true;
		try {
			EmployeeSearchBean bean = new EmployeeSearchBean();
			bean.setOuCode(ouCode);
			// Example: if the OU holds ids 1 and 2 and employees is 2 and 5, only 5 gets an error
			// and the method returns false.
			List<Integer> idDipendentiOU = this.getEmployeeManager().searchEmployeeIds(bean);
			for (Integer idDipendente : employees) {
				if (!idDipendentiOU.contains(idDipendente)) {			
					this.addActionError(this.getText("Errors.employees.wrong", new String[]{ouCode, idDipendente.toString()}));
					result = false;
				}
			}
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "checkOusEmployees");
			throw e;
		}
		return result;
	}

	public Competenza getCompetenza() {
		return (Competenza) this.getRequest().getSession().getAttribute(COMPETENZA_SESSION_PARAM);
	}
	protected void setCompetenza(Competenza competenza) {
		if (null == competenza) {
			this.getRequest().getSession().removeAttribute(COMPETENZA_SESSION_PARAM);
		} else {
			this.getRequest().getSession().setAttribute(COMPETENZA_SESSION_PARAM, competenza);
		}
	}

	public Employee getEmployee(int employeeId) throws Throwable {
		Employee result = null;
		try {
			result = this.getEmployeeManager().loadEmployee(employeeId);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "getEmployee");
			throw e;
		}
		return result;
	}

	public OU getOffice(String officeCode) throws Throwable {
		OU result = null;
		try {
			result = this.getOrganizationUnitManager().getOrganizationUnit(officeCode);
		} catch (Throwable e) {
			ApsSystemUtils.logThrowable(e, this, "getOffice");
			throw e;
		}
		return result;
	}

	/**
	 * Aggiunge all'elenco le OU di II livello non ancora associate alla competenza
	 */
	@Override
	protected void addOus(OU node, Collection<OU> result, boolean isRoot) {
		// Same walk as the parent, but the final filter reads the session competence, so a
		// competence must already be in the session before getAllowedOus is called.
		if (isRoot || node.getLevel() != 2) {
			ITreeNode[] children = node.getChildren();
			for (ITreeNode child : children) {
				this.addOus((OU) child, result, false);
			}
		} else {
			// Units already used as keys of the competence's OU-to-employees map are left out, so
			// the same unit is not offered twice.
			if (!this.getCompetenza().getOusEmployees().containsKey(node.getCode())) {
				result.add(node);
			}
		}
	}
	
	public int getStrutsAction() {
		return _strutsAction;
	}
	public void setStrutsAction(int strutsAction) {
		this._strutsAction = strutsAction;
	}
	
	public int getId() {
		return _id;
	}
	public void setId(int id) {
		this._id = id;
	}

	public String getOuCode() {
		return _ouCode;
	}
	public void setOuCode(String ouCode) {
		this._ouCode = ouCode;
	}

	protected IEmployeeManager getEmployeeManager() {
		return _employeeManager;
	}
	public void setEmployeeManager(IEmployeeManager employeeManager) {
		this._employeeManager = employeeManager;
	}

	/**
	 * Mode of the current edit, which the subclass sets to the ADD or EDIT constant and reads back
	 * on save.
	 */
	private int _strutsAction;
	private int _id;
	private String _ouCode;
	private IEmployeeManager _employeeManager;

	/**
	 * One session slot per user session, so opening a new or existing competence replaces whatever
	 * was being edited before.
	 */
	public static final String COMPETENZA_SESSION_PARAM = "intracaCompetenzaSessionParam";

}
