/*
 * Checks that serving a page through ControllerManager stores one statistics record for the
 * request. The record holds the client's address, page, user agent, language and, on the content
 * view page, the requested content id. recordOf finds that record among those the stats manager
 * loads from just before the request, matching the mock session id.
 */
package it.quaderen.plugins.jpstats.aps.system.services.controller.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.controller.ControllerManager;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsRecord;

import it.quaderen.plugins.jpstats.aps.system.services.stats.CaStatsManager;
import it.quaderen.portal.PortalTestCase;

public class CaStatsMonitorTest extends PortalTestCase {

	@Test
	public void pageRequestAddsVisitRecord() throws Exception {
		MockHttpServletRequest request = newRequest("mrossi");
		request.setRemoteAddr("192.0.2.7");
		request.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux) Tom &amp; Jerry");
		request.addHeader("accept-language", "it-IT,it;q=0.9");
		RequestContext reqCtx = setPage(request, "it", "homepage");
		Date before = new Date();

		int status = ((ControllerManager) getBean("ControllerManager")).service(reqCtx);

		assertEquals(ControllerManager.CONTINUE, status);
		StatsRecord found = recordOf(request, before);
		assertEquals("192.0.2.7", found.getIp());
		assertEquals("homepage", found.getPageCode());
		// The &amp; sent in the header is stored as a plain &.
		assertEquals("Mozilla/5.0 (X11; Linux) Tom & Jerry", found.getUseragent());
		assertEquals("it-IT,it;q=0.9", found.getBrowserLang());
		// The homepage request has no contentId parameter, so the record has none.
		assertNull(found.getContentId());
	}

	@Test
	public void visitToTheViewPageIsRecordedWithItsContent() throws Exception {
		MockHttpServletRequest request = newRequest(null, "contentId", "NWS2");
		Date before = new Date();
		((ControllerManager) getBean("ControllerManager")).service(setPage(request, "it", "contenuto"));
		assertEquals("NWS2", recordOf(request, before).getContentId());
	}

	private static StatsRecord recordOf(MockHttpServletRequest request, Date before) {
		CaStatsManager statsManager = getBean("jpstatsStatsManager");
		StatsRecord found = null;
		// The range starts a second before the request began and ends now.
		for (StatsRecord record : statsManager.loadStatsRecord(new Date(before.getTime() - 1000), new Date())) {
			if (record.getSessionId().equals(request.getSession().getId())) {
				// More than one matching record fails the test. No match returns null, and the
				// caller's getters then throw.
				assertNull("one record a request", found);
				found = record;
			}
		}
		return found;
	}

}
