/*
 * Exposes topographic prefix, quarter and neighbourhood code lists, plus civic address records for
 * a road, by delegating to two injected DAOs. Each method logs any Throwable and rethrows it as an
 * ApsSystemException with a message naming the list involved. Both DAOs must be set before their
 * methods are used.
 */
package it.quaderen.aps.system.services.rn.dictionary;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

import it.quaderen.aps.system.services.rn.dictionary.civicAddressing.CivicAddressRecord;
import it.quaderen.aps.system.services.rn.dictionary.civicAddressing.ICivicAddressingDictionaryDAO;

import java.util.Collections;
import java.util.List;

import org.apache.commons.beanutils.BeanComparator;

public class Dictionary extends AbstractService implements IDictionary {

	@Override
	public void init() throws Exception {
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato ");
	}

	/**
	 * Return the DAO managing generic dictionary .
	 * 
	 * @return The DAO
	 */
	public IGenericDictionaryDAO getGenericDictionaryDAO() {
		return _genericDictionaryDAO;
	}

	/**
	 * Set the DAO managing generic dictionary.
	 * 
	 * @param dao The DAO
	 */
	public void setGenericDictionaryDAO(IGenericDictionaryDAO dao) {
		this._genericDictionaryDAO = dao;
	}

	public void setCivicAddressingDictionaryDAO(ICivicAddressingDictionaryDAO dao) {
		this._civicAddressingDictionaryDAO = dao;
	}

	/**
	 * Return the DAO managing civic addressing dictionary.
	 * 
	 * @return The DAO
	 */

	public ICivicAddressingDictionaryDAO getCivicAddressingDictionaryDAO() {
		return _civicAddressingDictionaryDAO;
	}

	/**
	 * The DAO.
	 */
	private IGenericDictionaryDAO _genericDictionaryDAO;
	/**
	 * Backs only getCivicAddressingInfo; every other method goes through the generic DAO.
	 */
	private ICivicAddressingDictionaryDAO _civicAddressingDictionaryDAO;

	/**
	 * Returns the DAO's list in the order the DAO provides, without sorting.
	 */
	@Override
	public List<BasicDictionaryItem> getNeighborhood() throws ApsSystemException {
		try {
			return this.getGenericDictionaryDAO().getNeighborhood();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getNeighborhood");
			throw new ApsSystemException("Errore leggendo lista dei rioni", t);
		}
	}

	/**
	 * Sorts in place by the description bean property. GenericDictionaryDAO returns its cached
	 * list instance, so this reorders that cache for later callers too. A null list from the DAO
	 * makes the sort throw, and that failure is wrapped like any other.
	 */
	@Override
	public List<BasicDictionaryItem> getPrefix() throws ApsSystemException {
		List<BasicDictionaryItem> items = null;
		try {
			items = this.getGenericDictionaryDAO().getPrefix();
			Collections.sort(items, new BeanComparator("description"));
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getPrefix");
			throw new ApsSystemException("Errore leggendo lista dei prefissi topografici", t);
		}
		return items;
	}

	@Override
	public List<BasicDictionaryItem> getQuarter() throws ApsSystemException {
		try {
			return this.getGenericDictionaryDAO().getQuarter();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getQuarter");
			throw new ApsSystemException("Errore leggendo lista dei quarieri", t);
		}

	}
	
	/**
	 * Returns null when the id is null or no entry has that key, as the DAO does.
	 */
	@Override
	public BasicDictionaryItem getNeighborhood(String id) throws ApsSystemException {
		try {
			return this.getGenericDictionaryDAO().getNeighborhood(id);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getNeighborhood");
			throw new ApsSystemException("Errore restituendo un oggetto rione", t);
		}
	}

	@Override
	public BasicDictionaryItem getPrefix(String code) throws ApsSystemException {
		try {
			return this.getGenericDictionaryDAO().getPrefix(code);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getPrefix");
			throw new ApsSystemException("Errore restituendo un oggetto di prefisso topografico", t);
		}

	}

	@Override
	public BasicDictionaryItem getQuarter(String id) throws ApsSystemException {
		try {
			return this.getGenericDictionaryDAO().getQuarter(id);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getQuarter");
			throw new ApsSystemException("Errore restituendo un oggetto quartiere", t);
		}

	}

	/**
	 * Forwards roadId unchanged and returns the DAO's records as given.
	 */
	@Override
	public List<CivicAddressRecord> getCivicAddressingInfo(Integer roadId) throws ApsSystemException {
		try {
			return this.getCivicAddressingDictionaryDAO().getCivicAddressList(roadId);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getCivicAddressingInfo");
			throw new ApsSystemException("Errore restituendo la mappa dei numeri civici", t);
		}

	}

}
