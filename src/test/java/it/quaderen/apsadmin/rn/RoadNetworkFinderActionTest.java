/*
 * Runs the admin road search through the Struts list action at /do/rn and checks the road ids,
 * road lookups and code dictionaries the action holds afterwards. Each test builds a mock request
 * for a user, executes the action and casts the proxy's action to read its state.
 */
package it.quaderen.apsadmin.rn;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.aps.system.services.rn.dictionary.BasicDictionaryItem;
import it.quaderen.portal.PortalTestCase;

/**
 * The road search of the admin area, over the seed roads.
 */
public class RoadNetworkFinderActionTest extends PortalTestCase {

	@Test
	public void searchesWithAllOrAnyOfTheFields() throws Exception {
		MockHttpServletRequest request = newRequest("admin");
		// andSearch 1 requires every given field to match, so only roads in the quarter that also
		// match the name fragment are left: 1001 and 1005, in this order.
		request.addParameter("andSearch", "1");
		request.addParameter("quartiere", "q1");
		request.addParameter("denominazione", "O");
		ActionProxy proxy = executeAction(request, "/do/rn", "list", null);
		assertEquals("success", result(proxy));
		RoadNetworkFinderAction action = (RoadNetworkFinderAction) proxy.getAction();
		assertEquals(Arrays.asList(1001, 1005), action.getRoadIds());
		assertEquals("ROMA", action.getRoad(1001).getTop_duf());

		request = newRequest("admin");
		// andSearch 0 accepts a road that matches any field, so roads with the CSO prefix and
		// roads in neighborhood R03 are joined into one list of three.
		request.addParameter("andSearch", "0");
		request.addParameter("top_dug", "CSO");
		request.addParameter("rione", "R03");
		action = (RoadNetworkFinderAction) executeAction(request, "/do/rn", "list", null).getAction();
		assertEquals(Arrays.asList(1003, 1004, 1006), action.getRoadIds());
	}

	@Test
	public void offersTheDictionariesWithPrefixesByDescription() throws Throwable {
		// The list action fills the dictionaries even with no search fields. The prefix list is
		// ordered by description, so Corso comes first and Vicolo last, while single items are
		// looked up by their code.
		RoadNetworkFinderAction action = (RoadNetworkFinderAction) executeAction(newRequest("admin"), "/do/rn", "list", null).getAction();
		List<BasicDictionaryItem> prefixes = action.getPrefixList();
		assertEquals("Corso", prefixes.get(0).getDescription());
		assertEquals("Vicolo", prefixes.get(prefixes.size() - 1).getDescription());
		assertEquals(3, action.getQuarterList().size());
		assertEquals("Borgo Nuovo", action.getQuarter("Q2").getDescription());
		assertEquals("Giardini", action.getNeighborhood("R03").getDescription());
		assertEquals("Piazza", action.getPrefix("PZA").getDescription());
	}

	@Test
	public void guestIsNotAllowed() throws Exception {
		// A request with no user never reaches the search and gets the userNotAllowed result.
		assertEquals("userNotAllowed", result(executeAction(newRequest(null), "/do/rn", "list", null)));
	}

}
