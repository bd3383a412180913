/*
 * Declares the persistence contract for road works: search ids through an IRoadWorkSearchBean, and
 * load, add, update or delete a RoadWork by id or object, without checked exceptions.
 */
package it.quaderen.aps.system.services.roadwork;

import it.quaderen.aps.system.services.roadwork.model.IRoadWorkSearchBean;
import it.quaderen.aps.system.services.roadwork.model.RoadWork;

import java.util.List;

public interface IRoadWorkDAO {

	public List<Integer> searchRoadWorkIds(IRoadWorkSearchBean bean);
	
	public RoadWork loadRoadWork(Integer idLavoro);
	
	public void addRoadWork(RoadWork road);
	
	public void updateRoadWork(RoadWork road);
	
	public void deleteRoadWork(Integer idLavoro);
	
}
