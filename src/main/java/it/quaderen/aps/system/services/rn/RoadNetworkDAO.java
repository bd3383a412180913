/*
 * Reads and writes rows of the viario table over JDBC, mapping each row to a Road by column
 * position and using top_cod as the key for loading, updating and deleting. Each public write
 * method opens a connection, turns off auto-commit, hands that connection to a private ...Record
 * method that prepares and runs one statement, then commits, or rolls back on failure; the
 * connection is closed in finally on both paths. Nullable numeric and date fields are bound with
 * setNull and read back through wasNull, so SQL NULL stays null instead of becoming 0. Searching
 * is split between createQueryString, which writes a WHERE clause from whichever filters are
 * present, and searchRoadByIds, which binds those same filters in the same order and collects the
 * matching top_cod values.
 */
package it.quaderen.aps.system.services.rn;

import it.quaderen.aps.system.services.AbstractOracleDAO;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The SQL strings are instance fields, and each lists its columns in one fixed order; every
 * positional index used in the binding and mapping methods below depends on that order.
 */
public class RoadNetworkDAO extends AbstractOracleDAO implements IRoadNetworkDAO {

	/**
	 * Lists 26 columns and 26 placeholders. addRoadRecord binds parameter n to the n-th column
	 * listed here, so adding or moving a column means renumbering every set call after it.
	 */
	private final String ADD_ROAD = "INSERT INTO viario ("
			+ "idstrada, "
			+ "denominazione, "
			+ "quartiere, "
			+ "top_cod, "
			+ "top_dug, "
			+ "top_duf, "
			+ "ubicazione, "
			+ "rione, "
			+ "circo_n1, "
			+ "c1_d1, "
			+ "c1_d2, "
			+ "c1_p1, "
			+ "c1_p2, "
			+ "circo_n2, "
			+ "c2_d1, "
			+ "c2_d2, "
			+ "c2_p1, "
			+ "c2_p2, "
			+ "flag, "
			+ "circo1, "
			+ "circo2, "
			+ "circo3, "
			+ "n_delib, "
			+ "d_delib, "
			+ "note_den, "
			+ "giunta"
			+ ") VALUES ( "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?, "
			+ "?"
			+ ")";
	
	/**
	 * Removes every row whose top_cod equals the bound value; the statement itself does not limit
	 * the delete to one row.
	 */
	private String DELETE_ROAD = "DELETE  "
			+ "FROM viario "
			+ "WHERE top_cod = ? ";
	
	/**
	 * The select list follows the same column order that createRoadFromRecord reads by index (1 is
	 * idstrada, 26 is giunta), so the two must change together.
	 */
	private String LOAD_ROAD = " SELECT "
			+ "viario.idstrada, "
			+ "viario.denominazione, "
			+ "viario.quartiere, "
			+ "viario.top_cod, "
			+ "viario.top_dug, "
			+ "viario.top_duf, "
			+ "viario.ubicazione, "
			+ "viario.rione, "
			+ "viario.circo_n1, "
			+ "viario.c1_d1, "
			+ "viario.c1_d2, "
			+ "viario.c1_p1, "
			+ "viario.c1_p2, "
			+ "viario.circo_n2, "
			+ "viario.c2_d1, "
			+ "viario.c2_d2, "
			+ "viario.c2_p1, "
			+ "viario.c2_p2, "
			+ "viario.flag, "
			+ "viario.circo1, "
			+ "viario.circo2, "
			+ "viario.circo3, "
			+ "viario.n_delib, "
			+ "viario.d_delib, "
			+ "viario.note_den, "
			+ "viario.giunta "
			+ "FROM viario "
			+ "WHERE viario.top_cod = ? ";
	
	/**
	 * top_cod appears only in the WHERE clause, so an update never changes a road's key. Because
	 * top_cod is left out of the SET list, every SET parameter after quartiere sits one position
	 * lower than in ADD_ROAD (top_dug is 4 here, 5 there), and the key is parameter 26.
	 */
	private String UPDATE_ROAD = "UPDATE viario "
			+ "SET idstrada = ? , "
			+ "denominazione = ? , "
			+ "quartiere = ? , "
			+ "top_dug = ? , "
			+ "top_duf = ? , "
			+ "ubicazione = ? , "
			+ "rione = ? , "
			+ "circo_n1 = ? , "
			+ "c1_d1 = ? , "
			+ "c1_d2 = ? , "
			+ "c1_p1 = ? , "
			+ "c1_p2 = ? , "
			+ "circo_n2 = ? , "
			+ "c2_d1 = ? , "
			+ "c2_d2 = ? , "
			+ "c2_p1 = ? , "
			+ "c2_p2 = ? , "
			+ "flag = ? , "
			+ "circo1 = ? , "
			+ "circo2 = ? , "
			+ "circo3 = ? , "
			+ "n_delib = ? , "
			+ "d_delib = ? , "
			+ "note_den = ? , "
			+ "giunta = ? "
			+ "WHERE top_cod = ? ";
	
	/**
	 * Runs the insert as its own transaction: with auto-commit off, the commit below or the
	 * rollback in the catch decides the outcome. The outer catch handles failures outside the
	 * statement, such as getting the connection or committing, and closeConnection runs in finally
	 * whether or not anything failed.
	 */
	@Override
	public void addRoad(Road road) {
		Connection conn = null;
		try {
			conn = this.getConnection();
			conn.setAutoCommit(false);
			this.addRoadRecord(road, conn);
			conn.commit();
		} catch (Throwable t) {
			this.setToRefresh(true);
			executeRollback(conn);
			processDaoException(t, "Errore in aggiunta road", "addRoad");
		} finally {
			closeConnection(conn);
		}
	}
	
	/**
	 * Binds all 26 parameters in the column order of ADD_ROAD. Boxed Integer fields are tested
	 * first because setInt takes a primitive and unboxing null would throw, so null becomes SQL
	 * NULL of type INTEGER; String fields go straight to setString, which accepts null. Only the
	 * statement is closed here, because the connection belongs to the caller, which commits it.
	 */
	private void addRoadRecord(Road road, Connection conn) {
		PreparedStatement stat = null;
		try {
			stat = conn.prepareStatement(ADD_ROAD);

			Integer idStrada = road.getIdStrada();
			if (null != idStrada) {
				stat.setInt(1, idStrada);
			} else {
				stat.setNull(1, java.sql.Types.INTEGER);
			}

			stat.setString(2, road.getDenominazione());
			stat.setString(3, road.getQuartiere());

			Integer top_cod = road.getTop_cod();
			if (null != top_cod) {
				stat.setInt(4, top_cod);
			} else {
				stat.setNull(4, java.sql.Types.INTEGER);
			}

			stat.setString(5, road.getTop_dug());
			stat.setString(6, road.getTop_duf());
			stat.setString(7, road.getUbicazione());
			stat.setString(8, road.getRione());

			Integer circo_n1 = road.getCirco_n1();
			if (null != circo_n1) {
				stat.setInt(9, circo_n1);
			} else {
				stat.setNull(9, java.sql.Types.INTEGER);
			}

			stat.setString(10, road.getC1_d1());
			stat.setString(11, road.getC1_d2());
			stat.setString(12, road.getC1_p1());
			stat.setString(13, road.getC1_p2());

			Integer circo_n2 = road.getCirco_n2();
			if (null != circo_n2) {
				stat.setInt(14, circo_n2);
			} else {
				stat.setNull(14, java.sql.Types.INTEGER);
			}

			stat.setString(15, road.getC2_d1());
			stat.setString(16, road.getC2_d2());
			stat.setString(17, road.getC2_p1());
			stat.setString(18, road.getC2_p2());

			Integer flag = road.getFlag();
			if (null != flag) {
				stat.setInt(19, flag);
			} else {
				stat.setNull(19, java.sql.Types.INTEGER);
			}

			Integer circo1 = road.getCirco1();
			if (null != circo1) {
				stat.setInt(20, circo1);
			} else {
				stat.setNull(20, java.sql.Types.INTEGER);
			}

			Integer circo2 = road.getCirco2();
			if (null != circo2) {
				stat.setInt(21, circo2);
			} else {
				stat.setNull(21, java.sql.Types.INTEGER);
			}

			Integer circo3 = road.getCirco3();
			if (null != circo3) {
				stat.setInt(22, circo3);
			} else {
				stat.setNull(22, java.sql.Types.INTEGER);
			}

			Integer n_delib = road.getN_delib();
			if (null != n_delib) {
				stat.setInt(23, n_delib);
			} else {
				stat.setNull(23, java.sql.Types.INTEGER);
			}

			// setDate needs a java.sql.Date, so the value is rebuilt from the millisecond count of
			// the stored java.util.Date.
			if (null != road.getD_delib()) {
				stat.setDate(24, new Date(road.getD_delib().getTime()));
			} else {
				stat.setNull(24, java.sql.Types.DATE);
			}

			stat.setString(25, road.getNote_den());
			stat.setString(26, road.getGiunta());

			stat.executeUpdate();
		} catch (Throwable t) {
			this.setToRefresh(true);
			processDaoException(t, "Errore in aggiunta road", "addRoadRecord");
		} finally {
			closeDaoResources(null, stat);
		}
	}

	/**
	 * Follows the same transaction pattern as addRoad: commit on success, rollback and error
	 * handling on any failure, and the connection closed in finally.
	 */
	@Override
	public void deleteRoad(Integer top_cod) {
		Connection conn = null;
		try {
			conn = this.getConnection();
			conn.setAutoCommit(false);
			this.deleteRoadRecord(top_cod, conn);
			conn.commit();
		} catch (Throwable t) {
			this.setToRefresh(true);
			executeRollback(conn);
			processDaoException(t, "Errore in cancellazione road", "deleteRoad");
		} finally {
			closeConnection(conn);
		}
	}
	
	/**
	 * setInt unboxes top_cod, so a null key throws inside the try and goes through the catch
	 * without reaching the database.
	 */
	private void deleteRoadRecord(Integer top_cod, Connection conn) {
		PreparedStatement stat = null;
		try {
			stat = conn.prepareStatement(this.DELETE_ROAD);
			stat.setInt(1, top_cod);
			stat.executeUpdate();
		} catch (Throwable t) {
			this.setToRefresh(true);
			processDaoException(t, "Errore in cancellazione road", "deleteRoadRecord");
		} finally {
			closeDaoResources(null, stat);
		}
	}
	
	/**
	 * This method only reads, so it leaves auto-commit as it is and attempts no rollback. road
	 * stays null when no row has the given top_cod or when any step fails before the assignment
	 * from createRoadFromRecord; the result set, statement and connection are all closed in
	 * finally.
	 */
	@Override
	public Road loadRoad(Integer top_cod) {
		Connection conn = null;
		Road road = null;
		PreparedStatement stat = null;
		ResultSet res = null;
		try {
			conn = this.getConnection();
			stat = conn.prepareStatement(this.LOAD_ROAD);
			// Unboxing here means a null top_cod fails at this line and is handled by the catch.
			stat.setInt(1, top_cod);
			
			res = stat.executeQuery();
			road = this.createRoadFromRecord(res);

		} catch (Throwable t) {
			this.setToRefresh(true);
			processDaoException(t, "Errore in caricamento strada", "loadRoad");
		} finally {
			closeDaoResources(res, stat, conn);
		}
		return road;
	}
	
	/**
	 * Creates a new Road for every row the cursor reaches and keeps only the last one, so if two
	 * rows share a top_cod the second wins; with no rows it returns null. getInt returns 0 for SQL
	 * NULL, so each numeric read is followed by wasNull: a NULL circo2 reads as 0, wasNull is
	 * true, and setCirco2(null) is called. Strings come back as null directly.
	 */
	private Road createRoadFromRecord(ResultSet res) throws SQLException {
		Road road = null;
		while (res.next()) {
			road = new Road();

			Integer idStrada = res.getInt(1);
			if (res.wasNull()) {
				road.setIdStrada(null);
			} else {
				road.setIdStrada(idStrada);
			}
			road.setDenominazione(res.getString(2));
			road.setQuartiere(res.getString(3));
			Integer top_cod = res.getInt(4);
			if (res.wasNull()) {
				road.setTop_cod(null);
			} else {
				road.setTop_cod(top_cod);
			}
			road.setTop_dug(res.getString(5));
			road.setTop_duf(res.getString(6));
			road.setUbicazione(res.getString(7));
			road.setRione(res.getString(8));
			Integer circo_n1 = res.getInt(9);
			if (res.wasNull()) {
				road.setCirco_n1(null);
			} else {
				road.setCirco_n1(circo_n1);
			}
			road.setC1_d1(res.getString(10));
			road.setC1_d2(res.getString(11));
			road.setC1_p1(res.getString(12));
			road.setC1_p2(res.getString(13));
			Integer circo_n2 = res.getInt(14);
			if (res.wasNull()) {
				road.setCirco_n2(null);
			} else {
				road.setCirco_n2(circo_n2);
			}
			road.setC2_d1(res.getString(15));
			road.setC2_d2(res.getString(16));
			road.setC2_p1(res.getString(17));
			road.setC2_p2(res.getString(18));
			Integer flag = res.getInt(19);
			if (res.wasNull()) {
				road.setFlag(null);
			} else {
				road.setFlag(flag);
			}
			Integer circo1 = res.getInt(20);
			if (res.wasNull()) {
				road.setCirco1(null);
			} else {
				road.setCirco1(circo1);
			}
			Integer circo2 = res.getInt(21);
			if (res.wasNull()) {
				road.setCirco2(null);
			} else {
				road.setCirco2(circo2);
			}
			Integer circo3 = res.getInt(22);
			if (res.wasNull()) {
				road.setCirco3(null);
			} else {
				road.setCirco3(circo3);
			}
			Integer n_delib = res.getInt(23);
			if (res.wasNull()) {
				road.setN_delib(null);
			} else {
				road.setN_delib(n_delib);
			}
			// getDate returns a java.sql.Date, which is a java.util.Date, or null for SQL NULL, so
			// no wasNull check is needed.
			road.setD_delib(res.getDate(24));
			road.setNote_den(res.getString(25));
			road.setGiunta(res.getString(26));
		}
		return road;
	}
	
	/**
	 * Uses the same commit, rollback and close pattern as addRoad. The row count from
	 * executeUpdate is ignored, so an update whose top_cod matches no row still commits without
	 * error.
	 */
	@Override
	public void updateRoad(Road road) {
		Connection conn = null;
		try {
			conn = this.getConnection();
			conn.setAutoCommit(false);
			this.updateRoadRecord(road, conn);
			conn.commit();
		} catch (Throwable t) {
			this.setToRefresh(true);
			executeRollback(conn);
			processDaoException(t, "Errore in aggiornamento road", "updateRoad");
		} finally {
			closeConnection(conn);
		}
	}
	
	/**
	 * Parameters 1 to 25 fill the SET list in the order of UPDATE_ROAD and parameter 26 fills the
	 * WHERE key. A null top_cod is bound as SQL NULL, and because top_cod = NULL is never true in
	 * SQL, such a call changes no row.
	 */
	private void updateRoadRecord(Road road, Connection conn) {
		PreparedStatement stat = null;
		try {
			stat = conn.prepareStatement(this.UPDATE_ROAD);

			Integer idStrada = road.getIdStrada();
			if (null != idStrada) {
				stat.setInt(1, idStrada);
			} else {
				stat.setNull(1, java.sql.Types.INTEGER);
			}

			stat.setString(2, road.getDenominazione());
			stat.setString(3, road.getQuartiere());
			stat.setString(4, road.getTop_dug());
			stat.setString(5, road.getTop_duf());
			stat.setString(6, road.getUbicazione());
			stat.setString(7, road.getRione());

			Integer circo_n1 = road.getCirco_n1();
			if (null != circo_n1) {
				stat.setInt(8, circo_n1);
			} else {
				stat.setNull(8, java.sql.Types.INTEGER);
			}

			stat.setString(9, road.getC1_d1());
			stat.setString(10, road.getC1_d2());
			stat.setString(11, road.getC1_p1());
			stat.setString(12, road.getC1_p2());

			Integer circo_n2 = road.getCirco_n2();
			if (null != circo_n2) {
				stat.setInt(13, circo_n2);
			} else {
				stat.setNull(13, java.sql.Types.INTEGER);
			}

			stat.setString(14, road.getC2_d1());
			stat.setString(15, road.getC2_d2());
			stat.setString(16, road.getC2_p1());
			stat.setString(17, road.getC2_p2());

			Integer flag = road.getFlag();
			if (null != flag) {
				stat.setInt(18, flag);
			} else {
				stat.setNull(18, java.sql.Types.INTEGER);
			}

			Integer circo1 = road.getCirco1();
			if (null != circo1) {
				stat.setInt(19, circo1);
			} else {
				stat.setNull(19, java.sql.Types.INTEGER);
			}

			Integer circo2 = road.getCirco2();
			if (null != circo2) {
				stat.setInt(20, circo2);
			} else {
				stat.setNull(20, java.sql.Types.INTEGER);
			}

			Integer circo3 = road.getCirco3();
			if (null != circo3) {
				stat.setInt(21, circo3);
			} else {
				stat.setNull(21, java.sql.Types.INTEGER);
			}

			Integer n_delib = road.getN_delib();
			if (null != n_delib) {
				stat.setInt(22, n_delib);
			} else {
				stat.setNull(22, java.sql.Types.INTEGER);
			}

			if (null != road.getD_delib()) {
				stat.setDate(23, new Date(road.getD_delib().getTime()));
			} else {
				stat.setNull(23, java.sql.Types.DATE);
			}

			stat.setString(24, road.getNote_den());
			stat.setString(25, road.getGiunta());

			Integer top_cod = road.getTop_cod();
			if (null != top_cod) {
				stat.setInt(26, top_cod);
			} else {
				stat.setNull(26, java.sql.Types.INTEGER);
			}

			stat.executeUpdate();
		} catch (Throwable t) {
			this.setToRefresh(true);
			processDaoException(t, "Errore in aggiornamento road", "updateRoadRecord");
		} finally {
			closeDaoResources(null, stat);
		}
	}
	
	/**
	 * Builds the search query; each given filter adds a condition,
	 * joined with AND when negativeCondition is true, otherwise with OR.
	 */
	private String createQueryString(boolean negativeCondition, Integer p_idstrada, String p_denominazione, String p_quartiere, Integer p_top_cod, String p_top_dug, String p_top_duf, String p_ubicazione, String p_rione, Integer p_circo_n1, String p_c1_d1, String p_c1_d2, String p_c1_p1,
			String p_c1_p2, Integer p_circo_n2, String p_c2_d1, String p_c2_d2, String p_c2_p1, String p_c2_p2, Integer p_flag, Integer p_circo1, Integer p_circo2, Integer p_circo3, Integer p_n_delib, java.util.Date p_d_delib, String p_note_den, String p_giunta) {

		// inserito records whether a condition has been written yet: the first present filter
		// opens with WHERE and each later one is prefixed by the operator. A String filter counts
		// only when it is non-null and not blank after trim; numeric and date filters count when
		// non-null. Example: with only p_denominazione "mare" and p_top_cod 5, and
		// negativeCondition false, the query is SELECT viario.top_cod FROM viario WHERE
		// LOWER(viario.denominazione) LIKE LOWER(?) OR viario.top_cod = ? ORDER BY top_cod. With
		// no filters there is no WHERE, and every row's top_cod is selected.
		boolean inserito = false;
		// A query uses only one operator, so the conditions need no parentheses to keep AND and OR
		// apart.
		String operatore = (negativeCondition) ? "AND" : "OR";
		StringBuffer sbQuery = new StringBuffer("SELECT viario.top_cod FROM viario ");

		if (null != p_idstrada) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.idstrada = ? ");
		}

		if (null != p_denominazione && p_denominazione.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			// Lowering both sides makes the match case-insensitive; the % wildcards are added by
			// searchRoadByIds when it binds the value, not here.
			sbQuery.append(" LOWER(viario.denominazione) LIKE LOWER(?) ");
		}

		if (null != p_quartiere && p_quartiere.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			// quartiere, top_dug and rione use case-insensitive equality instead of LIKE, and
			// their bound values get no wildcards.
			sbQuery.append(" LOWER(viario.quartiere) = LOWER(?) ");
		}

		if (null != p_top_cod) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.top_cod = ? ");
		}

		if (null != p_top_dug && p_top_dug.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.top_dug) = LOWER(?) ");
		}

		if (null != p_top_duf && p_top_duf.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.top_duf) LIKE lower (?) ");
		}

		if (null != p_ubicazione && p_ubicazione.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.ubicazione) LIKE LOWER(?) ");
		}
		if (null != p_rione && p_rione.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.rione) = LOWER(?) ");
		}

		if (null != p_circo_n1) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.circo_n1 = ? ");
		}

		if (null != p_c1_d1 && p_c1_d1.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.c1_d1) LIKE LOWER(?) ");
		}

		if (null != p_c1_d2 && p_c1_d2.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.c1_d2) LIKE LOWER(?) ");
		}

		if (null != p_c1_p1 && p_c1_p1.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.c1_p1) LIKE LOWER(?) ");
		}

		if (null != p_c1_p2 && p_c1_p2.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.c1_p2) LIKE LOWER(?) ");
		}

		if (null != p_circo_n2) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.circo_n2 = ? ");
		}

		if (null != p_c2_d1 && p_c2_d1.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.c2_d1) LIKE LOWER(?) ");
		}

		if (null != p_c2_d2 && p_c2_d2.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.c2_d2) LIKE LOWER(?) ");
		}

		if (null != p_c2_p1 && p_c2_p1.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.c2_p1) LIKE LOWER(?) ");
		}

		if (null != p_c2_p2 && p_c2_p2.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.c2_p2) LIKE LOWER(?) ");
		}
		if (null != p_flag) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.flag = ? ");
		}
		if (null != p_circo1) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.circo1 = ? ");
		}
		if (null != p_circo2) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.circo2 = ? ");
		}
		if (null != p_circo3) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.circo3 = ? ");
		}

		if (null != p_n_delib) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" viario.n_delib = ? ");
		}
		if (null != p_d_delib) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			// The date filter matches only rows whose d_delib equals the bound date.
			sbQuery.append(" viario.d_delib = ? ");
		}
		if (null != p_note_den && p_note_den.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.note_den) LIKE LOWER(?) ");
		}

		if (null != p_giunta && p_giunta.trim().length() > 0) {
			if (!inserito) {
				inserito = true;
				sbQuery.append(" WHERE ");
			} else {
				sbQuery.append(" " + operatore + " ");
			}
			sbQuery.append(" LOWER(viario.giunta) LIKE LOWER(?) ");
		}

		// Results come back sorted by top_cod whatever filters were applied.
		sbQuery.append(" ORDER BY top_cod ");

		return sbQuery.toString();
	}
	
	/**
	 * Returns the top_cod of each matching row in ascending order. jdbcIndx starts at 1 and moves
	 * on once for each bound filter, so the k-th placeholder written by createQueryString receives
	 * the k-th present filter here. Each test below must match its counterpart there exactly,
	 * including the trim-based blank check, or the values shift onto the wrong placeholders and
	 * the statement fails or matches the wrong column.
	 */
	@Override
	public List<Integer> searchRoadByIds(boolean negativeCondition, Integer p_idstrada, String p_denominazione, String p_quartiere, Integer p_top_cod, String p_top_dug, String p_top_duf, String p_ubicazione, String p_rione, Integer p_circo_n1, String p_c1_d1, String p_c1_d2, String p_c1_p1,
			String p_c1_p2, Integer p_circo_n2, String p_c2_d1, String p_c2_d2, String p_c2_p1, String p_c2_p2, Integer p_flag, Integer p_circo1, Integer p_circo2, Integer p_circo3, Integer p_n_delib, java.util.Date p_d_delib, String p_note_den, String p_giunta) {

		List<Integer> topCodes = new ArrayList<Integer>();
		Connection conn = null;
		PreparedStatement stat = null;
		ResultSet res = null;
		try {
			int jdbcIndx = 1;
			conn = this.getConnection();
			stat = conn.prepareStatement(this.createQueryString(negativeCondition, p_idstrada, p_denominazione, p_quartiere, p_top_cod, p_top_dug, p_top_duf, p_ubicazione, p_rione, p_circo_n1, p_c1_d1, p_c1_d2, p_c1_p1, p_c1_p2, p_circo_n2, p_c2_d1, p_c2_d2, p_c2_p1, p_c2_p2, p_flag,
					p_circo1, p_circo2, p_circo3, p_n_delib, p_d_delib, p_note_den, p_giunta));

			if (null != p_idstrada) {
				stat.setInt(jdbcIndx++, p_idstrada);
			}

			if (null != p_denominazione && p_denominazione.trim().length() > 0) {
				// Wraps the value in % so LIKE finds it anywhere in the column: "mare" becomes
				// "%mare%". The blank test uses trim, but the untrimmed value is bound, so " mare
				// " becomes "% mare %" with its spaces.
				stat.setString(jdbcIndx++, "%" + p_denominazione + "%");
			}

			if (null != p_quartiere && p_quartiere.trim().length() > 0) {
				// Equality filters are bound as given, with no wildcards, to match the =
				// conditions written by createQueryString.
				stat.setString(jdbcIndx++, p_quartiere);
			}

			if (null != p_top_cod) {
				stat.setInt(jdbcIndx++, p_top_cod);
			}

			if (null != p_top_dug && p_top_dug.trim().length() > 0) {
					stat.setString(jdbcIndx++, p_top_dug);				
			}

			if (null != p_top_duf && p_top_duf.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_top_duf + "%");
			}

			if (null != p_ubicazione && p_ubicazione.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_ubicazione + "%");
			}

			if (null != p_rione && p_rione.trim().length() > 0) {
				stat.setString(jdbcIndx++, p_rione);
			}

			if (null != p_circo_n1) {
				stat.setInt(jdbcIndx++, p_circo_n1);
			}

			if (null != p_c1_d1 && p_c1_d1.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_c1_d1 + "%");
			}

			if (null != p_c1_d2 && p_c1_d2.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_c1_d2 + "%");
			}

			if (null != p_c1_p1 && p_c1_p1.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_c1_p1 + "%");
			}

			if (null != p_c1_p2 && p_c1_p2.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_c1_p2 + "%");
			}

			if (null != p_circo_n2) {
				stat.setInt(jdbcIndx++, p_circo_n2);
			}

			if (null != p_c2_d1 && p_c2_d1.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_c2_d1 + "%");
			}

			if (null != p_c2_d2 && p_c2_d2.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_c2_d2 + "%");
			}

			if (null != p_c2_p1 && p_c2_p1.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_c2_p1 + "%");
			}
			
			if (null != p_c2_p2 && p_c2_p2.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_c2_p2 + "%");
			}
			
			if (null != p_flag) {
				stat.setInt(jdbcIndx++, p_flag);
			}
			
			if (null != p_circo1) {
				stat.setInt(jdbcIndx++, p_circo1);
			}
			
			if (null != p_circo2) {
				stat.setInt(jdbcIndx++, p_circo2);
			}
			
			if (null != p_circo3) {
				stat.setInt(jdbcIndx++, p_circo3);
			}
			
			if (null != p_n_delib) {
				stat.setInt(jdbcIndx++, p_n_delib);
			}
			
			if (null != p_d_delib) {
				// setDate needs a java.sql.Date, so the filter date is rebuilt from its
				// millisecond value.
				stat.setDate(jdbcIndx++, new Date(p_d_delib.getTime()));
			}
			
			if (null != p_note_den && p_note_den.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_note_den + "%");
			}

			if (null != p_giunta && p_giunta.trim().length() > 0) {
				stat.setString(jdbcIndx++, "%" + p_giunta + "%");
			}
			
			res = stat.executeQuery();
			while (res.next()) {
				// getInt gives 0 for a NULL top_cod, and the wasNull check skips such rows so no
				// spurious 0 enters the list.
				Integer topCod = res.getInt(1);
				if (!res.wasNull()) {
					topCodes.add(topCod);
				}
			}

		} catch (Throwable t) {
			this.setToRefresh(true);
			processDaoException(t, "Errore in ricerca road", "searchRoadIds");
		} finally {
			closeDaoResources(res, stat, conn);
		}
		return topCodes;
	}
	
}
