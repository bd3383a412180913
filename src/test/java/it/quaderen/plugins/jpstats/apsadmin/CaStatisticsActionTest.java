/*
 * Runs the statistics action through Struts inside the portal context that PortalTestCase starts.
 * The first test records a visit with the stats manager bean. It then asks the action for today's
 * visits per page. The second test checks the input result and its messages for two bad requests:
 * one with no kind of statistics and one whose start comes after its end. Both tests build their
 * request through the private view helper, as the admin user.
 */
package it.quaderen.plugins.jpstats.apsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;
import com.taldaza.aps.util.DateConverter;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsRecord;
import com.taldaza.plugins.jpstats.aps.system.services.stats.model.VisitsStat;

import it.quaderen.plugins.jpstats.aps.system.services.stats.CaStatsManager;
import it.quaderen.portal.PortalTestCase;

public class CaStatisticsActionTest extends PortalTestCase {

	@Test
	public void showsTheVisitsOfTheRange() throws Exception {
		// The record is stamped with the current time, which falls on the same day as the
		// today-to-today range requested below.
		StatsRecord record = new StatsRecord(Calendar.getInstance());
		record.setSessionId("action-test");
		record.setPageCode("statsActionPage");
		((CaStatsManager) getBean("jpstatsStatsManager")).addStatsRecord(record);
		String today = DateConverter.getFormattedDate(new Date(), "dd/MM/yyyy");

		ActionProxy proxy = this.view("visitsForPages", today, today);

		assertEquals("success", result(proxy));
		@SuppressWarnings("unchecked")
		List<VisitsStat> visits = ((CaStatisticsAction) proxy.getAction()).getVisits("visitsForPages");
		int found = 0;
		for (VisitsStat stat : visits) {
			// Other pages recorded in the same run can be in the list too, so the page is found by
			// id rather than by position.
			if (stat.getId().equals("statsActionPage")) found = stat.getVisits();
		}
		assertEquals(1, found);
	}

	@Test
	public void refusesNoKindOfStatisticsAndAReversedRange() throws Exception {
		ActionProxy noType = this.view(null, "01/01/2024", "02/01/2024");
		assertEquals("input", result(noType));
		assertEquals(Collections.singletonList("Choose at least one kind of statistics."),
				((CaStatisticsAction) noType.getAction()).getActionErrors());

		ActionProxy reversed = this.view("visitsForDate", "02/01/2024", "01/01/2024");
		assertEquals("input", result(reversed));
		CaStatisticsAction action = (CaStatisticsAction) reversed.getAction();
		// A reversed range is expected as a field error on start, with no action error at all.
		assertTrue(action.getActionErrors().isEmpty());
		assertEquals(Collections.singletonList("The start date is after the end date."), action.getFieldErrors().get("start"));
	}

	private ActionProxy view(String type, String start, String end) throws Exception {
		MockHttpServletRequest request = newRequest("admin");
		// A null type leaves selectedTypes out of the request entirely, which is the case the
		// second test checks.
		if (null != type) request.addParameter("selectedTypes", type);
		request.addParameter("start", start);
		request.addParameter("end", end);
		// A null method leaves the choice of method to the action's mapping for viewStatistics.
		return executeAction(request, "/do/jpstats/Statistics", "viewStatistics", null);
	}

}
