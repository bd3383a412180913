/*
 * Replaces the whole content of the employee table and the employee-to-unit table with the given
 * employees, inside one transaction. updateEmployees drives the steps: delete relation rows,
 * delete employee rows, insert employees, insert relations, then commit, rolling back on any
 * throwable that reaches it. Employees are inserted in two batches: those with a fresh non-zero id
 * keep it, the rest receive new ids counted on from the table's highest id, and those ids are
 * written back into the Employee objects so the relation rows can use them.
 */
package it.quaderen.aps.system.services.employee;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractDAO;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.Employee;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.EmployeeProfile;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.employee.model.HeadOffice;

import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EmployeeUpdaterDAO extends AbstractDAO implements IEmployeeUpdaterDAO {
	
	@Override
	public void updateEmployees(List<Employee> employees) throws ApsSystemException {
		Connection conn = null;
		try {
			conn = this.getConnection();
			// With auto-commit off, the deletes and inserts become visible together at commit, or
			// are undone together by the rollback below.
			conn.setAutoCommit(false);
			this.deleteEmployeesRelations(conn);
			this.deleteEmployees(conn);
			this.addEmployees(conn, employees);
			// Must follow addEmployees, because ids given in the second insert pass are written
			// into these same Employee objects and read back here for the relation rows.
			this.addEmployeesRelations(conn, employees);
			conn.commit();
		} catch (Throwable t) {
			this.executeRollback(conn);
			processDaoException(t, "Errore in aggiornamento employees", "updateEmployees");
		} finally {
			closeConnection(conn);
		}
	}
	
	private void deleteEmployeesRelations(Connection conn) {
		Statement stat = null;
		try {
			stat = conn.createStatement();
			stat.executeUpdate(DELETE_OUS_RELATIONS);
		} catch (Throwable t) {
			processDaoException(t, "Errore in cancellazione Employees relations", "deleteEmployeesRelations");
		} finally {
			closeDaoResources(null, stat);
		}
	}
	
	private void deleteEmployees(Connection conn) {
		Statement stat = null;
		try {
			stat = conn.createStatement();
			stat.executeUpdate(DELETE_EMPLOYEES);
		} catch (Throwable t) {
			processDaoException(t, "Errore in cancellazione Employees", "deleteEmployees");
		} finally {
			closeDaoResources(null, stat);
		}
	}
	
	/**
	 * A row goes to the first batch only if its id is non-zero and not already used earlier in the
	 * list; zero ids and repeats are deferred. Example: ids 5, 0, 5, 7 insert 5 and 7 here and
	 * pass the 0 and the second 5 to addNullIdEmployees.
	 */
	private void addEmployees(Connection conn, List<Employee> userVos) {
		PreparedStatement stat = null;
		List<Employee> userVosWithNullUserId = new ArrayList<Employee>();
		try {            
            stat = conn.prepareStatement(ADD_EMPLOYEE);
            List<Integer> userIds = new ArrayList<Integer>();
            for (int i = 0; i < userVos.size(); i++) {
                Employee user = userVos.get(i);
                if (!userIds.contains(user.getId()) && user.getId() != 0) {
                    userIds.add(user.getId());
                    this.addEmployeesStatement(user, stat);
                    stat.addBatch();
                    // Clearing after each addBatch makes every queued row start from unbound
                    // parameters.
                    stat.clearParameters();
                } else {
                    userVosWithNullUserId.add(user);
                }
            }
            stat.executeBatch();
        } catch (BatchUpdateException e) {
            // The chained next exception is passed on rather than the batch exception itself, as
            // it can hold the driver's cause for the failing row.
            this.processDaoException(e.getNextException(), "Errore in aggiunta impiegati", "addEmployees");
        } catch (Throwable t) {
			processDaoException(t, "Errore in aggiunta impiegati", "addEmployees");
		} finally {
			closeDaoResources(null, stat);
		}
		this.addNullIdEmployees(conn, userVosWithNullUserId);
	}

	
	/**
	 * Ids are handed out consecutively from getNewId and set on each Employee before binding.
	 * Example: if getNewId returns 8, two deferred employees become ids 8 and 9.
	 */
	private void addNullIdEmployees(Connection conn, List<Employee> userVos) {
		PreparedStatement stat = null;
		try {
			int idUtenteCurrent = this.getNewId(GET_NEXT_ID_EMPLOYEE);
			stat = conn.prepareStatement(ADD_EMPLOYEE);
			for (int i = 0; i < userVos.size(); i++) {
				Employee user = userVos.get(i);
				user.setId(idUtenteCurrent);
				idUtenteCurrent++;
				this.addEmployeesStatement(user, stat);
				stat.addBatch();
				stat.clearParameters();
			}
			stat.executeBatch();
		} catch (BatchUpdateException e) {
			this.processDaoException(e.getNextException(), "Errore in aggiunta impiegati", "addEmployees");
		} catch (Throwable t) {
			processDaoException(t, "Errore in aggiunta impiegati", "addEmployees");
		} finally {
			closeDaoResources(null, stat);
		}
	}
	
	/**
	 * Parameter indexes follow the column order of ADD_EMPLOYEE, with the id last at 17. Booleans
	 * are stored as 1 or 0, and a missing profile or office as SQL NULL.
	 */
	private void addEmployeesStatement(Employee user, PreparedStatement stat) throws Throwable {
		stat.setString(1, user.getFiscalCode());
		stat.setString(2, user.getName());
		stat.setString(3, user.getSurname());
		stat.setString(4, user.getMail());
		stat.setString(5, user.getUsername());
		stat.setString(6, user.getTelephoneNumber());
		Date expirationDate = user.getExpirationDate();
		java.sql.Date sqlDate = (expirationDate != null) ? new java.sql.Date(expirationDate.getTime()) : null;
		stat.setDate(7, sqlDate);
		stat.setString(8, user.getEmployeeCode());
		stat.setInt(9, user.isPermanent() ? 1 : 0);
		
		EmployeeProfile profile = user.getProfile();
		if (null != profile) {
			stat.setInt(10, profile.getId());
		} else {
			stat.setNull(10, Types.INTEGER);
		}
		
		HeadOffice headOffice = user.getOffice();
		if (null != headOffice) {
			stat.setInt(11, headOffice.getId());
		} else {
			stat.setNull(11, Types.INTEGER);
		}
		stat.setString(12, user.getCatPos());
		
		stat.setString(13, user.getMobileNumber());
		stat.setString(14, user.getFaxNumber());
		stat.setString(15, user.getAlternateNumber());
		stat.setInt(16, user.isReserved() ? 1 : 0);
		stat.setInt(17, user.getId());
	}
	
	/**
	 * Queues one row per pair of employee id and unit code, so an employee with an empty code list
	 * gets no row; all pairs go in a single batch.
	 */
	private void addEmployeesRelations(Connection conn, List<Employee> userVos) {
		PreparedStatement stat = null;
		try {
			stat = conn.prepareStatement(ADD_USER_OU_RELATION);
			for (Employee userVo : userVos) {
				int userId = userVo.getId();
				List<String> ouCodes = userVo.getOuCodes();
				for (String ouCode : ouCodes) {
					stat.setInt(1, userId);
					stat.setString(2, ouCode);
					stat.addBatch();
					stat.clearParameters();
				}
			}
			stat.executeBatch();
		} catch (BatchUpdateException e) {
			this.processDaoException(e.getNextException(), "Errore in aggiunta associazione utente-ou", "addEmployeesRelations");
		} catch (Throwable t) {
			processDaoException(t, "Errore in aggiunta associazione utente-ou", "addEmployeesRelations");
		} finally {
			closeDaoResources(null, stat);
		}
	}
	
    protected int getNewId(String sqlQuery) {
        Connection conn = null;
        int newId = 0;
        Statement stat = null;
        ResultSet rs = null;
        try {
            conn = this.getConnection();
            stat = conn.createStatement();
            rs = stat.executeQuery(sqlQuery);
            rs.next();
            // For MAX over an empty table the value is SQL NULL, which getInt reads as 0, so the
            // first id is 1; a maximum of 7 gives 8.
            newId = rs.getInt(1) + 1;
        } catch (Throwable t) {
            this.processDaoException(t, "Errore in estrazione new id", "getNewId");
        } finally {
            this.closeDaoResources(rs, stat, conn);
        }
        return newId;
    }

	/**
	 * The column list must stay in step with the parameter indexes in addEmployeesStatement.
	 */
	private final String ADD_EMPLOYEE = "INSERT INTO jporganizationalchart_employees(fiscalcode, firstname, surname, mail, username, telnumber, expirationdate, code, permanent, profileid, officeid, catpos, mobilenumber, faxnumber, alternatenumber, reserved, id) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	
	private final String DELETE_OUS_RELATIONS = "DELETE FROM jporganizationalchart_ouemployees";
	private final String DELETE_EMPLOYEES = "DELETE FROM jporganizationalchart_employees";
	
	private final String ADD_USER_OU_RELATION = "INSERT INTO jporganizationalchart_ouemployees ( employeeid, oucode ) VALUES ( ? , ? ) ";
    private final String GET_NEXT_ID_EMPLOYEE = "SELECT MAX(id) FROM jporganizationalchart_employees";
    
	
}
