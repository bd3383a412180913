/*
 * Builds page URLs by resolving a language and a page from the PageURL. Each falls back first to
 * the current value stored in the request context and then to a default. The resulting string
 * comes from the inherited createUrl and is passed through the servlet response for URL encoding.
 */
package it.quaderen.aps.system.services.newsletter.url;

import javax.servlet.http.HttpServletResponse;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.system.services.url.PageURL;
import com.taldaza.aps.system.services.url.URLManager;

public class JpnewsletterURLManager extends URLManager {
	
	@Override
	public void init() throws Exception {
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato");
	}
	
	@Override
	public String getURLString(PageURL pageURL, RequestContext requestContext) {
		String langCode = pageURL.getLangCode();
		Lang lang = this.getLangManager().getLang(langCode);
		// An unknown or null language code falls back to the request's current language, and then
		// to the default language below.
		if (null == lang && null != requestContext) {
			lang = (Lang) requestContext.getExtraParam("currentLang");
		}
		if (null == lang) {
			lang = this.getLangManager().getDefaultLang();
		}
		String pageCode = pageURL.getPageCode();
		IPageManager pageManager = this.getPageManager();
		IPage page = pageManager.getPage(pageCode);
		if (null == page && null != requestContext) {
			page = (IPage) requestContext.getExtraParam("currentPage");
		}
		// When neither the code nor the request yields a page, the root page is used as the
		// target.
		if (null == page) {
			page = pageManager.getRoot();
		}
		String url = this.createUrl(page, lang, pageURL.getParams());
		// Without a request context there is no response to encode with, so the URL from createUrl
		// is returned as built.
		if (null != requestContext) {
			HttpServletResponse response = requestContext.getResponse();
			url = response.encodeURL(url);
		}
		return url;
	}
	
}
