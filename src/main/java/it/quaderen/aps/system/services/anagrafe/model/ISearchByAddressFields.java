package it.quaderen.aps.system.services.anagrafe.model;

/**
 * Criteri di ricerca sull'anagrafe per indirizzo.
 */
public interface ISearchByAddressFields {

    public String getVia();

    public void setVia(String via);

    /**
     * Returns a primitive int, so a missing house number cannot be null.
     */
    public int getNumCivico();

    public void setNumCivico(int civico);

}
