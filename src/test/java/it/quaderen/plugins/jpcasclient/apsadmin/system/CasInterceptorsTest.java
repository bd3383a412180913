/*
 * Runs webmail and forum actions with a page set on the request and checks whether the central
 * sign-in interceptor lets them through or redirects to the login. run builds the request for a
 * user (null for a guest) on a page code. redirectedUrl reads the mock response from the
 * invocation context, which holds any redirect the interceptor sent.
 */
package it.quaderen.plugins.jpcasclient.apsadmin.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.struts2.StrutsStatics;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.portal.PortalTestCase;

/**
 * The central sign-in's interceptors on the screens they guard: the webmail's (any user) and the
 * forum's (logged-in users). The central sign-in is on in the shipped settings.
 */
public class CasInterceptorsTest extends PortalTestCase {

	private static ActionProxy run(String username, String pageCode, String namespace, String name) throws Exception {
		MockHttpServletRequest request = newRequest(username);
		setPage(request, "it", pageCode);
		return executeAction(request, namespace, name, null);
	}

	private static String redirectedUrl(ActionProxy proxy) {
		return ((MockHttpServletResponse) proxy.getInvocation().getInvocationContext().get(StrutsStatics.HTTP_RESPONSE)).getRedirectedUrl();
	}

	@Test
	public void guestIsSentToTheCentralSignInWithThePageAsService() throws Exception {
		ActionProxy proxy = run(null, "webmail", "/do/jpwebmail/Webmail", "addressBook");
		// A guest gets no result, because the interceptor ends the request with a redirect to the
		// login. The redirect's service is the URL of the page the request was set on.
		assertNull(result(proxy));
		assertEquals("http://localhost:8080/portal/cas/login?service=http://localhost:8080/portal/it/webmail.wp", redirectedUrl(proxy));

		proxy = run(null, "forum", "/do/jpforum/User", "search");
		assertNull(result(proxy));
		assertEquals("http://localhost:8080/portal/cas/login?service=http://localhost:8080/portal/it/forum.wp", redirectedUrl(proxy));
	}

	@Test
	public void usersAndGuestsWhileTheSignInIsOffGetTheResultOfTheGuard() throws Exception {
		// A logged-in user passes both guards with no redirect.
		assertEquals("success", result(run("mrossi", "webmail", "/do/jpwebmail/Webmail", "addressBook")));
		ActionProxy proxy = run("mrossi", "forum", "/do/jpforum/User", "search");
		assertEquals("success", result(proxy));
		assertNull(redirectedUrl(proxy));
		// With the sign-in turned off, each guard acts alone: the webmail's admits a guest, and
		// the forum's refuses one with userNotAllowed. The finally block puts the setting back so
		// that later tests see the shipped state.
		setConfigParam("jpcasclient_isactive", "false");
		try {
			proxy = run(null, "webmail", "/do/jpwebmail/Webmail", "addressBook");
			assertEquals("success", result(proxy));
			assertNull(redirectedUrl(proxy));
			proxy = run(null, "forum", "/do/jpforum/User", "search");
			assertEquals("userNotAllowed", result(proxy));
			assertNull(redirectedUrl(proxy));
		} finally {
			setConfigParam("jpcasclient_isactive", "true");
		}
	}

}
