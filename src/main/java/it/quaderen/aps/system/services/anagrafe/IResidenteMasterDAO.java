package it.quaderen.aps.system.services.anagrafe;

import it.quaderen.aps.system.services.anagrafe.model.Residente;

/**
 * Interfaccia base per i data access object dei residenti (i master).
 * 
 */
public interface IResidenteMasterDAO {

	/**
	 * Ritorna la scheda anagrafica completa corrispondente al codice master.
	 * @param codiceMaster Il codice master del residente da cercare.
	 * @return La scheda anagrafica completa corrispondente al codice master.
	 */
	public Residente creaScheda(String codiceMaster);

	/**
	 * Ritorna la scheda anagrafica ridotta corrispondente al codice master.
	 * @param codiceMaster Il codice master del residente da cercare.
	 * @return La scheda anagrafica ridotta corrispondente al codice master.
	 */
	public Residente creaSchedaRidotta(String codiceMaster);
	
}
