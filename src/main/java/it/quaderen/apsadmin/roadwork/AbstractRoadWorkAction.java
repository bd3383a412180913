/*
 * Shared base for the road-work admin actions. It holds the road id taken from the request and the
 * three managers injected through the public setters, which subclasses reach through the protected
 * getters. The road for that id is loaded on first use and cached, and the road's prefix is looked
 * up in the dictionary from it.
 */
package it.quaderen.apsadmin.roadwork;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.rn.IRoadNetworkManager;
import it.quaderen.aps.system.services.rn.Road;
import it.quaderen.aps.system.services.rn.dictionary.BasicDictionaryItem;
import it.quaderen.aps.system.services.rn.dictionary.IDictionary;
import it.quaderen.aps.system.services.roadwork.IRoadWorkManager;

/**
 * The Class Administration Abstract Action to face with construction sites.
 * 
 */
public class AbstractRoadWorkAction extends BaseAction {
	
	/**
	 * Loads the road once and keeps it in _road. With no id it returns null without calling the
	 * manager. A load failure is logged and rethrown as a RuntimeException, so callers reading
	 * this property never get a checked exception.
	 */
	public Road getRoad() {
		if (null == _road && null != this.getIdStrada()) {
			try {
				_road = this.getRoadNetworkManager().loadRoad(this.getIdStrada());
			} catch (Throwable t) {
				ApsSystemUtils.logThrowable(t, this, "getRoad");
				throw new RuntimeException("Error loading road", t);
			}
		}
		return _road;
	}

	/**
	 * Takes the prefix from the top_dug value of the road returned by getRoad, so the road id must
	 * already be set. Any failure, including no road being loaded, is logged and rethrown
	 * unchecked.
	 */
	public BasicDictionaryItem getRoadPrefix() throws Throwable {
		try {
			return this.getRoadNetworkDictionaryManager().getPrefix(getRoad().getTop_dug());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getRoadPrefix");
			throw new RuntimeException("Error loading road prefix", t);
		}
	}
	
	//SETTER e GETTER
	public Integer getIdStrada() {
		return _idStrada;
	}

	/**
	 * Does not clear the cached road, so the id must be set before getRoad is first called.
	 */
	public void setIdStrada(Integer idStrada) {
		this._idStrada = idStrada;
	}

	protected IRoadWorkManager getRoadWorkManager() {
		return _roadWorkManager;
	}

	public void setRoadWorkManager(IRoadWorkManager roadWorkManager) {
		this._roadWorkManager = roadWorkManager;
	}
	
	protected IRoadNetworkManager getRoadNetworkManager() {
		return _roadNetworkManager;
	}

	public void setRoadNetworkManager(IRoadNetworkManager roadNetworkManager) {
		this._roadNetworkManager = roadNetworkManager;
	}

	protected IDictionary getRoadNetworkDictionaryManager() {
		return _roadNetworkDictionaryManager;
	}

	public void setRoadNetworkDictionaryManager(IDictionary roadNetworkDictionaryManager) {
		this._roadNetworkDictionaryManager = roadNetworkDictionaryManager;
	}

	//PROPERTIES
	private Integer _idStrada;
	private Road _road;

	private IRoadWorkManager _roadWorkManager;
	private IRoadNetworkManager _roadNetworkManager;
	private IDictionary _roadNetworkDictionaryManager;
}
