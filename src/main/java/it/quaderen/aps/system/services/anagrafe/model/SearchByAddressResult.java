/*
 * Holds an address search outcome: residents and non-residents as two separate Residente lists,
 * plus a too-long flag. The flag is set from outside and not derived from the list sizes.
 */
package it.quaderen.aps.system.services.anagrafe.model;

import java.util.List;

public class SearchByAddressResult {

    /**
     * Both lists stay null until they are set.
     */
    private List<Residente> _residenti;
    private List<Residente> _nonResidenti;
    private boolean _listTooLong;

    public List<Residente> getResidenti() {
        return this._residenti;
    }

    public void setResidenti(final List<Residente> residenti) {
        this._residenti = residenti;
    }

    public List<Residente> getNonResidenti() {
        return this._nonResidenti;
    }

    public void setNonResidenti(final List<Residente> nonResidenti) {
        this._nonResidenti = nonResidenti;
    }

    public boolean isListTooLong() {
        return this._listTooLong;
    }

    public void setListTooLong(final boolean listTooLong) {
        this._listTooLong = listTooLong;
    }

}
