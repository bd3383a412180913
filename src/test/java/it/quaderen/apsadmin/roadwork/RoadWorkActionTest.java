/*
 * Exercises the admin road-work action at /do/roadwork through its add, edit, view, trash and
 * delete steps, then checks through the RoadWorkManager bean what was stored. The run helper turns
 * name/value pairs into a mock request for the given user, so one test can act as different users
 * in turn. strutsAction 1 marks an add and 2 marks an edit, both in the forms the action prepares
 * and in the save requests.
 */
package it.quaderen.apsadmin.roadwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.aps.system.services.rn.dictionary.civicAddressing.CivicAddressRecord;
import it.quaderen.aps.system.services.roadwork.IRoadWorkManager;
import it.quaderen.aps.system.services.roadwork.model.RoadWork;
import it.quaderen.aps.system.services.roadwork.model.RoadWorkSearchBean;
import it.quaderen.portal.PortalTestCase;

/**
 * Adding, editing, viewing and deleting a road work in the admin area (on road 1002, which the seed
 * leaves without works).
 */
public class RoadWorkActionTest extends PortalTestCase {

	@Test
	public void addsEditsViewsAndDeletesAWorkOfTheRoad() throws Throwable {
		ActionProxy proxy = this.run("admin", "new", "idStrada", "1002");
		RoadWorkAction action = (RoadWorkAction) proxy.getAction();
		assertEquals("success", result(proxy));
		assertEquals(1, action.getStrutsAction());
		assertEquals("Piazza", action.getRoadPrefix().getDescription());

		// A blank daCivico is stored as null and the checkbox value "true" as the integer 1. The
		// operator comes from the logged-in user, not from a parameter.
		assertEquals("success", result(this.run("admin", "save", "strutsAction", "1", "idStrada", "1002", "dataInizio", "01/03/2031",
				"dataFine", "31/03/2031", "descrizione", "Nuova fontana", "daCivico", " ", "stradaChiusa", "true")));
		RoadWorkSearchBean byRoad = new RoadWorkSearchBean();
		byRoad.setIdStrada(1002);
		List<Integer> ids = this.works().searchRoadWorkIds(byRoad);
		assertEquals(1, ids.size());
		Integer id = ids.get(0);
		RoadWork work = this.works().loadRoadWork(id);
		assertEquals("admin", work.getOperatore());
		assertEquals(1, work.getStradaChiusa());
		assertNull(work.getDaCivico());

		// Editing as another user fills the form back from the stored work, turning the stored 1
		// into Boolean.TRUE.
		proxy = this.run("mrossi", "edit", "idLavoro", id.toString());
		action = (RoadWorkAction) proxy.getAction();
		assertEquals(2, action.getStrutsAction());
		assertEquals(Boolean.TRUE, action.getStradaChiusa());
		assertEquals("Nuova fontana", action.getDescrizione());

		// The edit save sends road 1001 and no stradaChiusa. The description changes, but the
		// operator and the road stay as first saved, and the missing checkbox becomes 0.
		assertEquals("success", result(this.run("mrossi", "save", "strutsAction", "2", "idLavoro", id.toString(), "idStrada", "1001",
				"dataInizio", "01/03/2031", "dataFine", "30/04/2031", "descrizione", "Nuova fontana, proroga")));
		work = this.works().loadRoadWork(id);
		assertEquals("Nuova fontana, proroga", work.getDescrizione());
		assertEquals("admin", work.getOperatore());
		assertEquals(Integer.valueOf(1002), work.getIdStrada());
		assertEquals(0, work.getStradaChiusa());

		proxy = this.run("admin", "view", "idLavoro", id.toString());
		assertEquals("success", result(proxy));
		assertEquals("Nuova fontana, proroga", ((RoadWorkAction) proxy.getAction()).getRoadWork().getDescrizione());
		// trash succeeds while the work still exists; the work goes away only at delete, after
		// which loading its id gives null.
		assertEquals("success", result(this.run("admin", "trash", "idLavoro", id.toString())));
		assertEquals("success", result(this.run("admin", "delete", "idLavoro", id.toString())));
		assertNull(this.works().loadRoadWork(id));
	}

	@Test
	public void refusesUnknownRoadsAndWorks() throws Exception {
		// An unknown road on new falls back to the roadworkList result with an action error. Saves
		// with an unknown road or an unknown work return input. Each action on an unknown work id
		// goes to roadworkList with an error.
		ActionProxy proxy = this.run("admin", "new", "idStrada", "9999");
		assertEquals("roadworkList", result(proxy));
		assertTrue(((RoadWorkAction) proxy.getAction()).getActionErrors().toString().contains("no road"));
		assertEquals("input", result(this.run("admin", "save", "strutsAction", "1", "idStrada", "9999")));
		assertEquals("input", result(this.run("admin", "save", "strutsAction", "2", "idLavoro", "99999")));
		for (String name : new String[] {"view", "edit", "trash", "delete"}) {
			proxy = this.run("admin", name, "idLavoro", "99999");
			assertEquals("roadworkList", result(proxy));
			assertTrue(((RoadWorkAction) proxy.getAction()).getActionErrors().toString().contains("no such road work"));
		}
	}

	@Test
	public void houseNumbersOfTheRoadComeEvenFirst() throws Exception {
		List<String> numbers = new ArrayList<String>();
		for (CivicAddressRecord civico : ((RoadWorkAction) this.run("admin", "new", "idStrada", "1001").getAction()).getCivici()) {
			// Each house number is joined with its bis suffix. Even numbers come first, then odd
			// ones, each ascending: 2, 4, 6 before 1, 3, 3A, 7.
			numbers.add(civico.getCivico() + (null == civico.getBis() ? "" : civico.getBis()));
		}
		assertEquals("[2, 4, 6, 1, 3, 3A, 7]", numbers.toString());
		// A road without house numbers gives null, not an empty list.
		assertNull(((RoadWorkAction) this.run("admin", "new", "idStrada", "1002").getAction()).getCivici());
	}

	/**
	 * params holds name/value pairs that are handed to newRequest together with the user.
	 */
	private ActionProxy run(String user, String name, String... params) throws Exception {
		MockHttpServletRequest request = newRequest(user, params);
		return executeAction(request, "/do/roadwork", name, null);
	}

	/**
	 * The manager is looked up by bean name on each call.
	 */
	private IRoadWorkManager works() {
		return getBean("RoadWorkManager");
	}

}
