/*
 * Web action that searches a public notice board through IBachecaManager and answers follow-up
 * requests for details and attachments. Request parameters fill the filter fields, and
 * getListaAtti or getListaAttiWithAttachmentInfo turns them into a BachecaFiltri. They call the
 * manager, wrap any non-empty result with a comparator chosen by _sorting, and store it in the
 * HTTP session under "ws_delibere_searchresult". getDownloadUrl, loadDocumentoBachecaOut and both
 * download methods read that session entry, so a search must run first in the same session. The
 * download methods put their output in _actualFileName and _inputStream for the result to stream.
 */
package it.quaderen.aps.internalservlet.bachecaattinew;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.RequestContext;
import com.taldaza.aps.system.services.i18n.II18nManager;
import com.taldaza.aps.system.services.lang.Lang;
import com.taldaza.apsadmin.system.BaseAction;

import it.quaderen.aps.internalservlet.bachecaattinew.comparator.AbstractDocumentoBachecaComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.comparator.TipoDataNumComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.comparator.TipoNumDataComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.comparator.TipoServDataNumComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.comparator.TipoServNumDataComparator;
import it.quaderen.aps.internalservlet.bachecaattinew.wrapper.BachecaOutWrapper;
import it.quaderen.aps.system.services.cedaf.bachecaatti.IBachecaManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.tempuri.BachecaFiltri;
import org.tempuri.BachecaOut;
import org.tempuri.DocumentoBachecaOut;
import org.tempuri.DownloadAllegatoOut;

public class AlboPretorioAction extends BaseAction implements IAlboPretorioAction {
	
	//
	// ***** Filtri di ricerca
	
	private String _tipoDocumento;
	private String _tipoRicercaParola;
	private String _parola;
	/**
	 * Ordering code read by getComparator; an int field starts at 0 when the request does not set
	 * it.
	 */
	private int    _sorting;
	
	//
	// ***** Filtri
	private Integer _idDocumento;
	/**
	 * Download file name set by dowloadAllegatoBin and dowloadAllegatoPdfBin together with
	 * _inputStream.
	 */
	private String _actualFileName;
	private InputStream _inputStream;
	
	/**
	 * Attachment serial from the request, used as the key into the session's attachment map and as
	 * the manager's download argument.
	 */
	private Integer _serial;

	
	private IBachecaManager _bachecaManager;
	
	private II18nManager _i18nManager;

	// ---- Other Methods
	
	private BachecaFiltri buildBachecaFiltri() {
		BachecaFiltri toRet = new BachecaFiltri();
		String myMethodName = "buildBachecaFiltri";
		
		try {
		
			String myP = getTipoDocumento();
			// An empty or null document type leaves the filter's type unset, so it does not narrow
			// the search.
			if (myP != null && myP.length() > 0)
				toRet.setTipoDocumento(myP);
			myP = getParola();
			// A blank word sends "" and leaves the search mode unset. Otherwise the word is
			// trimmed and upper-cased, and setParola writes it back so the action shows the
			// normalized value: " delibera " becomes "DELIBERA".
			if (null != myP && myP.trim().length() > 0) {
				String myTipoRicerca = getTipoRicercaParola();
				if (myTipoRicerca != null) toRet.setTipoRicercaParola(myTipoRicerca);
				myP = myP.toUpperCase();
				myP = myP.trim();
				setParola(myP);
				toRet.setParola(myP);
			} else {
				toRet.setParola("");
			}
			
		} catch (Throwable t) {
			// - log + eccezione !
			ApsSystemUtils.logThrowable(t, this, myMethodName);
			// Any failure is rethrown unchecked; both search methods catch it and return
			// "failure".
			throw new RuntimeException("Errore nella creazione di un oggetto 'BachecaFiltri'", t);
		}
		return toRet;
	}

	public String getDownloadUrl() {
		HttpServletRequest myReq = this.getRequest();
		BachecaOutWrapper myResult = null;
		DownloadAllegatoOut myDAO = null;
		
		String myMethodName = "getDownloadUrl";
		
		try {
		
			myResult = (BachecaOutWrapper)myReq.getSession().getAttribute("ws_delibere_searchresult");
			
			if (null == myResult)
				return null;
			
			if (null == getSerial()) {
				ApsSystemUtils.getLogger().severe("**** seriale non valido, impossibile estrarre l'allegato richiesto");
				return null;
			}
			
			// The map is filled by getListaAttiWithAttachmentInfo; a serial with no entry there
			// gives a null URL.
			myDAO = myResult.getRichiestaAllegati().get(getSerial());
			
			if (null == myDAO)
				return null;
			else
				return myDAO.getURL();
			
		} catch (Throwable t) {
			// - log + eccezione !
			
			ApsSystemUtils.logThrowable(t, this, myMethodName);
			throw new RuntimeException("Errore nell'ottenere il link di un allegato dato il suo seriale", t);
		}

	}

	@Override
	public String getListaAtti() {
		HttpServletRequest myReq = this.getRequest();
		BachecaFiltri myF = null;
		BachecaOut myOut = null;
		BachecaOutWrapper myOutW = null;
		
		String myMethodName = "getListaAtti";
		
		try {
		
			// The previous result is dropped first, so a failed search leaves no stale result in
			// the session.
			myReq.getSession().removeAttribute("ws_delibere_searchresult");
			
			myF = buildBachecaFiltri();
			myOut = getBachecaManager().getAlboPretorio(myF);
			
			if (null != myOut) {
				DocumentoBachecaOut[] myDBA = myOut.getDocumenti();
				// An empty document array leaves myOutW null. Storing null below removes the
				// attribute under the servlet API, so later readers see "no search".
				if (myDBA.length > 0)
					myOutW = new BachecaOutWrapper(myOut, getComparator(myOut));
			}

			myReq.getSession().setAttribute("ws_delibere_searchresult", myOutW);
			
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, myMethodName);
			
			// Errors reach the caller only as the "failure" result; details go to the log.
			return "failure";
		}
		
		return "success";

	}
	
	// Versione che precarica, per ogni seriale, i dati degli allegati dei documenti trovati
	@Override
	public String getListaAttiWithAttachmentInfo() {
		HttpServletRequest myReq = this.getRequest();
		BachecaFiltri myF = null;
		BachecaOut myOut = null;
		BachecaOutWrapper myOutW = null;
		
		DownloadAllegatoOut mDaO = null;
		Map<Integer, DownloadAllegatoOut> myMap = new HashMap<Integer, DownloadAllegatoOut>(); 
		
		String myMethodName = "getListaAttiWithAttachmentInfo";
		
		try {
		
			myReq.getSession().removeAttribute("ws_delibere_searchresult");
			
			myF = buildBachecaFiltri();
			myOut = getBachecaManager().getAlboPretorio(myF);
			
			if (null != myOut) {
				DocumentoBachecaOut[] myDBA = myOut.getDocumenti();
				if (myDBA.length > 0) {
					myOutW = new BachecaOutWrapper(myOut, getComparator(myOut));
					
					// Makes one downloadAllegato call per attachment of every document, so cost
					// grows with the total attachment count. The inner bound comes from
					// getNumeroAllegati, not from the array length.
					for (int i = 0; null != myOut.getDocumenti() && i < myOut.getDocumenti().length; i++) {
						DocumentoBachecaOut myDBO = myOut.getDocumenti()[i];
						
						for (int j = 0; null != myDBO.getAllegati() && j < myDBO.getNumeroAllegati(); j++) {
							Integer mSerial = myDBO.getAllegati()[j].getSerial();
							
							mDaO = getBachecaManager().downloadAllegato(mSerial);
							// Null responses and null serials are logged and skipped, so the map
							// holds only resolved serials.
							if (null != mDaO && null != mSerial)
								myMap.put(mSerial, mDaO);
							else
								ApsSystemUtils.getLogger().info("ATTENZIONE: il seriale dell'allegato " + mSerial + " relativo al documento ID " + myDBO.getIdDocumento() + " NON ESISTE");
						}
					}
				}
				
			}
			
			// The map is attached only when there were documents to wrap.
			if (null != myOutW)
				myOutW.setRichiestaAllegati(myMap);
			myReq.getSession().setAttribute("ws_delibere_searchresult", myOutW);
			
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, myMethodName);
			return "failure";
		}
		
		return "success";

	}
	
	/* 
	 * Dato il serial di un allegato si ottengono
	 * (1) il byte[] del documento stesso
	 * (2) l'URL del documento, da cui si ricava il nome del file
	 */
	@Override
	public String dowloadAllegatoBin() {
		BachecaOutWrapper myBOW = null;
		DownloadAllegatoOut mDaO = null;
		HttpServletRequest myReq = getRequest();
		DownloadAllegatoOut daO = null;
		InputStream myIS = null;
		String myUrl = null;
		String myActualFileName = null;
		
		String myMethodName = "dowloadAllegatoBin";
		
		try {
			myBOW = (BachecaOutWrapper)myReq.getSession().getAttribute("ws_delibere_searchresult");
			
			// Returns INPUT when no serial was given or no search result is in the session. The
			// session result is only checked for presence, not searched for the serial.
			if (null == getSerial() || null == myBOW)
				return INPUT;
			
			// Makes two manager calls for the same serial: the first supplies the bytes and an
			// error field, the second the URL that the file name comes from.
			daO = getBachecaManager().downloadAllegatoBin(getSerial());
			mDaO = getBachecaManager().downloadAllegato(getSerial());
			
			if (null != mDaO) {
				myUrl = mDaO.getURL();
				
				// Takes the text after the last slash, so a URL ending in "/atti/delibera.pdf"
				// gives "delibera.pdf". A URL with no slash gives "file.sconosciuto". A name
				// without a dot, such as "delibera", becomes "delibera.estensione_sconosciuta". If
				// the second call returns null, the name stays null.
				myActualFileName = extractFileNameFromURL(myUrl);
				
				if (null == myActualFileName) myActualFileName = "file.sconosciuto";
				
				
				// Ora verifico se il file ha estensione o no
				if (myActualFileName != null && myActualFileName.indexOf('.') == -1)
					myActualFileName = myActualFileName + ".estensione_sconosciuta";
				
			}
			
			
			// A null response or a non-blank error string throws; the catch turns that into
			// "failure", and the stream is never set.
			if (null == daO || ((null != daO.getErrore()) && daO.getErrore().trim().length() != 0)) {
				String s = null == daO ? "Oggetto downloadAllegatoOut NULLO : seriale "+ getSerial() : "Errore in downloadAllegatoOut seriale " + getSerial() + "' : " + daO.getErrore();
				throw new RuntimeException(s);
			}
			
			setActualFileName(myActualFileName);
			
			// The whole attachment is held in memory and exposed as a stream.
			myIS = new ByteArrayInputStream(daO.getImage());
			setInputStream(myIS);
			
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, myMethodName);
			return "failure";
		}
		
		return "success";

	}
	
	@Override
	public String dowloadAllegatoPdfBin() {
		BachecaOutWrapper myBOW = null;
		HttpServletRequest myReq = getRequest();
		InputStream myIS = null;
		
		String myMethodName = "dowloadAllegatoPdfBin";
		
		try {
			myBOW = (BachecaOutWrapper)myReq.getSession().getAttribute("ws_delibere_searchresult");
			
			if (null == getSerial() || null == myBOW)
				return INPUT;
			
			// The PDF variant gets a ready stream and names the file from a separate PDF URL call.
			// No fallback or extension is added here, so the name can be null.
			myIS = getBachecaManager().downloadAllegatoPDF(getSerial());
			setActualFileName(extractFileNameFromURL(getBachecaManager().downloadAllegatoUrlPDF(getSerial())));
			
			setInputStream(myIS);
			
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, myMethodName);
			return "failure";
		}
		
		return "success";

	}
	
	/**
	 * Maps _sorting to one of four comparators; any value matching none of the constants uses the
	 * type, publication date, number ordering. The BachecaOut argument does not affect the choice.
	 */
	private Comparator<DocumentoBachecaOut> getComparator(BachecaOut unBachecaOut) {
		AbstractDocumentoBachecaComparator c = null;
		
		switch (getSorting()) {
		case IBachecaAttiAction.ORD_TIPO_NUMERO_DATAPUBBL:
			c = new TipoNumDataComparator();
			break;
		case IBachecaAttiAction.ORD_TIPO_SERV_DATAPUBBL_NUMERO:
			c = new TipoServDataNumComparator();
			break;
		case IBachecaAttiAction.ORD_TIPO_SERV_NUMERO_DATAPUBBL:
			c = new TipoServNumDataComparator();
			break;
		case IBachecaAttiAction.ORD_TIPO_DATAPUBBL_NUMERO:
		default:
			c = new TipoDataNumComparator();
		}

		return c;
	}
	
	// ---- ActionEntries
	@Override
	public String attiEntry() {
		// Entry methods do no work and only return SUCCESS so the action can route to its view.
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
	
	public DocumentoBachecaOut loadDocumentoBachecaOut(Integer pIdDocumento) {
		BachecaOutWrapper myOutW = null;
		DocumentoBachecaOut myDBO = null;
		
		// Finds a document by id with a linear scan of the cached result; returns null when there
		// is no search in the session, the id is null, or nothing matches.
		myOutW = (BachecaOutWrapper)this.getRequest().getSession().getAttribute("ws_delibere_searchresult");
		if (null == myOutW || null == pIdDocumento) return null;
		
		for (int i = 0; i < myOutW.getDocumenti().length; i++) {
			myDBO = myOutW.getDocumenti()[i];
			if (myDBO.getIdDocumento() == pIdDocumento.intValue())
				return myDBO;
		}

		return null;
	}
	
	@Override
	public String attiRefresh() {
		return SUCCESS;
	}

	
	@Override
	public String getAttoDetail() {
		// The detail view needs only an id; it does not check that the document exists in the
		// session result.
		if (null == getIdDocumento()) {
			this.addActionError(this.getText("message.action.cannotViewDetails"));
			return INPUT;
		}
		
		return SUCCESS;
		
	}

	
	/**
	 * Returns the text after the last '/', or null for a null URL or one with no slash. A URL
	 * ending in '/' gives "".
	 */
	private String extractFileNameFromURL(String mUrl) {
		String toRet = null;

		int myI = -1;
		
		if (null == mUrl) 
			return toRet;
		
		myI = mUrl.lastIndexOf('/');
		
		// meno uno: nessuna "/" presente nell'URL
		if (myI == -1) 
			return null;
		else myI++;
		
		toRet = mUrl.substring(myI);
		
		return toRet;

	}
	
	public List<String> getTipiDocumento() {
		String myMethodName = "getTipiAtto";
		try {
			// Failures from the manager are logged and rethrown unchecked, so a page that reads
			// this list fails instead of showing an empty list.
			return getBachecaManager().getTipiDocumento();
		} catch (Throwable t) {
			// - log + eccezione !
			ApsSystemUtils.logThrowable(t, this, myMethodName);
			throw new RuntimeException("Errore in lettura mappa tipi di atto", t);
		}
	}
	public String getDescrizioneLabel(String superkey) throws Throwable {
		Lang currentLang = null;
		String descrCat = null;		
		try {
			HttpServletRequest reqt = this.getRequest();
			// Reads the current language from the request context stored as "reqCtx". A missing
			// label falls back to the key itself. Any error is logged, and null is returned if it
			// happens before the lookup completes.
			RequestContext rc = (RequestContext) reqt.getAttribute("reqCtx");
			currentLang = (Lang) rc.getExtraParam("currentLang");
			descrCat = this.getI18nManager().getLabel(superkey, currentLang.getCode());
			if (null == descrCat) 
				descrCat = superkey;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getDescrizioneLabel");
		}
		return descrCat;
	}
	
	/**
	 * Manager dependency, set from outside before any search or download method runs.
	 */
	public void setBachecaManager(IBachecaManager bachecaManager) {
    	this._bachecaManager = bachecaManager;
    }
	
	public IBachecaManager getBachecaManager() {
        return this._bachecaManager;
    }
	
	protected II18nManager getI18nManager() {
		return _i18nManager;
	}
	/**
	 * Label service used by getDescrizioneLabel; it must be set before that method is called.
	 */
	public void setI18nManager(II18nManager i18nManager) {
		this._i18nManager = i18nManager;
	}

	public String getTipoDocumento() {
		return this._tipoDocumento;
	}
	public void setTipoDocumento(String tipoDocumento) {
		this._tipoDocumento= tipoDocumento;
	}
	
	public String getTipoRicercaParola() {
		return _tipoRicercaParola;
	}
	public void setTipoRicercaParola(String tipoRicercaParola) {
		this._tipoRicercaParola= tipoRicercaParola;
	}
	public String getParola() {
		return this._parola;
	}
	public void setParola(String parola) {
		this._parola= parola;
	}
	
	public int getSorting() {
		return this._sorting;
	}
	public void setSorting(int sorting) {
		this._sorting= sorting;
	}
	
	public Integer getSerial() {
		return this._serial;
	}
	public void setSerial(Integer serial) {
		this._serial= serial;
	}
	
	
	public void setIdDocumento(Integer idDocumento) {
		this._idDocumento= idDocumento;
	}	
	public Integer getIdDocumento() {
		return this._idDocumento;
	}

	public String getActualFileName() {
		return _actualFileName;
	}

	public void setActualFileName(String actualFileName) {
		this._actualFileName = actualFileName;
	}

	public InputStream getInputStream() {
		return _inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this._inputStream = inputStream;
	}
}
