/*
 * Tests the competence admin actions in /do/Competenza, together with the manager they save
 * through. The record being edited lives in a session attribute from one action to the next. For
 * that reason each test keeps a single MockHttpSession, and the static run builds every request on
 * it. entryPoint chooses the mode with strutsAction: 1 gives new, 2 gives edit and 4 gives trash.
 * Save and the add/remove actions then work on the record held in the session. Tests that add
 * records through the manager delete them in a finally block, so the seeded records 1 and 2 stay
 * as the other tests expect.
 */
package it.quaderen.apsadmin.competenza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;

import com.opensymphony.xwork2.ActionProxy;
import com.opensymphony.xwork2.ActionSupport;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import it.quaderen.aps.system.services.competenza.ICompetenzaManager;
import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.aps.system.services.competenza.model.CompetenzaSearchBean;
import it.quaderen.portal.PortalTestCase;

public class CompetenzaActionTest extends PortalTestCase {

	static final String NS = "/do/Competenza";

	/**
	 * Runs an action in the session, as its user, with the request parameters given in pairs.
	 */
	static ActionProxy run(MockHttpSession session, String name, String... params) throws Exception {
		// Each request is new, but it is attached to the same session, so the record held there
		// carries over between calls.
		MockHttpServletRequest request = new MockHttpServletRequest(servletContext);
		request.setSession(session);
		// params is read in pairs, so it needs an even length.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		return executeAction(request, NS, name, null);
	}

	static MockHttpSession session(String username) throws Exception {
		// The session of a request made for that user, so every action run on it acts as that
		// user.
		return (MockHttpSession) newRequest(username).getSession();
	}

	static Competenza inSession(MockHttpSession session) {
		return (Competenza) session.getAttribute(AbstractCompetenzaEditAction.COMPETENZA_SESSION_PARAM);
	}

	private static List<Object> errors(ActionProxy proxy) {
		// Action errors come first, then each field's errors in the order the field-error map
		// gives them. The tests that compare lists rely on this order.
		List<Object> errors = new ArrayList<Object>(((ActionSupport) proxy.getAction()).getActionErrors());
		for (Object fieldErrors : ((ActionSupport) proxy.getAction()).getFieldErrors().values()) {
			errors.addAll((Collection<?>) fieldErrors);
		}
		return errors;
	}

	private static String text(ActionProxy proxy, String key, String... args) {
		return ((ActionSupport) proxy.getAction()).getText(key, args);
	}

	private static ICompetenzaManager manager() {
		return getBean("CompetenzaManager");
	}

	@Test
	public void competenceIsCreatedEditedAndDeleted() throws Exception {
		MockHttpSession session = session("servizi");
		assertEquals("new", result(run(session, "entryPoint", "strutsAction", "1")));
		// A new competence is held in the session with id 0 until it is saved.
		assertEquals(0, inSession(session).getId());
		assertEquals("success", result(run(session, "addOU", "ouCode", "ragioneria")));
		assertEquals("success", result(run(session, "addLink", "linkDescr", "Modulistica", "linkURL", "http://www.example.org/moduli")));
		assertEquals("success", result(run(session, "save", "strutsAction", "1", "competenza.titolo", "Rimborsi",
				"competenza.descr", "Rimborso dei tributi versati in eccesso", "competenza.tipoCompetenza", "1")));
		// A successful save removes the record from the session.
		assertNull(inSession(session));

		CompetenzaSearchBean search = new CompetenzaSearchBean();
		search.setTitolo("Rimborsi");
		List<Integer> ids = manager().searchIdCompetenze(search);
		assertEquals(1, ids.size());
		int id = ids.get(0);
		Competenza saved = manager().getCompetenza(id);
		assertEquals("Rimborsi", saved.getTitolo());
		// The last editor is the user of the session that saved the record.
		assertEquals("servizi", saved.getLastEditor());
		assertEquals("http://www.example.org/moduli", saved.getLinkEsterni().get(0).getUrl());
		assertEquals(Arrays.asList("ragioneria"), new ArrayList<String>(saved.getOusEmployees().keySet()));

		assertEquals("edit", result(run(session, "entryPoint", "strutsAction", "2", "id", String.valueOf(id))));
		assertEquals(id, inSession(session).getId());
		assertEquals("success", result(run(session, "removeLink", "elementIndex", "0")));
		// The save sends only the new title. The record in the session supplies everything else,
		// with its link already removed.
		assertEquals("success", result(run(session, "save", "strutsAction", "2", "competenza.titolo", "Rimborsi e compensazioni")));
		saved = manager().getCompetenza(id);
		assertEquals("Rimborsi e compensazioni", saved.getTitolo());
		assertTrue(saved.getLinkEsterni().isEmpty());

		assertEquals("trash", result(run(session, "entryPoint", "strutsAction", "4", "id", String.valueOf(id))));
		assertEquals("success", result(run(session, "delete", "id", String.valueOf(id))));
		assertNull(manager().getCompetenza(id));
		ActionProxy proxy = run(session, "delete", "id", String.valueOf(id));
		// Deleting an id that no longer exists gives deleteError and an error naming the id.
		// Editing it gives editError.
		assertEquals("deleteError", result(proxy));
		assertEquals(Arrays.asList(text(proxy, "Errors.competenza.notFound", String.valueOf(id))), errors(proxy));
		assertEquals("editError", result(run(session, "edit", "id", String.valueOf(id))));
	}

	@Test
	public void saveChecksTheTypeTheUnitsAndTheirEmployees() throws Exception {
		MockHttpSession session = session("servizi");
		run(session, "new");
		ActionProxy proxy = run(session, "save", "strutsAction", "1", "competenza.titolo", "Senza tipo");
		assertEquals("input", result(proxy));
		// Saving with no units and no type gives two errors, the units error first.
		assertEquals(Arrays.asList(text(proxy, "Errors.associatedOus.empty"), text(proxy, "Errors.tipoCompetenza.wrong")), errors(proxy));
		proxy = run(session, "save", "strutsAction", "1", "competenza.tipoCompetenza", "99");
		// An unknown type such as 99 is reported just like a missing one, as the second error.
		assertEquals(text(proxy, "Errors.tipoCompetenza.wrong"), errors(proxy).get(1));

		// The units are added to the session record directly, which skips the checks done by
		// addOU.
		inSession(session).addOuEmployees("tributi", new TreeSet<Integer>());
		inSession(session).addOuEmployees("nounit", new TreeSet<Integer>());
		inSession(session).addOuEmployees("urbanistica", new TreeSet<Integer>(Arrays.asList(1, 2)));
		proxy = run(session, "save", "strutsAction", "1", "competenza.tipoCompetenza", "2");
		assertEquals("input", result(proxy));
		// Three units are flagged. tributi is named by its description, Ufficio tributi, and
		// nounit by its code. For urbanistica only employee 1 is flagged, although employees 1 and
		// 2 were given. The errors are compared as sets because their order is not fixed here.
		assertEquals(new TreeSet<Object>(Arrays.asList(text(proxy, "Errors.associatedOus.wrong", "Ufficio tributi"),
				text(proxy, "Errors.associatedOus.wrong", "nounit"), text(proxy, "Errors.employees.wrong", "urbanistica", "1"))),
				new TreeSet<Object>(errors(proxy)));

		proxy = run(session, "addOU", "ouCode", "tributi");
		assertEquals("input", result(proxy));
		// Adding tributi through addOU gives the ouCode.required error.
		assertEquals(Arrays.asList(text(proxy, "Errors.ouCode.required")), errors(proxy));
		proxy = run(session, "addLink", "linkDescr", "", "linkURL", "");
		assertEquals("input", result(proxy));
		assertEquals(Arrays.asList(text(proxy, "Errors.linkDescr.required"), text(proxy, "Errors.linkURL.required")), errors(proxy));
		proxy = run(session, "addLink", "linkDescr", "Sito", "linkURL", "not a url");
		assertEquals(Arrays.asList(text(proxy, "Errors.linkURL.wrongURL", "not a url")), errors(proxy));
		// None of the rejected links reached the record in the session.
		assertTrue(inSession(session).getLinkEsterni().isEmpty());

		// Taking the record out of the session makes the next edit action fail with
		// sessionExpired.
		session.removeAttribute(AbstractCompetenzaEditAction.COMPETENZA_SESSION_PARAM);
		proxy = run(session, "addLink", "linkDescr", "Sito", "linkURL", "http://www.example.org");
		assertEquals("editError", result(proxy));
		assertEquals(Arrays.asList(text(proxy, "Errors.sessionExpired")), errors(proxy));
	}

	@Test
	public void unitsOfferedAreThoseNotYetAssociatedAndARemovedUnitTakesItsOffices() throws Exception {
		Competenza competenza = new Competenza();
		competenza.setTitolo("Sgravi");
		competenza.setTipoCompetenza(1);
		competenza.setLastUpdate(new Date());
		// The competence is built with employee 1 under ragioneria and the office tributi listed
		// under ragioneria.
		competenza.addOuEmployees("ragioneria", new TreeSet<Integer>(Arrays.asList(1)));
		competenza.addOuOffices("ragioneria", new TreeSet<String>(Arrays.asList("tributi")));
		manager().addCompetenza(competenza);
		int id = competenza.getId();
		try {
			MockHttpSession session = session("servizi");
			run(session, "edit", "id", String.valueOf(id));
			CompetenzaAction action = (CompetenzaAction) run(session, "entry").getAction();
			List<String> allowed = new ArrayList<String>();
			for (OU ou : action.getAllowedOus()) {
				allowed.add(ou.getCode());
			}
			assertTrue(allowed.contains("urbanistica"));
			// Units that are already associated are not offered, and tributi and comune are not
			// offered either.
			assertFalse(allowed.contains("ragioneria") || allowed.contains("tributi") || allowed.contains("comune"));
			assertTrue(action.hasAssociatedOffice("tributi"));
			assertFalse(action.hasAssociatedOffice("ragioneria") || action.hasAssociatedOffice("edilizia"));

			assertEquals("success", result(run(session, "addOU", "ouCode", "urbanistica")));
			assertEquals("success", result(run(session, "removeOU", "ouCode", "ragioneria")));
			// Removing ragioneria also removes the offices listed under it, so tributi is no
			// longer associated.
			assertFalse(((CompetenzaAction) run(session, "entry").getAction()).hasAssociatedOffice("tributi"));
			assertEquals("success", result(run(session, "save", "strutsAction", "2")));
			Competenza saved = manager().getCompetenza(id);
			assertEquals(Arrays.asList("urbanistica"), new ArrayList<String>(saved.getOusEmployees().keySet()));
			assertTrue(saved.getOusOffices().isEmpty());
		} finally {
			manager().deleteCompetenza(id);
		}
	}

	@Test
	public void listFindsByTitleDescriptionTypeAndUnit() throws Exception {
		MockHttpSession session = session("servizi");
		// Each row is one name/value pair passed as the parameters of list. findsFirst states
		// whether record 1 is expected; record 2 is expected exactly when record 1 is not. The
		// title search ignores case and matches parts of words.
		String[][] searches = {{"titolo", "TRIBUTI loc"}, {"descr", "titoli edil"}, {"tipoCompetenza", "1"}, {"associatedOu", "urbanistica"}};
		boolean[] findsFirst = {true, false, true, false};
		// A competence without description is passed over by the search on the description.
		Competenza undescribed = new Competenza();
		undescribed.setTitolo("Senza descrizione");
		undescribed.setTipoCompetenza(1);
		undescribed.setLastUpdate(new Date());
		manager().addCompetenza(undescribed);
		try {
			for (int i = 0; i < searches.length; i++) {
				List<Integer> found = ((CompetenzaFinderAction) run(session, "list", searches[i]).getAction()).getCompetenze();
				assertEquals(searches[i][0], findsFirst[i], found.contains(1));
				assertEquals(searches[i][0], !findsFirst[i], found.contains(2));
			}
		} finally {
			manager().deleteCompetenza(undescribed.getId());
		}
	}

	@Test
	public void onlyUsersOfGroupServizioS2MayUseTheScreens() throws Exception {
		// Users other than servizi and admin are turned away with userNotAllowed.
		assertEquals("userNotAllowed", result(run(session(null), "list")));
		assertEquals("userNotAllowed", result(run(session("mrossi"), "new")));
		assertEquals("success", result(run(session("servizi"), "list")));
		assertEquals("success", result(run(session("admin"), "list")));
	}

}
