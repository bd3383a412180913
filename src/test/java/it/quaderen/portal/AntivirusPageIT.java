/*
 * Fetches the public antivirus page without logging in and checks the two signature entries with
 * their file names. It then follows each download link in a fresh session and compares the bodies
 * with the sample files.
 */
package it.quaderen.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The page of the antivirus signatures: each listed signature downloads its newest file.
 */
public class AntivirusPageIT {

	@Test
	public void listsTheSignaturesAndDownloadsTheNewestFileOfEach() throws Exception {
		String page = PortalPage.get("/en/antivirus.wp");
		assertTrue(page.contains("Symantec Endpoint Protection 32 bit</a> (20240215-011-v5i32.exe)"));
		assertTrue(page.contains("Symantec Endpoint Protection 64 bit</a> (20240212-009-v5i64.exe)"));
		List<String> files = new ArrayList<String>();
		Matcher link = Pattern.compile("href=\"/portal(/do/antivirusUpdate/downloadSignature\\.action[^\"]+)\"").matcher(page);
		while (link.find()) {
			PortalPage download = new PortalPage();
			// The href holds &amp;, which must be turned back into & before the request. Otherwise
			// every parameter after the first would reach the server with a name starting with
			// amp;.
			files.add(download.fetch(link.group(1).replace("&amp;", "&")));
			assertEquals(200, download.status);
		}
		// Exactly two links are expected, so a third download link on the page fails here.
		assertEquals(2, files.size());
		assertTrue(files.contains("Sample signature file 20240215-011-v5i32.exe\n"));
		assertTrue(files.contains("Sample signature file 20240212-009-v5i64.exe\n"));
	}

}
