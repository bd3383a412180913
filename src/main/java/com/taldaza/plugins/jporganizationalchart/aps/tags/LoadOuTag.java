/*
 * Looks up one organization unit by idCode and exposes it as a page attribute named by ouName,
 * wrapped in an OUTabBean with the current and default languages. If no unit has that code, the
 * body is skipped and no attribute is set; any failure during the lookup becomes a JspException.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class LoadOuTag extends TagSupport {
	
	@Override
	public int doStartTag() throws JspException {
		try {
			IOrganizationUnitManager srv = (IOrganizationUnitManager) ApsWebApplicationUtils.getBean("jporganizationalchartOrganizationUnitManager", pageContext);
			OU innerNode = srv.getOrganizationUnit(this.getIdCode());
			if (null == innerNode) {
				return SKIP_BODY;
			}
			OUTabBean bean = this.createOUTabBean(innerNode);
			pageContext.setAttribute(this.getOuName(), bean);
			return EVAL_BODY_INCLUDE;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
	}
	
	/**
	 * The current language comes from the currentLang extra parameter of the reqCtx request
	 * attribute and is null when either is missing. The default language code is always passed as
	 * well, and the method is public, so other code holding this tag can build beans the same way.
	 */
	public OUTabBean createOUTabBean(OU ou) {
		String defaultLang = ((ILangManager) ApsWebApplicationUtils.getBean("LangManager", pageContext)).getDefaultLang().getCode();
		RequestContext reqCtx = (RequestContext) this.pageContext.getRequest().getAttribute("reqCtx");
		String langCode = null;
		if (null != reqCtx) {
			Lang currentLang = (Lang) reqCtx.getExtraParam("currentLang");
			if (null != currentLang) {
				langCode = currentLang.getCode();
			}
		}
		return new OUTabBean(ou, langCode, defaultLang);
	}
	
	public String getIdCode() {
		return _idCode;
	}
	public void setIdCode(String idCode) {
		this._idCode = idCode;
	}
	
	public String getOuName() {
		return _ouName;
	}
	public void setOuName(String ouName) {
		this._ouName = ouName;
	}
	
	private String _idCode;
	private String _ouName;
	
}
