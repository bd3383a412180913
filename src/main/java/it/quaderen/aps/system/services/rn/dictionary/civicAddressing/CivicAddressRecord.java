package it.quaderen.aps.system.services.rn.dictionary.civicAddressing;

/**
 * One row read from vi_civici by CivicAddressingDictionaryDAO. The six fields follow the order of
 * the selected columns.
 */
public class CivicAddressRecord
{
    private Integer _top_cod;
    /**
     * This value is filled through ResultSet.getInt, so a SQL NULL arrives here as 0, not null.
     * The same holds for the other Integer fields.
     */
    private Integer _civico;
    private String _bis;
    private Integer _circoscrizione;
    private Integer _sezione;
    private String _bis2;
    /**
     * @return the top_cod
     */
    public Integer getTop_cod()
    {
        return _top_cod;
    }
    /**
     * @param top_cod the top_cod to set
     */
    public void setTop_cod( Integer top_cod )
    {
        this._top_cod = top_cod;
    }
    /**
     * @return the civico
     */
    public Integer getCivico()
    {
        return _civico;
    }
    /**
     * @param civico the civico to set
     */
    public void setCivico( Integer civico )
    {
        this._civico = civico;
    }
    /**
     * @return the bis
     */
    public String getBis()
    {
        return _bis;
    }
    /**
     * @param bis the bis to set
     */
    public void setBis( String bis )
    {
        this._bis = bis;
    }
    /**
     * @return the circoscrizione
     */
    public Integer getCircoscrizione()
    {
        return _circoscrizione;
    }
    /**
     * @param circoscrizione the circoscrizione to set
     */
    public void setCircoscrizione( Integer circoscrizione )
    {
        this._circoscrizione = circoscrizione;
    }
    /**
     * @return the sezione
     */
    public Integer getSezione()
    {
        return _sezione;
    }
    /**
     * @param sezione the sezione to set
     */
    public void setSezione( Integer sezione )
    {
        this._sezione = sezione;
    }
    /**
     * @return the bis2
     */
    public String getBis2()
    {
        return _bis2;
    }
    /**
     * @param bis2 the bis2 to set
     */
    public void setBis2( String bis2 )
    {
        this._bis2 = bis2;
    }

}
