/*
 * Holds the reply listing the act types of a document type, as a bean filled by the deserializer.
 */
package org.tempuri;

import java.io.Serializable;

/**
 * The act types of a document type.
 */
public class TipiAttoOut implements Serializable {

	public TipiAttoOut() {
	}

	public String getTipoDocumento() {
		return this._tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this._tipoDocumento = tipoDocumento;
	}

	/**
	 * Returns the array held, not a copy.
	 */
	public TipoAttoOut[] getTipiAtto() {
		return this._tipiAtto;
	}

	public void setTipiAtto(TipoAttoOut[] tipiAtto) {
		this._tipiAtto = tipiAtto;
	}

	private String _tipoDocumento;
	private TipoAttoOut[] _tipiAtto;

}
