/*
 * Stand-in for the host portal framework (not in the repository): base of the Struts actions,
 * with the request, the session user and the current language.
 */
package com.taldaza.apsadmin.system;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

import com.opensymphony.xwork2.ActionSupport;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.user.UserDetails;

public class BaseAction extends ActionSupport {

	protected HttpServletRequest getRequest() {
		return ServletActionContext.getRequest();
	}

	protected UserDetails getCurrentUser() {
		return (UserDetails) this.getRequest().getSession().getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
	}

	/**
	 * The language of the page the action is drawn in, else the default one.
	 */
	public Lang getCurrentLang() {
		RequestContext reqCtx = (RequestContext) this.getRequest().getAttribute(RequestContext.REQCTX);
		if (null != reqCtx) {
			return (Lang) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
		}
		return this.getLangManager().getDefaultLang();
	}

	protected ILangManager getLangManager() {
		return _langManager;
	}
	public void setLangManager(ILangManager langManager) {
		this._langManager = langManager;
	}

	public static final String FAILURE = "failure";

	private ILangManager _langManager;

}
