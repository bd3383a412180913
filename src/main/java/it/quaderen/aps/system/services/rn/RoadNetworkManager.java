/*
 * Acts as a service facade that passes road search, load, add, update and delete requests straight
 * to an injected DAO. Each operation catches any Throwable from the DAO, logs it and rethrows it
 * as an ApsSystemException. The only state is the DAO reference, which must be set through
 * setRoadDAO before any operation is called.
 */
package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

import java.util.Date;
import java.util.List;

public class RoadNetworkManager extends AbstractService implements IRoadNetworkManager {

	/**
	 * Only logs a configuration message and does not check the DAO, so a DAO that was never set
	 * shows up at the first call as a wrapped exception.
	 */
	@Override
	public void init() throws Exception {
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato ");
	}

	/**
	 * Return the DAO managing persistence.
	 * 
	 * @return The DAO
	 */
	public IRoadNetworkDAO getRoadDAO() {
		return _roadDAO;
	}

	/**
	 * Set the DAO managing persistence.
	 * 
	 * @param dao The DAO
	 */
	public void setRoadDAO(IRoadNetworkDAO dao) {
		this._roadDAO = dao;
	}

	/**
	 * DAO managing persistence.
	 */
	private IRoadNetworkDAO _roadDAO;

	/**
	 * Passes every criterion to the DAO's searchRoadByIds in the same order. How nulls and
	 * exactMatch are read is up to the DAO, and its list is returned as is, possibly null.
	 */
	@Override
	public List<Integer> searchRoadIds(boolean exactMatch, Integer idstrada, String denominazione,
			String quartiere, Integer top_cod, String top_dug, String top_duf, String ubicazione,
			String rione, Integer circo_n1, String c1_d1, String c1_d2,
			String c1_p1, String c1_p2, Integer circo_n2, String c2_d1, String c2_d2,
			String c2_p1, String c2_p2, Integer flag, Integer circo1, Integer circo2,
			Integer circo3, Integer n_delib, Date d_delib, String note_den,
			String giunta) throws ApsSystemException {

		List<Integer> iDs = null;
		// Catching Throwable turns errors as well as exceptions into ApsSystemException, so
		// callers handle a single checked type.
		try {
			iDs = this.getRoadDAO().searchRoadByIds(exactMatch, idstrada, denominazione, quartiere, top_cod,
					top_dug, top_duf, ubicazione, rione, circo_n1, c1_d1, c1_d2,
					c1_p1, c1_p2, circo_n2, c2_d1, c2_d2, c2_p1, c2_p2, flag,
					circo1, circo2, circo3, n_delib, d_delib, note_den,
					giunta);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "searchEmployeeIds");
			throw new ApsSystemException("Errore in ricerca road", t);
		}
		return iDs;

	}

	/**
	 * Returns whatever the DAO yields for the code, including null when nothing is found.
	 */
	@Override
	public Road loadRoad(Integer top_cod) throws ApsSystemException {

		Road road = null;
		try {
			road = this.getRoadDAO().loadRoad(top_cod);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadRoad");
			throw new ApsSystemException("Errore in caricamento road", t);
		}
		return road;

	}

	@Override
	public void updateRoad(Road road) throws ApsSystemException {

		try {
			this.getRoadDAO().updateRoad(road);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "deleteRoad");
			throw new ApsSystemException("Errore in cancellazione road", t);
		}
	}

	@Override
	public void addRoad(Road road) throws ApsSystemException {

		try {
			this.getRoadDAO().addRoad(road);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "addRoad");
			throw new ApsSystemException("Errore in aggiunta road", t);
		}

	}

	@Override
	public void deleteRoad(Integer top_cod) throws ApsSystemException {

		try {
			this.getRoadDAO().deleteRoad(top_cod);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "deleteRoad");
			throw new ApsSystemException("Errore in cancellazione road", t);
		}

	}

}
