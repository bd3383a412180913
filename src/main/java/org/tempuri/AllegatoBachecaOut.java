/*
 * Holds one attachment of an act as a plain bean, filled through its setters when a reply is read.
 * Each property travels as an element of the same name.
 */
package org.tempuri;

import java.io.Serializable;

/**
 * An attachment of an act, known to the service by its serial.
 */
public class AllegatoBachecaOut implements Serializable {

	/**
	 * The no-argument constructor lets the bean deserializer create an empty instance before
	 * calling the setters.
	 */
	public AllegatoBachecaOut() {
	}

	public int getSerial() {
		return this._serial;
	}

	public void setSerial(int serial) {
		this._serial = serial;
	}

	public String getEstensione() {
		return this._estensione;
	}

	public void setEstensione(String estensione) {
		this._estensione = estensione;
	}

	public String getSottoEstensione() {
		return this._sottoEstensione;
	}

	public void setSottoEstensione(String sottoEstensione) {
		this._sottoEstensione = sottoEstensione;
	}

	public String getCommento() {
		return this._commento;
	}

	public void setCommento(String commento) {
		this._commento = commento;
	}

	public String getFirme() {
		return this._firme;
	}

	public void setFirme(String firme) {
		this._firme = firme;
	}

	public String getParereDi() {
		return this._parereDi;
	}

	public void setParereDi(String parereDi) {
		this._parereDi = parereDi;
	}

	/**
	 * Stays 0 until a value is set, like every primitive field of these beans.
	 */
	private int _serial;
	private String _estensione;
	private String _sottoEstensione;
	private String _commento;
	private String _firme;
	private String _parereDi;

}
