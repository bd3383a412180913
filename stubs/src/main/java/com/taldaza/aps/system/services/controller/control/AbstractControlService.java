/*
 * Stand-in for the host portal framework (not in the repository): base of the steps of the page
 * request chain.
 */
package com.taldaza.aps.system.services.controller.control;

import java.util.logging.Logger;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.system.services.url.URLManager;
import com.taldaza.aps.util.ApsWebApplicationUtils;

public abstract class AbstractControlService implements ControlServiceInterface {

	/**
	 * Sends the browser to the page, in the current language, and ends the chain.
	 */
	protected int redirect(String pageCode, RequestContext reqCtx) {
		try {
			IPageManager pageManager = (IPageManager) ApsWebApplicationUtils.getBean("PageManager", reqCtx.getRequest());
			URLManager urlManager = (URLManager) ApsWebApplicationUtils.getBean("URLManager", reqCtx.getRequest());
			IPage page = pageManager.getPage(pageCode);
			Lang lang = (Lang) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
			reqCtx.getResponse().sendRedirect(urlManager.createUrl(page, lang, null));
			return ControllerManager.REDIRECT;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "redirect");
			reqCtx.setHTTPError(500);
			return ControllerManager.ERROR;
		}
	}

	protected Logger _log = ApsSystemUtils.getLogger();

}
