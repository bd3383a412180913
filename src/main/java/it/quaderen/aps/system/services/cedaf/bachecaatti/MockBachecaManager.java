/*
 * Serves the board-of-acts manager contract with fixed in-memory sample data instead of a remote
 * service. Every list method ends in getMockBachecaOut, which builds two sample documents, and
 * every download goes through getMockdownloadAllegatoOut. Both draw IDs from one shared counter
 * whose getter increments it on each read, so IDs depend on call order and on how many calls came
 * before. Searches that span several act types merge the per-type results. The header fields of
 * the first result are kept only while a single type has contributed.
 */
package it.quaderen.aps.system.services.cedaf.bachecaatti;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;

import it.quaderen.aps.system.services.cedaf.AbstractCedafManager;
import it.quaderen.aps.system.services.cedaf.bachecaatti.model.FiltroTipoAtto;
import it.quaderen.aps.system.services.cedaf.bachecaatti.model.TipoAtto;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.tempuri.AllegatoBachecaOut;
import org.tempuri.BachecaFiltri;
import org.tempuri.BachecaOut;
import org.tempuri.DocumentoBachecaOut;
import org.tempuri.DownloadAllegatoOut;
import org.tempuri.RegistroAssegnatoOut;

public class MockBachecaManager extends AbstractCedafManager implements IBachecaManager {

	/**
	 * Only logs, at config level, the comma-separated determination codes that
	 * getListaDeterminazioniCrossType will later split.
	 */
	@Override
	public void init() throws Exception {
		ApsSystemUtils.getLogger().config(this.getName() + ": inizializzato con i codici delle determinazioni " + this.getTipoAttoDeterminazioniCSV());
	}
	
	/**
	 * Shared ID counter, read only through getSeriale, which pre-increments it. A fresh instance
	 * therefore hands out 1 first.
	 */
	private int _seriale=0;
	
	/**
	 * With a document type set on the filter, this returns that one type's result. Otherwise it
	 * queries each entry of getTipiAtto in ascending key order ("01" to "06"), overwriting the
	 * filter's type fields each time. With six types of two documents each, it returns 12
	 * documents with null header fields. The filter is left holding the last entry ("ALTRO",
	 * "06"). Any error is logged, and the method then returns null or a partly built result.
	 */
	@Override
	public BachecaOut getListaAtti(BachecaFiltri filtri) throws ApsSystemException {
		BachecaOut documenti = null;
		try {
			this.prepareFilterForSearch(filtri);
			if (filtri.getTipoDocumento() != null) {
				documenti = this.cercaPerTipoAtto(filtri);
			} else {
				documenti = new BachecaOut();
				List<DocumentoBachecaOut> lista = new ArrayList<DocumentoBachecaOut>();
				for (TipoAtto atto : this.getTipiAtto().values()) {
					filtri.setTipoDocumento(atto.getTipoDocumento());
					filtri.setTipoAtto(atto.getTipoAtto());
					BachecaOut documentiPerTipo = this.cercaPerTipoAtto(filtri);
					this.concatRisultati(documenti, lista, documentiPerTipo);
				}
				DocumentoBachecaOut[] doc = lista.toArray(new DocumentoBachecaOut[lista.size()]);
				documenti.setDocumenti(doc);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaDelibere");
		}
		return documenti;
	}

	/**
	 * Returns the same data as getListaAtti, using the same filter.
	 */
	@Override
	public BachecaOut getListaAltriAtti(BachecaFiltri filtri) throws ApsSystemException {
		return this.getListaAtti(filtri);
	}

	/**
	 * Returns the same data as getListaAtti, using the same filter.
	 */
	@Override
	public BachecaOut getAlboPretorio(BachecaFiltri filtri) throws ApsSystemException {
		return this.getListaAtti(filtri);
	}

	/**
	 * Concatena il risultato di una ricerca per TipoAtto nel risultato complessivo.
	 * @param documenti
	 * @param lista
	 * @param documentiPerTipo
	 */
	private void concatRisultati(BachecaOut documenti, List<DocumentoBachecaOut> lista, BachecaOut documentiPerTipo) {
		// Empty or null results are skipped, so they neither add documents nor clear the header.
		if (null != documentiPerTipo && null != documentiPerTipo.getDocumenti() && documentiPerTipo.getDocumenti().length > 0) {
			// The list is still empty only for the first contributing result, which supplies albo,
			// messaggio, titolo and errore. Any later contributor resets all four to null.
			if (lista.isEmpty()) {
				documenti.setAlbo(documentiPerTipo.getAlbo());
				documenti.setMessaggio(documentiPerTipo.getMessaggio());
				documenti.setTitolo(documentiPerTipo.getTitolo());
				documenti.setErrore(documentiPerTipo.getErrore());
			} else {
				documenti.setMessaggio(null);
				documenti.setErrore(null);
				documenti.setAlbo(null);
				documenti.setTitolo(null);
			}
			if (null != documentiPerTipo.getDocumenti()) {
				DocumentoBachecaOut[] docs = documentiPerTipo.getDocumenti();
				for (DocumentoBachecaOut documento : docs) {
					lista.add(documento);
				}
			}
		}
	}

	/**
	 * Chooses the sample label from the document type: "DL" gives DELIBERE, "DET" gives
	 * DETERMINAZIONI, and anything else, including "ALTRO" or null, gives ALTRI_ATTI. A trace of
	 * user, role and codes goes to standard output.
	 */
	private BachecaOut cercaPerTipoAtto(BachecaFiltri filtri) throws RemoteException {
		BachecaOut documenti = null;
		String tipoDocumento = filtri.getTipoDocumento();
		if ("DL".equals(tipoDocumento)) {
			System.out.println("DELIBERE - Utente: "+filtri.getUtente() + " Ruolo " + filtri.getRuolo() + " CODAMMIN " + this.getCodiceAmministrazione() + " AOO " + this.getCodiceAOO());
			documenti = this.getMockBachecaOut("DELIBERE");
		} else if ("DET".equals(tipoDocumento)) {
			System.out.println("DETERMINAZIONI - Utente: "+filtri.getUtente() + " Ruolo " + filtri.getRuolo() + " CODAMMIN " + this.getCodiceAmministrazione() + " AOO " + this.getCodiceAOO());
			documenti = this.getMockBachecaOut("DETERMINAZIONI");
		} else {
			System.out.println("ALTRI_ATTI - Utente: "+filtri.getUtente() + " Ruolo " + filtri.getRuolo() + " CODAMMIN " + this.getCodiceAmministrazione() + " AOO " + this.getCodiceAOO());
			documenti = this.getMockBachecaOut("ALTRI_ATTI");
		}
		
		return documenti;
	}

	@Override
	public Map<String, FiltroTipoAtto> getFiltriTipiAtto() {
		// Builds a new HashMap on each call holding three fixed "DET" filters for codes 01 to 03.
		// Iteration order is not defined.
		Map<String, FiltroTipoAtto> filtri = new HashMap<String, FiltroTipoAtto>();
		FiltroTipoAtto filtro = new FiltroTipoAtto();
		filtro.setId("TYPE_DET_01");
		filtro.setTipoDocumento("DET");
		filtro.setTipoAtto("01");
		filtri.put(filtro.getId(), filtro);
		filtro = new FiltroTipoAtto();
		filtro.setId("TYPE_DET_02");
		filtro.setTipoDocumento("DET");
		filtro.setTipoAtto("02");
		filtri.put(filtro.getId(), filtro);
		filtro = new FiltroTipoAtto();
		filtro.setId("TYPE_DET_03");
		filtro.setTipoDocumento("DET");
		filtro.setTipoAtto("03");
		filtri.put(filtro.getId(), filtro);
		return filtri;
	}

	@Override
	public Map<String, TipoAtto> getTipiAtto() {
		// A TreeMap keyed by the act code, so callers iterating values get codes 01 to 06 in
		// order. Reusing a code would replace the earlier entry.
		Map<String, TipoAtto> atti = new TreeMap<String, TipoAtto>();
		TipoAtto atto = this.createTipoAtto("DL", "Delibere", "01", "Consiglio Comunale");
		atti.put(atto.getTipoAtto(), atto);
		atto = this.createTipoAtto("DL", "Delibere", "02", "Giunta Comunale");
		atti.put(atto.getTipoAtto(), atto);
		atto = this.createTipoAtto("DET", "Determinazioni", "03", "Dirigenziali");
		atti.put(atto.getTipoAtto(), atto);
		atto = this.createTipoAtto("ALTRO", "", "04", "Ordinanze");
		atti.put(atto.getTipoAtto(), atto);
		atto = this.createTipoAtto("ALTRO", "", "05", "Pubblicazioni matrimonio");
		atti.put(atto.getTipoAtto(), atto);
		atto = this.createTipoAtto("ALTRO", "", "06", "Esiti gara altri Enti / Soggetti");
		atti.put(atto.getTipoAtto(), atto);
		return atti;
	}

	private TipoAtto createTipoAtto(String tipoDocumento,String descrTipoDocumento, String tipoAtto, String descrTipoAtto) {
		TipoAtto atto = new TipoAtto();
		atto.setTipoDocumento(tipoDocumento);
		atto.setDescrTipoDocumento(descrTipoDocumento);
		atto.setTipoAtto(tipoAtto);
		atto.setDescrTipoAtto(descrTipoAtto);
		return atto;
	}

	/**
	 * Lo scarico binario dei documenti è disabilitato nella versione mock
	 */
	@Override
	public InputStream downloadAllegatoPDF(int idAllegato)
			throws ApsSystemException {
		return null;
	}

	/**
	 * Lo scarico binario dei documenti è disabilitato nella versione mock
	 */
	@Override
	public String downloadAllegatoUrlPDF(int idAllegato)
			throws ApsSystemException {
		return null;
	}

	/**
	 * getSeriale is called twice here, so the serial and the number in the URL differ by one. For
	 * example, the serial is 7 and the URL host is 8. The image bytes come from a fixed sentence.
	 * The checked exception exists because getBytes takes an encoding name.
	 */
	private DownloadAllegatoOut getMockdownloadAllegatoOut(String msg) throws UnsupportedEncodingException {
		String seme = "La ragazza è di Barrali";
		byte[] bytes = seme.getBytes("UTF-8");
		DownloadAllegatoOut testo = new DownloadAllegatoOut();
		testo.setMessaggio("MESSAGGIO: " + msg);
		testo.setSerial(this.getSeriale());
		
		testo.setURL("http://" + getSeriale() + "/ulisse/iride/tmpbacheca/5850.graffetta.doc.p7m");
		testo.setDimensione(29975);
		testo.setImage(bytes);
		testo.setErrore(null);
		return testo;
	}

	/**
	 * Only the type and year vary between registers; the number and the date string are fixed.
	 */
	private RegistroAssegnatoOut getMockRegistro(String tipo, int anno) {
		RegistroAssegnatoOut registro = new RegistroAssegnatoOut();
		registro.setTipoRegistro(tipo);
		registro.setAnnoRegistro(anno);
		registro.setNumeroRegistro(2381);
		registro.setDataRegistro("290975");
		return registro;
	}

	/**
	 * Takes one serial per attachment. The signature text embeds it, for example "firme:
	 * (3,DOC_VUOTO)".
	 */
	private AllegatoBachecaOut getMockAllegato(String estensione, String commento) {
		AllegatoBachecaOut allegato = new AllegatoBachecaOut();
		allegato.setSerial(this.getSeriale());
		allegato.setEstensione(estensione);
		allegato.setSottoEstensione("README");
		allegato.setCommento(commento);
		allegato.setFirme("firme: (" + allegato.getSerial() + "," + estensione + ")");
		allegato.setParereDi("Dario");
		return allegato;
	}

	/**
	 * The attachment array is built before the document ID is read, so the four attachments
	 * consume four serials before the document takes the fifth. On a fresh instance the first
	 * document has attachments 1 to 4 and ID 5, and its subject is "Oggetto documento 5".
	 */
	private DocumentoBachecaOut getMockDocuments(String tipoAtto, String tipoAttoDescrizione) {
		DocumentoBachecaOut d = new DocumentoBachecaOut();
		AllegatoBachecaOut[] allegati = {this.getMockAllegato("TXT", "TESTO_DETERMINA"), this.getMockAllegato("DOC", "VISTO_RAGIO"), this.getMockAllegato("DOC_VUOTO", ""), this.getMockAllegato("DOC_NULL", null)};
		RegistroAssegnatoOut[] registri = {this.getMockRegistro("TIPO_REGISTRO_UNO", 1977), this.getMockRegistro("TIPO_REGISTRO_DUE", 1975)};
		d.setTipoAtto(tipoAtto);
		d.setTipoAtto_Descrizione(tipoAttoDescrizione);
		d.setIdDocumento(this.getSeriale());
		d.setProponente("Bianchi Carlo");
		d.setProponente_Descrizione("Nato a Brescia");
		d.setOggetto("Oggetto documento " + d.getIdDocumento());
		d.setAnno((short) 1996);
		d.setNumero("2677");
		d.setAnnoProtocollo((short) 1986);
		d.setNumeroProtocollo(29975);
		d.setDataDocumento("2/2/2002");
		d.setClassifica("Classifica");
		d.setClassifica_Descrizione("Classifica descrizione");
		d.setDirigente("Dart Vader");
		d.setDirigente_Descrizione("Amm.re delegato della \"Morte Nera inc.\"");
		d.setAssessore("assessore");
		d.setAssessore_Descrizione("assessore_Descrizione");
		d.setDataInizioPubblicazione("3/3/2003");
		d.setDataFinePubblicazione("4/4/2004");
		d.setDataEsecutivita("5/5/2005");
		d.setMittente("Il signore dei Sith");
		d.setNumeroAllegati(2);
		d.setAllegati(allegati);
		d.setRegistri(registri);
		d.setTipoDocumento("Piano invasione"); // Generalmente è il tipo documento DL, DET o ALTRO, da noi "Piano invasione"
		d.setTipoDocumento_Descrizione("Piano invasione Druidia"); // per esempio "Atti amministrativi conclusivi di procedimenti", ecc.
		
		
		return d;
	}


	/**
	 * Each call yields two documents and so advances the counter by ten. The label passed in
	 * appears in brackets in all four header fields, which lets callers see which branch produced
	 * the result.
	 */
	private BachecaOut getMockBachecaOut(String msg) {
		DocumentoBachecaOut[] documenti = {this.getMockDocuments("ATTO_DOC_1", "DESCRIZIONE_DOC_1"), this.getMockDocuments("ATTO_DOC_2", "DESCRIZIONE_DOC_2")};
		BachecaOut testo = new BachecaOut();
		testo.setAlbo("ALBO PRETORIO [" + msg + "]");
		testo.setTitolo("ATTI DELIBERATIVI [" + msg + "]");
		testo.setMessaggio("EVENTUALE MESSAGGIO POST OPERAZIONE [" + msg + "]");
		testo.setErrore("EVENTUALE MESSAGGIO ERRORE POST OPERAZIONE [" + msg + "]");
		testo.setDocumenti(documenti);
		return testo;
	}
	
	/**
	 * Copies the user and role from the inherited configuration onto the filter, replacing what
	 * the caller set. Failures, including a null filter, are only logged, so the caller carries
	 * on.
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
	 * Always returns the DELIBERE sample and ignores any type on the filter. Errors are logged and
	 * null is returned rather than thrown.
	 */
	@Override
	public BachecaOut getListaDelibere(BachecaFiltri filtri) throws ApsSystemException {
		BachecaOut delibere = null;
		try {
			this.prepareFilterForSearch(filtri);
			System.out.println("DELIBERE - Utente: "+filtri.getUtente() + " Ruolo " + filtri.getRuolo() + " CODAMMIN " + this.getCodiceAmministrazione() + " AOO " + this.getCodiceAOO());
			delibere = this.getMockBachecaOut("DELIBERE");
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaDelibere");
		}
		return delibere;
	}

	@Override
	public BachecaOut getListaDeterminazioni(BachecaFiltri filtri) throws ApsSystemException {
		return this.getListaDeterminazioniCrossType(filtri);
	}
	
	/**
	 * Unlike getListaAtti, this method wraps any failure in ApsSystemException.
	 */
	@Override
	public BachecaOut getListaDeterminazioniCrossType(BachecaFiltri filtri) throws ApsSystemException {
		BachecaOut determinazioni  = new BachecaOut();
        String[] tipoAttoDeterminazioni = null;
		
		int indiceTipo, indiceDocumento;
		try {
			// The trace is printed before prepareFilterForSearch runs, so it shows the user and
			// role the caller passed in.
			System.out.println("DETERMINAZIONI - Utente: "+filtri.getUtente() + " Ruolo " + filtri.getRuolo() + " CODAMMIN " + this.getCodiceAmministrazione() + " AOO " + this.getCodiceAOO());
			
			this.prepareFilterForSearch(filtri);
			
			// A null or empty CSV leaves the array null, which selects the single-result branch
			// below.
			if (null != this.getTipoAttoDeterminazioniCSV() && ! this.getTipoAttoDeterminazioniCSV().equals("") ) {
				tipoAttoDeterminazioni = this.getTipoAttoDeterminazioniCSV().split(",");
			}
			// In the single-result branch, the result has two documents and keeps its header
			// fields.
			if (null == tipoAttoDeterminazioni) {
				determinazioni = getMockBachecaOut("DETERMINAZIONE ");
			} else {
				List<DocumentoBachecaOut> lista = new ArrayList<DocumentoBachecaOut>();
		        // Each token adds two documents. For "01, 02" the filter gets the trimmed "02",
		        // but the label keeps " 02" with its space. Two or more tokens leave the header
		        // fields null. An inner empty token, as in "01,,03", still produces its own
		        // result, while trailing empty tokens are dropped by split.
		        for (indiceTipo = 0; indiceTipo < tipoAttoDeterminazioni.length; indiceTipo++) {
		        	BachecaOut testo = null;
		        	filtri.setTipoAtto(tipoAttoDeterminazioni[indiceTipo].trim());
		        	testo = getMockBachecaOut("DETERMINAZIONE TIPOATTO " + tipoAttoDeterminazioni[indiceTipo]);
		        	if (null != testo) {
			        	if (lista.isEmpty()) {
			        		// Se è il primo dei BachecaOut prende i campi della lista
			        		determinazioni.setAlbo(testo.getAlbo());
			        		determinazioni.setMessaggio(testo.getMessaggio());
			        		determinazioni.setTitolo(testo.getTitolo());
			        		determinazioni.setErrore(testo.getErrore());
			        	} else {
			        		// Se N volta>1 li ignora perché solo il primo è significativo
			        		determinazioni.setMessaggio(null);
			        		determinazioni.setErrore(null);
			        		determinazioni.setAlbo(null);
			        		determinazioni.setTitolo(null);
			        	}
			        	if (null != testo.getDocumenti()) {
			        		// Adesso concatena i DocumentiBachecaOut nella lista
			        		for (indiceDocumento = 0; indiceDocumento < testo.getDocumenti().length; indiceDocumento++) {
			        			lista.add(testo.getDocumenti()[indiceDocumento]);
			        		}
			        	}
		        	}
		        }
		        DocumentoBachecaOut[] documenti = lista.toArray(new DocumentoBachecaOut[lista.size()]);
		        determinazioni.setDocumenti(documenti);
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getListaDeterminazioni");
			throw new ApsSystemException("Errore nell'ottenere la lista delle determinazioni", t);
		}
		return determinazioni;
	}
	/**
	 * The attachment ID becomes the response message. Any failure is rethrown as
	 * ApsSystemException.
	 */
	@Override
	public DownloadAllegatoOut downloadAllegato(int idAllegato) throws ApsSystemException {
		DownloadAllegatoOut testo=null;
		try {
			testo = getMockdownloadAllegatoOut("" + idAllegato);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "downloadAllegato");
			throw new ApsSystemException("Impossibile procedere allo scaricamento", t);
		}
		return testo;
	}
	/**
	 * The administration and AOO codes are ignored. Failures are logged and null is returned
	 * instead of thrown.
	 */
	public DownloadAllegatoOut DownloadAllegatoBin(int idAllegato, String codiceAmministrazione, String codiceAOO) throws ApsSystemException {
		DownloadAllegatoOut testo = null;
		try {
			testo = getMockdownloadAllegatoOut("" + idAllegato);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "DownloadAllegatoBin");
		}
		return testo;
	}
	@Override
	public String downloadAllegatoBinPDF(int idAllegato) throws ApsSystemException {
		return null;
	}
	/**
	 * The message is always "ALLEGATO BINARIO" whatever the ID, and the codes are ignored.
	 */
	public DownloadAllegatoOut downloadAllegatoBin(int idAllegato, String codiceAmministrazione, String codiceAOO) throws ApsSystemException {
		DownloadAllegatoOut testo=null;
		try {
			testo = getMockdownloadAllegatoOut("ALLEGATO BINARIO");
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "downloadAllegato");
			throw new ApsSystemException("Impossibile procedere allo scaricamento", t);
		}
		return testo;
	}
	/**
	 * Delegates to the capitalised variant, so the message is the ID. That variant swallows
	 * errors, so a failure here yields null rather than an exception.
	 */
	@Override
	public DownloadAllegatoOut downloadAllegatoBin(int idAllegato) throws ApsSystemException {
		DownloadAllegatoOut testo=null;
		try {
			testo = DownloadAllegatoBin(idAllegato, this.getCodiceAmministrazione(), this.getCodiceAOO());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "downloadAllegato");
			throw new ApsSystemException("Impossibile procedere allo scaricamento", t);
		}
		return testo;
	}
	
	/**
	 * Comma-separated act codes read by init and getListaDeterminazioniCrossType. Spaces around
	 * codes are trimmed only when they are set on the filter.
	 */
	public void setTipoAttoDeterminazioniCSV(String tipoAttoDeterminazioniCSV) {
		_tipoAttoDeterminazioniCSV = tipoAttoDeterminazioniCSV;
	}
	public String getTipoAttoDeterminazioniCSV() {
		return _tipoAttoDeterminazioniCSV;
	}
	/**
	 * Sets the base of the counter: after setSeriale(10), the next getSeriale returns 11.
	 */
	public void setSeriale(int seriale) {
		_seriale = seriale;
	}
	/**
	 * Reading has a side effect. Every call, even for logging, uses up one ID.
	 */
	public int getSeriale() {
		this._seriale++;
		return _seriale;
	}

	/**
	 * Returns the list reference stored by setTipiDocumento, or null if it was never set.
	 */
	@Override
	public List<String> getTipiDocumento() {
		return _tipiDocumento;
	}
	public void setTipiDocumento(List<String> tipiDocumento) {
		_tipiDocumento = tipiDocumento;
	}
	private String _utente;
	private String _tipoAttoDeterminazioniCSV;
	private List<String> _tipiDocumento;

}
