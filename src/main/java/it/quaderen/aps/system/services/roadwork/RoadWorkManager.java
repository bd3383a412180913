/*
 * Service that forwards each road work operation unchanged to the injected IRoadWorkDAO. It wraps
 * any Throwable from the DAO in an ApsSystemException with an operation-specific message, keeping
 * the original as cause.
 */
package it.quaderen.aps.system.services.roadwork;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

import it.quaderen.aps.system.services.roadwork.model.IRoadWorkSearchBean;
import it.quaderen.aps.system.services.roadwork.model.RoadWork;

import java.util.List;

public class RoadWorkManager extends AbstractService implements IRoadWorkManager {

	private IRoadWorkDAO _roadWorkDAO;

	/**
	 * Nothing to set up: all state is the DAO reference given through setRoadWorkDAO.
	 */
	@Override
	public void init() throws Exception {
	}

	@Override
	public List<Integer> searchRoadWorkIds(IRoadWorkSearchBean bean) throws ApsSystemException {
		try {
			return this.getRoadWorkDAO().searchRoadWorkIds(bean);
		} catch (Throwable t) {
			throw new ApsSystemException("Error searching roadwork identifiers", t);
		}
	}
	
	@Override
	public RoadWork loadRoadWork(Integer idLavoro) throws ApsSystemException {
		try {
			// The DAO's result is returned as is, so with RoadWorkDAO an unknown id yields null
			// rather than an exception.
			return this.getRoadWorkDAO().loadRoadWork(idLavoro);
		} catch (Throwable t) {
			throw new ApsSystemException("Error loading roadwork", t);
		}
	}
	
	@Override
	public void addRoadWork(RoadWork road) throws ApsSystemException {
		try {
			this.getRoadWorkDAO().addRoadWork(road);
		} catch (Throwable t) {
			throw new ApsSystemException("Error adding roadwork", t);
		}
	}
	
	@Override
	public void updateRoadWork(RoadWork road) throws ApsSystemException {
		try {
			this.getRoadWorkDAO().updateRoadWork(road);
		} catch (Throwable t) {
			throw new ApsSystemException("Error updating roadwork", t);
		}
	}
	
	@Override
	public void deleteRoadWork(Integer idLavoro) throws ApsSystemException {
		try {
			this.getRoadWorkDAO().deleteRoadWork(idLavoro);
		} catch (Throwable t) {
			throw new ApsSystemException("Error removing roadwork", t);
		}
	}

	public IRoadWorkDAO getRoadWorkDAO() {
		return _roadWorkDAO;
	}

	/**
	 * Must be called before any operation. Otherwise getRoadWorkDAO returns null, and the
	 * resulting NullPointerException is wrapped like any other failure.
	 */
	public void setRoadWorkDAO(IRoadWorkDAO roadWorkDAO) {
		this._roadWorkDAO = roadWorkDAO;
	}
}
