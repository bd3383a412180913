/*
 * Reads and writes road work rows of the vi_lavori table over JDBC. searchRoadWorkIds checks the
 * bean's date range with checkDates, then createQueryString builds the SQL from whichever filters
 * are set and prepareSearchStatement binds their values in the same order. loadRoadWork maps one
 * row's 23 columns into a RoadWork. addRoadWork, updateRoadWork and deleteRoadWork each run in a
 * manual transaction that commits on success and rolls back on any Throwable. New ids come from
 * getNextIdLavoro as the current maximum plus one.
 */
package it.quaderen.aps.system.services.roadwork;

import com.taldaza.aps.system.services.AbstractDAO;

import it.quaderen.aps.system.services.roadwork.model.IRoadWorkSearchBean;
import it.quaderen.aps.system.services.roadwork.model.RoadWork;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RoadWorkDAO extends AbstractDAO implements IRoadWorkDAO {

	/**
	 * MAX over an empty table still returns one row holding SQL NULL, and getInt reads it as 0, so
	 * getNextIdLavoro yields 1 for the first road work.
	 */
	private final String LOAD_LAST_ID = "SELECT MAX(idlavoro) " + 
									"FROM vi_lavori ";
	
	/**
	 * The 23 selected columns are read by position in loadRoadWork, so adding or reordering a
	 * column here means shifting every index there.
	 */
	private final String LOAD_ROADWORK = "SELECT idlavoro, idstrada, operatore, " + 
										"data_inizio, data_fine, descrizione, " + 
										"committente, indirizzo, sede_stradale, " + 
										"servizio_comunale, ditta_esecutrice, " + 
										"responsabile_ditta, direttore_lavori, " + 
										"responsabile_sicurezza, numero_permesso, " + 
										"data_permesso, numero_ordinanza, data_ordinanza, " + 
										"note, data_proroga, da_civico, a_civico, strada_chiusa " + 
										"FROM vi_lavori " + 
										"WHERE idlavoro = ? ";
	
	/**
	 * Each fragment ends with a space so that createQueryString can concatenate them without extra
	 * separators.
	 */
	private final String PREFIX_LOAD_ROADWORK_IDS = "SELECT idlavoro FROM vi_lavori ";
	private final String APPEND_WHERE = "WHERE ";
	private final String APPEND_AND = "AND ";
	private final String APPEND_FILTER_IDSTRADA ="idstrada = ? ";
	/**
	 * Together with APPEND_FILTER_TO this is an overlap test: a work running from day 1 to day 10
	 * matches a search from day 5 to day 20, because it ends on or after the start and starts on
	 * or before the end.
	 */
	private final String APPEND_FILTER_FROM = "data_fine >= ? ";
	private final String APPEND_FILTER_TO = "data_inizio <= ? ";
	/**
	 * Sorts by start date ascending, and among works starting on the same date by end date
	 * descending.
	 */
	private final String APPEND_ORDER_BY = "ORDER BY data_inizio, data_fine DESC ";
	
	/**
	 * The 23 placeholders follow the column list, and addRoadWork binds them in that exact order.
	 */
	private final String ADD_ROADWORK = "INSERT INTO vi_lavori " + 
									"( idlavoro, idstrada, operatore, data_inizio, " + 
									"data_fine, descrizione, committente, " + 
									"indirizzo, sede_stradale, servizio_comunale, " + 
									"ditta_esecutrice, responsabile_ditta, " + 
									"direttore_lavori, responsabile_sicurezza, " + 
									"numero_permesso, data_permesso, numero_ordinanza, " + 
									"data_ordinanza, note, data_proroga, da_civico, " + 
									"a_civico, strada_chiusa) VALUES ( ?, ?, ?, ?, " + 
									"?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
	
	/**
	 * Unlike the insert, idlavoro is the 23rd parameter, in the WHERE clause, so the SET values
	 * occupy indexes 1 to 22.
	 */
	private final String UPDATE_ROADWORK = "UPDATE vi_lavori SET idstrada = ?, " + 
										"operatore = ?, data_inizio = ?, " + 
										"data_fine = ?, descrizione = ?, " + 
										"committente = ?, indirizzo = ?, " + 
										"sede_stradale = ?, servizio_comunale = ?, " + 
										"ditta_esecutrice = ?, responsabile_ditta = ?, " + 
										"direttore_lavori = ?, responsabile_sicurezza = ?, " + 
										"numero_permesso = ?, data_permesso = ?, " + 
										"numero_ordinanza = ?, data_ordinanza = ?, " + 
										"note = ?, data_proroga = ?, da_civico = ?, " + 
										"a_civico = ?, strada_chiusa= ? " + 
										"WHERE idlavoro = ? ";
	
	private final String DELETE_ROADWORK = "DELETE FROM vi_lavori " + 
										"WHERE idlavoro = ? ";
	
	@Override
	public List<Integer> searchRoadWorkIds(IRoadWorkSearchBean bean) {
		// Starts empty, so a rejected date range returns an empty list without touching the
		// database.
		List<Integer> idsRoadWork = new ArrayList<Integer>();
		
		if(this.checkDates(bean)) {
			Connection connection = null;
			PreparedStatement stat = null;
			ResultSet res = null;
			
			try {
				connection = this.getConnection();
				stat = this.prepareSearchStatement(bean, connection);
				res = stat.executeQuery();
                // Ids are collected in the ORDER BY sequence built by createQueryString.
                while (res.next()) {
                	Integer idLavoro = new Integer(res.getInt(1));
                	idsRoadWork.add(idLavoro);
                }
			} catch (Throwable t) {
				processDaoException(t, "Error searching roadwork identifiers", "searchRoadWorkIds");
			} finally {
				closeDaoResources(res, stat, connection);
			}
		}
		
		return idsRoadWork;
	}
	
	/**
	 * Returns false only when both dates are set and from is after to; for example, from day 10
	 * and to day 1 gives compareTo > 0. A null bean or a missing date passes.
	 */
	private boolean checkDates(IRoadWorkSearchBean bean) {
		boolean correctDates = true;
		
		if(bean != null) {
			Date from = bean.getFrom();
			Date to = bean.getTo();
			
			if(from != null && to != null) {
				correctDates = from.compareTo(to) <= 0;
			}
		}
		
		return correctDates;
	}
	
	@Override
	public RoadWork loadRoadWork(Integer idLavoro) {
		// Stays null when no row has the given id.
		RoadWork roadWork = null;
		
		Connection conn = null;
        ResultSet res = null;
        PreparedStatement stat = null;
        
        try {
        	conn = this.getConnection();
			stat = conn.prepareStatement(LOAD_ROADWORK);
			// setInt takes an int, so a null idLavoro fails on unboxing and goes to the catch
			// block.
			stat.setInt(1, idLavoro);
			res =  stat.executeQuery();
			
			// Only the first row is mapped. getInt turns an SQL NULL into 0, so idStrada and
			// stradaChiusa can come back as 0 rather than null.
			if(res.next()) {
				roadWork = new RoadWork();
				roadWork.setIdLavoro(new Integer(res.getInt(1)));
				roadWork.setIdStrada(new Integer(res.getInt(2)));
				roadWork.setOperatore(res.getString(3));
				// getDate returns java.sql.Date, a subclass of java.util.Date, which is stored as
				// it is.
				roadWork.setDataInizio(res.getDate(4));
				roadWork.setDataFine(res.getDate(5));
				roadWork.setDescrizione(res.getString(6));
				roadWork.setCommittente(res.getString(7));
				roadWork.setIndirizzo(res.getString(8));
				roadWork.setSedeStradale(res.getString(9));
				roadWork.setServizioComunale(res.getString(10));
				roadWork.setDittaEsecutrice(res.getString(11));
				roadWork.setResponsabileDitta(res.getString(12));
				roadWork.setDirettoreLavori(res.getString(13));
				roadWork.setResponsabileSicurezza(res.getString(14));
				roadWork.setNumeroPermesso(res.getString(15));
				roadWork.setDataPermesso(res.getDate(16));
				roadWork.setNumeroOrdinanza(res.getString(17));
				roadWork.setDataOrdinanza(res.getDate(18));
				roadWork.setNote(res.getString(19));
				roadWork.setDataProroga(res.getDate(20));
				roadWork.setDaCivico(res.getString(21));
				roadWork.setACivico(res.getString(22));
				roadWork.setStradaChiusa(res.getInt(23));
			}
		} catch (Throwable t) {
			processDaoException(t, "Error loading RoadWork", "loadRoadWork");
		} finally {
			closeDaoResources(res, stat, conn);
		}
		
        return roadWork;
	}
	
	@Override
	public synchronized void addRoadWork(RoadWork work) {
		Connection conn = null;
        PreparedStatement stat = null;
        
        try {
        	conn = this.getConnection();
        	// With auto-commit off, the MAX read and the insert belong to one transaction that
        	// commit ends and executeRollback discards on failure.
        	conn.setAutoCommit(false);
        	// The new id is MAX + 1 read on this connection; the method is synchronized, so two adds
        	// never read the same MAX. It is stored in work before the insert, so work keeps it even
        	// if the insert then fails.
        	int idLavoro = this.getNextIdLavoro(conn);
        	work.setIdLavoro(new Integer(idLavoro));
			stat = conn.prepareStatement(ADD_ROADWORK);
			stat.setInt(1, idLavoro);
			stat.setInt(2, work.getIdStrada());
			stat.setString(3, work.getOperatore());
			// Each java.util.Date is turned into a java.sql.Date through its millisecond value,
			// and a null date is bound as null.
			stat.setDate(4, work.getDataInizio() != null ? 
					new java.sql.Date(work.getDataInizio().getTime()) : null);
			stat.setDate(5, work.getDataFine() != null ? 
					new java.sql.Date(work.getDataFine().getTime()) : null);
			stat.setString(6, work.getDescrizione());
			stat.setString(7, work.getCommittente());
			stat.setString(8, work.getIndirizzo());
			stat.setString(9, work.getSedeStradale());
			stat.setString(10, work.getServizioComunale());
			stat.setString(11, work.getDittaEsecutrice());
			stat.setString(12, work.getResponsabileDitta());
			stat.setString(13, work.getDirettoreLavori());
			stat.setString(14, work.getResponsabileSicurezza());
			stat.setString(15, work.getNumeroPermesso());
			stat.setDate(16, work.getDataPermesso() != null ? 
					new java.sql.Date(work.getDataPermesso().getTime()) : null);
			stat.setString(17, work.getNumeroOrdinanza());
			stat.setDate(18, work.getDataOrdinanza() != null ? 
					new java.sql.Date(work.getDataOrdinanza().getTime()) : null);
			stat.setString(19, work.getNote());
			stat.setDate(20, work.getDataProroga() != null ? 
					new java.sql.Date(work.getDataProroga().getTime()) : null);
			// A null, empty or whitespace-only civico is stored as SQL NULL. Any other value is
			// stored untrimmed, so " 12" stays " 12".
			String daCivico= work.getDaCivico();
			if(null!=daCivico&&daCivico.trim().length()>0){
				stat.setString(21, daCivico);
			}else{
				stat.setNull(21, Types.VARCHAR);
			}
			String aCivico= work.getACivico();
			if(null!=aCivico&&aCivico.trim().length()>0){
				stat.setString(22, aCivico);
			}else{
				stat.setNull(22, Types.VARCHAR);
			}
			stat.setInt(23, work.getStradaChiusa());
			stat.executeUpdate();
			conn.commit();
		} catch (Throwable t) {
			// The rollback runs before processDaoException so no partial insert stays pending on
			// the connection.
			this.executeRollback(conn);
			processDaoException(t, "Error adding RoadWork", "addRoadWork");
		} finally {
			// No result set was opened here, hence the null.
			closeDaoResources(null, stat, conn);
		}
	}
	
	@Override
	public void updateRoadWork(RoadWork work) {
		Connection conn = null;
        PreparedStatement stat = null;
        
        try {
        	conn = this.getConnection();
        	conn.setAutoCommit(false);
			stat = conn.prepareStatement(UPDATE_ROADWORK);
			stat.setInt(1, work.getIdStrada());
			stat.setString(2, work.getOperatore());
			stat.setDate(3, work.getDataInizio() != null ? 
					new java.sql.Date(work.getDataInizio().getTime()) : null);
			stat.setDate(4, work.getDataFine() != null ? 
					new java.sql.Date(work.getDataFine().getTime()) : null);
			stat.setString(5, work.getDescrizione());
			stat.setString(6, work.getCommittente());
			stat.setString(7, work.getIndirizzo());
			stat.setString(8, work.getSedeStradale());
			stat.setString(9, work.getServizioComunale());
			stat.setString(10, work.getDittaEsecutrice());
			stat.setString(11, work.getResponsabileDitta());
			stat.setString(12, work.getDirettoreLavori());
			stat.setString(13, work.getResponsabileSicurezza());
			stat.setString(14, work.getNumeroPermesso());
			stat.setDate(15, work.getDataPermesso() != null ? 
					new java.sql.Date(work.getDataPermesso().getTime()) : null);
			stat.setString(16, work.getNumeroOrdinanza());
			stat.setDate(17, work.getDataOrdinanza() != null ? 
					new java.sql.Date(work.getDataOrdinanza().getTime()) : null);
			stat.setString(18, work.getNote());
			stat.setDate(19, work.getDataProroga() != null ? 
					new java.sql.Date(work.getDataProroga().getTime()) : null);
			// Same blank-to-NULL rule as in addRoadWork, one index lower.
			String daCivico= work.getDaCivico();
			if(null!=daCivico&&daCivico.trim().length()>0){
				stat.setString(20, daCivico);
			}else{
				stat.setNull(20, Types.VARCHAR);
			}
			String aCivico= work.getACivico();
			if(null!=aCivico&&aCivico.trim().length()>0){
				stat.setString(21, aCivico);
			}else{
				stat.setNull(21, Types.VARCHAR);
			}
			stat.setInt(22, work.getStradaChiusa());
			// The affected-row count is ignored, so an id matching no row commits without error.
			stat.setInt(23, work.getIdLavoro());
			stat.executeUpdate();
			conn.commit();
		} catch (Throwable t) {
			this.executeRollback(conn);
			processDaoException(t, "Error updating RoadWork", "updateRoadWork");
		} finally {
			closeDaoResources(null, stat, conn);
		}
	}
	
	@Override
	public void deleteRoadWork(Integer idLavoro) {
		Connection conn = null;
        PreparedStatement stat = null;
        
        try {
        	conn = this.getConnection();
        	conn.setAutoCommit(false);
			stat = conn.prepareStatement(DELETE_ROADWORK);
			stat.setInt(1, idLavoro);
			stat.executeUpdate();
			conn.commit();
		} catch (Throwable t) {
			this.executeRollback(conn);
			processDaoException(t, "Error removing RoadWork", "deleteRoadWork");
		} finally {
			closeDaoResources(null, stat, conn);
		}
	}
	
	/**
	 * Binds values in the order createQueryString appends the filters (idStrada, from, to),
	 * advancing the index only for set values. With no idStrada but both dates, from goes to index
	 * 1 and to goes to index 2.
	 */
	protected PreparedStatement prepareSearchStatement(IRoadWorkSearchBean bean, Connection connection) throws SQLException {
		String query = this.createQueryString(bean);
		PreparedStatement stat = null;
		try {
			stat = connection.prepareStatement(query);
			if (bean != null) {
				int index = 1;
				Integer idStrada = bean.getIdStrada();
				if (null !=idStrada) {
					stat.setInt(index++, idStrada);
				}
				Date from = bean.getFrom();
				if(null != from) {
					stat.setDate(index++, new java.sql.Date(from.getTime()));
				}
				
				Date to = bean.getTo();
				if(null != to) {
					stat.setDate(index++, new java.sql.Date(to.getTime()));
				}
			}
			
		} catch (Throwable t) {
			// Closes the statement before handing the failure to processDaoException.
			this.closeDaoResources(null, stat);
			processDaoException(t, "Error preparing statement for roadworks serching", "prepareSearchStatement");
		}
		
		return stat;
	}
	
	/**
	 * For example, a bean with idStrada and to set gives "SELECT idlavoro FROM vi_lavori WHERE
	 * idstrada = ? AND data_inizio <= ? ORDER BY data_inizio, data_fine DESC", while a null bean
	 * selects every id.
	 */
	protected String createQueryString(IRoadWorkSearchBean bean) {
		StringBuffer query = new StringBuffer(PREFIX_LOAD_ROADWORK_IDS);
		// Tracks whether WHERE was already written, so each later filter is joined with AND
		// instead.
		boolean alreadyOneCondition = false;
		if (bean != null) {
			if(null != bean.getIdStrada()) {
				query.append(APPEND_WHERE).append(APPEND_FILTER_IDSTRADA);
				alreadyOneCondition = true;
			}
			
			if(null != bean.getFrom()) {
				if (alreadyOneCondition) {
					query.append(APPEND_AND);
				} else {
					query.append(APPEND_WHERE);
					alreadyOneCondition = true;
				}
				query.append(APPEND_FILTER_FROM);
			}
			
			if(null != bean.getTo()) {
				if (alreadyOneCondition) {
					query.append(APPEND_AND);
				} else {
					query.append(APPEND_WHERE);
					alreadyOneCondition = true;
				}
				query.append(APPEND_FILTER_TO);
			}
		}
		
		query.append(APPEND_ORDER_BY);
		return query.toString();
	}
	
	/**
	 * Runs on the caller's connection, inside its transaction, and closes only its own statement
	 * and result set, never the connection.
	 */
	private int getNextIdLavoro(Connection conn) {
		Statement stat = null;
    	ResultSet res = null;
    	// Kept only if the query returns no row.
    	int newId = 1;//Se non ci sono record nella tabella si crea il primo
    	
    	try {
    		stat = conn.createStatement();
			res = stat.executeQuery(LOAD_LAST_ID);
			if(res.next()) {
				newId = res.getInt(1) + 1;
	    	}
		} catch (Throwable t) {
			processDaoException(t, "Error loading next roadwork identifier", "getNextIdLavoro");
		} finally {
			closeDaoResources(res, stat);
		}
    	
    	return newId;
	}
	
}
