/*
 * Holds one act type code as a plain bean, the item type of TipiAttoOut's array.
 */
package org.tempuri;

import java.io.Serializable;

/**
 * An act type code.
 */
public class TipoAttoOut implements Serializable {

	public TipoAttoOut() {
	}

	public String getTipoAtto() {
		return this._tipoAtto;
	}

	public void setTipoAtto(String tipoAtto) {
		this._tipoAtto = tipoAtto;
	}

	private String _tipoAtto;

}
