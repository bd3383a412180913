package it.quaderen.plugins.jpstats.aps.system.services;

import com.taldaza.plugins.jpstats.aps.system.services.JpStatsSystemConstants;

/**
 * Costanti di sistema per le statistiche.
 *
 */
public interface JpCaStatsSystemConstants extends JpStatsSystemConstants {

    /**
     * Parametro db contenente la directory di dei report automatici.
     */
    public static final String PARAM_REPORT_DIR = "jpstats.reportDir";
    
    /**
     * Parametro db contenente il numero di giorni coperti da ogni report automatico.
     */
    public static final String PARAM_CLEAN_DELAY = "jpstats.cleanDelay";
    
    /**
     * Parametro db nella directory di configurazione del pdf automatico dei record.
     */
    public static final String PARAM_BASE_DIR = "jpstats.baseDir";
}
