/*
 * Stand-in for the host portal framework (not in the repository): the URL of a page is
 * <applicationBaseURL><lang>/<page>.wp, followed by its parameters.
 */
package com.taldaza.aps.system.services.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.AbstractService;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;

public class URLManager extends AbstractService implements IURLManager {

	@Override
	public void init() throws Exception {}

	@Override
	public String getURLString(PageURL pageURL, RequestContext reqCtx) {
		Lang lang = this.getLangManager().getLang(pageURL.getLangCode());
		if (null == lang) {
			lang = (Lang) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG);
		}
		IPage page = this.getPageManager().getPage(pageURL.getPageCode());
		if (null == page) {
			page = (IPage) reqCtx.getExtraParam(RequestContext.EXTRAPAR_CURRENT_PAGE);
		}
		return reqCtx.getResponse().encodeURL(this.createUrl(page, lang, pageURL.getParams()));
	}

	public String createUrl(IPage page, Lang lang, Map<String, String> params) {
		StringBuilder url = new StringBuilder(this.getConfigManager().getParam("applicationBaseURL"));
		url.append(lang.getCode()).append("/").append(page.getCode()).append(".wp");
		if (null != params && !params.isEmpty()) {
			String separator = "?";
			try {
				for (Map.Entry<String, String> param : params.entrySet()) {
					url.append(separator).append(param.getKey()).append("=").append(URLEncoder.encode(param.getValue(), "UTF-8"));
					separator = "&";
				}
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
		}
		return url.toString();
	}

	protected ILangManager getLangManager() {
		return _langManager;
	}
	public void setLangManager(ILangManager langManager) {
		this._langManager = langManager;
	}

	protected IPageManager getPageManager() {
		return _pageManager;
	}
	public void setPageManager(IPageManager pageManager) {
		this._pageManager = pageManager;
	}

	protected ConfigInterface getConfigManager() {
		return _configManager;
	}
	public void setConfigManager(ConfigInterface configManager) {
		this._configManager = configManager;
	}

	private ILangManager _langManager;
	private IPageManager _pageManager;
	private ConfigInterface _configManager;

}
