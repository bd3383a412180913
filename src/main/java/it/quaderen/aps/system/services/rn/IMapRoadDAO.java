/*
 * Persistence contract for MapRoad records: load and delete by Integer id, and add.
 */
package it.quaderen.aps.system.services.rn;

import it.quaderen.aps.system.services.rn.model.MapRoad;

public interface IMapRoadDAO {

	public MapRoad loadMapRoad(Integer id);
	public void addMapRoad(MapRoad mapRoad);
	public void deleteMapRoad(Integer id);
	
}
