/*
 * Fetches admin screens of the running portal in logged-in PortalPage sessions and matches exact
 * HTML fragments, whitespace and entities included. Any change to the markup of these screens
 * therefore breaks the assertions. It covers the reload confirmation, the home's buttons for three
 * users with different rights, and the pager line of a user search.
 */
package it.quaderen.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The precompiled admin pages of the home, the reload of the configuration and the pager summary,
 * drawn by the admin screens that show them.
 */
public class AdminPagesIT {

	@Test
	public void reloadsTheConfigurationAndConfirmsIt() throws Exception {
		String page = PortalPage.logIn("admin").fetch("/do/Admin/reloadConfig.action");
		assertTrue(page.contains("<h1>Reload the configuration</h1>"));
		// The newlines and the tab are part of the expected markup, not formatting of the test.
		assertTrue(page.contains("<p class=\"message message_confirm\">\n\t<span class=\"noscreen\">Done: </span>The configuration has been reloaded.\n</p>"));
	}

	@Test
	public void adminHomeShowsTheButtonsOfTheUsersPermissions() throws Exception {
		String admin = PortalPage.logIn("admin").fetch("/do/Admin/main.action");
		assertTrue(admin.contains("<p>What would you like to do:</p>"));
		assertTrue(admin.contains("<a href=\"/portal/do/jacms/Content/new.action\" title=\"New content\"><img src=\"/portal/resources/administration/img/icons/48x48/content-new.png\""));
		assertTrue(admin.contains("<a href=\"/portal/do/jacms/Content/list.action\" title=\"Contents\">"));
		assertTrue(admin.contains("<a href=\"/portal/do/jacms/Resource/new.action?resourceTypeCode=Image\" title=\"New&#32;image\">"));
		assertTrue(admin.contains("<a href=\"/portal/do/jacms/Resource/new.action?resourceTypeCode=Attach\" title=\"New&#32;attachment\">"));
		// redattore is expected to see the content buttons but no link at all into the resource
		// actions.
		String editor = PortalPage.logIn("redattore").fetch("/do/Admin/main.action");
		assertTrue(editor.contains("<a href=\"/portal/do/jacms/Content/new.action\" title=\"New content\">"));
		assertTrue(editor.contains("<a href=\"/portal/do/jacms/Content/list.action\" title=\"Contents\">"));
		assertFalse(editor.contains("/do/jacms/Resource/"));
		// mrossi is expected to get only the welcome text, with no action list and no maxiButton
		// markup.
		String user = PortalPage.logIn("mrossi").fetch("/do/Admin/main.action");
		assertTrue(user.contains("<h1>Administration</h1>\n<p>Welcome to the administration of the portal.</p>"));
		assertFalse(user.contains("What would you like to do"));
		assertFalse(user.contains("maxiButton"));
	}

	@Test
	public void userListShowsThePagerSummary() throws Exception {
		String page = PortalPage.logIn("admin").fetch("/do/User/list.action?searchText=ross");
		// &#32; is an encoded space. The search ross is expected to find one user, mrossi, on a
		// single page.
		assertTrue(page.contains("<p>The search found&#32;1&#32;results.<br />\nPage: [1/1].</p>"));
		assertTrue(page.contains("<li>mrossi</li>"));
	}

}
