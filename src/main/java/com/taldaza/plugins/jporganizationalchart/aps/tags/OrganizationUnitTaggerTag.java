/*
 * Keeps in the HTTP session an OUTabBean for the organization unit whose root page is the page
 * being rendered, under the key "jporganizationalchart_ouTagParamName". doStartTag removes that
 * key for the guest user and builds the bean when none is stored. When a bean is already stored,
 * it either rebuilds the bean or only updates its rendering language, depending on the page group
 * and the user's authorization. createOuBean takes the full unit list for administrators or the
 * user's own units otherwise, matches units by root page code and sets the theme. Every path
 * returns the default of TagSupport, and failures are logged and rethrown as JspException.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import java.util.List;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class OrganizationUnitTaggerTag extends TagSupport {
	
	@Override
	public int doStartTag() throws JspException {
		HttpSession session = this.pageContext.getSession();
		RequestContext reqCtx = (RequestContext)pageContext.getRequest().getAttribute(RequestContext.REQCTX);
		try {
			UserDetails currentUser = (UserDetails) session.getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
			// Guests get no bean, and removing the key keeps a bean stored earlier in the same
			// session from being used on their pages.
			if (SystemConstants.GUEST_USER_NAME.equals(currentUser.getUsername())) {
				session.removeAttribute("jporganizationalchart_ouTagParamName");
				return super.doStartTag();
			}
			IAuthorizationManager authManager = (IAuthorizationManager) ApsWebApplicationUtils.getBean(SystemConstants.AUTHORIZATION_SERVICE, this.pageContext);
			ILangManager langManager = (ILangManager) ApsWebApplicationUtils.getBean(SystemConstants.LANGUAGE_MANAGER, this.pageContext);
			String defaultLangCode = langManager.getDefaultLang().getCode();
			Lang currentLang = (Lang) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
			OUTabBean ouTabBean = (OUTabBean) session.getAttribute("jporganizationalchart_ouTagParamName");
			if (null == ouTabBean) {
				this.createOuBean(reqCtx, currentUser, authManager, defaultLangCode, currentLang.getCode());
			} else {
				String groupName = ouTabBean.getGroupName();
				IPage currentPage = (IPage) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_PAGE);
				// The stored bean is kept when the page belongs to the free group, or when the
				// page group equals the bean's group and the user is still authorized on it. For
				// example, a bean of group "sales" on a page of group "hr" forces a rebuild.
				// Otherwise only the language is refreshed.
				if (!currentPage.getGroup().equals(Group.FREE_GROUP_NAME) && (!currentPage.getGroup().equals(groupName) || !authManager.isAuthOnGroup(currentUser, groupName))) {
					session.removeAttribute("jporganizationalchart_ouTagParamName");
					this.createOuBean(reqCtx, currentUser, authManager, defaultLangCode, currentLang.getCode());
				} else {
					ouTabBean.setRenderingLang(currentLang.getCode());
				}
			}
		} catch (Throwable t) {
			String errorMessage = "Errore in inizializzazione tag";
			ApsSystemUtils.logThrowable(t, this, "doEndTag", errorMessage);
			throw new JspException(errorMessage, t);
		}
		return super.doStartTag();
	}
	
	private void createOuBean(RequestContext reqCtx, UserDetails currentUser, IAuthorizationManager authManager, String defaultLangCode, String langCode) throws ApsSystemException {
		IPage currentPage = (IPage) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_PAGE);
		IOrganizationUnitManager ouManager = (IOrganizationUnitManager) ApsWebApplicationUtils.getBean("jporganizationalchartOrganizationUnitManager", this.pageContext);
		List ous = null;
		if (authManager.isAuthOnGroup(currentUser, Group.ADMINS_GROUP_NAME)) {
			ous = ouManager.getOrganizationUnitList();
		} else {
			ous = ouManager.getOuForUser(currentUser);
		}
		// Each unit whose root page code equals the current page code writes a bean to the same
		// session key, so with several matches the last one in list order wins. With no match
		// nothing is stored, and the key stays absent.
		for (int i = 0; i < ous.size(); i++) {
			OU ou = (OU) ous.get(i);
			if (ou.getRootPageCode() != null && ou.getRootPageCode().equals(currentPage.getCode())) {
				OUTabBean ouTabBean = new OUTabBean(ou, langCode, defaultLangCode);
				// A unit without its own theme takes its parent's theme, looking one level up
				// only.
				if (null == ou.getTheme()){
					ouTabBean.setTheme(ou.getParent().getTheme());
				}else {
					ouTabBean.setTheme(ou.getTheme());
				}
				this.pageContext.getSession().setAttribute("jporganizationalchart_ouTagParamName", ouTabBean);
			}
		}
	}
	
}
