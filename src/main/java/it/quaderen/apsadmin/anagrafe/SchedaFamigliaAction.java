/*
 * Loads the members of one family through the resident manager, using the family code and
 * component code set on the action. getFamiglia runs the lookup at most once per action instance:
 * it stores the list and sets a searched flag, and later calls return the stored value. A failed
 * lookup is logged and rethrown as an unchecked exception.
 */
package it.quaderen.apsadmin.anagrafe;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.anagrafe.IResidenteManager;
import it.quaderen.aps.system.services.anagrafe.model.Residente;

import java.util.List;

/**
 * carica i componenti di una famiglia dato il codice famiglia
 */
public class SchedaFamigliaAction extends BaseAction {

	public List<Residente> getFamiglia() {
		// The query runs only when nothing is stored and no search has run. If the manager returns
		// null, the flag still stops a second query, so later calls also get null.
		if (_famiglia == null && !isSearchExecuted()) {
			try {
				_famiglia = this.getResidenteManager().loadFamiglia(this.getCodiceFamiglia(), this.getCodiceComponente());
				this.setSearchExecuted(true);
				return _famiglia;
			} catch (Throwable t) {
				// The log label is "getResidente" even though this method is getFamiglia.
				ApsSystemUtils.logThrowable(t, this, "getResidente");
				throw new RuntimeException("Errore in ricerca residente", t);
			}
		} else return _famiglia;
	}

	public boolean isSearchExecuted() {
		return _searchExecuted;
	}
	public void setSearchExecuted(boolean searchExecuted) {
		this._searchExecuted = searchExecuted;
	}

	public int getCodiceFamiglia() {
		return _codiceFamiglia;
	}
	public void setCodiceFamiglia(int codiceFamiglia) {
		this._codiceFamiglia = codiceFamiglia;
	}

	public String getCodiceComponente() {
		return _codiceComponente;
	}
	public void setCodiceComponente(String codiceComponente) {
		this._codiceComponente = codiceComponente;
	}

	// Properties

	public IResidenteManager getResidenteManager() {
		return residenteManager;
	}
	public void setResidenteManager(IResidenteManager residenteManager) {
		this.residenteManager = residenteManager;
	}

	// Fields

	private int _codiceFamiglia;
	private String _codiceComponente;

    private boolean _searchExecuted = false;

	private List<Residente> _famiglia;

	private IResidenteManager residenteManager;

}
