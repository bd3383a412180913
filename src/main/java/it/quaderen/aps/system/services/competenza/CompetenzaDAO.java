/*
 * Stores and reads "competenza" records and their linked data (external links, organizational
 * units, employees per unit, offices per unit) through plain JDBC against the competenze table and
 * its side tables. Each public method opens its own connection and passes it to private helpers,
 * so one operation's statements share that connection. Writes turn off auto-commit, run every
 * step, then commit, and roll back if anything is thrown. Search builds SQL from the set filters
 * and then checks the title and description text in Java. An update deletes all of a record's side
 * rows and inserts them again from the object.
 */
package it.quaderen.aps.system.services.competenza;

import com.taldaza.aps.system.services.AbstractDAO;

import it.quaderen.aps.system.services.competenza.model.Competenza;
import it.quaderen.aps.system.services.competenza.model.CompetenzaSearchBean;
import it.quaderen.aps.system.services.competenza.model.LinkEsterno;
import it.quaderen.aps.system.services.competenza.model.TipoCompetenza;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Every failure is caught as Throwable and passed to the inherited processDaoException; resources
 * are released through closeDaoResources or closeConnection in finally blocks.
 */
public class CompetenzaDAO extends AbstractDAO implements ICompetenzaDAO {
		
    private final String LOAD_TIPI_COMPETENZA = 
        "SELECT id, descr FROM tipicompetenza ";


    /**
     * SELECT_COMPETENZE_PREFIX through APPEND_ORDER_BY are fragments that createSearchQuery joins
     * in a fixed order: select list, FROM, optional WHERE/AND filters, then ORDER BY.
     */
    private final String SELECT_COMPETENZE_PREFIX =
        "SELECT id ";

    /**
     * The titolo and descr columns are added to the select list only when the matching text filter
     * is set, because checkResult reads those columns by name only in that case.
     */
    private final String APPEND_TITOLO =
        ", titolo ";

    private final String APPEND_DESCR =
        ", descr ";

    private final String APPEND_FROM =
        "FROM competenze ";

    private final String APPEND_WHERE =
        "WHERE ";

    private final String APPEND_AND =
        "AND ";

    private final String APPEND_TIPO_COMPETENZA_FILTER = 
        "tipocompetenza = ? ";

    /**
     * Matches competenze whose id has a row for the given unit code in competenzeou; it is used as
     * a subquery so that each competenza still appears once.
     */
    private final String APPEND_OU_FILTER = 
        "id IN (SELECT idcompetenza FROM competenzeou WHERE oucode = ?) ";

    /**
     * Restricts results to competenze linked to the given employee id in any unit through
     * competenzepersonaleou.
     */
    private final String APPEND_EMPLOYEE_CODE = 
        "id IN (SELECT idcompetenza FROM competenzepersonaleou WHERE employeeid = ?) ";

    private final String APPEND_ORDER_BY = 
        "ORDER BY titolo ";


    /**
     * Column order here must match the positional getters in prepareCompetenzaFromResultSet (1 id,
     * 2 titolo, ... 8 uffici).
     */
    private final String SELECT_COMPETENZA = 
        "SELECT id, titolo, descr, tipocompetenza, lastupdate, lasteditor, notazioneurp, uffici " +
        "FROM competenze " +
        "WHERE id = ? ";

    private final String SELECT_LINK_ESTERNI_COMPETENZA = 
        "SELECT descr, url " +
        "FROM linkesterni " +
        "WHERE idcompetenza = ? ";

    private final String SELECT_OU_COMPETENZA = 
        "SELECT oucode " +
        "FROM competenzeou " +
        "WHERE idcompetenza = ? ";

    /**
     * The ORDER BY groups rows by oucode, so loadOusEmployees only has to look up the target set
     * when the unit code changes.
     */
    private final String SELECT_PERSONALEOU_COMPETENZA = 
        "SELECT oucode, employeeid " +
        "FROM competenzepersonaleou " +
        "WHERE idcompetenza = ? " +
        "ORDER BY oucode, employeeid ";

    /**
     * Also sorted by oucode for the same grouping loop, in loadOusOffices.
     */
    private final String SELECT_UFFICIOU_COMPETENZA = 
        "SELECT oucode, officecode " +
        "FROM competenzeufficiou " +
        "WHERE idcompetenza = ? " +
        "ORDER BY oucode, officecode ";
        
    /**
     * checkAssociatedCompetenzaToOffice reads only whether the first row exists, so the selected
     * columns and the order do not change its result.
     */
    private final String SELECT_COMPETENZA_BY_UFFICIOU = 
        "SELECT idcompetenza, oucode, officecode " +
        "FROM competenzeufficiou " +
        "WHERE officecode = ? " +
        "ORDER BY idcompetenza, oucode, officecode ";


    private final String ADD_COMPETENZA = 
        "INSERT INTO competenze " +
        "( id, titolo, descr, tipocompetenza, lastupdate, lasteditor, notazioneurp, uffici ) " +
        "VALUES ( ?, ?, ?, ?, ?, ?, ?, ? ) ";

    /**
     * The id is the last placeholder (8) here, while in ADD_COMPETENZA it is the first;
     * updateCompetenza binds in this order.
     */
    private final String UPDATE_COMPETENZA = 
        "UPDATE competenze " +
        "SET titolo = ?, descr = ?, tipocompetenza = ?, lastupdate = ?, lasteditor = ?, notazioneurp = ?, uffici = ? " +
        "WHERE id = ? ";

    private final String ADD_COMPETENZA_OU = 
        "INSERT INTO competenzeou ( idcompetenza, oucode ) VALUES ( ?, ? ) ";

    private final String ADD_COMPETENZA_PERSONALEOU = 
        "INSERT INTO competenzepersonaleou ( idcompetenza, oucode, employeeid ) VALUES ( ?, ?, ? ) ";

    private final String ADD_COMPETENZA_UFFICIOU = 
        "INSERT INTO competenzeufficiou ( idcompetenza, oucode, officecode ) VALUES ( ?, ?, ? ) ";

    private final String ADD_LINK_ESTERNO = 
        "INSERT INTO linkesterni " +
        "( idcompetenza, descr, url ) VALUES ( ?, ? ,? ) ";

    private final String DELETE_COMPETENZE_OU = 
        "DELETE FROM competenzeou WHERE idcompetenza = ? ";

    /**
     * The *_BY_OUCODE and *_BY_OFFICECODE deletes take a String key and run through the String
     * overload of executeDelete; the others take the int competenza id.
     */
    private final String DELETE_COMPETENZE_OU_BY_OUCODE = 
        "DELETE FROM competenzeou WHERE oucode = ? ";

    private final String DELETE_PERSONALEOU_COMPETENZA = 
        "DELETE FROM competenzepersonaleou WHERE idcompetenza = ? ";

    private final String DELETE_PERSONALEOU_COMPETENZA_BY_OUCODE = 
        "DELETE FROM competenzepersonaleou WHERE oucode = ? ";

    private final String DELETE_UFFICIOU_COMPETENZA = 
        "DELETE FROM competenzeufficiou WHERE idcompetenza = ? ";

    private final String DELETE_UFFICIOU_COMPETENZA_BY_OFFICECODE = 
        "DELETE FROM competenzeufficiou WHERE officecode = ? ";
        
    private final String DELETE_LINK_ESTERNI =
        "DELETE FROM linkesterni WHERE idcompetenza = ? ";

    private final String DELETE_COMPETENZA = 
        "DELETE FROM competenze WHERE id = ? ";


    /**
     * Reads every row of tipicompetenza into a map keyed by id. If the same id appears twice, the
     * later row replaces the earlier one. On an error the map holds whatever rows were read before
     * the failure.
     */
    public Map<Integer, TipoCompetenza> loadTipiCompetenza() {
        Map<Integer, TipoCompetenza> tipiCompetenza = new HashMap<Integer, TipoCompetenza>();
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            stat = conn.createStatement();
            rs = stat.executeQuery(LOAD_TIPI_COMPETENZA);
            while (rs.next()) {
                int id = rs.getInt(1);
                TipoCompetenza tipo = new TipoCompetenza();
                tipo.setId(id);
                tipo.setDescr(rs.getString(2));
                tipiCompetenza.put(new Integer(id), tipo);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading tipi competenza", "loadTipiCompetenza");
        } finally {
            closeDaoResources(rs, stat, conn);
        }
        return tipiCompetenza;
    }


    /**
     * Runs the SQL built from the search bean, then keeps only the ids whose title and description
     * pass checkResult. Rows arrive ordered by titolo, and that order is kept in the returned
     * list. A null bean returns every id.
     */
    public List<Integer> searchIdCompetenze(CompetenzaSearchBean searchBean) {
        List<Integer> idCompetenze = new ArrayList<Integer>();
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            ps = this.buildSearchStatement(searchBean, conn);
                        
            rs = ps.executeQuery();
            while (rs.next()) {
                // The text filters are applied here in Java, not in SQL, so the query returns
                // candidates that still have to pass the case-insensitive substring test.
                if (checkResult(searchBean, rs)) {
                    idCompetenze.add(new Integer(rs.getInt(1)));
                }
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading id competenze", "searchIdCompetenze");
        } finally {
            closeDaoResources(rs, ps, conn);
        }
        return idCompetenze;
    }
        
    
    /**
     * Returns null when no competenze row has this id; the side tables are read only when the main
     * row exists.
     */
    public Competenza loadCompetenza(int id) {
        Competenza competenza = null;
        Connection conn = null;
        try {
            conn = this.getConnection();        
            competenza = this.loadCompetenza(id, conn);
            if (competenza != null) {
                this.loadLinkEsterni(competenza, conn);
                // loadAssociatedOus must run before loadOusEmployees: it seeds an empty set for
                // every linked unit, so units with no employees still appear as keys in
                // getOusEmployees().
                this.loadAssociatedOus(competenza, conn);
                this.loadOusEmployees(competenza, conn);
                this.loadOusOffices(competenza, conn);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading competenza " + id, "loadCompetenza");
        } finally {
            closeConnection(conn);
        }
        return competenza;
    }


    /**
     * All five inserts share one transaction, so a failure in any of them rolls back the main row
     * as well.
     */
    public void addCompetenza(Competenza competenza) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            // Auto-commit is turned off so that the commit or the rollback below covers every
            // statement run on this connection.
            conn.setAutoCommit(false);
            this.addCompetenza(competenza, conn);
            this.addLinkEsterni(competenza, conn);
            this.addAssociatedOus(competenza, conn);
            this.addOusEmployees(competenza, conn);
            this.addOusOffices(competenza, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Error adding Competenza", "addCompetenza");
        } finally {
            closeConnection(conn);
        }
    }

    
    /**
     * Replaces all side data with what the object holds: links, unit-employee rows, unit-office
     * rows and unit rows are deleted, then the main row is updated and the side rows are inserted
     * again from the object's collections.
     */
    public void updateCompetenza(Competenza competenza) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            int id = competenza.getId();
            // The deletes come before the inserts so that rows for an existing association are
            // written again only once, and associations removed from the object do not survive.
            this.executeDelete(id, DELETE_LINK_ESTERNI, conn);
            this.executeDelete(id, DELETE_PERSONALEOU_COMPETENZA, conn);
            this.executeDelete(id, DELETE_UFFICIOU_COMPETENZA, conn);
            this.executeDelete(id, DELETE_COMPETENZE_OU, conn);
            this.updateCompetenza(competenza, conn);
            this.addLinkEsterni(competenza, conn);
            this.addAssociatedOus(competenza, conn);
            this.addOusEmployees(competenza, conn);
            this.addOusOffices(competenza, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Error updating Competenza", "updateCompetenza");
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * The side tables are cleared before the main competenze row, all in one transaction, so no
     * side row is left referring to a removed id.
     */
    public void deleteCompetenza(int id) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            this.executeDelete(id, DELETE_LINK_ESTERNI, conn);
            this.executeDelete(id, DELETE_PERSONALEOU_COMPETENZA, conn);
            this.executeDelete(id, DELETE_COMPETENZE_OU, conn);
            this.executeDelete(id, DELETE_UFFICIOU_COMPETENZA, conn);
            this.executeDelete(id, DELETE_COMPETENZA, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Error deleting competenza " + id, "deleteCompetenza");
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Removes a unit's links from competenzeou and competenzepersonaleou for every competenza in a
     * single transaction; competenzeufficiou rows are not touched here.
     */
    public void deleteOrganizationUnit(String ouCode) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            this.executeDelete(ouCode, DELETE_COMPETENZE_OU_BY_OUCODE, conn);
            this.executeDelete(ouCode, DELETE_PERSONALEOU_COMPETENZA_BY_OUCODE, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Error deleting unit\u00e0 organizzativa " + ouCode, "deleteOrganizationUnit");
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Removes every office association with this office code across all competenze.
     */
    public void deleteOffice(String officeCode) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            this.executeDelete(officeCode, DELETE_UFFICIOU_COMPETENZA_BY_OFFICECODE, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Error deleting ufficio " + officeCode, "deleteOffice");
        } finally {
            closeConnection(conn);
        }
    }


    /**
     * Returns true when at least one competenzeufficiou row has this office code. On an error it
     * returns false after processDaoException, unless that call throws.
     */
    public boolean checkAssociatedCompetenzaToOffice(String officeCode) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            ps = conn.prepareStatement(SELECT_COMPETENZA_BY_UFFICIOU);
            ps.setString(1, officeCode);
            rs = ps.executeQuery();
            // The result set is closed in the finally block after this return value has been
            // computed.
            return rs.next();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Error finding associated competenza " + officeCode, "getAssociatedCompetenzaToOffice");
            return false;
        } finally {
            closeDaoResources(rs, ps, conn);
        }
    }		


    /**
     * Binds the placeholders in the same order createSearchQuery appends its filters: tipo, then
     * unit, then employee. A bound value whose filter was not added would shift every later index.
     * For example, with tipo 3, unit "A" and no employee, index 1 gets 3 and index 2 gets "A".
     */
    private PreparedStatement buildSearchStatement(CompetenzaSearchBean searchBean, Connection conn) {      
        PreparedStatement ps = null;
        try {
            String query = createSearchQuery(searchBean);
            ps = conn.prepareStatement(query);
            if (searchBean != null) {
                int i = 1;
                Integer tipoCompetenza = searchBean.getTipoCompetenza();
                if (tipoCompetenza != null) {
                    ps.setInt(i++, tipoCompetenza);
                }
                String associatedOu = searchBean.getAssociatedOu();
                // The test is the same one createSearchQuery uses; an empty unit string adds no
                // clause, so it must add no parameter either.
                if (associatedOu != null && associatedOu.length() > 0) {
                    ps.setString(i++, associatedOu);
                }
                Integer employeeCode = searchBean.getEmployeeCode();
                if (employeeCode != null) {
                    ps.setInt(i++, employeeCode);
                }
            }
        } catch (Throwable t) {
            // On a failure the half-built statement is closed and null is returned, so the caller
            // gets no open statement.
            closeDaoResources(null, ps);
            ps = null;
            this.processDaoException(t, "Error building search statement", "buildSearchStatement");
        }
        return ps;
    }


    /**
     * Example: with titolo "rete", tipo 2 and the other fields unset, the query is "SELECT id ,
     * titolo FROM competenze WHERE tipocompetenza = ? ORDER BY titolo ". With a null bean it is
     * "SELECT id FROM competenze ORDER BY titolo ".
     */
    private String createSearchQuery(CompetenzaSearchBean searchBean) {
        StringBuffer query = new StringBuffer(SELECT_COMPETENZE_PREFIX);
        if (searchBean == null) {
            query.append(APPEND_FROM);
        } else {
            // appendWhere is true until the first filter is written, so the first clause gets
            // WHERE and each later one gets AND.
            boolean appendWhere = true;
            String titolo = searchBean.getTitolo();
            if (titolo != null && titolo.length() > 0) {
                query.append(APPEND_TITOLO);                
            }              
            String descr = searchBean.getDescr();
            if (descr != null && descr.length() > 0) {
                query.append(APPEND_DESCR);                
            }              
            query.append(APPEND_FROM);
            Integer tipoCompetenza = searchBean.getTipoCompetenza();
            if (tipoCompetenza != null) {
                query.append(appendWhere ? APPEND_WHERE : APPEND_AND);
                query.append(APPEND_TIPO_COMPETENZA_FILTER);
                appendWhere = false;
            }
            String associatedOu = searchBean.getAssociatedOu();
            if (associatedOu != null && associatedOu.length() > 0) {
                query.append(appendWhere ? APPEND_WHERE : APPEND_AND);
                query.append(APPEND_OU_FILTER);
                appendWhere = false;
            }
            Integer employeeCode = searchBean.getEmployeeCode();
            if (employeeCode != null) {
                query.append(appendWhere ? APPEND_WHERE : APPEND_AND);
                query.append(APPEND_EMPLOYEE_CODE);
                appendWhere = false;
            }
        }
        query.append(APPEND_ORDER_BY);
        return query.toString();
    }


    /**
     * Returns true when no text filter is set. Otherwise the title must pass checkText, and the
     * description is checked only if the title passed; a failed title skips reading descr.
     */
    private boolean checkResult(CompetenzaSearchBean searchBean, ResultSet res) throws SQLException {
        boolean result = true;
        if (searchBean != null) {
            String titolo = searchBean.getTitolo();
            if (titolo != null && titolo.length() > 0) {
                // The column is read by name, which works because createSearchQuery added titolo
                // to the select list under the same non-empty condition.
                result = checkText(titolo, res.getString("titolo"));
            }
            String descr = searchBean.getDescr();
            if (result == true && descr != null && descr.length() > 0) {
                result = checkText(descr, res.getString("descr"));
            }
        }
        return result;
    }


    /**
     * Case-insensitive substring test of the trimmed search text inside the stored value. A search
     * text of only spaces passes everything; a null stored value fails any non-blank search.
     * Example: "  Rete " matches "Gestione RETE dati" because "rete" is found in "gestione rete
     * dati".
     */
    private boolean checkText(String textToCheck, String textToReview) {
        if (textToCheck.trim().length() != 0) {
            if (null == textToReview || textToReview.toLowerCase().indexOf(textToCheck.trim().toLowerCase()) == -1) {
                return false;
            }
        }
        return true;
    }
    
    
    /**
     * Inserts the main row with the id the object already carries; no key is generated here.
     */
    private void addCompetenza(Competenza competenza, Connection conn) {
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(ADD_COMPETENZA);
            ps.setInt(1, competenza.getId());
            ps.setString(2, competenza.getTitolo());
            ps.setString(3, competenza.getDescr());
            ps.setInt(4, competenza.getTipoCompetenza());
            // getLastUpdate() must be non-null; a null here throws a NullPointerException, which
            // the catch passes to processDaoException. Through java.sql.Date only the date is
            // bound.
            ps.setDate(5, new java.sql.Date(competenza.getLastUpdate().getTime()));
            ps.setString(6, competenza.getLastEditor());
            ps.setString(7, competenza.getNotazioneUrp());
            ps.setString(8, competenza.getUffici());
            ps.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Error adding Competenza", "addCompetenza");
        } finally {
            closeDaoResources(null, ps);
        }
    }


    private void updateCompetenza(Competenza competenza, Connection conn) {
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(UPDATE_COMPETENZA);
            ps.setString(1, competenza.getTitolo());
            ps.setString(2, competenza.getDescr());
            ps.setInt(3, competenza.getTipoCompetenza());
            ps.setDate(4, new java.sql.Date(competenza.getLastUpdate().getTime()));
            ps.setString(5, competenza.getLastEditor());
            ps.setString(6, competenza.getNotazioneUrp());
            ps.setString(7, competenza.getUffici());
            ps.setInt(8, competenza.getId());
            ps.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Error updating Competenza", "updateCompetenza");
        } finally {
            closeDaoResources(null, ps);
        }
    }
    
    
    /**
     * Reads only the main row; the caller fills in the side collections on the same connection.
     */
    private Competenza loadCompetenza(int id, Connection conn) {
        Competenza competenza = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(SELECT_COMPETENZA);
            ps.setInt(1, id);
            rs = ps.executeQuery();
            if (rs.next()) {
                competenza = this.prepareCompetenzaFromResultSet(rs);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading Competenza", "loadCompetenza");
        } finally {
            closeDaoResources(rs, ps);
        }
        return competenza;
    }
    
    
    private void loadLinkEsterni(Competenza competenza, Connection conn) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(SELECT_LINK_ESTERNI_COMPETENZA);
            ps.setInt(1, competenza.getId());
            rs = ps.executeQuery();
            while (rs.next()) {
                LinkEsterno linkEsterno = new LinkEsterno();
                linkEsterno.setDescr(rs.getString(1));
                linkEsterno.setUrl(rs.getString(2));
                competenza.addLinkEsterno(linkEsterno);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading external links Competenza", "loadLinkEsterni");
        } finally {
            closeDaoResources(rs, ps);
        }
    }
    
    
    /**
     * Each linked unit becomes a key in the competenza's ousEmployees map with an empty sorted
     * set, unless the key is already there; no employees are read here.
     */
    private void loadAssociatedOus(Competenza competenza, Connection conn) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(SELECT_OU_COMPETENZA);
            ps.setInt(1, competenza.getId());
            rs = ps.executeQuery();
            Map<String, Collection<Integer>> ouEmployees = competenza.getOusEmployees();
            while (rs.next()) {
                String ouCode = rs.getString(1);
                if (!ouEmployees.containsKey(ouCode)) {
                    ouEmployees.put(ouCode, new TreeSet<Integer>());
                }
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading associated ous", "loadAssociatedOus");
        } finally {
            closeDaoResources(rs, ps);
        }
    }
    
    
    /**
     * Rows come sorted by oucode and then employeeid. The map lookup happens only when the unit
     * changes, and the sets seeded by loadAssociatedOus are reused. Example: rows
     * (A,5),(A,9),(B,2) give A->{5,9}, B->{2}.
     */
    private void loadOusEmployees(Competenza competenza, Connection conn) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(SELECT_PERSONALEOU_COMPETENZA);
            ps.setInt(1, competenza.getId());
            rs = ps.executeQuery();
            String currentOu = null;
            Collection<Integer> employees = null;
            Map<String, Collection<Integer>> ouEmployees = competenza.getOusEmployees();
            while (rs.next()) {
                String ouCode = rs.getString(1);
                if (currentOu == null || !currentOu.equals(ouCode)) {
                    currentOu = ouCode;
                    employees = ouEmployees.get(ouCode);
                    if (employees == null) {
                        employees = new TreeSet<Integer>();
                        ouEmployees.put(ouCode, employees);
                    }
                }
                // The TreeSet drops duplicate employee ids and keeps them in ascending order.
                employees.add(rs.getInt(2));
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading associated ous", "loadAssociatedOus");
        } finally {
            closeDaoResources(rs, ps);
        }
    }
    
    
    /**
     * Unlike employees, office sets are not seeded beforehand, so only units with at least one
     * office row become keys in ousOffices.
     */
    private void loadOusOffices(Competenza competenza, Connection conn) {
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ps = conn.prepareStatement(SELECT_UFFICIOU_COMPETENZA);
            ps.setInt(1, competenza.getId());
            rs = ps.executeQuery();
            String currentOu = null;
            Collection<String> offices = null;
            Map<String, Collection<String>> ouOffices = competenza.getOusOffices();
            while (rs.next()) {
                String ouCode = rs.getString(1);
                if (currentOu == null || !currentOu.equals(ouCode)) {
                    currentOu = ouCode;
                    offices = ouOffices.get(ouCode);
                    if (offices == null) {
                        offices = new TreeSet<String>();
                        ouOffices.put(ouCode, offices);
                    }
                }
                offices.add(rs.getString(2));
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading associated ous", "loadAssociatedOus");
        } finally {
            closeDaoResources(rs, ps);
        }
    }
    
    
    /**
     * Reads by position in the column order of SELECT_COMPETENZA. getInt returns 0 for a SQL NULL
     * tipocompetenza.
     */
    private Competenza prepareCompetenzaFromResultSet(ResultSet rs) throws SQLException {
        Competenza competenza = new Competenza();
        competenza.setId(rs.getInt(1));
        competenza.setTitolo(rs.getString(2));
        competenza.setDescr(rs.getString(3));
        competenza.setTipoCompetenza(rs.getInt(4));
        competenza.setLastUpdate(rs.getDate(5));
        competenza.setLastEditor(rs.getString(6));
        competenza.setNotazioneUrp(rs.getString(7));
        competenza.setUffici(rs.getString(8));
        return competenza;
    }
    
    
    /**
     * The keys of ousEmployees are the competenza's unit associations: one competenzeou row is
     * batched per key, including units whose employee set is empty. Keys that appear only in
     * ousOffices get no row here.
     */
    private void addAssociatedOus(Competenza competenza, Connection conn) {
        Map<String, Collection<Integer>> ouEmployees = competenza.getOusEmployees();
        if (ouEmployees == null || ouEmployees.size() <= 0) {
            return;
        }
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(ADD_COMPETENZA_OU);
            int id = competenza.getId();
            Iterator<String> it = ouEmployees.keySet().iterator();
            while (it.hasNext()) {
                String ouCode = it.next();
                ps.setInt(1, id);
                ps.setString(2, ouCode);
                ps.addBatch();
                ps.clearParameters();
            }
            ps.executeBatch();
        } catch (BatchUpdateException be) {
            // The driver's chained exception is passed on instead of the batch wrapper, since it
            // carries the cause of the failed statement.
            processDaoException(be.getNextException(), "Error adding associated Ous", "addAssociatedOus");
        } catch (Throwable t) {
            processDaoException(t, "Error adding associated Ous", "addAssociatedOus");
        } finally {
            closeDaoResources(null, ps);
        }
    }
    
    
    /**
     * One row per (unit, employee) pair; a unit with an empty set adds nothing to
     * competenzepersonaleou, though addAssociatedOus still records the unit.
     */
    private void addOusEmployees(Competenza competenza, Connection conn) {
        Map<String, Collection<Integer>> ouEmployees = competenza.getOusEmployees();
        if (ouEmployees == null || ouEmployees.size() <= 0) {
            return;
        }
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(ADD_COMPETENZA_PERSONALEOU);
            int id = competenza.getId();
            Iterator<Map.Entry<String, Collection<Integer>>> it1 = ouEmployees.entrySet().iterator();
            while (it1.hasNext()) {
                Map.Entry<String, Collection<Integer>> entry = it1.next();
                String ouCode = entry.getKey();
                Collection<Integer> employees = entry.getValue();
                Iterator<Integer> it2 = employees.iterator();
                while (it2.hasNext()) {
                    Integer employee = it2.next();
                    ps.setInt(1, id);
                    ps.setString(2, ouCode);
                    ps.setInt(3, employee.intValue());
                    ps.addBatch();
                    ps.clearParameters();
                }
            }
            ps.executeBatch();
        } catch (BatchUpdateException be) {
            processDaoException(be.getNextException(), "Error adding associated employees for ous", "addOusEmployees");
        } catch (Throwable t) {
            processDaoException(t, "Error adding associated employees for ous", "addOusEmployees");
        } finally {
            closeDaoResources(null, ps);
        }
    }
    
    
    /**
     * One row per (unit, office) pair from ousOffices; units with an empty office collection add
     * no rows.
     */
    private void addOusOffices(Competenza competenza, Connection conn) {
        Map<String, Collection<String>> ouOffices = competenza.getOusOffices();
        if (ouOffices == null || ouOffices.size() <= 0) {
            return;
        }
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(ADD_COMPETENZA_UFFICIOU);
            int id = competenza.getId();
            Iterator<Map.Entry<String, Collection<String>>> it1 = ouOffices.entrySet().iterator();
            while (it1.hasNext()) {
                Map.Entry<String, Collection<String>> entry = it1.next();
                String ouCode = entry.getKey();
                Collection<String> offices = entry.getValue();
                Iterator<String> it2 = offices.iterator();
                while (it2.hasNext()) {
                    String office = it2.next();
                    ps.setInt(1, id);
                    ps.setString(2, ouCode);
                    ps.setString(3, office);
                    ps.addBatch();
                    ps.clearParameters();
                }
            }
            ps.executeBatch();
        } catch (BatchUpdateException be) {
            processDaoException(be.getNextException(), "Error adding associated offices for ous", "addOusOffices");
        } catch (Throwable t) {
            processDaoException(t, "Error adding associated offices for ous", "addOusOffices");
        } finally {
            closeDaoResources(null, ps);
        }
    }
    
    
    /**
     * A null or empty link list returns before any statement is prepared, so nothing runs against
     * the connection.
     */
    private void addLinkEsterni(Competenza competenza, Connection conn) {
        List<LinkEsterno> linkEsterni = competenza.getLinkEsterni(); 
        if (linkEsterni == null || linkEsterni.size() <= 0) {
            return;
        }
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(ADD_LINK_ESTERNO);
            int id = competenza.getId();
            Iterator<LinkEsterno> it = linkEsterni.iterator();
            while (it.hasNext()) {
                LinkEsterno linkEsterno = it.next();
                ps.setInt(1, id);
                ps.setString(2, linkEsterno.getDescr());
                ps.setString(3, linkEsterno.getUrl());
                ps.addBatch();
                ps.clearParameters();
            }
            ps.executeBatch();
        } catch (BatchUpdateException be) {
            processDaoException(be.getNextException(), "Error adding external links", "insertLinkEsterni");
        } catch (Throwable t) {
            processDaoException(t, "Error adding external links", "insertLinkEsterni");
        } finally {
            closeDaoResources(null, ps);
        }
    }
    
    
    /**
     * Runs a one-parameter delete keyed by an int id on the caller's connection. Committing is
     * left to the caller.
     */
    private void executeDelete(int id, String query, Connection conn) {
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(query);
            ps.setInt(1, id);
            ps.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Error executing query: " + query, "executeDelete");
        } finally {
            closeDaoResources(null, ps);
        }
    }


    /**
     * The String-key overload of the delete above, used for the unit-code and office-code deletes.
     */
    private void executeDelete(String code, String query, Connection conn) {
        PreparedStatement ps = null;
        try {
            ps = conn.prepareStatement(query);
            ps.setString(1, code);
            ps.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Error executing query: " + query, "executeDelete");
        } finally {
            closeDaoResources(null, ps);
        }
    }
    
	
}
