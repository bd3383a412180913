/*
 * Looks up employee ids in the organizational chart table by matching each employee's category
 * position against a set of prefixes. It keeps either the rows that match any prefix or the rows
 * that match none. createQueryStatement adds one placeholder per non-blank code, and
 * searchEmployeeByCategoryPosition binds the codes in the same set order, so both must skip blank
 * codes the same way.
 */
package it.quaderen.aps.system.services.newsletter.distributionlist;

import com.taldaza.aps.system.services.AbstractDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DistributionListDAO extends AbstractDAO implements IDistributionListDAO {

	private static final String GET_EMPLOYES_BY_CATPOS_PREFIX =
			"SELECT id FROM jporganizationalchart_employees ";
	private static final String INCLUDE_CATPOS = "LOWER(jporganizationalchart_employees.catpos) LIKE LOWER( ? ) ";
	private static final String EXCLUDE_CATPOS = "NOT LOWER(jporganizationalchart_employees.catpos) LIKE LOWER( ? ) ";
	
	@Override
	public List<Integer> searchEmployeeByCategoryPosition(Set<String> allowedCategoryPositions, boolean isPositionIncluded) {
		List<Integer> employeesIds = new ArrayList<Integer>();
		Connection conn = null;
		PreparedStatement stat = null;
		ResultSet res = null;
		// JDBC parameter indexes start at 1.
		int filterCount = 1;
		try {
			conn = this.getConnection();			
			String query = this.createQueryStatement(allowedCategoryPositions, isPositionIncluded);
			stat = conn.prepareStatement(query);			
			for (String allowedOuCode : allowedCategoryPositions) {
				String catpos = allowedOuCode.trim();
				if (catpos.length() == 0) {
					continue;
				}
				// Appending % makes each trimmed code a prefix pattern: " UD " binds as UD%,
				// compared case-insensitively because LOWER is applied on both sides.
				stat.setString(filterCount++, catpos + "%");
			}			
			res = stat.executeQuery();
			while (res.next()) {
				employeesIds.add(res.getInt(1));
			}			
		} catch (Throwable t) {
			processDaoException(t, "Errore nella ricerca di employees per posizione", "searchEmployeeByCategoryPosition");
		} finally {
			closeDaoResources(res, stat, conn);
		}
		return employeesIds;
	}
	
	protected String createQueryStatement(Set<String> allowedCategoryPositions, boolean isPositionIncluded) {
		StringBuffer statement = new StringBuffer(GET_EMPLOYES_BY_CATPOS_PREFIX);
		String ouFilter = " WHERE ";
		// A null or empty set, or one with only blank codes, adds no WHERE clause, so every
		// employee id is selected.
		if (null != allowedCategoryPositions && !allowedCategoryPositions.isEmpty()) {
			for (String allowedOuCode : allowedCategoryPositions) {
				String comparator = INCLUDE_CATPOS;
				if(!isPositionIncluded){
					comparator = EXCLUDE_CATPOS;
				}
				if (allowedOuCode.trim().length() == 0) {
					continue;
				}
				// Inclusion joins filters with OR, so a row matches any code; exclusion joins them
				// with AND, so a row matches none. For {UD, D} excluded this gives WHERE NOT ...
				// LIKE ? AND NOT ... LIKE ?.
				statement.append(ouFilter + comparator);
				if(isPositionIncluded){
					ouFilter = " OR ";
				}else{
					ouFilter = " AND ";
				}
			}
		}
		return statement.toString();
	}

}
