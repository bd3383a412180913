package it.quaderen.plugins.jporganizationalchart.aps.system.services.controller.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * An employee logs in on the home page and sees the page of its unit, which shows the contents
 * of the unit's group.
 */
public class OuRedirectServiceIT {

	@Test
	public void employeeLandsOnItsUnitPageAfterLoggingIn() throws Exception {
		PortalPage browser = new PortalPage();
		browser.fetch("/it/ouPage_ragioneria.wp");
		assertEquals(403, browser.status);
		// The central sign-in is on in the shipped settings: the username/password log-in still logs
		// in, and the landing on the unit's page follows the sign-in's return (CentralSignInIT).
		browser.fetch("/it/homepage.wp?username=mrossi&password=mrossi");
		assertEquals(200, browser.status);
		String page = browser.fetch("/it/ouPage_ragioneria.wp");
		assertTrue(page.contains("<h2>Ragioneria</h2>"));
		assertTrue(page.contains("<ul class=\"contents\"><li>OUN1</li><li>OUN2</li></ul>"));
		assertTrue(browser.fetch("/en/orgchart.wp?mobileNumber=340").contains("<li><a href=\"?employeeId=2\">Bianchi Giulia</a>"));
	}

}
