package it.quaderen.aps.internalservlet.bachecaattinew;

import static org.junit.Assert.assertEquals;

import it.quaderen.aps.internalservlet.bachecaattinew.wrapper.BachecaOutWrapper;
import it.quaderen.portal.PortalTestCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.struts2.ServletActionContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.util.FileCopyUtils;
import org.tempuri.DocumentoBachecaOut;

import com.opensymphony.xwork2.ActionProxy;

/**
 * Runs the actions of a board, in its page and an Italian browser, against the acts board service
 * stand-in started with the portal (its data file: bacheca/atti.xml).
 */
public abstract class BachecaTestCase extends PortalTestCase {

	protected abstract String getNamespace();

	/**
	 * A request of the guest in the boards' page; with a previous request, in its session.
	 */
	protected static MockHttpServletRequest request(MockHttpServletRequest previous, String... params) throws Exception {
		MockHttpServletRequest request = newRequest(null);
		if (null != previous) {
			request.setSession(previous.getSession());
		}
		request.addPreferredLocale(Locale.ITALY);
		setPage(request, "it", "bachecaatti");
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		return request;
	}

	protected ActionProxy run(MockHttpServletRequest request, String action, String expectedResult) throws Exception {
		ActionProxy proxy = executeAction(request, this.getNamespace(), action, null);
		assertEquals(expectedResult, result(proxy));
		return proxy;
	}

	protected static BachecaOutWrapper result(MockHttpServletRequest request) {
		return (BachecaOutWrapper) request.getSession().getAttribute("ws_delibere_searchresult");
	}

	/**
	 * The ids of the acts a search finds, in the order kept in the session.
	 */
	protected List<Integer> search(String... params) throws Exception {
		MockHttpServletRequest request = request(null, params);
		this.run(request, "getListaAtti", "success");
		List<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; null != result(request) && i < result(request).getListaDocumenti().size(); i++) {
			DocumentoBachecaOut documento = result(request).getListaDocumenti().get(i);
			ids.add(documento.getIdDocumento());
		}
		return ids;
	}

	/**
	 * Downloads an attachment (download action dowloadAllegatoBin or dowloadAllegatoPdfBin) after a
	 * search, and checks that the response streams the file under its name.
	 */
	protected void download(String action, int serial, String fileName, String... searchParams) throws Exception {
		MockHttpServletRequest search = request(null, searchParams);
		this.run(search, "getListaAtti", "success");
		ActionProxy proxy = this.run(request(search, "serial", String.valueOf(serial)), action, "success");
		assertEquals(fileName, proxy.getInvocation().getStack().findValue("actualFileName"));
		MockHttpServletResponse response = (MockHttpServletResponse) ServletActionContext.getResponse();
		assertEquals("attachment; filename=\"" + fileName + "\"", response.getHeader("Content-disposition"));
		byte[] file = FileCopyUtils.copyToByteArray(this.getClass().getResourceAsStream("/bacheca/allegati/" + fileName));
		assertEquals(new String(file, "UTF-8"), response.getContentAsString());
	}

}
