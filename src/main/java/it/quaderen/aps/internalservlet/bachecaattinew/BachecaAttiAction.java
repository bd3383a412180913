package it.quaderen.aps.internalservlet.bachecaattinew;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.i18n.II18nManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.aps.util.DateConverter;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.internalservlet.bachecaattinew.comparator.AbstractDocumentoBachecaComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.comparator.TipoDataNumComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.comparator.TipoNumDataComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.comparator.TipoServDataNumComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.comparator.TipoServNumDataComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.wrapper.BachecaOutWrapper;
import it.quaderen.aps.system.services.cedaf.bachecaatti.IBachecaManager;
import it.quaderen.aps.system.services.cedaf.bachecaatti.model.FiltroTipoAtto;
import it.quaderen.aps.system.services.cedaf.bachecaatti.model.TipoAtto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.tempuri.BachecaFiltri;
import org.tempuri.BachecaOut;
import org.tempuri.DocumentoBachecaOut;
import org.tempuri.DownloadAllegatoOut;

/**
 * Search action for the acts board. Search results go into the session under
 * "ws_delibere_searchresult", and the download and detail methods read them back from there, so
 * that key must stay the same everywhere.
 */
public class BachecaAttiAction extends BaseAction implements IBachecaAttiAction {

	// ricerca
	private String _tipoAttoRicerca;
	private Integer _dalNumero;
	private Integer _alNumero;
	private Integer _annoRicerca;
	private Date _dallaDataAdozione;
	private Date _allaDataAdozione;
	private Date _dallaDataPubblicazione;
	private Date _allaDataPubblicazione;
	private String _tipoRicercaParola;
	private String _parola;
	private String _mittenteInterno;
	/**
	 * A primitive, so when no value is bound it is 0, which selects type, publication date,
	 * number.
	 */
	private int _sorting;
	// scarico documento
	private Integer _idDocumento;
	private String _actualFileName;
	private InputStream _inputStream;
	private Integer _serial;
	// manager
	private IBachecaManager _bachecaManager;
	private II18nManager _i18nManager;
	// indicatori
	private Integer _inCorsoPubblicazione;
	/**
	 * Compared against _inCorsoPubblicazione while building the filters.
	 */
	private static final int IN_CORSO_DI_PUBBLICAZ = 1;
	private static final int IN_ARCHIVIO = 2;

	private BachecaFiltri buildBachecaFiltri() {
		BachecaFiltri bachecaFiltri = new BachecaFiltri();

		try {
			String tipoAtto = this.getTipoAttoRicerca();

			bachecaFiltri.setTipoAtto(tipoAtto);

			//
			// Inizializza i filtri di ricerca Tipo-documento / Tipo-atto
			// in base al filtroTipoAtto selezionato dall'utente:
			// se il tipo di atto scelto corrisponde a un filtroTipoAtto,
			// tipo documento e tipo atto vengono presi dal filtro
			//

			if (tipoAtto != null && tipoAtto.length() > 0) {

				// If the chosen type matches a configured filter, the filter's tipoAtto replaces
				// the raw value set above and also supplies tipoDocumento. With no match, the raw
				// user value is sent unchanged.
				FiltroTipoAtto filtroAtto = this.getBachecaManager().getFiltriTipiAtto().get(tipoAtto);

				if (filtroAtto != null) {

					bachecaFiltri.setTipoDocumento(filtroAtto.getTipoDocumento());
					bachecaFiltri.setTipoAtto(filtroAtto.getTipoAtto());
				}
			}

			// Null number or year bounds are simply not sent. Set values are sent as decimal
			// strings.
			if (null != this.getDalNumero()) {
				bachecaFiltri.setDaNumero(String.valueOf(this.getDalNumero()));
			}

			if (null != this.getAlNumero()) {
				bachecaFiltri.setANumero(String.valueOf(this.getAlNumero()));
			}

			if (null != this.getAnnoRicerca()) {
				bachecaFiltri.setAnno(String.valueOf(this.getAnnoRicerca()));
			}

			Date dallaDataAdozione = this.getDallaDataAdozione();

			if (null != dallaDataAdozione) {
				// Dates are sent as text in day/month/year form with a four-digit year, as
				// "dd/MM/yyyy".
				bachecaFiltri.setDallaDataAtto(DateConverter.getFormattedDate(dallaDataAdozione, "dd/MM/yyyy"));
			}

			Date allaDataAdozione = this.getAllaDataAdozione();

			if (null != allaDataAdozione) {
				bachecaFiltri.setAllaDataAtto(DateConverter.getFormattedDate(allaDataAdozione, "dd/MM/yyyy"));
			}

			//
			// Se si cercano solo i documenti in corso di pubblicazione
			// si ignorano i filtri sulle date di pubblicazione
			// e si usa la data di oggi formattata
			//
			if (this.getInCorsoPubblicazione() != null && this.getInCorsoPubblicazione().intValue() == IN_CORSO_DI_PUBBLICAZ) {

				String dataOdierna = DateConverter.getFormattedDate(new Date(), "dd/MM/yyyy");

				bachecaFiltri.setDallaDataFine(dataOdierna);
				bachecaFiltri.setAllaData(dataOdierna);

			} else {

				Date dallaData = this.getDallaDataPubblicazione();

				if (null != dallaData) {
					bachecaFiltri.setDallaData(DateConverter.getFormattedDate(dallaData, "dd/MM/yyyy"));
				}

				Date allaData = this.getAllaDataPubblicazione();

				if (null != allaData) {
					bachecaFiltri.setAllaData(DateConverter.getFormattedDate(allaData, "dd/MM/yyyy"));
				}
			}

			//
			// se indicato, si imposta il flag del tipo di ricerca sulla parola
			//
			String parola = this.getParola();

			if (null != parola && parola.trim().length() > 0) {

				String tipoRicercaParola = this.getTipoRicercaParola();

				// The search mode is sent only when a non-blank word is present. A mode without a
				// word is dropped.
				if (tipoRicercaParola != null) {
					bachecaFiltri.setTipoRicercaParola(tipoRicercaParola);

				}

				// The word is written back upper-cased and trimmed, so the action's own value
				// matches what was sent to the service.
				String parolaMaiuscola = parola.toUpperCase().trim();
				this.setParola(parolaMaiuscola);

				bachecaFiltri.setParola(parolaMaiuscola);
			}

			String mittente = this.getMittenteInterno();

			if (null != mittente && mittente.trim().length() > 0) {
				// A blank sender is ignored. A non-blank one is sent trimmed.
				bachecaFiltri.setMittenteInterno(mittente.trim());
			}

		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "BachecaFiltri");
			throw new RuntimeException("Errore nella creazione di un oggetto 'BachecaFiltri'", t);
		}

		return bachecaFiltri;
	}

	@Override
	public String getListaAtti() {

		HttpServletRequest request = this.getRequest();

		// variabili locali
		BachecaFiltri bachecaFiltri = null;
		BachecaOutWrapper bachecaOutWrapper = null;

		try {
			//
			// pulisce la sessione prima di procedere alla query sul WS
			//
			request.getSession().removeAttribute("ws_delibere_searchresult");

			//
			// RICERCA della lista BachecaOut
			//
			bachecaFiltri = this.buildBachecaFiltri();

			BachecaOut bachecaOut = this.getBachecaManager().getListaAtti(bachecaFiltri);

			// An empty or null response leaves the wrapper null instead of wrapping an empty list.
			if (null != bachecaOut && bachecaOut.getDocumenti().length > 0) {

				//
				// Trasformazione di WS-BachecaOut in WrapperBachecaOut con
				// il comparatore dell'ordinamento selezionato
				//

				bachecaOutWrapper = new BachecaOutWrapper(bachecaOut, this.getComparator(bachecaOut));
			}

			//
			// Impostazione del risultato nella sessione
			//
			request.getSession().setAttribute("ws_delibere_searchresult", bachecaOutWrapper);

			return SUCCESS;

		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaAtti");
			return FAILURE;
		}
	}

	@Override
	public String getListaAttiWithAttachmentInfo() {

		HttpServletRequest request = this.getRequest();

		// variabili locali
		BachecaFiltri bachecaFiltri = null;
		BachecaOutWrapper bachecaOutWrapper = null;
		Map<Integer, DownloadAllegatoOut> requestedAttachmentsInfo = new HashMap<>();

		try {
			//
			// pulisce la sessione prima di procedere alla query sul WS
			//
			request.getSession().removeAttribute("ws_delibere_searchresult");

			//
			// RICERCA della lista BachecaOut
			//
			bachecaFiltri = this.buildBachecaFiltri();

			BachecaOut bachecaOut = this.getBachecaManager().getListaAtti(bachecaFiltri);

			if (null != bachecaOut && bachecaOut.getDocumenti().length > 0) {

				//
				// Trasformazione di WS-BachecaOut in WrapperBachecaOut con
				// il comparatore dell'ordinamento selezionato
				//

				bachecaOutWrapper = new BachecaOutWrapper(bachecaOut, this.getComparator(bachecaOut));

				//
				// costruisce la mappa di DownloadAllegatoOut (info allegati)
				// utilizzando i seriali recuperati analizzando i documenti in
				// lista
				//
				for (int j = 0; null != bachecaOut.getDocumenti() && j < bachecaOut.getDocumenti().length; j++) {

					DocumentoBachecaOut documentoOut = bachecaOut.getDocumenti()[j];

					for (int k = 0; null != documentoOut.getAllegati() && k < documentoOut.getNumeroAllegati(); k++) {

						Integer serial = documentoOut.getAllegati()[k].getSerial();

						// Makes one service call per attachment, so cost grows with the total
						// number of attachments in the result.
						DownloadAllegatoOut downloadAllegatoOut = this.getBachecaManager().downloadAllegato(serial);

						//
						// controllo in caso di allegato serial non esistente
						// (null)
						//
						if (null != downloadAllegatoOut && null != serial) {

							requestedAttachmentsInfo.put(serial, downloadAllegatoOut);

						} else {
							ApsSystemUtils.getLogger().info("ATTENZIONE: il seriale dell'allegato " + serial + " relativo al documento ID " + documentoOut.getIdDocumento()
									+ " NON ESISTE");
						}
					}
				}
			}

			//
			// Aggiunge le informazioni sugli allegati all'oggetto Wrapper
			//
			if (null != bachecaOutWrapper) {
				// The attachment map is attached only when at least one document was found.
				bachecaOutWrapper.setRichiestaAllegati(requestedAttachmentsInfo);
			}

			//
			// Impostazione del risultato nella sessione
			//
			request.getSession().setAttribute("ws_delibere_searchresult", bachecaOutWrapper);

			return SUCCESS;

		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaAttiWithAttachmentInfo");
			return FAILURE;
		}
	}

	@Override
	public String dowloadAllegatoBin() {

		//
		// NB: Si presume che la sessione contenga il risultato della
		// ricerca (la lista delle delibere con i rispettivi seriali allegati)
		//
		String errMess = null;
		DownloadAllegatoOut downloadOut = null;

		HttpServletRequest request = this.getRequest();

		// nome del file da scaricare
		String actualFileName = null;

		try {
			//
			// Get Session info
			//
			BachecaOutWrapper bachecaOutWrapper = (BachecaOutWrapper) request.getSession().getAttribute("ws_delibere_searchresult");

			// Only checks that a search result exists in the session. The serial itself is not
			// matched against that result.
			if (null == this.getSerial() || null == bachecaOutWrapper) {

				//
				// almeno un parametro nullo, da errore
				//
				return INPUT;
			}

			//
			// Get Recupero oggetto Allegato
			//
			downloadOut = this.getBachecaManager().downloadAllegatoBin(this.getSerial());
			// Two calls are needed: the first gives the bytes, this one gives the URL used to name
			// the file.
			DownloadAllegatoOut downloadOut2 = this.getBachecaManager().downloadAllegato(this.getSerial());

			if (null != downloadOut2) {

				//
				// estrae il nome del file dall'URL
				//
				actualFileName = this.extractFileNameFromURL(downloadOut2.getURL());

				// Fallback names. A null name becomes "file.sconosciuto". A name with no dot gets
				// a suffix, so "atto" becomes "atto.estensione_sconosciuta", and an empty name
				// from a URL ending in '/' becomes ".estensione_sconosciuta".
				if (null == actualFileName) {
					actualFileName = "file.sconosciuto";
				}

				//
				// verifica presenza dell'estensione (punto nel nome)
				//
				if (null != actualFileName && actualFileName.indexOf('.') == -1) {
					actualFileName += ".estensione_sconosciuta";
				}
			}

			//
			// controllo di esistenza dell'allegato
			//
			if (null == downloadOut) {

				//
				// ERRORE: oggetto NULLO
				//
				errMess = "Oggetto downloadAllegatoOut NULLO : seriale " + this.getSerial();
				// These exceptions are caught below, logged, and turned into FAILURE.
				throw new RuntimeException(errMess);
			}

			//
			// controllo errore (serial valido??)
			//
			if (null != downloadOut.getErrore() && downloadOut.getErrore().trim().length() != 0) {
				errMess = "Errore in downloadAllegatoOut seriale " + this.getSerial() + "' : " + downloadOut.getErrore();

				throw new RuntimeException(errMess);
			}

			//
			// Imposta nome e contenuto del file da scaricare
			//
			this.setActualFileName(actualFileName);

			// The whole attachment is held in memory as a byte array.
			this.setInputStream(new ByteArrayInputStream(downloadOut.getImage()));

		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "dowloadAllegatoBin");
			return FAILURE;
		}
		return SUCCESS;
	}

	@Override
	public String dowloadAllegatoPdfBin() {

		//
		// NB: Si presume che la sessione contenga il risultato della
		// ricerca (la lista delle delibere con i rispettivi seriali allegati)
		//
		HttpServletRequest request = this.getRequest();

		// stream del file
		InputStream pdfInputStream = null;

		try {
			//
			// Get Session info
			//
			BachecaOutWrapper bachecaOutWrapper = (BachecaOutWrapper) request.getSession().getAttribute("ws_delibere_searchresult");

			if (null == this.getSerial() || null == bachecaOutWrapper) {

				//
				// almeno un parametro nullo, da errore
				//
				return INPUT;
			}

			//
			// Get Recupero oggetto Allegato
			//
			pdfInputStream = this.getBachecaManager().downloadAllegatoPDF(this.getSerial());

			//
			// estrae il nome del file dall'URL
			//
			String pdfUrl = this.getBachecaManager().downloadAllegatoUrlPDF(this.getSerial());

			// Unlike the binary download, no fallback name is applied here.
			this.setActualFileName(this.extractFileNameFromURL(pdfUrl));
			this.setInputStream(pdfInputStream);

		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "dowloadAllegatoPdfBin");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Restituisce il comparatore dei documenti per l'ordinamento selezionato
	 * 
	 * @return Il comparatore dei documenti
	 */
	private Comparator<DocumentoBachecaOut> getComparator(BachecaOut bachecaOut) {
		AbstractDocumentoBachecaComparator comparator = null;

		switch (this.getSorting()) {
			case IBachecaAttiAction.ORD_TIPO_DATAPUBBL_NUMERO:
				comparator = new TipoDataNumComparator();
				break;
			case IBachecaAttiAction.ORD_TIPO_NUMERO_DATAPUBBL:
				comparator = new TipoNumDataComparator();
				break;
			case IBachecaAttiAction.ORD_TIPO_SERV_DATAPUBBL_NUMERO:
				comparator = new TipoServDataNumComparator();
				break;
			case IBachecaAttiAction.ORD_TIPO_SERV_NUMERO_DATAPUBBL:
				comparator = new TipoServNumDataComparator();
				break;
			default:
				comparator = new TipoDataNumComparator();
				break;
		}
		return comparator;
	}

	@Override
	public String attiEntry() {

		// Presets the search year to the current year, so the entry form starts filtered on it.
		this.setCurrentYear();

		return SUCCESS;
	}

	@Override
	public String attiResultEntry() {
		return SUCCESS;
	}

	@Override
	public String attiDetailEntry() {
		return SUCCESS;
	}

	/**
	 * Linear scan of the session result for the given id. The first match wins. Returns null when
	 * there is no session result, the id is null, or nothing matches.
	 */
	public DocumentoBachecaOut loadDocumentoBachecaOut(Integer idDocumento) {

		//
		// Se presente lista delibere, e id del documento inviato ok
		//
		BachecaOutWrapper wsBachecaOutWrapper = (BachecaOutWrapper) this.getRequest().getSession().getAttribute("ws_delibere_searchresult");

		if (null != wsBachecaOutWrapper && null != idDocumento) {

			for (int i = 0; i < wsBachecaOutWrapper.getDocumenti().length; i++) {
				DocumentoBachecaOut documento = wsBachecaOutWrapper.getDocumenti()[i];

				//
				// Cattura il solo documento che soddisfa la chiave id
				//
				if (documento.getIdDocumento() == idDocumento.intValue()) {
					return documento;
				}
			}
			return null;
		}
		return null;
	}

	@Override
	public String attiRefresh() {
		return SUCCESS;
	}

	@Override
	public String getAttoDetail() {

		// Without a document id, an action error is added and the form is shown again.
		if (null == this.getIdDocumento()) {

			this.addActionError(this.getText("message.action.cannotViewDetails"));
			return INPUT;

		} else {
			// passa a pagina detail
			return SUCCESS;
		}
	}

	private void setCurrentYear() {

		// Uses the JVM default time zone and locale to decide the current year.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());

		this.setAnnoRicerca(calendar.get(Calendar.YEAR));
	}

	/**
	 * Returns the text after the last '/'. For example "a/b/atto.pdf" gives "atto.pdf",
	 * "a/b.pdf?v=1" gives "b.pdf?v=1", and "a/" gives "". Returns null for a null input or an
	 * input with no '/'.
	 */
	private String extractFileNameFromURL(String URLPDF) {
		String filename = null;
		int i = -1;

		if (null == URLPDF) {
			return filename;
		}

		i = URLPDF.lastIndexOf('/');

		if (i == -1) {
			return null;
		}

		filename = URLPDF.substring(++i);

		return filename;
	}

	/**
	 * Lista tipi di atti
	 * 
	 * @return La mappa dei tipi di atto
	 */
	public Map<String, TipoAtto> getTipiAtto() {
		// Failures are rethrown unchecked here, whereas the search actions log them and return
		// FAILURE.
		try {
			return this.getBachecaManager().getTipiAtto();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getTipiAtto");
			throw new RuntimeException("Errore in lettura mappa tipi di atto", t);
		}
	}

	/**
	 * Lista filtri dei tipi di atto
	 * 
	 * @return La mappa dei filtri dei tipi di atto
	 */
	public Map<String, FiltroTipoAtto> getFiltriTipiAtto() {

		try {
			return this.getBachecaManager().getFiltriTipiAtto();

		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getFiltriTipiAtto");
			throw new RuntimeException("Errore in lettura mappa filtri tipi di atto", t);
		}
	}

	/**
	 * Restituisce l'etichetta associata a una chiave nella lingua corrente
	 *
	 * @param key
	 *                Chiave dell'etichetta
	 * 
	 * @return Il valore dell'etichetta relativa
	 * 
	 * @throws Throwable
	 */
	public String getDescrizioneLabel(String key) throws Throwable {
		// Falls back to the key itself when no label exists. Every Throwable is caught and logged,
		// so nothing propagates; if the request context or language is missing, null is returned.
		String desc = null;

		try {
			// prende l'informazione del contesto della lingua corrente
			RequestContext reqCtx = (RequestContext) this.getRequest().getAttribute("reqCtx");
			Lang currentLang = (Lang) reqCtx.getExtraParam("currentLang");
			desc = this.getI18nManager().getLabel(key, currentLang.getCode());
			if (null == desc) {
				desc = key;
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getDescrizioneLabel");
		}
		return desc;
	}

	/**
	 * Imposta il manager per la gestione dei documenti di bachecaattiNew
	 * 
	 * @param bachecaManager
	 *                Il manager per le Delibere Web Service
	 */
	public void setBachecaManager(IBachecaManager bachecaManager) {
		this._bachecaManager = bachecaManager;
	}

	/**
	 * Restituisce il manager per la gestione degli atti di bacheca
	 * 
	 * @return Il manager per la gestione dei documenti di bacheca
	 */
	protected IBachecaManager getBachecaManager() {
		return _bachecaManager;
	}

	/**
	 * Restituisce il manager per la gestione dell'internalizzazione.
	 *
	 * @return Il manager per l'internalizzazione
	 */
	protected II18nManager getI18nManager() {
		return this._i18nManager;
	}

	/**
	 * Imposta il manager per la gestione dell'internalizzazione.
	 *
	 * @param i18nManager
	 *                Il manager per l'internalizzazione
	 */
	public void setI18nManager(II18nManager i18nManager) {
		this._i18nManager = i18nManager;
	}

	/**
	 * @return the _tipoAttoRicerca
	 */
	public String getTipoAttoRicerca() {
		return this._tipoAttoRicerca;
	}

	/**
	 * @param tipoAtto
	 *                the _tipoAttoRicerca to set
	 */
	public void setTipoAttoRicerca(String tipoAtto) {
		this._tipoAttoRicerca = tipoAtto;
	}

	/**
	 * @return the _dalNumero
	 */
	public Integer getDalNumero() {
		return this._dalNumero;
	}

	/**
	 * @param dalNumero
	 *                the _dalNumero to set
	 */
	public void setDalNumero(Integer dalNumero) {
		this._dalNumero = dalNumero;
	}

	/**
	 * @return the _alNumero
	 */
	public Integer getAlNumero() {
		return this._alNumero;
	}

	/**
	 * @param alNumero
	 *                the _alNumero to set
	 */
	public void setAlNumero(Integer alNumero) {
		this._alNumero = alNumero;
	}

	/**
	 * @param annoRicerca
	 *                the _annoRicerca to set
	 */
	public void setAnnoRicerca(Integer annoRicerca) {
		this._annoRicerca = annoRicerca;
	}

	/**
	 * @return the _annoRicerca
	 */
	public Integer getAnnoRicerca() {
		return this._annoRicerca;
	}

	/**
	 * @return the _dallaDataAdozione
	 */
	public Date getDallaDataAdozione() {
		return this._dallaDataAdozione;
	}

	/**
	 * @param _dallaDataAdozione
	 *                the _dallaDataAdozione to set
	 */
	public void setDallaDataAdozione(Date _dallaDataAdozione) {
		this._dallaDataAdozione = _dallaDataAdozione;
	}

	/**
	 * @return the _allaDataAdozione
	 */
	public Date getAllaDataAdozione() {
		return this._allaDataAdozione;
	}

	/**
	 * @param _allaDataAdozione
	 *                the _allaDataAdozione to set
	 */
	public void setAllaDataAdozione(Date _allaDataAdozione) {
		this._allaDataAdozione = _allaDataAdozione;
	}

	/**
	 * @return the _dallaDataPubblicazione
	 */
	public Date getDallaDataPubblicazione() {
		return this._dallaDataPubblicazione;
	}

	/**
	 * @param _dallaDataPubblicazione
	 *                the _dallaDataPubblicazione to set
	 */
	public void setDallaDataPubblicazione(Date _dallaDataPubblicazione) {
		this._dallaDataPubblicazione = _dallaDataPubblicazione;
	}

	/**
	 * @return the _allaDataPubblicazione
	 */
	public Date getAllaDataPubblicazione() {
		return this._allaDataPubblicazione;
	}

	/**
	 * @param _allaDataPubblicazione
	 *                the _allaDataPubblicazione to set
	 */
	public void setAllaDataPubblicazione(Date _allaDataPubblicazione) {
		this._allaDataPubblicazione = _allaDataPubblicazione;
	}

	/**
	 * @return the _tipoRicercaParola
	 */
	public String getTipoRicercaParola() {
		return this._tipoRicercaParola;
	}

	/**
	 * @param _tipoRicercaParola
	 *                the _tipoRicercaParola to set
	 */
	public void setTipoRicercaParola(String _tipoRicercaParola) {
		this._tipoRicercaParola = _tipoRicercaParola;
	}

	/**
	 * @return the _parola
	 */
	public String getParola() {
		return this._parola;
	}

	/**
	 * @param parola
	 *                the _parola to set
	 */
	public void setParola(String parola) {
		this._parola = parola;
	}

	/**
	 * @return the _mittenteInterno
	 */
	public String getMittenteInterno() {
		return this._mittenteInterno;
	}

	/**
	 * @param mittenteInterno
	 *                the _mittenteInterno to set
	 */
	public void setMittenteInterno(String mittenteInterno) {
		this._mittenteInterno = mittenteInterno;
	}

	/**
	 * @return the _sorting
	 */
	public int getSorting() {
		return this._sorting;
	}

	/**
	 * @param _sorting
	 *                the _sorting to set
	 */
	public void setSorting(int _sorting) {
		this._sorting = _sorting;
	}

	/**
	 * @return the serial
	 */
	public Integer getSerial() {
		return this._serial;
	}

	/**
	 * @param _serial
	 *                the _serial to set
	 */
	public void setSerial(Integer _serial) {
		this._serial = _serial;
	}

	/**
	 * Imposta l'id del documento di bachecaattiNew
	 * 
	 * @param idDocumento
	 *                L'id del documento
	 */
	public void setIdDocumento(Integer idDocumento) {
		this._idDocumento = idDocumento;
	}

	/**
	 * Restituisce l'id del documento
	 * 
	 * @return L'id del documento di bacheca
	 */
	public Integer getIdDocumento() {
		return this._idDocumento;
	}

	/**
	 * Restituisce il nome del file da scaricare
	 * 
	 * @return Il nome file da scaricare
	 */
	public String getActualFileName() {
		return _actualFileName;
	}

	/**
	 * Imposta il nome del file da scaricare
	 * 
	 * @param actualFileName
	 *                Il nome file
	 */
	public void setActualFileName(String actualFileName) {
		_actualFileName = actualFileName;
	}

	public InputStream getInputStream() {
		return _inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		_inputStream = inputStream;
	}

	/**
	 * @return the _inCorsoPubblicazione
	 */
	public Integer getInCorsoPubblicazione() {
		return this._inCorsoPubblicazione;
	}

	/**
	 * @param _inCorsoPubblicazione
	 *                the _inCorsoPubblicazione to set
	 */
	public void setInCorsoPubblicazione(Integer _inCorsoPubblicazione) {
		this._inCorsoPubblicazione = _inCorsoPubblicazione;
	}
}
