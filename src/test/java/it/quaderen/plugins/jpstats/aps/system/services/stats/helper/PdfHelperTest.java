/*
 * Computes the report figures with PdfHelper over a two-day range of visits that are added once
 * for the class. Each figure is checked against the session layout in the class comment. A third
 * visit, at midnight right after the range, must stay out of every figure. assertVisits compares a
 * list of VisitsStat against alternating ids and counts, in order.
 */
package it.quaderen.plugins.jpstats.aps.system.services.stats.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.taldaza.aps.util.DateConverter;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsRecord;
import com.taldaza.plugins.jpstats.aps.system.services.stats.model.ContentStatistic;
import com.taldaza.plugins.jpstats.aps.system.services.stats.model.VisitsStat;

import it.quaderen.plugins.jpstats.aps.system.services.stats.CaStatsManager;
import it.quaderen.portal.PortalTestCase;

/**
 * The figures the periodic report gets, for visits of days that no other test uses: session A
 * (two moves, 4 minutes) on 3 February 2001 and session B (one move, 2 minutes) on the 4th.
 */
public class PdfHelperTest extends PortalTestCase {

	@BeforeClass
	public static void addVisits() throws Exception {
		manager = getBean("jpstatsStatsManager");
		// Session A's three records give two moves, of one and three minutes. Session B's two
		// records give one move of two minutes.
		addVisit("03/02/2001 10:00:00", "A", "10.0.0.1", "homepage", "STS1");
		addVisit("03/02/2001 10:01:00", "A", "10.0.0.1", "homepage", null);
		addVisit("03/02/2001 10:04:00", "A", "10.0.0.1", "news", "NOPE9");
		addVisit("04/02/2001 09:00:00", "B", "10.0.0.2", "homepage", "STS1");
		addVisit("04/02/2001 09:02:00", "B", "10.0.0.2", "news", null);
		// a moment after the range
		addVisit("05/02/2001 00:00:00", "C", "10.0.0.3", "homepage", "STS1");
	}

	@Test
	public void figuresOfTheRecordsOfTheRange() throws Exception {
		PdfHelper helper = new PdfHelper(manager);
		Date start = DateConverter.parseDate("03/02/2001 00:00:00", "dd/MM/yyyy HH:mm:ss");
		Date end = DateConverter.parseDate("04/02/2001 23:59:59", "dd/MM/yyyy HH:mm:ss");

		// The end is 23:59:59 of the second day, so session C's midnight visit is left out. That
		// leaves 5 records, with the latest, B's visit at 09:02, first.
		List<StatsRecord> records = helper.getStatsRecords(start, end);
		assertEquals(5, records.size());
		assertEquals("test-B", records.get(0).getSessionId());
		assertEquals("09:02:00", records.get(0).getHour());
		assertEquals("04", records.get(0).getDay());
		// There are two distinct addresses. Six minutes over three moves averages 00:02:00 a page,
		// and four plus two minutes over two sessions averages 00:03:00 a session. Five pages over
		// two sessions is 2.5, given as 2.
		assertEquals(2, helper.getIpByDateInterval(start, end));
		assertEquals("00:02:00", helper.getAverageTimePage(start, end));
		assertEquals("00:03:00", helper.getAverageTimeSite(start, end));
		assertEquals(2, helper.getNumPageSession(start, end));
		// Visits per day are 3 then 2. Per page, the homepage has 3 (two from A, one from B) and
		// news has 2.
		assertVisits(helper.getVisitsForDate(start, end), "2001-02-03", 3, "2001-02-04", 2);
		assertVisits(helper.getVisitsForPages(start, end), "homepage", 3, "news", 2);

		List<VisitsStat> contents = helper.getVisitsForContents(start, end);
		// STS1 is counted for A and B but not for C. NOPE9 matches no content, so it gets its id
		// as description and no type.
		assertVisits(contents, "STS1", 2, "NOPE9", 1);
		assertEquals("Opening hours of the offices", ((ContentStatistic) contents.get(0)).getDescr());
		assertEquals("Statistics sample", ((ContentStatistic) contents.get(0)).getType());
		assertEquals("NOPE9", ((ContentStatistic) contents.get(1)).getDescr());
		assertNull(((ContentStatistic) contents.get(1)).getType());
	}

	private static void assertVisits(List<VisitsStat> visits, Object... idsAndCounts) {
		// The size is checked first, so a missing or extra entry fails before any index lookup.
		assertEquals(idsAndCounts.length / 2, visits.size());
		for (int i = 0; i < visits.size(); i++) {
			assertEquals(idsAndCounts[2 * i], visits.get(i).getId());
			assertEquals(idsAndCounts[2 * i + 1], visits.get(i).getVisits());
		}
	}

	private static void addVisit(String moment, String session, String ip, String page, String contentId) throws Exception {
		Calendar date = Calendar.getInstance();
		date.setTime(DateConverter.parseDate(moment, "dd/MM/yyyy HH:mm:ss"));
		StatsRecord record = new StatsRecord(date);
		// The test- prefix gives session ids such as test-B, and the moment is parsed with the day
		// first.
		record.setSessionId("test-" + session);
		record.setIp(ip);
		record.setPageCode(page);
		record.setContentId(contentId);
		manager.addStatsRecord(record);
	}

	private static CaStatsManager manager;

}
