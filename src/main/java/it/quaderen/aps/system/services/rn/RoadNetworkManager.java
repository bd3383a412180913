package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

import java.util.Date;
import java.util.List;

/**
 * Service layer over IRoadNetworkDAO. Every operation passes straight to the DAO, logs any
 * Throwable and rethrows it as ApsSystemException with the cause attached.
 */
public class RoadNetworkManager extends AbstractService implements IRoadNetworkManager {

	/**
	 * Only logs startup. The DAO comes in through setRoadDAO and must be set before any other
	 * call, or each call fails with a wrapped NullPointerException.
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
	 * Every filter goes to the DAO unchanged, with no defaults or checks here. What a null filter
	 * means is up to the DAO.
	 */
	@Override
	public List<Integer> searchRoadIds(boolean flagIndCivici, Integer via_id, String via_n_codice,
			String via_tivi_codice, Integer rioCodice, String clo_codice, String qua_codice, String ric_codice,
			String via_a_via_id, Integer via_n_civico_s, String riv_numero_c, String riv_note,
			String riv_ulteriori_note, String ric_note, Integer zon_id, String zon_nome, String zon_codice,
			String zon_note, String zon_ulteriori_note, Integer stato, Integer categoria, Integer priorita,
			Integer campioni, Integer riv_larghezza_tot, Date aggiornamento_data, String user_proprieta_voi,
			String user_aggiornamento_voi) throws ApsSystemException {

		List<Integer> iDs = null;
		// Catching Throwable means runtime exceptions and Errors from the DAO also reach callers
		// as the checked ApsSystemException.
		try {
			iDs = this.getRoadDAO().searchRoadByIds(flagIndCivici, via_id, via_n_codice, via_tivi_codice, rioCodice,
					clo_codice, qua_codice, ric_codice, via_a_via_id, via_n_civico_s, riv_numero_c, riv_note,
					riv_ulteriori_note, ric_note, zon_id, zon_nome, zon_codice, zon_note, zon_ulteriori_note, stato,
					categoria, priorita, campioni, riv_larghezza_tot, aggiornamento_data, user_proprieta_voi,
					user_aggiornamento_voi);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "searchEmployeeIds");
			throw new ApsSystemException("Errore in ricerca road", t);
		}
		// Returned exactly as the DAO gave it, so it may be null.
		return iDs;

	}

	/**
	 * May return null if the DAO finds no road for the id.
	 */
	@Override
	public Road loadRoad(Integer via_id) throws ApsSystemException {

		Road road = null;
		try {
			road = this.getRoadDAO().loadRoad(via_id);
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
	public void deleteRoad(Integer via_id) throws ApsSystemException {

		try {
			this.getRoadDAO().deleteRoad(via_id);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "deleteRoad");
			throw new ApsSystemException("Errore in cancellazione road", t);
		}

	}

}
