/*
 * Tests the signature download action in the /do/antivirusUpdate namespace. download runs
 * downloadSignature with a signature pattern and a currentPage of antivirus, and response takes
 * the mock servlet response out of the action's invocation context. When a file matches, the
 * action streams it as an attachment. When none matches, it produces no result string and
 * redirects the browser instead.
 */
package it.quaderen.apsadmin.antivirusUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.struts2.ServletActionContext;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.portal.PortalTestCase;

public class AntivirusUpdateActionsTest extends PortalTestCase {

	@Test
	public void streamsTheNewestFileOfThePattern() throws Exception {
		ActionProxy proxy = this.download("endpoint32");
		assertEquals("success", result(proxy));
		MockHttpServletResponse response = response(proxy);
		// For the pattern endpoint32, the action serves the file 20240215-011-v5i32.exe and names
		// it in Content-Disposition. The response body is that file's content.
		assertEquals("attachment; filename=\"20240215-011-v5i32.exe\"", response.getHeader("Content-Disposition"));
		assertEquals("Sample signature file 20240215-011-v5i32.exe\n", response.getContentAsString());
	}

	@Test
	public void withoutAFileGoesBackToThePortalPage() throws Exception {
		ActionProxy proxy = this.download("nosuchpattern");
		// The action gives no result string here because it answers with a redirect of its own.
		assertNull(result(proxy));
		// The redirect goes to the portal page named by currentPage, on the Italian site.
		assertEquals("http://localhost:8080/portal/it/antivirus.wp", response(proxy).getRedirectedUrl());
	}

	private ActionProxy download(String signatureID) throws Exception {
		MockHttpServletRequest request = newRequest(null);
		request.addParameter("signatureID", signatureID);
		request.addParameter("currentPage", "antivirus");
		return executeAction(request, "/do/antivirusUpdate", "downloadSignature", null);
	}

	private static MockHttpServletResponse response(ActionProxy proxy) {
		return (MockHttpServletResponse) proxy.getInvocation().getInvocationContext().get(ServletActionContext.HTTP_RESPONSE);
	}

}
