/*
 * Service layer over IMapRoadDAO. Each operation delegates to the injected DAO and turns any
 * Throwable into an ApsSystemException that is logged and carries the cause.
 */
package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

import it.quaderen.aps.system.services.rn.model.MapRoad;

public class MapRoadManager extends AbstractService implements IMapRoadManager {

    @Override
    public void init() throws Exception {
        ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato ");
    }
    
    @Override
    public MapRoad loadMapRoad(Integer topCod) throws ApsSystemException {
    	MapRoad mapRoad = null;
        try {
        	// A null result from the DAO is returned as is.
        	mapRoad = this.getMapRoadDAO().loadMapRoad(topCod);
		} catch (Throwable t) {
			// The failure is logged before the rethrow, so it is recorded even if the caller
			// discards the wrapper.
			ApsSystemUtils.logThrowable(t, this, "loadMapRoad");
			throw new ApsSystemException("Error loading map road", t);
		}
		return mapRoad;
    }
    
	@Override
	public void addMapRoad(MapRoad mapRoad) throws ApsSystemException {
		try {
			this.getMapRoadDAO().addMapRoad(mapRoad);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "addMapRoad");
			throw new ApsSystemException("Error add map road", t);
		}
	}
	
	@Override
	public void deleteMapRoad(Integer topCod) throws ApsSystemException {
		try {
			this.getMapRoadDAO().deleteMapRoad(topCod);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "deleteMapRoad");
			throw new ApsSystemException("Error delete map road", t);
		}
	}
    
	/**
	 * Must be called before any operation. With no DAO set, the NullPointerException is caught and
	 * rethrown as ApsSystemException.
	 */
	public void setMapRoadDAO(IMapRoadDAO mapDAO) {
        this._mapRoadDAO = mapDAO;
    }
	
	protected IMapRoadDAO getMapRoadDAO() {
		return _mapRoadDAO;
	}

	private IMapRoadDAO _mapRoadDAO;

}
