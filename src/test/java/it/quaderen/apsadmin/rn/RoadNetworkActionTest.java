/*
 * Tests the admin road actions through the /do/rn namespace as admin, checking stored roads with
 * the road network manager. strutsAction tells a save apart: 1 for a new road and 2 for an edit,
 * as set by new and edit. Dates go through the form as dd/MM/yyyy. Trash leaves the road in place,
 * and only delete removes it.
 */
package it.quaderen.apsadmin.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;

import it.quaderen.aps.system.services.rn.IRoadNetworkManager;
import it.quaderen.aps.system.services.rn.Road;
import it.quaderen.portal.PortalTestCase;

/**
 * Adding, editing and deleting a road in the admin area.
 */
public class RoadNetworkActionTest extends PortalTestCase {

	@Test
	public void addsEditsAndDeletesARoad() throws Exception {
		ActionProxy proxy = this.run("new");
		assertEquals("success", result(proxy));
		assertEquals(Integer.valueOf(1), ((RoadNetworkAction) proxy.getAction()).getStrutsAction());

		// The date is given as day/month/year; 10/06/1882 is stored as 10 June 1882.
		assertEquals("success", result(this.run("save", "strutsAction", "1", "top_cod", "9101", "top_dug", "VIA", "top_duf", "DEI PINI",
				"denominazione", "VIA DEI PINI", "quartiere", "Q3", "flag", "1", "n_delib", "15", "d_delib", "10/06/1882")));
		Road road = this.roads().loadRoad(9101);
		assertEquals("VIA DEI PINI", road.getDenominazione());
		assertEquals("1882-06-10", new SimpleDateFormat("yyyy-MM-dd").format(road.getD_delib()));
		// The manager must accept a road whose flag is null.
		road.setFlag(null);
		this.roads().updateRoad(road);
		assertNull(this.roads().loadRoad(9101).getFlag());

		proxy = this.run("edit", "top_cod", "9101");
		RoadNetworkAction action = (RoadNetworkAction) proxy.getAction();
		assertEquals("success", result(proxy));
		assertEquals(Integer.valueOf(2), action.getStrutsAction());
		assertEquals("DEI PINI", action.getTop_duf());
		assertEquals(Integer.valueOf(15), action.getN_delib());
		// The stored date comes back on the value stack formatted for the form, so it can be
		// posted again unchanged.
		String formDate = proxy.getInvocation().getStack().findString("d_delib");
		assertEquals("10/06/1882", formDate);

		// denominazione is not posted, so the edit clears it to null.
		assertEquals("success", result(this.run("save", "strutsAction", "2", "top_cod", "9101", "top_dug", "VLE", "top_duf", "DEI PINI",
				"flag", "0", "n_delib", "16", "d_delib", formDate)));
		road = this.roads().loadRoad(9101);
		assertEquals("VLE", road.getTop_dug());
		assertEquals(Integer.valueOf(16), road.getN_delib());
		assertEquals("1882-06-10", new SimpleDateFormat("yyyy-MM-dd").format(road.getD_delib()));
		assertNull(road.getDenominazione());

		// Trash keeps the road; only delete removes it.
		assertEquals("success", result(this.run("trash", "top_cod", "9101")));
		assertNotNull(this.roads().loadRoad(9101));
		assertEquals("success", result(this.run("delete", "top_cod", "9101")));
		assertNull(this.roads().loadRoad(9101));
	}

	@Test
	public void saveRequiresCodeFlagAndResolutionAndRefusesAnImpossibleDateAndATakenCode() throws Exception {
		// Four field errors: missing code, flag and resolution number, plus 31/02/2024, which is
		// not a real date.
		ActionProxy proxy = this.run("save", "strutsAction", "1", "denominazione", "SENZA CODICE", "d_delib", "31/02/2024");
		assertEquals("input", result(proxy));
		RoadNetworkAction action = (RoadNetworkAction) proxy.getAction();
		assertEquals(4, action.getFieldErrors().size());
		assertTrue(action.getFieldErrors().containsKey("d_delib"));
		assertTrue(action.getFieldErrors().get("top_cod").toString().contains("required"));

		// Code 1002 already belongs to a road, so the save is refused and that road keeps
		// GARIBALDI.
		proxy = this.run("save", "strutsAction", "1", "top_cod", "1002", "top_duf", "ALTRA", "flag", "1", "n_delib", "1");
		assertEquals("input", result(proxy));
		assertTrue(((RoadNetworkAction) proxy.getAction()).getFieldErrors().get("top_cod").toString().contains("already exists"));
		assertEquals("GARIBALDI", this.roads().loadRoad(1002).getTop_duf());
	}

	@Test
	public void roadWithWorksOrUnknownIsNotDeleted() throws Exception {
		// Road 1003 has road works and 9999 does not exist; both trash and delete answer list and
		// delete nothing.
		for (String method : new String[] {"trash", "delete"}) {
			ActionProxy proxy = this.run(method, "top_cod", "1003");
			assertEquals("list", result(proxy));
			assertTrue(((RoadNetworkAction) proxy.getAction()).getActionErrors().toString().contains("has road works"));
			assertEquals("list", result(this.run(method, "top_cod", "9999")));
		}
		assertNotNull(this.roads().loadRoad(1003));
		ActionProxy proxy = this.run("edit", "top_cod", "9999");
		assertEquals("list", result(proxy));
		assertTrue(((RoadNetworkAction) proxy.getAction()).getActionErrors().toString().contains("no road with code 9999"));
	}

	@Test
	public void aFailedSaveRebuildsTheConnectionsAndTheRoadsStillLoad() throws Exception {
		// A 300-character name makes the save fail. The later loads show that the manager still
		// reads roads after the failure.
		char[] longName = new char[300];
		java.util.Arrays.fill(longName, 'A');
		assertEquals("failure", result(this.run("save", "strutsAction", "1", "top_cod", "9102", "denominazione", new String(longName),
				"flag", "1", "n_delib", "1")));
		assertNull(this.roads().loadRoad(9102));
		assertEquals("ROMA", this.roads().loadRoad(1001).getTop_duf());
	}

	/**
	 * Runs the named action as admin, with params as alternating names and values.
	 */
	private ActionProxy run(String name, String... params) throws Exception {
		MockHttpServletRequest request = newRequest("admin", params);
		return executeAction(request, "/do/rn", name, null);
	}

	private IRoadNetworkManager roads() {
		return getBean("RoadNetworkManager");
	}

}
