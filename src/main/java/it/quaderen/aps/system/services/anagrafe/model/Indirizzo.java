/*
 * Plain address holder with getters and setters only, and no checks or derived values. The street
 * and the municipality each carry a numeric code and a text description, set independently, so
 * nothing keeps a code and its description in step.
 */
package it.quaderen.aps.system.services.anagrafe.model;

/**
 * Indirizzo dell'anagrafe: via, numero civico e bis, comune, scala, piano e interno.
 */
public class Indirizzo {

    private String _descrizioneVia;
    /**
     * An int, so a house number never set reads 0, the same as a stored 0.
     */
    private int _numeroCivico;
    /**
     * The only field with a non-null default: getBis returns "" on a new Indirizzo, while
     * setBis(null) still stores null.
     */
    private String _bis = "";
    private int _codiceComune;
    private int _codiceVia;
    private String _descrizioneComune;
    /**
     * _scala, _piano and _interno are free strings that stay null until set.
     */
    private String _scala;
    private String _piano;
    private String _interno;

    public String getDescrizioneVia() {
        return this._descrizioneVia;
    }

    public void setDescrizioneVia(final String descrizioneVia) {
        this._descrizioneVia = descrizioneVia;
    }

    public int getNumeroCivico() {
        return this._numeroCivico;
    }

    public void setNumeroCivico(final int numeroCivico) {
        this._numeroCivico = numeroCivico;
    }

    public String getBis() {
        return this._bis;
    }

    public void setBis(final String bis) {
        this._bis = bis;
    }

    public int getCodiceComune() {
        return this._codiceComune;
    }

    public void setCodiceComune(final int codiceComune) {
        this._codiceComune = codiceComune;
    }

    public int getCodiceVia() {
        return this._codiceVia;
    }

    public void setCodiceVia(final int codiceVia) {
        this._codiceVia = codiceVia;
    }

    public String getDescrizioneComune() {
        return this._descrizioneComune;
    }

    public void setDescrizioneComune(final String descrizioneComune) {
        this._descrizioneComune = descrizioneComune;
    }

    public String getScala() {
        return this._scala;
    }

    public void setScala(final String scala) {
        this._scala = scala;
    }

    public String getPiano() {
        return this._piano;
    }

    public void setPiano(final String piano) {
        this._piano = piano;
    }

    public String getInterno() {
        return this._interno;
    }

    public void setInterno(final String interno) {
        this._interno = interno;
    }

}
