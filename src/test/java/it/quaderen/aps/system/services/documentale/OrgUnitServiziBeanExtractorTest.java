/*
 * Reads the items extractor kept in the servlet context as "docServiziItems" and checks that it
 * lists the titles of the level-two units. The top unit "Comune" and the office "Ufficio tributi"
 * must both be absent.
 */
package it.quaderen.aps.system.services.documentale;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.taldaza.aps.system.common.entity.model.attribute.util.EnumeratorAttributeItemsExtractor;

import it.quaderen.portal.PortalTestCase;

public class OrgUnitServiziBeanExtractorTest extends PortalTestCase {

	@Test
	public void serviziItemsAreTheTitlesOfTheLevelTwoUnits() throws Exception {
		List<String> items = ((EnumeratorAttributeItemsExtractor) servletContext.getAttribute("docServiziItems")).getItems();
		assertTrue(items.containsAll(Arrays.asList("Ragioneria", "Urbanistica")));
		assertFalse(items.contains("Comune") || items.contains("Ufficio tributi"));
	}

}
