/*
 * Logs in as admin on the running portal and visits the home page in that session. It then fetches
 * the statistics screen for today's visits per page and reads the homepage count from its table
 * row.
 */
package it.quaderen.plugins.jpstats.apsadmin;

import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * The pages visited in the running portal, on the back-office statistics screen.
 */
public class StatisticsIT {

	@Test
	public void visitedPagesShowOnTheStatisticsScreen() throws Exception {
		PortalPage admin = PortalPage.logIn("admin");
		admin.fetch("/en/homepage.wp");
		String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

		String page = admin.fetch("/do/jpstats/Statistics/viewStatistics.action?selectedTypes=visitsForPages&start=" + today + "&end=" + today);

		assertTrue(page.contains("<h2>Visits per page</h2>"));
		Matcher homepage = Pattern.compile("<td>homepage</td>\\s*<td>(\\d+)</td>").matcher(page);
		assertTrue(homepage.find());
		// The check is at least two, not exactly two, because logIn already requested
		// /it/homepage.wp before the /en visit, and other requests of the day can add more.
		assertTrue(Integer.parseInt(homepage.group(1)) >= 2);
	}

}
