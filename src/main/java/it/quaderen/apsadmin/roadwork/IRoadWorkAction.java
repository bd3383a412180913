package it.quaderen.apsadmin.roadwork;

/**
 * The Interface of the actions to view and manage road works.
 * 
 */
public interface IRoadWorkAction {

	/**
	 * view the roadWork 
	 *
	 * @return success or failure outcomes
	 */
	public String view();

	/**
	 * Add a new road work interaction 
	 *
	 * @return success or failure outcomes
	 */
	public String newRoadWork();
	
	
	/**
	 * edit the roadWork 
	 *
	 * @return success or failure outcomes
	 */
	public String edit();
	
	/**
	 * Save the roads work
	 *
	 * @return success or failure outcomes
	 */
	public String save();

	/**
	 * Prepare the trash of the roadWork
	 *
	 * @return success or failure outcomes
	 */
	public String trash();

	/**
	 * delete the roadWork
	 *
	 * @return success or failure outcomes
	 */
	public String delete();

}
