/*
 * Declares the road work service: searching ids by an IRoadWorkSearchBean plus loading, adding,
 * updating and deleting one road work. Each method declares ApsSystemException, so callers handle
 * one checked exception type.
 */
package it.quaderen.aps.system.services.roadwork;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.roadwork.model.IRoadWorkSearchBean;
import it.quaderen.aps.system.services.roadwork.model.RoadWork;

import java.util.List;

public interface IRoadWorkManager {

	public List<Integer> searchRoadWorkIds(IRoadWorkSearchBean bean) throws ApsSystemException;
	
	public RoadWork loadRoadWork(Integer idLavoro) throws ApsSystemException;
	
	public void addRoadWork(RoadWork road) throws ApsSystemException;
	
	public void updateRoadWork(RoadWork road) throws ApsSystemException;
	
	public void deleteRoadWork(Integer idLavoro) throws ApsSystemException;

}
