/*
 * Stand-in for the host portal framework (not in the repository): serves /<lang>/<page>.wp. It
 * puts the request context in request attribute "reqCtx", runs the request chain and draws the
 * page through the JSP of its page model; a page of a group the user doesn't hold is refused.
 */
package com.taldaza.aps.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.authorization.IAuthorizationManager;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.aps.system.services.group.Group;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.system.services.user.UserDetails;
import com.taldaza.aps.util.ApsWebApplicationUtils;

public class ControllerServlet extends HttpServlet {

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		String[] path = request.getServletPath().replaceFirst("\\.wp$", "").split("/");
		ILangManager langManager = (ILangManager) ApsWebApplicationUtils.getBean(SystemConstants.LANGUAGE_MANAGER, request);
		IPageManager pageManager = (IPageManager) ApsWebApplicationUtils.getBean("PageManager", request);
		Lang lang = (path.length == 3) ? langManager.getLang(path[1]) : null;
		IPage page = (path.length == 3) ? pageManager.getPage(path[2]) : null;
		if (null == lang || null == page) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		RequestContext reqCtx = new RequestContext();
		reqCtx.setRequest(request);
		reqCtx.setResponse(response);
		reqCtx.addExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG, lang);
		reqCtx.addExtraParam(RequestContext.EXTRAPAR_CURRENT_PAGE, page);
		request.setAttribute(RequestContext.REQCTX, reqCtx);
		ControllerManager controller = (ControllerManager) ApsWebApplicationUtils.getBean("ControllerManager", request);
		int status = controller.service(reqCtx);
		if (status == ControllerManager.REDIRECT) {
			return;
		}
		if (status == ControllerManager.ERROR) {
			response.sendError((reqCtx.getHTTPError() > 0) ? reqCtx.getHTTPError() : HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return;
		}
		UserDetails user = (UserDetails) request.getSession().getAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER);
		IAuthorizationManager authManager = (IAuthorizationManager) ApsWebApplicationUtils.getBean(SystemConstants.AUTHORIZATION_SERVICE, request);
		if (!Group.FREE_GROUP_NAME.equals(page.getGroup()) && !authManager.isAuthOnGroup(user, page.getGroup())) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		request.getRequestDispatcher(page.getModel().getJspPath()).forward(request, response);
	}

}
