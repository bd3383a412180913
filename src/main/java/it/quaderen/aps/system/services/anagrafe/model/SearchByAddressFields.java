/*
 * Mutable bean for the two address criteria, a street and a house number. Values are stored as
 * given, and the number stays 0 until it is set.
 */
package it.quaderen.aps.system.services.anagrafe.model;

public class SearchByAddressFields implements ISearchByAddressFields {

    private String _via;
    private int _numCivico;

    @Override
    public String getVia() {
        return this._via;
    }

    @Override
    public void setVia(final String via) {
        this._via = via;
    }

    @Override
    public int getNumCivico() {
        return this._numCivico;
    }

    @Override
    public void setNumCivico(final int numCivico) {
        this._numCivico = numCivico;
    }

}
