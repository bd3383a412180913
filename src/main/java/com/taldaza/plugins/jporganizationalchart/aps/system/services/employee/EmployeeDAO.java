/*
 * Reads and writes the organizational chart's employees, employee profiles, head offices and
 * employee–organizational-unit links in a relational database over plain JDBC. Employees live in
 * one table and their unit memberships in a link table; reads join the two and fold the extra rows
 * into one Employee, and each profile or office id is resolved with a further query. Writes that
 * touch both tables turn off auto-commit on one connection, run the helper statements on it in a
 * fixed order, then commit, or roll back on any error. Search builds its SQL text and its
 * parameter bindings in two passes that must test the same criteria in the same order.
 */
package com.taldaza.plugins.jporganizationalchart.aps.system.services.employee;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractDAO;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeProfile;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.HeadOffice;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.IEmployeeSearchBean;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each public method gets and releases its own connection through the AbstractDAO helpers. The
 * private record and link helpers take a caller's connection and close only their statement, so
 * they can share one transaction.
 */
public class EmployeeDAO extends AbstractDAO implements IEmployeeDAO {

    /**
     * The SQL fragments below each end in a space, so appending one to another always keeps the
     * tokens apart.
     */
    private final String LOAD_EMPLOYEE_PROFILES =
            "SELECT id, description FROM jporganizationalchart_profiles ";

    private final String LOAD_PROFILE =
            "SELECT id, description FROM jporganizationalchart_profiles  WHERE id = ? ";

    private final String LOAD_HEADOFFICES =
            "SELECT id, description, latitude, longitude, address FROM jporganizationalchart_offices ";

    private final String LOAD_HEADOFFICE =
            "SELECT id, description, latitude, longitude, address FROM jporganizationalchart_offices  WHERE id = ? ";

    /**
     * The search query starts from this and gets the optional join, the WHERE/AND filters, and
     * then GROUP BY and ORDER BY appended in that order by createQueryString.
     */
    private final String PREFIX_LOAD_EMPLOYEE_IDS =
            "SELECT jporganizationalchart_employees.id FROM jporganizationalchart_employees ";

    /**
     * Added only when an organizational-unit filter is set, because only then does
     * APPEND_EMPLOYEE_OUCODE refer to the link table. An employee with several links yields one
     * row per link.
     */
    private final String APPEND_JOIN_EMPLOYEEOUS =
            "LEFT JOIN jporganizationalchart_ouemployees ON jporganizationalchart_ouemployees.employeeid = jporganizationalchart_employees.id ";

    /**
     * The first filter that is set gets WHERE and each later one gets AND, so the clause stays
     * valid for any mix of criteria.
     */
    private final String APPEND_WHERE = "WHERE ";
    private final String APPEND_AND = "AND ";

    private final String APPEND_EMPLOYEE_NAME_LIKE =
            "LOWER( jporganizationalchart_employees.firstname ) LIKE LOWER( ? ) ";

    private final String APPEND_EMPLOYEE_SURNAME_LIKE =
            "LOWER( jporganizationalchart_employees.surname ) LIKE LOWER( ? ) ";

    private final String APPEND_EMPLOYEE_CODE_LIKE =
            "LOWER( jporganizationalchart_employees.code ) LIKE LOWER( ? ) ";

    /**
     * Unlike the other filters this one is not wrapped in LOWER. It matches because the fiscal
     * code is stored upper-cased on insert and update, and the search value is upper-cased before
     * binding.
     */
    private final String APPEND_EMPLOYEE_FISCALCODE_LIKE =
            "jporganizationalchart_employees.fiscalcode LIKE ? ";

    private final String APPEND_EMPLOYEE_PHONENUMBER_LIKE =
            "LOWER( jporganizationalchart_employees.telnumber ) LIKE LOWER( ? ) ";

    private final String APPEND_EMPLOYEE_MOBILENUMBER_LIKE =
            "LOWER( jporganizationalchart_employees.mobilenumber ) LIKE LOWER( ? ) ";

    /**
     * An exact match that ignores case, with no wildcards. It is bound without the % wrapping the
     * other criteria get.
     */
    private final String APPEND_EMPLOYEE_OUCODE =
            "LOWER( jporganizationalchart_ouemployees.oucode ) = LOWER( ? ) ";

    /**
     * Removes the duplicate ids the left join produces when one employee has several unit links.
     * The grouped columns include surname and firstname, so the following ORDER BY can use them.
     */
    private final String APPEND_EMPLOYEE_GROUP_BY =
            "GROUP BY jporganizationalchart_employees.id, jporganizationalchart_employees.fiscalcode, jporganizationalchart_employees.surname, jporganizationalchart_employees.firstname ";

    private final String APPEND_EMPLOYEE_ORDER_BY =
            "ORDER BY jporganizationalchart_employees.surname, jporganizationalchart_employees.firstname ";

    /**
     * The column order here, 1 to 18, is the index layout createEmployeeFromRecord reads. Column
     * 18 is the unit code from the left join, so one employee comes back as one row per link, or
     * as a single row with a null unit code when there are none.
     */
    private final String PREFIX_LOAD_EMPLOYEES =
            "SELECT jporganizationalchart_employees.id, jporganizationalchart_employees.username, jporganizationalchart_employees.firstname, jporganizationalchart_employees.surname, " +
                    "jporganizationalchart_employees.mail, jporganizationalchart_employees.fiscalcode, jporganizationalchart_employees.telnumber, " +
                    "jporganizationalchart_employees.expirationdate, jporganizationalchart_employees.code, jporganizationalchart_employees.permanent, jporganizationalchart_employees.profileid, jporganizationalchart_employees.officeid, jporganizationalchart_employees.catpos, " +
                    "jporganizationalchart_employees.mobilenumber, jporganizationalchart_employees.faxnumber, jporganizationalchart_employees.alternatenumber, " +
                    "jporganizationalchart_employees.reserved, jporganizationalchart_ouemployees.oucode " +
                    "FROM jporganizationalchart_employees LEFT JOIN jporganizationalchart_ouemployees ON jporganizationalchart_ouemployees.employeeid = jporganizationalchart_employees.id ";

    private final String LOAD_EMPLOYEE_BY_ID =
            PREFIX_LOAD_EMPLOYEES + "WHERE jporganizationalchart_employees.id = ? ";

    private final String LOAD_EMPLOYEE_BY_FISCAL_CODE =
            PREFIX_LOAD_EMPLOYEES + "WHERE jporganizationalchart_employees.fiscalcode = ? ";

    /**
     * Matches the employee code without regard to case. The fiscal-code lookup above compares
     * exactly and depends on the caller upper-casing the value.
     */
    private final String LOAD_EMPLOYEE_BY_CODE =
            PREFIX_LOAD_EMPLOYEES + "WHERE LOWER( jporganizationalchart_employees.code ) = LOWER( ? ) ";

    private final String LOAD_EMPLOYEE_BY_USERNAME =
            PREFIX_LOAD_EMPLOYEES + "WHERE jporganizationalchart_employees.username = ? ";

    private final String SEARCH_EMPLOYEES_FOR_OU =
            "SELECT jporganizationalchart_ouemployees.employeeid FROM jporganizationalchart_ouemployees WHERE jporganizationalchart_ouemployees.oucode = ? ";

    /**
     * Seventeen placeholders, bound by addEmployeeRecord in this column order. The id is supplied
     * by the caller, for example from getNextId, and is not generated by the database.
     */
    private final String ADD_EMPLOYEE =
            "INSERT INTO jporganizationalchart_employees ( id, username, firstname, surname, mail, fiscalcode, " +
                    "telnumber, expirationdate, code, permanent, profileid, officeid, catpos, mobilenumber, faxnumber, alternatenumber , reserved" +
                    " ) VALUES ( ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ? , ?" +
                    ", ? )";

    /**
     * Used by getNextId. An empty table gives SQL NULL, which getInt reads as 0.
     */
    private final String GET_LAST_EMPLOYEE_ID =
            "SELECT MAX(id) FROM jporganizationalchart_employees ";

    /**
     * The placeholder order differs from ADD_EMPLOYEE: fiscalcode is the sixteenth value and the
     * id in the WHERE clause is the seventeenth. updateEmployeeRecord binds in exactly this order.
     */
    private final String UPDATE_EMPLOYEE =
            "UPDATE jporganizationalchart_employees SET firstname = ? , surname = ? , mail = ? , " +
                    "username = ? , telnumber = ? , expirationdate = ? , permanent = ? , code = ? , " +
                    "profileid = ? , officeid = ? , catpos = ? , mobilenumber = ? , faxnumber = ? , alternatenumber = ? , reserved = ? , fiscalcode = ? " +
                    "WHERE id = ? ";

    private final String DELETE_EMPLOYEE =
            "DELETE FROM jporganizationalchart_employees WHERE id = ? ";

    /**
     * One row per employee–unit pair. It is shared by addEmployeeOus, which adds many units for
     * one employee, and addOuEmployees, which adds many employees to one unit.
     */
    private final String ADD_USER_OU_RELATION =
            "INSERT INTO jporganizationalchart_ouemployees ( employeeid, oucode ) VALUES ( ? , ? ) ";

    /**
     * Clears every unit link of one employee. It is used before re-adding links on update and
     * before deleting the employee row.
     */
    private final String REMOVE_USER_OUS_RELATIONS =
            "DELETE FROM jporganizationalchart_ouemployees WHERE employeeid = ? ";

    /**
     * Clears every employee link of one unit. setEmployeeIdsForOu then writes the new set.
     */
    private final String REMOVE_USERS_OU_RELATIONS =
            "DELETE FROM jporganizationalchart_ouemployees WHERE oucode = ? ";

    /**
     * Returns every profile keyed by its id. If the table is empty, or the query fails and the
     * error goes to processDaoException, the map is empty. Rows with the same id would keep only
     * the last one.
     */
    @Override
    public Map<Integer, EmployeeProfile> loadEmployeeProfiles() {
        Connection conn = null;
        Statement stat = null;
        ResultSet res = null;
        Map<Integer, EmployeeProfile> profiles = new HashMap<Integer, EmployeeProfile>();
        try {
            conn = this.getConnection();
            stat = conn.createStatement();
            res = stat.executeQuery(LOAD_EMPLOYEE_PROFILES);
            while (res.next()) {
                EmployeeProfile profile = this.createEmployeeProfileFromRecord(res);
                profiles.put(profile.getId(), profile);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading employee profiles", "loadEmployeeProfiles");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return profiles;
    }

    /**
     * Returns the profile with the given id, or null when no row matches. It is also called once
     * per employee from the record mappers, each time on a connection of its own.
     */
    @Override
    public EmployeeProfile loadEmployeeProfile(int id) {
        Connection conn = null;
        EmployeeProfile profile = null;
        PreparedStatement stat = null;
        ResultSet res = null;
        try {
            conn = this.getConnection();
            stat = conn.prepareStatement(LOAD_PROFILE);
            stat.setInt(1, id);
            res = stat.executeQuery();
            if (res.next()) {
                profile = this.createEmployeeProfileFromRecord(res);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading employee profile", "loadEmployeeProfile");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return profile;
    }

    /**
     * Reads column 1 as the id and column 2 as the description. Both profile queries select
     * exactly these two columns in this order.
     */
    private EmployeeProfile createEmployeeProfileFromRecord(ResultSet res) throws SQLException {
        EmployeeProfile profile = new EmployeeProfile();
        profile.setId(res.getInt(1));
        profile.setDescription(res.getString(2));
        return profile;
    }

    /**
     * Returns every head office keyed by its id, following the same pattern and empty-map result
     * as loadEmployeeProfiles.
     */
    @Override
    public Map<Integer, HeadOffice> loadHeadOffices() {
        Connection conn = null;
        Statement stat = null;
        ResultSet res = null;
        Map<Integer, HeadOffice> offices = new HashMap<Integer, HeadOffice>();
        try {
            conn = this.getConnection();
            stat = conn.createStatement();
            res = stat.executeQuery(LOAD_HEADOFFICES);
            while (res.next()) {
                HeadOffice office = this.createHeadOfficeFromRecord(res);
                offices.put(office.getId(), office);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading head offices", "loadHeadOffices");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return offices;
    }

    /**
     * Returns the office with the given id, or null when no row matches.
     */
    @Override
    public HeadOffice loadHeadOffice(int id) {
        Connection conn = null;
        HeadOffice off = null;
        PreparedStatement stat = null;
        ResultSet res = null;
        try {
            conn = this.getConnection();
            stat = conn.prepareStatement(LOAD_HEADOFFICE);
            stat.setInt(1, id);
            res = stat.executeQuery();
            if (res.next()) {
                off = this.createHeadOfficeFromRecord(res);
            }
        } catch (Throwable t) {
            processDaoException(t, "Error loading head office", "loadHeadOffice");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return off;
    }

    /**
     * Column positions 1 to 5 follow LOAD_HEADOFFICES and LOAD_HEADOFFICE. A SQL NULL latitude or
     * longitude is read by getDouble as 0.0.
     */
    private HeadOffice createHeadOfficeFromRecord(ResultSet res) throws SQLException {
        HeadOffice headOffice = new HeadOffice();
        headOffice.setId(res.getInt(1));
        headOffice.setDescription(res.getString(2));
        headOffice.setLatitude(res.getDouble(3));
        headOffice.setLongitude(res.getDouble(4));
        headOffice.setAddress(res.getString(5));
        return headOffice;
    }


    /**
     * Loads by numeric id. createEmployeeFromRecord advances the cursor itself, so there is no
     * res.next() here. The result is null when no employee row matches.
     */
    @Override
    public Employee loadEmployee(int id) {
        Connection conn = null;
        Employee emp = null;
        PreparedStatement stat = null;
        ResultSet res = null;
        try {
            conn = this.getConnection();
            stat = conn.prepareStatement(LOAD_EMPLOYEE_BY_ID);
            stat.setInt(1, id);
            res = stat.executeQuery();
            emp = this.createEmployeeFromRecord(res);
        } catch (Throwable t) {
            processDaoException(t, "Errore in caricamento employee", "loadEmployee");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return emp;
    }

    /**
     * The fiscal code is upper-cased before it is bound because the lookup compares exactly and
     * stored codes are upper-case. A null argument fails here, before any query runs.
     */
    @Override
    public Employee loadEmployeeByFiscalCode(String fiscalCode) {
        return loadEmployee(fiscalCode.toUpperCase(), LOAD_EMPLOYEE_BY_FISCAL_CODE);
    }

    @Override
    public Employee loadEmployeeByUsername(String username) {
        return loadEmployee(username, LOAD_EMPLOYEE_BY_USERNAME);
    }

    @Override
    public Employee loadEmployeeByCode(String code) {
        return loadEmployee(code, LOAD_EMPLOYEE_BY_CODE);
    }

    /**
     * Shared by the string lookups. The parameter name code stands for whichever value the given
     * SQL expects in its single placeholder.
     */
    private Employee loadEmployee(String code, String loadEmployeeSql) {
        Connection conn = null;
        Employee emp = null;
        PreparedStatement stat = null;
        ResultSet res = null;
        try {
            conn = this.getConnection();
            stat = conn.prepareStatement(loadEmployeeSql);
            stat.setString(1, code);
            res = stat.executeQuery();
            emp = this.createEmployeeFromRecord(res);
        } catch (Throwable t) {
            processDaoException(t, "Errore in caricamento employee", "loadEmployee");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return emp;
    }

    /**
     * Folds the join rows of one employee into one object. The first row fills every scalar field
     * and the unit code of each row, including the first, is added to the list. Example: an
     * employee linked to units A and B gives two rows, so the fields come from row one and the
     * unit codes are [A, B]. With no links the single row has a null unit code and the list stays
     * empty. With no rows at all the result is null.
     */
    protected Employee createEmployeeFromRecord(ResultSet res) throws SQLException {
        Employee employee = null;
        while (res.next()) {
            if (null == employee) {
                employee = new Employee();
                employee.setId(res.getInt(1));
                employee.setUsername(res.getString(2));
                employee.setName(res.getString(3));
                employee.setSurname(res.getString(4));
                employee.setMail(res.getString(5));
                employee.setFiscalCode(res.getString(6));
                employee.setTelephoneNumber(res.getString(7));
                employee.setExpirationDate(res.getDate(8));
                employee.setEmployeeCode(res.getString(9));
                // The flag is stored as an integer, and only 1 reads as true. A 0, a NULL (read as
                // 0) or any other value gives false.
                employee.setPermanent((1 == res.getInt(10)));
                // A SQL NULL profile id reads as 0, so the > 0 test also covers employees with no
                // profile. The profile is fetched with a separate query while this result set is
                // still open.
                int profileCode = res.getInt(11);
                if (profileCode > 0) {
                    EmployeeProfile profile = this.loadEmployeeProfile(profileCode);
                    employee.setProfile(profile);
                }
                int officeCode = res.getInt(12);
                if (officeCode > 0) {
                    HeadOffice office = this.loadHeadOffice(officeCode);
                    employee.setOffice(office);
                }
                employee.setCatPos(res.getString(13));
                employee.setMobileNumber(res.getString(14));
                employee.setFaxNumber(res.getString(15));
                employee.setAlternateNumber(res.getString(16));
                employee.setReserved((1 == res.getInt(17)));
            }
            String ouCode = res.getString(18);
            // Blank or null unit codes, such as the null from an employee with no links, are left
            // out of the list.
            if (null != ouCode && ouCode.trim().length() > 0) {
                employee.addOuCode(ouCode);
            }
        }
        return employee;
    }

    /**
     * Inserts the employee row and then its unit links on one connection with auto-commit off, so
     * both are committed together. On any throwable the connection is rolled back and only it is
     * closed, because the helpers close their own statements.
     */
    @Override
    public void addEmployee(Employee employee) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            this.addEmployeeRecord(employee, conn);
            this.addEmployeeOus(employee, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Errore in aggiunta employee", "addemployee");
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Binds the seventeen values in ADD_EMPLOYEE order. The fiscal code is upper-cased, so a null
     * fiscal code makes this throw. Nullable references such as expiration date, profile and
     * office are bound as typed SQL NULLs.
     */
    private void addEmployeeRecord(Employee employee, Connection conn) throws ApsSystemException {
        PreparedStatement stat = null;
        try {
            stat = conn.prepareStatement(ADD_EMPLOYEE);
            stat.setInt(1, employee.getId());
            stat.setString(2, employee.getUsername());
            stat.setString(3, employee.getName());
            stat.setString(4, employee.getSurname());
            stat.setString(5, employee.getMail());
            stat.setString(6, employee.getFiscalCode().toUpperCase());
            stat.setString(7, employee.getTelephoneNumber());
            if (null != employee.getExpirationDate()) {
                // The value is converted to java.sql.Date from its millisecond time, which the
                // JDBC date binding requires.
                stat.setDate(8, new Date(employee.getExpirationDate().getTime()));
            } else {
                stat.setNull(8, Types.DATE);
            }
            stat.setString(9, employee.getEmployeeCode());
            // Booleans are written as 1 or 0, which matches the 1 == value test when reading back.
            if (employee.isPermanent()) {
                stat.setInt(10, 1);
            } else {
                stat.setInt(10, 0);
            }
            if (null != employee.getProfile()) {
                stat.setInt(11, employee.getProfile().getId());
            } else {
                stat.setNull(11, Types.INTEGER);
            }
            if (null != employee.getOffice()) {
                stat.setInt(12, employee.getOffice().getId());
            } else {
                stat.setNull(12, Types.INTEGER);
            }
            stat.setString(13, employee.getCatPos());
            stat.setString(14, employee.getMobileNumber());
            stat.setString(15, employee.getFaxNumber());
            stat.setString(16, employee.getAlternateNumber());
            if (employee.isReserved()) {
                stat.setInt(17, 1);
            } else {
                stat.setInt(17, 0);
            }
            stat.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Errore in aggiunta employee", "addEmployeeRecord");
        } finally {
            closeDaoResources(null, stat);
        }
    }

    /**
     * Returns the ids linked to one unit in the order the database returns them, with no ORDER BY.
     * The list is empty when there are none or when the query fails.
     */
    @Override
    public List<Integer> getEmployeeIdsForOu(String ouCode) {
        List<Integer> employees = new ArrayList<Integer>();
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet res = null;
        try {
            conn = this.getConnection();
            stat = conn.prepareStatement(SEARCH_EMPLOYEES_FOR_OU);
            stat.setString(1, ouCode);
            res = stat.executeQuery();
            while (res.next()) {
                employees.add(res.getInt(1));
            }
        } catch (Throwable t) {
            processDaoException(t, "Errore in ricerca employees for ou " + ouCode, "getEmployeeIdsForOu");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return employees;
    }

    /**
     * Replaces a unit's whole membership in one transaction. Every existing link for the unit is
     * deleted before the new ids are inserted, so passing an empty list leaves the unit with no
     * members.
     */
    @Override
    public void setEmployeeIdsForOu(String ouCode, List<Integer> employeeIds) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            this.removeOuEmployees(ouCode, conn);
            this.addOuEmployees(ouCode, employeeIds, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Errore in ricerca employees for ou " + ouCode, "getEmployeeIdsForOu");
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Runs the query built from the search bean and collects column 1, the employee id. A null
     * bean selects all ids with no ordering.
     */
    @Override
    public List<Integer> searchEmployeeIds(IEmployeeSearchBean searchBean) {
        List<Integer> employees = new ArrayList<Integer>();
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet res = null;
        try {
            conn = this.getConnection();
            stat = prepareSearchStatement(searchBean, conn);
            res = stat.executeQuery();
            while (res.next()) {
                employees.add(res.getInt(1));
            }
        } catch (Throwable t) {
            processDaoException(t, "Errore in ricerca employees", "searchEmployeeIds");
        } finally {
            closeDaoResources(res, stat, conn);
        }
        return employees;
    }

    /**
     * Binds the parameters in the same order and under the same non-blank tests that
     * createQueryString uses to append the placeholders. Any change to one method must be made in
     * the other, or the values shift to the wrong columns. Example: name "ann" and unit code "A1"
     * bind "%ann%" at index 1 and "A1" at index 2.
     */
    protected PreparedStatement prepareSearchStatement(IEmployeeSearchBean searchBean, Connection conn) throws SQLException {
        String query = this.createQueryString(searchBean);
        PreparedStatement stat = null;
        try {
            stat = conn.prepareStatement(query);
            if (null != searchBean) {
                int index = 1;
                String text = searchBean.getName();
                if (null != text && text.trim().length() > 0) {
                    // The value is wrapped in % on both sides, so the LIKE matches it anywhere in
                    // the column. The raw text is used as is, untrimmed.
                    text = "%" + text + "%";
                    stat.setString(index++, text);
                }
                text = searchBean.getSurname();
                if (null != text && text.trim().length() > 0) {
                    text = "%" + text + "%";
                    stat.setString(index++, text);
                }
                text = searchBean.getCode();
                if (null != text && text.trim().length() > 0) {
                    text = "%" + text + "%";
                    stat.setString(index++, text);
                }
                text = searchBean.getPhoneNumber();
                if (null != text && text.trim().length() > 0) {
                    text = "%" + text + "%";
                    stat.setString(index++, text);
                }
                text = searchBean.getMobileNumber();
                if (null != text && text.trim().length() > 0) {
                    text = "%" + text + "%";
                    stat.setString(index++, text);
                }
                text = searchBean.getFiscalCode();
                if (null != text && text.trim().length() > 0) {
                    // Only the fiscal code is trimmed and upper-cased before wrapping, because its
                    // SQL test has no LOWER and stored codes are upper-case.
                    text = "%" + text.trim().toUpperCase() + "%";
                    stat.setString(index++, text);
                }
                text = searchBean.getOuCode();
                if (null != text && text.trim().length() > 0) {
                    // The unit code is bound without wildcards because its SQL test is an
                    // equality.
                    stat.setString(index++, text);
                }
            }
        } catch (Throwable t) {
            // If preparing or binding fails, the statement is closed here because the caller never
            // receives it to close.
            this.closeDaoResources(null, stat);
            this.processDaoException(t, "Error preparing statement for employees serching", "prepareSearchStatement");
        }
        return stat;
    }

    /**
     * Builds the search SQL from whichever criteria are non-blank, in a fixed order: name,
     * surname, code, phone, mobile, fiscal code, unit code. Example: name "ann" and unit "A1" give
     * PREFIX + JOIN + "WHERE" name LIKE + "AND" oucode = + GROUP BY + ORDER BY.
     */
    protected String createQueryString(IEmployeeSearchBean searchBean) {
        String query = null;
        if (null == searchBean) {
            query = PREFIX_LOAD_EMPLOYEE_IDS;
        } else {
            StringBuffer queryBuffer = new StringBuffer(PREFIX_LOAD_EMPLOYEE_IDS);
            String ouCode = searchBean.getOuCode();
            // The join is added here, before any WHERE, because SQL needs the FROM part complete
            // before the filters.
            if (null != ouCode && ouCode.trim().length() > 0) {
                queryBuffer.append(APPEND_JOIN_EMPLOYEEOUS);
            }
            String text = "";
            boolean whereClauseAppended = false;
            text = searchBean.getName();
            if (null != text && text.trim().length() > 0) {
                queryBuffer.append(APPEND_WHERE).append(APPEND_EMPLOYEE_NAME_LIKE);
                whereClauseAppended = true;
            }
            text = searchBean.getSurname();
            if (null != text && text.trim().length() > 0) {
                if (whereClauseAppended) {
                    queryBuffer.append(APPEND_AND);
                } else {
                    queryBuffer.append(APPEND_WHERE);
                    whereClauseAppended = true;
                }
                queryBuffer.append(APPEND_EMPLOYEE_SURNAME_LIKE);
            }
            text = searchBean.getCode();
            if (null != text && text.trim().length() > 0) {
                if (whereClauseAppended) {
                    queryBuffer.append(APPEND_AND);
                } else {
                    queryBuffer.append(APPEND_WHERE);
                    whereClauseAppended = true;
                }
                queryBuffer.append(APPEND_EMPLOYEE_CODE_LIKE);
            }
            text = searchBean.getPhoneNumber();
            if (null != text && text.trim().length() > 0) {
                if (whereClauseAppended) {
                    queryBuffer.append(APPEND_AND);
                } else {
                    queryBuffer.append(APPEND_WHERE);
                    whereClauseAppended = true;
                }
                queryBuffer.append(APPEND_EMPLOYEE_PHONENUMBER_LIKE);
            }
            text = searchBean.getMobileNumber();
            if (null != text && text.trim().length() > 0) {
                if (whereClauseAppended) {
                    queryBuffer.append(APPEND_AND);
                } else {
                    queryBuffer.append(APPEND_WHERE);
                    whereClauseAppended = true;
                }
                queryBuffer.append(APPEND_EMPLOYEE_MOBILENUMBER_LIKE);
            }
            text = searchBean.getFiscalCode();
            if (null != text && text.trim().length() > 0) {
                if (whereClauseAppended) {
                    queryBuffer.append(APPEND_AND);
                } else {
                    queryBuffer.append(APPEND_WHERE);
                    whereClauseAppended = true;
                }
                queryBuffer.append(APPEND_EMPLOYEE_FISCALCODE_LIKE);
            }
            if (null != ouCode && ouCode.trim().length() > 0) {
                if (whereClauseAppended) {
                    queryBuffer.append(APPEND_AND);
                } else {
                    queryBuffer.append(APPEND_WHERE);
                    whereClauseAppended = true;
                }
                queryBuffer.append(APPEND_EMPLOYEE_OUCODE);
            }
            // GROUP BY is chosen whenever the unit code is non-null, even a blank one for which no
            // join was added. That still works because the grouped columns all belong to the
            // employees table.
            if (null == ouCode) {
                queryBuffer.append(APPEND_EMPLOYEE_ORDER_BY);
            } else {
                queryBuffer.append(APPEND_EMPLOYEE_GROUP_BY).append(APPEND_EMPLOYEE_ORDER_BY);
            }
            query = queryBuffer.toString();
        }
        return query;
    }

    /**
     * Deletes the employee's unit links before its row, in one transaction, so that no committed
     * link refers to a removed employee.
     */
    @Override
    public void removeEmployee(int id) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            this.removeEmployeeOus(id, conn);
            this.deleteEmployeeRecord(id, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Errore in cancellazione Employee", "removeEmployee");
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Deletes the row on the caller's connection. A missing id updates zero rows and is not
     * reported.
     */
    private void deleteEmployeeRecord(int id, Connection conn) throws ApsSystemException {
        PreparedStatement stat = null;
        try {
            stat = conn.prepareStatement(DELETE_EMPLOYEE);
            stat.setInt(1, id);
            stat.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Errore in cancellazione Employee", "deleteEmployeeRecord");
        } finally {
            closeDaoResources(null, stat);
        }
    }

    /**
     * Replaces the employee in one transaction: all unit links are removed, the row is rewritten,
     * and the links are re-added from the current getOuCodes. The employee's unit list is
     * therefore the complete new set, not an addition.
     */
    @Override
    public void updateEmployee(Employee employee) {
        Connection conn = null;
        try {
            conn = this.getConnection();
            conn.setAutoCommit(false);
            this.removeEmployeeOus(employee.getId(), conn);
            this.updateEmployeeRecord(employee, conn);
            this.addEmployeeOus(employee, conn);
            conn.commit();
        } catch (Throwable t) {
            executeRollback(conn);
            processDaoException(t, "Errore in aggiornamento Employee", "updateEmployee");
        } finally {
            closeConnection(conn);
        }
    }

    /**
     * Returns the current maximum id plus one. Example: a maximum of 41 gives 42, and an empty
     * table gives NULL, read as 0, so the result is 1. The value is read on its own connection, so
     * two callers running together can get the same id.
     */
    @Override
    public int getNextId() {
        int newId = 0;
        Connection conn = null;
        Statement stat = null;
        ResultSet res = null;
        try {
            conn = this.getConnection();
            stat = conn.createStatement();
            res = stat.executeQuery(GET_LAST_EMPLOYEE_ID);
            if (res.next()) {
                newId = res.getInt(1);
            }
        } catch (Throwable t) {
            executeRollback(conn);
            this.processDaoException(t, "Error loading next id for employees", "getNextId");
        } finally {
            this.closeDaoResources(res, stat, conn);
        }
        return newId + 1;
    }

    /**
     * Reads a record whose first column is the username, with every index one lower than in
     * createEmployeeFromRecord, and no id or unit code. It suits only a query that selects exactly
     * these sixteen columns in this order.
     */
    protected void prepareEmployeeFromRecord(Employee employee, ResultSet res) throws SQLException {
        employee.setUsername(res.getString(1));
        employee.setName(res.getString(2));
        employee.setSurname(res.getString(3));
        employee.setMail(res.getString(4));
        employee.setFiscalCode(res.getString(5));
        employee.setTelephoneNumber(res.getString(6));
        employee.setExpirationDate(res.getDate(7));
        employee.setEmployeeCode(res.getString(8));
        employee.setPermanent((1 == res.getInt(9)));
        int profileCode = res.getInt(10);
        if (profileCode > 0) {
            EmployeeProfile profile = this.loadEmployeeProfile(profileCode);
            employee.setProfile(profile);
        }
        int officeCode = res.getInt(11);
        if (officeCode > 0) {
            HeadOffice office = this.loadHeadOffice(officeCode);
            employee.setOffice(office);
        }
        employee.setCatPos(res.getString(12));
        employee.setMobileNumber(res.getString(13));
        employee.setFaxNumber(res.getString(14));
        employee.setAlternateNumber(res.getString(15));
        employee.setReserved((1 == res.getInt(16)));
    }

    /**
     * Binds in UPDATE_EMPLOYEE order, where the fiscal code is sixteenth and the id seventeenth.
     * As on insert, the fiscal code is upper-cased, so it must not be null.
     */
    private void updateEmployeeRecord(Employee employee, Connection conn) {
        PreparedStatement stat = null;
        try {
            stat = conn.prepareStatement(UPDATE_EMPLOYEE);
            stat.setString(1, employee.getName());
            stat.setString(2, employee.getSurname());
            stat.setString(3, employee.getMail());
            stat.setString(4, employee.getUsername());
            stat.setString(5, employee.getTelephoneNumber());
            if (null != employee.getExpirationDate()) {
                stat.setDate(6, new Date(employee.getExpirationDate().getTime()));
            } else {
                stat.setNull(6, Types.DATE);
            }
            if (employee.isPermanent()) {
                stat.setInt(7, 1);
            } else {
                stat.setInt(7, 0);
            }
            stat.setString(8, employee.getEmployeeCode());
            if (null != employee.getProfile()) {
                stat.setInt(9, employee.getProfile().getId());
            } else {
                stat.setNull(9, Types.INTEGER);
            }
            if (null != employee.getOffice()) {
                stat.setInt(10, employee.getOffice().getId());
            } else {
                stat.setNull(10, Types.INTEGER);
            }
            stat.setString(11, employee.getCatPos());
            stat.setString(12, employee.getMobileNumber());
            stat.setString(13, employee.getFaxNumber());
            stat.setString(14, employee.getAlternateNumber());
            if (employee.isReserved()) {
                stat.setInt(15, 1);
            } else {
                stat.setInt(15, 0);
            }
            stat.setString(16, employee.getFiscalCode().toUpperCase());
            stat.setInt(17, employee.getId());
            stat.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Errore in aggiornamento Employee", "updateEmployeeRecord");
        } finally {
            closeDaoResources(null, stat);
        }
    }

    /**
     * Runs on the caller's connection inside its transaction. Zero matching rows is not an error.
     */
    private void removeEmployeeOus(int employeeId, Connection conn) {
        PreparedStatement stat = null;
        try {
            stat = conn.prepareStatement(REMOVE_USER_OUS_RELATIONS);
            stat.setInt(1, employeeId);
            stat.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Errore in cancellazione associazione utente-ou", "removeEmployeeOus");
        } finally {
            closeDaoResources(null, stat);
        }
    }

    /**
     * Runs on the caller's connection as the first step of setEmployeeIdsForOu.
     */
    private void removeOuEmployees(String ouCode, Connection conn) {
        PreparedStatement stat = null;
        try {
            stat = conn.prepareStatement(REMOVE_USERS_OU_RELATIONS);
            stat.setString(1, ouCode);
            stat.executeUpdate();
        } catch (Throwable t) {
            processDaoException(t, "Errore in cancellazione associazione utente-ou", "removeOuEmployees");
        } finally {
            closeDaoResources(null, stat);
        }
    }

    /**
     * Skips all work when the list is empty. Otherwise it sends one batched insert per unit code,
     * and duplicate codes in the list would be sent as duplicate rows.
     */
    private void addEmployeeOus(Employee employee, Connection conn) {
        if (employee.getOuCodes().size() > 0) {
            PreparedStatement stat = null;
            try {
                stat = conn.prepareStatement(ADD_USER_OU_RELATION);
                int id = employee.getId();
                List<String> ouCodes = employee.getOuCodes();
                for (String oucode : ouCodes) {
                    stat.setInt(1, id);
                    stat.setString(2, oucode);
                    stat.addBatch();
                    // addBatch has already captured the current values, so clearing them means
                    // each pass binds both parameters afresh.
                    stat.clearParameters();
                }
                stat.executeBatch();
            } catch (BatchUpdateException bue) {
                // The chained exception from the batch failure is what is passed on here, not the
                // batch exception itself.
                processDaoException(bue.getNextException(), "Errore in aggiunta associazione utente-ou", "addEmployeeOus");
            } catch (Throwable t) {
                processDaoException(t, "Errore in aggiunta associazione utente-ou", "addEmployeeOus");
            } finally {
                closeDaoResources(null, stat);
            }
        }
    }

    /**
     * The reverse of addEmployeeOus: one unit code paired with each employee id in a single batch,
     * also skipped for an empty list.
     */
    private void addOuEmployees(String ouCode, List<Integer> employeeIds, Connection conn) {
        if (employeeIds.size() > 0) {
            PreparedStatement stat = null;
            try {
                stat = conn.prepareStatement(ADD_USER_OU_RELATION);
                for (Integer id : employeeIds) {
                    stat.setInt(1, id);
                    stat.setString(2, ouCode);
                    stat.addBatch();
                    stat.clearParameters();
                }
                stat.executeBatch();
            } catch (BatchUpdateException bue) {
                processDaoException(bue.getNextException(), "Errore in aggiunta associazione utente-ou", "addOuEmployees");
            } catch (Throwable t) {
                processDaoException(t, "Errore in aggiunta associazione utente-ou", "addOuEmployees");
            } finally {
                closeDaoResources(null, stat);
            }
        }
    }

}
