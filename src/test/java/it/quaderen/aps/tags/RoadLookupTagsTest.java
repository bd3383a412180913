/*
 * Tests the road-network page tags, each on a mock page context. A tag is given a context name,
 * its inputs are set, doStartTag is run, and the test reads what the tag put under that name or
 * checks the value it returned. The tags covered are the road loader, the road-id search, the
 * dictionary tags and the house-number tag. Some tags are run again on the same tag object or page
 * context, so the tests also show what a second run leaves behind.
 */
package it.quaderen.aps.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;

import it.quaderen.aps.system.services.rn.Road;
import it.quaderen.aps.system.services.rn.dictionary.BasicDictionaryItem;
import it.quaderen.aps.system.services.rn.dictionary.civicAddressing.CivicAddressRecord;
import it.quaderen.portal.PortalTestCase;

/**
 * The tags of the road network page: roads, their search, dictionaries and house numbers.
 */
public class RoadLookupTagsTest extends PortalTestCase {

	@Test
	public void roadTagLoadsTheRoadByItsCode() throws Exception {
		MockPageContext pageContext = newPageContext(newRequest(null));
		RoadTag tag = new RoadTag();
		tag.setPageContext(pageContext);
		tag.setCtxName("road");
		tag.setRoadId(1003);
		// Road 1003 is expected to load with the denomination CORSO ITALIA.
		tag.doStartTag();
		assertEquals("CORSO ITALIA", ((Road) pageContext.getAttribute("road")).getDenominazione());
		tag.setRoadId(9999);
		tag.doStartTag();
		// The same tag and page context are reused, so the null shows that an unknown code removes
		// the road the first run put there.
		assertNull(pageContext.getAttribute("road"));
	}

	@Test
	public void roadIdSearcherFindsByAllTheParametersOrOnlyRepeatsThem() throws Exception {
		MockHttpServletRequest request = newRequest(null);
		request.addParameter("denominazione", "via");
		request.addParameter("top_dug", "VIA");
		MockPageContext pageContext = newPageContext(request);
		RoadIdSearcherTag tag = new RoadIdSearcherTag();
		tag.setPageContext(pageContext);
		tag.setCtxName("roadIds");
		tag.doStartTag();
		// Both parameters are used together as filters, and only road 1001 matches them both.
		assertEquals(Arrays.asList(1001), pageContext.getAttribute("roadIds"));
		// Each search parameter is also copied into a request attribute, so the form can show it
		// again.
		assertEquals("via", request.getAttribute("denominazione"));

		request = newRequest(null);
		request.addParameter("top_duf", "ital");
		pageContext = newPageContext(request);
		tag.setPageContext(pageContext);
		tag.setOnlyParamRepeat(true);
		tag.doStartTag();
		// In a fresh page context, with onlyParamRepeat set, no search runs and no id list is put.
		assertNull(pageContext.getAttribute("roadIds"));
		// The parameter is still repeated into the request attributes even though no search ran.
		assertEquals("ital", request.getAttribute("top_duf"));
	}

	@Test
	public void dictionaryTagsGiveTheItemsOfTheirKeys() throws Exception {
		MockPageContext pageContext = newPageContext(newRequest(null));
		LoadTopographicPrefixesTag prefixes = new LoadTopographicPrefixesTag();
		prefixes.setPageContext(pageContext);
		prefixes.setCtxName("prefixes");
		prefixes.doStartTag();
		List<?> list = (List<?>) pageContext.getAttribute("prefixes");
		// The topographic prefixes come as six items, with Corso first, so the order of the list
		// is fixed.
		assertEquals(6, list.size());
		assertEquals("Corso", ((BasicDictionaryItem) list.get(0)).getDescription());

		TopographicPrefixInfoTag prefix = new TopographicPrefixInfoTag();
		prefix.setPageContext(pageContext);
		prefix.setCtxName("prefix");
		prefix.setPrefixId("LGO");
		// A known prefix lets the body run and puts its item.
		assertTrue(Tag.SKIP_BODY != prefix.doStartTag());
		assertEquals("Largo", ((BasicDictionaryItem) pageContext.getAttribute("prefix")).getDescription());
		prefix.setPrefixId("XXX");
		assertEquals(Tag.SKIP_BODY, prefix.doStartTag());
		// An unknown prefix returns SKIP_BODY and does not clear the attribute, so the earlier
		// Largo is still there.
		assertEquals("Largo", ((BasicDictionaryItem) pageContext.getAttribute("prefix")).getDescription());

		QuarterInfoTag quarter = new QuarterInfoTag();
		quarter.setPageContext(pageContext);
		quarter.setCtxName("quarter");
		// The quarter and neighbourhood tags take their key through setPrefixId too.
		quarter.setPrefixId("Q3");
		quarter.doStartTag();
		assertEquals("Colline", ((BasicDictionaryItem) pageContext.getAttribute("quarter")).getDescription());

		NeighbourhoodInfoTag neighbourhood = new NeighbourhoodInfoTag();
		neighbourhood.setPageContext(pageContext);
		neighbourhood.setCtxName("neighbourhood");
		neighbourhood.setPrefixId("R02");
		neighbourhood.doStartTag();
		assertEquals("Mercato", ((BasicDictionaryItem) pageContext.getAttribute("neighbourhood")).getDescription());
	}

	@Test
	public void houseNumbersAreForLoggedInUsersOnly() throws Exception {
		MockPageContext pageContext = newPageContext(newRequest(null));
		CivicAddressingLoadInfoTag tag = new CivicAddressingLoadInfoTag();
		tag.setPageContext(pageContext);
		tag.setCtxName("civici");
		tag.setTopCod(1003);
		// On a request with no user, the tag skips its body and puts no list.
		assertEquals(Tag.SKIP_BODY, tag.doStartTag());
		assertNull(pageContext.getAttribute("civici"));

		pageContext = newPageContext(newRequest("mrossi"));
		tag.setPageContext(pageContext);
		// On a request made for the user mrossi, the body is included and the three house numbers
		// of road 1003 are put, the first being 10.
		assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
		List<?> civici = (List<?>) pageContext.getAttribute("civici");
		assertEquals(Integer.valueOf(10), ((CivicAddressRecord) civici.get(0)).getCivico());
		assertEquals(3, civici.size());
	}

}
