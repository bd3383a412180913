/*
 * Gives admin actions and their views the road-network dictionaries: lists of quarters, prefixes
 * and neighbourhoods, and single items looked up by code. Every getter forwards straight to the
 * injected IDictionary, so the setter must run before any of them. Nothing is cached here, so each
 * call reaches the dictionary again.
 */
package it.quaderen.apsadmin.rn;

import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.rn.dictionary.BasicDictionaryItem;
import it.quaderen.aps.system.services.rn.dictionary.IDictionary;

import java.util.List;

public class AbstractRoadNetworkAction extends BaseAction {

    public List<BasicDictionaryItem> getQuarterList() throws Throwable {
        return _roadNetworkDictionaryManager.getQuarter();
    }

    public List<BasicDictionaryItem> getPrefixList() throws Throwable {
        return _roadNetworkDictionaryManager.getPrefix();
    }

    /**
     * Backed by the dictionary's getNeighborhood list, although the property name differs from the
     * single-item getter below.
     */
    public List<BasicDictionaryItem> getNeighbourList() throws Throwable {
        return _roadNetworkDictionaryManager.getNeighborhood();
    }

    public BasicDictionaryItem getQuarter(String codeString) throws Throwable {
        return _roadNetworkDictionaryManager.getQuarter(codeString);
    }

    public BasicDictionaryItem getPrefix(String codeString) throws Throwable {
        return _roadNetworkDictionaryManager.getPrefix(codeString);
    }

    public BasicDictionaryItem getNeighborhood(String codeString) throws Throwable {
        return this.getRoadNetworkDictionaryManager().getNeighborhood(codeString);
    }

    public void setRoadNetworkDictionaryManager(IDictionary roadNetworkDictionaryManager) {
        this._roadNetworkDictionaryManager = roadNetworkDictionaryManager;
    }

    public IDictionary getRoadNetworkDictionaryManager() {
        return _roadNetworkDictionaryManager;
    }

    private IDictionary _roadNetworkDictionaryManager;
}
