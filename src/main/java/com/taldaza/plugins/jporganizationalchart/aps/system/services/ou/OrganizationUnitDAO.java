package com.taldaza.plugins.jporganizationalchart.aps.system.services.ou;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractDAO;
import com.taldaza.aps.util.ApsProperties;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OuLevel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Organization Chart Data Access Object.
 */
public class OrganizationUnitDAO extends AbstractDAO implements IOrganizationUnitDAO {
	
	/**
	 * Reads and writes organization units and their level types in two tables through plain JDBC.
	 * Each public method gets its own connection from the base class, runs one statement, and
	 * closes its resources in a finally block. The three write methods turn off auto-commit,
	 * commit after the single statement and roll back on failure. Both unit reads share one row
	 * mapper, so the column order of their SELECTs must match it, and errors go to
	 * processDaoException instead of being declared.
	 */
	private static final String ALL_OUS = 
			"SELECT code, parentcode, titles, levelid, pagerootcode, groupname, graphictheme " +
			"FROM jporganizationalchart_organizationunits " +
		    "ORDER BY parentcode, code";

	/**
	 * Uses the same seven columns in the same order as ALL_OUS, because both queries feed the same
	 * row mapper.
	 */
	private static final String LOAD_OU = 
			"SELECT code, parentcode, titles, levelid, pagerootcode, groupname, graphictheme " +
			"FROM jporganizationalchart_organizationunits " +
			"WHERE code = ?";

	/**
	 * Parameter positions 1 to 7 follow this column list, and addOrganizationUnit binds them in
	 * that order.
	 */
	private static final String ADD_OU = 
			"INSERT INTO jporganizationalchart_organizationunits (code, parentcode, titles, levelid, pagerootcode, groupname, graphictheme) " +
			"VALUES ( ? , ? , ? , ? , ? , ? , ? )";

	private static final String DELETE_OU = 
			"DELETE FROM jporganizationalchart_organizationunits " +
			"WHERE code = ? ";

	/**
	 * The code is the seventh parameter because it sits in the WHERE clause after the six SET
	 * values. An update therefore never changes a unit's code.
	 */
	private static final String UPDATE_OU = 
			"UPDATE jporganizationalchart_organizationunits " +
			"SET parentcode = ? , titles = ? , levelid = ? , pagerootcode = ? , groupname = ? , graphictheme = ? " +
			"WHERE code = ? ";

	private static final String ALL_LEVELS = 
			"SELECT levelid, descr FROM jporganizationalchart_leveltypes";

    @Override
    public List<OU> loadOrganizationUnits() {
        Connection conn = null;
        Statement stat = null;
        ResultSet res = null;
        List<OU> orgs = new ArrayList<OU>();
        try {
            conn = this.getConnection();
            stat = conn.createStatement();
            res = stat.executeQuery(ALL_OUS);
            while(res.next()) {
                // Each row is mapped by the ResultSet overload, keeping the order from ALL_OUS.
                // With no rows, the empty list is returned.
                orgs.add(this.loadOrganizationUnit(res));
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading Organization Units", "loadOrganizationUnits");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return orgs;
    }
    
    @Override
    public OU loadOrganizationUnit(String orgCode) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet res = null;
        OU org = null;
        try {
            conn = this.getConnection();
            stat = conn.prepareStatement(LOAD_OU);
            stat.setString(1, orgCode);
            res = stat.executeQuery();
            // Only the first row is mapped. When no unit has the code, the method returns null.
            if (res.next()) 
                org = loadOrganizationUnit(res);
        } catch (Throwable t) {
            processDaoException(t, "Error loading Organization Unit", "loadOrganizationUnit");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return  org;
    }
    
    /**
     * Reads the current row by column position, 1 to 7, so the SELECT constants must keep that
     * order. Titles are stored as XML and parsed into ApsProperties. A null or blank theme skips
     * setTheme(), so a stored value of three spaces leaves the OU's theme untouched. Any error,
     * including XML parsing, is rethrown as ApsSystemException.
     */
    protected OU loadOrganizationUnit(ResultSet res) throws ApsSystemException {
        OU org = new OU();
        try {
            org.setCode(res.getString(1));
            org.setParentCode(res.getString(2));
            ApsProperties titles = new ApsProperties();
            titles.loadFromXml(res.getString(3));
            org.setTitles(titles);
        	org.setLevel(res.getInt(4));
            org.setRootPageCode(res.getString(5));
            org.setGroupName(res.getString(6));
            String theme = res.getString(7);
            if (null != theme && theme.trim().length() > 0) 
            	org.setTheme(theme);
            return org;
        } catch (Throwable t) {
            throw new ApsSystemException("Error loading Organization Unit", t);
        }
    }
    
	@Override
	public void deleteOrganizationUnit(String ouCode) {
        Connection conn = null;
        PreparedStatement stat = null;
        try {
			conn = this.getConnection();
            // Auto-commit is off so the delete is committed explicitly here, or undone by the
            // rollback in the catch block.
            conn.setAutoCommit(false);
			stat = conn.prepareStatement(DELETE_OU);
			stat.setString(1, ouCode);
			stat.executeUpdate();
			conn.commit();
        } catch (Throwable t) {
            // The rollback runs before the error is handed on, so the open transaction is undone
            // whatever processDaoException then does.
            this.executeRollback(conn);
            String msg = "Error removing Organization Unit " + ouCode;
            processDaoException(t, msg, "deleteOrganizationUnit");
        } finally {
            // These write statements produce no result set, so null is passed in its place.
            closeDaoResources(null, stat, conn);
        }
	}

    @Override
    public void addOrganizationUnit(OU ou) {
        Connection conn = null;
        PreparedStatement stat = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            stat = conn.prepareStatement(ADD_OU);
            stat.setString(1, ou.getCode());
            stat.setString(2, ou.getParentCode());
            // getTitles() must not be null, since toXml() is called on it. It is stored in the XML
            // form that the row mapper parses back.
            stat.setString(3, ou.getTitles().toXml());
            stat.setInt(4, ou.getLevel());
            stat.setString(5, ou.getRootPageCode());
            stat.setString(6, ou.getGroupName());
            stat.setString(7, ou.getTheme());
            stat.executeUpdate();
            conn.commit();
        } catch (Throwable t) {
            this.executeRollback(conn);
            processDaoException(t, "Error adding Organization Unit", "addOrganizationUnit");
        } finally {
            closeDaoResources(null, stat, conn);
        }
    }

    @Override
    public void updateOrganizationUnit(OU ou) {
        Connection conn = null;
        PreparedStatement stat = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            stat = conn.prepareStatement(UPDATE_OU);
            stat.setString(1, ou.getParentCode());
            stat.setString(2, ou.getTitles().toXml());
            stat.setInt(3, ou.getLevel());
            stat.setString(4, ou.getRootPageCode());
            stat.setString(5, ou.getGroupName());
            stat.setString(6, ou.getTheme());
            stat.setString(7, ou.getCode());
            stat.executeUpdate();
            conn.commit();
        } catch (Throwable t) {
            this.executeRollback(conn);
            String msg = "Error updating Organization Unit " + ou.getCode();
            processDaoException(t, msg, "updateOrganizationUnit");
        } finally {
            closeDaoResources(null, stat, conn);
        }
    }

	@Override
	public Map<Integer, OuLevel> loadOuLevels() {
        Connection conn = null;
        Statement stat = null;
        ResultSet res = null;
        // Keyed by level id, so if two rows share a levelid the later one replaces the earlier. An
        // empty table gives an empty map.
        Map<Integer, OuLevel> ouLevels = new HashMap<>();
        try {
        	conn = this.getConnection();
            stat = conn.createStatement();
            res = stat.executeQuery(ALL_LEVELS);
            while(res.next()) {
            	OuLevel ouLevel = new OuLevel();
            	ouLevel.setId(res.getInt(1));
            	ouLevel.setDescr(res.getString(2));
            	ouLevels.put(new Integer(ouLevel.getId()), ouLevel);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading Organization Unit levels", "loadOuLevels");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return ouLevels;
    }
	
}
