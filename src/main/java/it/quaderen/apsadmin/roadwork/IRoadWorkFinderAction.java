package it.quaderen.apsadmin.roadwork;

import java.util.List;

/**
 * The Interface of the actions to search road works.
 * 
 */
public interface IRoadWorkFinderAction {

	/**
	 * view the daily list of roadWork 
	 *
	 * @return success or failure outcomes
	 */
	public String dailyList();

	
	/**
	 * Identifiers of the road works that match the current search criteria.
	 */
	public List<Integer> getRoadWorkIds();
	
}
