/*
 * Loads one resident's record by master code and caches it on the action. A searched flag ensures
 * the manager is asked at most once per instance. Errors are logged and rethrown unchecked.
 */
package it.quaderen.apsadmin.anagrafe;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.anagrafe.IResidenteManager;
import it.quaderen.aps.system.services.anagrafe.model.Residente;

/**
 * seleziona un residente dato il codice master
 */
public class SchedaIndividualeAction extends BaseAction {

	public Residente getResidente() {
		// A null record from the manager stays null. Because the flag is already set, asking again
		// does not query a second time.
		if (_residente == null && !isSearchExecuted()) {
			try {
				_residente = this.getResidenteManager().loadScheda(this.getCodiceMaster());
				this.setSearchExecuted(true);
				return _residente;
			} catch (Throwable t) {
				ApsSystemUtils.logThrowable(t, this, "getResidente");
				throw new RuntimeException("Errore in ricerca residente", t);
			}
		} else return _residente;
	}

	public String getCodiceMaster() {
		return _codiceMaster;
	}
	public void setCodiceMaster(String codiceMaster) {
		this._codiceMaster = codiceMaster;
	}

	public boolean isSearchExecuted() {
		return _searchExecuted;
	}
	public void setSearchExecuted(boolean searchExecuted) {
		this._searchExecuted = searchExecuted;
	}

	// Properties

	public IResidenteManager getResidenteManager() {
		return residenteManager;
	}
	public void setResidenteManager(IResidenteManager residenteManager) {
		this.residenteManager = residenteManager;
	}

	// Fields

	private String _codiceMaster;

	/**
	 * Together with _searchExecuted, this holds the one-time lookup result; nothing in this class
	 * resets either value.
	 */
	private Residente _residente = null;
    private boolean _searchExecuted = false;

	private IResidenteManager residenteManager;

}
