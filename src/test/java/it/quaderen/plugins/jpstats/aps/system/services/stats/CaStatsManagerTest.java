/*
 * Tests the stats manager's periodic report: the timer task that writes a PDF of a window of
 * visits and purges it, the rule for the days it runs on, and the inclusive bounds of loading.
 * Each test adds visits with distinct session ids and then reads back which remain through
 * sessionsLeft. setUp saves the clean delay and report folder and tearDown restores them, because
 * the manager is a shared bean that later tests use.
 */
package it.quaderen.plugins.jpstats.aps.system.services.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.InflaterInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.util.DateConverter;
import com.taldaza.plugins.jpstats.aps.system.services.stats.StatsRecord;

import it.quaderen.portal.PortalTestCase;

public class CaStatsManagerTest extends PortalTestCase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Waits for the report run the manager starts with, then points its reports at a folder of the test. */
	@Before
	public void setUp() throws Exception {
		this.manager = getBean("jpstatsStatsManager");
		CountDownLatch earlierRunsDone = new CountDownLatch(1);
		try {
			// The no-op task is queued on the manager's own timer. A java.util.Timer runs its
			// tasks one at a time in order, so the latch opens only after every earlier task has
			// finished.
			this.manager.getTimer().schedule(new TimerTask() {
				@Override
				public void run() {
					earlierRunsDone.countDown();
				}
			}, 0);
			// The wait is bounded, so a stuck earlier run delays the tests by at most two minutes
			// instead of hanging them.
			earlierRunsDone.await(2, TimeUnit.MINUTES);
		} catch (IllegalStateException timerEnded) {
			// the start run failed and ended the timer: nothing runs any more
		}
		this.cleanDelay = this.manager.getCleanDelay();
		this.reportDir = this.manager.getReportDir();
		// The pdf/ subfolder does not exist yet, so a test can tell from its absence that no
		// report was written.
		this.manager.setReportDir(this.folder.getRoot().getPath() + "/pdf/");
	}

	@After
	public void tearDown() {
		this.manager.setCleanDelay(this.cleanDelay);
		this.manager.setReportDir(this.reportDir);
	}

	@Test
	public void reportDayWritesPdfThenPurgesTheWindow() throws Exception {
		// With a delay of 1, the run reports and purges the two days before today. The visits at
		// 00:30 two days ago and 23:30 yesterday are counted and removed. The visits at 23:30
		// three days ago and at 00:30 today lie just outside the window and stay.
		this.manager.setCleanDelay(1);
		String before = this.addVisit(-3, 23, "report-before");
		String first = this.addVisit(-2, 0, "report-first");
		String last = this.addVisit(-1, 23, "report-last");
		String today = this.addVisit(0, 0, "report-today");

		new ReportTimerTask(this.manager).run();

		File[] pdfs = new File(this.folder.getRoot(), "pdf").listFiles();
		assertEquals(1, pdfs.length);
		String pdf = new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(pdf.startsWith("%PDF-"));
		assertTrue(pdf.trim().endsWith("%%EOF"));
		String text = pageText(pdf);
		assertTrue(text, text.contains("(Pages visited: 2)"));
		// Both counted visits share one address, hence 1, and the homepage code appears as a
		// string in the drawn text.
		assertTrue(text.contains("(Distinct addresses: 1)"));
		assertTrue(text.contains("(homepage)"));
		// The manager returns today's visit first, and sessionsLeft reverses that order.
		assertEquals(Arrays.asList(before, today), this.sessionsLeft(before, first, last, today));
	}

	@Test
	public void reportRunsOnlyEveryCleanDelayDaysFromTheAnchor() throws Exception {
		// daysBetween counts a 23-hour gap as one day and a gap one millisecond shorter as none.
		assertEquals(1, CaStatsManager.daysBetween(new Date(0), new Date(23 * HOUR)));
		assertEquals(0, CaStatsManager.daysBetween(new Date(0), new Date(23 * HOUR - 1)));

		long fromAnchor = CaStatsManager.daysBetween(DateConverter.parseDate("19/10/2009", "dd/MM/yyyy"), new Date());
		// A delay one more than the days elapsed since the anchor date does not fall due today.
		// makeAutoReport therefore creates no folder and leaves the visit from four days back.
		this.manager.setCleanDelay((int) fromAnchor + 1);
		String old = this.addVisit(-4, 12, "report-not-today");
		this.manager.makeAutoReport();
		assertFalse(new File(this.folder.getRoot(), "pdf").exists());
		assertEquals(Collections.singletonList(old), this.sessionsLeft(old));

		// A delay of zero makes makeAutoReport fail with an ApsSystemException wrapping an
		// ArithmeticException.
		this.manager.setCleanDelay(0);
		try {
			this.manager.makeAutoReport();
			fail();
		} catch (ApsSystemException e) {
			assertTrue(e.getCause() instanceof ArithmeticException);
		}
	}

	@Test
	public void loadingIncludesAVisitAtTheBounds() throws Exception {
		Calendar moment = Calendar.getInstance();
		// With the milliseconds zeroed, loading from and to the record's own moment finds it only
		// if both bounds are inclusive.
		moment.set(Calendar.MILLISECOND, 0);
		StatsRecord record = new StatsRecord(moment);
		// The nanoTime suffix keeps this session id apart from every other record.
		record.setSessionId("bounds" + System.nanoTime());
		this.manager.addStatsRecord(record);
		List<StatsRecord> found = this.manager.loadStatsRecord(moment.getTime(), moment.getTime());
		assertTrue(found.stream().anyMatch(visit -> visit.getSessionId().equals(record.getSessionId())));
	}

	/** A visit of the day so many days from today, at the hour (and 30 minutes), in a session of its own. */
	private String addVisit(int days, int hour, String session) throws Exception {
		Calendar date = Calendar.getInstance();
		date.add(Calendar.DATE, days);
		// Only the day, hour and minute are set, so the seconds and milliseconds keep the values
		// of the current time.
		date.set(Calendar.HOUR_OF_DAY, hour);
		date.set(Calendar.MINUTE, 30);
		StatsRecord record = new StatsRecord(date);
		// The returned id is the stored one, suffix included, so tests can find the visit later.
		record.setSessionId(session + System.nanoTime());
		record.setIp("192.0.2.1");
		record.setPageCode("homepage");
		this.manager.addStatsRecord(record);
		return record.getSessionId();
	}

	/** The text drawn on the pages of the PDF (its compressed streams, inflated). */
	private static String pageText(String pdf) throws Exception {
		StringBuilder text = new StringBuilder();
		// ISO-8859-1 maps each char back to one byte, so the text after each stream keyword is the
		// raw stream data.
		Matcher stream = Pattern.compile("stream\r?\n").matcher(pdf);
		while (stream.find()) {
			byte[] data = pdf.substring(stream.end()).getBytes(StandardCharsets.ISO_8859_1);
			// The inflater stops at the end of the compressed data, which ignores the bytes after
			// it. Scanner turns a read failure into a NoSuchElementException from next, hence the
			// RuntimeException catch. The \A delimiter makes next return the whole inflated text.
			try (Scanner in = new Scanner(new InflaterInputStream(new ByteArrayInputStream(data)), "ISO-8859-1")) {
				text.append(in.useDelimiter("\\A").next());
			} catch (RuntimeException notInflated) {
				// not a compressed stream
			}
		}
		return text.toString();
	}

	private List<String> sessionsLeft(String... sessions) throws Exception {
		Calendar from = Calendar.getInstance();
		from.add(Calendar.DATE, -5);
		List<String> wanted = Arrays.asList(sessions);
		List<String> left = new ArrayList<String>();
		// The range runs from five days ago to a day ahead, which covers every visit addVisit
		// makes here. Inserting at index 0 reverses the order the manager returns.
		for (StatsRecord record : this.manager.loadStatsRecord(from.getTime(), new Date(System.currentTimeMillis() + DAY))) {
			if (wanted.contains(record.getSessionId())) left.add(0, record.getSessionId());
		}
		return left;
	}

	private static final long HOUR = 3600000L;
	private static final long DAY = 24 * HOUR;

	private CaStatsManager manager;
	private int cleanDelay;
	private String reportDir;

}
