/*
 * Stand-in for the host portal framework (not in the repository): a page named by a navigation
 * spec, with its title in the current language and its URL.
 */
package com.taldaza.aps.system.services.page.showlet;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.url.URLManager;
import com.taldaza.aps.util.ApsWebApplicationUtils;

public class NavigatorTarget {

	public NavigatorTarget(IPage page, int level) {
		this._page = page;
	}

	public String getCode() {
		return this._page.getCode();
	}

	public String getTitle() {
		Lang lang = (Lang) this._reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
		return this._page.getTitle(lang.getCode());
	}

	public String getUrl() {
		URLManager urlManager = (URLManager) ApsWebApplicationUtils.getBean("URLManager", this._reqCtx.getRequest());
		Lang lang = (Lang) this._reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
		return urlManager.createUrl(this._page, lang, null);
	}

	public void setRequestContext(RequestContext reqCtx) {
		this._reqCtx = reqCtx;
	}

	private IPage _page;
	private RequestContext _reqCtx;

}
