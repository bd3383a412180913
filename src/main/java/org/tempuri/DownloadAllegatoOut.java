/*
 * Holds the reply to an attachment request as a plain bean. The attachment is identified by its
 * serial and is given by link and size, and by its bytes when the binary operation is used.
 * Message and error texts come with it.
 */
package org.tempuri;

import java.io.Serializable;

/**
 * The reply to an attachment request: its link, size and (binary request) content, or an error.
 */
public class DownloadAllegatoOut implements Serializable {

	public DownloadAllegatoOut() {
	}

	public int getSerial() {
		return this._serial;
	}

	public void setSerial(int serial) {
		this._serial = serial;
	}

	/**
	 * With two leading capitals, JavaBeans naming keeps the property name as "URL".
	 */
	public String getURL() {
		return this._URL;
	}

	public void setURL(String URL) {
		this._URL = URL;
	}

	public int getDimensione() {
		return this._dimensione;
	}

	public void setDimensione(int dimensione) {
		this._dimensione = dimensione;
	}

	/**
	 * Returns the byte array held, not a copy.
	 */
	public byte[] getImage() {
		return this._image;
	}

	public void setImage(byte[] image) {
		this._image = image;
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
	 * Stays 0, like dimensione, when the reply leaves it unset.
	 */
	private int _serial;
	private String _URL;
	private int _dimensione;
	private byte[] _image;
	private String _messaggio;
	private String _errore;

}
