/*
 * Runs the competence tags against the portal's data in the English "competenze" page. The
 * searcher tag reads search fields from the request, and the competence tag exposes one competence
 * with its type, units and employees. The util tag lists competence types and departments, and the
 * document searcher filters documents by their attributes. Each tag gets a page context and its
 * variable names, then doStartTag; the tests read the page or request attributes that the tag set.
 */
package it.quaderen.aps.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;

import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.tags.util.OUTabBean;

import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.aps.system.services.competenza.model.TipoCompetenza;
import it.quaderen.portal.PortalTestCase;

public class CompetenceTagsTest extends PortalTestCase {

	/**
	 * Builds a request from name/value pairs and wraps it in a page context.
	 */
	private static MockPageContext page(String... params) throws Exception {
		MockHttpServletRequest request = newRequest(null, params);
		setPage(request, "en", "competenze");
		return newPageContext(request);
	}

	/**
	 * Casts each element to OUTabBean and collects its code.
	 */
	private static List<String> codes(Object beans) {
		List<String> codes = new ArrayList<String>();
		for (Object bean : (Collection<?>) beans) {
			codes.add(((OUTabBean) bean).getCode());
		}
		return codes;
	}

	@Test
	public void searcherFindsCompetencesFromTheRequest() throws Exception {
		// The title has blanks at both ends, and the type arrives as text.
		MockPageContext pageContext = page("searchAction", "true", "titolo", " permesso ", "tipoCompetenza", "2", "associatedOu", "urbanistica");
		CompetenzaSearcherTag searcher = new CompetenzaSearcherTag();
		searcher.setPageContext(pageContext);
		searcher.setListName("ids");
		searcher.doStartTag();
		assertEquals(Arrays.asList(2), pageContext.getAttribute("ids"));
		// The title is stored trimmed and the type as the number 2, ready to refill the form.
		assertEquals("permesso", pageContext.getRequest().getAttribute("titolo"));
		assertEquals(2, pageContext.getRequest().getAttribute("tipoCompetenza"));

		pageContext = page("searchAction", "true", "titolo", "permesso");
		searcher.setPageContext(pageContext);
		// The same tag is reused on a new page; with onlyParamRepeat it copies the fields back but
		// stores no result list.
		searcher.setOnlyParamRepeat(true);
		searcher.doStartTag();
		assertNull(pageContext.getAttribute("ids"));
		assertEquals("permesso", pageContext.getRequest().getAttribute("titolo"));
	}

	@Test
	public void competenceTagsShowACompetenceItsUnitsAndEmployees() throws Exception {
		MockPageContext pageContext = page();
		CompetenzaTag tag = new CompetenzaTag();
		tag.setPageContext(pageContext);
		tag.setIdCompetenza(1);
		tag.setCompetenzaVar("competenza");
		tag.setTipoCompetenzaVar("tipo");
		tag.setListaOuVar("units");
		tag.doStartTag();
		assertEquals("Tributi locali", ((Competenza) pageContext.getRequest().getAttribute("competenza")).getTitolo());
		assertEquals("Servizio al cittadino", ((TipoCompetenza) pageContext.getRequest().getAttribute("tipo")).getDescr());
		// The unit title below is "Accounts" because the page is in English.
		Collection<?> units = (Collection<?>) pageContext.getRequest().getAttribute("units");
		assertEquals(Arrays.asList("ragioneria"), codes(units));
		assertEquals("Accounts", ((OUTabBean) units.iterator().next()).getTitle());
		// Employees come under the fixed request attribute "ousEmployees", keyed by unit code, not
		// under a name set on the tag.
		List<?> employees = (List<?>) ((Map<?, ?>) pageContext.getRequest().getAttribute("ousEmployees")).get("ragioneria");
		assertEquals("mrossi", ((Employee) employees.get(0)).getUsername());

		CompetenzaUtilTag util = new CompetenzaUtilTag();
		util.setPageContext(pageContext);
		util.setTipiCompetenzaVar("tipi");
		util.setListaOuVar("departments");
		util.doStartTag();
		// Three competence types exist in the data.
		assertEquals(3, ((Collection<?>) pageContext.getRequest().getAttribute("tipi")).size());
		List<String> departments = codes(pageContext.getRequest().getAttribute("departments"));
		assertTrue(departments.containsAll(Arrays.asList("ragioneria", "urbanistica")));
		// The departments are the level-two units only, so neither the top unit nor the office is
		// listed.
		assertFalse(departments.contains("comune") || departments.contains("tributi"));
	}

	@Test
	public void documentSearchFiltersTheDocumentsOnTheirAttributes() throws Exception {
		// Each row pairs search parameters with the expected document ids in order; no parameters
		// returns all four documents.
		Object[][] searches = {{new String[] {}, Arrays.asList("DOC1", "DOC2", "DOC3", "DOC4")},
				{new String[] {"servizio", "urbanistica"}, Arrays.asList("DOC3", "DOC4")},
				{new String[] {"argomento", "tributi", "tipo_documento", "modulo"}, Arrays.asList("DOC1")},
				{new String[] {"nome_documento", "regolamento"}, Arrays.asList("DOC4")}};
		for (Object[] search : searches) {
			// A new page and tag for each search keep attributes from an earlier search out of the
			// next one.
			MockPageContext pageContext = page((String[]) search[0]);
			DocumentalSearcherTag tag = new DocumentalSearcherTag();
			tag.setPageContext(pageContext);
			tag.setListName("documents");
			tag.doStartTag();
			assertEquals(search[1], pageContext.getAttribute("documents"));
		}
	}

}
