/*
 * Drives the portal's page controller chain directly through ControllerManager.service and checks
 * its status and any redirect. Logging in stores the user's employee in the session and sends the
 * user to the unit page. The ouPageRootRedirect parameter redirects to a named page only when the
 * user may see it. request adds parameters to a mock request and attaches a page, serve runs the
 * chain, and redirectedUrl reads the redirect off the mock response.
 */
package it.quaderen.plugins.jporganizationalchart.aps.system.services.controller.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.aps.system.services.page.Page;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import it.quaderen.portal.PortalTestCase;

/**
 * The page request chain: log-in, the employee of the session user, the redirect to a unit's page.
 */
public class OuRedirectServiceTest extends PortalTestCase {

	private static RequestContext request(MockHttpServletRequest request, String pageCode, String... params) {
		// params holds name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException
		// when it reads past the last name.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		return setPage(request, "it", pageCode);
	}

	private static int serve(RequestContext reqCtx) {
		return ((ControllerManager) getBean("ControllerManager")).service(reqCtx);
	}

	private static String redirectedUrl(RequestContext reqCtx) {
		return ((MockHttpServletResponse) reqCtx.getResponse()).getRedirectedUrl();
	}

	@Test
	public void employeeIsSentToItsUnitPageWhenLoggingInOnTheHomePage() throws Exception {
		// The username/password log-in counts as the log-in while the central sign-in is off; while
		// it is on, the return from it with a ticket does (CentralSignInIT).
		setConfigParam("jpcasclient_isactive", "false");
		try {
			MockHttpServletRequest guest = newRequest(null);
			RequestContext reqCtx = request(guest, "homepage", "username", "mrossi", "password", "mrossi");
			// Logging in with credentials on the homepage gets a redirect to the unit page of the
			// user's employee, E001, which is kept in the session.
			assertEquals(ControllerManager.REDIRECT, serve(reqCtx));
			assertEquals("http://localhost:8080/portal/it/ouPage_ragioneria.wp", redirectedUrl(reqCtx));
			Employee employee = (Employee) guest.getSession().getAttribute("jporganizationalchart_currentEmployee");
			assertEquals("E001", employee.getEmployeeCode());

			// A second request that shares the session continues on the homepage, because the
			// redirect comes only at log-in, not on every visit.
			MockHttpServletRequest next = new MockHttpServletRequest(servletContext);
			next.setSession(guest.getSession());
			reqCtx = request(next, "homepage");
			assertEquals(ControllerManager.CONTINUE, serve(reqCtx));
			assertNull(redirectedUrl(reqCtx));

			// Logging in as admin on the org chart page continues without a redirect.
			reqCtx = request(newRequest(null), "orgchart", "username", "admin", "password", "admin");
			assertEquals(ControllerManager.CONTINUE, serve(reqCtx));
		} finally {
			setConfigParam("jpcasclient_isactive", "true");
		}
	}

	@Test
	public void ouPageRootRedirectNeedsTheRightToSeeThePage() throws Exception {
		// The added page belongs to the administrators group and reuses its parent's model, so
		// only members of that group may see it.
		Page privatePage = new Page();
		privatePage.setCode("oc_private");
		privatePage.setParent(((IPageManager) getBean("PageManager")).getPage("homepage"));
		privatePage.setGroup("administrators");
		privatePage.setModel(privatePage.getParent().getModel());
		((IPageManager) getBean("PageManager")).addPage(privatePage);

		RequestContext reqCtx = request(newRequest("mrossi"), "orgchart", "ouPageRootRedirect", "ouPage_ragioneria");
		assertEquals(ControllerManager.REDIRECT, serve(reqCtx));
		assertEquals("http://localhost:8080/portal/it/ouPage_ragioneria.wp", redirectedUrl(reqCtx));
		// Each pair is a user and a target for which the redirect is refused: a page outside the
		// user's groups, a code with no page, and a unit page a guest may not see. A refusal means
		// the chain continues.
		String[][] refused = {{"mrossi", "oc_private"}, {"mrossi", "nopage"}, {null, "ouPage_comune"}};
		for (String[] refusal : refused) {
			reqCtx = request(newRequest(refusal[0]), "orgchart", "ouPageRootRedirect", refusal[1]);
			assertEquals(ControllerManager.CONTINUE, serve(reqCtx));
		}
		// Admin reaches the same private page, so the redirect depends on the user's rights and
		// not on the page alone.
		reqCtx = request(newRequest("admin"), "orgchart", "ouPageRootRedirect", "oc_private");
		assertEquals(ControllerManager.REDIRECT, serve(reqCtx));
		assertEquals("http://localhost:8080/portal/it/oc_private.wp", redirectedUrl(reqCtx));
	}

}
