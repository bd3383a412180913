package it.quaderen.portal;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.struts2.dispatcher.Dispatcher;
import org.junit.BeforeClass;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionProxyFactory;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.SystemConstants;
import com.taldaza.aps.system.services.baseconfig.BaseConfigManager;
import com.taldaza.aps.system.services.lang.ILangManager;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.system.services.user.AuthenticationProviderManager;
import com.taldaza.aps.system.services.user.User;

/**
 * Base of the tests that run the portal's parts as the web application joins them: its Spring
 * context (the XML of WEB-INF/conf, on an H2 database of its own) and its Struts configuration,
 * started once for all the tests of a run.
 */
public abstract class PortalTestCase {

	@BeforeClass
	public static void startPortal() throws Exception {
		if (null != context) return;
		servletContext = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
		context = new XmlWebApplicationContext();
		context.setServletContext(servletContext);
		context.setConfigLocation("/WEB-INF/conf/*.xml");
		context.refresh();
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
		dispatcher = new Dispatcher(servletContext, new HashMap<String, String>());
		dispatcher.init();
		Dispatcher.setInstance(dispatcher);
	}

	@SuppressWarnings("unchecked")
	protected static <T> T getBean(String name) {
		return (T) context.getBean(name);
	}

	/**
	 * A request of a new session of the user (his password is his name in the seed data), or of
	 * the guest when username is null.
	 */
	protected static MockHttpServletRequest newRequest(String username) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
		if (null == username) {
			User guest = new User();
			guest.setUsername(SystemConstants.GUEST_USER_NAME);
			request.getSession().setAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER, guest);
		} else {
			AuthenticationProviderManager authenticator = getBean("AuthenticationProviderManager");
			request.getSession().setAttribute(SystemConstants.SESSIONPARAM_CURRENT_USER, authenticator.getUser(username, username));
		}
		return request;
	}

	/**
	 * The same, with request parameters given as name, value pairs (the fields of a form).
	 */
	protected static MockHttpServletRequest newRequest(String username, String... params) throws Exception {
		MockHttpServletRequest request = newRequest(username);
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		return request;
	}

	/**
	 * Puts in the request the context of a portal page, as the controller does before drawing it.
	 */
	protected static RequestContext setPage(MockHttpServletRequest request, String langCode, String pageCode) {
		RequestContext reqCtx = new RequestContext();
		reqCtx.setRequest(request);
		reqCtx.setResponse(new MockHttpServletResponse());
		reqCtx.addExtraParam(RequestContext.EXTRAPAR_CURRENT_LANG, ((ILangManager) getBean(SystemConstants.LANGUAGE_MANAGER)).getLang(langCode));
		reqCtx.addExtraParam(RequestContext.EXTRAPAR_CURRENT_PAGE, ((IPageManager) getBean("PageManager")).getPage(pageCode));
		request.setAttribute(RequestContext.REQCTX, reqCtx);
		return reqCtx;
	}

	/**
	 * A page context for a tag, over the request; what the tag writes goes to its response.
	 */
	protected static MockPageContext newPageContext(MockHttpServletRequest request) {
		return new MockPageContext(servletContext, request, new MockHttpServletResponse());
	}

	/**
	 * Runs an action through Struts as a request to it does (its interceptors, validation and
	 * method; a JSP result is only recorded as the response's forwarded URL). The request's
	 * parameters are the form's fields. Its result code: result(proxy).
	 */
	protected static ActionProxy executeAction(MockHttpServletRequest request, String namespace, String name, String method) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		Map<String, Object> extraContext = dispatcher.createContextMap(request, response, null, servletContext);
		ActionProxy proxy = dispatcher.getContainer().getInstance(ActionProxyFactory.class)
				.createActionProxy(namespace, name, method, extraContext, true, false);
		ActionContext.setContext(proxy.getInvocation().getInvocationContext());
		proxy.execute();
		return proxy;
	}

	protected static String result(ActionProxy proxy) {
		return proxy.getInvocation().getResultCode();
	}

	/**
	 * Sets a parameter of the settings (table sysparams) and has them read again.
	 */
	protected static void setConfigParam(String name, String value) throws Exception {
		new JdbcTemplate((DataSource) getBean("portDataSource")).update("UPDATE sysparams SET paramvalue = ? WHERE paramname = ?", value, name);
		((BaseConfigManager) getBean("BaseConfigManager")).init();
	}

	protected static MockServletContext servletContext;
	protected static XmlWebApplicationContext context;
	protected static Dispatcher dispatcher;

}
