package it.quaderen.aps.system.services.anagrafe;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.anagrafe.model.ISearchByAddressFields;
import it.quaderen.aps.system.services.anagrafe.model.ISearchByPersonFields;
import it.quaderen.aps.system.services.anagrafe.model.Indirizzo;
import it.quaderen.aps.system.services.anagrafe.model.Residente;
import it.quaderen.aps.system.services.anagrafe.model.SearchByAddressResult;

import java.util.List;

/**
 * Interfaccia base per i manager dei residenti.
 * 
 */
public interface IResidenteManager {
	
	/**
	 * Ritorna i residenti corrispondenti ai criteri di ricerca. Attenzione! 
	 * oltre ad avere la lista dei residenti, il risultato include anche la lista dei non residenti.
	 * @param fields La lista di criteri di ricerca.
	 * @return Il risultato della ricerca.
	 * @throws ApsSystemException in caso di errore.
	 */
	public SearchByAddressResult loadResidenti(ISearchByPersonFields fields) throws ApsSystemException;

	/**
	 * Carica la lista di indirizzi in base a dei criteri di ricerca impostati.
	 * @param fields La lista di criteri di ricerca.
	 * @return La lista di indirizzi cercati in base ai criteri di ricerca impostati.
	 * @throws ApsSystemException in caso di errore.
	 */
	public List<Indirizzo> loadIndirizzi(ISearchByAddressFields fields) throws ApsSystemException;

	/**
	 * @param dataNascita La data di nascita del residente da cercare.
	 * @param luogoNascita Il luogo di nascita del residente da cercare.
	 * @param nome Il nome del residente da cercare.
	 * @param cognome Il cognome del residente da cercare.
	 * @return La lista dei dati dei residenti corrispondenti ai criteri di ricerca impostati.
	 * @throws ApsSystemException in caso di errore.
	 */
	public List<Residente> loadResidenti(String dataNascita, String luogoNascita, String nome, String cognome) throws ApsSystemException;

	/**
	 * Ritorna il residente corrispondente al codice passato.
	 * @param codice Il codice del residente da cercare.
	 * @return Il residente corrispondente al codice passato.
	 * @throws ApsSystemException in caso di errore.
	 */
	public Residente loadResidente(int codice) throws ApsSystemException;

	/**
	 * Ritorna la famiglia corrispondente allo stesso indirizzo dell'utente corrente.
	 * @param codiceFamiglia Il codice della famiglia da cercare.
	 * @param codiceMaster Il codice master del componente da cercare.
	 * @return La famiglia corrispondente allo stesso indirizzo dell'utente corrente.
	 * @throws ApsSystemException in caso di errore.
	 */
	public List<Residente> loadFamiglia(int codiceFamiglia, String codiceMaster) throws ApsSystemException;

	/**
	 * Ritorna la scheda anagrafica completa corrispondente al codice master.
	 * @param codiceMaster Il codice master del residente da cercare.
	 * @return La scheda anagrafica completa corrispondente al codice master.
	 * @throws ApsSystemException in caso di errore.
	 */
	public Residente loadScheda(String codiceMaster) throws ApsSystemException;

	/**
	 * Ritorna la scheda anagrafica ridotta corrispondente al codice master.
	 * @param codiceMaster Il codice master del residente da cercare.
	 * @return La scheda anagrafica ridotta corrispondente al codice master.
	 * @throws ApsSystemException in caso di errore.
	 */
	public Residente loadSchedaRidotta(String codiceMaster) throws ApsSystemException;
	
	
}
