/*
 * Holds one list or search reply as a plain bean. It carries the reply's texts and the array of
 * acts that the deserializer fills from the reply's document elements.
 */
package org.tempuri;

import java.io.Serializable;

/**
 * A search reply of the acts board service: its headings, message, error and the acts found.
 */
public class BachecaOut implements Serializable {

	public BachecaOut() {
	}

	public String getAlbo() {
		return this._albo;
	}

	public void setAlbo(String albo) {
		this._albo = albo;
	}

	public String getTitolo() {
		return this._titolo;
	}

	public void setTitolo(String titolo) {
		this._titolo = titolo;
	}

	public String getMessaggio() {
		return this._messaggio;
	}

	public void setMessaggio(String messaggio) {
		this._messaggio = messaggio;
	}

	public String getErrore() {
		return this._errore;
	}

	public void setErrore(String errore) {
		this._errore = errore;
	}

	/**
	 * Returns the array held, not a copy, so changes to its elements are seen by every caller.
	 */
	public DocumentoBachecaOut[] getDocumenti() {
		return this._documenti;
	}

	public void setDocumenti(DocumentoBachecaOut[] documenti) {
		this._documenti = documenti;
	}

	/**
	 * The text fields stay null when the reply has no matching element.
	 */
	private String _albo;
	private String _titolo;
	private String _messaggio;
	private String _errore;
	private DocumentoBachecaOut[] _documenti;

}
