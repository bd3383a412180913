package it.quaderen.plugins.jporganizationalchart.aps.system.services.controller.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * An employee logs in on the home page and lands on the page of its unit, which shows the
 * contents of the unit's group.
 */
public class OuRedirectServiceIT {

	@Test
	public void employeeLandsOnItsUnitPageAfterLoggingIn() throws Exception {
		PortalPage browser = new PortalPage();
		browser.fetch("/it/ouPage_ragioneria.wp");
		assertEquals(403, browser.status);
		browser.fetch("/it/homepage.wp?username=mrossi&password=mrossi");
		assertEquals(302, browser.status);
		assertEquals("http://localhost:8080/portal/it/ouPage_ragioneria.wp", browser.location);
		String page = browser.fetch("/it/ouPage_ragioneria.wp");
		assertTrue(page.contains("<h2>Ragioneria</h2>"));
		assertTrue(page.contains("<ul class=\"contents\"><li>OUN1</li><li>OUN2</li></ul>"));
		assertTrue(browser.fetch("/en/orgchart.wp?mobileNumber=340").contains("<li><a href=\"?employeeId=2\">Bianchi Giulia</a>"));
	}

}
