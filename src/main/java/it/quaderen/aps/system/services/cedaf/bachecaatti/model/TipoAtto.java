/*
 * Carries an act type as two code and description pairs, one for the document type and one for the
 * act type, plus an id. getDescrizione picks the label to show: the act type description when it
 * has text, otherwise the document type's. All other members store and return values unchanged.
 */
package it.quaderen.aps.system.services.cedaf.bachecaatti.model;

public class TipoAtto {
	
	private String _id;
	private String _tipoDocumento;
	private String _descrTipoDocumento;	
	private String _tipoAtto;
	private String _descrTipoAtto;
	
	/**
	 * Public constant that nothing in this class reads; it only fixes a string value that other
	 * code can compare ids against.
	 */
	public static final String TIPO_ALTRO_ATTO_ID = "ALTRO_ATTO_ID" ;
	
	public String getId() {
		return _id;
	}
	public void setId(String _id) {
		this._id = _id;
	}
	/**
	 * Returns the act type description when it has non-blank text, so "  " falls through. Otherwise
	 * it returns the document type description, which may itself be null.
	 */
	public String getDescrizione() {
		// Goes through the getters rather than the fields, so a subclass that overrides
		// getDescrTipoAtto also changes which description is picked.
		return (null != getDescrTipoAtto() && getDescrTipoAtto().trim().length() > 0) ? getDescrTipoAtto() : getDescrTipoDocumento();
	}
	public String getTipoDocumento() {
		return _tipoDocumento;
	}
	public void setTipoDocumento(String tipoDocumento) {
		this._tipoDocumento = tipoDocumento;
	}
	public String getDescrTipoDocumento() {
		return _descrTipoDocumento;
	}
	public void setDescrTipoDocumento(String descrTipoDocumento) {
		this._descrTipoDocumento = descrTipoDocumento;
	}
	public String getTipoAtto() {
		return _tipoAtto;
	}
	public void setTipoAtto(String tipoAtto) {
		this._tipoAtto = tipoAtto;
	}
	public String getDescrTipoAtto() {
		return _descrTipoAtto;
	}
	public void setDescrTipoAtto(String description) {
		this._descrTipoAtto = description;
	}
}
