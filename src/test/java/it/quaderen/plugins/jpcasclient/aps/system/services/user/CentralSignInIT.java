/*
 * Tests the central sign-in end to end in the running portal, where the sign-in is on. A guarded
 * page redirects a guest to the sign-in login with the page as service, the login redirects back
 * with a ticket, and following that ticket logs the browser in. signIn performs the last two steps
 * for any page and user, using the username as password, and returns the page reached. Each
 * PortalPage keeps the status and location of its last fetch, and the tests read them right after
 * each call.
 */
package it.quaderen.plugins.jpcasclient.aps.system.services.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * With the central sign-in on (the shipped settings), a guest on a guarded screen signs in at the
 * sign-in's stand-in and comes back logged in, with the groups of his units; the other screens
 * answer in their pages.
 */
public class CentralSignInIT {

	private static final String PORTAL = "http://localhost:8080/portal";

	private static String signIn(PortalPage browser, String pageCode, String username) throws Exception {
		browser.fetch("/cas/login?service=" + PORTAL + "/it/" + pageCode + ".wp&username=" + username + "&password=" + username);
		assertEquals(302, browser.status);
		// The location that comes back must be the page itself with a ticket starting with ST-
		// appended.
		assertTrue(browser.location.startsWith(PORTAL + "/it/" + pageCode + ".wp?ticket=ST-"));
		// The portal base is cut off the absolute location because fetch takes a path below the
		// portal.
		return browser.fetch(browser.location.substring(PORTAL.length()));
	}

	@Test
	public void guestOnAGuardedScreenSignsInAndComesBackWithTheUnitGroups() throws Exception {
		PortalPage browser = new PortalPage();
		browser.fetch("/it/webmail.wp");
		assertEquals(302, browser.status);
		assertEquals(PORTAL + "/cas/login?service=" + PORTAL + "/it/webmail.wp", browser.location);
		// The login page echoes the service in a form field, and a wrong password keeps the
		// browser on the login page with an error.
		assertTrue(browser.fetch("/cas/login?service=" + PORTAL + "/it/webmail.wp").contains("name=\"service\" value=\"" + PORTAL + "/it/webmail.wp\""));
		assertTrue(browser.fetch("/cas/login?service=" + PORTAL + "/it/webmail.wp&username=mrossi&password=wrong").contains("Wrong username or password"));
		// Before sign-in, the unit page answers 403 instead of redirecting to the login.
		browser.fetch("/it/ouPage_ragioneria.wp");
		assertEquals(403, browser.status);

		String page = signIn(browser, "webmail", "mrossi");
		assertEquals(200, browser.status);
		// After the return, the browser lands on the webmail page and carries the unit's group, so
		// the unit page that answered 403 now opens.
		assertTrue(page.contains("<h2>Address book</h2>"));
		assertTrue(browser.fetch("/it/ouPage_ragioneria.wp").contains("<h2>Ragioneria</h2>"));

		PortalPage other = new PortalPage();
		// In a fresh browser, a sign-in from the homepage is followed by the redirect to the
		// user's unit page, so following the ticket gives 302 instead of the page.
		signIn(other, "homepage", "mrossi");
		assertEquals(302, other.status);
		assertEquals(PORTAL + "/it/ouPage_ragioneria.wp", other.location);
	}

	@Test
	public void signedInUsersUseTheScreensOfTheirPages() throws Exception {
		PortalPage browser = new PortalPage();
		browser.fetch("/it/webmail.wp");
		String page = signIn(browser, "webmail", "gbianchi");
		assertTrue(page.contains("Luca Verdi &lt;luca.verdi@comune.example&gt;"));
		// A second user sees a contact in the address book and can start a message to it. Setting
		// the webmail password changes its status, and the forum search by a fragment and the
		// board each answer in their pages.
		page = browser.fetch("/it/webmail.wp?action:newMessage=&contact=lverdi");
		assertTrue(page.contains("From: Giulia Bianchi &lt;giulia.bianchi@comune.example&gt;"));
		assertTrue(page.contains("To: Luca Verdi &lt;luca.verdi@comune.example&gt;"));
		assertTrue(browser.fetch("/it/webmail_access.wp").contains("Webmail password of gbianchi: not set"));
		assertTrue(browser.fetch("/it/webmail_access.wp?action:insert=&webmailControlPassword=imap").contains("Webmail password of gbianchi: set"));
		assertTrue(browser.fetch("/it/forum.wp?text=ner").contains("<ul class=\"users\"><li>mneri</li></ul>"));
		assertTrue(browser.fetch("/it/bacheca.wp").contains("<li>annunci_casa_affitto: Affitto</li>"));
	}

}
