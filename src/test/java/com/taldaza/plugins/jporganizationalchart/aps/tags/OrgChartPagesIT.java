package com.taldaza.plugins.jporganizationalchart.aps.tags;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * The organisation chart's pages in the running portal: an employee logged in on the home page sees
 * the contents of its unit's group on the unit's page; the chart page finds by mobile number.
 */
public class OrgChartPagesIT {

	@Test
	public void employeeSeesItsUnitGroupContentsAndTheChartFindsByMobileNumber() throws Exception {
		PortalPage browser = PortalPage.logIn("mrossi");
		assertTrue(browser.fetch("/it/ouPage_ragioneria.wp").contains("<ul class=\"contents\"><li>OUN1</li><li>OUN2</li></ul>"));
		assertTrue(browser.fetch("/en/orgchart.wp?mobileNumber=340").contains("<li><a href=\"?employeeId=2\">Bianchi Giulia</a>"));
	}

}
