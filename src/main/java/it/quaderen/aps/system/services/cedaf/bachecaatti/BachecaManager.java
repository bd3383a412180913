/*
 * Wraps the remote board service. Each query or download method builds a fresh SOAP proxy, points
 * it at the inherited service location, and forwards the caller's input together with the
 * administration and AOO codes. On failure it logs and throws an ApsSystemException. Search
 * methods first stamp the inherited user and role onto the filter through prepareFilterForSearch,
 * and several also overwrite its document type, so the caller's BachecaFiltri object is changed.
 * init builds the type-filter map once, getListaAtti dispatches on document type, and the PDF
 * methods share one private call that parses the reply.
 */
package it.quaderen.aps.system.services.cedaf.bachecaatti;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.cedaf.AbstractCedafManager;
import it.quaderen.aps.system.services.cedaf.bachecaatti.model.FiltroTipoAtto;
import it.quaderen.aps.system.services.cedaf.bachecaatti.model.TipoAtto;
import it.quaderen.aps.system.services.cedaf.bachecaatti.parse.DownloadAllegatoPdfDOM;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.tempuri.BachecaFiltri;
import org.tempuri.BachecaOut;
import org.tempuri.DocumentoBachecaOut;
import org.tempuri.DownloadAllegatoOut;
import org.tempuri.TipiAttoOut;
import org.tempuri.TipoAttoOut;
import org.tempuri.WSBachecaSoapProxy;

public class BachecaManager extends AbstractCedafManager implements IBachecaManager {

	/**
	 * Comma-separated act types. When non-empty, getListaDeterminazioniCrossType issues one query
	 * per entry and concatenates the results.
	 */
	private String _tipoAttoDeterminazioniCSV;
	/**
	 * Document types that initTipiAtto queries one by one. If this is null at init, the loop
	 * throws inside the try, the error is only logged, and an empty map is installed.
	 */
	private List<String> _tipiDocumento;
	/**
	 * Built as a TreeMap, so iteration follows id order. Ids look like TYPE_DL_X for document type
	 * DL and act type X.
	 */
	private Map<String, FiltroTipoAtto> filtriTipiAtto;

	/**
	 * Builds the type-filter map at service start; until this runs, getFiltriTipiAtto returns
	 * null.
	 */
	@Override
	public void init() throws Exception {
		this.initTipiAtto();
		ApsSystemUtils.getLogger().config(this.getName() + ": inizializzato");
	}
	
	/**
	 * Makes one listaTipiAtto call per document type. Each returned act type becomes an entry with
	 * id TYPE_<doc>_<act>. A document type with no act types gets a single entry TYPE_<doc> with
	 * no act type set. Errors are only logged, so the map keeps whatever was added before the
	 * failure.
	 */
	private void initTipiAtto() throws ApsSystemException {
		// map per ID tipo
		Map<String, FiltroTipoAtto> map = new TreeMap<String, FiltroTipoAtto>();
		try {
			for (String tipoDoc : this.getTipiDocumento()) {
				WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
				stub.setEndpoint(this.getServiceLocation());
				TipiAttoOut out = stub.listaTipiAtto(tipoDoc, this.getCodiceAmministrazione(), this.getCodiceAOO());
				if (out.getTipiAtto() != null && out.getTipiAtto().length > 0) {
					for (TipoAttoOut tipoAtto : out.getTipiAtto()) {
						FiltroTipoAtto filtroTipoAtto = new FiltroTipoAtto();
						filtroTipoAtto.setId("TYPE_" + out.getTipoDocumento() + "_" + tipoAtto.getTipoAtto());
						filtroTipoAtto.setTipoDocumento(out.getTipoDocumento());
						filtroTipoAtto.setTipoAtto(tipoAtto.getTipoAtto());
						map.put(filtroTipoAtto.getId(), filtroTipoAtto);
					}
				} else {
					FiltroTipoAtto filtroTipoAtto = new FiltroTipoAtto();
					filtroTipoAtto.setId("TYPE_" + out.getTipoDocumento());
					filtroTipoAtto.setTipoDocumento(tipoDoc);
					map.put(filtroTipoAtto.getId(), filtroTipoAtto);
				}
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "initTipiAtto", "Errore in inizializzazione tipi atti");
		}
		// Outside the try, so the field is set after init even when every remote call failed.
		this.setFiltriTipiAtto(map);
	}

	/**
	 * Copies the configured user and role into the filter. Any error here is logged and swallowed,
	 * so the search still goes ahead.
	 */
	private void prepareFilterForSearch(BachecaFiltri filtri) {
		try {
			filtri.setUtente(this.getUtente());
			filtri.setRuolo(this.getRuolo());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "prepareFilterForSearch");
		}
	}

	/**
	 * DL goes to the deliberations list, and DET goes to the single-query determinations list, not
	 * the cross-type one. Any other value, including null, goes to listaAltriAtti. A null type is
	 * fine because equals is called on the constants.
	 */
	@Override
	public BachecaOut getListaAtti(BachecaFiltri filtri) throws ApsSystemException {
		BachecaOut out = null;
		String tipoAtto = filtri.getTipoDocumento();
		if(IBachecaManager.TIPO_DOCUMENTO_DELIBERA.equals(tipoAtto)) {
			out = getListaDelibere(filtri);
		} else if(IBachecaManager.TIPO_DOCUMENTO_DETERMINA.equals(tipoAtto)) {
			out = getListaDeterminazioni(filtri);
		} else {
			out = getListaAltriAtti(filtri);
		}
		return out;
	}
	
	/**
	 * Forces the document type to DL, overwriting the caller's value on the same filter object.
	 */
	@Override
	public BachecaOut getListaDelibere(BachecaFiltri filtri) throws ApsSystemException {
		// imposto TIPO_DOCUMENTO_DELIBERA
		filtri.setTipoDocumento(IBachecaManager.TIPO_DOCUMENTO_DELIBERA);

		BachecaOut out = null;
		WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
		stub.setEndpoint(this.getServiceLocation());

		try {
			this.prepareFilterForSearch(filtri);
			out = stub.listaDelibere(filtri, this.getCodiceAmministrazione(), this.getCodiceAOO());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaDelibere");
			throw new ApsSystemException("Impossibile procedere alla ricerca delle delibere", t);
		}
		
		return out;
	}

	/**
	 * Same pattern as getListaDelibere, with the document type forced to DET.
	 */
	@Override
	public BachecaOut getListaDeterminazioni(BachecaFiltri filtri) throws ApsSystemException {
		// imposto TIPO_DOCUMENTO_DETERMINA
		filtri.setTipoDocumento(IBachecaManager.TIPO_DOCUMENTO_DETERMINA);

		BachecaOut out = null;
		WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
		stub.setEndpoint(this.getServiceLocation());

		try {
			this.prepareFilterForSearch(filtri);
			out = stub.listaDeterminazioni(filtri, this.getCodiceAmministrazione(), this.getCodiceAOO());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaDeterminazioni");
			throw new ApsSystemException("Impossibile procedere alla ricerca delle determinazioni", t);
		}
		
		return out;
	}
	
	/**
	 * Without a CSV list, this is one plain determinations query. With "A, B" it queries act type
	 * A, then B (entries are trimmed), and appends each reply's documents in that order. Header
	 * fields are copied while no documents have been gathered yet. Once documents exist, any later
	 * non-null reply clears them, so a merged result carries no single reply's message or error.
	 * The filter's act type is left at the last entry.
	 */
	@Override
	public BachecaOut getListaDeterminazioniCrossType(BachecaFiltri filtri) throws ApsSystemException {
		// imposto TIPO_DOCUMENTO_DETERMINA
		filtri.setTipoDocumento(IBachecaManager.TIPO_DOCUMENTO_DETERMINA);

		String[] tipoAttoDeterminazioni = null;
		BachecaOut out = new BachecaOut();

		WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
		stub.setEndpoint(this.getServiceLocation());

		BachecaOut out_temp;
		try {
			this.prepareFilterForSearch(filtri);
			// An empty string counts as unset, the same as null.
			if (null != this.getTipoAttoDeterminazioniCSV() && !this.getTipoAttoDeterminazioniCSV().equals("")) {
				tipoAttoDeterminazioni = this.getTipoAttoDeterminazioniCSV().split(",");
			}
			if (null == tipoAttoDeterminazioni) {
				out = stub.listaDeterminazioni(filtri, this.getCodiceAmministrazione(), this.getCodiceAOO());
			} else {
				List<DocumentoBachecaOut> outList = new ArrayList<DocumentoBachecaOut>();
				for (int i=0;i<tipoAttoDeterminazioni.length;i++) {
					out_temp = null;
					filtri.setTipoAtto(tipoAttoDeterminazioni[i].trim());
					out_temp = stub.listaDeterminazioni(filtri, this.getCodiceAmministrazione(), this.getCodiceAOO());
					if (null != out_temp) {
						if (outList.isEmpty()) {
							out.setAlbo(out_temp.getAlbo());
							out.setMessaggio(out_temp.getMessaggio());
							out.setTitolo(out_temp.getTitolo());
							out.setErrore(out_temp.getErrore());
						} else {
							out.setMessaggio(null);
							out.setErrore(null);
							out.setAlbo(null);
							out.setTitolo(null);
						}
						if (null != out_temp.getDocumenti()) {
							for (int j=0;j<out_temp.getDocumenti().length;j++) {
								outList.add(out_temp.getDocumenti()[j]);
							}
						}
					}
				}
				// If every reply was null, the result holds an empty document array rather than
				// none.
				out.setDocumenti(outList.toArray(new DocumentoBachecaOut[outList.size()]));
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaDeterminazioni");
			throw new ApsSystemException("Errore nell'ottenere la lista delle determinazioni", t);
		}

		return out;
	}
	
	/**
	 * Leaves the document type as the caller set it, unlike the deliberation and determination
	 * searches.
	 */
	@Override
	public BachecaOut getListaAltriAtti(BachecaFiltri filtri) throws ApsSystemException {
		// Non imposto TIPO_DOCUMENTO_DETERMINA che dovrebbe esere vuoto

		BachecaOut out = null;
		WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
		stub.setEndpoint(this.getServiceLocation());

		try {
			this.prepareFilterForSearch(filtri);
			out = stub.listaAltriAtti(filtri, this.getCodiceAmministrazione(), this.getCodiceAOO());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaDelibere");
			throw new ApsSystemException("Impossibile procedere alla ricerca in lista altri atti", t);
		}

		return out;
	}

	/**
	 * Sends the filter as given, plus user and role, to consultazioneAlboPretorio.
	 */
	@Override
	public BachecaOut getAlboPretorio(BachecaFiltri filtri) throws ApsSystemException {
		// Non imposto TIPO_DOCUMENTO_DETERMINA che dovrebbe esere vuoto

		BachecaOut out = null;
		WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
		stub.setEndpoint(this.getServiceLocation());

		try {
			this.prepareFilterForSearch(filtri);
			out = stub.consultazioneAlboPretorio(filtri, this.getCodiceAmministrazione(), this.getCodiceAOO());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getAlboPretorio");
			throw new ApsSystemException("Impossibile procedere alla ricerca dell'albo pretorio", t);
		}
		
		return out;
	}
	
	/**
	 * Returns the service reply object unchanged; no parsing is done here.
	 */
	@Override
	public DownloadAllegatoOut downloadAllegato(int serial) throws ApsSystemException {
		DownloadAllegatoOut out = null;
		WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
		stub.setEndpoint(this.getServiceLocation());
		
		try {
			out = stub.downloadAllegato(serial, this.getCodiceAmministrazione(), this.getCodiceAOO());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "DownloadAllegatoOut");
			throw new ApsSystemException("Errore nello scaricamento dell'allegato di seriale " + serial , t);
		}
		
		return out;
	}

	/**
	 * Binary variant of downloadAllegato, with the same call pattern and error handling.
	 */
	@Override
	public DownloadAllegatoOut downloadAllegatoBin(int serial) throws ApsSystemException {
		DownloadAllegatoOut out = null;
		WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
		stub.setEndpoint(this.getServiceLocation());
		
		try {
			out = stub.downloadAllegatoBin(serial, this.getCodiceAmministrazione(), this.getCodiceAOO());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "DownloadAllegatoOut");
			throw new ApsSystemException("Errore nello scaricamento dell'allegato BINARIO di seriale " + serial , t);
		}

		return out;
	}
	
	/**
	 * Gets a PDF URL from the service, then opens it with java.net.URL. The caller owns the
	 * returned stream and must close it. Any failure, including a malformed URL, becomes an
	 * ApsSystemException.
	 */
	@Override
	public InputStream downloadAllegatoPDF(int serial) throws ApsSystemException {
		InputStream is = null;
		
		try {
			String urlPdf = this.downloadAllegatoPDF(serial, "URL");
			URL url = new URL(urlPdf);
			is = url.openStream();
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "downloadAllegatoPDF");
			throw new ApsSystemException("Errore nello scaricamento dell'allegato PDB BINARIO di seriale " + serial , t);
		}
		
		return is;
	}
	
	/**
	 * Returns the BIN extraction of the reply, which the interface describes as base64.
	 */
	@Override
	public String downloadAllegatoBinPDF(int serial) throws ApsSystemException {
		return this.downloadAllegatoPDF(serial, "BIN");
	}
	
	@Override
	public String downloadAllegatoUrlPDF(int serial) throws ApsSystemException {
		return this.downloadAllegatoPDF(serial, "URL");
	}
	
	/**
	 * Shared by the PDF methods. The tipo string is sent to the service and also chooses the
	 * parser: exactly "BIN" uses estraiBinario, and any other value uses estraiUrl. tipo must not
	 * be null, since equals is called on it.
	 */
	private String downloadAllegatoPDF(int serial, String tipo) throws ApsSystemException {
		String risultato;
		String risposta;

		WSBachecaSoapProxy stub = new WSBachecaSoapProxy();
		stub.setEndpoint(this.getServiceLocation());
		
		try {
			risposta = stub.downloadAllegatoPDF(tipo, serial, this.getCodiceAmministrazione(), this.getCodiceAOO());
			DownloadAllegatoPdfDOM dom = new DownloadAllegatoPdfDOM();
			if(tipo.equals("BIN")) {
				risultato = dom.estraiBinario(risposta);
			} else {
				risultato = dom.estraiUrl(risposta);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "downloadAllegatoPDF");
			throw new ApsSystemException("Errore nello scaricamento dell'allegato PDF '" + tipo + "' di seriale " + serial , t);
		}
		
		return risultato;
	}
	
	/**
	 * Always returns null; type data comes from getFiltriTipiAtto.
	 */
	@Override
	@Deprecated
	public Map<String, TipoAtto> getTipiAtto() {
		return null; // Non li usiamo più, quindi bisogna capire dove erano richiamati
	}

	/**
	 * Returns the map field itself, not a copy.
	 */
	@Override
	public Map<String, FiltroTipoAtto> getFiltriTipiAtto() {
		return this.filtriTipiAtto;
	}

	public void setFiltriTipiAtto(Map<String, FiltroTipoAtto> filtriTipiAtto) {
		this.filtriTipiAtto = filtriTipiAtto;
	}
	
	/**
	 * Read on every cross-type call, so a change applies from the next search.
	 */
	public void setTipoAttoDeterminazioniCSV(String tipoAttoDeterminazioniCSV) {
		_tipoAttoDeterminazioniCSV = tipoAttoDeterminazioniCSV;
	}

	public String getTipoAttoDeterminazioniCSV() {
		return _tipoAttoDeterminazioniCSV;
	}
	
	@Override
	public List<String> getTipiDocumento() {
		return _tipiDocumento;
	}

	public void setTipiDocumento(List<String> tipiDocumento) {
		_tipiDocumento = tipiDocumento;
	}
	
}
