package it.quaderen.aps.system.services.newsletter;

import com.taldaza.aps.system.exception.ApsSystemException;

/**
 * Interfaccia per il servizio di schedulazione invio Newsletter.
 */
public interface INewsletterSchedulerManager {
    
    /**
     * Rilegge dal db la configurazione e riavvia se necessario il servizio.
     */
    public void refresh() throws Throwable;
    
    /**
     * Avvia il servizio.
     */
    public void startScheduler() throws ApsSystemException;
    
    /**
     * Ferma il servizio.
     */
    public void stopScheduler() throws ApsSystemException;
    
    /**
     * Ferma il servizio se avviato e lo riavvia.
     */
    public void refreshScheduler() throws ApsSystemException;
    
}
