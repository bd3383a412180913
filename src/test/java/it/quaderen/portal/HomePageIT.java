/*
 * Requests the public home page in both languages, an unknown page code, and logins through home
 * page parameters, all against the running portal.
 */
package it.quaderen.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The public home page, drawn by the precompiled page model through the controller.
 */
public class HomePageIT {

	@Test
	public void rendersLabelsTitleAndShowletInThePageLanguage() throws Exception {
		String italian = PortalPage.get("/it/homepage.wp");
		assertTrue(italian.contains("xml:lang=\"it\""));
		assertTrue(italian.contains("<h1>Portale del Comune</h1>"));
		assertTrue(italian.contains("Pagina iniziale</title>"));
		assertTrue(italian.contains("<label for=\"username\">Utente</label>"));
		assertTrue(italian.contains("<div id=\"footer\">"));
		String english = PortalPage.get("/en/homepage.wp");
		assertTrue(english.contains("<h1>City Portal</h1>"));
		assertTrue(english.contains("Home</title>"));
	}

	@Test
	public void unknownPageIsNotFound() throws Exception {
		// An instance is used instead of get because the test needs the status of the answer,
		// which only an instance keeps.
		PortalPage page = new PortalPage();
		page.fetch("/it/nopage.wp");
		assertEquals(404, page.status);
	}

	@Test
	public void logsInWithTheRightPasswordOnly() throws Exception {
		PortalPage browser = new PortalPage();
		// A wrong password is expected to leave the login form, with its password field, on the
		// page.
		assertTrue(browser.fetch("/en/homepage.wp?username=admin&password=wrong").contains("name=\"password\""));
		assertTrue(browser.fetch("/en/homepage.wp?username=admin&password=admin").contains("Welcome, admin"));
		// This request carries the session cookie that the login answer set, so it is expected to
		// still be logged in.
		String next = browser.fetch("/en/homepage.wp");
		assertTrue(next.contains("Welcome, admin"));
		assertFalse(next.contains("name=\"password\""));
	}

}
