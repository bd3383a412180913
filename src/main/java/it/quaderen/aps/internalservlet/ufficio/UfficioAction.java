package it.quaderen.aps.internalservlet.ufficio;

import com.taldaza.aps.system.ApsSystemUtils;
import com.taldaza.aps.system.services.i18n.I18nManager;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.model.OU;
import com.taldaza.plugins.jporganizationalchart.aps.system.services.ou.util.OUComparator;
import com.taldaza.plugins.jporganizationalchart.apsadmin.ou.OrganizationUnitAction;

import it.quaderen.aps.system.services.competenza.ICompetenzaManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Classe di implementazione delle action per la gestione degli uffici. Gli uffici sono unita' organizzative di terzo livello 
 * (quelle di secondo livello rappresentano gli assessorati) e rappresentano gli uffici dell'ente. 
 		A questi ultimi e' associata la competenza, e da questa deriva la condivisione degli amministratori. 
 		In pratica un utente &egrave; amministratore di una sotto-area se ha la competenza di un ufficio.
 */
public class UfficioAction extends OrganizationUnitAction implements IUfficioAction{
	
	/**
	 * Ritorna lo stato della action.
	 * @return Lo stato della action.
	 */
    public int getStatus() {
        return _status;
    }

    /**
     * Setta lo stato della action.
     * @param status Lo stato della action.
     */
    public void setStatus(int status) {
        this._status = status;
    }
	
	/**
	 * Utilizzato in fase di validazione. Effettua vari controlli.
	 */
	@Override
	public void validate() {
		// Superclass checks run first; the duplicate-code and parent-code checks then add their
		// own field errors to the same set.
		super.validate();
		this.checkCode();
		this.checkParentCode();
	}
	
	/**
	 * Effettua i controlli relativi al parent code.
	 */
	private void checkParentCode() {
		// Read from the raw request parameter rather than the action property, so a value that is
		// blank or only whitespace counts as missing.
		String paramName = "parentCode";
		try {
			String paramValue = getRequest().getParameter(paramName);
			if (null == paramValue || paramValue.trim().length() == 0) {
				// The message is the ORGANIZATION_UNIT label in the current language followed by
				// the "requiredstring" text.
				String label = this.getI18nManager().getLabel("ORGANIZATION_UNIT", this.getCurrentLang().getCode());
				this.addFieldError(paramName, label + "" + this.getText("requiredstring"));
			}
		} catch (Throwable t) {
			// Any failure while building the message is logged and swallowed, so validation goes
			// on without this field error.
			ApsSystemUtils.logThrowable(t, this, "getRightLabel");
		}
	}
	
	/**
	 * Ritorna la lista di tutte le unita' di terzo livello di un certo parent (rapresentato da codice). 
	 * @param parentCodice Il codice del parent da ricercare.
	 * @return La lista di tutte le unita' di terzo livello di un certo parent (rapresentato da codice).
	 */
	private List<OU> getAllOffices(String parentCodice) {
		List<OU> result = new ArrayList<OU>();
		List<OU> ouList = getOrganizationUnitManager().getOrganizationUnitList();
		for (int i = 0; i < ouList.size(); i++) {
			// Level 3 units are offices and level 2 units are assessorati, so this keeps only the
			// offices directly under the given parent.
			if(ouList.get(i).getLevel()==3&&ouList.get(i).getParentCode().equals(parentCodice)){
				result.add(ouList.get(i));
			}
		}
		this.ouSort(result);
		return result;
	}
	
	/**
	 * Esegue l'ordinamento della lista delle unita' organizzative in base alla lingua corrente e a quella di default.
	 * @param list Lista da ordinare.
	 */
	private void ouSort(List<OU> list){
		String currentLangCode = this.getCurrentLang().getCode();
		String defaultLangCode = this.getLangManager().getDefaultLang().getCode();
		// Ordering is left to OUComparator, which receives both the current and the default
		// language code.
		Collections.sort(list, new OUComparator(currentLangCode, defaultLangCode));
	}
	
	/**
     * {@inheritDoc}
     */
	public List<String> getOfficeCodes() {
		String parentCodice = this.getParentCode();
		// A missing parent code gives null, not an empty list, so callers must tell the two apart.
		if(parentCodice==null){
			return null;
		}
		List<String> officeCodes = new ArrayList<String>();
		List<OU> ouList = this.getAllOffices(parentCodice);
		if(ouList==null){
			return officeCodes;
		} else {
			for (int i = 0; i < ouList.size(); i++) {
				officeCodes.add(ouList.get(i).getCode());
			}
			return officeCodes;
		}
	}
    
	/**
     * {@inheritDoc}
     */
	public OU getOffice(String code) throws Throwable {
		return this.getOrganizationUnitManager().getOrganizationUnit(code);
	}
	
	/**
     * {@inheritDoc}
     */
	public List<OU> getAllParents(){
		List<OU> parents = new ArrayList<OU>();
		List<OU> ouList = getOrganizationUnitManager().getOrganizationUnitList();
		// The full list is sorted before filtering, so the level 2 parents come out already in
		// comparator order.
		this.ouSort(ouList);
		for (int i = 0; i < ouList.size(); i++) {
			if(ouList.get(i).getLevel()==2){
				parents.add(ouList.get(i));
			}
		}
		return parents;
	}
	
	/**
     * {@inheritDoc}
     */
	public String trashOffice(){
		return this.trash();
	}

	/**
     * {@inheritDoc}
     */
	public boolean checkAssociatedCompetenza() {
		// The check is made on the currently selected node, not on the submitted code.
		return this.getCompetenzaManager().checkAssociatedCompetenzaToOffice(this.getSelectedNode());
	}
	
	
	/**
	* Effettua il controllo sul codice digitato, verificando che non sia gia' in uso.
	*/
	private void checkCode() {
		// The duplicate check runs only when the status is 1; the default status 0 skips it.
		if (this.getStatus() == 1) {
			String code = this.getCode().trim();
			// The code is normalised before the lookup, e.g. " ufficio nord " becomes
			// "ufficio_nord"; if nothing is left after trimming, no check is made.
			code = code.replace(' ', '_');
			if (code.length() > 0 && null != this.getOrganizationUnit(code)) {
				this.addFieldError("code", this.getText("Message.organizationUnit.entryOu.duplicatedCode.maskmsg"));
			}
		}
	}
	
	/**
	 * Ritorna il manager delle etichette della action.
	 * @return Il manager delle etichette della action.
	 */
	protected I18nManager getI18nManager() {
		return this._i18nManager;
	}
	
	/**
	 * Setta il manager delle etichette della action.
	 * @param i18nManager Il manager delle etichette della action.
	 */
	public void setI18nManager(I18nManager i18nManager) {
		this._i18nManager = i18nManager;
	}
	
	/**
	 * Ritorna il servizio di gestione delle competenze.
	 * @return Il servizio di gestione delle competenze.
	 */
	protected ICompetenzaManager getCompetenzaManager() {
		return this._competenzaManager;
	}
	
	/**
	 * Setta il servizio di gestione delle competenze.
	 * @param competenzaManager Il servizio di gestione delle competenze.
	 */
	public void setCompetenzaManager(ICompetenzaManager competenzaManager) {
		this._competenzaManager = competenzaManager;
	}
	
	private int _status = 0;
	
	private I18nManager _i18nManager;
	
	private ICompetenzaManager _competenzaManager;
	
	
}
