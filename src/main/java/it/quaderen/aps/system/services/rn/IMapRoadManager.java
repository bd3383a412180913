/*
 * Service-level contract for loading, adding and deleting MapRoad objects, reporting failures as
 * ApsSystemException.
 */
package it.quaderen.aps.system.services.rn;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.rn.model.MapRoad;

public interface IMapRoadManager {

	public MapRoad loadMapRoad(Integer id) throws ApsSystemException;
	public void addMapRoad(MapRoad mapRoad) throws ApsSystemException;
	public void deleteMapRoad(Integer id) throws ApsSystemException;
}
