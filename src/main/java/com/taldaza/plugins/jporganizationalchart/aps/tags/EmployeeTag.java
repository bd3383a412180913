/*
 * Loads one employee by id and stores it as a request attribute named by var. The id comes from
 * the employeeId attribute when it is set, otherwise from the request parameter named by
 * employeeIdVar.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class EmployeeTag extends TagSupport {
	
	@Override
	public int doStartTag() throws JspException {
		ServletRequest req = this.pageContext.getRequest();
		try {
			IEmployeeManager service = (IEmployeeManager) ApsWebApplicationUtils.getBean("jporganizationalchartEmployeeManager", pageContext);
			Integer id = this.getEmployeeId();
			// An explicit employeeId takes precedence over the request parameter.
			if (null == id) {
				String idParam = req.getParameter(this.getEmployeeIdVar());
				if (idParam != null) {
					// A non-numeric parameter makes valueOf throw NumberFormatException, which the
					// catch turns into a JspException.
					id = Integer.valueOf(idParam);
				}
			}
			// When neither source gives an id, nothing is loaded and var is not set.
			if (null != id) {
				Employee employee = service.loadEmployee(id);
				// The employee goes to request scope rather than page scope, so later tags and
				// includes in the same request can see it.
				req.setAttribute(this.getVar(), employee);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
		return super.doStartTag();
	}

	public Integer getEmployeeId() {
		return _employeeId;
	}
	public void setEmployeeId(Integer employeeId) {
		this._employeeId = employeeId;
	}
	
	public String getEmployeeIdVar() {
		return _employeeIdVar;
	}
	public void setEmployeeIdVar(String employeeIdVar) {
		this._employeeIdVar = employeeIdVar;
	}
	
	public String getVar() {
		return _var;
	}
	public void setVar(String var) {
		this._var = var;
	}
	
	private Integer _employeeId;
	private String _employeeIdVar;
	private String _var;
	
}
