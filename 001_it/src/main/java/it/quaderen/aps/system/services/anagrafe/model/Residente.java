package it.quaderen.aps.system.services.anagrafe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Scheda anagrafica di una persona: dati personali, stato, genitori, indirizzo, matrimonio,
 * decesso, documento di identita', variazioni e dati elettorali.
 */
public class Residente {

	public Residente() {}

	public Residente(String codiceMaster) {
		this._codiceMaster = codiceMaster;
	}

	public String getCodiceMaster() {
		return _codiceMaster;
	}
	public void setCodiceMaster(String codiceMaster) {
		this._codiceMaster = codiceMaster;
	}

	public String getNome() {
		return _nome;
	}
	public void setNome(String nome) {
		this._nome = nome;
	}

	public String getSesso() {
		return _sesso;
	}
	public void setSesso(String sesso) {
		this._sesso = sesso;
	}

	public String getDataNascita() {
		return _dataNascita;
	}
	public void setDataNascita(String dataNascita) {
		this._dataNascita = dataNascita;
	}

	public String getCodiceFiscale() {
		return _codiceFiscale;
	}
	public void setCodiceFiscale(String codiceFiscale) {
		this._codiceFiscale = codiceFiscale;
	}

	public String getStato() {
		return _stato;
	}
	public void setStato(String stato) {
		this._stato = stato;
	}

	public String getStatoCivile() {
		return _statoCivile;
	}
	public void setStatoCivile(String statoCivile) {
		this._statoCivile = statoCivile;
	}

	public String getComuneNascita() {
		return _comuneNascita;
	}
	public void setComuneNascita(String comuneNascita) {
		this._comuneNascita = comuneNascita;
	}

	public String getComuneResidenza() {
		return _comuneResidenza;
	}
	public void setComuneResidenza(String comuneResidenza) {
		this._comuneResidenza = comuneResidenza;
	}

	public String getNazionalita() {
		return _nazionalita;
	}
	public void setNazionalita(String nazionalita) {
		this._nazionalita = nazionalita;
	}

	public String getIscritto() {
		return _iscritto;
	}
	public void setIscritto(String iscritto) {
		this._iscritto = iscritto;
	}

	public String getCancellato() {
		return _cancellato;
	}
	public void setCancellato(String cancellato) {
		this._cancellato = cancellato;
	}

	public String getCodicePadre() {
		return _codicePadre;
	}
	public void setCodicePadre(String codicePadre) {
		this._codicePadre = codicePadre;
	}

	public String getPadre() {
		return _padre;
	}
	public void setPadre(String padre) {
		this._padre = padre;
	}

	public String getCodiceMadre() {
		return _codiceMadre;
	}
	public void setCodiceMadre(String codiceMadre) {
		this._codiceMadre = codiceMadre;
	}

	public String getMadre() {
		return _madre;
	}
	public void setMadre(String madre) {
		this._madre = madre;
	}

	public String getCodiceConiuge() {
		return _codiceConiuge;
	}
	public void setCodiceConiuge(String codiceConiuge) {
		this._codiceConiuge = codiceConiuge;
	}

	public String getConiuge() {
		return _coniuge;
	}
	public void setConiuge(String coniuge) {
		this._coniuge = coniuge;
	}

	public String getDataMatrimonio() {
		return _dataMatrimonio;
	}
	public void setDataMatrimonio(String dataMatrimonio) {
		this._dataMatrimonio = dataMatrimonio;
	}

	public String getOraMatrimonio() {
		return _oraMatrimonio;
	}
	public void setOraMatrimonio(String oraMatrimonio) {
		this._oraMatrimonio = oraMatrimonio;
	}

	public String getComuneMatrimonio() {
		return _comuneMatrimonio;
	}
	public void setComuneMatrimonio(String comuneMatrimonio) {
		this._comuneMatrimonio = comuneMatrimonio;
	}

	public String getDataEmigrazione() {
		return _dataEmigrazione;
	}
	public void setDataEmigrazione(String dataEmigrazione) {
		this._dataEmigrazione = dataEmigrazione;
	}

	public String getComuneEmigrazione() {
		return _comuneEmigrazione;
	}
	public void setComuneEmigrazione(String comuneEmigrazione) {
		this._comuneEmigrazione = comuneEmigrazione;
	}

	public String getDataImmigrazione() {
		return _dataImmigrazione;
	}
	public void setDataImmigrazione(String dataImmigrazione) {
		this._dataImmigrazione = dataImmigrazione;
	}

	public String getComuneImmigrazione() {
		return _comuneImmigrazione;
	}
	public void setComuneImmigrazione(String comuneImmigrazione) {
		this._comuneImmigrazione = comuneImmigrazione;
	}

	public String getDataRicomparsa() {
		return _dataRicomparsa;
	}
	public void setDataRicomparsa(String dataRicomparsa) {
		this._dataRicomparsa = dataRicomparsa;
	}

	public String getDescrizioneComuneRicomparsa() {
		return _descrizioneComuneRicomparsa;
	}
	public void setDescrizioneComuneRicomparsa(String descrizioneComuneRicomparsa) {
		this._descrizioneComuneRicomparsa = descrizioneComuneRicomparsa;
	}

	public String getDataMorte() {
		return _dataMorte;
	}
	public void setDataMorte(String dataMorte) {
		this._dataMorte = dataMorte;
	}

	public String getComuneMorte() {
		return _comuneMorte;
	}
	public void setComuneMorte(String comuneMorte) {
		this._comuneMorte = comuneMorte;
	}

	public String getCartaIdentita() {
		return _cartaIdentita;
	}
	public void setCartaIdentita(String cartaIdentita) {
		this._cartaIdentita = cartaIdentita;
	}

	public String getEmissioneCartaIdentita() {
		return _emissioneCartaIdentita;
	}
	public void setEmissioneCartaIdentita(String emissioneCartaIdentita) {
		this._emissioneCartaIdentita = emissioneCartaIdentita;
	}

	public String getScadenzaCartaIdentita() {
		return _scadenzaCartaIdentita;
	}
	public void setScadenzaCartaIdentita(String scadenzaCartaIdentita) {
		this._scadenzaCartaIdentita = scadenzaCartaIdentita;
	}

	public String getTribunaleDivorzio() {
		return _tribunaleDivorzio;
	}
	public void setTribunaleDivorzio(String tribunaleDivorzio) {
		this._tribunaleDivorzio = tribunaleDivorzio;
	}

	public String getDataDivorzio() {
		return _dataDivorzio;
	}
	public void setDataDivorzio(String dataDivorzio) {
		this._dataDivorzio = dataDivorzio;
	}

	public String getRelazioneParentela() {
		return _relazioneParentela;
	}
	public void setRelazioneParentela(String relazioneParentela) {
		this._relazioneParentela = relazioneParentela;
	}

	public String getCodiceFamiglia() {
		return _codiceFamiglia;
	}
	public void setCodiceFamiglia(String codiceFamiglia) {
		this._codiceFamiglia = codiceFamiglia;
	}

	public String getSezioneElettorale() {
		return _sezioneElettorale;
	}
	public void setSezioneElettorale(String sezioneElettorale) {
		this._sezioneElettorale = sezioneElettorale;
	}

	public String getCamera() {
		return _camera;
	}
	public void setCamera(String camera) {
		this._camera = camera;
	}

	public String getProvinciaElettorale() {
		return _provinciaElettorale;
	}
	public void setProvinciaElettorale(String provinciaElettorale) {
		this._provinciaElettorale = provinciaElettorale;
	}

	public String getEuropee() {
		return _europee;
	}
	public void setEuropee(String europee) {
		this._europee = europee;
	}

	public String getCircoscrizione() {
		return _circoscrizione;
	}
	public void setCircoscrizione(String circoscrizione) {
		this._circoscrizione = circoscrizione;
	}

	public int getCodiceComuneRicomparsa() {
		return _codiceComuneRicomparsa;
	}
	public void setCodiceComuneRicomparsa(int codiceComuneRicomparsa) {
		this._codiceComuneRicomparsa = codiceComuneRicomparsa;
	}

	public int getNumeroElettorale() {
		return _numeroElettorale;
	}
	public void setNumeroElettorale(int numeroElettorale) {
		this._numeroElettorale = numeroElettorale;
	}

	public int getNumeroSezione() {
		return _numeroSezione;
	}
	public void setNumeroSezione(int numeroSezione) {
		this._numeroSezione = numeroSezione;
	}

	public boolean isDatiSensibili() {
		return _datiSensibili;
	}
	public void setDatiSensibili(boolean datiSensibili) {
		this._datiSensibili = datiSensibili;
	}

	public Indirizzo getIndirizzo() {
		return _indirizzo;
	}
	public void setIndirizzo(Indirizzo indirizzo) {
		this._indirizzo = indirizzo;
	}

	public List<String> getVariazioniResidenze() {
		return _variazioniResidenze;
	}

	public List<String> getVariazioneAppesa() {
		return _variazioneAppesa;
	}

	private String _codiceMaster;
	private String _nome;
	private String _sesso;
	private String _dataNascita;
	private String _codiceFiscale;
	private String _stato = "";
	private String _statoCivile;
	private String _comuneNascita;
	private String _comuneResidenza;
	private String _nazionalita;
	private String _iscritto;
	private String _cancellato;
	private String _codicePadre;
	private String _padre;
	private String _codiceMadre;
	private String _madre;
	private String _codiceConiuge;
	private String _coniuge;
	private String _dataMatrimonio;
	private String _oraMatrimonio;
	private String _comuneMatrimonio;
	private String _dataEmigrazione;
	private String _comuneEmigrazione;
	private String _dataImmigrazione;
	private String _comuneImmigrazione;
	private String _dataRicomparsa;
	private String _descrizioneComuneRicomparsa;
	private String _dataMorte;
	private String _comuneMorte;
	private String _cartaIdentita;
	private String _emissioneCartaIdentita;
	private String _scadenzaCartaIdentita;
	private String _tribunaleDivorzio;
	private String _dataDivorzio;
	private String _relazioneParentela;
	private String _codiceFamiglia;
	private String _sezioneElettorale;
	private String _camera;
	private String _provinciaElettorale;
	private String _europee;
	private String _circoscrizione;
	private int _codiceComuneRicomparsa;
	private int _numeroElettorale;
	private int _numeroSezione;
	private boolean _datiSensibili;
	private Indirizzo _indirizzo = new Indirizzo();
	private List<String> _variazioniResidenze = new ArrayList<String>();
	private List<String> _variazioneAppesa = new ArrayList<String>();

}
