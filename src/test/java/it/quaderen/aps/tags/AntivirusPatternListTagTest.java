/*
 * Runs the antivirus pattern list tag in a page context of the "antivirus" page, with no logged-in
 * user. It checks that doStartTag includes the body and stores the active patterns under the given
 * context name, in the order "endpoint32" then "endpoint64".
 */
package it.quaderen.aps.tags;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;

import it.quaderen.aps.system.services.antivirusUpdate.helper.SignatureData;
import it.quaderen.portal.PortalTestCase;

public class AntivirusPatternListTagTest extends PortalTestCase {

	@Test
	public void putsTheActivePatternsInThePage() throws Exception {
		MockHttpServletRequest request = newRequest(null);
		setPage(request, "it", "antivirus");
		MockPageContext pageContext = newPageContext(request);
		AntivirusPatternListTag tag = new AntivirusPatternListTag();
		tag.setPageContext(pageContext);
		// The list is stored in the page context under this name.
		tag.setCtxName("signatures");
		assertEquals(Tag.EVAL_BODY_INCLUDE, tag.doStartTag());
		@SuppressWarnings("unchecked")
		List<SignatureData> signatures = (List<SignatureData>) pageContext.getAttribute("signatures");
		List<String> ids = new ArrayList<String>();
		for (SignatureData signature : signatures) {
			ids.add(signature.getId());
		}
		// These are the two active patterns of the shipped configuration, the same ones that
		// SignatureManagerTest checks.
		assertEquals(Arrays.asList("endpoint32", "endpoint64"), ids);
	}

}
