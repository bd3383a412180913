/*
 * Keeps one person's registry record as plain fields behind getters and setters, with no
 * validation or conversion. Every date and time is held as a String, so its format is whatever the
 * caller stored. Each record creates its own Indirizzo and two string lists when it is
 * constructed. The address can be replaced through its setter, while the lists have no setter and
 * change through the objects their getters return.
 */
package it.quaderen.aps.system.services.anagrafe.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Scheda anagrafica di una persona: dati personali, stato, genitori, indirizzo, matrimonio,
 * decesso, documento di identita', variazioni e dati elettorali.
 */
public class Residente {

    /**
     * Set by the one-argument constructor; the no-argument constructor leaves it null until
     * setCodiceMaster is called.
     */
    private String _codiceMaster;
    private String _nome;
    private String _sesso;
    /**
     * Dates are strings that are never parsed here, so any ordering on them is text ordering. For
     * example "2/10/1990" sorts before "9/01/1950" whatever the real dates.
     */
    private String _dataNascita;
    private String _codiceFiscale;
    /**
     * The only String field with a default: getStato returns "" on a new record, while every other
     * String getter returns null until its setter runs.
     */
    private String _stato = "";
    private String _statoCivile;
    private String _comuneNascita;
    private String _comuneResidenza;
    private String _nazionalita;
    private String _iscritto;
    private String _cancellato;
    /**
     * _codicePadre/_padre, _codiceMadre/_madre and _codiceConiuge/_coniuge each pair a code with a
     * name, set independently. Nothing here looks the code up or links it to another Residente.
     */
    private String _codicePadre;
    private String _padre;
    private String _codiceMadre;
    private String _madre;
    private String _codiceConiuge;
    private String _coniuge;
    private String _dataMatrimonio;
    /**
     * A time kept in its own string next to _dataMatrimonio rather than inside it.
     */
    private String _oraMatrimonio;
    private String _comuneMatrimonio;
    private String _dataEmigrazione;
    private String _comuneEmigrazione;
    private String _dataImmigrazione;
    private String _comuneImmigrazione;
    /**
     * _dataRicomparsa and _descrizioneComuneRicomparsa go with the int _codiceComuneRicomparsa
     * declared further down. The description and the code are set separately, so they can
     * disagree.
     */
    private String _dataRicomparsa;
    private String _descrizioneComuneRicomparsa;
    private String _dataMorte;
    private String _comuneMorte;
    /**
     * _cartaIdentita, _emissioneCartaIdentita and _scadenzaCartaIdentita are three independent
     * strings; none of them is parsed or compared.
     */
    private String _cartaIdentita;
    private String _emissioneCartaIdentita;
    private String _scadenzaCartaIdentita;
    private String _tribunaleDivorzio;
    private String _dataDivorzio;
    private String _relazioneParentela;
    private String _codiceFamiglia;
    /**
     * _sezioneElettorale is a String while _numeroSezione below is an int, and each has its own
     * setter.
     */
    private String _sezioneElettorale;
    private String _camera;
    private String _provinciaElettorale;
    private String _europee;
    private String _circoscrizione;
    /**
     * The int fields start at 0, so a record that never had them set reads the same as one holding
     * a real 0; there is no separate unset marker.
     */
    private int _codiceComuneRicomparsa;
    private int _numeroElettorale;
    private int _numeroSezione;
    /**
     * False on every new record until setDatiSensibili(true) is called.
     */
    private boolean _datiSensibili;
    /**
     * Created with each Residente, so getIndirizzo returns an object rather than null unless
     * setIndirizzo(null) was called. The getter hands back this same object, so setting fields on
     * it changes the record.
     */
    private Indirizzo _indirizzo = new Indirizzo();
    /**
     * Both lists start empty and have no setter. Their getters return the lists themselves, so a
     * caller that adds to or clears the returned list changes this record.
     */
    private List<String> _variazioniResidenze = new ArrayList<String>();
    private List<String> _variazioneAppesa = new ArrayList<String>();

    /**
     * Leaves every field at its declared default: codiceMaster null, stato "", ints 0, a new
     * Indirizzo and two empty lists.
     */
    public Residente() {}

    /**
     * Sets only codiceMaster; every other field takes the same defaults as with the no-argument
     * constructor.
     */
    public Residente(final String codiceMaster) {
        this._codiceMaster = codiceMaster;
    }

    public String getCodiceMaster() {
        return this._codiceMaster;
    }

    public void setCodiceMaster(final String codiceMaster) {
        this._codiceMaster = codiceMaster;
    }

    public String getNome() {
        return this._nome;
    }

    public void setNome(final String nome) {
        this._nome = nome;
    }

    public String getSesso() {
        return this._sesso;
    }

    public void setSesso(final String sesso) {
        this._sesso = sesso;
    }

    public String getDataNascita() {
        return this._dataNascita;
    }

    public void setDataNascita(final String dataNascita) {
        this._dataNascita = dataNascita;
    }

    public String getCodiceFiscale() {
        return this._codiceFiscale;
    }

    /**
     * Stored exactly as given, with no upper-casing, trimming or format check.
     */
    public void setCodiceFiscale(final String codiceFiscale) {
        this._codiceFiscale = codiceFiscale;
    }

    public String getStato() {
        return this._stato;
    }

    /**
     * Passing null here replaces the "" default, after which getStato returns null.
     */
    public void setStato(final String stato) {
        this._stato = stato;
    }

    public String getStatoCivile() {
        return this._statoCivile;
    }

    public void setStatoCivile(final String statoCivile) {
        this._statoCivile = statoCivile;
    }

    public String getComuneNascita() {
        return this._comuneNascita;
    }

    public void setComuneNascita(final String comuneNascita) {
        this._comuneNascita = comuneNascita;
    }

    public String getComuneResidenza() {
        return this._comuneResidenza;
    }

    public void setComuneResidenza(final String comuneResidenza) {
        this._comuneResidenza = comuneResidenza;
    }

    public String getNazionalita() {
        return this._nazionalita;
    }

    public void setNazionalita(final String nazionalita) {
        this._nazionalita = nazionalita;
    }

    public String getIscritto() {
        return this._iscritto;
    }

    public void setIscritto(final String iscritto) {
        this._iscritto = iscritto;
    }

    public String getCancellato() {
        return this._cancellato;
    }

    public void setCancellato(final String cancellato) {
        this._cancellato = cancellato;
    }

    public String getCodicePadre() {
        return this._codicePadre;
    }

    public void setCodicePadre(final String codicePadre) {
        this._codicePadre = codicePadre;
    }

    public String getPadre() {
        return this._padre;
    }

    public void setPadre(final String padre) {
        this._padre = padre;
    }

    public String getCodiceMadre() {
        return this._codiceMadre;
    }

    public void setCodiceMadre(final String codiceMadre) {
        this._codiceMadre = codiceMadre;
    }

    public String getMadre() {
        return this._madre;
    }

    public void setMadre(final String madre) {
        this._madre = madre;
    }

    public String getCodiceConiuge() {
        return this._codiceConiuge;
    }

    public void setCodiceConiuge(final String codiceConiuge) {
        this._codiceConiuge = codiceConiuge;
    }

    public String getConiuge() {
        return this._coniuge;
    }

    public void setConiuge(final String coniuge) {
        this._coniuge = coniuge;
    }

    public String getDataMatrimonio() {
        return this._dataMatrimonio;
    }

    public void setDataMatrimonio(final String dataMatrimonio) {
        this._dataMatrimonio = dataMatrimonio;
    }

    public String getOraMatrimonio() {
        return this._oraMatrimonio;
    }

    public void setOraMatrimonio(final String oraMatrimonio) {
        this._oraMatrimonio = oraMatrimonio;
    }

    public String getComuneMatrimonio() {
        return this._comuneMatrimonio;
    }

    public void setComuneMatrimonio(final String comuneMatrimonio) {
        this._comuneMatrimonio = comuneMatrimonio;
    }

    public String getDataEmigrazione() {
        return this._dataEmigrazione;
    }

    public void setDataEmigrazione(final String dataEmigrazione) {
        this._dataEmigrazione = dataEmigrazione;
    }

    public String getComuneEmigrazione() {
        return this._comuneEmigrazione;
    }

    public void setComuneEmigrazione(final String comuneEmigrazione) {
        this._comuneEmigrazione = comuneEmigrazione;
    }

    public String getDataImmigrazione() {
        return this._dataImmigrazione;
    }

    public void setDataImmigrazione(final String dataImmigrazione) {
        this._dataImmigrazione = dataImmigrazione;
    }

    public String getComuneImmigrazione() {
        return this._comuneImmigrazione;
    }

    public void setComuneImmigrazione(final String comuneImmigrazione) {
        this._comuneImmigrazione = comuneImmigrazione;
    }

    public String getDataRicomparsa() {
        return this._dataRicomparsa;
    }

    public void setDataRicomparsa(final String dataRicomparsa) {
        this._dataRicomparsa = dataRicomparsa;
    }

    public String getDescrizioneComuneRicomparsa() {
        return this._descrizioneComuneRicomparsa;
    }

    public void setDescrizioneComuneRicomparsa(final String descrizioneComuneRicomparsa) {
        this._descrizioneComuneRicomparsa = descrizioneComuneRicomparsa;
    }

    public String getDataMorte() {
        return this._dataMorte;
    }

    public void setDataMorte(final String dataMorte) {
        this._dataMorte = dataMorte;
    }

    public String getComuneMorte() {
        return this._comuneMorte;
    }

    public void setComuneMorte(final String comuneMorte) {
        this._comuneMorte = comuneMorte;
    }

    public String getCartaIdentita() {
        return this._cartaIdentita;
    }

    public void setCartaIdentita(final String cartaIdentita) {
        this._cartaIdentita = cartaIdentita;
    }

    public String getEmissioneCartaIdentita() {
        return this._emissioneCartaIdentita;
    }

    public void setEmissioneCartaIdentita(final String emissioneCartaIdentita) {
        this._emissioneCartaIdentita = emissioneCartaIdentita;
    }

    public String getScadenzaCartaIdentita() {
        return this._scadenzaCartaIdentita;
    }

    public void setScadenzaCartaIdentita(final String scadenzaCartaIdentita) {
        this._scadenzaCartaIdentita = scadenzaCartaIdentita;
    }

    public String getTribunaleDivorzio() {
        return this._tribunaleDivorzio;
    }

    public void setTribunaleDivorzio(final String tribunaleDivorzio) {
        this._tribunaleDivorzio = tribunaleDivorzio;
    }

    public String getDataDivorzio() {
        return this._dataDivorzio;
    }

    public void setDataDivorzio(final String dataDivorzio) {
        this._dataDivorzio = dataDivorzio;
    }

    public String getRelazioneParentela() {
        return this._relazioneParentela;
    }

    public void setRelazioneParentela(final String relazioneParentela) {
        this._relazioneParentela = relazioneParentela;
    }

    public String getCodiceFamiglia() {
        return this._codiceFamiglia;
    }

    public void setCodiceFamiglia(final String codiceFamiglia) {
        this._codiceFamiglia = codiceFamiglia;
    }

    public String getSezioneElettorale() {
        return this._sezioneElettorale;
    }

    public void setSezioneElettorale(final String sezioneElettorale) {
        this._sezioneElettorale = sezioneElettorale;
    }

    public String getCamera() {
        return this._camera;
    }

    public void setCamera(final String camera) {
        this._camera = camera;
    }

    public String getProvinciaElettorale() {
        return this._provinciaElettorale;
    }

    public void setProvinciaElettorale(final String provinciaElettorale) {
        this._provinciaElettorale = provinciaElettorale;
    }

    public String getEuropee() {
        return this._europee;
    }

    public void setEuropee(final String europee) {
        this._europee = europee;
    }

    public String getCircoscrizione() {
        return this._circoscrizione;
    }

    public void setCircoscrizione(final String circoscrizione) {
        this._circoscrizione = circoscrizione;
    }

    public int getCodiceComuneRicomparsa() {
        return this._codiceComuneRicomparsa;
    }

    public void setCodiceComuneRicomparsa(final int codiceComuneRicomparsa) {
        this._codiceComuneRicomparsa = codiceComuneRicomparsa;
    }

    /**
     * Returns 0 when the number was never set.
     */
    public int getNumeroElettorale() {
        return this._numeroElettorale;
    }

    public void setNumeroElettorale(final int numeroElettorale) {
        this._numeroElettorale = numeroElettorale;
    }

    public int getNumeroSezione() {
        return this._numeroSezione;
    }

    public void setNumeroSezione(final int numeroSezione) {
        this._numeroSezione = numeroSezione;
    }

    public boolean isDatiSensibili() {
        return this._datiSensibili;
    }

    public void setDatiSensibili(final boolean datiSensibili) {
        this._datiSensibili = datiSensibili;
    }

    public Indirizzo getIndirizzo() {
        return this._indirizzo;
    }

    /**
     * Swaps the whole address object, so later changes to the previous Indirizzo no longer reach
     * this record. Passing null makes getIndirizzo return null.
     */
    public void setIndirizzo(final Indirizzo indirizzo) {
        this._indirizzo = indirizzo;
    }

    /**
     * The stored list itself, not a copy, so changes write through.
     */
    public List<String> getVariazioniResidenze() {
        return this._variazioniResidenze;
    }

    /**
     * Same as getVariazioniResidenze: returns the stored list, created empty with the record.
     */
    public List<String> getVariazioneAppesa() {
        return this._variazioneAppesa;
    }

}
