/*
 * Searches addresses by street and an optional house number. The action itself is passed to the
 * resident manager as the search criteria through ISearchByAddressFields. The house number is
 * bound to a nullable Integer and handed to the manager as an int.
 */
package it.quaderen.apsadmin.anagrafe;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.system.services.anagrafe.IResidenteManager;
import it.quaderen.aps.system.services.anagrafe.model.ISearchByAddressFields;
import it.quaderen.aps.system.services.anagrafe.model.Indirizzo;

import java.util.List;

/**
 * cerca indirizzi in base alla via inserita
 */
public class SearchByAddressAction extends BaseAction implements ISearchByAddressFields {

	public List<Indirizzo> getIndirizzi() {
		// When field errors exist, no query runs and null is returned instead of a list.
		if (this.hasFieldErrors()) return null;
		try {
			// The manager is queried on every call, because nothing is cached here.
			return this.getResidenteManager().loadIndirizzi(this);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getIndirizzi");
			throw new RuntimeException("Errore in ricerca indirizzi", t);
		}
	}

	@Override
	public String getVia() {
		return _via;
	}
	@Override
	public void setVia(String via) {
		this._via = via;
	}

	public Integer getNumCivicoInteger() {
		return _numCivicoInteger;
	}
	public void setNumCivicoInteger(Integer numCivicoInteger) {
		this._numCivicoInteger = numCivicoInteger;
	}

	/**
	 * A null numCivicoInteger is reported as -1, and a value of 12 is reported as 12.
	 */
	@Override
	public int getNumCivico() {
		if (this.getNumCivicoInteger() != null)
			return this.getNumCivicoInteger().intValue();
		else
			return -1;
	}
	/**
	 * The int setter does nothing; the house number is stored only through setNumCivicoInteger.
	 */
	@Override
	public void setNumCivico(int numCivico) { }

	// Properties

	public IResidenteManager getResidenteManager() {
		return residenteManager;
	}
	public void setResidenteManager(IResidenteManager residenteManager) {
		this.residenteManager = residenteManager;
	}
	
	// Fields

	private String _via;
	private Integer _numCivicoInteger;
	private IResidenteManager residenteManager;
}
