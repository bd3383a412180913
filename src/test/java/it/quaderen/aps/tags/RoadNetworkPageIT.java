/*
 * Runs against a portal already serving on localhost:8080, checking the HTML returned for the road
 * search, a road's detail page and the map image link. A PortalPage instance is used for a
 * sequence of requests in the first test, while the static get makes single requests.
 */
package it.quaderen.aps.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;

import it.quaderen.portal.PortalPage;

/**
 * The road network page of the running portal: the search, a road's details, its house numbers
 * (for logged-in users) and its map, with the image that the map action streams.
 */
public class RoadNetworkPageIT {

	@Test
	public void findsARoadAndShowsItsDetailsAndMap() throws Exception {
		String search = PortalPage.get("/it/stradario.wp?top_dug=VIA&top_duf=rom");
		// Searching for type VIA with the name fragment rom links road 1001, with its quarter in
		// brackets. The typed fragment is echoed back into the form field.
		assertTrue(search.contains("<a href=\"?roadId=1001\">Via ROMA</a> (Centro storico)"));
		assertTrue(search.contains("value=\"rom\""));

		PortalPage browser = new PortalPage();
		String detail = browser.fetch("/en/stradario.wp?roadId=1001");
		assertTrue(detail.contains("<h2>Via ROMA</h2>"));
		assertTrue(detail.contains("Duomo"));
		// An anonymous visitor gets no house-number section.
		assertFalse(detail.contains("House numbers"));
		// The map link carries road 1001's box as four decimal bounds.
		assertTrue(detail.contains("/portal/do/rn/map.action?top_cod=1001&amp;mapX1=1516200.0&amp;mapX2=1516900.0&amp;mapY1=5036100.0&amp;mapY2=5037800.0\""));

		String moved = browser.fetch("/en/stradario.wp?roadId=1001&mapX1=1516200.0&mapX2=1516900.0&mapY1=5036100.0&mapY2=5037800.0&deltaX=-25&username=mrossi&password=mrossi");
		// A deltaX of -25 on a width of 700 (1516900 - 1516200) moves both x bounds by -175:
		// 1516200 becomes 1516025 and 1516900 becomes 1516725. The y bounds stay as they were.
		assertTrue(moved.contains("mapX1=1516025.0&amp;mapX2=1516725.0&amp;mapY1=5036100.0"));
		// The username and password on the same request log the visitor in, so the house numbers
		// now appear.
		assertTrue(moved.contains("<p class=\"houseNumbers\">2, 4, 6, 1, 3, 3A, 7</p>"));

		HttpURLConnection image = (HttpURLConnection) new URL(
				"http://localhost:8080/portal/do/rn/map.action?top_cod=1001&mapX1=1516025.0&mapX2=1516725.0&mapY1=5036100.0&mapY2=5037800.0").openConnection();
		assertEquals(200, image.getResponseCode());
		// The map action answers the moved box with a JPEG image.
		assertEquals("image/jpeg", image.getContentType());
	}

	@Test
	public void roadWithoutBoundsOnTheMapServerHasNoMap() throws Exception {
		String detail = PortalPage.get("/it/stradario.wp?roadId=1006");
		assertTrue(detail.contains("<h2>Largo VERDI</h2>"));
		// Road 1006 still shows its details, but the page has no map link at all.
		assertFalse(detail.contains("map.action"));
	}

}
