/*
 * Checks that the fast content edit action, run by user "mrossi" in the "bacheca" page, returns
 * the categories under its root as one flat list with each parent before its children. It also
 * checks that the list is empty when the root name matches no category.
 */
package it.quaderen.aps.internalservlet.jpfastcontentedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import com.opensymphony.xwork2.ActionProxy;
import com.taldaza.aps.system.services.category.Category;

import it.quaderen.portal.PortalTestCase;

public class ContentActionTest extends PortalTestCase {

	@Test
	public void categoriesUnderTheNoticeBoardRootComeFlattenedParentsFirst() throws Exception {
		MockHttpServletRequest request = newRequest("mrossi");
		setPage(request, "it", "bacheca");
		ActionProxy proxy = executeAction(request, "/do/jpfastcontentedit/Content", "categories", null);
		assertEquals("success", result(proxy));
		ContentAction action = (ContentAction) proxy.getAction();
		List<String> codes = new ArrayList<String>();
		for (Category category : action.getCategories()) {
			codes.add(category.getCode());
		}
		// The order is part of the check: "annunci_casa" comes before its two children, and both
		// come before the next top category "annunci_lavoro".
		assertEquals(Arrays.asList("annunci_casa", "annunci_casa_affitto", "annunci_casa_vendita", "annunci_lavoro"), codes);

		// The same action instance is reused, and after the root changes the result is empty, so
		// getCategories works from the root set at call time rather than from the first answer.
		action.setCategoryRootName("nessuna");
		assertTrue(action.getCategories().isEmpty());
	}

}
