/*
 * Holds the connection settings that the concrete managers share: the service location, plus the
 * user, role, administration code and AOO code that subclasses pass on remote calls. The setters
 * are public so configuration can inject the values. The getters other than the location are
 * protected, so only subclasses and this package read them.
 */
package it.quaderen.aps.system.services.cedaf;

import com.taldaza.aps.system.services.AbstractService;

public abstract class AbstractCedafManager extends AbstractService {

	private String _serviceLocation;
	private String _utente;
	private String _ruolo;
	private String _codiceAmministrazione;
	private String _codiceAOO;

	
	public String getServiceLocation() {
		return _serviceLocation;
	}

	public void setServiceLocation(String serviceLocation) {
		this._serviceLocation = serviceLocation;
	}

	protected String getUtente() {
		return _utente;
	}

	public void setUtente(String utente) {
		this._utente = utente;
	}
	
	protected String getRuolo() {
		return _ruolo;
	}

	public void setRuolo(String ruolo) {
		this._ruolo = ruolo;
	}
	
	protected String getCodiceAmministrazione() {
		return _codiceAmministrazione;
	}

	public void setCodiceAmministrazione(String codiceAmministrazione) {
		this._codiceAmministrazione = codiceAmministrazione;
	}
	
	protected String getCodiceAOO() {
		return _codiceAOO;
	}

	public void setCodiceAOO(String codiceAOO) {
		this._codiceAOO = codiceAOO;
	}

}
