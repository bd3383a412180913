/*
 * Drives the employee administration actions as admin and checks their outcomes, the action's
 * state afterwards and what the employee manager then holds. run builds an admin request from
 * parameters given in name, value order and executes the named action; result reads the outcome
 * string. The first test takes one employee through creation, search, edit, number and unit
 * changes, trash and delete. The second collects the field errors that save reports.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.employee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionSupport;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;

import it.quaderen.portal.PortalTestCase;

public class EmployeeActionsTest extends PortalTestCase {

	private static final String NS = "/do/jporganizationalchart/Employee";

	private static ActionProxy run(String name, String... params) throws Exception {
		// The request is always authenticated as admin, whatever the action.
		MockHttpServletRequest request = newRequest("admin", params);
		return executeAction(request, NS, name, null);
	}

	@Test
	public void employeeIsAddedFoundByMobileAloneEditedAndDeleted() throws Exception {
		IEmployeeManager manager = getBean("jporganizationalchartEmployeeManager");
		assertEquals("success", result(run("new")));
		// strutsAction 1 is used for adding, and 2 with an id for editing as in the second test.
		// The fiscal code goes in padded and in lower case and is expected back trimmed and
		// upper-cased.
		assertEquals("success", result(run("save", "strutsAction", "1", "fiscalCode", " tstnna80a41h501x ", "name", "Anna",
				"surname", "Testa", "mobileNumber", "399 5550001", "employeeCode", "T100", "expirationDate", "31/12/2090",
				"idProfile", "2", "idHeadOffice", "1")));

		// Part of the mobile number (5550001 of 399 5550001) must find exactly the new employee;
		// its id comes from the finder because it is generated on save.
		List<Integer> found = ((EmployeeFinderAction) run("list", "mobileNumber", "5550001").getAction()).getEmployeeIds();
		assertEquals(1, found.size());
		int id = found.get(0);
		Employee employee = manager.loadEmployee(id);
		assertEquals("TSTNNA80A41H501X", employee.getFiscalCode());
		// idProfile 2 is expected to resolve to the profile described as Funzionario.
		assertEquals("Funzionario", employee.getProfile().getDescription());

		EmployeeAction edit = (EmployeeAction) run("edit", "id", String.valueOf(id)).getAction();
		// The edit action gives the stored expiration date back in the dd/MM/yyyy form it was
		// entered in.
		assertEquals("31/12/2090", edit.getExpirationDate());
		assertEquals(Integer.valueOf(1), edit.getIdHeadOffice());

		// saveNumbers and saveOus must change only their own fields, so the surname saved earlier
		// has to survive; note that saveOus takes the id as employeeId rather than id.
		assertEquals("success", result(run("saveNumbers", "id", String.valueOf(id), "telephoneNumber", "051 5550009",
				"mobileNumber", "399 5550002", "reserved", "true")));
		assertEquals("success", result(run("saveOus", "employeeId", String.valueOf(id), "ouCode", "urbanistica")));
		employee = manager.loadEmployee(id);
		assertEquals("051 5550009", employee.getTelephoneNumber());
		assertTrue(employee.isReserved());
		assertEquals("Testa", employee.getSurname());
		assertEquals(Arrays.asList("urbanistica"), employee.getOuCodes());
		assertEquals("urbanistica", ((EmployeeOusAction) run("editOus", "employeeId", String.valueOf(id)).getAction()).getOuCode());

		// Trash only confirms, delete removes; once the employee is gone both trash and
		// editNumbers answer notExistant.
		assertEquals("success", result(run("trash", "id", String.valueOf(id))));
		assertEquals("success", result(run("delete", "id", String.valueOf(id))));
		assertNull(manager.loadEmployee(id));
		assertEquals("notExistant", result(run("trash", "id", String.valueOf(id))));
		assertEquals("notExistant", result(run("editNumbers", "id", String.valueOf(id))));
	}

	@Test
	public void saveRefusesTakenCodesAndUsernamesUnknownUsersAndWrongDates() throws Exception {
		// One request breaks four rules at once. The fiscal code and e001 match employee 1's
		// RSSMRA70A01H501U and E001 once upper-cased, nobody is not a portal user, and 31 February
		// is no real date, so exactly four field errors are expected.
		ActionProxy proxy = run("save", "strutsAction", "1", "fiscalCode", "rssmra70a01h501u", "username", "nobody",
				"employeeCode", "e001", "expirationDate", "31/02/2090");
		assertEquals("input", result(proxy));
		ActionSupport action = (ActionSupport) proxy.getAction();
		Map<?, ?> errors = action.getFieldErrors();
		assertEquals(4, errors.size());
		assertEquals(Arrays.asList(action.getText("Message.employee.username.notExists")), errors.get("username"));
		assertEquals(Arrays.asList(action.getText("Message.employee.expirationDate.wrongDate")), errors.get("expirationDate"));
		assertTrue(errors.containsKey("fiscalCode") && errors.containsKey("employeeCode"));

		// The username is already employee 1's, and a permanent employee may not have an
		// expiration date, giving two errors.
		proxy = run("save", "strutsAction", "1", "fiscalCode", "NWNMPL80A01H501A", "username", "mrossi",
				"expirationDate", "31/12/2090", "permanent", "true");
		action = (ActionSupport) proxy.getAction();
		errors = action.getFieldErrors();
		assertEquals(2, errors.size());
		assertEquals(Arrays.asList(action.getText("Message.employee.username.duplicate")), errors.get("username"));
		assertEquals(Arrays.asList(action.getText("Message.employee.expirationDate.notAllowed")), errors.get("expirationDate"));

		// The employee being edited may keep its own codes and username.
		proxy = run("save", "strutsAction", "2", "id", "1", "fiscalCode", "RSSMRA70A01H501U", "username", "mrossi",
				"employeeCode", "E001", "name", "Mario", "surname", "Rossi", "mail", "mario.rossi@comune.example",
				"telephoneNumber", "051 2193001", "mobileNumber", "333 1234567", "faxNumber", "051 2193099",
				"permanent", "true", "idProfile", "2", "idHeadOffice", "1", "catPos", "D1");
		// permanent true with no expirationDate is the accepted combination, the reverse of the
		// second case.
		assertEquals("success", result(proxy));
	}

}
