/*
 * Checks that deleting an organization unit through the unit manager also removes the competence
 * rows tied to it, counting them directly in the competence link tables. The test builds a
 * department with an office below it, and links one competence to both and to the existing
 * "ragioneria" department. It then deletes the units one at a time.
 */
package it.quaderen.aps.system.services.competenza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Date;
import java.util.TreeSet;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.IOrganizationUnitManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;

import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.portal.PortalTestCase;

public class CompetenzaManagerTest extends PortalTestCase {

	/**
	 * The level is set explicitly, and the Italian title is simply the code.
	 */
	private static void addUnit(String code, String parentCode, int level) throws Exception {
		OU unit = new OU();
		unit.setCode(code);
		unit.setParentCode(parentCode);
		unit.setLevel(level);
		unit.getTitles().put("it", code);
		((IOrganizationUnitManager) getBean("jporganizationalchartOrganizationUnitManager")).addOrganizationUnit(unit);
	}

	/**
	 * Counts the rows of one competence in the named table; the table name is concatenated into
	 * the SQL.
	 */
	private static int rows(String table, int id) {
		return new JdbcTemplate((DataSource) getBean("portDataSource")).queryForObject(
				"SELECT COUNT(*) FROM " + table + " WHERE idcompetenza = ?", Integer.class, id);
	}

	@Test
	public void deletingAUnitRemovesItsCompetenceLinksByLevel() throws Exception {
		IOrganizationUnitManager ouManager = getBean("jporganizationalchartOrganizationUnitManager");
		ICompetenzaManager manager = getBean("CompetenzaManager");
		addUnit("asp_dept", "comune", 2);
		addUnit("asp_office", "asp_dept", 3);
		Competenza competenza = new Competenza();
		competenza.setTitolo("Aspetto");
		competenza.setTipoCompetenza(3);
		competenza.setLastUpdate(new Date());
		competenza.addOuEmployees("asp_dept", new TreeSet<Integer>(Arrays.asList(1)));
		competenza.addOuEmployees("ragioneria", new TreeSet<Integer>(Arrays.asList(1)));
		// One office row, under "asp_dept"; the two department links above each carry employee 1.
		competenza.addOuOffices("asp_dept", new TreeSet<String>(Arrays.asList("asp_office")));
		manager.addCompetenza(competenza);
		int id = competenza.getId();

		ouManager.deleteOrganizationUnit("asp_office");
		// Removing the level-3 office clears only its office row, and the department and employee
		// rows stay at 2 each.
		assertEquals(0, rows("competenzeufficiou", id));
		assertEquals(2, rows("competenzeou", id));
		assertEquals(2, rows("competenzepersonaleou", id));

		ouManager.deleteOrganizationUnit("asp_dept");
		// Removing the level-2 department drops its department row and its employee row, which
		// leaves only "ragioneria".
		assertEquals(1, rows("competenzeou", id));
		assertEquals(1, rows("competenzepersonaleou", id));
		assertEquals(Arrays.asList("ragioneria"), Arrays.asList(manager.getCompetenza(id).getOusEmployees().keySet().toArray()));

		try {
			// A code with no unit makes the deletion throw ApsSystemException.
			ouManager.deleteOrganizationUnit("nounit");
			fail("a unit that the aspect cannot read stops the deletion");
		} catch (ApsSystemException e) {
			assertNotNull(e);
		}
		manager.deleteCompetenza(id);
	}

}
