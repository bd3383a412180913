/*
 * Base class for interceptors that send the browser to a CAS login page. createRedirectToCas
 * rebuilds the URL of the page being shown, in the current language, and appends it as the service
 * parameter of the configured login URL before issuing an HTTP redirect.
 */
package it.quaderen.plugins.jpcasclient.apsadmin.system;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.baseconfig.ConfigInterface;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.url.IURLManager;
import com.taldaza.aps.system.services.url.URLManager;
import com.taldaza.aps.util.ApsWebApplicationUtils;
import com.taldaza.apsadmin.system.InterceptorMadMax;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

public abstract class AbstractCasAuthInterceptorMadMax extends InterceptorMadMax {
	
	/**
	 * Expects a "reqCtx" request attribute whose extra params hold "currentLang" and
	 * "currentPage".
	 */
	protected void createRedirectToCas(ConfigInterface configInterface) throws Exception{
		HttpServletRequest request = ServletActionContext.getRequest();
		RequestContext reqCtx =  (RequestContext)request.getAttribute("reqCtx");
		Lang currentLang = (Lang)reqCtx.getExtraParam("currentLang");
		IURLManager urlManager = (IURLManager) ApsWebApplicationUtils.getBean("URLManager", request);
		IPage currentPage = (IPage) reqCtx.getExtraParam("currentPage");
		// The URL comes from the concrete URLManager's createUrl, so the bean must be that class
		// or the cast fails.
		String urlFrom =((URLManager) urlManager).createUrl(currentPage, currentLang, null);
		String casLoginUrl = configInterface.getParam("jpcasclient_casLoginURL");
		StringBuffer url = new StringBuffer(casLoginUrl);
		// For a login URL L and page URL P the redirect target is "L?service=P".
		url.append("?service=").append(urlFrom);
		ServletActionContext.getResponse().sendRedirect(url.toString());
	}

}
