/*
 * Drives the office action as user "servizi" through list, new, save, edit, trash and delete, and
 * checks each effect through the organization unit manager and the competence manager. The first
 * test creates an office under the "urbanistica" department, renames it, and checks that trash
 * reports a competence linked to it. It then deletes the office. The finally block removes
 * whatever the steps left, so a failing step does not leave the unit or the competence for other
 * tests. The second test checks that save refuses a blank parent and a code that already exists.
 */
package it.quaderen.aps.internalservlet.ufficio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import it.quaderen.aps.system.services.competenza.ICompetenzaManager;
import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.portal.PortalTestCase;

public class UfficioActionTest extends PortalTestCase {

	/**
	 * Each call builds a fresh request with no shared session, so every step stands on its own
	 * parameters.
	 */
	private static ActionProxy run(String name, String... params) throws Exception {
		MockHttpServletRequest request = newRequest("servizi", params);
		return executeAction(request, "/do/Ufficio", name, null);
	}

	private static UfficioAction action(ActionProxy proxy) {
		return (UfficioAction) proxy.getAction();
	}

	@Test
	public void officeIsAddedEditedAndDeletedUnlessItHasACompetence() throws Exception {
		IOrganizationUnitManager ouManager = getBean("jporganizationalchartOrganizationUnitManager");
		ICompetenzaManager competenzaManager = getBean("CompetenzaManager");
		ActionProxy proxy = run("list", "parentCode", "urbanistica");
		// The codes are copied here so they can be compared with the list after the new office is
		// added.
		List<String> offices = new ArrayList<String>(action(proxy).getOfficeCodes());
		assertTrue(offices.contains("edilizia"));
		List<String> parents = new ArrayList<String>();
		for (OU parent : action(proxy).getAllParents()) {
			// Every unit offered as a possible parent is at level 2, the department level.
			assertEquals(2, parent.getLevel());
			parents.add(parent.getCode());
		}
		assertTrue(parents.containsAll(Arrays.asList("ragioneria", "urbanistica")));

		Competenza competenza = new Competenza();
		try {
			// "new" succeeds on the department but answers "ouTree" on "edilizia", which the list
			// above showed to be one of its offices.
			assertEquals("success", result(run("new", "selectedNode", "urbanistica")));
			assertEquals("ouTree", result(run("new", "selectedNode", "edilizia")));
			// strutsAction 1 asks for a new unit. The code " sportello unico " is stored as
			// "sportello_unico" (see 234), so blanks at the ends are dropped and the inner blank
			// becomes an underscore.
			assertEquals("success", result(run("save", "strutsAction", "1", "status", "1", "parentCode", "urbanistica",
					"code", " sportello unico ", "langit", "Sportello unico", "langen", "One-stop shop")));
			// The new office sits one level below its level-2 parent.
			assertEquals(3, ouManager.getOrganizationUnit("sportello_unico").getLevel());
			List<String> withNew = new ArrayList<String>(action(run("list", "parentCode", "urbanistica")).getOfficeCodes());
			assertTrue(withNew.remove("sportello_unico"));
			// Removing the new code must leave exactly the earlier list, order included, so no
			// other office was touched.
			assertEquals(offices, withNew);

			assertEquals("success", result(run("edit", "selectedNode", "sportello_unico")));
			// strutsAction 2 saves over the existing code; only the Italian title changes.
			assertEquals("success", result(run("save", "strutsAction", "2", "code", "sportello_unico", "parentCode", "urbanistica",
					"langit", "Sportello unico edilizia", "langen", "One-stop shop")));
			assertEquals("Sportello unico edilizia", ouManager.getOrganizationUnit("sportello_unico").getTitle("it"));

			proxy = run("trash", "selectedNode", "sportello_unico");
			assertEquals("success", result(proxy));
			// With no competence linked yet, the trash step reports no association.
			assertFalse(action(proxy).checkAssociatedCompetenza());
			competenza.setTitolo("Sportello");
			competenza.setTipoCompetenza(1);
			competenza.setLastUpdate(new Date());
			competenza.addOuEmployees("urbanistica", new TreeSet<Integer>());
			// The competence links the new office under "urbanistica", with an empty employee set
			// for that department.
			competenza.addOuOffices("urbanistica", new TreeSet<String>(Arrays.asList("sportello_unico")));
			competenzaManager.addCompetenza(competenza);
			// The trash step is run again because it evaluates the association when it runs; now
			// the link added above makes it report true.
			assertTrue(action(run("trash", "selectedNode", "sportello_unico")).checkAssociatedCompetenza());

			// Delete still succeeds while the competence is linked, and the check at 257 shows the
			// link is removed along with the unit.
			assertEquals("success", result(run("delete", "selectedNode", "sportello_unico")));
			assertNull(ouManager.getOrganizationUnit("sportello_unico"));
			assertFalse(competenzaManager.checkAssociatedCompetenzaToOffice("sportello_unico"));
		} finally {
			// Only a competence with a positive id is deleted, and the unit only if it still
			// exists, since a failure may come before either was created.
			if (competenza.getId() > 0) competenzaManager.deleteCompetenza(competenza.getId());
			if (null != ouManager.getOrganizationUnit("sportello_unico")) ouManager.deleteOrganizationUnit("sportello_unico");
		}
	}

	@Test
	public void saveNeedsAParentAndANewCode() throws Exception {
		// A parent code made of a single blank counts as missing and produces the "required" error
		// on parentCode.
		ActionProxy proxy = run("save", "strutsAction", "1", "status", "1", "parentCode", " ", "code", "nuovo", "langit", "Nuovo", "langen", "New");
		assertEquals("input", result(proxy));
		assertEquals(Arrays.asList("Unità organizzativa: the field is required."), action(proxy).getFieldErrors().get("parentCode"));

		// "tributi" already exists, so save answers "input" with the duplicated-code message.
		proxy = run("save", "strutsAction", "1", "status", "1", "parentCode", "ragioneria", "code", "tributi", "langit", "Doppio", "langen", "Twice");
		assertEquals("input", result(proxy));
		assertTrue(((List<?>) action(proxy).getFieldErrors().get("code")).contains(action(proxy).getText("Message.organizationUnit.entryOu.duplicatedCode.maskmsg")));
		// The existing title is unchanged, so the refused save wrote nothing.
		assertEquals("Ufficio tributi", ((IOrganizationUnitManager) getBean("jporganizationalchartOrganizationUnitManager")).getOrganizationUnit("tributi").getTitle("it"));
	}

}
