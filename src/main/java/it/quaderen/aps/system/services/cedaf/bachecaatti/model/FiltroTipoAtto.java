/*
 * Holds an id, a document type and an act type as plain string properties with no checks; every
 * field starts null, and the setters store whatever they are given, including null.
 */
package it.quaderen.aps.system.services.cedaf.bachecaatti.model;

public class FiltroTipoAtto {
	private String _id;
	private String _tipoDocumento;
	private String _tipoAtto;
	
	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
	}
	public String getTipoDocumento() {
		return _tipoDocumento;
	}
	public void setTipoDocumento(String tipoDocumento) {
		this._tipoDocumento = tipoDocumento;
	}
	public String getTipoAtto() {
		return _tipoAtto;
	}
	public void setTipoAtto(String tipoAtto) {
		this._tipoAtto = tipoAtto;
	}
	
}
