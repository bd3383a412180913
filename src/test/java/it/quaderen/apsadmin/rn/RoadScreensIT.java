/*
 * Drives the running portal over HTTP through the road and road-work admin screens and checks
 * fragments of the returned HTML. A guest fetch comes first; after that, one logged-in PortalPage
 * serves every later fetch.
 */
package it.quaderen.apsadmin.rn;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * The admin screens of roads and road works in the running portal, for a logged-in user.
 */
public class RoadScreensIT {

	@Test
	public void screensShowRoadsAndWorks() throws Exception {
		assertTrue(PortalPage.get("/do/rn/list.action").contains("not allowed"));
		PortalPage browser = PortalPage.logIn("admin");

		// With andSearch=1 the quarter and the prefix must both match, which leaves road 1001
		// alone.
		String list = browser.fetch("/do/rn/list.action?andSearch=1&quartiere=Q1&top_dug=VIA");
		assertTrue(list.contains("<p>1 roads</p>"));
		assertTrue(list.contains("<td>1001</td><td>Via</td><td>ROMA</td>"));
		// The add form carries strutsAction 1, and saving with strutsAction 1 and the existing
		// code 1002 is rejected as a duplicate.
		assertTrue(browser.fetch("/do/rn/new.action").contains("name=\"strutsAction\" value=\"1\""));
		assertTrue(browser.fetch("/do/rn/edit.action?top_cod=1002").contains("value=\"GARIBALDI\""));
		assertTrue(browser.fetch("/do/rn/save.action?strutsAction=1&top_cod=1002").contains("already exists"));
		// Road 1003 cannot be deleted because the seed gives it a road work.
		assertTrue(browser.fetch("/do/rn/trash.action?top_cod=1003").contains("has road works"));

		String works = browser.fetch("/do/roadwork/list.action?idStrada=1001");
		assertTrue(works.contains("Cantiere della nuova linea tranviaria"));
		assertTrue(works.contains("Rifacimento del manto stradale"));
		// The daily list shows the long-running work on road 1001. The edit form of work 1 offers
		// the road's house numbers with their bis suffix, such as 3A.
		assertTrue(browser.fetch("/do/roadwork/dailyList.action").contains("Cantiere della nuova linea tranviaria"));
		assertTrue(browser.fetch("/do/roadwork/view.action?idLavoro=1").contains("Asfalti Srl"));
		String form = browser.fetch("/do/roadwork/edit.action?idLavoro=1");
		assertTrue(form.contains("value=\"Rifacimento del manto stradale\""));
		assertTrue(form.contains("<option value=\"3A\">3A</option>"));
		assertTrue(browser.fetch("/do/roadwork/new.action?idStrada=1003").contains("Corso ITALIA"));
		assertTrue(browser.fetch("/do/roadwork/trash.action?idLavoro=2").contains("Posa della fibra ottica"));
	}

}
