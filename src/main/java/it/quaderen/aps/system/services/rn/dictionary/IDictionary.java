/*
 * Defines the service contract for reading three code lists, looking up one entry by key and
 * listing civic address records for a road. Every method reports failures as ApsSystemException.
 */
package it.quaderen.aps.system.services.rn.dictionary;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.rn.dictionary.civicAddressing.CivicAddressRecord;

import java.util.List;

public interface IDictionary {

	public List<BasicDictionaryItem> getPrefix() throws ApsSystemException;

	public List<BasicDictionaryItem> getQuarter() throws ApsSystemException;

	public List<BasicDictionaryItem> getNeighborhood() throws ApsSystemException;

	public BasicDictionaryItem getQuarter(String id) throws ApsSystemException;

	public BasicDictionaryItem getPrefix(String code) throws ApsSystemException;

	public BasicDictionaryItem getNeighborhood(String id) throws ApsSystemException;
	
	/**
	 * The roadId is passed through to the civic addressing DAO unchanged.
	 */
	public List<CivicAddressRecord> getCivicAddressingInfo(Integer roadId) throws ApsSystemException;


}
