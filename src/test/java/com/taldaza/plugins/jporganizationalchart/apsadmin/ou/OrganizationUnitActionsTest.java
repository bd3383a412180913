/*
 * Exercises the organisation unit administration actions as admin, checking each outcome and then
 * the unit, employee, page and group managers directly. run executes a named action in the unit
 * namespace from name, value parameters. actionErrors reads action-level errors, and newEmployee
 * inserts a bare employee whose surname is its fiscal code. The first test follows one unit from
 * creation through staffing and page and group sync to deletion. The staff are emptied before the
 * delete because a unit with employees is refused. The other tests cover refused deletes and
 * refused new or save.
 */
package com.taldaza.plugins.jporganizationalchart.apsadmin.ou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionSupport;
import com.taldaza.aps.system.services.group.IGroupManager;
import com.taldaza.aps.system.services.page.IPage;
import com.taldaza.aps.system.services.page.IPageManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.IEmployeeManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import it.quaderen.portal.PortalTestCase;

public class OrganizationUnitActionsTest extends PortalTestCase {

	private static final String NS = "/do/jporganizationalchart/OrganizationUnit";

	private static ActionProxy run(String name, String... params) throws Exception {
		MockHttpServletRequest request = newRequest("admin", params);
		return executeAction(request, NS, name, null);
	}

	/**
	 * Action-level errors only; field errors are read separately through getFieldErrors.
	 */
	private static Collection<?> actionErrors(ActionProxy proxy) {
		return ((ActionSupport) proxy.getAction()).getActionErrors();
	}

	/**
	 * The returned id is read from the employee object after addEmployee; no unit or username is
	 * set on it.
	 */
	private static int newEmployee(String fiscalCode) throws Exception {
		Employee employee = new Employee();
		employee.setFiscalCode(fiscalCode);
		employee.setSurname(fiscalCode);
		((IEmployeeManager) getBean("jporganizationalchartEmployeeManager")).addEmployee(employee);
		return employee.getId();
	}

	@Test
	public void unitIsAddedStaffedGivenPageAndGroupThenDeleted() throws Exception {
		IOrganizationUnitManager ouManager = getBean("jporganizationalchartOrganizationUnitManager");
		IEmployeeManager employeeManager = getBean("jporganizationalchartEmployeeManager");
		assertEquals("success", result(run("new", "selectedNode", "comune")));
		// The code is sent with surrounding blanks and an inner space and is expected to be stored
		// as new_dept; a child of comune lands on level 2 among the root's children.
		assertEquals("success", result(run("save", "strutsAction", "1", "parentCode", "comune", "code", " new dept ",
				"langit", "Nuovo assessorato", "langen", "New department", "graphicTheme", "orange")));
		OU unit = ouManager.getOrganizationUnit("new_dept");
		assertEquals(2, unit.getLevel());
		assertEquals("orange", unit.getTheme());
		assertTrue(Arrays.asList(ouManager.getRoot().getChildren()).contains(unit));
		// The tree action's root is expected to be comune, the unit the new one was placed under.
		assertEquals("comune", ((OrganizationUnitTreeAction) run("tree").getAction()).getTreeRootNode().getCode());

		int employeeId = newEmployee("NWDEPT80A01H501A");
		assertEquals("success", result(run("editEmployees", "selectedNode", "new_dept")));
		// Joining employee 1 while the posted list already holds 1 is refused with input.
		ActionProxy proxy = run("joinEmployee", "ouCode", "new_dept", "ouEmployeeIds", "1", "employeeId", "1");
		assertEquals("input", result(proxy));
		// Each join or remove receives the current list in ouEmployeeIds and exposes the updated
		// list; saveEmployees stores the list it is posted, which is then checked through the
		// manager.
		proxy = run("joinEmployee", "ouCode", "new_dept", "employeeId", String.valueOf(employeeId));
		assertEquals(Arrays.asList(employeeId), ((OUEmployeesAction) proxy.getAction()).getOuEmployeeIds());
		proxy = run("removeEmployee", "ouCode", "new_dept", "ouEmployeeIds", String.valueOf(employeeId), "employeeId", String.valueOf(employeeId));
		assertEquals(Arrays.asList(), ((OUEmployeesAction) proxy.getAction()).getOuEmployeeIds());
		assertEquals("success", result(run("saveEmployees", "ouCode", "new_dept", "ouEmployeeIds", String.valueOf(employeeId))));
		assertEquals(Arrays.asList(employeeId), employeeManager.getEmployeeIdsForOu("new_dept"));

		// After syncPages the unit is fetched again and its page and group are checked. Both carry
		// the unit code with the prefixes ouPage_ and ouGroup_, and the parent page is comune's.
		// The page uses the jporgchart_ou model, and the group description is the Italian title.
		assertEquals("success", result(run("syncPages")));
		unit = ouManager.getOrganizationUnit("new_dept");
		IPage page = ((IPageManager) getBean("PageManager")).getPage(unit.getRootPageCode());
		assertEquals("ouPage_new_dept", page.getCode());
		assertEquals("ouPage_comune", page.getParentCode());
		assertEquals("jporgchart_ou", page.getModel().getCode());
		assertEquals("Nuovo assessorato", ((IGroupManager) getBean("GroupManager")).getGroup("ouGroup_new_dept").getDescr());
		assertEquals("ouGroup_new_dept", page.getGroup());
		assertEquals("ouGroup_new_dept", unit.getGroupName());
		OrganizationUnitAction edit = (OrganizationUnitAction) run("edit", "selectedNode", "new_dept").getAction();
		// edit fills the form from the stored unit, including the English title from getTitles and
		// the page and group assigned by the sync.
		assertEquals(Arrays.asList("new_dept", "comune", "New department", "orange", "ouPage_new_dept", "ouGroup_new_dept"), Arrays.asList(edit.getCode(),
				edit.getParentCode(), edit.getTitles().get("en"), edit.getGraphicTheme(), edit.getPageCode(), edit.getGroupCode()));

		// trash only confirms and returns ouTree. A saveEmployees with no ids then empties the
		// unit, without which the delete would be refused as in the next test.
		assertEquals("ouTree", result(run("trash", "selectedNode", "new_dept")));
		assertEquals("success", result(run("saveEmployees", "ouCode", "new_dept")));
		assertEquals("success", result(run("delete", "selectedNode", "new_dept")));
		assertNull(ouManager.getOrganizationUnit("new_dept"));
	}

	@Test
	public void deleteRefusesTheRootUnitsWithChildrenAndUnitsWithEmployees() throws Exception {
		IOrganizationUnitManager ouManager = getBean("jporganizationalchartOrganizationUnitManager");
		// The unit is inserted through the manager with level 3 under tributi, because the save
		// action refuses children of tributi, as the last test shows.
		OU unit = new OU();
		unit.setCode("staffed_office");
		unit.setParentCode("tributi");
		unit.setLevel(3);
		unit.getTitles().put("it", "Ufficio con personale");
		ouManager.addOrganizationUnit(unit);
		IEmployeeManager employeeManager = getBean("jporganizationalchartEmployeeManager");
		int employeeId = newEmployee("STAFFD80A01H501A");
		employeeManager.setEmployeeIdsForOu("staffed_office", new ArrayList<Integer>(Arrays.asList(employeeId)));
		// Each case is {selected unit, message key suffix}: the root comune, ragioneria with
		// children, the staffed unit, and a code that does not exist. Every refusal must return
		// ouTree with exactly that one action error.
		String[][] cases = {{"comune", "homeDelete.notAllowed.maskmsg"}, {"ragioneria", "deleteWithChildren.notAllowed.maskmsg"},
				{"staffed_office", "ouWithEmployees.deleteNotAllowed"}, {"nounit", "selectedOU.wrong.maskmsg"}};
		try {
			for (String[] deleteCase : cases) {
				ActionProxy proxy = run("delete", "selectedNode", deleteCase[0]);
				assertEquals("ouTree", result(proxy));
				String message = ((ActionSupport) proxy.getAction()).getText("Message.organizationUnit." + deleteCase[1]);
				assertEquals(Arrays.asList(message), new ArrayList<Object>(actionErrors(proxy)));
				// A refused delete must leave the unit in place; nounit is exempt because it never
				// existed.
				assertTrue(null != ouManager.getOrganizationUnit(deleteCase[0]) || deleteCase[0].equals("nounit"));
			}
		} finally {
			employeeManager.removeEmployee(employeeId);
			ouManager.deleteOrganizationUnit("staffed_office");
		}
	}

	@Test
	public void newUnitNeedsALevelBelowItsParentAndAFreeCode() throws Exception {
		// New under tributi is refused on level, and the message takes the label III livello -
		// Ufficio as its argument.
		ActionProxy proxy = run("new", "selectedNode", "tributi");
		assertEquals("ouTree", result(proxy));
		String message = ((ActionSupport) proxy.getAction()).getText("Message.organizationUnit.entryOu.wrongLevel.maskmsg",
				new String[] {"III livello - Ufficio"});
		assertEquals(Arrays.asList(message), new ArrayList<Object>(actionErrors(proxy)));

		// Saving that child directly hits the same level check: input with the same single action
		// error.
		proxy = run("save", "strutsAction", "1", "parentCode", "tributi", "code", "deeper", "langit", "Sotto", "langen", "Below");
		assertEquals("input", result(proxy));
		assertEquals(Arrays.asList(message), new ArrayList<Object>(actionErrors(proxy)));

		// Two field errors are expected: the code ragioneria is taken and the English title is
		// empty.
		proxy = run("save", "strutsAction", "1", "parentCode", "comune", "code", "ragioneria", "langit", "Doppio", "langen", "");
		assertEquals("input", result(proxy));
		assertEquals(2, ((ActionSupport) proxy.getAction()).getFieldErrors().size());
		// The save refused on level must not have stored deeper.
		assertNull(((IOrganizationUnitManager) getBean("jporganizationalchartOrganizationUnitManager")).getOrganizationUnit("deeper"));
	}

}
