/*
 * Builds an employee search from request parameters and publishes the matching ids as a page
 * attribute named by listName. doStartTag calls prepareSearchBean, which copies each parameter
 * that is present into the search bean and echoes its raw value back as a request attribute. It
 * then queries the employee manager unless onlyParamRepeat is set. In that mode only the echo
 * happens, so a page can refill a search form without running the search.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeSearchBean;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.IEmployeeSearchBean;

import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class EmployeeIdSearcherTag extends TagSupport {
	
	@Override
	public int doStartTag() throws JspException {
		ServletRequest req = this.pageContext.getRequest();
		try {
			IEmployeeSearchBean bean = this.prepareSearchBean(req);
			// With onlyParamRepeat true, this tag leaves the listName attribute unset.
			if (!this.isOnlyParamRepeat()) {
				IEmployeeManager service = (IEmployeeManager) ApsWebApplicationUtils.getBean("jporganizationalchartEmployeeManager", pageContext);
				List<Integer> employeeIds = service.searchEmployeeIds(bean);
				pageContext.setAttribute(this._listName, employeeIds);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
		// TagSupport.doStartTag returns SKIP_BODY, so a body given to this tag is not evaluated.
		return super.doStartTag();
	}
	
	/**
	 * Name, surname and both phone numbers are trimmed before the search, while code and ouCode
	 * are passed as received. An absent parameter leaves its bean field unset. The request
	 * attribute always holds the untrimmed value: for example, name=" Ann " searches for "Ann" but
	 * echoes " Ann ".
	 */
	protected IEmployeeSearchBean prepareSearchBean(ServletRequest req) {
		EmployeeSearchBean searchBean = new EmployeeSearchBean();
		String employeeNameParam = req.getParameter("name");
		if (null != employeeNameParam) {
			searchBean.setName(employeeNameParam.trim());
			req.setAttribute("name", employeeNameParam);
		}
		String employeeSurnameParam = req.getParameter("surname");
		if (null != employeeSurnameParam) {
			searchBean.setSurname(employeeSurnameParam.trim());
			req.setAttribute("surname", employeeSurnameParam);
		}
		String employeePhoneNumberParam = req.getParameter("telephoneNumber");
		if (null != employeePhoneNumberParam) {
			searchBean.setPhoneNumber(employeePhoneNumberParam.trim());
			req.setAttribute("telephoneNumber", employeePhoneNumberParam);
		}
		String employeeMobileNumberParam = req.getParameter("mobileNumber");
		if (null != employeeMobileNumberParam) {
			searchBean.setMobileNumber(employeeMobileNumberParam.trim());
			req.setAttribute("mobileNumber", employeeMobileNumberParam);
		}
		String employeeCodeParam = req.getParameter("employeeCode");
		if (null != employeeCodeParam) {
			searchBean.setCode(employeeCodeParam);
			req.setAttribute("employeeCode", employeeCodeParam);
		}
		String employeeOuCodeParam = req.getParameter("ouCode");
		if (null != employeeOuCodeParam) {
			searchBean.setOuCode(employeeOuCodeParam);
			req.setAttribute("ouCode", employeeOuCodeParam);
		}
		return searchBean;
	}
	
	@Override
	public void release() {
		// Clears both attributes so that a pooled instance does not carry listName or
		// onlyParamRepeat into its next use.
		super.release();
		this._listName = null;
		this._onlyParamRepeat = false;
	}
	
	public String getListName() {
		return _listName;
	}
	public void setListName(String listName) {
		this._listName = listName;
	}
	
	public boolean isOnlyParamRepeat() {
		return _onlyParamRepeat;
	}
	public void setOnlyParamRepeat(boolean onlyParamRepeat) {
		this._onlyParamRepeat = onlyParamRepeat;
	}
	
	private String _listName;
	private boolean _onlyParamRepeat;
	
}
