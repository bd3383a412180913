package it.quaderen.aps.system.services.cedaf.bachecaatti;

import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.cedaf.bachecaatti.model.FiltroTipoAtto;
import it.quaderen.aps.system.services.cedaf.bachecaatti.model.TipoAtto;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.tempuri.BachecaFiltri;
import org.tempuri.BachecaOut;
import org.tempuri.DownloadAllegatoOut;

/**
 * CEDAF WebService per la consultazione della bachecaatti.
 */
public interface IBachecaManager {

	/**
	 * Parametro per il filtro
	 */
	public static final String TIPO_DOCUMENTO_DELIBERA = "DL";

	/**
	 * Parametro per il filtro
	 */
	public static final String TIPO_DOCUMENTO_DETERMINA = "DET";

	/**
	 * Tipo per altri atti non mappati
	 */
	public static final String TIPO_ALTROATTO = "ALTRO";

	/**
	 * Restituisce l'elenco delle delibere sulla base del filtro in entrata.
	 * @param filtri
	 * @return
	 * @throws ApsSystemException
	 */
	public BachecaOut getListaDelibere(BachecaFiltri filtri) throws ApsSystemException;

	/**
	 * Restituisce l'elenco delle determinazioni sulla base del filtro in entrata.
	 * @param filtri
	 * @return
	 * @throws ApsSystemException
	 */
	public BachecaOut getListaDeterminazioni(BachecaFiltri filtri) throws ApsSystemException;

	/**
	 * Riaggrega tutte le determinazioni.
	 * @param filtri
	 * @return
	 * @throws ApsSystemException
	 */
	public BachecaOut getListaDeterminazioniCrossType(BachecaFiltri filtri) throws ApsSystemException;
	
	/**
	 * Restituisce l'elenco degli altriatti sulla base del filtro in entrata. 
	 * @param filtri
	 * @return
	 * @throws ApsSystemException
	 */
	public BachecaOut getListaAltriAtti(BachecaFiltri filtri) throws ApsSystemException;

	/**
	 * Il metodo permette di scaricare gli allegati contenuti nei risultati ottenuti dai metodi di ricerca.
	 * Identifica l'allegato attraverso il numero seriale restituito dal Web Service 
	 * @param serialNumber n° seriale dell'allegato
	 * @return
	 * @throws ApsSystemException
	 */
	public DownloadAllegatoOut downloadAllegato(int serialNumber) throws ApsSystemException;
	
	/**
	 * Il metodo permette di scaricare gli allegati contenuti nei risultati ottenuti dai metodi di ricerca.
	 * Identifica l'allegato attraverso il numero seriale restituito dal Web Service 
	 * @param serialNumber n° seriale dell'allegato
	 * @return
	 * @throws ApsSystemException
	 */
	public DownloadAllegatoOut downloadAllegatoBin(int serialNumber) throws ApsSystemException;
	
	/**
	 * Il metodo permette di scaricare gli allegati contenuti nei risultati ottenuti dai metodi di ricerca.
	 * Identifica l'allegato attraverso il numero seriale restituito dal Web Service 
	 * @param serialNumber n° seriale dell'allegato
	 * @return
	 * @throws ApsSystemException
	 */
	public InputStream downloadAllegatoPDF(int serialNumber) throws ApsSystemException;
	
	/**
	 * Il metodo permette di scaricare gli allegati contenuti nei risultati ottenuti dai metodi di ricerca.
	 * Identifica l'allegato attraverso il numero seriale restituito dal Web Service (b64)
	 * @param serialNumber n° seriale dell'allegato
	 * @return
	 * @throws ApsSystemException
	 */
	public String downloadAllegatoBinPDF(int serialNumber) throws ApsSystemException;
	
	/**
	 * Il metodo permette di scaricare gli allegati contenuti nei risultati ottenuti dai metodi di ricerca.
	 * Identifica l'allegato attraverso il numero seriale restituito dal Web Service (url)
	 * @param serialNumber n° seriale dell'allegato
	 * @return
	 * @throws ApsSystemException
	 */
	public String downloadAllegatoUrlPDF(int serialNumber) throws ApsSystemException;
	
	/**
	 * Il metodo permette la ricerca con parametri opzionali e la possibilità di ottenere tutti gli atti che vanno ad aggiornare 
	 * l'albo pretorio digitale nella data odierna.
	 * Riferito a tutti i tipi documento la data dalla/alla è obbligatoria.
	 * @param filtri
	 * @return
	 * @throws ApsSystemException
	 */
	public BachecaOut getAlboPretorio(BachecaFiltri filtri) throws ApsSystemException;
	
	/**
	 * @param filtri
	 * @return
	 * @throws ApsSystemException
	 */
	public BachecaOut getListaAtti(BachecaFiltri filtri) throws ApsSystemException;

	/**
	 * Essendo l'elenco dei tipi atti sottoposto a revisione, inseriamo i tipi documento di ListDocumentTypeOut:
	 * <pre>
	 * 	<documenti>
	 *		<documento>
	 *			<TIPO_DOCUMENTO>DL</TIPO_DOCUMENTO>
	 *			<DESCRIZIONE>Deliberazione del Consiglio comunale</DESCRIZIONE>
	 *		</documento>
	 * </pre>
	 * @return l'elenco dei tipi documento
	 */
	public List<String> getTipiDocumento();

	/**
	 * Restituisce per ogni tipo atto le liste dei valori possibili per il relativo filtro.
	 * @return
	 */
	@Deprecated
	public Map<String, TipoAtto> getTipiAtto();
	
	/**
	 * Restituisce per ogni tipo atto le liste dei valori possibili per il relativo filtro.
	 * @return
	 */
	public Map<String, FiltroTipoAtto> getFiltriTipiAtto();
	
}
