package it.quaderen.plugins.jpstats.aps.system.services.stats;

import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.plugins.jpstats.aps.system.services.stats.IStatsManager;

/**
 * Interfaccia base dei servizi di gestione delle statistiche di accesso a
 * pagine del portale. Recupero e rimozione dei dati di statistica. Generazione
 * dei report.
 *
 */
public interface ICaStatsManager extends IStatsManager {

	/**
	 * Gestisce la generazione del report, con il criterio di "numero del record
	 * non normalizzato rispetto all'ora di mezzanotte".
	 *
	 * @throws ApsSystemException
	 */
	public void makeAutoReport() throws ApsSystemException;
}
