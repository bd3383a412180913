/*
 * Checks which road works the finder action returns for a road and a period, using the three seed
 * works listed in the class comment. search runs an action as admin and returns only the ids,
 * while run returns the proxy for tests that read more of the action.
 */
package it.quaderen.apsadmin.roadwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.portal.PortalTestCase;

/**
 * The search of the road works, over the seed works: 1 on road 1001 (2024-03-01 to 2024-04-15), 2 on
 * road 1003 (2024-04-01 to 2024-04-30), 3 on road 1001 (2020-01-01 to 2099-12-31).
 */
public class RoadWorkFinderActionTest extends PortalTestCase {

	@Test
	public void findsTheWorksOfARoadThatOverlapThePeriod() throws Exception {
		// A period that starts the day after work 1 ends leaves work 1 out. Starting on its end
		// day keeps it in, so the end date counts as overlapping.
		assertEquals(Arrays.asList(3), this.search("list", "idStrada", "1001", "from", "16/04/2024", "to", "01/05/2024"));
		assertEquals(Arrays.asList(3, 1), this.search("list", "idStrada", "1001", "from", "15/04/2024", "to", "01/05/2024"));
		// When only to is given, set to work 1's start day, there is no lower bound and the start
		// day itself counts.
		assertEquals(Arrays.asList(3, 1), this.search("list", "idStrada", "1001", "to", "01/03/2024"));
	}

	@Test
	public void withoutARoadFindsTheWorksOfAllRoadsAndNoneForAnInvertedPeriod() throws Throwable {
		// idStrada 0 means no road filter, so a window after work 1 ends returns work 3 of road
		// 1001 and work 2 of road 1003.
		ActionProxy proxy = this.run("list", "idStrada", "0", "from", "16/04/2024", "to", "20/04/2024");
		RoadWorkFinderAction action = (RoadWorkFinderAction) proxy.getAction();
		assertEquals(Arrays.asList(3, 2), action.getRoadWorkIds());
		assertEquals("ITALIA", action.getRoad(1003).getTop_duf());
		// With null as the second argument, the prefix is still resolved through road 1003.
		assertEquals("Corso", action.getRoadPrefix(1003, null).getDescription());
		assertEquals("Posa della fibra ottica", action.getRoadWork(2).getDescrizione());
		// A from date later than the to date gives an empty list rather than an error.
		assertTrue(this.search("list", "from", "20/04/2024", "to", "16/04/2024").isEmpty());
	}

	@Test
	public void dailyListHasTheWorksOpenToday() throws Exception {
		// dailyList takes no parameters. Only work 3 is open today, because works 1 and 2 ended in
		// the past.
		ActionProxy proxy = this.run("dailyList");
		assertEquals("success", result(proxy));
		List<Integer> ids = ((RoadWorkFinderAction) proxy.getAction()).getRoadWorkIds();
		assertTrue(ids.contains(3));
		assertFalse(ids.contains(1));
		assertFalse(ids.contains(2));
	}

	private List<Integer> search(String name, String... params) throws Exception {
		return ((RoadWorkFinderAction) this.run(name, params).getAction()).getRoadWorkIds();
	}

	private ActionProxy run(String name, String... params) throws Exception {
		MockHttpServletRequest request = newRequest("admin", params);
		return executeAction(request, "/do/roadwork", name, null);
	}

}
