package it.quaderen.aps.system.services.rn.dictionary.civicAddressing;

import java.util.List;

/**
 * Interfaccia del DAO per la ricerca dei numeri civici
 */
public interface ICivicAddressingDictionaryDAO
{

    /**
     * Returns the civic numbers of one street code, even numbers first, or null when there are
     * none.
     */
    public List<CivicAddressRecord> getCivicAddressList(Integer top_cod);
}
