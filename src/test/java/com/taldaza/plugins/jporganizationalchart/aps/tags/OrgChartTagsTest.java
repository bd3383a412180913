/*
 * Runs the organisation chart's JSP tags directly against a mock page context built on a mock
 * request, and reads what each tag publishes as a page, request or session attribute. Each test
 * first sets the current language and page on the request. It then creates a tag, calls
 * setPageContext and the setters, and only then doStartTag, as a container would. codes reduces a
 * published collection of OUTabBean to their codes for comparison.
 */
package com.taldaza.plugins.jporganizationalchart.aps.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.servlet.jsp.tagext.Tag;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;

import com.taldaza.aps.system.services.page.showlet.NavigatorTarget;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import it.quaderen.portal.PortalTestCase;

public class OrgChartTagsTest extends PortalTestCase {

	/**
	 * Casts without checking: an attribute that is not a collection of OUTabBean throws
	 * ClassCastException, and a null attribute throws NullPointerException in the for loop.
	 */
	private static List<String> codes(Object beans) {
		List<String> codes = new ArrayList<String>();
		for (Object bean : (Collection<?>) beans) {
			codes.add(((OUTabBean) bean).getCode());
		}
		return codes;
	}

	@Test
	public void unitTagsListALevelAndLoadAUnit() throws Exception {
		MockHttpServletRequest request = newRequest(null);
		setPage(request, "en", "orgchart");
		MockPageContext pageContext = newPageContext(request);
		ListOusTag list = new ListOusTag();
		list.setPageContext(pageContext);
		// For level 2 the test expects ragioneria and urbanistica, and neither comune nor tributi.
		list.setLevelId(2);
		list.setListName("departments");
		list.doStartTag();
		List<String> departments = codes(pageContext.getAttribute("departments"));
		assertTrue(departments.containsAll(Arrays.asList("ragioneria", "urbanistica")));
		assertFalse(departments.contains("comune") || departments.contains("tributi"));

		LoadOuTag load = new LoadOuTag();
		load.setPageContext(pageContext);
		load.setIdCode("tributi");
		load.setOuName("office");
		load.doStartTag();
		// The full title is expected in English, the language set on the request, with the parent
		// unit's title before the unit's own, joined by a slash.
		assertEquals("Accounts/Tax office", ((OUTabBean) pageContext.getAttribute("office")).getFullTitle());
	}

	@Test
	public void employeeTagsSearchFromTheRequestAndLoadOne() throws Exception {
		MockHttpServletRequest request = newRequest(null);
		setPage(request, "it", "orgchart");
		// The mobile number carries a leading blank and an inner space, yet employee 1 must be
		// found; the raw parameter is also expected back unchanged as a request attribute.
		request.addParameter("mobileNumber", " 333 123");
		request.addParameter("employeeId", "1");
		MockPageContext pageContext = newPageContext(request);
		EmployeeIdSearcherTag searcher = new EmployeeIdSearcherTag();
		searcher.setPageContext(pageContext);
		searcher.setListName("ids");
		searcher.doStartTag();
		assertEquals(Arrays.asList(1), pageContext.getAttribute("ids"));
		assertEquals(" 333 123", request.getAttribute("mobileNumber"));

		EmployeeTag employee = new EmployeeTag();
		employee.setPageContext(pageContext);
		// EmployeeTag gets the name of the request parameter that holds the id, not the id itself,
		// and stores the loaded employee under var as a request attribute.
		employee.setEmployeeIdVar("employeeId");
		employee.setVar("employee");
		employee.doStartTag();
		assertEquals("mrossi", ((Employee) request.getAttribute("employee")).getUsername());
	}

	@Test
	public void unitPageTagsFollowTheUnitOfThePage() throws Exception {
		MockHttpServletRequest request = newRequest("mrossi");
		// The unit is taken from the page code ouPage_ragioneria; the tagger is expected to leave
		// its bean in the session under jporganizationalchart_ouTagParamName.
		setPage(request, "it", "ouPage_ragioneria");
		MockPageContext pageContext = newPageContext(request);
		OrganizationUnitTaggerTag tagger = new OrganizationUnitTaggerTag();
		tagger.setPageContext(pageContext);
		tagger.doStartTag();
		OUTabBean bean = (OUTabBean) request.getSession().getAttribute("jporganizationalchart_ouTagParamName");
		assertEquals("ragioneria", bean.getCode());
		assertEquals("green", bean.getTheme());

		BreadCrumbsTag crumbs = new BreadCrumbsTag();
		crumbs.setPageContext(pageContext);
		crumbs.setVar("crumb");
		// Expects a single iteration: the crumb published by doStartTag is the unit's own page,
		// and doAfterBody then returns SKIP_BODY.
		assertEquals(Tag.EVAL_BODY_INCLUDE, crumbs.doStartTag());
		assertEquals("ouPage_ragioneria", ((NavigatorTarget) pageContext.getAttribute("crumb")).getCode());
		assertEquals(Tag.SKIP_BODY, crumbs.doAfterBody());

		ContentListTag contents = new ContentListTag();
		// Each case is {freeContents, expected codes...}; with free contents OUN2 is expected
		// alongside the group's OUN1. The same tag instance is reused, so every setter is set
		// again on each pass and doEndTag is called each time.
		String[][] cases = {{"true", "OUN1", "OUN2"}, {"false", "OUN1"}};
		for (String[] listCase : cases) {
			contents.setPageContext(pageContext);
			contents.setListName("contents");
			contents.setContentType("OUN");
			contents.setGroup(bean.getGroupName());
			contents.setFreeContents(Boolean.parseBoolean(listCase[0]));
			contents.doStartTag();
			contents.doEndTag();
			// subList(1, length) drops the flag; for example {"true", "OUN1", "OUN2"} expects
			// [OUN1, OUN2].
			assertEquals(Arrays.asList(listCase).subList(1, listCase.length), pageContext.getAttribute("contents"));
		}

		UserOusTag userOus = new UserOusTag();
		userOus.setPageContext(pageContext);
		userOus.setVar("ous");
		// With no level set, only the return value SKIP_BODY is checked for the logged-in
		// employee.
		assertEquals(Tag.SKIP_BODY, userOus.doStartTag());
		// A fresh request and page context logged in as admin; with level 2 the list under ous
		// must contain ragioneria.
		request = newRequest("admin");
		setPage(request, "it", "ouPage_ragioneria");
		pageContext = newPageContext(request);
		userOus.setPageContext(pageContext);
		userOus.setLevel(2);
		userOus.doStartTag();
		assertTrue(codes(pageContext.getAttribute("ous")).contains("ragioneria"));
	}

}
