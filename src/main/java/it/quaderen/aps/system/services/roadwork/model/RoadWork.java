/*
 * Holds one road-work record as a mutable bean: the work's id and the road's id, the operator,
 * start, end and extension dates, permit and ordinance numbers with their dates, the people and
 * bodies involved, free-text fields, a civic-number range and a closed-road flag. Every getter
 * returns its field as stored, and every setter assigns its argument without checks, so nulls,
 * empty strings and out-of-order dates are all accepted.
 */
package it.quaderen.aps.system.services.roadwork.model;

import java.util.Date;

public class RoadWork {

	/**
	 * This is an Integer rather than an int, so a record can carry null as its id until the setter
	 * fills it.
	 */
	private Integer _idLavoro;
	private Integer _idStrada;
	private String _operatore;
	/**
	 * The Date getters and setters pass the very Date object held in the field, so calling setters
	 * on a returned Date also changes this record.
	 */
	private Date _dataInizio;
	private Date _dataFine;
	private String _descrizione;
	private String _committente;
	private String _indirizzo;
	private String _sedeStradale;
	private String _servizioComunale;
	private String _dittaEsecutrice;
	private String _responsabileDitta;
	private String _direttoreLavori;
	private String _responsabileSicurezza;
	private String _numeroPermesso;
	private Date _dataPermesso;
	private String _numeroOrdinanza;
	private Date _dataOrdinanza;
	private String _note;
	private Date _dataProroga;	
	/**
	 * The civic-number bounds are kept as Strings, so this class applies no numeric ordering or
	 * range check between them.
	 */
	private String _daCivico;
	private String _aCivico;
	/**
	 * This is a primitive int: a record whose setter is never called reports 0, and any other int
	 * is stored as given.
	 */
	private int _stradaChiusa;	

	public Integer getIdLavoro() {
		return _idLavoro;
	}

	public void setIdLavoro(Integer idLavoro) {
		this._idLavoro = idLavoro;
	}

	public Integer getIdStrada() {
		return _idStrada;
	}

	public void setIdStrada(Integer idStrada) {
		this._idStrada = idStrada;
	}

	public String getOperatore() {
		return _operatore;
	}

	public void setOperatore(String operatore) {
		this._operatore = operatore;
	}

	public Date getDataInizio() {
		return _dataInizio;
	}

	public void setDataInizio(Date dataInizio) {
		this._dataInizio = dataInizio;
	}

	public Date getDataFine() {
		return _dataFine;
	}

	public void setDataFine(Date dataFine) {
		this._dataFine = dataFine;
	}

	public String getDescrizione() {
		return _descrizione;
	}

	public void setDescrizione(String descrizione) {
		this._descrizione = descrizione;
	}

	public String getCommittente() {
		return _committente;
	}

	public void setCommittente(String committente) {
		this._committente = committente;
	}

	public String getIndirizzo() {
		return _indirizzo;
	}

	public void setIndirizzo(String indirizzo) {
		this._indirizzo = indirizzo;
	}

	public String getSedeStradale() {
		return _sedeStradale;
	}

	public void setSedeStradale(String sedeStradale) {
		this._sedeStradale = sedeStradale;
	}

	public String getServizioComunale() {
		return _servizioComunale;
	}

	public void setServizioComunale(String servizioComunale) {
		this._servizioComunale = servizioComunale;
	}

	public String getDittaEsecutrice() {
		return _dittaEsecutrice;
	}

	public void setDittaEsecutrice(String dittaEsecutrice) {
		this._dittaEsecutrice = dittaEsecutrice;
	}

	public String getResponsabileDitta() {
		return _responsabileDitta;
	}

	public void setResponsabileDitta(String responsabileDitta) {
		this._responsabileDitta = responsabileDitta;
	}

	public String getDirettoreLavori() {
		return _direttoreLavori;
	}

	public void setDirettoreLavori(String direttoreLavori) {
		this._direttoreLavori = direttoreLavori;
	}

	public String getResponsabileSicurezza() {
		return _responsabileSicurezza;
	}

	public void setResponsabileSicurezza(String responsabileSicurezza) {
		this._responsabileSicurezza = responsabileSicurezza;
	}

	public String getNumeroPermesso() {
		return _numeroPermesso;
	}

	public void setNumeroPermesso(String numeroPermesso) {
		this._numeroPermesso = numeroPermesso;
	}

	public Date getDataPermesso() {
		return _dataPermesso;
	}

	public void setDataPermesso(Date dataPermesso) {
		this._dataPermesso = dataPermesso;
	}

	public String getNumeroOrdinanza() {
		return _numeroOrdinanza;
	}

	public void setNumeroOrdinanza(String numeroOrdinanza) {
		this._numeroOrdinanza = numeroOrdinanza;
	}

	public Date getDataOrdinanza() {
		return _dataOrdinanza;
	}

	public void setDataOrdinanza(Date dataOrdinanza) {
		this._dataOrdinanza = dataOrdinanza;
	}

	public String getNote() {
		return _note;
	}

	public void setNote(String note) {
		this._note = note;
	}

	public Date getDataProroga() {
		return _dataProroga;
	}

	public void setDataProroga(Date dataProroga) {
		this._dataProroga = dataProroga;
	}

	public void setDaCivico(String daCivico) {
		this._daCivico = daCivico;
	}

	public String getDaCivico() {
		return _daCivico;
	}
	
	/**
	 * Under JavaBeans naming, setACivico and getACivico define a property named "ACivico", with
	 * its capitals kept because the first two letters are upper case, while the pair above defines
	 * "daCivico". This matters to anything that binds these properties by name.
	 */
	public void setACivico(String aCivico) {
		this._aCivico = aCivico;
	}

	public String getACivico() {
		return _aCivico;
	}
	
	public void setStradaChiusa(int stradaChiusa) {
		this._stradaChiusa = stradaChiusa;
	}

	public int getStradaChiusa() {
		return _stradaChiusa;
	}	

}
