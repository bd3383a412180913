/*
 * Holds the search filter as a plain bean that is serialized into each list or search request.
 * Each getter/setter pair is one element of the message, named after its property. Nothing in the
 * class checks or parses the text it stores.
 */
package org.tempuri;

import java.io.Serializable;

/**
 * The search filter of the acts board service: every field is text, dates as "dd/MM/yyyy";
 * a field left null is no condition. A copy is taken with clone().
 */
public class BachecaFiltri implements Serializable, Cloneable {

	/**
	 * The no-argument constructor is what lets the bean serializer and deserializer create an
	 * instance.
	 */
	public BachecaFiltri() {
	}

	public String getTipoDocumento() {
		return this._tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this._tipoDocumento = tipoDocumento;
	}

	public String getTipoAtto() {
		return this._tipoAtto;
	}

	public void setTipoAtto(String tipoAtto) {
		this._tipoAtto = tipoAtto;
	}

	public String getDaNumero() {
		return this._daNumero;
	}

	public void setDaNumero(String daNumero) {
		this._daNumero = daNumero;
	}

	/**
	 * With two leading capitals, JavaBeans naming keeps the property name as "ANumero" rather than
	 * lowering the first letter. The element name therefore follows this exact casing.
	 */
	public String getANumero() {
		return this._ANumero;
	}

	public void setANumero(String ANumero) {
		this._ANumero = ANumero;
	}

	public String getAnno() {
		return this._anno;
	}

	public void setAnno(String anno) {
		this._anno = anno;
	}

	public String getDallaDataAtto() {
		return this._dallaDataAtto;
	}

	public void setDallaDataAtto(String dallaDataAtto) {
		this._dallaDataAtto = dallaDataAtto;
	}

	public String getAllaDataAtto() {
		return this._allaDataAtto;
	}

	public void setAllaDataAtto(String allaDataAtto) {
		this._allaDataAtto = allaDataAtto;
	}

	public String getDallaData() {
		return this._dallaData;
	}

	public void setDallaData(String dallaData) {
		this._dallaData = dallaData;
	}

	public String getAllaData() {
		return this._allaData;
	}

	public void setAllaData(String allaData) {
		this._allaData = allaData;
	}

	public String getDallaDataFine() {
		return this._dallaDataFine;
	}

	public void setDallaDataFine(String dallaDataFine) {
		this._dallaDataFine = dallaDataFine;
	}

	public String getTipoRicercaParola() {
		return this._tipoRicercaParola;
	}

	public void setTipoRicercaParola(String tipoRicercaParola) {
		this._tipoRicercaParola = tipoRicercaParola;
	}

	public String getParola() {
		return this._parola;
	}

	public void setParola(String parola) {
		this._parola = parola;
	}

	public String getMittenteInterno() {
		return this._mittenteInterno;
	}

	public void setMittenteInterno(String mittenteInterno) {
		this._mittenteInterno = mittenteInterno;
	}

	public String getUtente() {
		return this._utente;
	}

	public void setUtente(String utente) {
		this._utente = utente;
	}

	public String getRuolo() {
		return this._ruolo;
	}

	public void setRuolo(String ruolo) {
		this._ruolo = ruolo;
	}

	/**
	 * Object.clone copies each field reference. Because every field is an immutable String,
	 * changing one copy through its setters never affects the other.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			// Reached only if Cloneable were removed from the class declaration, since
			// Object.clone throws CloneNotSupportedException only then.
			throw new InternalError(e.getMessage());
		}
	}

	/**
	 * Every field starts null, so a new filter sets no condition until its setters are called.
	 */
	private String _tipoDocumento;
	private String _tipoAtto;
	private String _daNumero;
	private String _ANumero;
	private String _anno;
	private String _dallaDataAtto;
	private String _allaDataAtto;
	private String _dallaData;
	private String _allaData;
	private String _dallaDataFine;
	private String _tipoRicercaParola;
	private String _parola;
	private String _mittenteInterno;
	private String _utente;
	private String _ruolo;

}
