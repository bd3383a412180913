/*
 * Puts a title-sorted collection of OUTabBean into the page attribute named by var, covering the
 * organization units the current user may see, and then lets the JSP body run. Administrators get
 * every unit, or, when level is zero or more, only the units at that level that have a root page.
 * Other users get their own units, and the body is skipped when they have fewer than minSize. For
 * non-administrators the unit count can also be stored under varListSize. Titles use the request's
 * current language with the default language as fallback, and errors are logged and rethrown as
 * JspException.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class UserOusTag extends TagSupport {
	
	@Override
	public int doStartTag() throws JspException {
		HttpSession session = this.pageContext.getSession();
		try {
			UserDetails currentUser = (UserDetails) session.getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
			IOrganizationUnitManager ouManager = (IOrganizationUnitManager) ApsWebApplicationUtils.getBean("jporganizationalchartOrganizationUnitManager", this.pageContext);
			IAuthorizationManager authManager =  (IAuthorizationManager) ApsWebApplicationUtils.getBean(SystemConstants.AUTHORIZATION_SERVICE, this.pageContext);
			ILangManager langManager = (ILangManager) ApsWebApplicationUtils.getBean(SystemConstants.LANGUAGE_MANAGER, this.pageContext);
			String defaultLangCode = langManager.getDefaultLang().getCode();
			String langCode = this.getRenderingLang();
			// Administrators bypass both the minSize check and varListSize.
			if (authManager.isAuthOnGroup(currentUser, Group.ADMINS_GROUP_NAME)) {
				Collection<OUTabBean> ous = this.getOusForAdministrator(ouManager, defaultLangCode, langCode);
				this.pageContext.setAttribute(this.getVar(), ous);
				return EVAL_BODY_INCLUDE;
			}
			List userOus = ouManager.getOuForUser(currentUser);
			// With the default minSize of 2, a user who belongs to a single unit gets the body
			// skipped, and var is never set.
			if (userOus.size() < this.getMinSize()) {
				return SKIP_BODY;
			}
			Collection<OUTabBean> ous = this.createOUTabBeans(userOus, defaultLangCode, langCode);
			this.pageContext.setAttribute(this.getVar(), ous);
			if (null != this.getVarListSize() && this.getVarListSize().length() > 0) {
				// The count is taken from the unit list, not from the sorted set, which can hold
				// fewer entries when two beans compare equal.
				this.pageContext.setAttribute(this.getVarListSize(), new Integer(userOus.size()));
			}
			return EVAL_BODY_INCLUDE;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "doStartTag");
			throw new JspException("Errore inizializzazione tag", t);
		}
	}
	
	/**
	 * Returns null when there is no request context or no current language, and OUTabBean then
	 * falls back to the default language for titles.
	 */
	private String getRenderingLang() {
		RequestContext reqCtx = (RequestContext)pageContext.getRequest().getAttribute(RequestContext.REQCTX);
		String renderingLang = null;
		if (reqCtx != null) {
			Lang currentLang = (Lang) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
			if (currentLang != null) renderingLang = currentLang.getCode();
		}
		return renderingLang;
	}
	
	private Collection<OUTabBean> getOusForAdministrator(IOrganizationUnitManager ouManager, String defaultLangCode, String langCode) {
		List organizationUnitList = ouManager.getOrganizationUnitList();
		int level = this.getLevel();
		// A negative level, -1 by default, means no filter: every unit is returned, including
		// units without a root page.
		if (level < 0) {
			return this.createOUTabBeans(organizationUnitList, defaultLangCode, langCode);
		}
		// The TreeSet orders beans by OUTabBean.compareTo, that is by title and then by code.
		Collection<OUTabBean> ous = new TreeSet<OUTabBean>();
		Iterator<OU> ouIter = organizationUnitList.iterator();
		while (ouIter.hasNext()) {
			OU ou = ouIter.next();
			if (ou.getLevel() == level && ou.getRootPageCode() != null) {
				ous.add(new OUTabBean(ou, langCode, defaultLangCode));
			}
		}
		return ous;
	}
	
	/**
	 * Wraps every unit of the list with no filtering and sorts the beans through the TreeSet.
	 */
	private Collection<OUTabBean> createOUTabBeans(List<OU> list, String defaultLangCode, String langCode) {
		Collection<OUTabBean> ous = new TreeSet<OUTabBean>();
		Iterator<OU> iter = list.iterator();
		while (iter.hasNext()) {
			OU ou = iter.next();
			OUTabBean ouTabBean = new OUTabBean(ou, langCode, defaultLangCode);
			ous.add(ouTabBean);
		}
		return ous;
	}
	
	@Override
	public void release() {
		super.release();
		this._level = -1;
		this._minSize = 2;
		this._var = null;
	}


	public String getVar() {
		return _var;
	}
	public void setVar(String var) {
		this._var = var;
	}

	public int getLevel() {
		return _level;
	}
	public void setLevel(int level) {
		this._level = level;
	}

	public void setMinSize(int minSize) {
		this._minSize = minSize;
	}
	public int getMinSize() {
		return _minSize;
	}

	public void setVarListSize(String varListSize) {
		this._varListSize = varListSize;
	}
	public String getVarListSize() {
		return _varListSize;
	}

	private String _var;
	/**
	 * -1 selects units of every level for administrators.
	 */
	private int _level = -1;
	private String _varListSize;
	/**
	 * Minimum number of units a non-administrator needs for the body to be shown.
	 */
	private int _minSize = 2;

}
