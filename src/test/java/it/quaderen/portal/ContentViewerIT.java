package it.quaderen.portal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The page of the content viewer in the running portal: the content of parameter contentId, in
 * the page's language, unless the user may not see it.
 */
public class ContentViewerIT {

	@Test
	public void showsTheContentOfTheParameterButNotOneOfAnotherGroup() throws Exception {
		String page = PortalPage.get("/en/contenuto.wp?contentId=NWS2");
		assertTrue(page.contains("<h2>Chiusura degli uffici il 2 novembre</h2>\n<p>On 2 November the city offices are closed to the public.</p>"));
		assertFalse(PortalPage.get("/it/contenuto.wp?contentId=NWS3").contains("Riunione dei dirigenti"));
	}

}
