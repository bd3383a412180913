/*
 * Tests the screens that attach the employees and offices of an organisational unit to a
 * competence kept in the HTTP session. The helpers session, run and inSession come from
 * CompetenzaActionTest. A "new" call must come first so that the session holds a competence. The
 * competence read through inSession is checked after later calls, so the joins and removals show
 * up on that same object. A test employee is added to ragioneria at the start and removed in
 * finally, so other tests never see it.
 */
package it.quaderen.apsadmin.competenza;

import static it.quaderen.apsadmin.competenza.CompetenzaActionTest.inSession;
import static it.quaderen.apsadmin.competenza.CompetenzaActionTest.run;
import static it.quaderen.apsadmin.competenza.CompetenzaActionTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

import com.opensymphony.xwork2.ActionProxy;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.portal.PortalTestCase;

public class CompetenzaOUActionTest extends PortalTestCase {

	@Test
	public void employeesAndOfficesOfAUnitAreJoinedAndRemoved() throws Exception {
		Employee employee = new Employee();
		employee.setFiscalCode("CMPOUA80A01H501A");
		employee.setSurname("Neri");
		employee.addOuCode("ragioneria");
		IEmployeeManager employeeManager = getBean("jporganizationalchartEmployeeManager");
		employeeManager.addEmployee(employee);
		// addEmployee assigns the id, and neri keeps it for the assertions and the cleanup.
		int neri = employee.getId();
		try {
			MockHttpSession session = session("servizi");
			run(session, "new");
			Competenza competenza = inSession(session);
			ActionProxy proxy = run(session, "editEmployees", "ouCode", "ragioneria");
			assertEquals("success", result(proxy));
			// The candidates for ragioneria include the seeded employee 1 and the new employee.
			assertTrue(((CompetenzaOUAction) proxy.getAction()).getEmployeeIds().containsAll(Arrays.asList(1, neri)));
			// employee 2 works in another unit
			assertEquals("success", result(run(session, "joinEmployees", "ouCode", "ragioneria",
					"employeeCodes", "1", "employeeCodes", "2", "employeeCodes", String.valueOf(neri))));
			// Codes 1, 2 and neri are posted, but only 1 and neri are kept, in that order.
			assertEquals(Arrays.asList(1, neri), new ArrayList<Integer>(competenza.getOuEmployees("ragioneria")));
			proxy = run(session, "removeEmployee", "ouCode", "ragioneria", "employeeCode", "1");
			assertEquals(Arrays.asList(neri), new ArrayList<Integer>(competenza.getOuEmployees("ragioneria")));
			// A removed employee becomes a candidate again on the returned action.
			assertTrue(((CompetenzaOUAction) proxy.getAction()).getEmployeeIds().contains(1));
			assertEquals("success", result(run(session, "removeAll", "ouCode", "ragioneria")));
			assertTrue(competenza.getOuEmployees("ragioneria").isEmpty());

			proxy = run(session, "editOffices", "ouCode", "urbanistica");
			assertEquals("success", result(proxy));
			// A copy is taken so that removing edilizia leaves the action's own list untouched;
			// offices now holds every candidate except edilizia.
			List<String> offices = new ArrayList<String>(((CompetenzaOUAction) proxy.getAction()).getOfficeIds());
			assertTrue(offices.remove("edilizia"));
			// tributi is an office of another unit
			assertEquals("success", result(run(session, "joinOffices", "ouCode", "urbanistica", "officeCodes", "edilizia", "officeCodes", "tributi")));
			assertEquals(Arrays.asList("edilizia"), new ArrayList<String>(competenza.getOuOffices("urbanistica")));
			// Once edilizia is joined it is no longer offered, so the candidates equal the copy
			// without it.
			assertEquals(offices, ((CompetenzaOUAction) run(session, "editOffices", "ouCode", "urbanistica").getAction()).getOfficeIds());
			assertEquals("success", result(run(session, "removeOffice", "ouCode", "urbanistica", "officeCode", "edilizia")));
			assertTrue(competenza.getOuOffices("urbanistica").isEmpty());
		} finally {
			// Runs even when an assertion fails, so the added employee never outlives the test.
			employeeManager.removeEmployee(neri);
		}
	}

	@Test
	public void aUnitMustBeOfLevelTwoAndTheCompetenceInTheSession() throws Exception {
		MockHttpSession session = session("servizi");
		// Before "new" there is no competence in the session, and the action answers editError.
		assertEquals("editError", result(run(session, "editEmployees", "ouCode", "ragioneria")));
		run(session, "new");
		// Each code is refused with a field error on ouCode, and no office is recorded for any of
		// them.
		for (String ouCode : new String[] {"tributi", "comune", "nounit"}) {
			ActionProxy proxy = run(session, "joinOffices", "ouCode", ouCode, "officeCodes", "tributi");
			assertEquals("input", result(proxy));
			assertTrue(((CompetenzaOUAction) proxy.getAction()).getFieldErrors().containsKey("ouCode"));
		}
		assertTrue(inSession(session).getOusOffices().isEmpty());
	}

}
