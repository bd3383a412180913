package it.quaderen.aps.system.services.newsletter.distributionlist;

import com.taldaza.aps.system.exception.ApsSystemException;

import java.util.List;

/**
 * Both lists are returned as employee ids; lookup failures surface as ApsSystemException.
 */
public interface IDistributionListManager {
	
	/**
	 * Ritorna la lista degli employees della lista di distribuzione generale.
	 */
	public List<Integer> getGeneralDistributionList() throws ApsSystemException;
	
	/**
	 * Ritorna la lista degli employees della lista di distribuzione dei manager.
	 */
	public List<Integer> getManagementDistributionList() throws ApsSystemException;
	
}
