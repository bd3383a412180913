/*
 * Stands in for the resident-registry manager by building every answer from literal values in
 * memory instead of querying a data source. Lookups that return data create fresh Residente and
 * Indirizzo objects on each call through two private createResidente overloads and
 * createIndirizzo. The longer overload delegates to the shorter one, then adds parentage fields
 * and a fixed address. loadSchedaRidotta delegates to loadScheda, so the reduced and full cards
 * are identical here. loadResidente and the four-string loadResidenti return null.
 */
package it.quaderen.aps.system.services.anagrafe;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.aps.system.services.AbstractService;

import it.quaderen.aps.system.services.anagrafe.model.ISearchByAddressFields;
import it.quaderen.aps.system.services.anagrafe.model.ISearchByPersonFields;
import it.quaderen.aps.system.services.anagrafe.model.Indirizzo;
import it.quaderen.aps.system.services.anagrafe.model.Residente;
import it.quaderen.aps.system.services.anagrafe.model.SearchByAddressResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe di implementazione dei manager dei residenti. Vengono ritornati solo
 * dati mock, da utilizzare per debug.
 * 
 */
public class MockResidenteManager extends AbstractService implements IResidenteManager {

	/**
	 * Inizializza il servizio
	 * 
	 * @throws Exception in caso di errore
	 */
	@Override
	public void init() throws Exception {

		// Initialisation only writes a config-level log line with the class name; nothing else is
		// prepared, so the other methods need no prior setup step.
		ApsSystemUtils.getLogger().config(this.getClass().getName() + ": inizializzato ");
	}

	
	/**
     * {@inheritDoc}
     */
	public List<Residente> loadFamiglia(int codiceFamiglia, String codiceMaster) throws ApsSystemException {		
		// Every call returns the same six members, whatever family code or master code is passed.
		List<Residente> residenti = new ArrayList<Residente>();
		
		// Each entry goes through the eleven-argument overload, so every family member also gets
		// parentage fields and the same fixed address built there.
		residenti.add(this.createResidente("12234", "Rossi Mario", "02/09/1962", "RESIDENTE", "Padre","Orune","12/06/1945","456","Filippo","678","Maria"));
		residenti.add(this.createResidente("14234", "Rossi Luigi" , "26/09/1968","EMIGRATO", "Padre","Orune1","12/06/1946","45546","Filippo2","67898","Mariuccia"));
		residenti.add(this.createResidente("15234", "Rossi Anna", "23/07/1958", "Stato1", "Padre","OruneBis","12/06/1946","45546","Filippo2","67898","Mariuccia"));
		residenti.add(this.createResidente("22234", "Rossi Paolo" , "02/09/1962","AIRE", "Figlio","Orune1","12/09/1946","45546","Filippo2","67898","Mariuccia"));
		residenti.add(this.createResidente("34234", "Rossi Carlo" , "26/09/1968","IRREPERIBILE", "Cugino","OruneArcore","16/06/1946","45546","Filippo2","67898", "Mary"));
		residenti.add(this.createResidente("45234", "Rossi Giulia", "23/07/1958", "Stato3", "Nipote","Orune1","12/03/1946","45546","Filippo3","67898","Marcantonia"));
		return residenti;
	}


	/**
     * {@inheritDoc}
     */
	public Residente loadResidente(int codice) throws ApsSystemException {
		// Returns null for any code, so a caller that uses the result without a null check gets a
		// NullPointerException.
		return null;
	}

	/**
     * {@inheritDoc}
     */
	public List<Indirizzo> loadIndirizzi(ISearchByAddressFields fields) throws ApsSystemException {
		// The three addresses ignore the search fields entirely; the result is the same list
		// content for any input.
		List<Indirizzo> indirizzi = new ArrayList<Indirizzo>();
		indirizzi.add(this.createIndirizzo("Via Cavalvanti",2,""));
		indirizzi.add(this.createIndirizzo("Via Col De'chele",56,"C"));
		indirizzi.add(this.createIndirizzo("Via Boccirura",45,"B"));
		return indirizzi;
	}

	
	/**
     * {@inheritDoc}
     */
	public SearchByAddressResult loadResidenti(ISearchByPersonFields fields) throws ApsSystemException {
		SearchByAddressResult res = new SearchByAddressResult();
		List<Residente> residenti = new ArrayList<Residente>();
		
		// The first resident is added before the fiscal-code test so that a fiscal-code search
		// still returns exactly one match.
		residenti.add(this.createResidente("12234", "Rossi Mario", "02/09/1962", "Stato1"));
		// fields is dereferenced without a null check, so a null argument throws
		// NullPointerException. Only a code that is non-blank after trim takes this branch: "  "
		// trims to length 0 and falls through to the full result. On this branch the non-resident
		// list and the listTooLong flag are never set, so they keep whatever defaults
		// SearchByAddressResult has.
		if(fields.getFiscalCode() != null && fields.getFiscalCode().trim().length() > 0){
			res.setResidenti(residenti);
			return res;
		}
		// Without a fiscal code the resident list grows to three: the one added above plus these
		// two.
		residenti.add(this.createResidente("14234", "Rossi Luigi" , "26/09/1968","Stato1"));
		residenti.add(this.createResidente("15234", "Rossi Anna", "23/07/1958", "Stato1"));
		res.setResidenti(residenti);
		
		// Non-residents are kept in a separate list of four, matching the interface note that the
		// result carries both groups.
		List<Residente> nonResidenti = new ArrayList<Residente>();
		nonResidenti.add(this.createResidente("22234", "Rossi Paolo" , "02/09/1962","Stato1"));
		nonResidenti.add(this.createResidente("34234", "Rossi Carlo" , "26/09/1968","Stato2"));
		nonResidenti.add(this.createResidente("45234", "Rossi Giulia", "23/07/1958", "Stato3"));
		nonResidenti.add(this.createResidente("55234", "Rossi Franco" , "20/12/1964","Stato4"));
		res.setNonResidenti(nonResidenti);
		// Set explicitly on this branch only, so the full search always reports a list that is not
		// too long.
		res.setListTooLong(false);
		return res;
	}

	/**
	 * Sets just the four summary fields; the full name is stored through setNome, with no separate
	 * surname field.
	 */
	private Residente createResidente(String codiceMaster, String nomeCompleto, String dataNascita, String stato) {
		Residente residente = new Residente();		
		residente.setCodiceMaster(codiceMaster);
		residente.setNome(nomeCompleto);
		residente.setDataNascita(dataNascita);
		residente.setStato(stato);
		
		return residente;
	}
	
	private Residente createResidente(String codiceMaster, String nomeCompleto, String dataNascita, String stato, String relazParentela,
			String comuneNascita,String dataMatrimonio,String codicePadre, String padre, String codiceMadre, String madre) {
		// Reusing the four-field overload keeps the summary fields set in one place before the
		// parentage fields are layered on top.
		Residente residente = createResidente(codiceMaster, nomeCompleto, dataNascita, stato);		
		residente.setRelazioneParentela(relazParentela);
		residente.setComuneNascita(comuneNascita);
		residente.setDataMatrimonio(dataMatrimonio);
		residente.setCodicePadre(codicePadre);
		residente.setPadre(padre);
		residente.setCodiceMadre(codiceMadre);
		residente.setMadre(madre);
		
		// A new Indirizzo is created per call, so residents never share one address object even
		// though every one gets the same values.
		Indirizzo indirizzo = new Indirizzo();
		residente.setIndirizzo(indirizzo);
		indirizzo.setCodiceVia(67);
		indirizzo.setCodiceComune(98798);
		indirizzo.setNumeroCivico(11);
		indirizzo.setBis("B");
		indirizzo.setDescrizioneComune("Cagliari");
		indirizzo.setDescrizioneVia("Via Palabunda");
		indirizzo.setScala("Scalla unica");
		indirizzo.setPiano("2 Secondo");
		indirizzo.setInterno("Interno 1");
		return residente;
	}

	private Indirizzo createIndirizzo(String via, int numeroCivico, String bis) {
		Indirizzo indirizzo = new Indirizzo();
		indirizzo.setDescrizioneVia(via);
		indirizzo.setNumeroCivico(numeroCivico);
		indirizzo.setBis(bis);
		return indirizzo;
	}


	/**
     * {@inheritDoc}
     */
	public List<Residente> loadResidenti(String dataNascita, String luogoNascita, String nome, String cognome) throws ApsSystemException {
		// Returns null for every combination of birth date, birth place and name.
		return null;
	}


	/**
     * {@inheritDoc}
     */
	public Residente loadScheda(String codiceMaster) throws ApsSystemException {
		// Only codiceMaster comes from the argument; every other field is a fixed literal, so any
		// code yields the same card apart from that value.
		Residente residente = new Residente();		
		residente.setCodiceMaster(codiceMaster);
		residente.setStato("RESIDENTE");
		residente.setCodiceFiscale("aaaaaa11a11a111a");
		residente.setStatoCivile("LIBERO");
		residente.setNome("Sergio Bianchi");
		residente.setSesso("M");
		residente.setDataNascita("25/09/1972");
		residente.setComuneNascita("Cagliari Casteddu Luogo Nascita");
		residente.setNazionalita("Italiana");
		residente.setCodicePadre("06734");
		residente.setPadre("Mio babbo");
		residente.setCodiceMadre("06788");
		residente.setMadre("Mia Mamma");
		residente.setComuneResidenza("Cagliari Casteddu Residenza");
		
		// The card's address is built here with the same values the eleven-argument
		// createResidente uses.
		Indirizzo indirizzo = new Indirizzo();
		residente.setIndirizzo(indirizzo);
		indirizzo.setCodiceVia(67);
		indirizzo.setCodiceComune(98798);
		indirizzo.setNumeroCivico(11);
		indirizzo.setBis("B");
		indirizzo.setDescrizioneComune("Cagliari");
		indirizzo.setDescrizioneVia("Via Palabunda");
		indirizzo.setScala("Scalla unica");
		indirizzo.setPiano("2 Secondo");
		indirizzo.setInterno("Interno 1");
		residente.setCartaIdentita("AZ123456");
		residente.setDataEmigrazione("12/12/2008 (data emigrazione)");
		residente.setCodiceComuneRicomparsa(12345);
		residente.setDescrizioneComuneRicomparsa("Pabillonis");
		residente.setDataRicomparsa("12/12/2009 (data ricomparsa)");
		residente.setComuneEmigrazione("Emigrato da Portoscuso");
		residente.setIscritto("00498");
		residente.setDataImmigrazione("12/12/2010 (data immigrazione)");
		residente.setComuneImmigrazione("Immigrato da Firenze");
		residente.setCodiceConiuge("3466");
		residente.setConiuge("Pinco Pallina");
		residente.setComuneMatrimonio("Orgosolo");
		residente.setDataMatrimonio("12/19/2000 Matrim");
		residente.setTribunaleDivorzio("Orune");
		residente.setDataDivorzio("12/19/2000 DIVorzio");
		
		// Entries are appended to the collections the getters return, two to the residence changes
		// and two to the pending changes.
		residente.getVariazioniResidenze().add("Vado dove mi pare");
		residente.getVariazioniResidenze().add("....e quando mi pare");
		
		residente.getVariazioneAppesa().add("Trasloco in papuasia");
		residente.getVariazioneAppesa().add("Trasloco dalla papuasia alla barbagia");
		return residente;
	}

	/**
     * {@inheritDoc}
     */
	public Residente loadSchedaRidotta(String codiceMaster) throws ApsSystemException {
		// The reduced card is simply the full card, so both methods return the same content for a
		// given master code.
		return this.loadScheda(codiceMaster);
	}

	protected IResidenteDAO getResidenteDAO() {
		return _residenteDAO;
	}

	public void setResidenteDAO(IResidenteDAO residenteDAO) {
		this._residenteDAO = residenteDAO;
	}

	protected IResidenteMasterDAO getResidenteMasterDAO() {
		return _residenteMasterDAO;
	}

	public void setResidenteMasterDAO(IResidenteMasterDAO residenteMasterDAO) {
		this._residenteMasterDAO = residenteMasterDAO;
	}
	
	private IResidenteDAO _residenteDAO;	
	private IResidenteMasterDAO _residenteMasterDAO;
	
}
