package it.quaderen.aps.system.services.anagrafe;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.anagrafe.model.ISearchByAddressFields;
import it.quaderen.aps.system.services.anagrafe.model.ISearchByPersonFields;
import it.quaderen.aps.system.services.anagrafe.model.Indirizzo;
import it.quaderen.aps.system.services.anagrafe.model.Residente;
import it.quaderen.aps.system.services.anagrafe.model.SearchByAddressResult;

import java.util.List;

/**
 * Interfaccia base per i data access object dei residenti.
 * 
 */
public interface IResidenteDAO {
	
	/**
	 * Carica la lista di codici dei residenti in base a dei criteri di ricerca impostati.
	 * @param fields La lista di criteri di ricerca.
	 * @return La lista di codici dei residenti cercati in base ai criteri di ricerca impostati.
	 * @throws ApsSystemException in caso di errore.
	 */
	public List<String> loadCodiciResidenti(ISearchByPersonFields fields) throws ApsSystemException;
	
	/**
	 * Carica la lista di codici dei residenti in base a dei criteri di ricerca impostati.
	 * @param dataNascita La data di nascita del residente da cercare.
	 * @param luogoNascita Il luogo di nascita del residente da cercare.
	 * @param nome Il nome del residente da cercare.
	 * @param cognome Il cognome del residente da cercare.
	 * @return La lista di codici dei residenti cercati in base ai criteri di ricerca impostati.
	 * @throws ApsSystemException in caso di errore.
	 */
	public List<String> loadCodiciResidenti(String dataNascita, String luogoNascita, String nome, String cognome) throws ApsSystemException;

	/**
	 * Carica la lista di indirizzi in base a dei criteri di ricerca impostati.
	 * @param fields La lista di criteri di ricerca.
	 * @return La lista di indirizzi cercati in base ai criteri di ricerca impostati.
	 * @throws ApsSystemException in caso di errore.
	 */
	public List<Indirizzo> loadIndirizzi(ISearchByAddressFields fields) throws ApsSystemException;

	/**
	 * Ritorna il residente corrispondente al codice passato.
	 * @param codice Il codice del residente da cercare.
	 * @return Il residente corrispondente al codice passato.
	 * @throws ApsSystemException in caso di errore.
	 */
	public Residente loadResidente(int codice) throws ApsSystemException;

	/**
	 * Ritorna la lista di codici dei residenti della stessa famiglia.
	 * @param codiceFamiglia Il codice della famiglia da cercare.
	 * @param codiceMaster Il codice master del componente da cercare.
	 * @return La lista di codici dei residenti della stessa famiglia.
	 */
	public List<String> loadCodiciComponentiFamiglia(int codiceFamiglia, String codiceMaster);

	/**
	 * Ritorna il risultato della ricerca dei residenti in base ai criteri di ricerca impostati.
	 * @param fields La lista di criteri di ricerca.
	 * @return Il risultato della ricerca.
	 */
	public SearchByAddressResult loadResidenti(ISearchByPersonFields fields);
}
