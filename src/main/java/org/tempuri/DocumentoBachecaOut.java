/*
 * Holds one act of a reply as a plain bean. Most codes come paired with a "_Descrizione" text, and
 * every date is kept as the text received. Attachments and register entries are nested arrays of
 * their own beans.
 */
package org.tempuri;

import java.io.Serializable;

/**
 * An act of the acts board service, with its attachments and register entries; dates are
 * "dd/MM/yyyy" text.
 */
public class DocumentoBachecaOut implements Serializable {

	/**
	 * The no-argument constructor lets the bean deserializer create the act before filling it
	 * through the setters.
	 */
	public DocumentoBachecaOut() {
	}

	public int getIdDocumento() {
		return this._idDocumento;
	}

	public void setIdDocumento(int idDocumento) {
		this._idDocumento = idDocumento;
	}

	public String getTipoDocumento() {
		return this._tipoDocumento;
	}

	public void setTipoDocumento(String tipoDocumento) {
		this._tipoDocumento = tipoDocumento;
	}

	/**
	 * Per JavaBeans naming, the property is "tipoDocumento_Descrizione", with the underscore kept.
	 * The same pattern holds for every "_Descrizione" pair.
	 */
	public String getTipoDocumento_Descrizione() {
		return this._tipoDocumento_Descrizione;
	}

	public void setTipoDocumento_Descrizione(String tipoDocumento_Descrizione) {
		this._tipoDocumento_Descrizione = tipoDocumento_Descrizione;
	}

	public String getTipoAtto() {
		return this._tipoAtto;
	}

	public void setTipoAtto(String tipoAtto) {
		this._tipoAtto = tipoAtto;
	}

	public String getTipoAtto_Descrizione() {
		return this._tipoAtto_Descrizione;
	}

	public void setTipoAtto_Descrizione(String tipoAtto_Descrizione) {
		this._tipoAtto_Descrizione = tipoAtto_Descrizione;
	}

	public String getProponente() {
		return this._proponente;
	}

	public void setProponente(String proponente) {
		this._proponente = proponente;
	}

	public String getProponente_Descrizione() {
		return this._proponente_Descrizione;
	}

	public void setProponente_Descrizione(String proponente_Descrizione) {
		this._proponente_Descrizione = proponente_Descrizione;
	}

	public String getOggetto() {
		return this._oggetto;
	}

	public void setOggetto(String oggetto) {
		this._oggetto = oggetto;
	}

	/**
	 * A short holds -32768 to 32767, so a year such as 2015 fits; 0 means the element was not set.
	 */
	public short getAnno() {
		return this._anno;
	}

	public void setAnno(short anno) {
		this._anno = anno;
	}

	/**
	 * Unlike the protocol number, which is an int, the act number is kept as text.
	 */
	public String getNumero() {
		return this._numero;
	}

	public void setNumero(String numero) {
		this._numero = numero;
	}

	public short getAnnoProtocollo() {
		return this._annoProtocollo;
	}

	public void setAnnoProtocollo(short annoProtocollo) {
		this._annoProtocollo = annoProtocollo;
	}

	public int getNumeroProtocollo() {
		return this._numeroProtocollo;
	}

	public void setNumeroProtocollo(int numeroProtocollo) {
		this._numeroProtocollo = numeroProtocollo;
	}

	/**
	 * Kept as text, not parsed, so any format the service sends is stored unchanged.
	 */
	public String getDataDocumento() {
		return this._dataDocumento;
	}

	public void setDataDocumento(String dataDocumento) {
		this._dataDocumento = dataDocumento;
	}

	public String getClassifica() {
		return this._classifica;
	}

	public void setClassifica(String classifica) {
		this._classifica = classifica;
	}

	public String getClassifica_Descrizione() {
		return this._classifica_Descrizione;
	}

	public void setClassifica_Descrizione(String classifica_Descrizione) {
		this._classifica_Descrizione = classifica_Descrizione;
	}

	public String getDirigente() {
		return this._dirigente;
	}

	public void setDirigente(String dirigente) {
		this._dirigente = dirigente;
	}

	public String getDirigente_Descrizione() {
		return this._dirigente_Descrizione;
	}

	public void setDirigente_Descrizione(String dirigente_Descrizione) {
		this._dirigente_Descrizione = dirigente_Descrizione;
	}

	public String getAssessore() {
		return this._assessore;
	}

	public void setAssessore(String assessore) {
		this._assessore = assessore;
	}

	public String getAssessore_Descrizione() {
		return this._assessore_Descrizione;
	}

	public void setAssessore_Descrizione(String assessore_Descrizione) {
		this._assessore_Descrizione = assessore_Descrizione;
	}

	public String getDataInizioPubblicazione() {
		return this._dataInizioPubblicazione;
	}

	public void setDataInizioPubblicazione(String dataInizioPubblicazione) {
		this._dataInizioPubblicazione = dataInizioPubblicazione;
	}

	public String getDataFinePubblicazione() {
		return this._dataFinePubblicazione;
	}

	public void setDataFinePubblicazione(String dataFinePubblicazione) {
		this._dataFinePubblicazione = dataFinePubblicazione;
	}

	public String getDataEsecutivita() {
		return this._dataEsecutivita;
	}

	public void setDataEsecutivita(String dataEsecutivita) {
		this._dataEsecutivita = dataEsecutivita;
	}

	public String getMittente() {
		return this._mittente;
	}

	public void setMittente(String mittente) {
		this._mittente = mittente;
	}

	/**
	 * Set independently of the attachments array: nothing here keeps this count equal to that
	 * array's length.
	 */
	public int getNumeroAllegati() {
		return this._numeroAllegati;
	}

	public void setNumeroAllegati(int numeroAllegati) {
		this._numeroAllegati = numeroAllegati;
	}

	/**
	 * Returns the array held, not a copy.
	 */
	public AllegatoBachecaOut[] getAllegati() {
		return this._allegati;
	}

	public void setAllegati(AllegatoBachecaOut[] allegati) {
		this._allegati = allegati;
	}

	/**
	 * Returns the array held, not a copy; it stays null if the reply carries no register entries.
	 */
	public RegistroAssegnatoOut[] getRegistri() {
		return this._registri;
	}

	public void setRegistri(RegistroAssegnatoOut[] registri) {
		this._registri = registri;
	}

	/**
	 * Primitive fields default to 0 and object fields to null until their setters run.
	 */
	private int _idDocumento;
	private String _tipoDocumento;
	private String _tipoDocumento_Descrizione;
	private String _tipoAtto;
	private String _tipoAtto_Descrizione;
	private String _proponente;
	private String _proponente_Descrizione;
	private String _oggetto;
	/**
	 * Both year fields are shorts while the register year in RegistroAssegnatoOut is an int.
	 */
	private short _anno;
	private String _numero;
	private short _annoProtocollo;
	private int _numeroProtocollo;
	private String _dataDocumento;
	private String _classifica;
	private String _classifica_Descrizione;
	private String _dirigente;
	private String _dirigente_Descrizione;
	private String _assessore;
	private String _assessore_Descrizione;
	private String _dataInizioPubblicazione;
	private String _dataFinePubblicazione;
	private String _dataEsecutivita;
	private String _mittente;
	private int _numeroAllegati;
	private AllegatoBachecaOut[] _allegati;
	private RegistroAssegnatoOut[] _registri;

}
