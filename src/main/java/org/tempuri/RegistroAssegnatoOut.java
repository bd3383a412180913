/*
 * Holds one register entry of an act as a plain bean: its register type, year, number and date
 * text.
 */
package org.tempuri;

import java.io.Serializable;

/**
 * A register entry assigned to an act.
 */
public class RegistroAssegnatoOut implements Serializable {

	/**
	 * The no-argument constructor is needed by the bean deserializer.
	 */
	public RegistroAssegnatoOut() {
	}

	public String getTipoRegistro() {
		return this._tipoRegistro;
	}

	public void setTipoRegistro(String tipoRegistro) {
		this._tipoRegistro = tipoRegistro;
	}

	public int getAnnoRegistro() {
		return this._annoRegistro;
	}

	public void setAnnoRegistro(int annoRegistro) {
		this._annoRegistro = annoRegistro;
	}

	public int getNumeroRegistro() {
		return this._numeroRegistro;
	}

	public void setNumeroRegistro(int numeroRegistro) {
		this._numeroRegistro = numeroRegistro;
	}

	public String getDataRegistro() {
		return this._dataRegistro;
	}

	public void setDataRegistro(String dataRegistro) {
		this._dataRegistro = dataRegistro;
	}

	/**
	 * The int fields stay 0 and the Strings null when the reply omits them.
	 */
	private String _tipoRegistro;
	private int _annoRegistro;
	private int _numeroRegistro;
	private String _dataRegistro;

}
