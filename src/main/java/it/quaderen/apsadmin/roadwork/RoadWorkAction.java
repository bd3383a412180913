/*
 * Admin action that creates, shows, edits and deletes road works on a road. Form fields are bound
 * through the setters. edit copies a stored record into them and marks the action as EDIT, and
 * save rebuilds a record from them, updating it in EDIT mode and adding it otherwise, so the EDIT
 * marker has to be set again when save runs. view, edit, trash and delete return "roadworkList"
 * with an action error when idLavoro names no road work, and FAILURE after logging a thrown error.
 */
package it.quaderen.apsadmin.roadwork;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.exception.ApsSystemException;
import com.taldaza.apsadmin.system.ApsAdminSystemConstants;

import it.quaderen.aps.system.services.rn.Road;
import it.quaderen.aps.system.services.rn.dictionary.civicAddressing.CivicAddressRecord;
import it.quaderen.aps.system.services.roadwork.model.RoadWork;

import java.util.Date;
import java.util.List;

/**
 * The Class Administration ction to face with roads work.
 * 
 */
public class RoadWorkAction extends AbstractRoadWorkAction implements IRoadWorkAction {

	/**
	 * In ADD mode it checks that idStrada names an existing road. In every other mode it checks
	 * that idLavoro names an existing road work. A missing entity adds an action error instead of
	 * throwing. Only an ApsSystemException from the managers becomes the generic error message;
	 * other exceptions propagate.
	 */
	@Override
	public void validate() {
		super.validate();
		try {
			if (this.getStrutsAction() == ApsAdminSystemConstants.ADD) {
				Integer idRoad = this.getIdStrada();
				Road road = (null != idRoad) ? this.getRoadNetworkManager().loadRoad(idRoad) : null;
				if (null == road) {
					this.addActionError(this.getText("Message.roadWork.wrongIdStrada"));
				}
			} else {
				Integer idRoadWork = this.getIdLavoro();
				RoadWork roadWork = (null != idRoadWork) ? this.getRoadWorkManager().loadRoadWork(idRoadWork) : null;
				if (null == roadWork) {
					this.addActionError(this.getText("Message.roadWork.notExistant"));
				}
			}
		} catch (ApsSystemException t) {
			this.addActionError(this.getText("Message.roadWork.genericError"));
		}
	}
	
	
	/**
	 * Puts the loaded road work in the roadWork property for display.
	 */
	@Override
	public String view() {
		try {
			Integer idRoadWork = this.getIdLavoro();
			RoadWork roadWork = (null != idRoadWork) ? this.getRoadWorkManager().loadRoadWork(idRoadWork) : null;
			if (null == roadWork) {
				this.addActionError(this.getText("Message.roadWork.notExistant"));
				return "roadworkList";
			}
			this.setRoadWork(roadWork);
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "view");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Confirms the road exists before opening the form. It then switches to ADD mode, so that
	 * validate checks the road and save takes the add branch.
	 */
	public String newRoadWork() {
		try {
			Integer idRoad = this.getIdStrada();
			Road road = (null != idRoad) ? this.getRoadNetworkManager().loadRoad(idRoad) : null;
			if (null == road) {
				this.addActionError(this.getText("Message.roadWork.wrongIdStrada"));
				return "roadworkList";
			}
			this.setStrutsAction(ApsAdminSystemConstants.ADD);
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "add");
			return FAILURE;
		}
	}
	
	/**
	 * Uses prepareEdit to fill the form fields from the stored record and switch the mode to EDIT.
	 */
	public String edit() {
		try {
			Integer idRoadWork = this.getIdLavoro();
			RoadWork roadWork = (null != idRoadWork) ? this.getRoadWorkManager().loadRoadWork(idRoadWork) : null;
			if (null == roadWork) {
				this.addActionError(this.getText("Message.roadWork.notExistant"));
				return "roadworkList";
			}
			this.prepareEdit(roadWork);
			return SUCCESS;
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "add");
			return FAILURE;
		}
	}
	
	public String save() {
		try {
			RoadWork roadWork = this.prepareRoadWork();
			// Any mode other than EDIT creates a new record through addRoadWork.
			if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT) {
				this.getRoadWorkManager().updateRoadWork(roadWork);
			} else {
				this.getRoadWorkManager().addRoadWork(roadWork);
			}
			return SUCCESS;
		} catch (Exception t) {
			ApsSystemUtils.logThrowable(t, this, "save");
			return FAILURE;
		}
	}

	/**
	 * Copies every stored field into the form properties. The closed flag is stored as an int and
	 * only 1 becomes true: 1 gives TRUE, while 0 or 2 gives FALSE.
	 */
	private RoadWork prepareEdit(RoadWork roadWork) throws ApsSystemException {
		this.setStrutsAction(ApsAdminSystemConstants.EDIT);
		
		this.setIdLavoro(roadWork.getIdLavoro());
		this.setIdStrada(roadWork.getIdStrada());
		this.setOperatore(roadWork.getOperatore());
		
		this.setDataInizio(roadWork.getDataInizio());
		this.setDataFine(roadWork.getDataFine());
		this.setDescrizione(roadWork.getDescrizione());
		this.setCommittente(roadWork.getCommittente());
		this.setIndirizzo(roadWork.getIndirizzo());
		this.setSedeStradale(roadWork.getSedeStradale());
		this.setServizioComunale(roadWork.getServizioComunale());
		this.setDittaEsecutrice(roadWork.getDittaEsecutrice());
		this.setResponsabileDitta(roadWork.getResponsabileDitta());
		this.setDirettoreLavori(roadWork.getDirettoreLavori());
		this.setResponsabileSicurezza(roadWork.getResponsabileSicurezza());
		this.setNumeroPermesso(roadWork.getNumeroPermesso());
		this.setDataPermesso(roadWork.getDataPermesso());
		this.setNumeroOrdinanza(roadWork.getNumeroOrdinanza());
		this.setDataOrdinanza(roadWork.getDataOrdinanza());
		this.setNote(roadWork.getNote());
		this.setDataProroga(roadWork.getDataProroga());
		this.setDaCivico(roadWork.getDaCivico());
		this.setACivico(roadWork.getACivico());
		this.setStradaChiusa(new Boolean(roadWork.getStradaChiusa() == 1));
		return roadWork;
	}
	
	/**
	 * Builds a new RoadWork from the form fields. The identity fields depend on the mode.
	 */
	private RoadWork prepareRoadWork() throws ApsSystemException {
		RoadWork roadWork = new RoadWork();
		roadWork.setDataInizio(this.getDataInizio());
		roadWork.setDataFine(this.getDataFine());
		roadWork.setDescrizione(this.getDescrizione());
		roadWork.setCommittente(this.getCommittente());
		roadWork.setIndirizzo(this.getIndirizzo());
		roadWork.setSedeStradale(this.getSedeStradale());
		roadWork.setServizioComunale(this.getServizioComunale());
		roadWork.setDittaEsecutrice(this.getDittaEsecutrice());
		roadWork.setResponsabileDitta(this.getResponsabileDitta());
		roadWork.setDirettoreLavori(this.getDirettoreLavori());
		roadWork.setResponsabileSicurezza(this.getResponsabileSicurezza());
		roadWork.setNumeroPermesso(this.getNumeroPermesso());
		roadWork.setDataPermesso(this.getDataPermesso());
		roadWork.setNumeroOrdinanza(this.getNumeroOrdinanza());
		roadWork.setDataOrdinanza(this.getDataOrdinanza());
		roadWork.setNote(this.getNote());
		roadWork.setDataProroga(this.getDataProroga());
		// In EDIT mode the id comes from the form, but the operator and road are copied from the
		// stored record, so the form cannot change them. This requires a road work with that
		// idLavoro to exist, which validate checks outside ADD mode.
		if (this.getStrutsAction() == ApsAdminSystemConstants.EDIT) {
			RoadWork oldRoadWork = this.getRoadWorkManager().loadRoadWork(this.getIdLavoro());
			roadWork.setIdLavoro(this.getIdLavoro());
			roadWork.setOperatore(oldRoadWork.getOperatore());
			roadWork.setIdStrada(oldRoadWork.getIdStrada());
		} else {
			// A new record is attributed to the logged-in user's username and placed on the road
			// given by idStrada.
			roadWork.setOperatore(this.getCurrentUser().getUsername());
			roadWork.setIdStrada(this.getIdStrada());
		}
		roadWork.setDaCivico(this.getDaCivico());
		roadWork.setACivico(this.getACivico());
		// Encodes the closed flag as an int: null (for example an unchecked box) or false gives 0,
		// and true gives 1. This mirrors the == 1 test in prepareEdit.
		int stradaChiusa = 0;
		if (null != this.getStradaChiusa() && this.getStradaChiusa()) {
			stradaChiusa = 1;
		}
		roadWork.setStradaChiusa(stradaChiusa);
		return roadWork;
	}
	
	/**
	 * Only checks for and loads the road work into roadWork, so a confirmation page can show it.
	 * Nothing is deleted here.
	 */
	public String trash() {
		try {
			if (!this.checkDelete()) {
				return "roadworkList";
			}
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "trash");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Checks again that the record exists before deleting it, because the id arrives in a separate
	 * request from trash.
	 */
	public String delete() {
		try {
			if (!this.checkDelete()) {
				return "roadworkList";
			}
			this.getRoadWorkManager().deleteRoadWork(this.getIdLavoro());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "delete");
			return FAILURE;
		}
		return SUCCESS;
	}

	/**
	 * Returns false with an action error when the road work is missing. On success it stores the
	 * record in roadWork for the result page.
	 */
	private boolean checkDelete() throws ApsSystemException {
		Integer idRoadWork = this.getIdLavoro();
		RoadWork roadWork = (null != idRoadWork) ? this.getRoadWorkManager().loadRoadWork(idRoadWork) : null;
		if (null == roadWork) {
			this.addActionError(this.getText("Message.roadWork.notExistant"));
			return false;
		}
		this.setRoadWork(roadWork);
		return true;
	}
	
	/**
	 * Reads the civic address records for the current road id from the dictionary. Unlike getRoad,
	 * a failure is only logged and null is returned instead of an exception.
	 */
	public List<CivicAddressRecord> getCivici() {
		List<CivicAddressRecord> civici = null;
		try {
			civici = this.getRoadNetworkDictionaryManager().getCivicAddressingInfo(this.getIdStrada());
		} catch (Throwable t) {
			ApsSystemUtils.logThrowable(t, this, "getCivici", "Errore in estrazione civici per strada " + this.getIdStrada());
		}
		return civici;
	}
	
	// SETTER e GETTER
	
	public RoadWork getRoadWork() {
		return _roadWork;
	}

	protected void setRoadWork(RoadWork roadWork) {
		this._roadWork = roadWork;
	}
	
	/**
	 * Mode flag compared against ADD and EDIT. It selects the branch taken in validate, save and
	 * prepareRoadWork.
	 */
	public int getStrutsAction() {
		return _strutsAction;
	}

	public void setStrutsAction(int strutsAction) {
		this._strutsAction = strutsAction;
	}

	public Integer getIdLavoro() {
		return _idLavoro;
	}

	public void setIdLavoro(Integer idLavoro) {
		this._idLavoro = idLavoro;
	}

	public String getOperatore() {
		return _operatore;
	}

	public void setOperatore(String operatore) {
		this._operatore = operatore;
	}

	public Date getDataInizio() {
		return _dataInizio;
	}

	public void setDataInizio(Date dataInizio) {
		this._dataInizio = dataInizio;
	}

	public Date getDataFine() {
		return _dataFine;
	}

	public void setDataFine(Date dataFine) {
		this._dataFine = dataFine;
	}

	public String getDescrizione() {
		return _descrizione;
	}

	public void setDescrizione(String descrizione) {
		this._descrizione = descrizione;
	}

	public String getCommittente() {
		return _committente;
	}

	public void setCommittente(String committente) {
		this._committente = committente;
	}

	public String getIndirizzo() {
		return _indirizzo;
	}

	public void setIndirizzo(String indirizzo) {
		this._indirizzo = indirizzo;
	}

	public String getSedeStradale() {
		return _sedeStradale;
	}

	public void setSedeStradale(String sedeStradale) {
		this._sedeStradale = sedeStradale;
	}

	public String getServizioComunale() {
		return _servizioComunale;
	}

	public void setServizioComunale(String servizioComunale) {
		this._servizioComunale = servizioComunale;
	}

	public String getDittaEsecutrice() {
		return _dittaEsecutrice;
	}

	public void setDittaEsecutrice(String dittaEsecutrice) {
		this._dittaEsecutrice = dittaEsecutrice;
	}

	public String getResponsabileDitta() {
		return _responsabileDitta;
	}

	public void setResponsabileDitta(String responsabileDitta) {
		this._responsabileDitta = responsabileDitta;
	}

	public String getDirettoreLavori() {
		return _direttoreLavori;
	}

	public void setDirettoreLavori(String direttoreLavori) {
		this._direttoreLavori = direttoreLavori;
	}

	public String getResponsabileSicurezza() {
		return _responsabileSicurezza;
	}

	public void setResponsabileSicurezza(String responsabileSicurezza) {
		this._responsabileSicurezza = responsabileSicurezza;
	}

	public String getNumeroPermesso() {
		return _numeroPermesso;
	}

	public void setNumeroPermesso(String numeroPermesso) {
		this._numeroPermesso = numeroPermesso;
	}

	public Date getDataPermesso() {
		return _dataPermesso;
	}

	public void setDataPermesso(Date dataPermesso) {
		this._dataPermesso = dataPermesso;
	}

	public String getNumeroOrdinanza() {
		return _numeroOrdinanza;
	}

	public void setNumeroOrdinanza(String numeroOrdinanza) {
		this._numeroOrdinanza = numeroOrdinanza;
	}

	public Date getDataOrdinanza() {
		return _dataOrdinanza;
	}

	public void setDataOrdinanza(Date dataOrdinanza) {
		this._dataOrdinanza = dataOrdinanza;
	}

	public String getNote() {
		return _note;
	}

	public void setNote(String note) {
		this._note = note;
	}

	public Date getDataProroga() {
		return _dataProroga;
	}

	public void setDataProroga(Date dataProroga) {
		this._dataProroga = dataProroga;
	}
	
	public void setDaCivico(String daCivico) {
		this._daCivico = daCivico;
	}

	public String getDaCivico() {
		return _daCivico;
	}

	public void setACivico(String aCivico) {
		this._aCivico = aCivico;
	}

	public String getACivico() {
		return _aCivico;
	}

	public void setStradaChiusa(Boolean stradaChiusa) {
		this._stradaChiusa = stradaChiusa;
	}

	public Boolean getStradaChiusa() {
		return _stradaChiusa;
	}

	//PROPERTIES
	private int _strutsAction;

	/**
	 * Id of the road work being viewed, edited or deleted. When it is null the lookups skip the
	 * manager and report the record as not existing.
	 */
	private Integer _idLavoro;
	private String _operatore;
	private Date _dataInizio;
	private Date _dataFine;
	private String _descrizione;
	private String _committente;
	private String _indirizzo;
	private String _sedeStradale;
	private String _servizioComunale;
	private String _dittaEsecutrice;
	private String _responsabileDitta;
	private String _direttoreLavori;
	private String _responsabileSicurezza;
	private String _numeroPermesso;
	private Date _dataPermesso;
	private String _numeroOrdinanza;
	private Date _dataOrdinanza;
	private String _note;
	private Date _dataProroga;
	private String _daCivico;
	private String _aCivico;
	/**
	 * Form value of the closed flag. Null is saved as not closed.
	 */
	private Boolean _stradaChiusa;
	
	//ENTITIES OF REFERENCE
	private RoadWork _roadWork;
}
