/*
 * Runs against the running portal and checks the competence page and the admin screens for
 * competences and offices. PortalPage.get fetches a public page, and PortalPage.logIn returns a
 * browser that stays logged in as the given user across its fetches.
 */
package it.quaderen.apsadmin.competenza;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * The competence page and the competence and office screens in the running portal.
 */
public class CompetenceScreensIT {

	@Test
	public void pageShowsACompetenceAndFindsDocuments() throws Exception {
		// The search takes a title, a service and a document type, while idCompetenza picks the
		// competence to display.
		String page = PortalPage.get("/it/competenze.wp?searchAction=true&titolo=permesso&idCompetenza=2&servizio=Ragioneria&tipo_documento=regolamento");
		assertTrue(page.contains("<li><a href=\"?idCompetenza=2\">Permesso di costruire</a></li></ul>"));
		assertTrue(page.contains("<h3 class=\"competenza\">Permesso di costruire</h3>"));
		assertTrue(page.contains("Giulia Bianchi;"));
		assertTrue(page.contains("<option selected=\"selected\">Ragioneria</option>"));
		// Only one document matches the title, service and type together.
		assertTrue(page.contains("<ul class=\"documents\">\n<li><a href=\"contenuto.wp?contentId=DOC2\">Regolamento delle entrate</a></li></ul>"));
	}

	@Test
	public void screensAreForGroupServizioS2() throws Exception {
		// A user outside the competence group gets the not-allowed page.
		assertTrue(PortalPage.logIn("mrossi").fetch("/do/Competenza/list.action").contains("not allowed"));
		PortalPage browser = PortalPage.logIn("servizi");
		assertTrue(browser.fetch("/do/Competenza/list.action").contains("<td>Tributi locali</td>"));
		String form = browser.fetch("/do/Competenza/entryPoint.action?strutsAction=2&id=1");
		// The edit form for competence 1 lists its office with [associated] beside it, and offers
		// other units as options.
		assertTrue(form.contains("Offices: Ufficio tributi [associated];"));
		assertTrue(form.contains("<option value=\"urbanistica\">Urbanistica</option>"));
		assertTrue(browser.fetch("/do/Competenza/editEmployees.action?strutsAction=2&ouCode=ragioneria").contains("Rossi Mario"));
		assertTrue(browser.fetch("/do/Ufficio/list.action?parentCode=urbanistica").contains("Ufficio edilizia privata (edilizia)"));
		// The office edilizia is refused with cannot be deleted.
		assertTrue(browser.fetch("/do/Ufficio/trash.action?selectedNode=edilizia").contains("cannot be deleted"));
	}

}
