/*
 * Exposes resident searches by passing address and person searches to the residents DAO and
 * loading single records from the master DAO. Family loading uses both DAOs: the residents DAO
 * returns member codes, then one reduced record is loaded for each code. A failure inside a DAO
 * call is logged and rethrown as ApsSystemException with the cause attached. Both DAOs come in
 * through setters and must be set before the load methods run.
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
 * Servizio di gestione dei residenti.
 */
public class ResidenteManager extends AbstractService implements IResidenteManager {
	
	/**
	 * Handles address searches, person searches and family member codes.
	 */
	private IResidenteDAO _residenteDAO;
	
	/**
	 * Supplies full and reduced person records by master code.
	 */
	private IResidenteMasterDAO _residenteMasterDAO;
	
	@Override
	public void init() throws Exception {
		ApsSystemUtils.getLogger().config((this.getClass().getName() + ": inizializzato " ));
	}
	
	/**
	 * Makes one master DAO call per family member, in the order the codes come back, so three
	 * codes give three loadSchedaRidotta calls and a three-element list. A failure fetching the
	 * codes is wrapped here, while a failure loading one record propagates from loadSchedaRidotta
	 * and drops the whole list.
	 */
	@Override
	public List<Residente> loadFamiglia(int codiceFamiglia, String codiceMaster) throws ApsSystemException {
		List<String> codiciMaster = null;
		try {
			codiciMaster = this.getResidenteDAO().loadCodiciComponentiFamiglia(codiceFamiglia, codiceMaster);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadFamiglia");
			throw new ApsSystemException("Errore in ricerca Codici Componenti Famiglia " + codiceFamiglia, t);
		}
		List<Residente> listaResidenti = new ArrayList<Residente>(codiciMaster.size());
		for (int i = 0; i < codiciMaster.size(); i++) {
			listaResidenti.add(this.loadSchedaRidotta(codiciMaster.get(i)));
		}
		return listaResidenti;
	}
	
	@Override
	public List<Indirizzo> loadIndirizzi(ISearchByAddressFields bean) throws ApsSystemException {
		List<Indirizzo> indirizzi = null;
		try {
			indirizzi = this.getResidenteDAO().loadIndirizzi(bean);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadIndirizzi");
			throw new ApsSystemException("Errore in ricerca indirizzi", t);
		}
		return indirizzi;
	}
	
	@Override
	public Residente loadResidente(int codice) throws ApsSystemException {
		return null;
	}
	
	/**
	 * Returns the DAO result unchanged, including the case where only listTooLong is set because
	 * the search was too broad.
	 */
	@Override
	public SearchByAddressResult loadResidenti(ISearchByPersonFields bean) throws ApsSystemException {
		SearchByAddressResult result = null;
		try {
			result = this.getResidenteDAO().loadResidenti(bean);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadResidenti");
			throw new ApsSystemException("Errore in ricerca residenti", t);
		}
		return result;
	}
	
	@Override
	public List<Residente> loadResidenti(String nome, String sesso, String dataNascita, String codiceFiscale) throws ApsSystemException {
		return null;
	}
	
	/**
	 * Asks the master DAO for the full record, whereas loadSchedaRidotta asks it for the reduced
	 * one.
	 */
	@Override
	public Residente loadScheda(String codiceMaster) throws ApsSystemException {
		Residente residente = null;
		try {
			residente = this.getResidenteMasterDAO().creaScheda(codiceMaster);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadSchedaRidotta");
			throw new ApsSystemException("Errore in estrazione scheda " + codiceMaster, t);
		}
		return residente;
	}
	
	@Override
	public Residente loadSchedaRidotta(String codiceMaster) throws ApsSystemException {
		Residente residente = null;
		try {
			residente = this.getResidenteMasterDAO().creaSchedaRidotta(codiceMaster);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "loadSchedaRidotta");
			throw new ApsSystemException("Errore in estrazione scheda " + codiceMaster, t);
		}
		return residente;
	}
	
	protected IResidenteDAO getResidenteDAO() {
		return _residenteDAO;
	}
	public void setResidenteDAO(IResidenteDAO residenteDAO) {
		_residenteDAO = residenteDAO;
	}
	
	protected IResidenteMasterDAO getResidenteMasterDAO() {
		return _residenteMasterDAO;
	}
	public void setResidenteMasterDAO(IResidenteMasterDAO residenteMasterDAO) {
		_residenteMasterDAO = residenteMasterDAO;
	}
	
}
